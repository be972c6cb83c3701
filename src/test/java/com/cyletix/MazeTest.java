package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyletix.data.MazeLoader;
import com.cyletix.domain.Word;
import com.cyletix.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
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

/** Jobs 4 and 12: the maze game, from the menu's maze item to the words scene, and Back in it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MazeTest {

	@Test
	public void aTiltBringsTheCharacterToTheChestAndItsWordAndTheCategoryThenGrowsHarder() {
		CyleTixActivity lMain = Device.start();
		Device.tap(lMain, 256, 250); // the splash logo
		Device.run(0.5);
		Device.sleep(1100); // one menu click a second
		Device.tap(lMain, 660, 160); // the maze item: (560, 60) in the menu scene placed at (100, 100)
		ActivityController<MazeGame> lController = started(lMain);
		MazeGame lGame = lController.get();
		Word lWord = lGame._nextWord;
		assertEquals(walls(lGame, lWord, "easy"), walls(lGame));
		assertTrue(lGame._maze_start.isPlaying());

		tiltToTheChest(lGame);
		Scene lScene = lGame.getEngine().getScene();
		IEntity lCharacter = Device.find(lScene, pChild -> pChild instanceof Rectangle && pChild.getChildCount() == 3);
		IEntity lChest = Device.find(lScene, pChild -> pChild instanceof AnimatedSprite);
		// Boxes touching: 20 px (the character's half) + 64 px (the chest's half, drawn at twice its 64 px).
		assertEquals(700, lCharacter.getX(), 86);
		assertEquals(400, lCharacter.getY(), 86);
		Device.run(0.9);
		assertEquals(3, ((AnimatedSprite) lChest).getCurrentTileIndex()); // open
		assertNull(lGame._word.getParent());
		Device.run(0.2);
		assertSame(lScene, lGame._word.getParent()); // the word out of the chest
		Device.run(2);
		assertEquals(400, lGame._word.getX(), 0.5);
		assertEquals(240, lGame._word.getY(), 0.5);
		assertFalse(lGame.isFinishing());
		Device.run(2);
		assertWordsScene(lMain, lWord);
		assertTrue(lGame.isFinishing());
		lController.pause().stop().destroy();

		// The same game again from the words scene's next button (12 s), until a category comes again
		// (6 categories: at the 7th game at most): its maze is the next difficulty.
		List<Utility.WordCategory> lPlayed = new ArrayList<>(List.of(lWord.getCategory()));
		while (true) {
			Device.run(12.1);
			Device.tap(lMain, 700, 30);
			lController = started(lMain);
			lGame = lController.get();
			lWord = lGame._nextWord;
			if (lPlayed.contains(lWord.getCategory())) {
				break;
			}
			assertEquals(walls(lGame, lWord, "easy"), walls(lGame));
			lPlayed.add(lWord.getCategory());
			tiltToTheChest(lGame);
			Device.run(5.1);
			assertWordsScene(lMain, lWord);
			lController.pause().stop().destroy();
		}
		assertEquals(walls(lGame, lWord, "normal"), walls(lGame));

		// The loop after the intro, paused with the game; Back: the menu on the main activity, the game ended.
		Device.run(10.1);
		assertTrue(lGame._maze_loop.isPlaying());
		lController.pause();
		assertFalse(lGame._maze_loop.isPlaying());
		lController.resume();
		Device.backPressed(lGame);
		Device.run(0.2);
		assertTrue(lMain.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(lGame.isFinishing());
	}

	@Test
	public void mazeLoaderGivesTheGridWithItsVerticalAndHorizontalCells() {
		Activity lActivity = Robolectric.buildActivity(Activity.class).get();
		String[][] lGrid = new MazeLoader(lActivity).loadLevels("xml_maze/level_one/maze_one_house_impossible.xml");
		assertEquals(16, lGrid.length);
		assertEquals(12, lGrid[0].length);
		List<String> lCells = new ArrayList<>();
		for (int i = 0; i < lGrid.length; i++) {
			for (int j = 0; j < lGrid[i].length; j++) {
				if (lGrid[i][j] != null) {
					lCells.add(i + "," + j + " " + lGrid[i][j]);
				}
			}
		}
		assertEquals(List.of("0,5 vertical", "0,9 horizontal", "1,7 vertical", "1,10 horizontal", "7,1 vertical",
				"9,1 horizontal", "11,2 vertical", "13,2 horizontal", "14,4 vertical", "15,3 horizontal"), lCells);
	}

	/** The maze game that the main activity started (the loading scene first), launched. */
	private static ActivityController<MazeGame> started(CyleTixActivity pMain) {
		assertTrue(String.valueOf(pMain.getEngine().getScene()), pMain.getEngine().getScene() instanceof LoadingScene);
		Device.run(0.1);
		Intent lIntent = shadowOf(pMain).getNextStartedActivity();
		assertEquals(MazeGame.class.getName(), lIntent.getComponent().getClassName());
		return Robolectric.buildActivity(MazeGame.class, lIntent).setup();
	}

	/**
	 * MazeGame takes the accelerometer's x and y as the world's gravity as they come: a reading 40° above
	 * the x axis leads from the start (30, 30) to the chest (700, 400). Runs until the end music plays.
	 */
	private static void tiltToTheChest(MazeGame pGame) {
		Device.tilt(7.51f, 6.31f, 0);
		for (int i = 0; i < 200 && !pGame._maze_end.isPlaying(); i++) {
			Device.run(0.05);
		}
		assertTrue(pGame._maze_end.isPlaying());
		assertFalse(pGame._maze_loop.isPlaying());
	}

	/** The walls the player sees: the scene's plain sprites, "x,y" in order. */
	private static List<String> walls(MazeGame pGame) {
		Scene lScene = pGame.getEngine().getScene();
		List<String> lWalls = new ArrayList<>();
		for (int i = 0; i < lScene.getChildCount(); i++) {
			IEntity lChild = lScene.getChildByIndex(i);
			if (lChild.getClass() == Sprite.class) {
				lWalls.add(Math.round(lChild.getX()) + "," + Math.round(lChild.getY()));
			}
		}
		lWalls.sort(null);
		return lWalls;
	}

	/** The walls of the word's category maze at that difficulty, each cell of the grid on 800x480. */
	private static List<String> walls(Activity pActivity, Word pWord, String pDifficulty) {
		String[][] lGrid = new MazeLoader(pActivity).loadLevels("xml_maze/level_one/maze_one_" + pWord.getCategory().ID().toLowerCase() + "_" + pDifficulty + ".xml");
		List<String> lWalls = new ArrayList<>();
		for (int i = 0; i < lGrid.length; i++) {
			for (int j = 0; j < lGrid[i].length; j++) {
				if (lGrid[i][j] != null) {
					lWalls.add(800 / lGrid.length * i + "," + 480 / lGrid[0].length * j);
				}
			}
		}
		lWalls.sort(null);
		return lWalls;
	}

	private static void assertWordsScene(CyleTixActivity pMain, Word pWord) {
		Scene lScene = pMain.getEngine().getScene();
		assertTrue(lScene instanceof WordsScene);
		assertEquals(pWord.getName().toUpperCase(), ((Text) lScene.getChildByIndex(0)).getText().toString());
	}
}
