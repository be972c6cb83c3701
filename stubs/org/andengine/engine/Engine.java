// Stand-in for AndEngine's Engine: runs the update loop (its update handlers, then its scene) on the main looper while started, and turns view touches into scene touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener {
	private static final int UPDATES_PER_SECOND_DEFAULT = 60;

	private final Camera mCamera;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final float mSecondsPerUpdate;
	private Scene mScene;
	private boolean mRunning;
	private double mNextUpdateTime;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			Engine.this.onUpdate(Engine.this.mSecondsPerUpdate);
			if (Engine.this.mRunning) {
				Engine.this.scheduleNextUpdate();
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, UPDATES_PER_SECOND_DEFAULT);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pUpdatesPerSecond) {
		this.mCamera = pEngineOptions.getCamera();
		this.mSecondsPerUpdate = 1.0f / pUpdatesPerSecond;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mNextUpdateTime = SystemClock.uptimeMillis();
			this.scheduleNextUpdate();
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdateRunnable);
	}

	private void scheduleNextUpdate() {
		// Kept on a fractional schedule so that engine time follows the looper's clock.
		this.mNextUpdateTime += 1000.0 * this.mSecondsPerUpdate;
		this.mHandler.postAtTime(this.mUpdateRunnable, Math.round(this.mNextUpdateTime));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** One update: the engine's update handlers (a copy, so they may (un)register handlers), then the scene. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler lUpdateHandler : new ArrayList<>(this.mUpdateHandlers)) {
			lUpdateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Maps the view's pixels onto the camera stretched over it (y up) and hands the touch to the scene. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mScene == null) {
			return false;
		}
		final float lX = this.mCamera.getXMin() + pMotionEvent.getX() / pView.getWidth() * this.mCamera.getWidth();
		final float lY = this.mCamera.getYMin() + (1 - pMotionEvent.getY() / pView.getHeight()) * this.mCamera.getHeight();
		this.mScene.onSceneTouchEvent(new TouchEvent(lX, lY, pMotionEvent.getActionMasked()));
		return true;
	}
}
