/*
 * Drives the game from the splash to the backpack's badges scene with Device's simulated touches
 * and engine clock, after putting the first level-one city badge into the backpack. It checks that
 * only the won badge is drawn fully opaque, that a tap on it changes the message only after the
 * next engine frame, and that Back disposes the scene and returns to the menu with its music
 * playing.
 */
package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Gamification;
import com.cyletix.utils.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9 with its Back (12): the backpack item's badges scene. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BadgesTest {

	@Test
	public void aWonBadgeIsOpaqueOthersFadedAndATapShowsItsMessage() {
		CyleTixActivity lActivity = Device.start();
		Device.tap(lActivity, 256, 250); // the splash logo
		// The backpack holds the city badge, as after the city category's level evaluation.
		DataManager.getInstance().getBackpack().getBackpackBadges().add(new Gamification().getLevelBadges(Utility.Level.ONE, Utility.WordCategory.CITY).get(0));
		// The menu accepts one click a second by the wall clock, so a real 1.1 s wait comes before
		// the item tap.
		Device.sleep(1100);
		Device.tap(lActivity, 366, 205); // backpack item
		Device.run(0.1);
		Scene lBadges = lActivity.getEngine().getScene();
		assertTrue(lBadges instanceof BadgesScene);

		ResourcesManager lResources = ResourcesManager.getInstance();
		assertEquals(1f, Device.find(lBadges, lResources.badgeCityRegion).getAlpha(), 0);
		for (ITextureRegion lRegion : new ITextureRegion[] { lResources.badgeAnimalsRegion, lResources.badgeFoodsRegion, lResources.badgeFruitsVegetablesRegion, lResources.badgeHouseRegion, lResources.badgeHumanBodyRegion }) {
			assertTrue(Device.find(lBadges, lRegion).getAlpha() < 0.5f);
		}

		Text lMessage = (Text) Device.find(lBadges, pChild -> pChild instanceof Text);
		String lOpening = lMessage.getText().toString();
		assertTrue(lOpening.contains("premios"));
		Device.touch(lActivity, MotionEvent.ACTION_DOWN, 250, 100); // the city badge
		Device.touch(lActivity, MotionEvent.ACTION_UP, 250, 100);
		// Right after the touch the opening message is still shown; the badge's name appears only
		// once the engine has run a 1/60 s frame.
		assertEquals(lOpening, lMessage.getText().toString());
		Device.run(1.0 / 60);
		assertTrue(lMessage.getText().toString().contains("Ciudad"));

		Device.back(lActivity);
		Device.run(0.2);
		assertTrue(lBadges.isDisposed());
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(lResources.menu_music.isPlaying());
	}
}
