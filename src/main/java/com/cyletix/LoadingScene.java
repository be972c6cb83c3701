package com.cyletix;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

/**
 * Loading screen; every SceneManager load shows it until its timer sets the next scene, so it only
 * has to display a plain background and a waiting text.
 */
public class LoadingScene extends BaseScene {

	private Text _loadingText;

	@Override
	public void createScene() {
		setBackground(new Background(Color.WHITE));
		// font_black_big comes from loadFonts, run with the splash's common resources before
		// createMenuScene builds this scene.
		this._loadingText = new Text(400, 240, ResourcesManager.getInstance().font_black_big, "Cargando...", this.vbom);
		this.attachChild(this._loadingText);
	}

	@Override
	public void onBackKeyPressed() {
		// Do nothing: the load under way replaces this scene, which every later load shows again.
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
		
	}

	@Override
	public void showScene() {
		
	}
}
