package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyletix.data.BackpackLoader;
import com.cyletix.data.DataManager;
import com.cyletix.domain.Play;
import com.cyletix.utils.Utility.GameDifficulty;
import com.cyletix.utils.Utility.Level;
import com.cyletix.utils.Utility.WordCategory;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14: the plays saved on external storage come back at the next start; the play file's round trip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayRestoreTest {

	@Test
	public void aNewStartRestoresThePlaysAndTheThirdWordOfACategoryLeadsToTheLevelEvaluation() throws Exception {
		// Saved by an earlier start: two words of each category, at difficulties easy and normal; play Pi
		// dated 1700000000 + i s, its gamer 1600000000 s.
		Device.savedBackpack("Animals GATO 1", "Animals PERRO 2", "Foods SOPA 1", "Foods POLLO 2", "Human_Body MANO 1",
				"Human_Body PIE 2", "House CAMA 1", "House SOFA 2", "City AUTO 1", "City CASA 2", "Fruits_Vegetables UVA 1",
				"Fruits_Vegetables LIMON 2");

		CyleTixActivity lActivity = Device.start();
		List<Play> lPlays = DataManager.getInstance().getBackpack().getBackpackPlays();
		assertEquals(12, lPlays.size());
		for (Play lPlay : lPlays) {
			assertEquals(1700000000 + Integer.parseInt(lPlay.getID().substring(1)), lPlay.getCreateDate().getTime() / 1000);
			assertEquals(1600000000, lPlay.getGamer().getCreateDate().getTime() / 1000);
		}
		for (WordCategory lCategory : DataManager.getInstance().allWordCategories) {
			assertEquals(GameDifficulty.HARD, DataManager.getInstance().getBackpack().getNextDifficulty(Level.ONE, lCategory));
		}
		Device.run(36);
		int[] lPins = new int[6]; // per tile: one colour per category
		Scene lMenu = lActivity.getEngine().getScene();
		for (int i = 0; i < lMenu.getChildCount(); i++) {
			IEntity lChild = lMenu.getChildByIndex(i);
			if (lChild instanceof TiledSprite && ((TiledSprite) lChild).getTextureRegion() == ResourcesManager.getInstance().pins_region) {
				lPins[((TiledSprite) lChild).getCurrentTileIndex()]++;
			}
		}
		assertEquals("[2, 2, 2, 2, 2, 2]", Arrays.toString(lPins));

		// The next word is the third of its category: played at difficulty hard, then the level evaluation.
		long lBefore = System.currentTimeMillis();
		Device.playGame(lActivity, 660, 160);
		Play lNew = DataManager.getInstance().getCurrentPlay();
		assertEquals(GameDifficulty.HARD, lNew.getGame().getGameDifficulty());
		// The play lasts from the game's start to the words scene, in seconds of real time.
		assertTrue(lNew.getDurationInSeconds() >= 1);
		assertTrue(lNew.getDurationInSeconds() <= (System.currentTimeMillis() - lBefore) / 1000 + 1);
		assertEquals(13, lPlays.size());
		Device.run(12.1);
		Device.tap(lActivity, 700, 30);
		Device.run(0.2);
		assertEquals(SceneManager.SceneType.SCENE_EVALUATION, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(lNew.getWord().getCategory(), DataManager.getInstance().getCategoryEvaluation());

		// Round trip: the file the words scene wrote, read back, holds the backpack's plays, gamers and dates.
		List<Play> lRead = new BackpackLoader(lActivity).getAllPlays();
		assertEquals(13, lRead.size());
		for (Play lPlay : lRead) {
			assertEquals(fields(lPlays.get(lPlays.indexOf(lPlay))), fields(lPlay));
		}
	}

	/** Word and game, date (s), duration (s), gamer and the gamer's date (s). */
	private static String fields(Play pPlay) {
		return pPlay.getWord().getId() + pPlay.getGame() + " " + pPlay.getCreateDate().getTime() / 1000 + " " + pPlay.getDurationInSeconds() + " "
				+ pPlay.getGamer().getID() + " " + pPlay.getGamer().getCreateDate().getTime() / 1000;
	}
}
