/*
 * Keeps one scene object per screen, switches the engine between them, and records how long each
 * scene stayed current as a history milestone. The create methods load resources, build a scene
 * and switch to it straight away; most load methods first show the loading scene and unload the
 * menu textures, then build the target scene inside a one-shot engine timer. loadMenuScene
 * disposes the scene being left and unloads its textures before rebuilding the menu. Maze and ship
 * start separate Android activities, so for them only currentScene and the history are updated.
 * currentScene, currentSceneType and _startTimeCurrentScene are shared by setScene and
 * addSceneToHistory.
 */
package com.cyletix;

import android.content.Intent;
import android.util.Log;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Milestone;
import com.cyletix.utils.Utility;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;

public class SceneManager
{
	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	private BaseScene badgesScene;
	private BaseScene dataScene;
	private BaseScene evaluationScene;
	private BaseScene gameScene;
	private BaseScene guestScene;
	private BaseScene loadingScene;
	private BaseScene mazeScene;
	private BaseScene menuScene;
	private BaseScene prizeScene;
	private BaseScene shipScene;
	private BaseScene wordsScene;
	/**
	 * Set to null by disposeSplashScene once the menu has been created.
	 */
	private BaseScene splashScene;
	private BaseScene teacherScene;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	/**
	 * Last scene passed to setScene, or for maze and ship the scene object built while their
	 * activity runs; addSceneToHistory names its milestone by this scene's type.
	 */
	private BaseScene currentScene;
	/**
	 * Read once, when the singleton is constructed at class initialisation, so ResourcesManager
	 * must already hold the engine before SceneManager is first referenced, or this field stays
	 * null.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	/**
	 * Epoch milliseconds at which the current scene started; it is zero until the first
	 * addSceneToHistory call, which therefore records no milestone.
	 */
	private long _startTimeCurrentScene;
	
	public void setScene(BaseScene scene)
	{
		// The scene must be non-null, since its type is read here before anything else; the
		// loading scene, for example, is null until createLoadingScene or createMenuScene runs.
		Log.d("Cyletix", "Pass by setScene" + scene.getSceneType());
		// Add info to history
		addSceneToHistory();
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	public void addSceneToHistory()
	{
		// Each call closes one interval and opens the next: a scene entered at 10,000 ms and left
		// at 25,000 ms gets a milestone with Utility.getElapsedTime(10000, 25000), and 25,000
		// becomes the new start.
		long lNow = System.currentTimeMillis();
		
		if (currentScene != null && _startTimeCurrentScene > 0)
		{
			Milestone lMilestone = new Milestone(currentScene.getSceneType().toString());
			lMilestone.setDurationInSeconds(Utility.getElapsedTime(_startTimeCurrentScene, lNow));		
			DataManager.getInstance().getHistory().addMilestone(lMilestone);
			// The whole history is saved after every single milestone.
			DataManager.getInstance().saveHistory();
		}
		_startTimeCurrentScene = lNow;
	}

	/**
	 * Maps a type to the stored instance, which must already have been created; SCENE_GAME,
	 * SCENE_GUEST, SCENE_TEACHER and SCENE_GAMEOVER change nothing.
	 */
	public void setScene(SceneType sceneType)
	{
		switch (sceneType)
		{
			case SCENE_MENU:
				setScene(menuScene);
				break;
			case SCENE_GAME:
				break;
			case SCENE_LOADING:
				setScene(loadingScene);
				break;
			case SCENE_SPLASH:
				setScene(splashScene);
				break;
		case SCENE_DATA:
			setScene(dataScene);
			break;
		case SCENE_WORDS:
			setScene(wordsScene);
			break;
		case SCENE_BADGES:
			setScene(badgesScene);
			break;
		case SCENE_EVALUATION:
			setScene(evaluationScene);
			break;
		case SCENE_MAZE:
			setScene(mazeScene);
			break;			
		case SCENE_PRIZE:
			setScene(prizeScene);
			break;	
		case SCENE_SHIP:
			setScene(shipScene);
			break;
		default:
			break;
		}
	}

	// ---------------------------------------------
	// SCENE MANAGEMENT
	// ---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Eagerly built singleton; every caller shares the same scene fields and history timer.
	 */
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	// --------------------------------------------
	// CREATION OF SCENES
	// --------------------------------------------

	public void createBadgesScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		// The callback is not called; a failure in loading or construction is only logged, and
		// then no switch happens.
		try
    	{
			ResourcesManager.getInstance().loadBadgesResources();				
			badgesScene = new BadgesScene();
			getInstance().setScene(badgesScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createBadgesScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	/**
	 * Resources load at once on the calling thread, while the scene is built on a later engine
	 * update; the timer unregisters itself so it fires only once.
	 */
	public void loadBadgesScene(final Engine pEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadBadgesResources();

		pEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);
			    	badgesScene = new BadgesScene();	             
					setScene(badgesScene);
			    }
			}));
	}	
	
	public void createDataScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadDataResources();				
			dataScene = new DataScene();
			getInstance().setScene(dataScene);
			// The callback must be non-null here; a null one throws after the switch has already
			// happened, and the exception is only logged.
			pOnCreateSceneCallback.onCreateSceneFinished(dataScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createDataScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadDataScene(final Engine pEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadDataResources();

		pEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);
			    	dataScene = new DataScene();	             
					setScene(dataScene);
			    }
			}));
	}	
	
	public void createEvaluationScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadEvaluationResources();				
			evaluationScene = new EvalutaionScene();
			getInstance().setScene(evaluationScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createEvaluationScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	/**
	 * Unlike the badges and data paths, the evaluation resources load inside the 0.1 s timer, not
	 * before it.
	 */
	public void loadEvaluationScene(final Engine pEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();

		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);
			    	ResourcesManager.getInstance().loadEvaluationResources();
			    	evaluationScene = new EvalutaionScene();	             
					setScene(evaluationScene);
			    }
			}));
	}	
	
	public void createGameScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
    		ResourcesManager.getInstance().loadGameResources();    		
    		gameScene = new GameScene();

			getInstance().setScene(gameScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createGameScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
	}
	
	/**
	 * Switches to the existing gameScene with no reloading, so createGameScene must have run
	 * first; guest and loading below work the same way.
	 */
	public void loadGameScene(final Engine pEngine)
	{
		setScene(gameScene);
	}	
	
	public void createGuestScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadGuestResources();				
			guestScene = new GuestScene();
			getInstance().setScene(guestScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createGuestScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadGuestScene(final Engine pEngine)
	{
		setScene(guestScene);
	}	
	
	public void createLoadingScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadLoadingResources();				
			loadingScene = new LoadingScene();
			getInstance().setScene(loadingScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createLoadingScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadLoadingScene(final Engine pEngine)
	{
		setScene(loadingScene);
	}	
	
	
	public void createMazeScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadMazeResources();				
			mazeScene = new MazeScene();
			getInstance().setScene(mazeScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createMazeScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadMazeScene(final Engine pEngine)
	{
		// The loading scene becomes current and is the one timed until the maze activity starts.
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		pEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
		{                      
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				pEngine.unregisterUpdateHandler(pTimerHandler);
		
				// The maze runs in its own activity; only the scene bookkeeping is kept here
				Intent intent =new Intent(ResourcesManager.getInstance().activity, MazeGame.class); 
				ResourcesManager.getInstance().activity.startActivity(intent);
				// setScene is not used for this switch, so the loading scene's interval is closed
				// here by hand.
				addSceneToHistory(); 
				
				mazeScene = new MazeScene();
				// currentSceneType is not updated, so getCurrentSceneType still reports the
				// loading scene while currentScene holds the new MazeScene.
				currentScene = mazeScene;
			}
		}));
	}	
	
	/**
	 * The menu and the loading scene are built together; the splash is disposed only after the
	 * engine has been switched to the menu.
	 */
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();				
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		getInstance().setScene(menuScene);
		disposeSplashScene();
	}
	
	public void loadMenuScene(final Engine pEngine, BaseScene pBaseScene)
	{
		// Disposes the stored instance for the leaving scene's type, not pBaseScene, and unloads
		// its textures; only ship and words check for null. A prize scene's back key, for example,
		// disposes prizeScene and unloads the prize textures before the menu returns 0.1 s later.
		switch (pBaseScene.getSceneType())
		{
			case SCENE_BADGES:
				badgesScene.dispose();
				ResourcesManager.getInstance().unloadBadgesTextures();
				break;
			case SCENE_DATA:
				dataScene.dispose();
				ResourcesManager.getInstance().unloadDataTextures();
				break;
			case SCENE_EVALUATION:
				evaluationScene.dispose();
				ResourcesManager.getInstance().unloadEvaluationTextures();
				break;
			case SCENE_GAME:
				break;
			case SCENE_GUEST:
				guestScene.dispose();
				ResourcesManager.getInstance().unloadGuestTextures();
				break;
			case SCENE_LOADING:
				loadingScene.dispose();
				ResourcesManager.getInstance().unloadLoadingTextures();
				break;
			case SCENE_MAZE:
				mazeScene.dispose();
				ResourcesManager.getInstance().unloadMazeTextures();
				break;
			case SCENE_MENU:
				break;
			case SCENE_PRIZE:
				prizeScene.dispose();
				ResourcesManager.getInstance().unloadPrizeTextures();
				break;
			case SCENE_SHIP:
				if(shipScene != null)
					shipScene.dispose();
				ResourcesManager.getInstance().unloadShipTextures();
				break;	
			case SCENE_SPLASH:
				splashScene.dispose();
				ResourcesManager.getInstance().unloadSplashTextures();
				break;
			case SCENE_TEACHER:
				teacherScene.dispose();
				ResourcesManager.getInstance().unloadTeacherTextures();
				break;
			case SCENE_WORDS:
				if(wordsScene != null)
					wordsScene.dispose();
				ResourcesManager.getInstance().unloadWordsTextures();
				break;
			default:
				// Only SCENE_GAMEOVER reaches this branch, and it disposes the scene that was
				// passed in.
				pBaseScene.dispose();
				break;
		}
		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);
			    	
			    	ResourcesManager.getInstance().loadMenuTextures();				
					
			    	setScene(menuScene);
					// createScene and showScene run again on the same MainMenuScene object each
					// time the menu returns.
					menuScene.createScene();
					menuScene.showScene();
			    }
			}));
	}
	
	/**
	 * Same deferred menu rebuild as above, but nothing is disposed or unloaded first.
	 */
	public void loadMenuScene(final Engine pEngine, BaseGameActivity pActivity)
	{
		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);
			    	
			    	ResourcesManager.getInstance().loadMenuTextures();				
					
			    	setScene(menuScene);
					menuScene.createScene();
					menuScene.showScene();
					
			    }
			}));
	}
	
	public void createPrizeScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadPrizeResources();				
			prizeScene = new PrizeScene();
			getInstance().setScene(prizeScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createPrizeScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadPrizeScene(final Engine pEngine)
	{
		// No loading scene is shown; the current scene stays on screen without the menu textures
		// until the timer builds the prize scene.
		ResourcesManager.getInstance().unloadMenuTextures();
		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);
					ResourcesManager.getInstance().loadPrizeResources();
			    	prizeScene = new PrizeScene();	             
					setScene(prizeScene);
			    }
			}));
	}	
	
	public void createShipScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadShipResources();				
			shipScene = new ShipScene();
			getInstance().setScene(shipScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createShipScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadShipScene(final Engine pEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{                      
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				pEngine.unregisterUpdateHandler(pTimerHandler);
		
				// The ship game runs in its own activity; only the scene bookkeeping is kept here
				Intent intent =new Intent(ResourcesManager.getInstance().activity, ShipGame.class); 
				ResourcesManager.getInstance().activity.startActivity(intent);
				// As with the maze, the interval of the loading scene is closed by hand because
				// setScene is not called.
				addSceneToHistory();
		
				shipScene = new ShipScene();
				currentScene = shipScene;
			}
		}));
	}	
	
	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
    		ResourcesManager.getInstance().loadSplashResources();    		
    		splashScene = new SplashScene();

    		setScene(splashScene);
    		// A null callback is allowed here, unlike in createDataScene.
    		if (pOnCreateSceneCallback != null)
    			pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createSplashScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
	}
	
	private void disposeSplashScene()
	{
		try
    	{
    		ResourcesManager.getInstance().unloadSplashTextures();
    		if (splashScene != null)
    			splashScene.disposeScene();
    		// Clearing the field stops later code from reusing the disposed splash; errors during
    		// unloading or disposal are only logged.
    		splashScene = null;
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.disposeSplashScene()", e.getMessage(), e);
    	}
	}
	
	public void createTeacherScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadTeacherResources();				
			teacherScene = new TeacherScene();
			getInstance().setScene(teacherScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createTeacherScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadTeacherScene(final Engine pEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();

		pEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);
			    	// Builds an evaluation scene and stores it in evaluationScene; teacherScene is
			    	// left unchanged, and leaving later goes by that scene's own type.
			    	ResourcesManager.getInstance().loadEvaluationResources();
			    	evaluationScene = new EvalutaionScene();	             
					setScene(evaluationScene);
			    }
			}));
	}	
	
	public void createWordsScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		try
    	{
			ResourcesManager.getInstance().loadWordsResources();				
			wordsScene = new WordsScene();
			getInstance().setScene(wordsScene);
    	}
    	catch(Exception e)
    	{
    		Log.e("SceneManager.createWordsScene(OnCreateSceneCallback)", e.getMessage(), e);
    	}
		
	}	
	
	public void loadWordsScene(final Engine pEngine)
	{
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		
		pEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			{                      
			    @Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
			    {
			    	pEngine.unregisterUpdateHandler(pTimerHandler);			    	
			    	// Resources load inside the timer, after the switch to the loading scene.
			    	ResourcesManager.getInstance().loadWordsResources();
			    	wordsScene = new WordsScene();	             
					setScene(wordsScene);
			    }
			}));
	}	
	
	// ---------------------------------------------
	// ENUMS
	// ---------------------------------------------

	public enum SceneType
	{
		/**
		 * SCENE_GAMEOVER has no scene field; setScene ignores it and loadMenuScene sends it to its
		 * default branch.
		 */
		SCENE_BADGES, SCENE_DATA, SCENE_EVALUATION, SCENE_GAME, SCENE_GUEST, SCENE_LOADING, SCENE_MAZE, SCENE_MENU, SCENE_PRIZE, SCENE_SHIP, SCENE_SPLASH, SCENE_TEACHER, SCENE_WORDS, SCENE_GAMEOVER
	}
}
