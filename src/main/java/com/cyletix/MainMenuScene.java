/*
 * Runs the main menu, the hub that leads to the other scenes. createScene stacks a background, a
 * menu child scene of seven sprite buttons, rows of progress pins read from the backpack data, and
 * a tappable level image, then starts the menu music. Clicks are debounced with the shared
 * _lastTime timestamp, and each accepted click stops the music before asking SceneManager to load
 * the chosen scene. showScene restarts the music when the menu is shown again. Back saves history,
 * shows the game-over scene, and exits the process four seconds later.
 */
package com.cyletix;

import android.util.Log;

import com.cyletix.data.DataManager;
import com.cyletix.utils.Utility;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

	private MenuScene _menuChildScene;
	private TiledSprite levels;
	private Music _music;

	/**
	 * These IDs go into each SpriteMenuItem and come back through getID in onMenuItemClicked.
	 * Because they are final fields with constant values, the switch there can use them as case
	 * labels.
	 */
	private final int MENU_MAZE = 0;
	private final int MENU_SHIP = 1;
	private final int MENU_BACKPACK = 2;
	private final int MENU_DATA = 3;
	private final int MENU_TEACHER = 4;
	private final int MENU_GUEST = 5;
	private final int MENU_LOGO = 6;

	/**
	 * Time in milliseconds of the last accepted click, first set when the scene is created, so
	 * taps during the first second are ignored too.
	 */
	long _lastTime;
	private long _now = 0;


	@Override
	public void createScene ( ) {
		try {
			createBackground();
			createMenuChildScene ( );
			createPinsBoard();
			createLevelsImage();
			// Starting the debounce clock here means the first click counts only once more than a
			// second has passed since the menu was built.
			_lastTime = System.currentTimeMillis( );
			// _music must be assigned before playMusic(true), because the play branch calls
			// _music.play() directly.
			_music = this.resourcesManager.menu_music;
			this.playMusic(true);
		} catch ( Exception e ) {
			// Any failure while building is only logged, so the scene can show up half built
			// instead of crashing.
			Log.e ( "MainMenuScene.createScene()" , e.getMessage ( ) );
		}
	}

	@Override
	public void onBackKeyPressed ( ) {
		// The order matters: music stops, game-over resources load before the new scene needs
		// them, and the scene switches before history is saved.
		playMusic(false);
		ResourcesManager.getInstance ( ).loadGameOverResources ( );
		GameOverScene gameOver = new GameOverScene();
		SceneManager.getInstance ( ).setScene ( gameOver );
		DataManager.getInstance().saveHistory();
		Log.d("Cyletix", "Pass by onBackKeyPressed MenuScene Saving history data");
		// A four-second timer leaves the game-over screen visible, then removes itself and ends
		// the process with System.exit.
		this.engine.registerUpdateHandler ( new TimerHandler ( 4 , new ITimerCallback ( ) {
			@Override
			public void onTimePassed ( TimerHandler pTimerHandler ) {
				engine.unregisterUpdateHandler ( pTimerHandler );
				System.exit ( 0 );
			}
		} ) );

	}

	@Override
	public SceneManager.SceneType getSceneType ( ) {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene ( ) {}

	private void createBackground ( ) {
		// AndEngine places sprites by their center, so half the camera width and height centers
		// the background on screen.
		Sprite lBackground = new Sprite ( this.camera.getWidth ( ) / 2 , this.camera.getHeight ( ) / 2 , this.resourcesManager.menuBackground_region , vbom );
		attachChild ( lBackground );
	}

	private void setCurrentLevel(){
		DataManager.getInstance().getBackpack();
		
	}

	private void createMenuChildScene ( ) {
		final int childsceneX = 100;
		final int childsceneY= 100;

		// Each item is wrapped so it grows to 1.2 times its size while pressed and goes back to
		// normal size when released.
		final float _SelectedScale = 1.2f;
		final float _UnSelectedScale = 1f;

		try {
			_menuChildScene = new MenuScene ( this.camera );
			_menuChildScene.setPosition ( childsceneX , childsceneY );

			IMenuItem mazeMenuItem = new ScaleMenuItemDecorator(
					new SpriteMenuItem ( MENU_MAZE  , this.resourcesManager.maze_region , this.vbom ) , _SelectedScale , _UnSelectedScale ) ;

			IMenuItem shipMenuItem = new ScaleMenuItemDecorator ( 
					new SpriteMenuItem ( MENU_SHIP  , this.resourcesManager.ship_region , this.vbom ) , _SelectedScale , _UnSelectedScale ) ;

			IMenuItem backpackMenuItem = new ScaleMenuItemDecorator ( 
					new SpriteMenuItem ( MENU_BACKPACK  , this.resourcesManager.badges_region , this.vbom ) , _SelectedScale , _UnSelectedScale ) ;

			IMenuItem dataMenuItem = new ScaleMenuItemDecorator ( 
					new SpriteMenuItem ( MENU_DATA  , this.resourcesManager.data_region , this.vbom ) , _SelectedScale , _UnSelectedScale ) ;

			IMenuItem teacherMenuItem = new ScaleMenuItemDecorator ( 
					new SpriteMenuItem ( MENU_TEACHER  , this.resourcesManager.teacher_region , this.vbom ) , _SelectedScale , _UnSelectedScale ) ;

			IMenuItem guestMenuItem = new ScaleMenuItemDecorator (
					new SpriteMenuItem ( MENU_GUEST  , this.resourcesManager.guest_region  , this.vbom ) , _SelectedScale , _UnSelectedScale ) ;

			IMenuItem logoMenuItem = new ScaleMenuItemDecorator (
					new SpriteMenuItem ( MENU_LOGO  , this.resourcesManager.logo_region  , this.vbom ) , _SelectedScale , _UnSelectedScale ) ;


			_menuChildScene.addMenuItem ( mazeMenuItem );
			_menuChildScene.addMenuItem ( shipMenuItem );
			_menuChildScene.addMenuItem ( backpackMenuItem );
			_menuChildScene.addMenuItem ( dataMenuItem );
			_menuChildScene.addMenuItem ( teacherMenuItem );
			_menuChildScene.addMenuItem ( guestMenuItem );
			_menuChildScene.addMenuItem ( logoMenuItem );

			// The item positions and scales set below come after this layout step, so the
			// hand-placed coordinates are the ones shown.
			_menuChildScene.buildAnimations ( );

			// With the menu's own background turned off, the parent scene's background sprite
			// shows through behind the buttons.
			_menuChildScene.setBackgroundEnabled ( false );

			shipMenuItem.setPosition ( shipMenuItem.getX ( ) , shipMenuItem.getY ( ) - 110 );
			mazeMenuItem.setScale(0.7f);
			mazeMenuItem.setPosition(560, 60);
			shipMenuItem.setScale(0.7f);
			shipMenuItem.setPosition(560, 260);
			// The three left-column items share an x of one fiftieth of the camera width; with a
			// width of 1000 that is 20, and they are spaced at y 4, 150 and 300.
			dataMenuItem.setPosition(this.camera.getWidth () / 50, 4);
			dataMenuItem.setScale(0.8f);
			teacherMenuItem.setPosition(this.camera.getWidth () / 50, 150);
			guestMenuItem.setPosition(this.camera.getWidth () / 50, 300);
			backpackMenuItem.setPosition(this.camera.getWidth () / 3, 105);
			backpackMenuItem.setScale(1.2f);
			logoMenuItem.setPosition(200, 300);

			_menuChildScene.setOnMenuItemClickListener ( this );

			// Attaching the menu as a child scene draws it above this scene's own sprites and
			// sends touches to its items first.
			setChildScene ( _menuChildScene );
		} catch ( Exception e ) {			
			Log.e ( "MainMenuScene.createMenuChildScene()" , e.getMessage ( ) );
		}

	}


	private void createLevelsImage(){
		// Each touch-down moves the image one tile forward through 0, 1, 2, 3 and back to 0; a
		// tile index outside that range is left unchanged.
		levels = new TiledSprite(this.camera.getWidth ( ) * 6/10 , 410 , this.resourcesManager.levlesRegion , vbom ) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()){
					int lTiledIndex  = levels.getCurrentTileIndex();
					if (lTiledIndex == 0) {
						levels.setCurrentTileIndex(1);
					} else if (lTiledIndex == 1) {
						levels.setCurrentTileIndex(2);
					} else if (lTiledIndex == 2) {
						levels.setCurrentTileIndex(3);
					} else if (lTiledIndex == 3) {
						levels.setCurrentTileIndex(0);
					}
				}
				// The superclass result is still returned, so changing the tile does not by itself
				// mark the touch as handled.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			};

		};
		levels.setCurrentTileIndex ( 0 ); 
		attachChild ( levels );
		// Without registering it as a touch area, onAreaTouched above would never be called.
		registerTouchArea(levels);
	}
	
	public void createPinsBoard(){
	
		// Pins reflect only the backpack's current level; each category draws one pin per word
		// played at that level.
		Utility.Level lLevel = DataManager.getInstance().getBackpack().getCurrentLevel();
		
		int lFruitsVegetablesWordsCount = DataManager.getInstance().getBackpack().
				quantityOfWordsPlayed(lLevel,Utility.WordCategory.FRUITS_VEGETABLES);
		int lAnimalsWordsCount			= DataManager.getInstance().getBackpack().
				quantityOfWordsPlayed(lLevel,Utility.WordCategory.ANIMALS);
		int lHumanBodyWordsCount 		= DataManager.getInstance().getBackpack().
				quantityOfWordsPlayed(lLevel,Utility.WordCategory.HUMAN_BODY);
		int lCityWordsCount 			= DataManager.getInstance().getBackpack().
				quantityOfWordsPlayed(lLevel,Utility.WordCategory.CITY);
		int lHouseWordsCount 			= DataManager.getInstance().getBackpack().
				quantityOfWordsPlayed(lLevel,Utility.WordCategory.HOUSE);
		int lFoodsWordsCount 			= DataManager.getInstance().getBackpack().
				quantityOfWordsPlayed(lLevel,Utility.WordCategory.FOODS);

			// Each category has its own row, 30 units apart from y 30 to y 180, and its own tile
			// in pins_region. Pin i sits at four tenths of the camera width plus 30·i, so with a
			// width of 1000 the third animals pin (i = 2) lands at x 460, y 30.
			for (int i=0; i<lAnimalsWordsCount; i++) {
				TiledSprite lAnimalsPin = new TiledSprite(this.camera.getWidth ( ) * 4/10 + (i*30) , 30 , this.resourcesManager.pins_region , vbom );
				lAnimalsPin.setScale(0.5f);
				lAnimalsPin.setCurrentTileIndex ( 1 ); 
				attachChild ( lAnimalsPin );
			}

			for (int i=0; i<lCityWordsCount; i++) {
				TiledSprite lCityPin = new TiledSprite(this.camera.getWidth ( ) * 4/10 + (i*30) , 60 , this.resourcesManager.pins_region , vbom );
				lCityPin.setScale(0.5f);
				lCityPin.setCurrentTileIndex ( 3 ); 
				attachChild ( lCityPin );
			}

			for (int i=0; i<lFoodsWordsCount; i++) {
				TiledSprite lFoodsPin = new TiledSprite(this.camera.getWidth ( ) * 4/10 + (i*30) , 90 , this.resourcesManager.pins_region , vbom );
				lFoodsPin.setScale(0.5f);
				lFoodsPin.setCurrentTileIndex ( 5 ); 
				attachChild ( lFoodsPin );
			}
			
			for (int i=0; i<lFruitsVegetablesWordsCount; i++) {
				TiledSprite lFruitsVegetablesPin = new TiledSprite(this.camera.getWidth ( ) * 4/10 + (i*30) , 120 , this.resourcesManager.pins_region , vbom );
				lFruitsVegetablesPin.setScale(0.5f);
				lFruitsVegetablesPin.setCurrentTileIndex ( 0 ); 
				attachChild ( lFruitsVegetablesPin );
			}

			for (int i=0; i<lHouseWordsCount; i++) {
				TiledSprite lHousePin = new TiledSprite(this.camera.getWidth ( ) * 4/10 + (i*30) , 150 , this.resourcesManager.pins_region , vbom );
				lHousePin.setScale(0.5f);
				lHousePin.setCurrentTileIndex ( 4 ); 
				attachChild ( lHousePin );
			}

			for (int i=0; i<lHumanBodyWordsCount; i++) {
				TiledSprite lHumanBodyPin = new TiledSprite(this.camera.getWidth ( ) * 4/10 + (i*30) , 180 , this.resourcesManager.pins_region , vbom );
				lHumanBodyPin.setScale(0.5f);
				lHumanBodyPin.setCurrentTileIndex ( 2 ); 
				attachChild ( lHumanBodyPin );
			}
	}
	
	/**
	 * true always calls play, while false stops the music only when it exists and is playing, so
	 * stopping twice does nothing.
	 */
	public void playMusic(Boolean pPlay){
		if(pPlay){
			_music.play();
		} else {
			if (_music!=null && _music.isPlaying()) {
				_music.stop();
			}
		}
	}

	@Override
	public boolean onMenuItemClicked ( MenuScene pMenuScene , IMenuItem pMenuItem , float pMenuItemLocalX , float pMenuItemLocalY ) {
		// The method returns false when the click comes too soon or its ID is not known.
		boolean lResult = true;
		_now = System.currentTimeMillis();
		// A click counts only if more than 1000 ms have passed since the last accepted one. For
		// example, with _lastTime at 10000, a click at 10800 gives 800 and is ignored, while one
		// at 11001 gives 1001 and goes through.
		if((_now-_lastTime)>1000) {
			_lastTime = _now;
			// The music stops before any scene loads; showScene starts it again when the menu
			// comes back.
			this.playMusic(false);
			switch ( pMenuItem.getID ( ) ) {
			case MENU_MAZE:
				SceneManager.getInstance ( ).loadMazeScene ( this.engine );
				break;
			case MENU_SHIP:
				SceneManager.getInstance ( ).loadShipScene ( this.engine );
				break;
			case MENU_BACKPACK:
				SceneManager.getInstance ( ).loadBadgesScene( engine );
				break;
			case MENU_DATA:
				// Data and guest both open the same data scene; only the game mode set just
				// before, OWNER here and GUEST below, tells them apart.
				DataManager.getInstance().setGameMode(Utility.GameMode.OWNER);
				SceneManager.getInstance ( ).loadDataScene ( this.engine );
				break;
			case MENU_TEACHER:
				// The evaluation flag is cleared before the teacher scene opens, so that scene
				// starts outside level-evaluation mode.
				DataManager.getInstance().setIsALevelEvaluation(false);
				SceneManager.getInstance ( ).loadTeacherScene ( this.engine );
				break;
			case MENU_GUEST:
				DataManager.getInstance().setGameMode(Utility.GameMode.GUEST);
				SceneManager.getInstance ( ).loadDataScene ( this.engine );
				break;
	
			case MENU_LOGO:
				SceneManager.getInstance ( ).createSplashScene ( null );
				break;
			default:
				lResult = false;
				break;
			}
		} else {
			lResult = false;
		}
		return lResult;
	}
	
	@Override
	public void showScene() {
		// Restarts the menu music each time this scene is shown again after another scene.
		this.playMusic(true);
	}
}
