/*
 * Fills the backpack until each level-one category has two words played, so that the next maze
 * game played from the menu completes its category and the words scene's next button leads to a
 * level evaluation. It checks that the evaluation shows three distinct words, all of that category
 * and held in the backpack, and that Back returns to the menu and disposes the evaluation scene.
 */
package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Backpack;
import com.cyletix.domain.Game;
import com.cyletix.domain.Play;
import com.cyletix.domain.Word;
import com.cyletix.utils.Utility.GameDifficulty;
import com.cyletix.utils.Utility.GameMode;
import com.cyletix.utils.Utility.Level;
import com.cyletix.utils.Utility.WordCategory;

import java.util.HashSet;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7 as a level evaluation, and Back in the evaluation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelEvaluationTest {

	@Test
	public void wordsSceneAfterALevelBadgeLeadsToTheWordsOfItsCategory() {
		CyleTixActivity lActivity = EvaluationTest.menu();
		// Two words of every level-one category played before: the next game's word completes its category.
		Backpack lBackpack = DataManager.getInstance().getBackpack();
		for (Word lWord : DataManager.getInstance().allWords) {
			// A play is added for each dictionary word whose category still counts fewer than two,
			// at the difficulty the backpack gives next for it.
			if (lBackpack.quantityOfWordsPlayed(Level.ONE, lWord.getCategory()) < 2) {
				GameDifficulty lDifficulty = lBackpack.getNextDifficulty(Level.ONE, lWord.getCategory());
				lBackpack.insertPlay(Level.ONE, lWord.getCategory(), lDifficulty, new Play(lWord, GameMode.OWNER, new Game("Maze", Level.ONE, lWord.getCategory(), lDifficulty), DataManager.getInstance().getGamer()));
			}
		}

		Device.playGame(lActivity, 660, 160);
		// The words scene's next button answers only after 12 s, hence the 12.2 s before the tap
		// at (700, 30).
		Device.run(12.2);
		Device.tap(lActivity, 700, 30);
		Device.run(0.3);
		Scene lEvaluation = lActivity.getEngine().getScene();
		assertTrue(lEvaluation instanceof EvalutaionScene);
		// Its words: the three played of the category just completed.
		WordCategory lCategory = DataManager.getInstance().getCurrentWord().getCategory();
		List<Word> lWords = DataManager.getInstance().getWordsForEvaluationScene();
		// Putting the three words into a set must keep all three, so none is repeated.
		assertEquals(3, new HashSet<Word>(lWords).size());
		for (int i = 0; i < 3; i++) {
			assertNotNull(EvaluationTest.text(lEvaluation, i));
			assertTrue(lWords.get(i).getCategory() == lCategory && lBackpack.contains(Level.ONE, lCategory, lWords.get(i)));
		}

		Device.back(lActivity);
		Device.run(0.3);
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(lEvaluation.isDisposed());
	}
}
