// Stand-in for AndEngine's BaseGameActivity: an Activity that creates the engine, resources and scene in onCreate, runs the engine while resumed, hands its view's touches and the accelerometer to the game.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Runs the whole creation chain inside onCreate on a plain View that only passes touches to the
 * engine, whereas AndEngine creates resources and scene once its GL surface exists; nothing is
 * drawn here.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private SensorEventListener mAccelerationSensorEventListener;

	/** Engine options, engine, then the game: resources, scene (set on the engine), population; a failure is logged and ends the chain. */
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions lEngineOptions = this.onCreateEngineOptions();
		this.mEngine = this.onCreateEngine(lEngineOptions);
		if (lEngineOptions.isFullscreen()) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (lEngineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		final View lRenderView = new View(this);
		lRenderView.setOnTouchListener(this.mEngine);
		this.setContentView(lRenderView);
		try {
			this.onCreateResources(() -> {
				try {
					this.onCreateScene(pScene -> {
						this.mEngine.setScene(pScene);
						try {
							// The empty callback ends the chain; in AndEngine, finishing
							// population marks the game created and leads on to onGameCreated.
							this.onPopulateScene(pScene, () -> { });
						} catch (final Throwable t) {
							Log.e(this.getClass().getSimpleName(), "onPopulateScene failed.", t);
						}
					});
				} catch (final Throwable t) {
					Log.e(this.getClass().getSimpleName(), "onCreateScene failed.", t);
				}
			});
		} catch (final Throwable t) {
			Log.e(this.getClass().getSimpleName(), "onCreateResources failed.", t);
		}
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	/** Starts the engine's update loop. */
	@Override
	public void onResumeGame() {
		this.mEngine.start();
	}

	/** Stops the engine's update loop. */
	@Override
	public void onPauseGame() {
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	/** Hands each accelerometer reading to the listener; false when the device has no accelerometer. */
	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager lSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		final Sensor lAccelerometer = lSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (lAccelerometer == null) {
			return false;
		}
		this.disableAccelerationSensor();
		this.mAccelerationSensorEventListener = new SensorEventListener() {
			private AccelerationData mAccelerationData = new AccelerationData(0, 0, 0);

			@Override
			public void onSensorChanged(final SensorEvent pSensorEvent) {
				this.mAccelerationData = new AccelerationData(pSensorEvent.values[0], pSensorEvent.values[1], pSensorEvent.values[2]);
				pAccelerationListener.onAccelerationChanged(this.mAccelerationData);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				pAccelerationListener.onAccelerationAccuracyChanged(this.mAccelerationData);
			}
		};
		return lSensorManager.registerListener(this.mAccelerationSensorEventListener, lAccelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public void disableAccelerationSensor() {
		if (this.mAccelerationSensorEventListener != null) {
			((SensorManager) this.getSystemService(SENSOR_SERVICE)).unregisterListener(this.mAccelerationSensorEventListener);
			this.mAccelerationSensorEventListener = null;
		}
	}
}
