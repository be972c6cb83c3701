/*
 * Reads the Dictionary.xml asset into lists of words, levels and categories, and fills a tree that
 * starts from a gray INITIAL root node. It then hands the root, the tree and the three lists to
 * the DataManager singleton. The list getters load lazily: an empty list triggers a full load,
 * which replaces all three lists. Words must be parsed before categories, because each category
 * looks up its word ids in _AllWords before inserting them into the tree. The tree is built once
 * in the constructor, so a second load inserts into the same tree.
 */
package com.cyletix.data;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import com.cyletix.domain.Tree;
import com.cyletix.domain.TreeNode;
import com.cyletix.domain.Word;
import com.cyletix.utils.Color;
import com.cyletix.utils.Size;
import com.cyletix.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DictionaryLoader {
	
	/**
	 * Element names that match the tags of Dictionary.xml; the parsing methods below read Word,
	 * Name, Phrase, ProbabilityType, Level, Order, Width, Height, Category and Words.
	 */
	static final String KEY_Dictionary = "Dictionary";
	static final String KEY_Categories = "Categories";
	static final String KEY_Category = "Category";
	static final String KEY_Words = "Words";
	static final String KEY_Word = "Word";	
	static final String KEY_Name = "Name";
	static final String KEY_Phrase = "Phrase";
	static final String KEY_ProbabilityType = "ProbabilityType";
	static final String KEY_Probability = "Probability";	
	static final String KEY_Level = "Level";	
	static final String KEY_Order = "Order";
	static final String KEY_Size = "Size";
	static final String KEY_Width = "Width";
	static final String KEY_Heigth = "Height";
	static final String KEY_Color = "Color";
	static final String KEY_Porcentage = "Porcentage";
	static final String KEY_RED = "RED";
	static final String KEY_GREEN = "GREEN";
	static final String KEY_BLUE = "BLUE";
	static final String KEY_ALPHA = "ALPHA";
	
	
	private Activity _Activity;
	/**
	 * Root built in the constructor with level ZERO, category INITIAL, gray colour and a word
	 * whose id is "INITIAL"; it is the same node that _AllData is built on.
	 */
	private TreeNode<Utility.Level, Utility.WordCategory, Color, Word> _Root;
	private Tree<Utility.Level, Utility.WordCategory, Color, Word> _AllData;
	/**
	 * Each load replaces these three lists outright, and the getters treat an empty list as "not
	 * loaded yet".
	 */
	private List<Utility.Level> _AllLevels;
	private List<Utility.WordCategory> _AllWordCategories;
	private List<Word> _AllWords;

	public DictionaryLoader(Activity pActivity){
		_Activity = pActivity;
		Word lInicialWord = new Word("INITIAL", "Inicial", Utility.Level.ZERO, Utility.WordType.COMMON ,Utility.WordCategory.INITIAL );
		_Root = new TreeNode<Utility.Level, Utility.WordCategory, Color, Word>(Utility.Level.ZERO, Utility.WordCategory.INITIAL, Color.GRAY, lInicialWord);
		_AllData = new Tree<Utility.Level, Utility.WordCategory, Color, Word>(_Root);
		_AllLevels = new ArrayList< Utility.Level>();
		_AllWordCategories = new ArrayList<Utility.WordCategory>();
		_AllWords = new ArrayList<Word>();
	} 
	
	/**
	 * If the asset has no Level elements, this list stays empty and every call runs the full load
	 * again.
	 */
	public List<Utility.Level> getAllLevels(){
		if (_AllLevels.size() == 0) {
			loadDictionaryResources();		
		}
		return _AllLevels;
	}

	public List<Utility.WordCategory> getAllWordCategories() {
		if (_AllWordCategories.size() == 0) {
			loadDictionaryResources();		
		}
		return _AllWordCategories;
	}

	public List<Word> getAllWords() {
		if (_AllWords.size() == 0) {
			loadDictionaryResources();		
		}
		return _AllWords;
	}
	

	/**
	 * Returns the root without loading, so until a load has run the tree below it has no category
	 * entries.
	 */
	public TreeNode<Utility.Level, Utility.WordCategory, Color, Word> getRoot(){
		return _Root;
	}
	
	public Tree<Utility.Level, Utility.WordCategory, Color, Word> getAllData() {
		return _AllData;
	}
	
	/**
	 * Words first, then levels, then categories: loadCategories resolves ids through getWord,
	 * which searches _AllWords.
	 */
	public void loadDictionaryResources() {
		Log.e("DictionaryLoader.loadDictionaryResources()", "pass by loadDictionaryResources");
		XMLParser lXMLParser = new XMLParser();
		AssetManager assetManager = _Activity.getAssets();
		InputStream inputStream = null;
	     try {
	         // If opening fails, the error is only logged and inputStream stays null.
	         inputStream = assetManager.open("Dictionary.xml");
	     } catch (IOException e1) {
			Log.e("DictionaryLoader.loadDictionaryResources()", e1.getMessage());
	     }
		String xml = readTextFile(inputStream);
		Document lDocument = lXMLParser.getDomElement(xml);
        
		_AllWords = loadWords(lDocument,lXMLParser);
		
		_AllLevels = loadLevels(lDocument, lXMLParser);
		_AllWordCategories = loadCategories(lDocument, lXMLParser);
		
		// Publishes the same objects rather than new ones, so other code that reads DataManager
		// shares them with this loader.
		DataManager.getInstance().setRoot(_Root);		 
		DataManager.getInstance().setAllData(_AllData);
		DataManager.getInstance().allWords = _AllWords;
		DataManager.getInstance().allLevels = _AllLevels;
		DataManager.getInstance().allWordCategories = _AllWordCategories;

	}

	/**
	 * Builds one Word per Word element, in document order. Attributes WIdent, WLIdent and WCaIdent
	 * are read from the i-th node. The level comes from Utility.Level.getLevel, not from the local
	 * substring matcher, and the category comes from getCategory. The text of the Width and Height
	 * children goes through Float.parseFloat, so a non-numeric value throws NumberFormatException
	 * and ends the whole load.
	 */
	private List<Word> loadWords(Document pDocument, XMLParser pXMLParser ){
		List<Word> lResult = new ArrayList<Word>();
		NodeList lNodeListWord = pDocument.getElementsByTagName(KEY_Word); 
		for(int i = 0; i < lNodeListWord.getLength(); i++){
			Element e = (Element) lNodeListWord.item(i);
			String lWIdent = pXMLParser.getAttribute(lNodeListWord, i, "WIdent");
			String WLIdent = pXMLParser.getAttribute(lNodeListWord, i, "WLIdent");
			Utility.Level lLevel = Utility.Level.getLevel(WLIdent);
			String WCaIdent = pXMLParser.getAttribute(lNodeListWord, i, "WCaIdent");
			Utility.WordCategory lCategory = getCategory (WCaIdent);
			String lName = pXMLParser.getValue(e, KEY_Name);
			String lPhrase = pXMLParser.getValue(e, KEY_Phrase);
			NodeList lNodeListProbabilityType = e.getElementsByTagName(KEY_ProbabilityType);
			// Index 0 takes the first ProbabilityType inside this word; its PTyIdent attribute
			// sets the word type.
			String lProbabilityType = pXMLParser.getAttribute(lNodeListProbabilityType, 0, "PTyIdent");
			Utility.WordType lWordType = Utility.WordType.getWordType(lProbabilityType);
			String lWidth = pXMLParser.getValue(e, KEY_Width);
			String lHeigth = pXMLParser.getValue(e, KEY_Heigth);
			float lWidthNumber = Float.parseFloat(lWidth);
			float lHeigthNumber = Float.parseFloat(lHeigth);
			Size lSize = new Size(lWidthNumber, lHeigthNumber);
			Word lWord = new Word( lWIdent, lName, lLevel, lWordType, lCategory, lPhrase, lSize);
			lResult.add(lWord);
		}
		return lResult;
	}

	/**
	 * Adds one level per Level element, found by substring matching on LIdent. Duplicates are
	 * kept, so two elements that both contain "TWO" give two TWO entries. Order must parse as an
	 * int or Integer.parseInt throws.
	 */
	private List<Utility.Level> loadLevels(Document pDocument, XMLParser pXMLParser ){
		List<Utility.Level> lResult = new ArrayList<Utility.Level>();
		NodeList lNodeListLevel = pDocument.getElementsByTagName(KEY_Level); 
		for(int i = 0; i < lNodeListLevel.getLength(); i++){
			Element e = (Element) lNodeListLevel.item(i);
			String lLIdent = pXMLParser.getAttribute(lNodeListLevel, i, "LIdent");
			Utility.Level lLevel = getLevel(lLIdent);
			String lOrder = pXMLParser.getValue(e, KEY_Order);
			int lOrderNumber = Integer.parseInt(lOrder);
			String lName = pXMLParser.getValue(e, KEY_Name);
			lResult.add(lLevel);
		}
		return lResult;
	}

	/**
	 * For the i-th Category element, the level comes from a substring of CaIdent and the colour
	 * comes from CaColor. The enum category comes from the numeric Order through
	 * Utility.WordCategory.getWordCategory. The word ids come from the WRef attribute of the i-th
	 * Words element anywhere in the document, so the Words elements must appear in the same order
	 * as the categories. Each id is inserted into the tree with this category's level, category
	 * and colour.
	 */
	private List<Utility.WordCategory> loadCategories(Document pDocument, XMLParser pXMLParser ){
		List<Utility.WordCategory> lResult = new ArrayList<Utility.WordCategory>();
		List<Word> lWordsofCategory = new ArrayList<Word>();
		
		NodeList lNodeListCategory = pDocument.getElementsByTagName(KEY_Category); 
		for(int i = 0; i < lNodeListCategory.getLength(); i++){
			Element e = (Element) lNodeListCategory.item(i);
			String lCaIdent = pXMLParser.getAttribute(lNodeListCategory, i, "CaIdent");
			String lCaColor = pXMLParser.getAttribute(lNodeListCategory, i, "CaColor");
			Utility.Level lLevel = getLevel(lCaIdent);
			Color lColor = getColor(lCaColor);			
			String lOrder = pXMLParser.getValue(e, KEY_Order);
			int lOrderNumber = Integer.parseInt(lOrder);
			Utility.WordCategory lCategory = Utility.WordCategory.getWordCategory(lOrderNumber);
			String lName = pXMLParser.getValue(e, KEY_Name);
			
				
			NodeList lNodeListWords = pDocument.getElementsByTagName(KEY_Words); 
			String lListofWords = pXMLParser.getAttribute(lNodeListWords, i, "WRef");
			// "W1 W2" splits into two ids; a double space yields an empty id, which getWord
			// matches to nothing and returns null for.
			String[] lArrayofWords = lListofWords.split(" ");
			for(String lWordId : lArrayofWords){
				// An id missing from _AllWords gives null, and that null is still added and
				// inserted into the tree.
				Word lWord = getWord(lWordId);
				lWordsofCategory.add(lWord);
				addDataToTree(lLevel, lCategory, lColor, lWord);
			}
			lResult.add(lCategory);
		}
		return lResult;
	}

	/**
	 * Checks substrings in a fixed order and the first match wins; for example "CAT_FOODS" gives
	 * FOODS. An identifier with no match falls back to INITIAL.
	 */
	private Utility.WordCategory getCategory(String pWCaIdent) {
		Utility.WordCategory lResult = Utility.WordCategory.INITIAL;
		
		if(pWCaIdent.contains("ANIMALS")){
			lResult = Utility.WordCategory.ANIMALS;
		}else if(pWCaIdent.contains("FOODS")) {
			lResult = Utility.WordCategory.FOODS;
		}else if(pWCaIdent.contains("HUMAN_BODY")) {
			lResult = Utility.WordCategory.HUMAN_BODY;
		}else if(pWCaIdent.contains("HOUSE")) {
			lResult = Utility.WordCategory.HOUSE;
		}else if(pWCaIdent.contains("FRUITS_VEGETABLES")) {
			lResult = Utility.WordCategory.FRUITS_VEGETABLES;
		}else if(pWCaIdent.contains("CITY")) {
			lResult = Utility.WordCategory.CITY;
		}else if(pWCaIdent.contains("INITIAL")) {
			lResult = Utility.WordCategory.INITIAL;
		}
		return lResult;
	}

	private void addDataToTree(Utility.Level pLevel, Utility.WordCategory pCategory, Color pColor, Word pWord) {
		_AllData.insert(pLevel, pCategory, pColor, pWord);
		
	}

	/**
	 * Linear search with a case-insensitive id comparison that returns the first match, or null
	 * when nothing matches or _AllWords is empty.
	 */
	private Word getWord(String pWordId) {
		Word lResult = null;
		for(Word lWord : _AllWords){
			if(lWord.getId().equalsIgnoreCase(pWordId)){
				lResult = lWord;
				break;
			}
		}
		return lResult;
	}

	private Color getColor(String pCaColor) {
		return Utility.ColorName.getColor(pCaColor);
	}

	/**
	 * Substring match tried in the order ONE, TWO, THREE, FOUR, with ZERO as the default. For
	 * example, "L_THREE" gives THREE, while "NONE" gives ONE because it contains "ONE".
	 */
	private Utility.Level getLevel(String pCaIdent) {
		Utility.Level lResult = Utility.Level.ZERO;
		if(pCaIdent.contains("ONE")){
			lResult = Utility.Level.ONE;
		}else if(pCaIdent.contains("TWO")){
			lResult = Utility.Level.TWO;
		}else if(pCaIdent.contains("THREE")){
			lResult = Utility.Level.THREE;
		}else if(pCaIdent.contains("FOUR")){
			lResult = Utility.Level.FOUR;
		}
		return lResult;
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams. An
	 * IOException is swallowed, so whatever bytes were read so far are returned.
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
	     } catch (IOException e) {

	     }
	     // Bytes are decoded with the platform default charset.
	     return outputStream.toString();
	}




}
