/*
 * Empty placeholder scene with no content, type or cleanup; its only behavior is going back to the
 * main menu on back.
 */
package com.cyletix;

public class GuestScene extends BaseScene {

	@Override
	public void createScene() {
		
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine, this);		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		
	}

	@Override
	public void showScene() {
		
	}

}
