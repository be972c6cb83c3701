package com.cyletix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Test helper: the device and the player's hands. It launches the game as a device would, runs
 * the engine's clock, touches the screen at camera coordinates (800x480, y upwards), tilts the
 * accelerometer and presses Back.
 */
final class Device {

	static final float CAMERA_WIDTH = 800;
	static final float CAMERA_HEIGHT = 480;

	private Device() {
	}

	/** Launches the game with the external storage mounted and an accelerometer on the device. */
	static CyleTixActivity start() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SensorManager lSensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		if (lSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(lSensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		return Robolectric.buildActivity(CyleTixActivity.class).setup().get();
	}

	/** Runs the main looper, and so the engine, for that many seconds of engine time. */
	static void run(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** Waits real time, for the code that reads the wall clock (menu clicks, splash text). */
	static void sleep(long pMillis) {
		try {
			Thread.sleep(pMillis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	static void touch(Activity pActivity, int pAction, float pX, float pY) {
		View lView = pActivity.findViewById(android.R.id.content);
		float lViewX = pX * lView.getWidth() / CAMERA_WIDTH;
		float lViewY = (CAMERA_HEIGHT - pY) * lView.getHeight() / CAMERA_HEIGHT;
		long lNow = SystemClock.uptimeMillis();
		MotionEvent lEvent = MotionEvent.obtain(lNow, lNow, pAction, lViewX, lViewY, 0);
		lView.dispatchTouchEvent(lEvent);
		lEvent.recycle();
	}

	/** A finger down and up at one point, then a few engine frames. */
	static void tap(Activity pActivity, float pX, float pY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
		run(0.1);
	}

	/** A finger pressed at one point, moved in steps to another, and lifted there. */
	static void drag(Activity pActivity, float pFromX, float pFromY, float pToX, float pToY) {
		int lSteps = 10;
		touch(pActivity, MotionEvent.ACTION_DOWN, pFromX, pFromY);
		for (int i = 1; i <= lSteps; i++) {
			touch(pActivity, MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * i / lSteps, pFromY + (pToY - pFromY) * i / lSteps);
			run(1.0 / 30);
		}
		touch(pActivity, MotionEvent.ACTION_UP, pToX, pToY);
		run(0.1);
	}

	static void back(Activity pActivity) {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The device tilted: one accelerometer event with these values (m/s²). */
	static void tilt(float pX, float pY, float pZ) {
		SensorManager lSensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor lSensor = lSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(lSensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(lSensor).setValues(new float[] { pX, pY, pZ }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/**
	 * A game played to its end: the menu item at (pX, pY) tapped (1 s after the menu's last click), the game
	 * activity that the tap starts launched from its intent, and the device tilted towards the top right (the
	 * maze's chest, the ship's station) until the words scene shows on the main engine; the game, finished,
	 * then paused, stopped and destroyed as a device does. A player who is not there in 20 s (the ship's
	 * planet in the way) presses Back and plays again.
	 */
	static void playGame(CyleTixActivity pActivity, float pX, float pY) {
		for (int lTry = 0; lTry < 8 && !(pActivity.getEngine().getScene() instanceof WordsScene); lTry++) {
			sleep(1100);
			tap(pActivity, pX, pY);
			run(0.2);
			android.content.Intent lIntent = shadowOf(pActivity).getNextStartedActivity();
			org.robolectric.android.controller.ActivityController<? extends Activity> lGame;
			try {
				lGame = Robolectric.buildActivity(Class.forName(lIntent.getComponent().getClassName()).asSubclass(Activity.class), lIntent).setup();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
			tilt(5, 5, 0);
			for (int i = 0; i < 400 && !(pActivity.getEngine().getScene() instanceof WordsScene); i++) {
				run(0.05);
			}
			if (!lGame.get().isFinishing()) {
				backPressed(lGame.get());
				run(0.2);
			}
			lGame.pause().stop().destroy();
		}
	}

	/** A slow finger through the points (x, y, x, y...): 4 px per engine frame, held 3 frames, lifted. */
	static void slide(Activity pActivity, float... pPoints) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pPoints[0], pPoints[1]);
		for (int i = 2; i < pPoints.length; i += 2) {
			float lX = pPoints[i - 2], lY = pPoints[i - 1];
			int lSteps = (int) Math.ceil(Math.hypot(pPoints[i] - lX, pPoints[i + 1] - lY) / 4);
			for (int j = 1; j <= lSteps + (i + 2 < pPoints.length ? 0 : 3); j++) {
				touch(pActivity, MotionEvent.ACTION_MOVE, lX + (pPoints[i] - lX) * Math.min(j, lSteps) / lSteps, lY + (pPoints[i + 1] - lY) * Math.min(j, lSteps) / lSteps);
				run(1.0 / 60);
			}
		}
		touch(pActivity, MotionEvent.ACTION_UP, pPoints[pPoints.length - 2], pPoints[pPoints.length - 1]);
		run(0.1);
	}

	/** Back pressed and released: a game activity's onBackPressed comes on the release. */
	static void backPressed(Activity pActivity) {
		back(pActivity);
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The parent's first child that matches; null when there is none. */
	static IEntity find(IEntity pParent, Predicate<IEntity> pWhich) {
		for (int i = 0; i < pParent.getChildCount(); i++) {
			if (pWhich.test(pParent.getChildByIndex(i))) {
				return pParent.getChildByIndex(i);
			}
		}
		return null;
	}

	/** The parent's first child showing this text (a Text) or this texture region (a Sprite); null when there is none. */
	static IEntity find(IEntity pParent, Object pShown) {
		return find(pParent, pChild -> pChild instanceof Text ? ((Text) pChild).getText().toString().equals(pShown)
				: pChild instanceof Sprite && ((Sprite) pChild).getTextureRegion() == pShown);
	}

	/**
	 * The backpack an earlier start saved (play.xml in the external files folder): these plays
	 * ("category WORD difficulty"), the i-th with id "P" + i, dated 1700000000 + i s, game "Maze" of level
	 * one, by gamer G (created 1600000000 s).
	 */
	static void savedBackpack(String... pPlays) throws IOException {
		String lXml = "<BackPack>";
		for (int i = 0; i < pPlays.length; i++) {
			String[] lPlay = pPlays[i].split(" ");
			lXml += "<Play PlayID=\"P" + i + "\" PlayIDVersion=\"4\" PlayIDVariant=\"2\"><CreateDate>" + (1700000000 + i)
					+ "</CreateDate><Duration>9</Duration><Word>" + lPlay[1] + "</Word><GameMode>OWNER</GameMode><Game>"
					+ "<GameName>Maze</GameName><GameLevel>ONE</GameLevel><WordCategory>" + lPlay[0] + "</WordCategory>"
					+ "<GameDifficulty>" + lPlay[2] + "</GameDifficulty></Game><GamerId>G</GamerId></Play>";
		}
		lXml += "<Gamer><GamerId>G</GamerId><GamerCreateDate>1600000000</GamerCreateDate><GamerNickName>WISE</GamerNickName>"
				+ "<GamerGender>FEMALE</GamerGender><GamerAge>7</GamerAge><GamerColor>RED</GamerColor></Gamer></BackPack>";
		File lFile = new File(Environment.getExternalStorageDirectory(), "Android/data/com.cyletix/files/play.xml");
		lFile.getParentFile().mkdirs();
		Files.writeString(lFile.toPath(), lXml);
	}
}
