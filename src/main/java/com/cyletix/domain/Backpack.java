/*
 * Keeps one player's history of plays and uses it to choose words, build evaluation sets, set
 * difficulty and award badges. Each play is stored in a four-level tree (level, category,
 * difficulty, play) and, through insertPlay, copied into flat lists of levels, categories, plays,
 * words and gamers that hold each item once. Word choice reads the full word catalogue from the
 * DataManager tree and compares it with the played words in this tree, so categories and words
 * with fewer plays are more likely to be picked. setCurrentLevel, or startBackpack which calls it,
 * must run before getWordsForEvaluation, because the per-level quantities stay at zero until a
 * level is accepted. Most public methods catch any exception, log it with Log.e and return false,
 * null or an empty list instead of throwing.
 */
package com.cyletix.domain;

import android.util.Log;

import com.cyletix.data.DataManager;
import com.cyletix.utils.Color;
import com.cyletix.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Not thread-safe: every method reads and writes the tree, the lists and the current level without
 * synchronisation, so one instance should be used from a single thread.
 */
public class Backpack {
    /**
     * Levels seen in inserted plays, in first-insertion order; contains() keeps each level once,
     * so this relies on equals.
     */
    private List<Utility.Level> _BackpackLevels = null;
    private List<Utility.WordCategory> _BackpackCategories = null;
    /**
     * Words of inserted plays, each stored once; the per-category queries below read the tree, not
     * this list.
     */
    private List<Word> _BackpackWords = null;
    /**
     * Plays in insertion order; hasCalendarPrice walks this order and hasCountPrice uses its size.
     */
    private List<Play> _BackpackPlays = null;
    private List<Gamer> _BackpackGamers = null;
    /**
     * Badges already won; the last entry is treated as the most recent badge by
     * aCategoryFromListForEvaluation.
     */
    private List<Badge> _BackpackBadges = null;
    //Empty root node of the tree of plays: level, category, difficulty and play are all null.
    private final TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> _RootNode = new TreeNode(null, null, null, null);
    /**
     * The only store of plays that the query methods read; _RootNode is its root and is never
     * replaced.
     */
    private final Tree<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> _Tree = new Tree(_RootNode);
    /**
     * ZERO after construction; setCurrentLevel changes it only when the level is allowed, while
     * getNextWord sets it directly.
     */
    private Utility.Level _CurrentLevel;
    /**
     * Word last returned by getNextWord; null until a word has been picked.
     */
    private Word _CurrentWord;
    /**
     * The three quantities below are recomputed together only when setCurrentLevel succeeds, and
     * are 0 before that.
     */
    private int _QuantityOfWords;
    private int _QuantityOfWordSound;
    private int _QuantityOfPhraseSound;
    /**
     * Source of the surprise, level, calendar and count badge definitions used by the has...Price
     * methods.
     */
    private Gamification _BackpackGamification;

    public Utility.Level getCurrentLevel() {
        return _CurrentLevel;
    }

    public Word getCurrentWord() {
        return _CurrentWord;
    }

    public int getQuantityOfWords() {
        return _QuantityOfWords;
    }

    public int getQuantityOfWordSound() {
        return _QuantityOfWordSound;
    }

    public int getQuantityOfPhraseSound() {
        return _QuantityOfPhraseSound;
    }

    /**
     * Returns the categories in the word catalogue for the current level, not only the categories
     * that have plays.
     */
    public List<Utility.WordCategory> getCurrentCategories(){
        return findListCurrentCategories();
    }

    /**
     * Accepts a level only if the player has reached it. With no plays the level is forced to ONE
     * whatever is passed. Otherwise the limit is the last played level, plus one when every
     * catalogue category of that level is full. For example, with level 2 as the last played level
     * and all of its categories full, levels up to 3 are accepted; asking for 4 returns false and
     * leaves the current level unchanged.
     */
    public boolean setCurrentLevel(Utility.Level pCurrentLevel){
        boolean lResult = false;
        try {
            final Utility.Level lLevel = findMaxLevel();
            if (lLevel == null) {
                this._CurrentLevel = Utility.Level.ONE;
                lResult = true;
            }else{
                int lMaxLevel = lLevel.level();
                // A full level unlocks exactly one more level; a level that is not yet full
                // unlocks nothing beyond itself.
                if (levelIsFullOfWords(lLevel)) {
                    lMaxLevel++;
                }
                if (pCurrentLevel.level() <= lMaxLevel) {
                    this._CurrentLevel = pCurrentLevel;
                    lResult = true;
                }
            }

            // The quantities depend on _CurrentLevel, so they must be refreshed only after it has
            // changed, and only when it did.
            if (lResult) {
                setQuantityOfWords();
                setQuantityOfWordSound();
                setQuantityOfPhraseSound();
            }
        }catch (Exception e) {
            Log.e("Backpack.setCurrentLevel(Level)", e.getMessage());
        }
        return lResult;
    }

    public List<Utility.Level> getBackpackLevels() {
        return _BackpackLevels;
    }

    public List<Utility.WordCategory> getBackpackCategories() {
        return _BackpackCategories;
    }

    public List<Word> getBackpackWords() {
        return _BackpackWords;
    }

    public List<Play> getBackpackPlays() {
        return _BackpackPlays;
    }

    public List<Gamer> getBackpackGamers() { return _BackpackGamers; }

    public List<Badge> getBackpackBadges() { return _BackpackBadges; }

    /**
     * Replaces the null field initialisers with empty lists, so the getters never return null
     * after construction.
     */
    public Backpack(){
        _BackpackLevels = new ArrayList<Utility.Level>();
        _BackpackCategories = new ArrayList<Utility.WordCategory>();
        _BackpackPlays = new ArrayList<Play>();
        _BackpackWords = new ArrayList<Word>();
        _BackpackGamers = new ArrayList<Gamer>();
        _BackpackBadges = new ArrayList<Badge>();
        _CurrentLevel = Utility.Level.ZERO;
        _CurrentWord = null;
        _BackpackGamification = new Gamification();
    }

    /**
     * Resumes at the last level that has plays. An empty history, or a ZERO level, starts at ONE.
     * That level is always within the limit setCurrentLevel checks, so the quantities get set too.
     */
    public boolean startBackpack(){
        boolean lResult = false;
        try {
            Utility.Level lLevel = getMaximumLevel();
            if (lLevel == null || lLevel.equals(Utility.Level.ZERO)) {
                lLevel = Utility.Level.ONE;
            }
            lResult = setCurrentLevel(lLevel);

        }catch (Exception e) {
            Log.e("Backpack.startBackpack", e.getMessage());
        }
        return lResult;
    }

    /**
     * Wraps levelIsFullOfWords so that callers get false instead of an exception when a catalogue
     * lookup fails.
     */
    public boolean isBackpackLevelFull(Utility.Level pLevel){
        boolean lResult = false;
        try {
            lResult =levelIsFullOfWords(pLevel);
        }catch (Exception e) {
            Log.e("Backpack.isBackpackLevelFull(Level)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Wraps categoryIsFullOfWords in the same way, mapping any failure to false.
     */
    public boolean isBackpackCategoryFull(Utility.Level pLevel, Utility.WordCategory pCategory){
        boolean lResult = false;
        try {
            lResult = categoryIsFullOfWords(pLevel, pCategory);
        }catch (Exception e) {
            Log.e("Backpack.isBackpackLevelFull(Level)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Number of played words a category needs to count as full at a level, also used as the
     * evaluation size: 3 at level 1, 5 at levels 3 and 4, and 4 at every other level.
     */
    private int getQuantityOfWords(Utility.Level pLevel) {
        int lQuantity = 4;
        switch (pLevel.level()){
            case 1:
                lQuantity = 3;
                break;
            case 2:
                break;
            case 3:
                lQuantity = 5;
                break;
            case 4:
                lQuantity = 5;
                break;
            case 5:
                break;
            default:
                break;
        }
        return lQuantity;
    }

    private void setQuantityOfWords() {
        this._QuantityOfWords = getQuantityOfWords(this._CurrentLevel);
    }

    /**
     * Number of word sounds for a level: 2 at level 1, 0 at level 4, 1 otherwise.
     */
    private int getQuantityOfWordSound(Utility.Level pLevel) {
        int lQuantity = 1;
        switch (pLevel.level()){
            case 1:
                lQuantity = 2;
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                lQuantity = 0;
                break;
            case 5:
                break;
            default:
                break;
        }
        return lQuantity;
    }

    private void setQuantityOfWordSound() {
        this._QuantityOfWordSound = getQuantityOfWordSound(this._CurrentLevel);
    }

    /**
     * Number of phrase sounds for a level: 0 at level 1, 1 otherwise.
     */
    private int getQuantityOfPhraseSound(Utility.Level pLevel) {
        int lQuantity = 1;
        switch (pLevel.level()){
            case 1:
                lQuantity = 0;
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                break;
        }
        return lQuantity;
    }

    private void setQuantityOfPhraseSound() {
        this._QuantityOfPhraseSound = getQuantityOfPhraseSound(this._CurrentLevel);
    }

    /**
     * Exact path lookup in the play tree; any failure inside the tree is reported as false.
     */
    public boolean contains(Utility.Level pLevel, Utility.WordCategory pCategory, Utility.GameDifficulty pDifficulty, Play pPlay) {
        boolean lResult = false;
        try {
            lResult = _Tree.contains(pLevel, pCategory, pDifficulty, pPlay);
        }catch (Exception e) {
            Log.e("Backpack.contains(L, C, D, P)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Looks through every played category of every played level and stops at the first category
     * whose played words include pWord, using the labelled break to leave both loops. The result
     * is false when nothing has been played.
     */
    public boolean contains(Word pWord){
        boolean lResult = false;
        try {
            List<Utility.Level> lLevels = findListAllLevelsPlayed();
            l1: for (Utility.Level lLevel : lLevels) {
                List<Utility.WordCategory> lCategories = findListCategoriesPlayed(lLevel);
                for (Utility.WordCategory lCategory : lCategories) {
                    if (contains(lLevel, lCategory, pWord)) {
                        lResult = true;
                        break l1;
                    }
                }
            }
        }catch (Exception e) {
            Log.e("Backpack.contains(Word)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Compares with Word.equals against each played word of one category. There is no try here, so
     * the category needs at least one play: otherwise the played list is null and the loop throws.
     */
    public boolean contains(Utility.Level pLevel, Utility.WordCategory pCategory, Word pWord){
        boolean lResult = false;
        List<Word> lWords = findListWordsPlayed(pLevel, pCategory);
        for (Word lWord : lWords) {
            if (lWord.equals(pWord)) {
                lResult = true;
                break;
            }
        }
        return lResult;
    }

    /**
     * The lists are updated only when the tree accepted the play, which keeps them in step with
     * the tree. Because the add helpers skip items already present, a second play of the same word
     * or by the same gamer adds nothing to those lists.
     */
    public boolean insertPlay(Utility.Level pLevel, Utility.WordCategory pCategory, Utility.GameDifficulty pDifficulty, Play pPlay) {
        boolean lResult = _Tree.insert(pLevel, pCategory, pDifficulty, pPlay);
        if (lResult){
            addLevelToList(pLevel);
            addCategoryToList(pCategory);
            addPlayToList(pPlay);
            addWordToList(pPlay.getWord());
            addGamerToList(pPlay.getGamer());
        }
        return lResult;
    }

    /**
     * The private helpers from here to findTreeNode only pass their arguments on to the same-named
     * methods of _Tree.
     */
    private TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> findLevelTreeNode(Utility.Level pLevel) {
        return _Tree.findLevelTreeNode(pLevel);
    }

    private TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> findCategoryTreeNode(Utility.Level pLevel, Utility.WordCategory pCategory) {
        return _Tree.findCategoryTreeNode(pLevel, pCategory);
    }

    private TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> findDifficultyTreeNode(Utility.Level pLevel, Utility.WordCategory pCategory, Utility.GameDifficulty pDifficulty) {
        return _Tree.findDifficultyTreeNode(pLevel, pCategory, pDifficulty);
    }

    private boolean isLevelTreeNode(TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> pTreeNode) {
        return _Tree.isLevelTreeNode(pTreeNode);
    }

    private boolean isCategoryTreeNode(TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> pTreeNode) {
        return _Tree.isCategoryTreeNode(pTreeNode);
    }

    private boolean isDifficultyTreeNode(TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> pTreeNode) {
        return _Tree.isDifficultyTreeNode(pTreeNode);
    }

    private TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> findTreeNode(TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> pTreeNode) {
        return _Tree.findTreeNode(pTreeNode);
    }

    /**
     * The add helpers return true only when the item was new; a duplicate, judged by equals,
     * returns false and leaves the list unchanged.
     */
    private boolean addLevelToList(Utility.Level pLevel) {
        boolean lResult = false;
        try {
            if (!_BackpackLevels.contains(pLevel)) {
                lResult = _BackpackLevels.add(pLevel);
            }
        }catch (Exception e) {
            Log.e("Backpack.addLevelToList(Level)", e.getMessage());
        }
        return lResult;
    }

    private boolean addCategoryToList(Utility.WordCategory pCategory) {
        boolean lResult = false;
        try {
            if(!_BackpackCategories.contains(pCategory)) {
                lResult = _BackpackCategories.add(pCategory);
            }
        }catch (Exception e) {
            Log.e("Backpack.addCategoryToList(WordCategory)", e.getMessage());
        }
        return lResult;
    }

    private boolean addWordToList(Word pWord) {
        boolean lResult = false;
        try {
            if(!_BackpackWords.contains(pWord)) {
                lResult = _BackpackWords.add(pWord);
            }
        }catch (Exception e) {
            Log.e("Backpack.addWordToList(Word)", e.getMessage());
        }
        return lResult;
    }

    private boolean addPlayToList(Play pPlay) {
        boolean lResult = false;
        try {
            if(!_BackpackPlays.contains(pPlay)) {
                lResult = _BackpackPlays.add(pPlay);
            }
        }catch (Exception e) {
            Log.e("Backpack.addPlayToList(Play)", e.getMessage());
        }
        return lResult;
    }

    private boolean addGamerToList(Gamer pGamer) {
        boolean lResult = false;
        try {
            if(!_BackpackGamers.contains(pGamer)) {
                lResult = _BackpackGamers.add(pGamer);
            }
        }catch (Exception e) {
            Log.e("Backpack.addGamerToList(Gamer)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Badges are added only through this helper, called from the award methods once a badge has
     * been found that is not yet owned.
     */
    private boolean addBadgeToList(Badge pBadge) {
        boolean lResult = false;
        try {
            if(!_BackpackBadges.contains(pBadge)) {
                lResult = _BackpackBadges.add(pBadge);
            }
        }catch (Exception e) {
            Log.e("Backpack.addBadgeToList(Badge)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Sets the current level, picks a category weighted by how many of its catalogue words are
     * still unplayed, then picks a word from that category, preferring unplayed words and
     * weighting by each word's probability. The chosen word becomes _CurrentWord. On any failure
     * the intermediate values are logged and null is returned. Note that the per-level quantities
     * are not recomputed here.
     */
    public Word getNextWord(Utility.Level pLevel) {
        Word lResult = null;
        List<Utility.WordCategory> lCategories = null;
        Utility.WordCategory lCategory = null;
        List<Word> lWords = null;
        List<Word> lWordsPlayed = null;
        try{
            // The assert runs only when the runtime has assertions enabled; otherwise a null level
            // reaches toString below and ends in the catch.
            assert (DataManager.getInstance().allWords != null && pLevel != null);
            Log.e("Backpack.getTheNextWord(Level) pLevel ", pLevel.toString());
            // Assigned before anything can fail, so the level change remains even when the method
            // then returns null.
            this._CurrentLevel = pLevel;
            Utility.Level lLevel = this._CurrentLevel;
            lCategories = findListCategories(lLevel);
            Log.e("Backpack.getTheNextWord(Level) lCategories ", lCategories.toString());

            //Chooses a category to play.
            lCategory = aCategoryFromList(lLevel, lCategories);
            Log.e("Backpack.getTheNextWord(Level) lCategory ", lCategory.toString());
            //Gets all words of the level / category.
            lWords = findListAllWords(lLevel, lCategory);
            Log.e("Backpack.getTheNextWord(Level) lWords ", lWords.toString());
            // Null when this category has no plays yet; findWordNotUsed treats that as "every
            // catalogue word is unplayed".
            lWordsPlayed = findListWordsPlayed(lLevel, lCategory);
            if (lWordsPlayed != null){Log.e("Backpack.getTheNextWord(Level) lWordsPlayed ", lWordsPlayed.toString());}
            //Selects the word to play, preferring words not played yet.
            lResult = findWordNotUsed(lWords, lWordsPlayed);
            // If no word was found, this toString throws, so _CurrentWord keeps its previous value
            // and null is returned.
            Log.e("Backpack.getTheNextWord(Level) lWordsPlayed ", lResult.toString());
            this._CurrentWord = lResult;
        }catch (Exception e) {
            Log.e("Backpack.getTheNextWord(Level)", e.getMessage());
            Log.e("Backpack.getTheNextWord(Level) pLevel ", String.valueOf(pLevel));
            Log.e("Backpack.getTheNextWord(Level) lCategories ", String.valueOf(lCategories));
            Log.e("Backpack.getTheNextWord(Level) lCategory ", String.valueOf(lCategory));
            Log.e("Backpack.getTheNextWord(Level) lWords ", String.valueOf(lWords));
            Log.e("Backpack.getTheNextWord(Level) lWordsPlayed ", String.valueOf(lWordsPlayed));
            Log.e("Backpack.getTheNextWord(Level) lWordsPlayed ", String.valueOf(lResult));
        }
        return lResult;
    }

    /**
     * Builds an evaluation set from the played words of one category at the current level. The
     * category must be the category of the most recently won badge and must be full. When no
     * played category qualifies, lCategory is null, the log line below throws, and an empty list
     * is returned.
     */
    public List<Word> getWordsForEvaluation(){
        List<Word> lWords = new ArrayList<Word>();
        try {
            //Chooses a category to evaluate.
            List<Utility.WordCategory> lWordCategories = findListCategoriesPlayed(getCurrentLevel());
            Utility.WordCategory lCategory = aCategoryFromListForEvaluation(getCurrentLevel(), lWordCategories);
            categoryIsFullOfWords(getCurrentLevel(), lCategory);
            Log.e("Backpack.getWordsForEvaluation()", "WordCategory: " + lCategory.ID());
            Log.e("Backpack.getWordsForEvaluation()", "getQuantityOfWords, " + getQuantityOfWords());
            // Draws up to _QuantityOfWords distinct played words, so it returns nothing until
            // setCurrentLevel has run.
            lWords = evaluationList(getCurrentLevel(), lCategory, getQuantityOfWords());
            Log.e("Backpack.getWordsForEvaluation()", "Words Size: " + lWords.size());

        }catch (Exception e) {
            Log.e("Backpack.getWordsForEvaluation()", e.getMessage());
        }
        return lWords;
    }

    /**
     * Same category weighting as getNextWord, but the evaluation words are drawn from the whole
     * catalogue of that category, played or not.
     */
    public List<Word> getWordsForEvaluationAllWords(){
        List<Word> lWords = new ArrayList<Word>();
        try {
            //Chooses a category to play.
            List<Utility.WordCategory> lWordCategories = findListCategories(getCurrentLevel());
            Utility.WordCategory lWordCategory = aCategoryFromList(getCurrentLevel(), lWordCategories);
            lWords = evaluationListAllWords(getCurrentLevel(), lWordCategory, getQuantityOfWords());

        }catch (Exception e) {
            Log.e("Backpack.getWordsForEvaluation()", e.getMessage());
        }
        return lWords;
    }

    /**
     * Null when the tree has no level nodes; callers such as startBackpack map that to ONE.
     */
    public Utility.Level getMaximumLevel(){
        Utility.Level lResult = null;
        try {
            lResult = findMaxLevel();
        }catch (Exception e) {
            Log.e("Backpack.getMaximumLevel()", e.getMessage());
        }
        return lResult;
    }

    /**
     * Only categories with plays at this level; null rather than empty when there are none.
     */
    public List<Utility.WordCategory> getCategories(Utility.Level pLevel){
        List<Utility.WordCategory> lResult = null;
        try {
            lResult = findListCategoriesPlayed(pLevel);
        }catch (Exception e) {
            Log.e("Backpack.getCategories(Level)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Steps one difficulty above the highest recorded for the category, starting at value 1 when
     * there are no plays, and stays at IMPOSSIBLE once that is reached. For example, if the
     * highest played difficulty has value 2, getGameDifficulty(3) is returned.
     */
    public Utility.GameDifficulty getNextDifficulty(Utility.Level pLevel, Utility.WordCategory pCategory) {
        Utility.GameDifficulty lResult = null;
        try {
            Utility.GameDifficulty lDifficulty = getMaximumDifficulty(pLevel, pCategory);
            if (lDifficulty == null) {
                lResult = Utility.GameDifficulty.getGameDifficulty(1);
            }else{
                int lNextDifficulty = lDifficulty.Difficulty() + 1;
                if (lNextDifficulty > Utility.GameDifficulty.IMPOSSIBLE.Difficulty()) {
                    lResult = Utility.GameDifficulty.IMPOSSIBLE;
                }else {
                    lResult = Utility.GameDifficulty.getGameDifficulty(lNextDifficulty);
                }
            }
        }catch (Exception e) {
            Log.e("Backpack.getDifficulty(Level, WordCategory)", e.getMessage());
        }
        return lResult;
    }

    public Utility.GameDifficulty getMaximumDifficulty(Utility.Level pLevel, Utility.WordCategory pCategory) {
        Utility.GameDifficulty lResult = null;
        try {
            lResult = findMaxDifficulty(pLevel, pCategory);
        }catch (Exception e) {
            Log.e("Backpack.getMaximumDifficulty(Level, WordCategory", e.getMessage());
        }
        return lResult;
    }

    /**
     * Awards the surprise badge whose surprise word id matches the played word's id, ignoring
     * case, among the badges for the word's level and category. The search stops at the first
     * matching badge, so if that badge is already owned the result is null. A returned badge has
     * already been recorded as won.
     */
    public Badge hasSurprisePrice(Play pPlay){
        Badge lResult = null;
        boolean lWinBadge = false;
        try {
            Word lWord = pPlay.getWord();
            Utility.Level lLevel = lWord.getLevel();
            Utility.WordCategory lCategory = lWord.getCategory();
            List<Badge> lSurpriseBadges = _BackpackGamification.getSurpriseBadges(lLevel, lCategory);
            for (Badge lBadge: lSurpriseBadges){
                if (lBadge.getSurpriseWord().equalsIgnoreCase(lWord.getId())){
                    if (!this._BackpackBadges.contains(lBadge)){
                        lWinBadge = true;
                        lResult = lBadge;
                    }
                    break;
                }
            }
            if (lWinBadge) {addBadgeToList(lResult);}
        }catch (Exception e) {
            Log.e("Backpack.hasSurprisePrice(Play)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Checked only once the word's category is full at its level. The first badge matching both
     * level and category is taken; if it is already owned, null is returned.
     */
    public Badge hasLevelPrice(Play pPlay){
        Badge lResult = null;
        boolean lWinBadge = false;
        try {
            Word lWord = pPlay.getWord();
            Utility.Level lLevel = lWord.getLevel();
            Utility.WordCategory lCategory = lWord.getCategory();
            if (categoryIsFullOfWords(lLevel, lCategory)){
                List<Badge> lLevelBadges = _BackpackGamification.getLevelBadges(lLevel, lCategory);
                for (Badge lBadge: lLevelBadges){
                    if (lBadge.getLevel().equals(lLevel) && lBadge.getCategory().equals(lCategory)){
                        if (!this._BackpackBadges.contains(lBadge)){
                            lWinBadge = true;
                            lResult = lBadge;
                        }
                        break;
                    }
                }
            }
            if (lWinBadge) {addBadgeToList(lResult);}
        }catch (Exception e) {
            Log.e("Backpack.hasLevelPrice(Play)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Measures runs of plays on consecutive days in the order they were inserted. A play extends
     * the run only when its date minus one calendar day equals the previous play's date exactly,
     * to the millisecond. For example, plays at D, D+1 day and D+2 days at the same time of day,
     * followed by one at D+5 days, count 1 and 2 and then reset, which records a maximum of 2. A
     * badge is won only when its play count equals that maximum.
     */
    public Badge hasCalendarPrice(Play pPlay){
        Badge lResult = null;
        boolean lWinBadge = false;
        try {
            List<Play> lPlays = getBackpackPlays();
            Calendar lCalendar = Calendar.getInstance();
            Date lLastDate = null;
            int lConsecutivesDays = 0;
            int lMaxConsecutivesDays = 0;
            for (Play lPlay: lPlays){
                lCalendar.setTime(lPlay.getCreateDate());
                // Calendar.DATE steps one calendar day in the default time zone and keeps the time
                // of day, unlike subtracting a fixed 24 hours.
                lCalendar.add(Calendar.DATE, -1);
                if (lCalendar.getTime().equals(lLastDate)){
                    lConsecutivesDays++;
                }else{
                    if (lConsecutivesDays > lMaxConsecutivesDays) {
                        lMaxConsecutivesDays = lConsecutivesDays;
                    }
                    lConsecutivesDays = 0;
                }
                lLastDate = lPlay.getCreateDate();
            }
            List<Badge> lCalendarBadges = _BackpackGamification.getCalendarBadges();
            for (Badge lBadge: lCalendarBadges){
                if (lBadge.getPlayCount() == lMaxConsecutivesDays){
                    if (!this._BackpackBadges.contains(lBadge)){
                        lWinBadge = true;
                        lResult = lBadge;
                    }
                    break;
                }
            }
            if (lWinBadge){addBadgeToList(lResult);}
        }catch (Exception e) {
            Log.e("Backpack.hasPrice(Play)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Compares the number of distinct stored plays with each count badge. Equality is required, so
     * a badge for 10 plays is won only if this runs while exactly 10 plays are stored.
     */
    public Badge hasCountPrice(Play pPlay){
        Badge lResult = null;
        boolean lWinBadge = false;
        try {
            List<Play> lPlays = getBackpackPlays();
            int lCountPlays = lPlays.size();
            List<Badge> lCountBadges = _BackpackGamification.getCountBadges();
            for (Badge lBadge: lCountBadges){
                if (lBadge.getPlayCount() == lCountPlays){
                    if (!this._BackpackBadges.contains(lBadge)){
                        lWinBadge = true;
                        lResult = lBadge;
                    }
                    break;
                }
            }
            if (lWinBadge){addBadgeToList(lResult);}
        }catch (Exception e) {
            Log.e("Backpack.hasPrice(Play)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Takes the level of the node that the tree reports as its last level node; null when the tree
     * has no levels.
     */
    public Utility.Level findMaxLevel(){
        Utility.Level lResult = null;
        try {
            TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode = _Tree.findLastLevelTreeNode();
            if (lNode != null) {
                lResult = lNode.getLevel();
            }
        }catch (Exception e) {
            Log.e("Backpack.findMaxLevel()", e.getMessage());
        }
        return lResult;
    }

    /**
     * The category of the tree's last category node under pLevel; null when that level has no
     * categories.
     */
    public Utility.WordCategory findMaxCategory(Utility.Level pLevel){
        Utility.WordCategory lResult = null;
        try {
            TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode = _Tree.findLastCategoryTreeNode(pLevel);
            if (lNode != null) {
                lResult = lNode.getCategory();
            }
        }catch (Exception e) {
            Log.e("Backpack.findMaxCategory(Level)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Passes the result of findMaxLevel on to the tree, which may be null when there are no plays.
     */
    public Utility.WordCategory findMaxCategoryOfMaxLevel(){
        Utility.WordCategory lResult = null;
        try {
            TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode = _Tree.findLastCategoryTreeNode(findMaxLevel());
            if (lNode != null) {
                lResult = lNode.getCategory();
            }
        }catch (Exception e) {
            Log.e("Backpack.findMaxCategoryOfMaxLevel()", e.getMessage());
        }
        return lResult;
    }

    /**
     * The difficulty of the last difficulty node under the level and category; null when nothing
     * has been played there. getNextDifficulty builds on this.
     */
    public Utility.GameDifficulty findMaxDifficulty(Utility.Level pLevel, Utility.WordCategory pCategory){
        Utility.GameDifficulty lResult = null;
        try {
            TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode = _Tree.findLastDifficultyTreeNode(pLevel, pCategory);
            if (lNode != null) {
                lResult = lNode.getDifficulty();
            }
        }catch (Exception e) {
            Log.e("Backpack.findMaxDifficulty(Level, WordCategory)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Returns null rather than an empty list when no level has plays, so every caller must check
     * for null before looping.
     */
    private List<Utility.Level> findListAllLevelsPlayed() {
        List<Utility.Level> lResult = null;
        List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListLevels();
        if (lNodes != null && lNodes.size() > 0) {
            lResult = new ArrayList<Utility.Level>();
            for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                lResult.add(lNode.getLevel());
            }
        }
        return lResult;
    }

    private List<Utility.WordCategory> findListCategoriesAllLevelsPlayed() {
        List<Utility.WordCategory> lResult = null;
        List<Utility.Level> lLevels = findListAllLevelsPlayed();
        for (Utility.Level lLevel : lLevels){
            List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListCategories(lLevel);
            if (lNodes.size() > 0) {
                lResult = new ArrayList<Utility.WordCategory>();
                for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                    lResult.add(lNode.getCategory());
                }
            }
        }
        return lResult;
    }

    /**
     * Categories with plays at pLevel, or null when there are none. This assumes the tree returns
     * a non-null node list.
     */
    private List<Utility.WordCategory> findListCategoriesPlayed(Utility.Level pLevel) {
        List<Utility.WordCategory> lResult = null;
        List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListCategories(pLevel);
        if (lNodes.size() > 0) {
            lResult = new ArrayList<Utility.WordCategory>();
            for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                lResult.add(lNode.getCategory());
            }
        }
        return lResult;
    }

    /**
     * Reads the catalogue tree, whose difficulty slot holds a Color and whose leaf holds a Word.
     * Returns null rather than empty when the level has no categories.
     */
    private List<Utility.WordCategory> findListCategories(Utility.Level pLevel) {
        List<Utility.WordCategory> lResult = null;
        List<TreeNode<Utility.Level, Utility.WordCategory, Color, Word>> lNodes =
                DataManager.getInstance().getAllData().findListCategories(pLevel);
        if (lNodes.size() > 0) {
            lResult = new ArrayList<Utility.WordCategory>();
            for (TreeNode<Utility.Level, Utility.WordCategory, Color, Word> lNode : lNodes) {
                Utility.WordCategory lCategory = lNode.getCategory();
                lResult.add(lCategory);
            }
        }
        return lResult;
    }

    private List<Utility.WordCategory> findListCurrentCategories() {
        return findListCategories(getCurrentLevel());
    }

    /**
     * Roulette choice: each category's weight is its catalogue word count minus its played-word
     * count. For example, with weights A=3, B=0 and C=2, the total is 5. A draw r of 3 or less
     * selects A, and a larger r passes over B and selects C. When every weight is 0 the draw is 0,
     * so the first category is returned. pCategories must not be empty, because index -1 would
     * then be read.
     */
    private Utility.WordCategory aCategoryFromList(Utility.Level pLevel, List<Utility.WordCategory> pCategories) {
        //A two parts random number. Below the first part: accumulation of all words in all categories that has not played.
        //It is the size of the sector that corresponds to the probability that the word has to be selected.
        double totalWeight = 0.0f;
        for (Utility.WordCategory lCategory : pCategories) {
            int lQuantityOfWords = quantityOfWords(pLevel, lCategory);
            int lQuantityOfWordsPlayed = quantityOfWordsPlayed(pLevel, lCategory);
            totalWeight += lQuantityOfWords - lQuantityOfWordsPlayed;
        }
        int randomIndex = -1;
        //It is selected a number between 0.0d and "totalWeight".
        double random = Math.random() * totalWeight;
        //Below, the second part: the chosen category.
        for (int i = 0; i < pCategories.size(); ++i) {
            int lQuantityOfWords = quantityOfWords(pLevel, pCategories.get(i));
            int lQuantityOfWordsPlayed = quantityOfWordsPlayed(pLevel, pCategories.get(i));
            random -= lQuantityOfWords - lQuantityOfWordsPlayed;
            if (random <= 0.0d) {
                randomIndex = i;
                break;
            }
        }
        //The category to which the random value was set.
        Utility.WordCategory lResult = pCategories.get(randomIndex);
        return lResult;
    }

    /**
     * Looks only at the most recently won badge. Returns that badge's category if it appears in
     * pCategories and is full at pLevel, and null otherwise. The loop stops at the first category
     * equal to the badge's category.
     */
    private Utility.WordCategory aCategoryFromListForEvaluation(Utility.Level pLevel, List<Utility.WordCategory> pCategories) {
        Utility.WordCategory lResult = null;
        for (Utility.WordCategory lCategory : pCategories) {
            if (_BackpackBadges != null && _BackpackBadges.size() > 0) {
                Badge lBadge = _BackpackBadges.get(_BackpackBadges.size() - 1);
                if (lBadge != null && lBadge.getCategory().equals(lCategory)) {
                    if (isBackpackCategoryFull(pLevel, lCategory)) {
                        lResult = lCategory;
                    }
                    break;
                }
            }
        }

        return lResult;
    }

    private List<Utility.GameDifficulty> findListDifficultiesPlayedAllLevelsAllCategories() {
        List<Utility.GameDifficulty> lResult = null;
        List<Utility.Level> lLevels = findListAllLevelsPlayed();
        for (Utility.Level lLevel : lLevels){
            List<Utility.WordCategory> lCategories = findListCategories(lLevel);
            for (Utility.WordCategory lCategory : lCategories) {
                List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListDifficulties(lLevel, lCategory);
                if (lNodes.size() > 0) {
                    lResult = new ArrayList<Utility.GameDifficulty>();
                    for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                        lResult.add(lNode.getDifficulty());
                    }
                }
            }
        }
        return lResult;
    }

    /**
     * The tree's difficulty-level nodes also carry the play, as findListWordsPlayed relies on;
     * this returns null when there are none.
     */
    private List<Utility.GameDifficulty> findListDifficulties(Utility.Level pLevel, Utility.WordCategory pCategory) {
        List<Utility.GameDifficulty> lResult = null;
        List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes =
                _Tree.findListDifficulties(pLevel, pCategory);
        if (lNodes.size() > 0) {
            lResult = new ArrayList<Utility.GameDifficulty>();
            for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                lResult.add(lNode.getDifficulty());
            }
        }
        return lResult;
    }

    private List<Utility.GameDifficulty> findListCurrentDifficulties() {
        List<Utility.GameDifficulty> lResult = null;
        List<Utility.WordCategory> lCategories = findListCategories(getCurrentLevel());
        for (Utility.WordCategory lCategory : lCategories) {
            List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes =
                    _Tree.findListDifficulties(getCurrentLevel(), lCategory);
            if (lNodes.size() > 0) {
                lResult = new ArrayList<Utility.GameDifficulty>();
                for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                    lResult.add(lNode.getDifficulty());
                }
            }
        }
        return lResult;
    }

    /**
     * Returns the DataManager's allWords list itself rather than a copy, so changes made through
     * it affect the shared catalogue.
     */
    public List<Word> findListAllWordsAllLevelsAllCategories() {
        List<Word> lResult = null;
        List<Word> lWords = DataManager.getInstance().allWords;
        if (lWords != null) {
            lResult = lWords;
        }
        return lResult;
    }

    /**
     * Catalogue words of one category, taken from the leaf of each difficulty node in the
     * DataManager tree. Returns null when a lookup throws.
     */
    private List<Word> findListAllWords(Utility.Level pLevel, Utility.WordCategory pCategory) {
        List<Word> lResult = null;
        try {
            List<Word> lWords = new ArrayList<Word>();
            Tree<Utility.Level, Utility.WordCategory, Color, Word> lAllData = DataManager.getInstance().getAllData();
            List<TreeNode<Utility.Level, Utility.WordCategory, Color, Word>> lNodes =
                    lAllData.findListDifficulties(pLevel, pCategory);
            for (TreeNode<Utility.Level, Utility.WordCategory, Color, Word> lNode : lNodes) {
                Word lWord = lNode.getPlay();
                lWords.add(lWord);
            }
            if (lWords != null) {
                lResult = lWords;
            }
        }catch (Exception e) {
            Log.e("Backpack.findListAllWords(Level, WordCategory)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Walks the catalogue categories of each played level and collects the word of every play node
     * found there. The result is null when nothing has been played.
     */
    public List<Word> findListWordsPlayedAllLevelsAllCategories() {
        List<Word> lResult = null;
        try {
            List<Utility.Level> lLevels = findListAllLevelsPlayed();
            if (lLevels == null) { return lResult; }
            for (Utility.Level lLevel : lLevels){
                List<Utility.WordCategory> lCategories = findListCategories(lLevel);
                for (Utility.WordCategory lCategory : lCategories) {
                    List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListDifficulties(lLevel, lCategory);
                    if (lNodes != null && lNodes.size() > 0) {
                        if (lResult == null) { lResult = new ArrayList<Word>(); }
                        for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                            Word lWord = lNode.getPlay().getWord();
                            if (lWord != null) {
                                lResult.add(lWord);
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            Log.e("Backpack.findListWordsPlayedAllLevelsAllCategories()", e.getMessage());
        }
        return lResult;
    }

    /**
     * Played words of one category, one per play node; null words are skipped. Returns null when
     * the category has no plays, or when a lookup fails.
     */
    private List<Word> findListWordsPlayed(Utility.Level pLevel, Utility.WordCategory pCategory) {
        List<Word> lResult = null;
        try {
            List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListDifficulties(pLevel, pCategory);
            if (lNodes != null && lNodes.size() > 0) {
                lResult = new ArrayList<Word>();
                for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                    Word lWord = lNode.getPlay().getWord();
                    if (lWord != null) {
                        lResult.add(lWord);
                    }
                }
            }
        }catch (Exception e) {
            Log.e("Backpack.findListWordsPlayed(Level, WordCategory)", e.getMessage());
        }
        return lResult;
    }

    /**
     * Prefers words not yet played. When every word has been played, it draws from the played list
     * instead. When pWordsPlayed is null, the filtering loop is skipped and the draw uses all of
     * pWords. The draw itself is weighted by each word's probability through aWordFromList.
     */
    private Word findWordNotUsed(List<Word> pWords, List<Word> pWordsPlayed) {
        assert (pWords != null && pWords.size() > 0);
        Word lResult = null;
        List<Word> lWordsForSelect = new ArrayList<Word>();
        if (pWordsPlayed != null) {
            for (Word lWord : pWords) {
                if (!pWordsPlayed.contains(lWord)) {
                    lWordsForSelect.add(lWord);
                }
            }
        }
        if (lWordsForSelect.size() > 0) {
            lResult = aWordFromList(lWordsForSelect);
        }else{
            if (pWordsPlayed != null && pWordsPlayed.size() > 0) {
                lWordsForSelect = pWordsPlayed;
            }else if (pWords != null && pWords.size() > 0){
                lWordsForSelect = pWords;
            }
            if (lWordsForSelect.size() > 0) {
                lResult = aWordFromList(lWordsForSelect);
            }
        }
        return lResult;
    }

    /**
     * Plays of one category, one per difficulty node; null rather than empty when there are none.
     */
    public List<Play> findListPlaysPlayed(Utility.Level pLevel, Utility.WordCategory pCategory) {
        List<Play> lResult = null;
        List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListDifficulties(pLevel, pCategory);
        if (lNodes.size() > 0) {
            lResult = new ArrayList<Play>();
            for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                lResult.add(lNode.getPlay());
            }
        }
        return lResult;
    }

    /**
     * Covers every catalogue category of each played level and collects the play of each node.
     * Returns null when no level has plays.
     */
    public List<Play> findListPlaysPlayedAllLevelsAllCategories() {
        List<Play> lResult = null;
        List<Utility.Level> lLevels = findListAllLevelsPlayed();
        if (lLevels == null) { return lResult; }
        for (Utility.Level lLevel : lLevels) {
            List<Utility.WordCategory> lCategories = findListCategories(lLevel);
            for (Utility.WordCategory lCategory : lCategories) {
                List<TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play>> lNodes = _Tree.findListDifficulties(lLevel, lCategory);
                if (lNodes != null && lNodes.size() > 0) {
                    if (lResult == null) { lResult = new ArrayList<Play>(); }
                    for (TreeNode<Utility.Level, Utility.WordCategory, Utility.GameDifficulty, Play> lNode : lNodes) {
                        lResult.add(lNode.getPlay());
                    }
                }
            }
        }
        return lResult;
    }

    /**
     * True only when every catalogue category of the level is full; the first category that is not
     * full ends the check with false.
     */
    private boolean levelIsFullOfWords(Utility.Level pLevel) {
        boolean lResult;
        List<Utility.WordCategory> lCategories = findListCategories(pLevel);
        for (Utility.WordCategory lCategory : lCategories) {
            if (!categoryIsFullOfWords(pLevel, lCategory)) {
                lResult = false;
                return lResult;
            }
        }
        lResult = true;
        return lResult;
    }

    /**
     * Full means the category has at least one play and its played-word count reaches the level's
     * quota. For example, at level 3 the quota is 5, so 4 played words give false and 5 give true.
     */
    private boolean categoryIsFullOfWords(Utility.Level pLevel, Utility.WordCategory pCategory) {
        boolean lResult = false;
        int lQuantityOfWordsPlayed = quantityOfWordsPlayed(pLevel, pCategory);
        int lQuantityOfWords = getQuantityOfWords(pLevel);
        if ( lQuantityOfWordsPlayed >= 1) {
            if (lQuantityOfWords <= lQuantityOfWordsPlayed){
                lResult = true;
            }else{
                lResult = false;
            }
        }
        return lResult;
    }

    /**
     * Counts the entries returned by findListWordsPlayed, giving 0 when the category has no plays.
     * aCategoryFromList subtracts this from the catalogue count.
     */
    public int quantityOfWordsPlayed(Utility.Level pLevel, Utility.WordCategory pCategory) {
        int lResutl = 0;
        List<Word> lWords = findListWordsPlayed(pLevel, pCategory);
        if (lWords != null) {
            lResutl = lWords.size();
        }
        return lResutl;
    }

    /**
     * Size of the category's catalogue word list, or 0 when the lookup fails.
     */
    private int quantityOfWords(Utility.Level pLevel, Utility.WordCategory pCategory) {
        int lResutl = 0;
        List<Word> lWords = findListAllWords(pLevel, pCategory);
        if (lWords != null) {
            lResutl = lWords.size();
        }
        return lResutl;
    }

    /**
     * Roulette draw weighted by Word.getProbability. For example, weights 1 and 3 give a total of
     * 4; a draw of 1 or less picks the first word (25%), and anything larger picks the second. If
     * every weight is 0, the first word is returned. An empty list would make the code read index
     * -1.
     */
    private Word aWordFromList(List<Word> pWords) {
        assert (pWords != null && pWords.size() > 0);
        //A two parts random number. Below the first part.
        //It is the size of the sector that corresponds to the probability that the word has to be selected.
        double totalWeight = 0.0f;
        for (Word lWord : pWords) {
            totalWeight += lWord.getProbability();
        }
        int randomIndex = -1;
        //It is selected a number between 0.0d and "totalWeight".
        double random = Math.random() * totalWeight;
        //Below, the second part: the chosen word.
        for (int i = 0; i < pWords.size(); ++i) {
            random -= pWords.get(i).getProbability();
            if (random <= 0.0d) {
                randomIndex = i;
                break;
            }
        }
        //The word to which the random value was set.
        Word lResult = pWords.get(randomIndex);
        return lResult;
    }

    /**
     * Draws up to pQuantity played words without repeats, removing each chosen word from a working
     * copy so the played list itself is untouched. For example, a quantity of 5 with 3 played
     * words yields all 3 in random order. If the category has no plays, the null list throws here
     * and getWordsForEvaluation returns its empty list.
     */
    private List<Word> evaluationList(Utility.Level pLevel, Utility.WordCategory pCategory, int pQuantity) {
        List<Word> lResult = new ArrayList<Word>();
        List<Word> lWords = findListWordsPlayed(pLevel, pCategory);
        List<Word> lWordsCopy = new ArrayList<Word>();
        for (Word lWordToCopy : lWords) {
            lWordsCopy.add(lWordToCopy);
        }
        int lSizeOfWords = lWords.size();
        int lQuantity = Math.min(pQuantity, lSizeOfWords);
        for (int i = 0; i < lQuantity; i++) {
            Word lWord = aWordFromList(lWordsCopy);
            if (lWord != null) {
                lResult.add(lWord);
                lWordsCopy.remove(lWord);
            }
        }
        return lResult;
    }

    /**
     * Same draw as evaluationList, but over the category's whole catalogue, so unplayed words can
     * appear in the evaluation.
     */
    private List<Word> evaluationListAllWords(Utility.Level pLevel, Utility.WordCategory pCategory, int pQuantity) {
        List<Word> lResult = new ArrayList<Word>();
        List<Word> lWords = findListAllWords(pLevel, pCategory);
        List<Word> lWordsCopy = new ArrayList<Word>();
        for (Word lWordToCopy : lWords) {
            lWordsCopy.add(lWordToCopy);
        }
        int lSizeOfWords = lWords.size();
        int lQuantity = Math.min(pQuantity, lSizeOfWords);
        for (int i = 0; i < lQuantity; i++) {
            Word lWord = aWordFromList(lWordsCopy);
            if (lWord != null) {
                lResult.add(lWord);
                lWordsCopy.remove(lWord);
            }
        }
        return lResult;
    }

}
