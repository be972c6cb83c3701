/*
 * Shows the closing screen: a white background with a half-scale logo on the left and a thank-you
 * and credits text block beside it. Back presses are ignored, so this scene stays up until the app
 * exits, and it keeps no state beyond its two child entities.
 */
package com.cyletix;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class GameOverScene extends BaseScene {

	private Text _finalText;
	private Sprite _logo;

	@Override
	public void createScene() {
		setBackground(new Background(Color.WHITE));
		this._logo = new Sprite(150, 250, ResourcesManager.getInstance().logo_game_over_region, this.vbom);
		this._logo.setScale(0.5f);
		this.attachChild(this._logo);
		this._finalText = new Text(500, 250, ResourcesManager.getInstance().font_black_small, "¡¡GRACIAS POR JUGAR\n CON CYLETIX!!\n\n ¡¡TE ESPERAMOS PRONTO!!\n\n Proyecto final de Carrera \nLicenciatura en Sistemas. \nUniversidad Ort." , this.vbom);
		this.attachChild(this._finalText);
	}

	@Override
	public void onBackKeyPressed() {
		// Do nothing on GameOver scene.
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAMEOVER;
	}

	@Override
	public void disposeScene() {
		
	}

	@Override
	public void showScene() {
		
	}
}
