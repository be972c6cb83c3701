/*
 * Runs one maze round as an AndEngine activity in which the player tilts the device to roll a
 * character through a Box2D maze toward a chest. The engine calls onCreateEngineOptions,
 * onCreateEngine, onCreateResources, onCreateScene and onPopulateScene in that order. Resources,
 * meaning the level map, textures and three music tracks, must exist before onPopulateScene builds
 * the physics world, walls, character and chest. The chest's contact listener then drives the
 * ending: animation, end music, the flying word and, after five seconds, the switch to the words
 * scene and the end of the activity. The pause and resume hooks share the loop-track flag and
 * toggle the accelerometer.
 */
package com.cyletix;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.cyletix.data.DataManager;
import com.cyletix.data.MazeLoader;
import com.cyletix.domain.Word;
import com.cyletix.utils.Utility;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.exception.MusicReleasedException;
import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

// Actividad del juego del laberinto
public class MazeGame extends BaseGameActivity implements IAccelerationListener, IOnSceneTouchListener {

    //Constatantes
    public static final short CATEGORYBIT_DEFAULT = 0x0001;
    /**
     * Under Box2D's filter rule, two fixtures collide only if each one's category bits overlap the
     * other's mask. With mask 0x0001 | 0x0004 = 0x0005, box fixtures hit fixtures in the default
     * or box category.
     */
    public static final short CATEGORYBIT_BOX = 0x0004;
    public static final short MASKBITS_BOX = CATEGORYBIT_DEFAULT | CATEGORYBIT_BOX;

    /**
     * Density 1, elasticity 0.5, friction 0.5, not a sensor, group index 0. Shared by the
     * character and every maze wall.
     */
    public static final FixtureDef BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
            1, 0.5f, 0.5f, false,
            CATEGORYBIT_BOX, MASKBITS_BOX, (short) 0);

    /**
     * Camera size in world units: 800 x 480. Wall spacing, the outer frame and the word's target
     * point are all derived from these two values.
     */
    public static int cameraWidth = 800;
    public static int cameraHeight = 480;

    //Variables
    private Camera _Camera;
    public FixedStepPhysicsWorld mPhysicsWorld;
    public Scene mScene;
    public Body groundWallBody;
    public Body roofWallBody;
    public Body leftWallBody;
    public Body rightWallBody;
    /**
     * Counts calls to addBody. Its parity picks the colour there.
     */
    private int mBodyCount = 0;

    /**
     * Long and short sides of the wall atlases. The horizontal atlas is 64 x 16 and the vertical
     * atlas is 16 x 64.
     */
    public int _region_wall_max = 64;
    public int _region_wall_min = 16;

	public BitmapTextureAtlas _wall_horizontal_texture;
    public BitmapTextureAtlas _wall_vertical_texture;
	public ITextureRegion _horizontal_region;
    public ITextureRegion _vertical_region;

    public BitmapTextureAtlas _chest_texture;
    public TiledTextureRegion _chest_region;
    private AnimatedSprite _chest;
    Body _chestBody;

    // Load map and blocks
    public MazeLoader _mazeLoader;
    /**
     * Grid of cell names from the level XML, indexed [i][j]. Here i runs along x and j along y.
     * Null cells stay empty.
     */
    private String[][] _map;
    /**
     * Pixel size of one grid cell, set in createMazeWalls.
     */
    int _blockWidth;
    int _blockHeight;

	// Body for character
	private Rectangle _character;
    Body _characterBody;

    // Load maze music: start, loop and end
    Music _maze_loop;
    Music _maze_start;
    Music _maze_end;
    // The 10 s switch from the intro to the loop track; the chest cancels it.
    TimerHandler _maze_intro_timer;
    // Set when onPauseGame pauses the loop track, so onResumeGame plays it on.
    boolean _maze_loop_paused = false;

    // Definicion de los fixtures de los bodies
    final FixtureDef _boxFixtureDef = PhysicsFactory.createFixtureDef(2, 0, 0.9f);

    // Carga de la imagenes de palabras
    public BitmapTextureAtlas _wordsTextureAtlas;
    ITiledTextureRegion _wordsRegion;
    public int _wordsRegionWidth = 1024;
    public int _wordsRegionHeight = 1024;

    //Words scene
    public WordsScene wordsScene;
    /**
     * Holds this activity. onBackPressed and the chest's five-second timer finish the game through
     * it.
     */
    public Activity _Activity = this;

    //Next word to play
    Word _nextWord;
    // variables para la siguiente palabra a jugar
    BitmapTextureAtlas _nextWordTexture;
    ITextureRegion _nextWordRegion;
    int _nextWordWidth = 512;
    int _nextWordHeight = 512;

    // Variable palabra para animar al pasar las escenas
    Sprite _word;
	// variable imagen animar palabras
	AnimatedSprite _wordImage;

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Runs a fixed 60 steps per second, matching the 60-step physics world built in
		// onPopulateScene.
		return new FixedStepEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		_Camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// Fullscreen, locked to landscape. FillResolutionPolicy stretches the 800 x 480 camera
		// over the whole screen, without keeping the aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), _Camera);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		// Music must be enabled here, before resource loading, or the MusicFactory calls in
		// onCreateResources cannot create tracks.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
        try {
            // Obteniendo la palabra de la mochila
	        DataManager.getInstance().setPlayName("Maze");

	        // Get level enable of the player
	        Utility.Level lLevel = DataManager.getInstance().getBackpack().getCurrentLevel();

	        // Next word to play
	        _nextWord = DataManager.getInstance().getBackpack().getNextWord(lLevel);

	        // WordCategory enable and actual difficult
	        Utility.WordCategory lCategory = _nextWord.getCategory();
	        // Level, category and difficulty together choose the maze file. The level also chooses
	        // the word.
	        Utility.GameDifficulty lDifficulty = DataManager.getInstance().getBackpack().getNextDifficulty(lLevel, lCategory);

	        final  String lId = lLevel.ID().toLowerCase();
	        final  String lCategoryId = lCategory.ID().toLowerCase();
	        final  String lDifficultId = lDifficulty.ID().toLowerCase();

	        // Carga los niveles para maze
	        final String lXMLMaze = "xml_maze/level_one/" + "maze_" + lId + "_" + lCategoryId + "_" + lDifficultId + ".xml";
            _mazeLoader = new MazeLoader(this);
            _map = _mazeLoader.loadLevels(lXMLMaze);

            // Paredes del laberinto
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/maze/");
			_wall_horizontal_texture = new BitmapTextureAtlas(getTextureManager(), _region_wall_max, _region_wall_min, TextureOptions.BILINEAR);
            _wall_vertical_texture = new BitmapTextureAtlas(getTextureManager(), _region_wall_min, _region_wall_max, TextureOptions.BILINEAR);
			_horizontal_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(_wall_horizontal_texture, this, "horizontal.png", 0,0);
            _vertical_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(_wall_vertical_texture, this, "vertical.png", 0,0);
            _wall_vertical_texture.load();
            _wall_horizontal_texture.load();

            // Final del laberinto
            _chest_texture = new BitmapTextureAtlas(getTextureManager(), 256, 64, TextureOptions.BILINEAR);
            // A 256 x 64 atlas split into 4 columns and 1 row gives four 64 x 64 chest frames.
            // animate() steps through them when the chest opens.
            _chest_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this._chest_texture, this, "chest.png", 0, 0, 4, 1);
            _chest_texture.load();

            // Carga mapas de palabras
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/words/");
            _wordsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), _wordsRegionWidth, _wordsRegionHeight, TextureOptions.BILINEAR);
            // 5 columns x 6 rows gives 30 tiles of about 204 x 170 pixels. This matches the random
            // index 0..29 chosen in onPopulateScene.
            _wordsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(_wordsTextureAtlas, this, "levelOne.png", 0, 0, 5, 6);
            _wordsTextureAtlas.load();

			// Carga la palabra que deberemos encontrar en el chest
	        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Utility.setPathWords("gfx/words/", _nextWord.getLevel(), _nextWord.getCategory()));
            _nextWordTexture = new BitmapTextureAtlas(this.getTextureManager(), _nextWordWidth, _nextWordHeight, TextureOptions.BILINEAR);
            _nextWordRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(_nextWordTexture, this, _nextWord.getId() + ".png", 0, 0);
            _nextWordTexture.load();

	        MusicFactory.setAssetBasePath("sfx/maze/");
            _maze_end = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "MazeEnd.ogg");
            _maze_start = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "MazeStart.ogg");
            _maze_loop = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "MazeLoop.ogg");

        } catch (final IOException e) {
            // A failed load is only logged. The finish callback below still runs, so later steps
            // can meet null textures, map or music.
            Log.e("MazeGame.onCreateResources(OnCreateResourcesCallback)", e.getMessage());
        }
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		mScene = new Scene();
		mScene.setBackground(new Background(0.9f, 0.9f, 0.9f));
		pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);
	}

    @Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
        try {
            // 60 steps per second, 8 velocity and 3 position iterations, and bodies never sleep.
            // The starting gravity of −19.6133 on y is twice standard gravity, pulling down the
            // screen. onAccelerationChanged replaces it with the sensor reading.
            this.mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -19.6133f), false, 8, 3);
            this.mScene.registerUpdateHandler(this.mPhysicsWorld);

	        final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);

	        // Dibujo de las paredes
	        Rectangle ground = new Rectangle(cameraWidth / 2.0f, 6, cameraWidth - 4, 8, this.getVertexBufferObjectManager());
	        Rectangle roof = new Rectangle(cameraWidth / 2.0f, cameraHeight - 6, cameraWidth - 4, 8, this.getVertexBufferObjectManager());
	        Rectangle left = new Rectangle(6, cameraHeight / 2.0f, 8, cameraHeight - 4, this.getVertexBufferObjectManager());
	        Rectangle right = new Rectangle(cameraWidth - 6, cameraHeight / 2.0f, 8, cameraHeight - 4, this.getVertexBufferObjectManager());
	        ground.setColor(0f, 0f, 0f);
	        roof.setColor(0f, 0f, 0f);
	        left.setColor(0f, 0f, 0f);
	        right.setColor(0f, 0f, 0f);

	        // Declaracion de los bodys para las paredes
	        this.groundWallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
	        this.roofWallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
	        this.leftWallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
	        this.rightWallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);

            // Dibuja las paredes en escena al rededor.
	        mScene.attachChild(ground);
	        mScene.attachChild(roof);
	        mScene.attachChild(left);
	        mScene.attachChild(right);

	        //Crea el sprite animado y lo ubica en escena
            _wordImage = new AnimatedSprite(700, 400, _wordsRegion, this.getVertexBufferObjectManager());
            // Math.random() is below 1, so the index ranges over 0..29, which covers each of the
            // 30 word tiles.
            int _indexSelectedWord = (int) (Math.random() * 30);
            _wordImage.setCurrentTileIndex(_indexSelectedWord);
            _wordImage.setScale(0.2f);

            // Palabra que sale del cofre al abrirlo
            _word = new Sprite(700, 400, _nextWordRegion, this.getVertexBufferObjectManager());
	        // Starts almost invisible. throwWordImage later scales it from 0.5 to 1.
	        _word.setScale(0.01f);

            // Crea las paredes del laberinto
            createMazeWalls();

			// Crea el character
			createCharacter();

	        // Crea el chest del final del maze
	        createChest();

	        // Registra el on touch event para analizar
	        this.mScene.setOnSceneTouchListener(this);

            // Al comenzar a jugar en el laberinto suena el audio de inicio y a los 10 segundos
            // se reproduce en loop. Cuando encuentra el chest se acaba el audio.
            _maze_start.play();
            // After 10 s the intro stops and the loop track repeats. The handler unregisters
            // itself, so it fires once. The chest contact also unregisters it, so the loop never
            // starts after the end music.
            _maze_intro_timer = new TimerHandler(10f, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {
                    mEngine.unregisterUpdateHandler(pTimerHandler);
                    _maze_start.stop();
                    _maze_loop.setLooping(true);
                    _maze_loop.play();
                }
            });
            this.mEngine.registerUpdateHandler(_maze_intro_timer);

            // Called only on success. Any exception is caught below and logged, and then the
            // engine is never told that populating finished.
            pOnPopulateSceneCallback.onPopulateSceneFinished();
        } catch (MusicReleasedException e) {
            Log.e("MazeGame.onPopulateScene(Scene, OnPopulateSceneCallback - MusicReleasedException)", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("MazeGame.onPopulateScene(Scene, OnPopulateSceneCallback - IllegalStateException)", e.getMessage());
        } catch (Exception e) {
            Log.e("MazeGame.onPopulateScene(Scene, OnPopulateSceneCallback)", e.getMessage());
        }
	}

	private void createChest() {
		// Crea el chest del final del maze
        _chest = new AnimatedSprite(700, 400, _chest_region, getVertexBufferObjectManager());
        _chest.setCurrentTileIndex(0);
		_chest.setScale(2);
		// A world keeps a single contact listener. Setting it here replaces any earlier one, so
		// every collision test in this game goes through it.
		_chestBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, _chest, BodyDef.BodyType.StaticBody, _boxFixtureDef);
		mPhysicsWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
                if (contact.isTouching()) {
	                // The test ignores order, so it does not matter which fixture is A and which
	                // is B.
	                if (areBodiesContacted(_chestBody, _characterBody, contact)) {
	                    // Plays the frames 120 ms apart and stops on the last, so the four frames
	                    // finish in about 480 ms.
	                    _chest.animate(120, false);
	                    // Cancels the pending intro-to-loop switch. Both tracks stop so that only
	                    // the end theme plays.
	                    mEngine.unregisterUpdateHandler(_maze_intro_timer);
	                    _maze_start.stop();
	                    _maze_loop.stop();
	                    _maze_end.play();
                        // Deactivating the character removes it from the simulation, so it stops
                        // moving once it reaches the chest. Box2D forbids that while the world
                        // steps, so it runs right after this step.
                        mPhysicsWorld.postRunnable(new Runnable() { @Override public void run() { _characterBody.setActive(false); } });

                        // Animamos la salida de la palabra del cofre
                        mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                mEngine.unregisterUpdateHandler(pTimerHandler);
                                throwWordImage();
                            }
                        }));

                        // Esperamos 5 seg y coloco la escena de WordsGame
                        mEngine.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler)
                            {
	                            mEngine.unregisterUpdateHandler(pTimerHandler);

	                            _maze_end.stop();
			                    ResourcesManager.getInstance().loadWordsResources();
			                    wordsScene = new WordsScene();
			                    SceneManager.getInstance().setScene(wordsScene);
	                            MazeGame.this._Activity.finish(); //Termina la actividad.
                            }
                        }));

	                }
                }
            }

			@Override
			public void endContact(Contact contact) {
	            areBodiesContacted(_chestBody, _characterBody, contact);
				isBodyContacted(_characterBody, contact);
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) { }

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) { }
		});

		mScene.attachChild(_chest);

	}

    /**
     * Tengo doble ciclo de animacion, uno para el cofre y el otro para el sprite de la
     * palabra
     */
    protected void throwWordImage()
    {

	    // All three modifiers last 2 s and run in parallel. Scale goes 0.5 → 1 and rotation 0 →
	    // 1440°, which is four full turns.
	    ScaleModifier scaleModifier = new ScaleModifier(2, 0.5f, 1);
	    RotationModifier rotationModifier = new RotationModifier(2, 0, 360 * 4);

	    final float x = 700f, y = 400f;
	    float ex = (float) (cameraWidth * 0.5);
	    float ey = (float) (cameraHeight * 0.5);
	    // Moves the word from the chest at (700, 400) to the screen centre: 800 × 0.5 = 400 and
	    // 480 × 0.5 = 240.
	    MoveModifier moveModifier = new MoveModifier(2, x, y, ex, ey);
	    ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(scaleModifier, rotationModifier, moveModifier);

	    _word.registerEntityModifier(parallelEntityModifier);
	    // The word is attached only now, so it stays off screen until the chest opens.
	    mScene.attachChild(_word);
    }

	/**
	 * Returns true if either fixture of the contact belongs to pBody.
	 */
	public boolean isBodyContacted(Body pBody, Contact pContact) {
		boolean lResult = false;
		if (pContact.getFixtureA().getBody().equals(pBody)) {
			lResult = true;
		}else if(pContact.getFixtureB().getBody().equals(pBody)) {
			lResult = true;
		}
		return lResult;
	}

	/**
	 * Returns true only if pBody1 and pBody2 each own one of the contact's two fixtures, in either
	 * order.
	 */
	public boolean areBodiesContacted(Body pBody1, Body pBody2, Contact pContact) {
		boolean lResult = false;
		if (pContact.getFixtureA().getBody().equals(pBody1) || pContact.getFixtureB().getBody().equals(pBody1) ) {
			if (pContact.getFixtureA().getBody().equals(pBody2) || pContact.getFixtureB().getBody().equals(pBody2) ) {
				lResult = true;
			}
		}
		return lResult;
	}

	/**
	 * Creacion del character y sus partes en el mundo de fisicas
	 */
	private void createCharacter() {
		// A 40 x 40 red square whose centre starts at (30, 30), just inside the lower-left corner
		// of the frame walls.
		_character = new Rectangle(30, 30, 40, 40, this.getVertexBufferObjectManager());
		_character.setColor(1, 0, 0);
		this.mScene.attachChild(_character);

		// The child positions are in the parent's local space, measured from its lower-left
		// corner. The eyes at y 30 sit near the top and the mouth at y 10 near the bottom.
		Rectangle eye_left = new Rectangle(10, 30, 10, 10, this.getVertexBufferObjectManager());
		eye_left.setColor(0, 0, 0);
		_character.attachChild(eye_left);

		Rectangle eye_right = new Rectangle(30, 30, 10, 10, this.getVertexBufferObjectManager());
		eye_right.setColor(0, 0, 0);
		_character.attachChild(eye_right);

		Rectangle mouth = new Rectangle(20, 10, 30, 5, this.getVertexBufferObjectManager());
		mouth.setColor(0, 0, 0);
		_character.attachChild(mouth);

		// A dynamic body that uses the box category, so it collides with the frame walls, the maze
		// walls and the chest.
		_characterBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, _character, BodyDef.BodyType.DynamicBody, BOX_FIXTURE_DEF);
        // Both flags are true, so the rectangle follows the body's position and rotation on each
        // physics step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(_character, _characterBody, true, true));
	}

	// notifico que toque la pantalla
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		int random500 = (int) (Math.random() * 500);

        int randomWidth = (int) (Math.random() * (cameraWidth));

        int randomHeight = (int) (Math.random() * (cameraHeight));

		return true;
	}

	private void addBody(final float pX, final float pY) {
		this.mBodyCount++;
		float BASE_SIZE = 50;

        final Rectangle face = new Rectangle(pX, pY, BASE_SIZE, BASE_SIZE, this.getVertexBufferObjectManager());
		face.setAlpha(0.5f);

		final Body body;
        if (this.mBodyCount % 2 == 0) {
            face.setColor(1, 0, 0);
			body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, BOX_FIXTURE_DEF);
		} else {
            face.setColor(0, 1, 0);
			body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, BOX_FIXTURE_DEF);
        }

		this.mScene.attachChild(face);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) { }

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		// Uses the raw sensor x and y as gravity, so tilting the device rolls the character. The
		// pooled vector is recycled once setGravity has read it.
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	@Override
	public void onBackPressed() {
		// Shows the menu through SceneManager, then finishes this activity.
		SceneManager.getInstance().loadMenuScene(ResourcesManager.getInstance().engine, this);
		_Activity.finish(); //Termina la actividad.
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();

		// Acceleration events start only once the game resumes and stop again in onPauseGame. This
		// keeps gravity from changing while the game is paused.
		this.enableAccelerationSensor(this);
		// Only a track that onPauseGame paused is restarted. The intro and end tracks are not
		// resumed here.
		if (_maze_loop_paused) {
			_maze_loop_paused = false;
			_maze_loop.play();
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();

		this.disableAccelerationSensor();

		// The null check covers a pause before the loop track exists, for example when music
		// creation failed.
		if (_maze_loop != null) {
            if (_maze_loop.isPlaying()) {
                _maze_loop.pause();
                _maze_loop_paused = true;
            }
        }
	}

    private void createMazeWalls() {
	    // For example, a map 10 cells long in i and 8 in j gives 800 / 10 = 80 and 480 / 8 = 60.
	    // Integer division drops any remainder, and _map[0].length assumes every row has the same
	    // length.
	    _blockWidth = cameraWidth / _map.length;
	    _blockHeight = cameraHeight / _map[0].length;
	    for (int i = 0; i < _map.length; i++) {
		    for (int j = 0; j < _map[0].length; j++) {
			    // Only the exact strings "horizontal" and "vertical" build a wall. Any other value
			    // leaves the cell empty.
			    if (_map[i][j] != null) {
				    if (_map[i][j].equals("horizontal")) {
					    // Cell (i, j) is placed at (80·i, 60·j) in the example above. Row 0 is
					    // therefore the bottom edge, and the sprite's centre sits on the cell
					    // corner.
					    Sprite lHorizontal = new Sprite(_blockWidth * i, _blockHeight * j, _horizontal_region, this.getVertexBufferObjectManager());
					    // Scaling to 1.5 turns the 64-unit wall into about 96 units, so
					    // neighbouring pieces can overlap across a cell.
					    lHorizontal.setScale(1.5f);
					    // A static box-category body. The connector below copies its position onto
					    // the sprite each step.
					    Body lWallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, lHorizontal, BodyDef.BodyType.StaticBody, BOX_FIXTURE_DEF);
					    mScene.attachChild(lHorizontal);
					    this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lHorizontal, lWallBody, true, true));
				    }

				    if (_map[i][j] != null) {
					    if (_map[i][j].equals("vertical")) {
						    Sprite lVertical = new Sprite(_blockWidth * i, _blockHeight * j, _vertical_region, this.getVertexBufferObjectManager());

						    lVertical.setScale(1.5f);
						    Body lWallBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, lVertical, BodyDef.BodyType.StaticBody, BOX_FIXTURE_DEF);
						    mScene.attachChild(lVertical);
						    this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lVertical, lWallBody, true, true));
					    }
				    }
			    }
		    }
	    }
    }
}
