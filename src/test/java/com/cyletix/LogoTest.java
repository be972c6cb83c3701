package com.cyletix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: the menu's logo item shows the splash again, and its logo leads back to the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LogoTest {

	@Test
	public void theLogoItemReplaysTheSplashAndItsLogoReturnsToTheMenu() {
		CyleTixActivity lActivity = Device.start();
		Device.run(2.1); // the first splash's story sound has started
		Device.tap(lActivity, 256, 250); // the splash logo
		Device.sleep(1100);
		Device.tap(lActivity, 300, 400); // logo item
		Scene lSplash = lActivity.getEngine().getScene();
		assertTrue(lSplash instanceof SplashScene);
		assertFalse(ResourcesManager.getInstance().menu_music.isPlaying());

		Device.run(1.5);
		assertFalse(ResourcesManager.getInstance()._storySound.isPlaying());
		Text lStory = (Text) lSplash.getChildByIndex(1);
		String lShown = lStory.getText().toString();
		Device.sleep(450);
		Device.run(0.6);
		assertTrue(ResourcesManager.getInstance()._storySound.isPlaying());
		assertTrue(lStory.getText().length() > lShown.length());

		Device.tap(lActivity, 256, 250); // its logo
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(ResourcesManager.getInstance().menu_music.isPlaying());
		assertFalse(ResourcesManager.getInstance()._storySound.isPlaying());
	}
}
