/*
 * An empty placeholder scene that reports no scene type and returns to the menu when the back key
 * is pressed.
 */
package com.cyletix;

import com.cyletix.SceneManager.SceneType;

public class TeacherScene extends BaseScene {

	@Override
	public SceneType getSceneType() {
		return null;
	}

	@Override
	public void createScene() {}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine, this);		
	}

	@Override
	public void disposeScene() {}

	@Override
	public void showScene() {}

}
