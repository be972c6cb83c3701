package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Word;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 6, and Back in the words scene (job 12): what a game ends in, and where it leads. (The play saved: PlayRestoreTest.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WordsTest {

	@Test
	public void afterAGameTheWordsSceneShowsTheWordWithItsTimedSoundsThenBackOrNext() {
		CyleTixActivity lActivity = Device.start();
		Device.run(36);
		Device.playGame(lActivity, 660, 160); // the maze item
		ResourcesManager lResources = ResourcesManager.getInstance();
		Scene lScene = lActivity.getEngine().getScene();
		Word lWord = DataManager.getInstance().getCurrentWord();
		assertTrue(lScene instanceof WordsScene);
		Text lText = (Text) Device.find(lScene, lWord.getName().toUpperCase());
		assertNotNull(lText);
		assertNotNull(Device.find(lScene, lResources.nextWordRegion));
		assertTrue(DataManager.getInstance().getHistory().getWordsPlayed().contains(lWord));

		// Level one: the word at 3 s, no phrase but the word growing and turning at 6 s, the word again at 10 s.
		Device.run(2.9);
		assertFalse(lResources.wordSound.isPlaying());
		Device.run(0.2);
		assertTrue(lResources.wordSound.isPlaying());
		lResources.wordSound.stop(); // the short clip is over
		Device.run(3.4);
		assertTrue(lText.getScaleX() > 0.2f && lText.getScaleX() < 1 && lText.getRotation() > 0 && lText.getRotation() < 360);
		Device.run(1);
		assertEquals(1, lText.getScaleX(), 0.01);
		assertFalse(lResources.wordPhraseSound.isPlaying());
		Device.run(2.4);
		assertFalse(lResources.wordSound.isPlaying());
		Device.run(0.2);
		assertTrue(lResources.wordSound.isPlaying());
		Device.run(1.8);
		assertNull(Device.find(lScene, lResources.logo_game_over_region));
		Device.run(0.2);
		IEntity lNext = Device.find(lScene, lResources.logo_game_over_region);
		assertEquals(700, lNext.getX(), 0);
		assertEquals(30, lNext.getY(), 0);

		// Back: the menu again, the word silent.
		Device.back(lActivity);
		Device.run(0.2);
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertFalse(lResources.wordSound.isPlaying());

		// A ship game's next button leads to the ship again.
		Device.playGame(lActivity, 660, 360);
		Device.run(12.1);
		Device.tap(lActivity, 700, 30);
		Device.run(0.2);
		assertEquals(ShipGame.class.getName(), shadowOf(lActivity).getNextStartedActivity().getComponent().getClassName());
	}
}
