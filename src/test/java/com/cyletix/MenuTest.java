package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 2, 3 and 12 on the menu, one player's session (one game start per process): the splash logo
 * tapped, the pin board of a saved backpack, the levels image, one click per second, Back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

	@Test
	public void aPlayerGoesFromTheSplashThroughTheMenuAndLeaves() throws Exception {
		// A backpack saved by an earlier start: two foods words and one human body word played.
		Device.savedBackpack("Foods SOPA 1", "Foods TORTA 1", "Human_Body MANO 1");
		CyleTixActivity lActivity = Device.start();
		ResourcesManager lResources = ResourcesManager.getInstance();

		// The splash logo tapped opens the menu; the splash is disposed and its story sound stops.
		Device.run(2.1);
		Scene lSplash = lActivity.getEngine().getScene();
		assertTrue(lResources._storySound.isPlaying());
		Device.tap(lActivity, 256, 250);
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(lSplash.isDisposed());
		assertFalse(lResources._storySound.isPlaying());
		assertTrue(lResources.menu_music.isPlaying());
		MainMenuScene lMenu = (MainMenuScene) lActivity.getEngine().getScene();

		// The pin board: one pin per word played, foods in the third row, human body in the last.
		Map<Float, Integer> lPinsPerRow = new HashMap<>();
		Map<Float, Integer> lTilePerRow = new HashMap<>();
		TiledSprite lLevels = null;
		for (int i = 0; i < lMenu.getChildCount(); i++) {
			IEntity lChild = lMenu.getChildByIndex(i);
			if (lChild instanceof TiledSprite && ((TiledSprite) lChild).getTextureRegion() == lResources.pins_region) {
				lPinsPerRow.merge(lChild.getY(), 1, Integer::sum);
				lTilePerRow.put(lChild.getY(), ((TiledSprite) lChild).getCurrentTileIndex());
			} else if (lChild instanceof TiledSprite) {
				lLevels = (TiledSprite) lChild;
			}
		}
		assertEquals(Map.of(90f, 2, 180f, 1), lPinsPerRow);
		assertEquals(Map.of(90f, 5, 180f, 2), lTilePerRow);

		// The levels image advances one tile on each tap and comes back to the first.
		for (int lExpected : new int[] { 1, 2, 3, 0 }) {
			Device.tap(lActivity, 480, 420);
			assertEquals(lExpected, lLevels.getCurrentTileIndex());
		}

		// The backpack item: the loading screen first, then the badges; Back returns to the menu,
		// and the item tapped again within a second of the first click opens nothing.
		Device.sleep(1100);
		Device.touch(lActivity, MotionEvent.ACTION_DOWN, 366, 205);
		Device.touch(lActivity, MotionEvent.ACTION_UP, 366, 205);
		assertTrue(lActivity.getEngine().getScene() instanceof LoadingScene);
		assertFalse(lResources.menu_music.isPlaying());
		Device.run(0.1);
		assertTrue(lActivity.getEngine().getScene() instanceof BadgesScene);
		Device.back(lActivity);
		Device.run(0.2);
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(lResources.menu_music.isPlaying());
		Device.tap(lActivity, 366, 205);
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);

		// Back on the menu: the farewell, the music stopped and the history saved with the menu
		// just left (the process would end 4 s later).
		Device.back(lActivity);
		Scene lFarewell = lActivity.getEngine().getScene();
		assertTrue(lFarewell instanceof GameOverScene);
		assertFalse(lResources.menu_music.isPlaying());
		assertEquals(lResources.logo_game_over_region, ((Sprite) lFarewell.getChildByIndex(0)).getTextureRegion());
		File[] lHistories = new File(Environment.getExternalStorageDirectory(), "Cyletix").listFiles();
		assertEquals(1, lHistories.length);
		String lHistory = Files.readString(lHistories[0].toPath());
		assertTrue(lHistory, lHistory.matches(".*<ScreenName>SCENE_MENU</ScreenName><ScreenDuration>\\d+</ScreenDuration></Screen></Screens>.*"));
		Device.run(3);
		assertTrue(lActivity.getEngine().getScene() instanceof GameOverScene);
	}
}
