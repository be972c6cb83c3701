/*
 * Checks, with no scene running, the rules a start rests on: reading bad or partial XML, Utility's
 * wrapping and elapsed time, and how a Backpack opens levels, raises difficulty, fills categories
 * and awards badges. The backpack tests share helpers that read DataManager's singleton word
 * lists, so startBackpack, which loads the dictionary into those lists, comes first in each of
 * them.
 */
package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.cyletix.data.BackpackLoader;
import com.cyletix.data.DataManager;
import com.cyletix.data.DictionaryLoader;
import com.cyletix.data.XMLParser;
import com.cyletix.domain.Backpack;
import com.cyletix.domain.Badge;
import com.cyletix.domain.Game;
import com.cyletix.domain.Gamification;
import com.cyletix.domain.Play;
import com.cyletix.domain.Word;
import com.cyletix.utils.Utility;
import com.cyletix.utils.Utility.GameDifficulty;
import com.cyletix.utils.Utility.Level;
import com.cyletix.utils.Utility.WordCategory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The rules the start rests on: XML reading, text wrapping, elapsed time, backpack levels, quotas, lists and badges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RulesTest {

	@Test
	public void xmlParserLogsBadXmlReadsAMissingValueAsEmptyAndACorruptSaveStopsNothing() throws Exception {
		XMLParser lParser = new XMLParser();
		// The XML is cut off inside a tag, so no document comes back and the failure is logged
		// under the tag the next line reads.
		assertNull(lParser.getDomElement("<BackPack><Play"));
		assertFalse(ShadowLog.getLogsForTag("XMLParser.getDomElement(String)").isEmpty());

		// GameName is a child of Game, not of Play, yet the next line finds it, so getValue
		// searches below the element's direct children.
		NodeList lPlays = lParser.getDomElement("<Play PlayID=\"7\"><Game><GameName>Maze</GameName></Game></Play>").getElementsByTagName("Play");
		assertEquals("Maze", lParser.getValue((Element) lPlays.item(0), "GameName"));
		// Missing pieces read as an empty string, not null, for an absent element and an absent
		// attribute alike.
		assertEquals("", lParser.getValue((Element) lPlays.item(0), "Duration"));
		assertEquals("", lParser.getAttribute(lPlays, 0, "PlayIDVariant"));

		// A corrupt saved backpack is logged and the start goes on with nothing restored.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The same truncated XML is saved as play.xml on the storage just marked mounted;
		// loadListOfPlay must return normally, with its log entry as the only trace of the
		// failure.
		File lFile = new File(Environment.getExternalStorageDirectory(), "Android/data/com.cyletix/files/play.xml");
		lFile.getParentFile().mkdirs();
		Files.writeString(lFile.toPath(), "<BackPack><Play");
		new BackpackLoader(Robolectric.buildActivity(CyleTixActivity.class).get()).loadListOfPlay("play.xml");
		assertFalse(ShadowLog.getLogsForTag("BackpackLoader.loadListOfPlay()").isEmpty());
	}

	@Test
	public void insertNewLineCharacterBreaksAtTheFirstSpaceOnceALineHasTheCount() {
		// Count 2 traced: after "ab" the line holds 2 characters, so the next space ends it and
		// the newline goes after that space; "cd " goes the same way, and "ef", with no space
		// after it, stays as the last line. Breaks come at spaces, so the story's lines below run
		// a few characters past 30.
		assertEquals("ab \ncd \nef", Utility.insertNewLineCharacter("ab cd ef", 2));
		// The splash wraps its story at 30 characters.
		assertEquals(" Los protagonistas de este juego \nson exploradores que emprender\u00e1n \nun viaje de aventura por tierras \ndesconocidas.",
				Utility.insertNewLineCharacter(" Los protagonistas de este juego son exploradores que emprender\u00e1n un viaje de aventura por tierras desconocidas.", 30));
	}

	@Test
	public void elapsedTimeCountsAStartedSecondOnce() {
		long lStart = 1_700_000_000_000L;
		// A started second counts whole: 2500 ms gives 3, exactly 12000 ms gives 12 and no time
		// gives 0, so the milliseconds are rounded up to seconds.
		assertEquals(3, Utility.getElapsedTime(lStart, lStart + 2500));
		assertEquals(12, Utility.getElapsedTime(lStart, lStart + 12000));
		assertEquals(0, Utility.getElapsedTime(lStart, lStart));
	}

	@Test
	public void theNextLevelOpensOnlyWhenEveryCategoryIsFull() {
		Backpack lBackpack = startBackpack();
		assertQuotas(lBackpack, Level.ONE, 3, 2, 0);

		// Six categories of three words make 18 plays; setCurrentLevel(Level.TWO) must refuse
		// after each of the first 17 and succeed only after the 18th, once every category holds
		// its 3.
		int lPlaysLeft = 6 * 3;
		for (WordCategory lCategory : DataManager.getInstance().allWordCategories) {
			for (Word lWord : words(lCategory).subList(0, 3)) {
				play(lBackpack, lWord);
				lPlaysLeft--;
				assertEquals(lPlaysLeft == 0, lBackpack.setCurrentLevel(Level.TWO));
			}
		}
		// Level TWO asks for 4 words, 1 word sound and 1 phrase sound; THREE is refused while no
		// level TWO category is full, and the refusal leaves the current level at TWO.
		assertQuotas(lBackpack, Level.TWO, 4, 1, 1);
		assertFalse(lBackpack.setCurrentLevel(Level.THREE));
		assertEquals(Level.TWO, lBackpack.getCurrentLevel());
	}

	@Test
	public void eachPlayRaisesTheDifficultyAndTheFullCategoryWinsItsBadgeOnce() {
		Backpack lBackpack = startBackpack();
		List<Word> lAnimals = words(WordCategory.ANIMALS);
		// One step up per play in the category, holding at IMPOSSIBLE once it is reached.
		GameDifficulty[] lDifficulties = { GameDifficulty.EASY, GameDifficulty.NORMAL, GameDifficulty.HARD, GameDifficulty.VERYHARD, GameDifficulty.IMPOSSIBLE, GameDifficulty.IMPOSSIBLE };
		for (int i = 0; i < lDifficulties.length; i++) {
			assertEquals(lDifficulties[i], lBackpack.getNextDifficulty(Level.ONE, WordCategory.ANIMALS));
			Play lPlay = play(lBackpack, lAnimals.get(i % lAnimals.size()));
			// The category is full from the third play (i = 2) on, matching level ONE's quota of 3
			// words.
			assertEquals(i >= 2, lBackpack.isBackpackCategoryFull(Level.ONE, WordCategory.ANIMALS));
			Badge lBadge = lBackpack.hasLevelPrice(lPlay);
			// Only the play that fills the category earns its badge; the plays after it earn none.
			assertEquals(i == 2 ? "ONEANIMALSLEVEL" : null, lBadge == null ? null : lBadge.getName());
		}
	}

	@Test
	public void thePlaysOfEveryCategoryAreListedAndTheBadgeTypeListsFollowSetAndClear() {
		Backpack lBackpack = startBackpack();
		// An empty backpack answers null from both finders, not an empty list.
		assertNull(lBackpack.findListPlaysPlayedAllLevelsAllCategories());
		assertNull(lBackpack.findListWordsPlayedAllLevelsAllCategories());
		Play lAnimal = play(lBackpack, words(WordCategory.ANIMALS).get(0));
		Play lFood = play(lBackpack, words(WordCategory.FOODS).get(0));
		assertEquals(2, lBackpack.findListPlaysPlayedAllLevelsAllCategories().size());
		assertTrue(lBackpack.findListWordsPlayedAllLevelsAllCategories().containsAll(List.of(lAnimal.getWord(), lFood.getWord())));

		Gamification lBadges = new Gamification();
		Badge lCalendar = lBadges.getCalendarBadges().get(0);
		Badge lCount = lBadges.getCountBadges().get(0);
		// Gamification behaves as a list: set puts the removed count badge into the calendar
		// badge's slot, replacing that badge, and after clear the level badges are empty too.
		lBadges.remove(lCount);
		lBadges.set(lBadges.indexOf(lCalendar), lCount);
		assertFalse(lBadges.contains(lCalendar));
		assertTrue(lBadges.contains(lCount));
		lBadges.clear();
		assertFalse(lBadges.contains(lCount));
		assertTrue(lBadges.getLevelBadges().isEmpty());
	}

	/** A new player's backpack over the dictionary, loaded as the game's start loads it. */
	private static Backpack startBackpack() {
		new DictionaryLoader(Robolectric.buildActivity(CyleTixActivity.class).get()).loadDictionaryResources();
		Backpack lBackpack = new Backpack();
		assertTrue(lBackpack.startBackpack());
		return lBackpack;
	}

	/** A word played as DataManager.saveCurrentPlay files it: at the backpack's next difficulty. */
	private static Play play(Backpack pBackpack, Word pWord) {
		// The difficulty is read before the insert, since each insert moves the next difficulty
		// one step up.
		GameDifficulty lDifficulty = pBackpack.getNextDifficulty(pWord.getLevel(), pWord.getCategory());
		Play lPlay = new Play(pWord, Utility.GameMode.OWNER, new Game("Maze", pWord.getLevel(), pWord.getCategory(), lDifficulty), null);
		pBackpack.insertPlay(pWord.getLevel(), pWord.getCategory(), lDifficulty, lPlay);
		return lPlay;
	}

	private static List<Word> words(WordCategory pCategory) {
		List<Word> lWords = new ArrayList<Word>();
		for (Word lWord : DataManager.getInstance().allWords) {
			if (lWord.getCategory() == pCategory) {
				lWords.add(lWord);
			}
		}
		return lWords;
	}

	private static void assertQuotas(Backpack pBackpack, Level pLevel, int pWords, int pWordSounds, int pPhraseSounds) {
		assertEquals(pLevel, pBackpack.getCurrentLevel());
		assertEquals(pWords, pBackpack.getQuantityOfWords());
		assertEquals(pWordSounds, pBackpack.getQuantityOfWordSound());
		assertEquals(pPhraseSounds, pBackpack.getQuantityOfPhraseSound());
	}
}
