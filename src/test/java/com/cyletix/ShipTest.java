package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyletix.domain.Word;

import java.lang.reflect.Field;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Jobs 5 and 12: the ship game, from the menu's ship item to the words scene; pause and Back in it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShipTest {

	@Test
	public void asteroidsComeAndATiltBringsTheShipToTheStationAndItsWord() throws Exception {
		CyleTixActivity lMain = Device.start();
		Device.tap(lMain, 256, 250); // the splash logo
		Device.run(0.5);
		ActivityController<ShipGame> lController = fromTheShipItem(lMain);
		ShipGame lGame = lController.get();
		assertEquals(0, count(lGame, 64));
		Device.run(5.1);
		assertEquals(2, count(lGame, 64));
		Device.run(5);
		assertEquals(5, count(lGame, 64));

		// Paused, the music pauses; Back: the menu on the main activity, the game ended.
		assertTrue(music(lGame).isPlaying());
		lController.pause();
		assertFalse(music(lGame).isPlaying());
		lController.resume();
		Device.backPressed(lGame);
		Device.run(0.2);
		assertTrue(lMain.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(lGame.isFinishing());
		lController.pause().stop().destroy();

		// The planet lands anywhere: a player who finds it between the ship and the station plays again.
		while (true) {
			lController = fromTheShipItem(lMain);
			lGame = lController.get();
			if (!planetInTheWay(lGame)) {
				break;
			}
			Device.backPressed(lGame);
			Device.run(0.2);
			lController.pause().stop().destroy();
		}
		Word lWord = lGame._nextWord;
		// ShipGame takes the accelerometer's x and y as the gravity as they come: 30° above the x axis
		// leads from the ship (100, 100) straight to the station's left side.
		Device.tilt(8.49f, 4.9f, 0);
		Device.run(2.5);
		IEntity lShip = Device.find(lGame.getEngine().getScene(), pChild -> pChild instanceof AnimatedSprite);
		// Touching: the ship's half (16 px) left of the station's 128 px box, at its height.
		assertEquals(700 - 64 - 16, lShip.getX(), 4);
		assertEquals(400, lShip.getY(), 64);
		assertFalse(lGame.isFinishing());
		Device.run(4.6);
		Scene lScene = lMain.getEngine().getScene();
		assertTrue(lScene instanceof WordsScene);
		assertEquals(lWord.getName().toUpperCase(), ((Text) lScene.getChildByIndex(0)).getText().toString());
		assertTrue(lGame.isFinishing());
	}

	/** The ship item tapped (one menu click a second): the loading scene, then the game it starts, launched. */
	private static ActivityController<ShipGame> fromTheShipItem(CyleTixActivity pMain) {
		Device.sleep(1100);
		Device.tap(pMain, 660, 360); // (560, 260) in the menu scene placed at (100, 100)
		assertTrue(pMain.getEngine().getScene() instanceof LoadingScene);
		Device.run(0.1);
		Intent lIntent = shadowOf(pMain).getNextStartedActivity();
		assertEquals(ShipGame.class.getName(), lIntent.getComponent().getClassName());
		return Robolectric.buildActivity(ShipGame.class, lIntent).setup();
	}

	/** The scene's sprites of that width: asteroids 64 px, the station and the planet 128 px. */
	private static int count(ShipGame pGame, float pWidth) {
		Scene lScene = pGame.getEngine().getScene();
		int lCount = 0;
		for (int i = 0; i < lScene.getChildCount(); i++) {
			lCount += lScene.getChildByIndex(i).getClass() == Sprite.class && lScene.getChildByIndex(i).getWidth() == pWidth ? 1 : 0;
		}
		return lCount;
	}

	/** The planet (128 px, not at the station) on the ship's path from (100, 100) to (620, 400). */
	private static boolean planetInTheWay(ShipGame pGame) {
		assertEquals(2, count(pGame, 128));
		Scene lScene = pGame.getEngine().getScene();
		for (int i = 0; i < lScene.getChildCount(); i++) {
			IEntity lPlanet = lScene.getChildByIndex(i);
			if (lPlanet.getWidth() == 128 && (lPlanet.getX() != 700 || lPlanet.getY() != 400)) {
				for (float t = 0; t <= 1; t += 0.01f) {
					if (Math.abs(100 + 520 * t - lPlanet.getX()) < 84 && Math.abs(100 + 300 * t - lPlanet.getY()) < 84) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** The ship's music: a private field, and nothing else shows it. */
	private static Music music(ShipGame pGame) throws Exception {
		Field lField = ShipGame.class.getDeclaredField("_ShipMusic");
		lField.setAccessible(true);
		return (Music) lField.get(pGame);
	}
}
