/*
 * Holds, in one eagerly created shared instance, the textures, fonts, sounds and text that the
 * game's screens draw or play, and loads or releases them screen by screen. prepareManager must
 * first store the engine, activity, camera and vertex buffer manager, because every loader reads
 * the activity's texture, font, sound and music managers. Each screen has a public load method
 * that runs a graphics step, a font step and an audio step, and some have an unload method that
 * releases the atlases that load created. All steps share the static asset base paths of the
 * AndEngine factories, so each step sets its folder before it creates regions. Several public
 * fields, such as font and logo_game_over_texture, are overwritten by whichever screen loaded
 * last, and DataManager decides which word and badge files are opened.
 */
package com.cyletix;

import android.graphics.Color;
import android.util.Log;

import com.cyletix.data.DataManager;
import com.cyletix.data.MazeLoader;
import com.cyletix.domain.Badge;
import com.cyletix.domain.Word;
import com.cyletix.utils.Utility;

import java.io.IOException;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Almost every field is public and is read directly from the shared instance, so a field is only
 * valid after the load method that assigns it has run; before that it is null.
 */
public class ResourcesManager {

	// Elements
	public Engine engine;
	public BaseGameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	public BitmapTextureAtlas back_next_btn_texture;
	public ITextureRegion back_next_btn_region;
	public ITextureRegion logo_region;
	public BitmapTextureAtlas logo_game_over_texture;
	public ITextureRegion logo_game_over_region;
	// Fuentes
	public Font font;
	public Font font_red_big;
	/**
	 * Created while the class initialises, so getInstance never returns null. The instance field
	 * initialisers below still run inside this constructor call, whatever their position in the
	 * file.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Font font_black_big;
	public Font font_black_small;
	public Font font_blue_big;
	public Font font_blue_stroke;
	public Font font_blue_small;
	public Font font_green_big;
	public Font font_green_small;
	public Font font_yellow_big;
	public Font font_yellow_small;
	public ITexture redBigFontTexture;
	public ITexture blueBigFontTexture;
	public ITexture blackBigFontTexture;
	public ITexture yellowBigFontTexture;
	public ITexture greenBigFontTexture;
	public ITexture blueStrokeFontTexture;
	public ITexture blueSmallFontTexture;
	public ITexture blackSmallFontTexture;
	public ITexture yellowSmallFontTexture;
	public ITexture greenSmallFontTexture;
	public ITextureRegion maze_region;
	public MazeLoader _mazeLoader;
	public String[][] _map;

	public ITextureRegion horizontal_region;
	public ITextureRegion vertical_region;
	public BitmapTextureAtlas wall_horizontal_texture;
	public BitmapTextureAtlas wall_vertical_texture;

	public BuildableBitmapTextureAtlas mazeTextureAtlas;
	public ITextureRegion ship_region;
	public ITextureRegion teacher_region;
	public ITextureRegion guest_region;
	public ITextureRegion badges_region;
	public ITextureRegion data_region;
	public Sound _storySound;

	public ITextureRegion coin_region;

	// Splash
	public BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splash_region;

	// Menu
	public BitmapTextureAtlas menuBackgroundTextureAtlas;
	public ITextureRegion menuBackground_region;
	public ITextureRegion plataform_green_region;
	public ITextureRegion plataform_red_region;
	public ITextureRegion plataform_yellow_region;
	public Music menu_music;
	private BuildableBitmapTextureAtlas menuBuildableTextureAtlas;
	public BitmapTextureAtlas pinsTextureAtlas;
	public TiledTextureRegion pins_region;

	public BitmapTextureAtlas levelsTextureAtlas;
	public TiledTextureRegion levlesRegion;
	public BuildableBitmapTextureAtlas shipTextureAtlas;
	public ITiledTextureRegion ship_player_region;

	public Sound wordSound;
	public Sound wordPhraseSound;
	public BitmapTextureAtlas wordsTextureAtlas;
	public TiledTextureRegion wordsRegion;
	public ITextureRegion prizeRegion;
	public BitmapTextureAtlas prizeTextureAtlas;
	public Sound prize_sound;
	// Dimensions
	int evaluationWordWidth = 512;
	int evaluationWordHeight = 512;

	/**
	 * Size of the square atlas that loadGameOverResources creates for the large logo. The logo
	 * image must fit in 512x512 because it is placed at (0,0).
	 */
	public int big_logo_width = 512;
	public int big_logo_height = 512;

	public int region_wall_max = 64;
	public int region_wall_min = 16;

	/**
	 * The 1024x1024 buildable atlas in loadMenuGraphics must hold all seven menu icons packed with
	 * a one-pixel gap, or build throws and the menu atlases stay unloaded.
	 */
	public int menu_buildable_region_width = 1024;
	public int menu_buildable_region_height = 1024;
	public int menu_background_width = 1024;
	public int menu_background_height = 1024;
	public int menu_items_width = 256;
	public int menu_items_height = 256;
	public int menu_pins_width = 512;
	public int menu_pins_height = 64;
	public int levels_width = 1024;
	/**
	 * Combined with levels_width, this gives a 1024x256 atlas for the levels strip, which is cut
	 * into four frames in loadMenuGraphics.
	 */
	public int levles_height = 256;
	/**
	 * Stays empty until loadSplashGraphics assigns the story text, so a reader that runs before
	 * splash loading gets an empty string.
	 */
	public String splashText = "";
	public int splash_width = 512;
	public int splash_height = 256;

	// levels one
	public String[] wordsLevelOne = { "MANO", "CABEZA", "BRAZO", "PIERNA",
			"PIE", "GATO", "PATO", "PERRO", "LOBO", "MONO", "FIDEOS",
			"ENSALADA", "POLLO", "SOPA", "TORTA", "COCINA", "WATER", "CAMA",
			"SOFA", "GARAGE", "CALLE", "MOTO", "AUTO", "ARBOL", "CASA",
			"NARANJA", "MANZANA", "UVA", "BANANA", "LIMON" };

	/**
	 * Paired by index with wordsLevelOne: entry 0 belongs to MANO, entry 29 to LIMON. Both arrays
	 * hold 30 entries, so the same index always selects a matching word and sentence.
	 */
	public String[] sentencesLevelOne = { "La mano tiene 5 dedos. ",
			"Me duele la cabeza. ", "Abrazo con mis brazos. ",
			"Estiro mis piernas. ", "Salto un un pie. ",
			"Este gato tiene bigotes. ", "El pato se sambulle. ",
			"El perro ladra. ", "Veo al lobo aullar. ", "El mono sube la rama. ",
			"Fideos con tuco. ", "Ensalada de lechuga. ",
			"Quiero la pata del pollo. ", "La sopa esta caliente. ",
			"La torta tiene merengue. ", "Ven a la cocina. ",
			"Limpie el ba\u00f1o. ", "La cama est\u00e1 tendida. ",
			"El sof\u00e1 es c\u00f3modo. ", "En la cochera esta el auto.",
			"Cruzo la calle. ", "La moto hace ruido. ",
			"Voy a pasear en el auto. ", "El \u00e1rbol da sombra. ",
			"La casa del bosque. ", "Hay naranjas dulces. ",
			"Esta manzana es roja. ", "Las uvas son violetas. ",
			"La cascara de banana. ", "Que \u00e1cido lim\u00f3n. " };

	/**
	 * Sized to match the 30 entries of wordsLevelOne and sentencesLevelOne, so one index can
	 * address a word, its sentence and its sound. No shown code fills the slots, so each one
	 * starts as null.
	 */
	public Sound[] wordsSounds = new Sound[30];

	public int wordsRegionWidth = 1024;
	public int wordsRegionHeight = 1024;

	/**
	 * Used for the prize atlas and for each of the six badge atlases, so every badge image has to
	 * fit in 512x512 at (0,0).
	 */
	public int prizeRegionWidth = 512;
	public int prizeRegionHeight = 512;

	/**
	 * Slot n receives the image of the n-th evaluation word in loadEvaluationGraphics. These
	 * fields and the atlases below have no access modifier, so only classes in this package can
	 * read them.
	 */
	ITextureRegion evaluationWordRegion_1;
	ITextureRegion evaluationWordRegion_2;
	ITextureRegion evaluationWordRegion_3;
	ITextureRegion evaluationWordRegion_4;
	ITextureRegion evaluationWordRegion_5;

	// Textures
	BitmapTextureAtlas evaluationWordTexture_1;
	BitmapTextureAtlas evaluationWordTexture_2;
	BitmapTextureAtlas evaluationWordTexture_3;

	BitmapTextureAtlas evaluationWordTexture_4;
	BitmapTextureAtlas evaluationWordTexture_5;

	/**
	 * Atlas and region for the image of DataManager's current word. They are filled by
	 * loadWordsGraphics and released by unloadWordsTextures.
	 */
	BitmapTextureAtlas nextWordTexture;
	ITextureRegion nextWordRegion;
	int nextWordWidth = 512;
	int nextWordHeight = 512;

	/**
	 * Always pass in the Engine, Activity, Camera and VertexBufferObjectManager references.
	 */
	public static void prepareManager(Engine engine, BaseGameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		Log.e("Cyletix", "ResourcesManager.prepareManager()");
		// Every loader dereferences activity, so this must run before any load method. Passing
		// null here only fails later, at the first call to getTextureManager or a similar manager.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		
		Log.e("Cyletix", "ResourcesManager.prepareManager() ok");
	}

	/**
	 * Returns the same instance on every call; its fields are shared by all callers.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	// ***********************************************************************************************************************
	// Common
	// ***********************************************************************************************************************
	public void loadCommonResources() {
		// Loads the back/next button, then the ten coloured fonts, then hands the activity to
		// DataManager before its dictionary is read, because that manager needs the activity to
		// reach its data. This method is also reached from loadSplashGraphics.
		Log.e("Cyletix", "ResourcesManager.loadCommonResources()");
		loadButtonsResources();
		loadFonts();

		// Loading the dictionary for use in any screen
		DataManager.prepareManager(activity);
		DataManager.getInstance().loadDictionary();

		Log.e("Cyletix", "ResourcesManager.loadCommonResources() ok");
	}

	/**
	 * Loading resources for buttons
	 */
	public void loadButtonsResources() {
		// For load images, textures, png, jpg
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The button image goes at the top-left of a 128x128 atlas, so back_next.png must fit
		// within 128x128.
		int lTextureWidth = 128;
		int lTextureHeight = 128;
		int lTextureX = 0;
		int lTextureY = 0;
		back_next_btn_texture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureWidth, lTextureHeight, TextureOptions.BILINEAR);
		back_next_btn_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(back_next_btn_texture, activity, "back_next.png", lTextureX, lTextureY);
		// load hands the atlas to the texture manager for upload; the region is only drawable once
		// this has happened.
		back_next_btn_texture.load();
	}

	/**
	 * Loading resources for texts or fonts.
	 */
	public void loadFonts() {
		Log.e("Cyletix", "ResourcesManager.loadFonts()");
		// Makes font.otf resolve under the font folder; this base path is static and is shared
		// with the menu, splash and words font steps.
		FontFactory.setAssetBasePath("font/");
		// Only the red big font gets a 512-pixel square atlas. The other nine fonts each get their
		// own 256-pixel square atlas, and the glyphs a font rasterises must fit in its atlas.
		int lTextureSizeWidth = 512;
		int lTextureSizeHeight = 512;
		int lTextureHelf = 256;
		// Texture fonts
		redBigFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureSizeWidth, lTextureSizeHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The fonts use premultiplied-alpha bilinear atlases, the option AndEngine pairs with
		// stroked, antialiased text.
		blueBigFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		yellowBigFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		greenBigFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		blueStrokeFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		blueSmallFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		blackSmallFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		yellowSmallFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		greenSmallFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		blackBigFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureHelf, lTextureHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Black font
		font_black_big = FontFactory.createStrokeFromAsset(activity.getFontManager(), blackBigFontTexture, activity.getAssets(), "font.otf", 50, true, Color.BLACK, 2, Color.BLACK);
		// The arguments after the file name are the pixel size, antialiasing, fill colour, stroke
		// width and stroke colour. Most fonts stroke in their fill colour, which only thickens the
		// letters. font_blue_stroke gets a visible black 2-pixel outline, and font_green_small
		// gets a 1-pixel black outline.
		font_blue_big = FontFactory.createStrokeFromAsset(activity.getFontManager(), blueBigFontTexture, activity.getAssets(), "font.otf", 50, true, Color.BLUE, 2, Color.BLUE);
		font_green_big = FontFactory.createStrokeFromAsset(activity.getFontManager(), greenBigFontTexture, activity.getAssets(), "font.otf", 50, true, Color.GREEN, 2, Color.GREEN);
		// Red font
		font_red_big = FontFactory.createStrokeFromAsset(activity.getFontManager(), redBigFontTexture, activity.getAssets(), "font.otf", 80, true, Color.RED, 2, Color.RED);

		font_yellow_big = FontFactory.createStrokeFromAsset(activity.getFontManager(), yellowBigFontTexture, activity.getAssets(), "font.otf", 50, true, Color.YELLOW, 2, Color.YELLOW);
		font_blue_stroke = FontFactory.createStrokeFromAsset(activity.getFontManager(), blueStrokeFontTexture, activity.getAssets(), "font.otf", 80, true, Color.BLUE, 2, Color.BLACK);
		font_blue_small = FontFactory.createStrokeFromAsset(activity.getFontManager(), blueSmallFontTexture, activity.getAssets(), "font.otf", 30, true, Color.BLUE, 2, Color.BLUE);
		font_black_small = FontFactory.createStrokeFromAsset(activity.getFontManager(), blackSmallFontTexture, activity.getAssets(), "font.otf", 30, true, Color.BLACK, 2, Color.BLACK);
		font_yellow_small = FontFactory.createStrokeFromAsset(activity.getFontManager(), yellowSmallFontTexture, activity.getAssets(), "font.otf", 30, true, Color.YELLOW, 2, Color.YELLOW);
		font_green_small = FontFactory.createStrokeFromAsset(activity.getFontManager(), greenSmallFontTexture, activity.getAssets(), "font.otf", 30, true, Color.GREEN, 1, Color.BLACK);
		// Loading and configuration fonts
		font_red_big.load();
		// Each font is loaded on its own, which loads its atlas and registers it with the font
		// manager. All ten are loaded so any screen can use them once common resources are in.
		font_blue_big.load();
		font_black_big.load();
		font_yellow_big.load();
		font_green_big.load();
		font_blue_stroke.load();

		font_black_small.load();
		font_blue_small.load();
		font_yellow_small.load();
		font_green_small.load();
		
		Log.e("Cyletix", "ResourcesManager.loadFonts() ok");
	}

	// ***********************************************************************************************************************
	// BADGES
	// ***********************************************************************************************************************
	public BitmapTextureAtlas badgeAnimalsTextureAtlas;
	public ITextureRegion badgeAnimalsRegion;
	public BitmapTextureAtlas badgeCityTextureAtlas;
	public ITextureRegion badgeCityRegion;
	public BitmapTextureAtlas badgeFruitsVegetablesTextureAtlas;
	public ITextureRegion badgeFruitsVegetablesRegion;
	public BitmapTextureAtlas badgeFoodsTextureAtlas;
	public ITextureRegion badgeFoodsRegion;
	public BitmapTextureAtlas badgeHouseTextureAtlas;
	public ITextureRegion badgeHouseRegion;
	public BitmapTextureAtlas badgeHumanBodyTextureAtlas;
	public ITextureRegion badgeHumanBodyRegion;

	/**
	 * Runs graphics, then fonts, then an audio step whose body is empty.
	 */
	public void loadBadgesResources() {
		Log.e("Cyletix", "ResourcesManager.loadBadgesResources()");
		loadBadgesGraphics();
		loadBadgesFonts();
		loadBadgesAudio();
		Log.e("Cyletix", "ResourcesManager.loadBadgesResources() ok");
	}

	/**
	 * All six badge images come from the same folder, which is set before any region is created
	 * because createFromAsset reads the base path at the moment it is called.
	 */
	private void loadBadgesGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/badges/levelOne/");
		badgeAnimalsTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), prizeRegionWidth, prizeRegionHeight, TextureOptions.BILINEAR);
		badgeCityTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), prizeRegionWidth, prizeRegionHeight, TextureOptions.BILINEAR);
		badgeFoodsTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), prizeRegionWidth, prizeRegionHeight, TextureOptions.BILINEAR);
		badgeFruitsVegetablesTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), prizeRegionWidth, prizeRegionHeight, TextureOptions.BILINEAR);
		badgeHouseTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), prizeRegionWidth, prizeRegionHeight, TextureOptions.BILINEAR);
		badgeHumanBodyTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), prizeRegionWidth, prizeRegionHeight, TextureOptions.BILINEAR);

		// Set the texture regions
		badgeAnimalsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(badgeAnimalsTextureAtlas, activity, "ANIMALS.png", 0, 0);
		badgeCityRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(badgeCityTextureAtlas, activity, "CITY.png", 0, 0);
		badgeFoodsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(badgeFoodsTextureAtlas, activity, "FOODS.png", 0, 0);
		badgeFruitsVegetablesRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(badgeFruitsVegetablesTextureAtlas, activity, "FRUITS_VEGETABLES.png", 0, 0);
		badgeHouseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(badgeHouseTextureAtlas, activity, "HOUSE.png", 0, 0);
		badgeHumanBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(badgeHumanBodyTextureAtlas, activity, "HUMAN_BODY.png", 0, 0);

		// The six atlases loaded here are the same six that unloadBadgesTextures releases.
		badgeAnimalsTextureAtlas.load();
		badgeCityTextureAtlas.load();
		badgeFoodsTextureAtlas.load();
		badgeFruitsVegetablesTextureAtlas.load();
		badgeHouseTextureAtlas.load();
		badgeHumanBodyTextureAtlas.load();
	}

	private void loadBadgesFonts() {

		// The new atlas also replaces the field blackSmallFontTexture, which from then on refers
		// to the badge font's atlas. font_black_small must already exist, which means loadFonts
		// ran through the common resources, or the unload call below throws.
		int lTextureSizeHelf = 256;

		// Black
		blackSmallFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), lTextureSizeHelf, lTextureSizeHelf, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Replaces the font_black_small that loadFonts or the last visit created, using the same
		// settings on a new 256x256 texture; the old one is unloaded first.
		font_black_small.unload();
		font_black_small = FontFactory.createStrokeFromAsset(activity.getFontManager(), blackSmallFontTexture, activity.getAssets(), "font.otf", 30, true, Color.BLACK, 2, Color.BLACK);

		font_black_small.load();

	}

	private void loadBadgesAudio() {
	}

	/**
	 * Unloading / destroy all textures defined on this screen
	 */
	public void unloadBadgesTextures() {
		// Releases only the six badge atlases; the replacement black small font stays loaded.
		// Calling this before loadBadgesResources throws, because the atlas fields are still null.
		Log.e("Cyletix", "ResourcesManager.unloadBadgesTextures()");
		badgeAnimalsTextureAtlas.unload();
		badgeCityTextureAtlas.unload();
		badgeFoodsTextureAtlas.unload();
		badgeFruitsVegetablesTextureAtlas.unload();
		badgeHouseTextureAtlas.unload();
		badgeHumanBodyTextureAtlas.unload();
		Log.e("Cyletix", "ResourcesManager.unloadBadgesTextures() ok");
	}

	// ***********************************************************************************************************************
	// DATA
	// ***********************************************************************************************************************

	/**
	 * Loading data resources
	 */
	public void loadDataResources() {
		// All three steps called here have empty bodies, so no resources are loaded.
		loadDataGraphics();
		loadDataFonts();
		loadDataAudio();
	}

	private void loadDataGraphics() {
	}

	private void loadDataFonts() {

	}

	private void loadDataAudio() {

	}

	public void unloadDataTextures() {

	}
	

	// ***********************************************************************************************************************
	// EVALUATION
	// ***********************************************************************************************************************
	/**
	 * Loading evaluation resources
	 */
	public void loadEvaluationResources() {
		// Runs graphics, then fonts, then audio; only the graphics step has a body.
		Log.e("Cyletix", "ResourcesManager.loadEvaluationResources()");
		loadEvaluationGraphics();
		loadEvaluationFonts();
		loadEvaluationAudio();
		
		Log.e("Cyletix", "ResourcesManager.loadEvaluationResources() ok");
	}

	/**
	 * Loading the images of the evaluation words (up to five)
	 */
	private void loadEvaluationGraphics() {
		
		List<Word> lEvaluationWords;
		
		// In level-evaluation mode, DataManager first has to pick the words through
		// loadWordForEvaluation, and only then is the chosen list read. Otherwise the list
		// covering all words is used directly.
		if(DataManager.getInstance().getIsALevelEvaluation()){
			DataManager.getInstance().loadWordForEvaluation();
			lEvaluationWords = DataManager.getInstance().getWordsForEvaluationScene();
		} else {
			lEvaluationWords = DataManager.getInstance().getWordsForEvaluationSceneAllWords();
		}
		
		// All five 512x512 atlases are created on every call, whatever the list size. An atlas is
		// only given an image and loaded when the list has a word at its index.
		evaluationWordTexture_1 = new BitmapTextureAtlas(activity.getTextureManager(), evaluationWordWidth, evaluationWordHeight, TextureOptions.BILINEAR);
		evaluationWordTexture_2 = new BitmapTextureAtlas(activity.getTextureManager(), evaluationWordWidth, evaluationWordHeight, TextureOptions.BILINEAR);
		evaluationWordTexture_3 = new BitmapTextureAtlas(activity.getTextureManager(), evaluationWordWidth, evaluationWordHeight, TextureOptions.BILINEAR);
		evaluationWordTexture_4 = new BitmapTextureAtlas(activity.getTextureManager(), evaluationWordWidth, evaluationWordHeight, TextureOptions.BILINEAR);
		evaluationWordTexture_5 = new BitmapTextureAtlas(activity.getTextureManager(), evaluationWordWidth, evaluationWordHeight, TextureOptions.BILINEAR);

		Log.e("ResourcesManager.loadEvaluationGraphics()", "Size of lEvaluationWords: " + lEvaluationWords.size());

		// Only indices 0 to 4 have a branch, so any sixth or later word is logged and then
		// skipped. For example, a list of three words fills and loads slots 1 to 3; atlases 4 and
		// 5 stay empty and unloaded, and regions 4 and 5 keep whatever earlier calls left in them.
		for (int i = 0; i < lEvaluationWords.size(); i++) {
			Word lWord = lEvaluationWords.get(i);
			Log.e("ResourcesManager.loadEvaluationGraphics()", "Word: " + lWord.getId());

			if (i == 0) {
				// The folder is rebuilt for each word from its level and category, because words
				// in the list may live in different folders. It must be set just before
				// createFromAsset, which reads the static base path at call time, and the file
				// name is the word's id with .png.
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Utility.setPathWords("gfx/words/", lWord.getLevel(), lWord.getCategory()));
				evaluationWordRegion_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(evaluationWordTexture_1, activity, lWord.getId() + ".png", 0, 0);
				evaluationWordTexture_1.load();
			} else if (i == 1) {
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Utility.setPathWords("gfx/words/", lWord.getLevel(), lWord.getCategory()));
				evaluationWordRegion_2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(evaluationWordTexture_2, activity, lWord.getId() + ".png", 0, 0);
				evaluationWordTexture_2.load();
			} else if (i == 2) {
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Utility.setPathWords("gfx/words/", lWord.getLevel(), lWord.getCategory()));
				evaluationWordRegion_3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(evaluationWordTexture_3, activity, lWord.getId() + ".png", 0, 0);
				evaluationWordTexture_3.load();
			} else if (i == 3) {
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Utility.setPathWords("gfx/words/", lWord.getLevel(), lWord.getCategory()));
				evaluationWordRegion_4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(evaluationWordTexture_4, activity, lWord.getId() + ".png", 0, 0);
				evaluationWordTexture_4.load();
			} else if (i == 4) {
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Utility.setPathWords("gfx/words/", lWord.getLevel(), lWord.getCategory()));
				evaluationWordRegion_5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(evaluationWordTexture_5, activity, lWord.getId() + ".png", 0, 0);
				evaluationWordTexture_5.load();
			}

		}
	}

	private void loadEvaluationFonts() {

	}

	private void loadEvaluationAudio() {

	}

	/**
	 * Unloading / destroy all textures defined on this screen
	 */
	public void unloadEvaluationTextures() {
		Log.e("Cyletix", "ResourcesManager.unloadEvaluationTextures()");
		// Unloads all five atlases created by the last loadEvaluationGraphics, whether or not each
		// one received an image. Calling this before the evaluation resources are loaded throws,
		// because the fields are still null.
		evaluationWordTexture_1.unload();
		evaluationWordTexture_2.unload();
		evaluationWordTexture_3.unload();
		evaluationWordTexture_4.unload();
		evaluationWordTexture_5.unload();
		Log.e("Cyletix", "ResourcesManager.unloadEvaluationTextures() ok");
	}

	// ***********************************************************************************************************************
	// GAME OVER
	// ***********************************************************************************************************************
	public void loadGameOverResources() {

		// The base path is reset to gfx/ because the previous screen may have left it pointing at
		// a subfolder.
		Log.e("Cyletix", "ResourcesManager.loadGameOverResources()");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// the texture region factory loads the logo image as a texture into the atlas
		logo_game_over_texture = new BitmapTextureAtlas(activity.getTextureManager(), big_logo_width, big_logo_height, TextureOptions.BILINEAR);
		// logo_game_over_texture and its region are also reassigned by loadWordsGraphics to a
		// 64x64 icon, so these fields hold whichever of the two screens loaded last.
		logo_game_over_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logo_game_over_texture, activity, "logo_cyletix_512x512.png", 0, 0);
		logo_game_over_texture.load();
		Log.e("Cyletix", "ResourcesManager.loadGameOverResources() ok");
	}


	// ***********************************************************************************************************************
	// GAME
	// ***********************************************************************************************************************
	public void loadGameResources() {
		// All three steps called here have empty bodies, so nothing is loaded.
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	private void loadGameGraphics() {
	}

	private void loadGameFonts() {
	}

	private void loadGameAudio() {
	}

	public void unloadGameTextures() {
	}


	// ***********************************************************************************************************************
	// GUEST
	// ***********************************************************************************************************************
	public void loadGuestResources() {
		// The three guest steps have empty bodies, so nothing is loaded.
		loadGuestGraphics();
		loadGuestFonts();
		loadGuestAudio();
	}

	private void loadGuestGraphics() {
	}

	private void loadGuestFonts() {

	}

	private void loadGuestAudio() {

	}

	public void unloadGuestTextures() {

	}

	// ***********************************************************************************************************************
	// Loading
	// ***********************************************************************************************************************
	public void loadLoadingResources() {
		loadLoadingGraphics();
		loadLoadingFonts();
		loadLoadingAudio();
	}

	private void loadLoadingGraphics() {

	}

	private void loadLoadingFonts() {

	}

	private void loadLoadingAudio() {

	}

	public void unloadLoadingTextures() {

	}

	// ***********************************************************************************************************************
	// Maze
	// ***********************************************************************************************************************
	public void loadMazeResources() {
		loadMazeGraphics();
		loadMazeFonts();
		loadMazeAudio();
	}

	private void loadMazeGraphics() {

	}

	private void loadMazeFonts() {

	}

	private void loadMazeAudio() {

	}

	public void unloadMazeTextures() {

	}

	// ***********************************************************************************************************************
	// MENU
	// ***********************************************************************************************************************
	public void loadMenuResources() {
		// Unlike the other screens, graphics run first, then audio and then fonts; each step sets
		// its own base path, so the order does not change which files are found.
		Log.e("Cyletix", "ResourcesManager.loadMenuResources()");
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
		Log.e("Cyletix", "ResourcesManager.loadMenuResources() ok");
	}

	private void loadMenuGraphics() {
		// Passed to the BlackPawn builder as border spacing, spacing between sources and padding.
		// The one-pixel gap between packed images keeps bilinear sampling at one icon's edge from
		// picking up pixels of its neighbour.
		int lTextureAtlasBorderSpacing = 0;
		int lTextureAtlasSourceSpacing = 1;
		int lTextureAtlasSourcePadding = 0;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// Background
		menuBackgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), menu_background_width, menu_background_height, TextureOptions.BILINEAR);
		// The background gets its own 1024x1024 atlas at (0,0) rather than the packed atlas, so
		// the full-size image does not take space from the icons.
		menuBackground_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBackgroundTextureAtlas, activity, "background.jpg", 0, 0);
		
		// Images added to this atlas are given no coordinates; the builder chooses their positions
		// when build is called.
		menuBuildableTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), menu_buildable_region_width,
				menu_buildable_region_height, TextureOptions.BILINEAR);

		// These seven regions have no valid texture coordinates until build runs in the try block
		// below. Reading them before a successful build gives wrong positions.
		maze_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBuildableTextureAtlas, activity, "maze.png");
		ship_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBuildableTextureAtlas, activity, "ship.png");
		badges_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBuildableTextureAtlas, activity, "badges.png");
		data_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBuildableTextureAtlas, activity, "data.png");
		teacher_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBuildableTextureAtlas, activity, "teacher.png");
		guest_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBuildableTextureAtlas, activity, "guest.png");
		logo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBuildableTextureAtlas, activity, "logo.png");
		//levles
		levelsTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), levels_width, levles_height, TextureOptions.BILINEAR);
		// The levels image is cut into 4 equal frames in one row, so a 1024-pixel-wide image gives
		// four 256-pixel frames that a sprite can switch between by index.
		levlesRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelsTextureAtlas, activity, "levels.png", 0, 0, 4, 1);
		
		//pins
		pinsTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), menu_pins_width, menu_pins_height, TextureOptions.BILINEAR);
		// The pins image is cut into 6 equal frames in one row, one per tile index from 0 to 5.
		pins_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pinsTextureAtlas, activity, "pins.png", 0, 0, 6, 1);
		// The buildable atlas must be built before it is loaded, or an atlas with no packed images
		// would be uploaded. If build throws, the loads after it (buildable, levels and pins) are
		// skipped, while the background has already been loaded.
		try {
			menuBackgroundTextureAtlas.load();
			//initialize and populate the TextureAtlas
			menuBuildableTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(lTextureAtlasBorderSpacing, lTextureAtlasSourceSpacing, lTextureAtlasSourcePadding));
			menuBuildableTextureAtlas.load();
			
			levelsTextureAtlas.load();

			pinsTextureAtlas.load();
			
		} catch (TextureAtlasBuilderException e) {
			// A packing failure is only logged, so the menu screen will then run with regions that
			// were never placed or uploaded.
			Debug.e(e);
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {
		// The music object is only created here and is not played. If creation fails, menu_music
		// keeps its previous value, which is null on the first load.
		MusicFactory.setAssetBasePath("sfx/menu/");
		try {
			menu_music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "mainMenu.ogg");
		} catch (Exception e) {
			Log.e("ResourcesManager.loadMenuAudio()", e.getMessage());
		}
	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// Each call makes a fresh 256x256 atlas and overwrites the shared field font with a
		// 50-pixel white font that has a black outline. The splash and words loaders overwrite the
		// same field, so font holds whichever screen loaded last, and the font it replaces is not
		// unloaded here.
		ITexture mainFontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.otf", 50, true, Color.WHITE, 2, Color.BLACK);
		font.load();
	}

	/**
	 * @desc Loading textures or build in menu
	 */
	public void loadMenuTextures() {
		// Loads the menu's packed atlas again; it needs loadMenuGraphics to have created and built
		// the atlas first, or the field is null.
		menuBuildableTextureAtlas.load();
	}

	public void unloadMenuTextures() {
		
	}

	// ***********************************************************************************************************************
	// PRIZE
	// ***********************************************************************************************************************
	public void loadPrizeResources() {
		// Runs graphics, then an empty font step, then audio.
		Log.e("Cyletix", "ResourcesManager.loadPrizeResources()");
		loadPrizeGraphics();
		loadPrizeFonts();
		loadPrizeAudio();
		Log.e("Cyletix", "ResourcesManager.loadPrizeResources() ok ");
	}

	private void loadPrizeGraphics() {
		// The category of the evaluation that was just completed decides both the badge record and
		// which image is shown.
		Utility.WordCategory lCategoryEvaluation = DataManager.getInstance().getCategoryEvaluation();
		Badge lBadge = new Badge("EVALUATIONBADGE", "Has ganado este premio por completar la evaluacion.",
				Utility.BadgeType.LEVEL, Utility.Level.ONE, lCategoryEvaluation, 0, 0, 3, "-",Utility.BadgeState.ENABLE,10);
		
		// Each call appends a new badge object to the backpack list, so loading the prize screen
		// twice adds two entries for the same category.
		DataManager.getInstance().getBackpack().getBackpackBadges().add(lBadge);

		// The image name is the category id in upper case; for example, an id of animals gives
		// ANIMALS.png, the same file that loadBadgesGraphics shows for that badge.
		String lPath = lCategoryEvaluation.ID().toUpperCase();

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/badges/levelOne/");
		prizeTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), prizeRegionWidth, prizeRegionHeight,
				TextureOptions.BILINEAR);
		prizeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(prizeTextureAtlas, activity,
				lPath + ".png", 0, 0);
		prizeTextureAtlas.load();
	}

	private void loadPrizeFonts() {
	}

	private void loadPrizeAudio() {
		// The sound comes from the prize folder. If creation fails, the error is logged and
		// prize_sound keeps its earlier value, which is null the first time.
		SoundFactory.setAssetBasePath("sfx/prize/");
		try {
			prize_sound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "prize.mp3");
		} catch (Exception e) {
			Log.e("ResourcesManager.loadPrizeAudio()", e.getMessage());
		}

	}

	/**
	 * Unloading / destroy all textures defined on this screen
	 */
	public void unloadPrizeTextures() {
		Log.e("Cyletix", "ResourcesManager.unloadPrizeTextures()");
		// Only the prize atlas is released; the prize sound and the badge added to the backpack
		// stay in place.
		prizeTextureAtlas.unload();
		Log.e("Cyletix", "ResourcesManager.unloadPrizeTextures() ok ");
	}

	// ***********************************************************************************************************************
	// SHIP
	// ***********************************************************************************************************************
	public void loadShipResources() {
		// Runs graphics and then two steps whose bodies are empty.
		loadShipGraphics();
		loadShipFonts();
		loadShipAudio();
	}

	private void loadShipGraphics() {
		// The player ship is packed into its own 1024x1024 buildable atlas, using the same
		// one-pixel spacing between sources as the menu atlas.
		int lWidth = 1024;
		int lHeight = 1024;
		int lTextureAtlasBorderSpacing = 0;
		int lTextureAtlasSourceSpacing = 1;
		int lTextureAtlasSourcePadding = 0;
		
		// The ship image is cut into 3 frames across one row, so each frame is one third of the
		// image width.
		int lShipPlayerTileColumns = 3;
		int lShipPlayerTileRows = 1;
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		shipTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), lWidth, lHeight, TextureOptions.BILINEAR);
		// No position is given because the builder places the image; its frame coordinates become
		// valid only after build succeeds.
		ship_player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shipTextureAtlas, activity, "ship_player.png", lShipPlayerTileColumns,lShipPlayerTileRows);
		// build and load the ship texture atlas
		try {
			// Building must come before load. If the image does not fit in 1024x1024, the builder
			// exception is logged and the atlas stays unloaded.
			shipTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(lTextureAtlasBorderSpacing, lTextureAtlasSourceSpacing, lTextureAtlasSourcePadding));
			shipTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Log.e("ResourcesManager.loadShipGraphics() - TextureAtlasBuilderException", e.getMessage());
		} catch (Exception e) {
			Log.e("ResourcesManager.loadShipGraphics()", e.getMessage());
		}
	}

	private void loadShipFonts() {

	}

	private void loadShipAudio() {

	}

	public void unloadShipTextures() {

	}

	// ***********************************************************************************************************************
	// SPLASH
	// ***********************************************************************************************************************
	/**
	 * Loading splash resources
	 */
	public void loadSplashResources() {
		// Graphics run first, and they load the common resources as well, so the fonts, button and
		// dictionary are ready before the splash font and sound are created.
		Log.e("Cyletix", "ResourcesManager.loadSplashResources()");
		loadSplashGraphics();
		loadSplashFonts();
		loadSplashAudio();
		Log.e("Cyletix", "ResourcesManager.loadSplashResources() ok");
	}

	/**
	 * Loading splash graphics
	 */
	private void loadSplashGraphics() {

		// set the path to the graphics relative to your assets/ folder
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Loads the button, all ten coloured fonts and the dictionary as part of the splash.
		// loadButtonsResources also leaves the region factory's base path at gfx/, which the
		// splash image below relies on.
		loadCommonResources();

		// Assigned every time splash graphics load; screens read this field to show the
		// introductory story.
		splashText = " Los protagonistas de este juego son exploradores que emprender\u00e1n un viaje de aventura por tierras desconocidas. "
				+ "Recorrer\u00e1n terrenos muy diversos: el espacio sideral donde no existe la gravedad, un viejo castillo con laberintos que dan mil vueltas. "
				+ "Asi como tambi\u00e9n deber\u00e1n resolver acertijos para continuar su viaje. Llevar\u00e1n una mochila donde guardaran los tesoros y objetos encontrados."
				+ " Ven a experimentar nuevas experiencias y \u00fanete a este viaje de aventura.";

		// splash.jpg is placed at (0,0) of a 512x256 atlas, so the image must fit those bounds.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), splash_width, splash_height, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.jpg", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Loading splash fonts
	 */
	private void loadSplashFonts() {
		// Font
		FontFactory.setAssetBasePath("font/");
		// Overwrites the shared field font with a 20-pixel black font on a fresh 256x256 atlas;
		// the menu and words loaders later replace it with their own fonts.
		ITexture mainFontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.otf", 20, true, Color.BLACK, 2, Color.BLACK);
		font.load();
	}

	/**
	 * Loading splash sounds / music
	 */
	private void loadSplashAudio() {
		// The story sound is loaded from the splash folder. If creation fails, the error is logged
		// and _storySound keeps its earlier value, which is null the first time.
		SoundFactory.setAssetBasePath("sfx/splash/");
		try {
			_storySound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "story.wav");
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	public void unloadSplashTextures() {
		// The region is set to null after its atlas is unloaded, so code that still holds the
		// field cannot draw from a released texture through it; the story sound and splash text
		// stay in place.
		splashTextureAtlas.unload();
		splash_region = null;
	}


	// ***********************************************************************************************************************
	// TEACHER
	// ***********************************************************************************************************************
	public void loadTeacherResources() {
		// All three teacher steps have empty bodies, so nothing is loaded.
		loadTeacherGraphics();
		loadTeacherFonts();
		loadTeacherAudio();
	}

	private void loadTeacherGraphics() {
	}

	private void loadTeacherFonts() {


	}

	private void loadTeacherAudio() {

	}

	public void unloadTeacherTextures() {

	}

	// ***********************************************************************************************************************
	// WORDS
	// ***********************************************************************************************************************
	public void loadWordsResources() {
		// Graphics run before audio; both read DataManager's current word, so that word must not
		// change between the two steps.
		Log.e("Cyletix", "ResourcesManager.loadWordsResources()");
		loadWordsGraphics();
		loadWordsFonts();
		loadWordsAudio();
		Log.e("Cyletix", "ResourcesManager.loadWordsResources() ok");
	}

	private void loadWordsGraphics() {
		
		// DataManager must already have a current word; if it is null, the log call below throws
		// before any texture is made.
		Word nextWord = DataManager.getInstance().getCurrentWord();
		Log.e("Cyletix", "ResourcesManager.loadWordsGraphics() using word: " + nextWord.getName());
		// The folder comes from the word's level and category, and the file is its id with .png.
		// The path is set before createFromAsset, which reads it at call time.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Utility.setPathWords("gfx/words/", nextWord.getLevel(), nextWord.getCategory()));
		nextWordTexture = new BitmapTextureAtlas(activity.getTextureManager(), nextWordWidth, nextWordHeight, TextureOptions.BILINEAR);
		nextWordRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(nextWordTexture, activity, nextWord.getId() + ".png", 0, 0);

		// Each call creates a new atlas for the word, and unloadWordsTextures releases only the
		// atlas created most recently.
		nextWordTexture.load();
		
		// The base path is reset to gfx/ because the desk icon sits there, not in the word's
		// folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		int lLogoWidth = 64;
		int lLogoHeight = 64;
		// Reuses the game-over logo fields for a 64x64 icon, replacing any 512x512 logo that
		// loadGameOverResources left there; unloadWordsTextures then unloads this icon's atlas.
		logo_game_over_texture = new BitmapTextureAtlas(activity.getTextureManager(), lLogoWidth, lLogoHeight, TextureOptions.BILINEAR);
		logo_game_over_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logo_game_over_texture, activity, "icono_desk_64x64.png", 0, 0);
		logo_game_over_texture.load();

	}

	private void loadWordsFonts() {
		FontFactory.setAssetBasePath("font/");
		// Overwrites the shared font with a 50-pixel red font on a new 256x256 atlas, replacing
		// whatever the menu or splash screen set.
		ITexture mainFontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.otf", 50, true, Color.RED, 2, Color.RED);
		font.load();


	}

	private void loadWordsAudio() {

		// The audio folder mirrors the image folder, under sfx/words/ and built from the same
		// level and category of the current word.
		Word nextWord = DataManager.getInstance().getCurrentWord();
		String path = Utility.setPathWords("sfx/words/", nextWord.getLevel(), nextWord.getCategory());
		SoundFactory.setAssetBasePath(path);

		try {
			// Two files are read: the word's id with .ogg and its id with _F.ogg, for example
			// MANO.ogg and MANO_F.ogg for an id of MANO. If the first one fails, the second is not
			// attempted, and both fields keep their earlier values.
			wordSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,nextWord.getId() + ".ogg");
			wordPhraseSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,nextWord.getId() + "_F.ogg");
		} catch (IOException e) {
			Log.e("ResourcesManager.loadWordsAudio()", e.getMessage());
		}

	}

	/**
	 * Unloading / destroy all textures defined on this screen
	 */
	public void unloadWordsTextures() {
		Log.e("Cyletix", "ResourcesManager.unloadWordsTextures()");
		// Releases the current word's atlas and whatever atlas logo_game_over_texture refers to at
		// this point, which is the icon if loadWordsGraphics was the last to set it. The two word
		// sounds are not released here.
		nextWordTexture.unload();
		logo_game_over_texture.unload();
		Log.e("Cyletix", "ResourcesManager.unloadWordsTextures() ok");

	}
}
