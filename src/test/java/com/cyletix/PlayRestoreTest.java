package com.cyletix;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.cyletix.data.BackpackLoader;
import com.cyletix.data.DataManager;
import com.cyletix.domain.Play;
import com.cyletix.utils.Utility.GameDifficulty;
import com.cyletix.utils.Utility.Level;
import com.cyletix.utils.Utility.WordCategory;

import java.io.File;
import java.nio.file.Files;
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

	private static final String[] PLAYED = { "Animals GATO PERRO", "Foods SOPA POLLO", "Human_Body MANO PIE",
			"House CAMA SOFA", "City AUTO CASA", "Fruits_Vegetables UVA LIMON" };

	@Test
	public void aNewStartRestoresThePlaysAndTheThirdWordOfACategoryLeadsToTheLevelEvaluation() throws Exception {
		// Saved by an earlier start: two words of each category, at difficulties easy and normal.
		String lXml = "<BackPack>";
		for (int i = 0; i < 12; i++) {
			String[] lPlayed = PLAYED[i / 2].split(" ");
			lXml += "<Play PlayID=\"P" + i + "\" PlayIDVersion=\"4\" PlayIDVariant=\"2\"><CreateDate>" + (1700000000 + i)
					+ "</CreateDate><Duration>9</Duration><Word>" + lPlayed[1 + i % 2] + "</Word><GameMode>OWNER</GameMode><Game>"
					+ "<GameName>Maze</GameName><GameLevel>ONE</GameLevel><WordCategory>" + lPlayed[0] + "</WordCategory>"
					+ "<GameDifficulty>" + (1 + i % 2) + "</GameDifficulty></Game><GamerId>G</GamerId></Play>";
		}
		lXml += "<Gamer><GamerId>G</GamerId><GamerCreateDate>1600000000</GamerCreateDate><GamerNickName>WISE</GamerNickName>"
				+ "<GamerGender>FEMALE</GamerGender><GamerAge>7</GamerAge><GamerColor>RED</GamerColor></Gamer></BackPack>";
		File lFile = new File(Environment.getExternalStorageDirectory(), "Android/data/com.cyletix/files/play.xml");
		lFile.getParentFile().mkdirs();
		Files.write(lFile.toPath(), lXml.getBytes());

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
		Device.playGame(lActivity, 660, 160);
		Play lNew = DataManager.getInstance().getCurrentPlay();
		assertEquals(GameDifficulty.HARD, lNew.getGame().getGameDifficulty());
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

	/** Word and game, date (s), gamer and the gamer's date (s). */
	private static String fields(Play pPlay) {
		return pPlay.getWord().getId() + pPlay.getGame() + " " + pPlay.getCreateDate().getTime() / 1000 + " "
				+ pPlay.getGamer().getID() + " " + pPlay.getGamer().getCreateDate().getTime() / 1000;
	}
}
