/*
 * Starts the game through AndEngine's lifecycle callbacks, which run in order. The first two set
 * up a landscape 800x480 camera, audio and a screen-on wake lock, then an engine with a capped
 * update rate. The later ones prepare the resource manager with that camera and engine, load
 * dictionary resources, start the data history and hand control to SceneManager's splash scene.
 * _thisActivity is set during resource creation and read during scene creation, so the callback
 * order matters. The back key is forwarded to whichever scene SceneManager holds as current.
 */
package com.cyletix;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;

import com.cyletix.data.DataManager;
import com.cyletix.data.DictionaryLoader;
import com.cyletix.domain.Gamer;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class CyleTixActivity extends BaseGameActivity 
{

	private ResourcesManager _resourcesManager;
	/**
	 * The camera covers a fixed 800x480 world from the origin, and FillResolutionPolicy stretches
	 * it over the whole screen whatever the device's aspect ratio.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	private Camera _Camera;
	/**
	 * LimitedFPSEngine caps engine updates at this many per second.
	 */
	public int AMOUNT_UPDATES_PER_SECOND = 60; 
	
	private DictionaryLoader _dictionaryLoader;
	private Activity _thisActivity;
	
	private static final int CAMERA_X = 0;

	private static final int CAMERA_Y = 0;
	
	public Gamer gamer;
	private Boolean thereIsPreferences;
	

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Stays null if building the options throws, since the error is only logged.
		EngineOptions _engineoptions = null;
				
		try
		{
			_Camera = new Camera(CAMERA_X, CAMERA_Y, CAMERA_WIDTH, CAMERA_HEIGHT);	
			
			_engineoptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), _Camera);
			
			_engineoptions.getAudioOptions().setNeedsMusic(true);
			_engineoptions.getAudioOptions().setNeedsSound(true);
			_engineoptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
			
		}catch(Exception ex)
		{
			Log.e("CyleTixActivity.onCreateEngineOptions()",ex.getMessage());
		}
		return _engineoptions;
	}
	
	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions)
	{
		try
		{
			mEngine = new LimitedFPSEngine(pEngineOptions, AMOUNT_UPDATES_PER_SECOND);
			
		}catch(Exception ex)
		{
			Log.e("CyleTixActivity.onCreateEngine(EngineOptions).",ex.getMessage());	
		}
		return mEngine;
	}


	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException 
	{
		try
		{
			// Kept because onCreateScene, which AndEngine runs after this callback, passes it to
			// DictionaryLoader.
			_thisActivity = this;
			ResourcesManager.prepareManager(mEngine, this, _Camera,  getVertexBufferObjectManager());
			_resourcesManager = ResourcesManager.getInstance();
			// Tells AndEngine the resources are ready, so it moves on to onCreateScene.
			pOnCreateResourcesCallback.onCreateResourcesFinished();
			
		}catch(Exception ex)
		{
			Log.e("CyleTixActivity.onCreateResources(OnCreateResourcesCallback).",ex.getMessage());	
		}
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException 
	{
		try
		{
			
			_dictionaryLoader = new DictionaryLoader(_thisActivity);
			_dictionaryLoader.loadDictionaryResources();
						
			// DataManager has to be prepared before getInstance is used, and the history started
			// here is where scenes record results.
			DataManager.prepareManager(this);
			DataManager.getInstance().startHistory();
			
			
			// This method never reports scene creation as finished itself; the callback is passed
			// on to SceneManager.
			SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
			
		}catch(Exception ex)
		{
			Log.e("CyleTixActivity.onCreateScene(OnCreateSceneCallback).",ex.getMessage());
		}
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException 
	{
		try
		{
			// The menu replaces the splash scene after 35 seconds of engine time, unless the logo
			// has left it already. The handler unregisters itself, so it fires only once.
			mEngine.registerUpdateHandler(new TimerHandler(35f, new ITimerCallback()
			{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					mEngine.unregisterUpdateHandler(pTimerHandler);
					if (SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_SPLASH)
						SceneManager.getInstance().createMenuScene();
				}
			}));
			
			pOnPopulateSceneCallback.onPopulateSceneFinished();
		}catch(Exception ex)
		{
			Log.e("CyleTixActivity.onPopulateScene(Scene, OnPopulateSceneCallback).",ex.getMessage());
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
	   super.onDestroy();
	   // Ends the whole process once the activity is destroyed, so no static manager state
	   // outlives it.
	   System.exit(0);
	}

	@Override
	protected void onStop()
	{
	    super.onStop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    // Back presses go to the current scene's own handler, and returning false reports the key
	    // as not consumed here.
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
	        // Esperamos que realice la acción en cada scene.
	    	SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
	    }
	    return false;
	}
}
