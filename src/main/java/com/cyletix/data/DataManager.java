/*
 * A single shared instance holds the session state: dictionary data, the current gamer, play,
 * history and the backpack of past plays. prepareManager must run first, because it sets the
 * activity, creates and starts the backpack, reloads saved plays into it through BackpackLoader
 * and fixes the history file stamp. startHistory builds the gamer from Preferences and starts the
 * history clock, and setPlayName starts the play clock. saveCurrentPlay and saveHistory turn those
 * clocks into durations and write XML to external storage. Word lookups through getWord need
 * loadDictionary to have filled allWords first.
 */
package com.cyletix.data;

import android.util.Log;

import com.cyletix.domain.Backpack;
import com.cyletix.domain.Badge;
import com.cyletix.domain.Game;
import com.cyletix.domain.Gamer;
import com.cyletix.domain.History;
import com.cyletix.domain.Play;
import com.cyletix.domain.Tree;
import com.cyletix.domain.TreeNode;
import com.cyletix.domain.Word;
import com.cyletix.utils.Color;
import com.cyletix.utils.Utility;
import com.cyletix.utils.Utility.ColorName;
import com.cyletix.utils.Utility.GameDifficulty;
import com.cyletix.utils.Utility.GameMode;
import com.cyletix.utils.Utility.Gender;
import com.cyletix.utils.Utility.Level;
import com.cyletix.utils.Utility.NickName;
import com.cyletix.utils.Utility.WordCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.andengine.ui.activity.BaseGameActivity;

public class DataManager {
    /**
     * Created eagerly when the class loads; every caller shares this one object and its fields.
     */
    private final static DataManager INSTANCE = new DataManager();

    private BaseGameActivity _Activity;
    private Tree<Level, WordCategory, Color, Word> _AllData;
    private TreeNode<Level, WordCategory, Color, Word> _Root;
    private Play _CurrentPlay;
    private GameMode _GameMode = GameMode.OWNER;
    private History _History;
    private Backpack _Backpack;
    private Gamer _Gamer;
    private String _PlayName;
    private DictionaryLoader _DictionaryLoader;
    /**
     * Boxed Boolean that getWordsForEvaluationScene unboxes, so it must be set before that first
     * call or the unboxing throws.
     */
    private Boolean _isALevelEvaluation;
    /**
     * _StartHistoryTime is set by startHistory or setStartTime and read by saveHistory;
     * _StartPlayTime is set by setPlayName and read by saveCurrentPlay.
     */
    private long _StartHistoryTime, _StartPlayTime;

    private String _StartNowDatePlay;

    private WordCategory _CategoryEvaluation;
    public List<Word> allWords;
    public List<Level> allLevels;
    public List<WordCategory> allWordCategories;

    /**
     * Cached list that getWordsForEvaluationScene fills once; only loadWordForEvaluation and
     * getWordsForEvaluationSceneAllWords replace it.
     */
    private List<Word> _WordsForEvaluationScene;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public static void prepareManager(BaseGameActivity pActivity) {
        getInstance()._Activity = pActivity;
        // The backpack must exist and be started before loadPlaysFromXml, because BackpackLoader
        // inserts the loaded plays into getBackpack().
        getInstance()._Backpack = new Backpack();
        getInstance()._Backpack.startBackpack();
        getInstance().loadPlaysFromXml();
        getInstance()._GameMode = GameMode.OWNER;
        // This stamp is taken once per prepareManager. The History_ file name derives from it, so
        // every history save in one session uses the same name.
        getInstance()._StartNowDatePlay = Utility.nowDate();
    }

    public TreeNode<Level, WordCategory, Color, Word> getRoot() {
        return _Root;
    }

    public void setRoot(TreeNode<Level, WordCategory, Color, Word> pRoot) {
        _Root = pRoot;
    }

    public Tree<Level, WordCategory, Color, Word> getAllData() {
        return _AllData;
    }

    public void setAllData(Tree<Level, WordCategory, Color, Word> pAllData) {
        _AllData = pAllData;
    }

    public Play getCurrentPlay() {
        return _CurrentPlay;
    }

    public GameMode getGameMode() {
        return _GameMode;
    }

    public void setGameMode(GameMode pGameMode) {
        _GameMode = pGameMode;
    }

    public Gamer getGamer() {
        return _Gamer;
    }

    public void setGamer(Gamer pGamer) {
        _Gamer = pGamer;
    }

    public void setCurrentPlay(Play pPlay) {
        _CurrentPlay = pPlay;
    }

    public Word getCurrentWord() {
        return _Backpack.getCurrentWord();
    }

    public History getHistory() {
        return _History;
    }

    public void setHistory(History pHistory) {
        _History = pHistory;
    }

    public long getStartTime() {
        return _StartHistoryTime;
    }

    public void setStartTime(long pStartTime) {
        _StartHistoryTime = pStartTime;
    }

    public String getPlayName() {
        return _PlayName;
    }

    public void setPlayName(String pPlayName) {
        _PlayName = pPlayName;
        // A game names its play when it starts, so the play's duration counts from here.
        _StartPlayTime = System.currentTimeMillis();
    }

    public Backpack getBackpack() {
        return _Backpack;
    }

    public void setBackpack(Backpack pBackpack) {
        _Backpack = pBackpack;
    }

    // crea la lista di parole da utilizzare nella scena di valutazione
    public List<Word> getWordsForEvaluationScene() {
        // The level flag picks the source only while the cache is empty. Once the list is set,
        // later calls return it even if the flag has changed.
        if (_WordsForEvaluationScene == null) {
            if (_isALevelEvaluation)
                loadWordForEvaluation();
            else {
                getWordsForEvaluationSceneAllWords();
            }
        }
        // Recomputed on every call from the first word, so an empty list throws
        // IndexOutOfBoundsException here.
        _CategoryEvaluation = _WordsForEvaluationScene.get(0).getCategory();
        return _WordsForEvaluationScene;
    }

    // per la valutazione con tutte le parole
    public List<Word> getWordsForEvaluationSceneAllWords() {
        _WordsForEvaluationScene = DataManager.getInstance().getBackpack().getWordsForEvaluationAllWords();
        return _WordsForEvaluationScene;
    }

    public WordCategory getCategoryEvaluation() {
        return _CategoryEvaluation;
    }

    public void setCategoryEvaluation(WordCategory pCategoryEvaluation) {
        _CategoryEvaluation = pCategoryEvaluation;
    }

    public void loadWordForEvaluation() {
        _WordsForEvaluationScene = DataManager.getInstance().getBackpack().getWordsForEvaluation();
    }

    public Boolean getIsALevelEvaluation() {
        return _isALevelEvaluation;
    }

    public void setIsALevelEvaluation(Boolean pIsALevelEvaluation) {
        _isALevelEvaluation = pIsALevelEvaluation;
    }

    public String getStartNowDatePlay() {
        return _StartNowDatePlay;
    }

    public void setStartNowDatePlay(String pStartNowDatePlay) {
        _StartNowDatePlay = pStartNowDatePlay;
    }

    /**
     * True when the backpack reports a level badge for the current play; _CurrentPlay is set by
     * saveCurrentPlay or setCurrentPlay.
     */
    public boolean winLevelPrice() {
        Badge lBadgeLevel = _Backpack.hasLevelPrice(_CurrentPlay);

        return lBadgeLevel != null;
    }

    /**
     * Asks the backpack for four badge kinds and keeps the non-null ones, in the order level,
     * calendar, surprise, count. The list is empty when none is earned.
     */
    public List<Badge> winPrice() {
        List<Badge> lBadgesEarned = new ArrayList<Badge>();

        Badge lBadgeLevel = _Backpack.hasLevelPrice(_CurrentPlay);
        Badge lBadgeCalendar = _Backpack.hasCalendarPrice(_CurrentPlay);
        Badge lBadgeSurprise = _Backpack.hasSurprisePrice(_CurrentPlay);
        Badge lBadgeCount = _Backpack.hasCountPrice(_CurrentPlay);

        if (lBadgeLevel != null)
            lBadgesEarned.add(lBadgeLevel);
        if (lBadgeCalendar != null)
            lBadgesEarned.add(lBadgeCalendar);
        if (lBadgeSurprise != null)
            lBadgesEarned.add(lBadgeSurprise);
        if (lBadgeCount != null)
            lBadgesEarned.add(lBadgeCount);

        return lBadgesEarned;
    }

    /**
     * Matches ids without regard to case and returns the first match, or null when none matches.
     * allWords must already be set by loadDictionary, or the iterator call throws.
     */
    public Word getWord(String pWordId) {
        Word lResult = null;
        Word lWord;
        Iterator<Word> iterator = this.allWords.iterator();

        while (iterator.hasNext()) {
            lWord = iterator.next();
            if (lWord.getId().equalsIgnoreCase(pWordId)) {
                return lWord;
            }
        }

        return lResult;
    }

    /**
     * Each call builds a new DictionaryLoader and replaces all dictionary fields with its results.
     */
    public void loadDictionary() {
        _DictionaryLoader = new DictionaryLoader(_Activity);
        allLevels = _DictionaryLoader.getAllLevels();
        allWordCategories = _DictionaryLoader.getAllWordCategories();
        allWords = _DictionaryLoader.getAllWords();
        _Root = _DictionaryLoader.getRoot();
        _AllData = _DictionaryLoader.getAllData();
    }

    /**
     * The loader's plays reach this class only through the backpack; the loader and its own lists
     * are dropped afterwards.
     */
    private void loadPlaysFromXml() {
        BackpackLoader lBackpackLoader = new BackpackLoader(_Activity);
        lBackpackLoader.loadListOfPlay("play.xml");
    }

    /**
     * Builds a game for the current word, stamps the play's duration, adds the play to the
     * backpack, then writes the whole backpack as XML. If any step throws, the error is logged,
     * and a play already inserted stays in memory even though the file was not written.
     */
    public void saveCurrentPlay() {
        try {
            Level lLevel = _Backpack.getCurrentLevel();
            WordCategory lCategory = _Backpack.getCurrentWord().getCategory();
            // Difficulty is looked up before this play is inserted, so it reflects only the plays
            // stored so far for this level and category.
            GameDifficulty lDifficulty = _Backpack.getNextDifficulty(lLevel, lCategory);
            // For a play named "Memory", the name is "Memory-" followed by the level, category and
            // difficulty texts, joined by dashes.
            String lGameName = _PlayName + "-" + lLevel.toString() + "-" + lCategory.toString() + "-" + lDifficulty.toString();
            Game lGame = new Game(lGameName, lLevel, lCategory, lDifficulty);
            _CurrentPlay = new Play(_Backpack.getCurrentWord(), _GameMode, lGame, _Gamer);

            long lNow = System.currentTimeMillis();
            // Counts from the moment setPlayName was last called; if it was never called, the
            // start time is 0.
            int lPlayDurtation = Utility.getElapsedTime(_StartPlayTime, lNow);
            _CurrentPlay.setDurationInSeconds(lPlayDurtation);

            _Backpack.insertPlay(lLevel, lCategory, lDifficulty, _CurrentPlay);

            PlayXMLGenerator lPlayXMLGenerator = new PlayXMLGenerator();
            // Serialises every play in the backpack, not just this one, so the saved file always
            // holds the full set.
            String xmlPlay = lPlayXMLGenerator.writeUsingDOM(_Backpack);

            // Always play.xml, replaced on each save, in the folder BackpackLoader.loadListOfPlay
            // reads at the next start.
            XMLRecorder.saveFileInExternalStorage(xmlPlay, _Activity, "Android/data/com.cyletix/files", "play", false);
        }
        catch (Exception e) {
            Log.e("DataManager.saveCurrentPlay()", e.getMessage(), e);
        }
    }

    /**
     * Stamps the history with the time since startHistory and writes it to the Cyletix folder.
     * _History must exist, which startHistory ensures; otherwise the exception is only logged.
     */
    public void saveHistory() {
        try {
            HistoryXMLGenerator lHistoryXMLGenerator = new HistoryXMLGenerator();

            Log.d("Cyletix", "Pass by saveHistory start");

            long lNow = System.currentTimeMillis();
            int seconds = Utility.getElapsedTime(_StartHistoryTime, lNow);
            _History.setDurationInSeconds(seconds);

            String lXML = lHistoryXMLGenerator.writeUsingDOM(_History);

            String lNowDate = DataManager.getInstance().getStartNowDatePlay();
            // Uses the stamp from prepareManager, so for example a stamp S gives the file name
            // History_S for every save in that session.
            String lFileName = "History_" + lNowDate;

            XMLRecorder.saveFileInExternalStorage(lXML, _Activity, "Cyletix", lFileName, false);
            Log.d("Cyletix", "Pass by saveHistory end");
        }
        catch (Exception e) {
            Log.e("DataManager.saveHistory()", e.getMessage(), e);
        }
    }

    public void startHistory() {
        // init reports whether a stored profile exists. If so, the gamer is rebuilt with its saved
        // id parts and dates, so later plays keep the same identity.
        Boolean thereIsPreferences = Preferences.getInstance().init(_Activity);
        if (thereIsPreferences) {
            NickName lNickname = Preferences.getInstance().getNickName();
            Gender lGender = Preferences.getInstance().getGender();
            int lAge = Preferences.getInstance().getAge();
            Color lColor = Preferences.getInstance().getColor();

            String lId = Preferences.getInstance().getId();
            int lIdVariant = Preferences.getInstance().getIdVariant();
            int lIdVersion = Preferences.getInstance().getIdVersion();
            Date lCreateDate = Preferences.getInstance().getCreateDate();
            String lCreateDay = Preferences.getInstance().getCreateDay();
            String lCreateTime = Preferences.getInstance().getCreateTime();

            _Gamer = new Gamer(lId, lIdVersion, lIdVariant, lNickname, lGender, lAge, lColor.getName(), lCreateDate, lCreateDay, lCreateTime);
        }
        else {
            // With no stored profile, a default gamer is created and its id parts and creation
            // date, day and time are written to Preferences. Nickname, gender, age and color are
            // not stored in this branch.
            _Gamer = new Gamer(NickName.ADVENTURER, Gender.MALE, 8, ColorName.BLUE);
            Preferences.getInstance().setId(_Gamer.getID());
            Preferences.getInstance().setIdVariant(_Gamer.getIDVariant());
            Preferences.getInstance().setIdVersion(_Gamer.getIDVersion());
            Preferences.getInstance().setCreateDate(_Gamer.getCreateDate());
            Preferences.getInstance().setCreateDay(_Gamer.getCreateDay());
            Preferences.getInstance().setCreateTime(_Gamer.getCreateTime());
        }

        // Starts the history clock here, so the duration saveHistory records counts from the
        // latest startHistory call.
        _StartHistoryTime = System.currentTimeMillis();
        _History = new History(_Gamer);
    }
}
