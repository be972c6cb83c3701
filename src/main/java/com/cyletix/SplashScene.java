/*
 * Builds the opening screen: a tappable logo, story text that grows one word at a time, and a
 * story sound that starts after two seconds. A tap on the logo asks the SceneManager, on the
 * Android UI thread, to create the menu scene. disposeScene stops the sound, cancels the pending
 * timer and detaches and disposes both the logo and the scene.
 */
package com.cyletix;

import android.util.Log;

import com.cyletix.SceneManager.SceneType;
import com.cyletix.utils.Utility;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class SplashScene extends BaseScene
{
	private Sprite _splash;
	private Text _splashSceneText;
	private TimerHandler _storySoundTimerHandler;
	// posicion del texto de la historia en la pantalla
	private static int STORY_TEXT_X_POSITION = 600;
	private static int STORY_TEXT_Y_POSITION = 250;
	
	private static int ADD_TEXT_TIME_INTERVAL = 400; // milisegundos que separan la insercion de cada palabra
	@Override
	public void createScene()
	{
		setBackground(new Background(0.9f, 0.9f, 0.9f));
		// Once a touch goes down on an area, later move and up events go to that same area even if
		// the finger leaves it.
		setTouchAreaBindingOnActionDownEnabled(true);

		try
		{
			// logo
			_splash = new Sprite(0, 0, resourcesManager.splash_region, vbom)
			{
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera)
				{
					super.preDraw(pGLState, pCamera);
					// Dithering is turned on just for this sprite's draw, which softens colour
					// banding in the logo.
					pGLState.enableDither();
				}
				
				@Override
                public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                       if (pSceneTouchEvent.isActionDown())
                       {
                    	   // Touch callbacks run on the engine's update thread, so creating the
                    	   // menu is posted to the Android UI thread.
                    	   activity.runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                        	   SceneManager.getInstance().createMenuScene();
                           }
                    	   });
                       }
                       return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }                
			};
			_splash.setScale(1.0f);
			_splash.setPosition(_splash.getWidth()/2, 250);
			attachChild(_splash);
			registerTouchArea(_splash);
			// addStoryText creates _splashSceneText, so it must run before the text is attached;
			// otherwise a null child would be attached.
			addStoryText();
			attachChild(_splashSceneText);
			
			// inicia la reproduccion del sonido de la historia
			_storySoundTimerHandler = new TimerHandler(2.0f, new ITimerCallback()
			{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					// Unregistering inside the callback makes the sound start only once, two
					// seconds after the scene is built.
					engine.unregisterUpdateHandler(pTimerHandler);
					resourcesManager._storySound.play();
				}
			});
			engine.registerUpdateHandler(_storySoundTimerHandler);			
		}
		catch (Exception e)
		{
			Log.e("SplashScene.createScene()", e.getMessage());
		}
	}
		
	public void showScene() 
	{
			
	}
		
	@Override
	public void onBackKeyPressed() 
	{
	}
		
	public SceneType getSceneType()
	{
		return SceneType.SCENE_SPLASH;
	}
		
	@Override
	public void disposeScene()
	{
		try
		{
			// detener locución
			resourcesManager._storySound.stop();
			// Removing the handler here stops the sound from starting if the scene is disposed
			// before the two seconds pass.
			engine.unregisterUpdateHandler(_storySoundTimerHandler);
				
			// The logo is detached before it is disposed, and the scene is disposed only after it
			// has detached itself.
			_splash.detachSelf();
			_splash.dispose();
			this.detachSelf();
			this.dispose();
		}
		catch (Exception e)
		{
			Log.e("SplashScene.disposeScene()", e.getMessage());
		}
	}
	
	private void addStoryText()
	{
		// The story is wrapped to 30 letters per line, both for the capacity and for the words
		// shown.
		int lNumberOfLettersWidth = 30;
		// The text capacity is taken from the wrapped story, with the space added after its last word.
		_splashSceneText = new Text(STORY_TEXT_X_POSITION, STORY_TEXT_Y_POSITION, resourcesManager.font, "", Utility.insertNewLineCharacter(resourcesManager.splashText, lNumberOfLettersWidth).length() + 1, vbom)
		{
			int lStory_index = 0; // indice de la siguiente palabra de la historia a mostrar
			// System.currentTimeMillis() is far larger than 1000, so the first interval check
			// passes at once and the first word appears on the first update.
			long lLastTime = 1000; // tiempo de comienzo para comparar al incluir la primera palabra
			String lStory_plus_with_newLines = Utility.insertNewLineCharacter(resourcesManager.splashText, lNumberOfLettersWidth);
			// Splitting on spaces only leaves the inserted line breaks inside the pieces, so the
			// wrapped layout survives when the pieces are joined again.
			String[] _storySplitted = lStory_plus_with_newLines.split(" ");
			
	    	@Override
	        protected void onManagedUpdate(float pSecondsElapsed)
			{
	    		long _now = System.currentTimeMillis();
	    		// At most one word is added per update, and only once more than 400 ms have
	    		// passed; a 50-word story therefore takes about 20 seconds. When the index reaches
	    		// the word count, no more text is added.
	    		if (((_now - lLastTime) > ADD_TEXT_TIME_INTERVAL) && (lStory_index < _storySplitted.length))
	    		{
	    			setText(actualizarTexto(this.mText));
	    			lLastTime = _now;	
	    		}
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    	
	    	protected CharSequence actualizarTexto(CharSequence pCharSequence)
	    	{
	    		// Each word is followed by a space, so the full text ends up one character longer
	    		// than the wrapped story. For example, "a b" (3 characters) becomes "a b " (4
	    		// characters), which matches the capacity set above.
	    		CharSequence _return = pCharSequence + _storySplitted[lStory_index] + " ";
	    		lStory_index++;
	    		return _return;
	    	}
		};
	}
}
