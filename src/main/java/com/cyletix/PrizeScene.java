package com.cyletix;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * Shows the prize badge, which spins and drifts right for 4 s while the prize sound plays. A touch
 * restarts both, but only once the previous playback has passed the time gate.
 */
public class PrizeScene extends BaseScene
{
	private Sprite _badge;
	private Sound _sound;
	private long _soundTime;
	private Boolean _stopRotation = false;

	@Override
	public void createScene()
	{
		setBackground(new Background(Color.WHITE));
		_sound = resourcesManager.prize_sound;		
		createBadgeImage();
		playSound();		
	}

	@Override
	public void onBackKeyPressed()
	{
		SceneManager.getInstance().loadMenuScene(engine,this);
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_PRIZE;
	}

	@Override
	public void disposeScene()
	{
	}

	public void playSound()
	{		
		// One-shot timer: the sound plays once, 0.1 s after the scene is built, and the handler
		// removes itself.
		engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {                      
		    public void onTimePassed(final TimerHandler pTimerHandler) {
		    	engine.unregisterUpdateHandler(pTimerHandler);	             
		        _sound.play();
		        // Whole seconds only. A touch within the next 4 whole-second steps is ignored.
		        _soundTime = System.currentTimeMillis() / 1000;
		    }
		}));
	}
	
	private void createBadgeImage() 
	{
		_badge = new Sprite(100, 300, resourcesManager.prizeRegion, vbom)
			{
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					if(pSceneTouchEvent.isActionDown())
					{
						// Both stamps are truncated to seconds, so the real gap varies. Played at
						// 10.9 s (stored 10), a touch at 15.0 s gives 5 and replays after 4.1 s. A
						// touch at 14.9 s gives 4 and is ignored.
						long lNow = System.currentTimeMillis() / 1000;
						// Replay only when the previous playback (4 s) is over
						if (lNow - _soundTime > 4)
						{
							_sound.play();
							// Rotation resumes from the badge's first place, and the new 4 s timer
							// below stops it again.
							_badge.setX(100);
							_stopRotation = false;
							_soundTime = System.currentTimeMillis() / 1000;
							
							_badge.registerUpdateHandler(new TimerHandler(4.0f, new ITimerCallback() {                      
							    public void onTimePassed(final TimerHandler pTimerHandler) {
							    	_badge.unregisterUpdateHandler(pTimerHandler);	             
							    	_stopRotation = true;
							    }
							}));
						}
					}
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
				}
			};
		_badge.setScale(0.8f);
		_badge.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void reset()
			{
			}

			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				if(_stopRotation == false)
				{
					// 360 * dt / 2 is 180 degrees per second, so a 4 s run makes two full turns. X
					// grows by 1 per frame, so the drift depends on frame rate: 60 frames per
					// second gives 240 over 4 s. A replay puts X back to 100 first.
					_badge.setRotation(_badge.getRotation() + 360 * pSecondsElapsed / 2);
					_badge.setX(_badge.getX() + 1);
				}
			}
			
		});
		// Stops the first spin after 4 s, matching the first playback.
		_badge.registerUpdateHandler(new TimerHandler(4.0f, new ITimerCallback() {                      
		    public void onTimePassed(final TimerHandler pTimerHandler) {
		    	_badge.unregisterUpdateHandler(pTimerHandler);	             
		    	_stopRotation = true;
		    }
		}));		
		attachChild(_badge);
		// Without this registration onAreaTouched is never called.
		registerTouchArea(_badge);
	}

	@Override
	public void showScene()
	{
	}
}
