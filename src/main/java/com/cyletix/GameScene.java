/*
 * Builds a basic play scene and keeps its pieces in protected fields and methods for subclasses.
 * createScene runs three steps in order: a blue background, a HUD with a score label, and a
 * physics world that is stepped every frame. The HUD lives on the shared camera, so disposeScene
 * has to detach it and re-center the camera before another scene uses it. Pressing back returns to
 * the main menu.
 */
package com.cyletix;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class GameScene extends BaseScene {
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	protected int _score = 0;
	
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	protected Text _scoreText;
	protected PhysicsWorld _physicsWorld;
	
	// ---------------------------------------------
	// HUDS
	// ---------------------------------------------
	
	protected HUD _shipHUD;
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createScene() {
		createBackground();
		createHUD();
		createPhysics();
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
		camera.setHUD(null);
		camera.setCenter(512, 256);
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	protected void createBackground()
	{
		setBackground(new Background(Color.BLUE));
	}
	
	protected void createHUD()
	{
		_shipHUD = new HUD();
		
		// CREATE SCORE TEXT
		_scoreText = new Text(20, 240, resourcesManager.font, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		_scoreText.setAnchorCenter(0, 0);
		// The constructor's longer placeholder string sets how many characters the Text can hold,
		// so resetting it to "Score: 0" here still leaves room for later scores of up to ten
		// digits.
		_scoreText.setText("Score: 0");
		_shipHUD.attachChild(_scoreText);
		
		camera.setHUD(_shipHUD);
	}
	
	protected void createPhysics()
	{
		// Gravity points down the y axis at 17 units per second squared, and the false flag stops
		// bodies from sleeping.
		_physicsWorld = new PhysicsWorld(new Vector2(0, -17), false);
		
		// Registering the world as an update handler is what makes it step each frame; without
		// this, bodies would never move.
		registerUpdateHandler(_physicsWorld);
	}
	
	@Override
	public void showScene() {
		
	}
}
