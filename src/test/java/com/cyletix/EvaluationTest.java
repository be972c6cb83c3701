package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Badge;
import com.cyletix.domain.History;
import com.cyletix.domain.Word;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7 from the teacher item: the rule that tells a right word from a wrong one, a new round, the prize. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EvaluationTest {

	@Test
	public void wrongWordGivesANewRoundAndThreeRightWordsThePrize() {
		CyleTixActivity lActivity = teacherItem();
		History lHistory = DataManager.getInstance().getHistory();
		Scene lRound = lActivity.getEngine().getScene();
		List<Word> lWords = DataManager.getInstance().getWordsForEvaluationScene();
		IEntity lFirst = text(lRound, 0), lWrong = picture(lRound, 1);

		// The first word on the second one's picture but short of its centre: not counted.
		dragWord(lActivity, lFirst, lWrong, 25);
		assertTrue(lHistory.getEvaluationPlayedOk().isEmpty() && lHistory.getEvaluationPlayedError().isEmpty());
		// Its centre onto the picture's centre: counted wrong, once; it stays where it was counted.
		Device.slide(lActivity, lFirst.getX(), lFirst.getY(), lWrong.getX(), lWrong.getY());
		float lX = lFirst.getX(), lY = lFirst.getY();
		Device.slide(lActivity, lX, lY, lX, lY + 60);
		assertTrue(lX == lFirst.getX() && lY == lFirst.getY());
		dragWord(lActivity, text(lRound, 2), picture(lRound, 2), 0);
		dragWord(lActivity, text(lRound, 1), picture(lRound, 1), 0);
		assertNotNull(Device.find(lRound, "INTENTA DE NUEVO"));
		assertEquals(Arrays.asList(lWords.get(2), lWords.get(1)), lHistory.getEvaluationPlayedOk());
		assertEquals(Arrays.asList(lWords.get(0)), lHistory.getEvaluationPlayedError());
		Device.run(0.8);
		assertSame(lRound, lActivity.getEngine().getScene());
		Device.run(0.4);
		assertTrue(lActivity.getEngine().getScene() instanceof EvalutaionScene);
		assertNotSame(lRound, lActivity.getEngine().getScene());

		// The new round, all three right: "¡ MUY BIEN !", and 2 s later the prize, the badge of their category won.
		lRound = lActivity.getEngine().getScene();
		List<Badge> lBadges = DataManager.getInstance().getBackpack().getBackpackBadges();
		int lBadgeCount = lBadges.size();
		threeRight(lActivity);
		assertNotNull(Device.find(lRound, "¡ MUY BIEN !"));
		assertEquals(5, lHistory.getEvaluationPlayedOk().size());
		Device.run(1.9);
		assertSame(lRound, lActivity.getEngine().getScene());
		Device.run(0.4);
		assertTrue(lActivity.getEngine().getScene() instanceof PrizeScene);
		assertEquals(lBadgeCount + 1, lBadges.size());
		assertEquals(DataManager.getInstance().getWordsForEvaluationScene().get(0).getCategory(), lBadges.get(lBadgeCount).getCategory());
	}

	/** From the start: the splash's logo touched (the menu), then the menu's teacher item. */
	static CyleTixActivity menu() {
		CyleTixActivity lActivity = Device.start();
		Device.run(0.5);
		Device.tap(lActivity, 256, 250);
		Device.run(0.5);
		return lActivity;
	}

	static CyleTixActivity teacherItem() {
		CyleTixActivity lActivity = menu();
		Device.sleep(1100);
		Device.tap(lActivity, 116, 250);
		Device.run(0.5);
		assertTrue(lActivity.getEngine().getScene() instanceof EvalutaionScene);
		return lActivity;
	}

	/** Each word onto its picture: 1st, 3rd, 2nd (the game holds the 1st on the 3rd, the 3rd on the 2nd). */
	static void threeRight(CyleTixActivity pActivity) {
		Scene lScene = pActivity.getEngine().getScene();
		for (int i : new int[] { 0, 2, 1 }) {
			dragWord(pActivity, text(lScene, i), picture(lScene, i), 0);
		}
	}

	/** A word dragged to pShort px short of the picture's centre, by a row and column clear of other words and pictures. */
	static void dragWord(CyleTixActivity pActivity, IEntity pText, IEntity pPicture, float pShort) {
		float lRow = pText.getY() - 15;
		float lY = pPicture.getY() + (lRow > pPicture.getY() ? pShort : -pShort);
		Device.slide(pActivity, pText.getX(), pText.getY(), 300, lRow, pPicture.getX(), lRow, pPicture.getX(), lY);
	}

	static IEntity text(Scene pScene, int pWord) {
		return Device.find(pScene, DataManager.getInstance().getWordsForEvaluationScene().get(pWord).getName().toUpperCase());
	}

	static IEntity picture(Scene pScene, int pWord) {
		ResourcesManager lResources = ResourcesManager.getInstance();
		return Device.find(pScene, pWord == 0 ? lResources.evaluationWordRegion_1 : pWord == 1 ? lResources.evaluationWordRegion_2 : lResources.evaluationWordRegion_3);
	}
}
