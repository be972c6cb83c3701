package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8 and Back in the prize: the badge spins while the prize sound plays; a tap replays both once that play is over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PrizeTest {

	@Test
	public void badgeSpinsWhileThePrizeSoundPlaysAndATapReplaysOnlyAfterIt() {
		CyleTixActivity lActivity = EvaluationTest.teacherItem();
		EvaluationTest.threeRight(lActivity);
		Device.run(2.15);
		Scene lPrize = lActivity.getEngine().getScene();
		assertTrue(lPrize instanceof PrizeScene);
		Sound lSound = ResourcesManager.getInstance().prize_sound;
		IEntity lBadge = lPrize.getFirstChild();
		Device.run(0.2);
		assertTrue(lSound.isPlaying());
		float lRotation = lBadge.getRotation(), lX = lBadge.getX();
		Device.run(1);
		assertTrue(lBadge.getRotation() > lRotation + 90 && lBadge.getX() > lX + 30);

		// Still after 4 s, the clip over (stopped here: the stand-in has no audio clock).
		Device.run(3);
		lSound.stop();
		lRotation = lBadge.getRotation();
		Device.run(0.5);
		assertEquals(lRotation, lBadge.getRotation(), 0);
		// A tap within 4 s (real time) of the play does nothing; later, it replays both for 4 s.
		Device.tap(lActivity, lBadge.getX(), lBadge.getY());
		Device.run(0.5);
		assertFalse(lSound.isPlaying());
		assertEquals(lRotation, lBadge.getRotation(), 0);
		Device.sleep(5100);
		Device.tap(lActivity, lBadge.getX(), lBadge.getY());
		Device.run(1);
		assertTrue(lSound.isPlaying());
		assertTrue(lBadge.getRotation() > lRotation + 90);
		Device.run(3.2);
		lRotation = lBadge.getRotation();
		Device.run(0.5);
		assertEquals(lRotation, lBadge.getRotation(), 0);

		Device.back(lActivity);
		Device.run(0.3);
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(lPrize.isDisposed());
	}
}
