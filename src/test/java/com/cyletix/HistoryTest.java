/*
 * Leaves the splash untouched until its 35 s timer passes to the menu, then taps the maze item and
 * checks that the loading scene shows while the maze activity is started. The single history file
 * in the external Cyletix folder is then read for its screens in order with their seconds. The
 * player id kept in shared preferences must appear in that file and be reused by a second start.
 */
package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.view.MotionEvent;

import com.cyletix.data.DataManager;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 2 and 13: the splash left alone gives way to the menu at 35 s; the history and the player's identity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HistoryTest {

	@Test
	public void theHistoryListsEachSceneLeftWithItsSecondsAndTheStoredPlayer() throws Exception {
		CyleTixActivity lActivity = Device.start();
		// After 34.9 s of engine time the splash is still up; 0.2 s more crosses the 35 s mark.
		Device.run(34.9);
		assertTrue(lActivity.getEngine().getScene() instanceof SplashScene);
		Device.run(0.2);
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);

		// The maze item: the loading screen stays up while the maze activity starts.
		Device.sleep(1100);
		// Raw touches instead of Device.tap, which would run the engine and let the loading scene
		// give way before it is checked.
		Device.touch(lActivity, MotionEvent.ACTION_DOWN, 660, 160);
		Device.touch(lActivity, MotionEvent.ACTION_UP, 660, 160);
		assertTrue(lActivity.getEngine().getScene() instanceof LoadingScene);
		// Real time and then engine time pass so that the loading scene's timer can start
		// MazeGame.
		Device.sleep(300);
		Device.run(0.1);
		assertEquals(MazeGame.class.getName(), shadowOf(lActivity).getNextStartedActivity().getComponent().getClassName());

		File[] lFiles = new File(Environment.getExternalStorageDirectory(), "Cyletix").listFiles();
		assertEquals(1, lFiles.length);
		assertTrue(lFiles[0].getName(), lFiles[0].getName().matches("History_\\d{4}-\\d\\d-\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d\\.xml"));
		String lHistory = Files.readString(lFiles[0].toPath());
		Matcher lScreens = Pattern.compile("<ScreenName>(\\w+)</ScreenName><ScreenDuration>(\\d+)</ScreenDuration>").matcher(lHistory);
		StringBuilder lNames = new StringBuilder();
		while (lScreens.find()) {
			lNames.append(lScreens.group(1)).append(' ');
			assertTrue(lHistory, Integer.parseInt(lScreens.group(2)) >= (lScreens.group(1).equals("SCENE_MENU") ? 2 : 1));
		}
		assertEquals("SCENE_SPLASH SCENE_MENU SCENE_LOADING ", lNames.toString());

		// The player's identity is stored on the first start and reused by the next one.
		String lStoredId = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE).getString("id", "");
		assertFalse(lStoredId.isEmpty());
		assertTrue(lHistory, lHistory.contains("GamerID=\"" + lStoredId + "\""));
		// A second start must take the stored id rather than make a new one.
		Device.start();
		assertEquals(lStoredId, DataManager.getInstance().getHistory().getGamer().getID());
	}
}
