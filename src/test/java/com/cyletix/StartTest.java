/*
 * Starts the game and checks the splash: the dictionary already holds 30 words in 6 categories,
 * the story sound is silent at 1.5 s of engine time and playing by 2.1 s, and the story text grows
 * by one word per 400 ms of real time until it shows the whole splashText.
 */
package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyletix.data.DataManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the game starts, loads its dictionary and shows the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

	@Test
	public void startShowsTheSplashWithItsStoryAndTheDictionaryLoaded() {
		CyleTixActivity lActivity = Device.start();

		Scene lScene = lActivity.getEngine().getScene();
		assertTrue(lScene instanceof SplashScene);
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(30, DataManager.getInstance().allWords.size());
		assertEquals(6, DataManager.getInstance().allWordCategories.size());
		// getWord takes the upper-case key, and the word keeps its own capitalisation.
		assertEquals("Sopa", DataManager.getInstance().getWord("SOPA").getName());

		Device.run(1.5);
		assertFalse(ResourcesManager.getInstance()._storySound.isPlaying());
		Device.run(0.6);
		assertTrue(ResourcesManager.getInstance()._storySound.isPlaying());

		// One more word of the story every 400 ms of real time.
		Text lStory = (Text) Device.find(lScene, pChild -> pChild instanceof Text);
		// The text follows the wall clock, not engine time: two short runs less than 400 ms apart
		// show the same text, and after another 450 ms exactly one word is added.
		Device.sleep(450);
		Device.run(0.02);
		String lShown = lStory.getText().toString();
		Device.run(0.02);
		assertEquals(lShown, lStory.getText().toString());
		Device.sleep(450);
		Device.run(0.02);
		String lNext = lStory.getText().toString();
		assertTrue(lNext.startsWith(lShown));
		assertEquals(1, lNext.substring(lShown.length()).trim().split("\\s+").length);

		// To the story's last word.
		String lWords = ResourcesManager.getInstance().splashText.replaceAll("\\s", "");
		// Whitespace is dropped on both sides because the shown text carries the wrap's line
		// breaks; at most 80 steps of 410 ms are taken, so a story that stalls fails the assertion
		// instead of looping forever.
		for (int i = 0; i < 80 && !lStory.getText().toString().replaceAll("\\s", "").equals(lWords); i++) {
			Device.sleep(410);
			Device.run(0.02);
		}
		assertEquals(lWords, lStory.getText().toString().replaceAll("\\s", ""));
	}
}
