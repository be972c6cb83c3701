/*
 * Reads the saved play.xml from external storage, rebuilds gamers and plays from it and inserts
 * every play into the backpack that DataManager holds. loadListOfPlay drives the whole path: it
 * reads the file into one string, parses it with XMLParser, loads gamers, then plays, then fills
 * the backpack. Gamers must come first because each play finds its gamer by id in the list just
 * built. Words are resolved through DataManager.getWord, so DataManager.allWords must be loaded
 * before plays are read. Failures are logged, and whatever was already loaded stays in the lists.
 */
package com.cyletix.data;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.cyletix.domain.Game;
import com.cyletix.domain.Gamer;
import com.cyletix.domain.Play;
import com.cyletix.domain.Word;
import com.cyletix.utils.Utility;
import com.cyletix.utils.Utility.ColorName;
import com.cyletix.utils.Utility.GameDifficulty;
import com.cyletix.utils.Utility.GameMode;
import com.cyletix.utils.Utility.Gender;
import com.cyletix.utils.Utility.Level;
import com.cyletix.utils.Utility.NickName;
import com.cyletix.utils.Utility.WordCategory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BackpackLoader {
    /**
     * Element and attribute names in play.xml. The three PlayID keys are read as attributes of
     * each Play element; all other keys are child element values.
     */
    static final String KEY_PlayID = "PlayID";
    static final String KEY_PlayIDVariant = "PlayIDVariant";
    static final String KEY_PlayIDVersion = "PlayIDVersion";
    static final String KEY_Play = "Play";
    static final String KEY_CreateDate = "CreateDate";
    static final String KEY_CreateDay = "CreateDay";
    static final String KEY_CreateTime = "CreateTime";
    static final String KEY_Duration = "Duration";
    static final String KEY_Word = "Word";
    static final String KEY_GameMode = "GameMode";
    static final String KEY_Game = "Game";
    static final String KEY_GameName = "GameName";
    static final String KEY_GameLevel = "GameLevel";
    static final String KEY_GameDifficulty = "GameDifficulty";
    static final String KEY_WordCategory = "WordCategory";
    static final String KEY_Gamer = "Gamer";
    static final String KEY_GamerId = "GamerId";
    static final String KEY_GamerIdVariant = "GamerIdVariant";
    static final String KEY_GamerIdVersion = "GamerIdVersion";
    static final String KEY_GamerCreateDate = "GamerCreateDate";
    static final String KEY_GamerCreateDay = "GamerCreateDay";
    static final String KEY_GamerCreateTime = "GamerCreateTime";
    static final String KEY_GamerNickName = "GamerNickName";
    static final String KEY_GamerGender = "GamerGender";
    static final String KEY_GamerAge = "GamerAge";
    static final String KEY_GamerColor = "GamerColor";
    static final String KEY_BackPack = "BackPack";

    protected Activity _activity;
    /**
     * Filled by loadPlays and never cleared here; getAllPlays treats an empty list as not yet
     * loaded.
     */
    protected List<Play> _AllPlays;
    /**
     * Filled by loadGamers and searched by findGamer while plays are built, so it must be complete
     * before loadPlays runs.
     */
    protected List<Gamer> _AllGamers;

    public BackpackLoader(Activity pActivity) {
        _activity = pActivity;
        _AllPlays = new ArrayList<Play>();
        _AllGamers = new ArrayList<Gamer>();
    }

    /**
     * Loads lazily on the first call. If the file holds no plays or fails to load, the list stays
     * empty and every later call tries again.
     */
    public List<Play> getAllPlays() {
        if (_AllPlays.size() == 0) {
            loadListOfPlay("play");
        }
        return _AllPlays;
    }

    public void loadListOfPlay(String pFilePath) {
        // When external storage is not mounted nothing is read, the lists stay empty and nothing
        // is logged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File lFolder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.cyletix/files");

            // The file is always play.xml, in the folder DataManager.saveCurrentPlay writes it to
            // (the app's external files folder on a device).
            File lFile = new File(lFolder, "play.xml");
            try {
                // readLine strips line endings, so each line gets "\n" back before the text is
                // handed to the parser.
                BufferedReader inputReader = new BufferedReader(new InputStreamReader(new FileInputStream(lFile)));
                String inputString;
                StringBuffer stringBuffer = new StringBuffer();
                while ((inputString = inputReader.readLine()) != null) {
                    stringBuffer.append(inputString + "\n");
                }
                inputReader.close();
                String inputAsString = stringBuffer.toString();

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(inputAsString);
                // Order matters: loadPlays calls findGamer on _AllGamers, so plays read before
                // their gamers would get a null gamer.
                loadGamers(doc, parser);
                loadPlays(doc, parser);

                // Reached only after loadPlays finishes without throwing. If a play fails to
                // parse, the plays before it stay in _AllPlays, but none of them reach the
                // backpack.
                loadBackpack();
            }
            catch (FileNotFoundException e) {
                Log.e("BackpackLoader.loadListOfPlay() - FileNotFoundException", e.getMessage());
            }
            catch (IOException e) {
                Log.e("BackpackLoader.loadListOfPlay() - IOException", e.getMessage());
            }
            catch (Exception e) {
                // Catches parse errors and the NumberFormatException that loadPlays lets escape,
                // since loadPlays has no handler of its own.
                Log.e("BackpackLoader.loadListOfPlay()", e.getMessage());
            }
        }
    }

    /**
     * Files each play in the shared backpack under its game's level, word category and difficulty.
     * DataManager must already have created and started its backpack.
     */
    private void loadBackpack() {
        for (int i = 0; i < _AllPlays.size(); i++) {
            Play lPlay = _AllPlays.get(i);
            Level lLevel = lPlay.getGame().getLevel();
            WordCategory lCategory = lPlay.getGame().getWordCategory();
            GameDifficulty lDifficulty = lPlay.getGame().getGameDifficulty();

            DataManager.getInstance().getBackpack().insertPlay(lLevel, lCategory, lDifficulty, lPlay);
        }
    }

    /**
     * Unlike loadGamers, every integer here goes through Integer.parseInt with no default. An
     * empty or non-numeric variant, version, duration or difficulty throws and stops the whole
     * loop.
     */
    private void loadPlays(Document doc, XMLParser parser) {
        NodeList lNodePlay = doc.getElementsByTagName(KEY_Play);

        for (int i = 0; i < lNodePlay.getLength(); i++) {
            Element e = (Element) lNodePlay.item(i);
            String lPlayID = parser.getAttribute(lNodePlay, i, KEY_PlayID);
            int lPlayIDVariant = Integer.parseInt(parser.getAttribute(lNodePlay, i, KEY_PlayIDVariant));
            int lPlayIDVersion = Integer.parseInt(parser.getAttribute(lNodePlay, i, KEY_PlayIDVersion));
            Date lCreateDate = extractDate(parser.getValue(e, KEY_CreateDate));
            String lCreateDay = parser.getValue(e, KEY_CreateDay);
            String lCreateTime = parser.getValue(e, KEY_CreateTime);
            int lDuration = Integer.parseInt(parser.getValue(e, KEY_Duration));
            String lWordId = parser.getValue(e, KEY_Word);
            // Gives null when no dictionary word matches the stored id, and the play is built with
            // that null word.
            Word lWord = DataManager.getInstance().getWord(lWordId);
            String lGameModeName = parser.getValue(e, KEY_GameMode);
            GameMode lGameMode = GameMode.getGameMode(lGameModeName);
            String lGameName = parser.getValue(e, KEY_GameName);
            String lGameLevelName = parser.getValue(e, KEY_GameLevel);
            Level lGameLevel = Level.getLevel(lGameLevelName);
            String lWordCategoryName = parser.getValue(e, KEY_WordCategory);
            WordCategory lWordCategory = WordCategory.getWordCategory(lWordCategoryName);
            // Difficulty is stored as a number and mapped back to the enum; level, category and
            // game mode are stored as names instead.
            int lGameDifficultyEnum = Integer.parseInt(parser.getValue(e, KEY_GameDifficulty));
            GameDifficulty lGameDifficulty = GameDifficulty.getGameDifficulty(lGameDifficultyEnum);
            Game lGame = new Game(lGameName, lGameLevel, lWordCategory, lGameDifficulty);
            String lGamerId = parser.getValue(e, KEY_GamerId);
            // Null when no loaded gamer has this id, for example when loadGamers stopped early on
            // a bad record.
            Gamer lGamer = findGamer(lGamerId);

            Play lPlay = new Play(lPlayID, lPlayIDVersion, lPlayIDVariant, lCreateDate, lCreateDay, lCreateTime, lWord, lGameMode, lGame, lGamer, lDuration);
            _AllPlays.add(lPlay);
        }
    }

    /**
     * Reads each Gamer element into a Gamer and appends it. An exception stops the loop, but
     * gamers already added are kept and the error is only logged, so loading goes on to the plays.
     */
    private void loadGamers(Document doc, XMLParser parser) {
        try {
            NodeList lNodeGamer = doc.getElementsByTagName(KEY_Gamer);

            for (int i = 0; i < lNodeGamer.getLength(); i++) {
                Element e = (Element) lNodeGamer.item(i);
                String lGamerId = parser.getValue(e, KEY_GamerId);
                String lGamerIdVariantSource = parser.getValue(e, KEY_GamerIdVariant);
                int lGamerIdVariant = 0;
                // An empty variant or version text falls back to 0 instead of failing. Age has no
                // such fallback, so an empty age throws NumberFormatException.
                if (!lGamerIdVariantSource.equalsIgnoreCase("")) {
                    lGamerIdVariant = Integer.parseInt(lGamerIdVariantSource);
                }

                String lGamerIdVersionSource = parser.getValue(e, KEY_GamerIdVersion);
                int lGamerIdVersion = 0;
                if (!lGamerIdVersionSource.equalsIgnoreCase("")) {
                    lGamerIdVersion = Integer.parseInt(lGamerIdVersionSource);
                }

                Date lGamerCreateDate = extractDate(parser.getValue(e, KEY_GamerCreateDate));
                String lGamerCreateDay = parser.getValue(e, KEY_GamerCreateDay);
                String lGamerCreateTime = parser.getValue(e, KEY_GamerCreateTime);
                String lGamerNickNameName = parser.getValue(e, KEY_GamerNickName);
                NickName lGamerNickName = NickName.getNickName(lGamerNickNameName);
                String lGamerGenderName = parser.getValue(e, KEY_GamerGender);
                Gender lGamerGender = Gender.getGender(lGamerGenderName);
                int lGamerAge = Integer.parseInt(parser.getValue(e, KEY_GamerAge));
                String lGamerColorNameName = parser.getValue(e, KEY_GamerColor);
                ColorName lGamerColorName = ColorName.getColorName(lGamerColorNameName);

                Gamer lGamer = new Gamer(lGamerId, lGamerIdVersion, lGamerIdVariant, lGamerNickName, lGamerGender, lGamerAge, lGamerColorName, lGamerCreateDate, lGamerCreateDay, lGamerCreateTime);
                _AllGamers.add(lGamer);
            }
        }
        catch (NumberFormatException e) {
            Log.e("BackpackLoader.loadGamers(Document, XMLParser) - NumberFormatException", e.getMessage());
        }
        catch (Exception e) {
            Log.e("BackpackLoader.loadGamers(Document, XMLParser)", e.getMessage());
        }
    }

    /**
     * Linear search that returns the first gamer whose id equals the argument exactly, or null
     * when none matches.
     */
    private Gamer findGamer(String pGamerId) {
        Gamer lReturn = null;

        for (int i = 0; i < _AllGamers.size(); i++) {
            Gamer lGamer = _AllGamers.get(i);
            if (lGamer.getID().equals(pGamerId)) {
                lReturn = lGamer;
                break;
            }
        }
        return lReturn;
    }

    /**
     * The text "null", an empty string and null all count as no date and give null. Any other text
     * goes to Utility.fromTime.
     */
    private Date extractDate(String pDateTime) {
        Date lReturn = null;
        if (pDateTime != null && !pDateTime.equals("") && !pDateTime.equals("null")) {
            lReturn = Utility.fromTime(pDateTime);
        }
        return lReturn;
    }

    /**
     * Copies the stream into memory in 1024-byte chunks and decodes it with the platform default
     * charset. If an IOException occurs, it returns whatever bytes were read before it.
     */
    private String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        }
        catch (IOException e) {
        }
        return outputStream.toString();
    }
}
