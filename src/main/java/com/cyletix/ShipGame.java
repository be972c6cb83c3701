/*
 * Runs a physics mini-game in which a ship body moves under device-tilt gravity inside a walled
 * 800×480 camera until it touches a space station. The station then flings the next word's picture
 * to the screen center and hands over to the words scene. The BaseGameActivity lifecycle drives
 * the setup in order: engine options and a 60-step fixed engine, then textures and music, then an
 * empty scene, then walls, background, planet, station, ship, timers and touch handling. The
 * physics world, the scene and vbom are shared fields, so every create or add helper needs
 * onCreateScene and the world setup in onPopulateScene to have run first. Accelerometer data
 * replaces gravity while the game is resumed, and a contact listener installed with the station
 * watches for the ship-station pair.
 */
package com.cyletix;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.cyletix.data.DataManager;
import com.cyletix.domain.Word;
import com.cyletix.utils.Utility;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;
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
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Acts as its own accelerometer listener, registered in onResumeGame, and its own scene touch
 * listener, set in onPopulateScene.
 */
public class ShipGame extends BaseGameActivity implements
		IAccelerationListener, IOnSceneTouchListener {

	/**
	 * Holds the activity itself so that the anonymous timer and listener classes below can finish
	 * it.
	 */
	private Activity _Activity = this;

	private Camera _Camera;
	private Scene _Scene;
	/**
	 * Filled in onCreateScene; every sprite made by the create and add helpers reads it, so they
	 * must run after that step.
	 */
	protected VertexBufferObjectManager vbom;

	/**
	 * Camera size in scene units; the walls, the background center and the word's end point are
	 * all derived from these two values.
	 */
	private static int CAMERA_WIDTH = 800;
	private static int CAMERA_HEIGHT = 480;
	/**
	 * Station center; the random asteroid ranges subtract 50 from these, so asteroid coordinates
	 * fall in 0..649 on x and 0..349 on y.
	 */
	private static int STATION_POSITION_X = 700;
	private static int STATION_POSITION_Y = 400;
	/**
	 * Start point of the ship sprite and of the particle emitter.
	 */
	private static int SHIP_POSITION_X = 100;
	private static int SHIP_POSITION_Y = 100;

	/**
	 * Dynamic body driven by gravity; the contact listener compares against it and deactivates it
	 * once the station is reached.
	 */
	private Body _ShipBody;
	private int _BodyCount = 0;
	/**
	 * Created in onPopulateScene and registered with the scene so it steps on each update.
	 */
	private FixedStepPhysicsWorld _PhysicsWorld;

	private Body _StationBody;
	private Body _PlanetBody;

	AnimatedSprite _Explosion;

	Word _nextWord;
	private AnimatedSprite _WordImage;
	/**
	 * Picture of the next word, kept off the scene until throwWordImage attaches and animates it.
	 */
	private Sprite _Word;

	// ===========================================================
	// Physics Capability
	// ===========================================================
	private final FixtureDef _BOX_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(2, 0f, 0.9f);

	/**
	 * Static wall bodies that enclose the camera rectangle, so the ship stays within the screen.
	 */
	private Body _GroundWallBody;
	private Body _RoofWallBody;
	private Body _LeftWallBody;
	private Body _RightWallBody;

	private Sprite _Asteroid;
	private Body _AsteroidBody;
	private BitmapTextureAtlas _Asteroid_Texture;
	private ITextureRegion _Asteroid_Region;
	private int _Asteroid_Width;
	private int _Asteroid_Height;

	private Sprite _Station;
	private BitmapTextureAtlas _Station_Texture;
	private ITextureRegion _Station_Region;
	private int _Station_Width;
	private int _Station_Height;

	private Sprite _Planet;
	private BitmapTextureAtlas _Planet_Texture;
	private ITextureRegion _Planet_Region;
	private int _Planet_Width;
	private int _Planet_Height;

	/**
	 * Box2D collision bits: a fixture pair collides only if each one's mask contains the other's
	 * category bit.
	 */
	private static final short CATEGORYBIT_DEFAULT = 1;
	private static final short CATEGORYBIT_ASTEROID = 2;
	/**
	 * 1 + 2 = 3, so asteroids collide with default-category fixtures (walls, station, planet and
	 * ship keep the default category 1) and with each other.
	 */
	private static final short MASKBITS_ASTEROID = CATEGORYBIT_DEFAULT
			+ CATEGORYBIT_ASTEROID;
	/**
	 * Density 1, elasticity 0.5, friction 0.5, not a sensor, group index 0, so the category and
	 * mask bits alone decide collisions.
	 */
	private static final FixtureDef ASTEROID_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.5f, 0.5f, false, CATEGORYBIT_ASTEROID,
					MASKBITS_ASTEROID, (short) 0);

	/**
	 * Single bits (4, 8, 16) that do not overlap the default and asteroid bits, so they can be
	 * combined into masks.
	 */
	private static final short CATEGORYBIT_PLANET = 4;
	private static final short CATEGORYBIT_STATION = 8;

	private static final short CATEGORYBIT_SHIP = 16;

	// Sprite Ship

	AnimatedSprite _Ship;
	private TiledTextureRegion _Ship_Region;
	private BitmapTextureAtlas _Ship_Texture;
	private TiledTextureRegion _Ship_Explosion_Region;
	private BitmapTextureAtlas _Ship_Explosion_Texture;
	private ParticleSystem<UncoloredSprite> _Ship_ParticleSystem;
	private CircleOutlineParticleEmitter _Ship_ParticleEmitter;
	private BitmapTextureAtlas _Ship_Particule_Texture;

	private ITextureRegion _Ship_Particule_Region;

	private BitmapTextureAtlas _Space_Clouds_Texture;
	private ITextureRegion _Space_Clouds_Region;

	private BitmapTextureAtlas _Space_Stars_Texture;
	private ITextureRegion _Space_Stars_Region;

	/**
	 * Gates all fire-particle work: the particle texture, the particle system, updateFireEffect
	 * and setOnFire all check it, so while it is false none of those objects exist or are touched.
	 */
	private boolean _FireEnabled = false;

	private int _Space_Clouds_Width;
	private int _Space_Clouds_Height;
	/**
	 * The star atlas size is fixed here, while the cloud size is set inside createBackground.
	 */
	private int _Space_Stars_Width = 512;
	private int _Space_Stars_Height = 512;
	private int _Ship_Height;
	private int _Ship_Width;
	private int _Ship_Explosion_Width = 32;
	private int _Ship_Explosion_Height = 32;

	private BitmapTextureAtlas _WordTextureAtlas;
	private ITiledTextureRegion _WordRegion;

	/**
	 * 1024×1024 atlas holding a 5 by 6 grid of word tiles, 30 in all; onPopulateScene picks one of
	 * indices 0..29.
	 */
	private int _WordRegionWidth = 1024;
	private int _WordRegionHeight = 1024;

	ITextureRegion _nextWordRegion;
	/**
	 * Atlas size for the single next-word image, which is loaded from a folder chosen by that
	 * word's level and category.
	 */
	int _nextWordWidth = 512;
	int _nextWordHeight = 512;

	BitmapTextureAtlas _nextWordTexture;

	private WordsScene _WordsScene;
	private Music _ShipMusic;
	// Set when onPauseGame pauses the music, so onResumeGame plays it on.
	private boolean _ShipMusicPaused = false;

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Runs updates at a fixed 60 steps per second whatever the frame rate, matching the 60
		// steps of the physics world.
		Engine lEngine = new FixedStepEngine(pEngineOptions, 60);
		return lEngine;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// Stays null if building the options throws; the catch logs the message and the null is
		// returned.
		EngineOptions lEngineOptions = null;

		try {
			_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

			// Fullscreen and locked to landscape; the fill policy stretches the 800×480 camera
			// over the whole display.
			lEngineOptions = new EngineOptions(true,
					ScreenOrientation.LANDSCAPE_FIXED,
					new FillResolutionPolicy(), _Camera);
			lEngineOptions.getRenderOptions().setDithering(true);
			// Multisampling and dithering smooth edges and gradients; the screen is kept on, and
			// music support is enabled, which MusicFactory needs in onCreateResources.
			lEngineOptions.getRenderOptions().getConfigChooserOptions()
					.setRequestedMultiSampling(true);
			lEngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
			lEngineOptions.getAudioOptions().setNeedsMusic(true);
			lEngineOptions.getAudioOptions().setNeedsSound(true);
		} catch (Exception e) {
			Log.e("ShipGame.onCreateEngineOptions()", e.getMessage());
		}
		return lEngineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {

		try {
			// Records which game is being played before anything else loads.
			DataManager.getInstance().setPlayName("Ship");

			// ASTEROID IMAGE
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ship/");
			// The factory's asset base path is a shared static setting, so each setAssetBasePath
			// call must come right before the createFromAsset calls that rely on it; here assets
			// come from gfx/ship/.
			_Asteroid_Width = 64;
			_Asteroid_Height = 64;
			_Asteroid_Texture = new BitmapTextureAtlas(getTextureManager(),
					_Asteroid_Width, _Asteroid_Height, TextureOptions.BILINEAR);
			int lTextureX = 0;
			int lTextureY = 0;
			String lAssetPath = "asteroid.png";
			_Asteroid_Region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(_Asteroid_Texture, this, lAssetPath,
							lTextureX, lTextureY);
			// Each atlas must be loaded into texture memory before a sprite using its region is
			// drawn.
			_Asteroid_Texture.load();

			// SPACE STATION IMAGE
			_Station_Width = 128;
			_Station_Height = 128;
			_Station_Texture = new BitmapTextureAtlas(getTextureManager(),
					_Station_Width, _Station_Height, TextureOptions.BILINEAR);
			int lTextureStationX = 0;
			int lTextureStationY = 0;
			String lStationAssetPath = "spacestation.png";
			_Station_Region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(_Station_Texture, this, lStationAssetPath,
							lTextureStationX, lTextureStationY);
			_Station_Texture.load();

			// PLANET
			_Planet_Width = 128;
			_Planet_Height = 128;
			_Planet_Texture = new BitmapTextureAtlas(getTextureManager(),
					_Planet_Width, _Planet_Height, TextureOptions.BILINEAR);
			int lTexturePlanetX = 0;
			int lTexturePlanetY = 0;
			String lPlanetAssetPath = "planet.png";
			_Planet_Region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(_Planet_Texture, this, lPlanetAssetPath,
							lTexturePlanetX, lTexturePlanetY);
			_Planet_Texture.load();

			// SHIP
			_Ship_Width = 256;
			// The ship strip is 256×32 split into 8 columns by 1 row, so each frame is 32×32.
			_Ship_Height = 32;
			_Ship_Texture = new BitmapTextureAtlas(getTextureManager(),
					_Ship_Width, _Ship_Height, TextureOptions.BILINEAR);
			_Ship_Region = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(_Ship_Texture, this, "bugdroid.png",
							0, 0, 8, 1);
			_Ship_Texture.load();

			// The particle texture loads only with fire enabled; createShip checks the same flag,
			// so it never reads an unset region.
			if (_FireEnabled) {
				_Ship_Particule_Texture = new BitmapTextureAtlas(
						getTextureManager(), _Ship_Width, _Ship_Height,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				_Ship_Particule_Region = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(_Ship_Particule_Texture, this,
								"particle_fire.png", 0, 0);
				_Ship_Particule_Texture.load();
			}

			// WORDS
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/words/");
			// The word grid uses gfx/words/ as base path, which must be set before this atlas's
			// createFromAsset call.
			_WordTextureAtlas = new BitmapTextureAtlas(getTextureManager(),
					_WordRegionWidth, _WordRegionHeight,
					TextureOptions.BILINEAR);
			_WordRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(_WordTextureAtlas, this,
							"levelOne.png", 0, 0, 5, 6);
			_WordTextureAtlas.load();

			// Asks the backpack for the current level and the next word in it; _nextWord must be
			// non-null, since its level, category and id pick the folder and the file name (id +
			// ".png").
			Utility.Level lLevel = DataManager.getInstance().getBackpack()
					.getCurrentLevel();
			_nextWord = DataManager.getInstance().getBackpack()
					.getNextWord(lLevel);
			// Switches the base path to the word's own folder; only the next-word image is read
			// from there.
			BitmapTextureAtlasTextureRegionFactory
					.setAssetBasePath(Utility.setPathWords("gfx/words/",
							_nextWord.getLevel(), _nextWord.getCategory()));
			_nextWordTexture = new BitmapTextureAtlas(getTextureManager(),
					_nextWordWidth, _nextWordHeight, TextureOptions.BILINEAR);
			_nextWordRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(_nextWordTexture, this,
							_nextWord.getId() + ".png", 0, 0);
			_nextWordTexture.load();

			// AUDIO
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ship/");
			// Music has its own base path, separate from the texture factory, whose path was just
			// set back to gfx/ship/ for later loads.
			MusicFactory.setAssetBasePath("sfx/ship/");
			_ShipMusic = MusicFactory.createMusicFromAsset(this.getMusicManager(),
					this, "musique.mp3");

		} catch (IllegalArgumentException e) {
			// Only IllegalArgumentException is caught; an IOException from loading the music
			// propagates out, while in the caught case the finished callback below still runs with
			// later regions left unset.
			Log.e("ShipGame.onCreateResources(OnCreateResourcesCallback)",
					e.getMessage());
		}
		// Must be called so the engine moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		// Captured here, after resources exist, for use by every sprite helper.
		vbom = this.getVertexBufferObjectManager();
		_Scene = new Scene();
		// Light grey clear color, covered once createBackground attaches the star and cloud
		// sprites.
		_Scene.setBackground(new Background(0.90f, 0.90f, 0.90f));
		// Hands the scene to the engine, which then calls onPopulateScene with it.
		pOnCreateSceneCallback.onCreateSceneFinished(_Scene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {

		// PHYSICS
		_PhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,
				-19.6133f), false, 8, 3);
		// Gravity starts at (0, -19.6133), twice standard gravity pointing down in this y-up
		// scene, with sleeping off and 8 velocity and 3 position iterations; the scene steps the
		// world on each update until tilt data replaces the gravity.
		_Scene.registerUpdateHandler(_PhysicsWorld);

		// WALLS

		final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0,
				0.5f, 0.5f);

		// Rectangles are placed by center: the ground at (400, 6) with size 796×8 covers y 2..10,
		// the roof sits at y 474, and the side walls at x 6 and 794 are 8 wide and 476 tall.
		final Rectangle lGround = new Rectangle(CAMERA_WIDTH / 2, 6,
				CAMERA_WIDTH - 4, 8, getVertexBufferObjectManager());
		final Rectangle lRoof = new Rectangle(CAMERA_WIDTH / 2,
				CAMERA_HEIGHT - 6, CAMERA_WIDTH - 4, 8,
				getVertexBufferObjectManager());
		final Rectangle lLeft = new Rectangle(6, CAMERA_HEIGHT / 2, 8,
				CAMERA_HEIGHT - 4, getVertexBufferObjectManager());
		final Rectangle lRight = new Rectangle(CAMERA_WIDTH - 6,
				CAMERA_HEIGHT / 2, 8, CAMERA_HEIGHT - 4,
				getVertexBufferObjectManager());

		lGround.setColor(0, 0, 0);
		lRoof.setColor(0, 0, 0);
		lLeft.setColor(0, 0, 0);
		lRight.setColor(0, 0, 0);

		// Each wall gets a static box body the size of its rectangle, with density 0, elasticity
		// 0.5 and friction 0.5; static bodies never move, so no connector is needed.
		_GroundWallBody = PhysicsFactory.createBoxBody(_PhysicsWorld, lGround,
				BodyType.StaticBody, WALL_FIXTURE_DEF);

		_RoofWallBody = PhysicsFactory.createBoxBody(_PhysicsWorld, lRoof,
				BodyType.StaticBody, WALL_FIXTURE_DEF);

		_LeftWallBody = PhysicsFactory.createBoxBody(_PhysicsWorld, lLeft,
				BodyType.StaticBody, WALL_FIXTURE_DEF);

		_RightWallBody = PhysicsFactory.createBoxBody(_PhysicsWorld, lRight,
				BodyType.StaticBody, WALL_FIXTURE_DEF);

		_Scene.attachChild(lGround);
		_Scene.attachChild(lRoof);
		_Scene.attachChild(lLeft);
		_Scene.attachChild(lRight);

		// SPACE CENTER WORDS IMAGE

		_WordImage = new AnimatedSprite(STATION_POSITION_X,
				STATION_POSITION_Y, _WordRegion, getVertexBufferObjectManager());
		// Math.random() stays below 1, so the cast yields 0..29, one of the 30 tiles in the 5 by 6
		// grid.
		int _indexSelectedWord = (int) (Math.random() * 30);
		_WordImage.setCurrentTileIndex(_indexSelectedWord);
		_WordImage.setScale(0.2f);

		_Word = new Sprite(STATION_POSITION_X, STATION_POSITION_Y,
				_nextWordRegion, getVertexBufferObjectManager());
		// Starts almost invisible; throwWordImage's scale modifier later drives it from 0.5 to 1.
		_Word.setScale(0.01f);

		// Attach order sets draw order: the background first, then the planet, station and ship
		// over it, since later children draw over earlier ones.
		createBackground();

		// x is 0..1066, since 800 / 0.75 ≈ 1066.7, and y is 0..479.
		createPlanet((int) (Math.random() * (CAMERA_WIDTH / 0.75)),
				(int) (Math.random() * (CAMERA_HEIGHT)));

		createStation(STATION_POSITION_X, STATION_POSITION_Y);

		createShip();

		// From here on, touches may spawn asteroids; see onSceneTouchEvent.
		_Scene.setOnSceneTouchListener(this);
		// _ShipMusic must have been created in onCreateResources before this runs.
		_ShipMusic.play();
		
		// One-shot timers, both counted from now: after 5 s two asteroids appear and after 10 s
		// three more; each callback unregisters its own handler, so it runs once.
		mEngine.registerUpdateHandler((new TimerHandler(5, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				int x = (int) (Math.random() * (STATION_POSITION_X - 50));
				int y = (int) (Math.random() * (STATION_POSITION_Y - 50));
				addAsteroid(x, y);

				x = (int) (Math.random() * (STATION_POSITION_X - 50));
				y = (int) (Math.random() * (STATION_POSITION_Y - 50));
				addAsteroid(x, y);
			}
		})));

		mEngine.registerUpdateHandler((new TimerHandler(10, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				int x = (int) (Math.random() * (STATION_POSITION_X - 50));
				int y = (int) (Math.random() * (STATION_POSITION_Y - 50));
				addAsteroid(x, y);

				x = (int) (Math.random() * (STATION_POSITION_X - 50));
				y = (int) (Math.random() * (STATION_POSITION_Y - 50));
				addAsteroid(x, y);

				x = (int) (Math.random() * (STATION_POSITION_X - 50));
				y = (int) (Math.random() * (STATION_POSITION_Y - 50));
				addAsteroid(x, y);
			}
		})));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
		// probability is 0..4, so about one touch event in five spawns an asteroid; every touch
		// event, whether down, move or up, rolls again.
		int probability = (int) (Math.random() * 5);
		int x = (int) (Math.random() * (STATION_POSITION_X - 50));
		int y = (int) (Math.random() * (STATION_POSITION_Y - 50));
		if (probability == 1) {
			this.addAsteroid(x, y);
		}
		// Returning true marks the event as handled.
		return true;
	}

	/**
	 * Builds a spinning, moving asteroid sprite at (pX, pY) with a static box body that collides
	 * through ASTEROID_FIXTURE_DEF's filter bits.
	 */
	private void addAsteroid(float pX, float pY) {
		Sprite lAsteroid = new Sprite(pX, pY, _Asteroid_Region, vbom);

		// Turns from 5° to 360° in 2 s, repeated by the loop.
		RotationModifier rotationModifier = new RotationModifier(2, 5, 360);
		final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
				rotationModifier);

		Body lBody = PhysicsFactory.createBoxBody(_PhysicsWorld, lAsteroid,
				BodyType.StaticBody, ASTEROID_FIXTURE_DEF);

		// Random path: start x 0..649 and y 0..349; each end coordinate is the difference of two
		// such draws, so toX lies in -649..649 and toY in -349..349; for example, 300 - 500 gives
		// -200.
		float fromX = (int) (Math.random() * (STATION_POSITION_X - 50));
		float toX = (int) (Math.random() * (STATION_POSITION_X - 50))
				- (int) (Math.random() * (STATION_POSITION_X - 50));
		float fromY = (int) (Math.random() * (STATION_POSITION_Y - 50));
		float toY = (int) (Math.random() * (STATION_POSITION_Y - 50))
				- (int) (Math.random() * (STATION_POSITION_Y - 50));
		MoveModifier lMoveModifier = new MoveModifier(2, fromX, fromY, toX, toY);

		// Runs the endless spin and the 2 s move on the sprite at the same time.
		final ParallelEntityModifier lParallelEntityModifier = new ParallelEntityModifier(
				loopEntityModifier, lMoveModifier);

		lAsteroid.registerEntityModifier(lParallelEntityModifier);
		_Scene.attachChild(lAsteroid);

		// The connector copies the body's position and rotation onto the sprite on each physics
		// update.
		_PhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lAsteroid,
				lBody, true, true));

	}

	// ===========================================================
	// Sensor Listener CallBack
	// ===========================================================

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
		// Only repositions the fire effect; accuracy updates leave gravity unchanged.
		this.updateFireEffect();
	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		// Tilt replaces gravity: the sensor's x and y readings become the world's gravity vector,
		// taken from the pool to avoid allocating on each sensor event.
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(),
				pAccelerationData.getY());

		this._PhysicsWorld.setGravity(gravity);
		// setGravity copies the values into the world, so the pooled vector can go back to the
		// pool straight away.
		Vector2Pool.recycle(gravity);
		// Moves the emitter anchor and turns spawning on; both do nothing while _FireEnabled is
		// false.
		this.updateFireEffect();
		this.setOnFire(true);
	}

	// ===========================================================
	// Activity Override
	// ===========================================================

	@Override
	public void onBackPressed() {
		// Switches the shared engine to the menu scene before this activity finishes.
		SceneManager.getInstance().loadMenuScene(
				ResourcesManager.getInstance().engine, this);
		_Activity.finish();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResumeGame() {
		// The sensor is listened to only between resume and pause, so tilt stops changing gravity
		// while paused.
		super.onResumeGame();
		this.enableAccelerationSensor(this);
		// Only music that onPauseGame itself paused is resumed, so music that had stopped on its
		// own stays stopped.
		if (_ShipMusicPaused) {
			_ShipMusicPaused = false;
			_ShipMusic.play();
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		this.disableAccelerationSensor();

		// The null check covers a pause that happens before onCreateResources has created the
		// music.
		if (_ShipMusic != null && _ShipMusic.isPlaying()) {
			_ShipMusic.pause();
			_ShipMusicPaused = true;
		}
	}

	/**
	 * Loads and attaches two full-screen layers, stars then clouds, both centered on the camera
	 * and scaled 1.7, so the 512×512 images cover about 870×870, more than the 800×480 view.
	 */
	private void createBackground() {
		_Space_Stars_Texture = new BitmapTextureAtlas(getTextureManager(),
				_Space_Stars_Width, _Space_Stars_Height, TextureOptions.BILINEAR);
		int lTextureX = 0;
		int lTextureY = 0;
		// Sets the base path again, so the file names below resolve under gfx/ship/ whatever path
		// was set last.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ship/");
		String lAssetStarsPath = "fond0.png";
		_Space_Stars_Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(_Space_Stars_Texture, this, lAssetStarsPath,
						lTextureX, lTextureY);
		_Space_Stars_Texture.load();

		Sprite lBackground = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2,
				_Space_Stars_Region, vbom);
		lBackground.setScale(1.7f);
		_Scene.attachChild(lBackground);

		_Space_Clouds_Width = 512;
		_Space_Clouds_Height = 512;
		_Space_Clouds_Texture = new BitmapTextureAtlas(getTextureManager(),
				_Space_Clouds_Width, _Space_Clouds_Height,
				TextureOptions.BILINEAR);
		String lAssetCloudsPath = "fond1.png";
		_Space_Clouds_Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(_Space_Clouds_Texture, this, lAssetCloudsPath,
						lTextureX, lTextureY);
		_Space_Clouds_Texture.load();

		Sprite lCloudsBackground = new Sprite(CAMERA_WIDTH / 2,
				CAMERA_HEIGHT / 2, _Space_Clouds_Region, vbom);
		lCloudsBackground.setScale(1.7f);
		// Attached after the stars, so the clouds draw on top.
		_Scene.attachChild(lCloudsBackground);
	}

	/**
	 * The planet sprite spins a full turn every 2 s, looped; its kinematic body uses density 2, no
	 * bounce and friction 0.9 from _BOX_FIXTURE_DEF, and no connector links the body to the
	 * sprite.
	 */
	private void createPlanet(int pX, int pY) {
		_Planet = new Sprite(pX, pY, _Planet_Region, vbom);

		RotationModifier rotationModifier = new RotationModifier(2, 0, 360);
		final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
				rotationModifier);

		_PlanetBody = PhysicsFactory.createBoxBody(_PhysicsWorld, _Planet,
				BodyType.KinematicBody, _BOX_FIXTURE_DEF);

		_Planet.registerEntityModifier(loopEntityModifier);
		_Scene.attachChild(_Planet);
	}

	/**
	 * Builds the station with a scale that pulses from 0.8 to 1 every 2 s and a static body, and
	 * installs the world's contact listener that ends the round.
	 */
	private void createStation(int pX, int pY) {
		_Station = new Sprite(pX, pY, _Station_Region, vbom);

		ScaleModifier scaleModifier = new ScaleModifier(2, 0.8f, 1f);
		final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
				scaleModifier);

		_StationBody = PhysicsFactory.createBoxBody(_PhysicsWorld, _Station,
				BodyType.StaticBody, _BOX_FIXTURE_DEF);

		// setContactListener replaces any earlier listener, so this one receives every contact in
		// the world.
		_PhysicsWorld.setContactListener(new ContactListener() {

			@Override
			public void preSolve(Contact pContact, Manifold pOldManifold) {
			}

			@Override
			public void postSolve(Contact pContact, ContactImpulse pImpulse) {
			}

			@Override
			public void endContact(Contact pContact) {
				areBodiesContacted(_StationBody, _ShipBody, pContact);
				isBodyContacted(_ShipBody, pContact);
			}

			@Override
			public void beginContact(Contact pContact) {
				// Ship reached the station: show the word, then switch to the words scene
				if (pContact.isTouching()) {
					// Fixture order in a contact is not fixed, so areBodiesContacted checks both
					// sides for each body.
					if (areBodiesContacted(_StationBody, _ShipBody, pContact)) {
						// Box2D forbids changing a body while the world steps: after this step.
						_PhysicsWorld.postRunnable(new Runnable() { @Override public void run() { _ShipBody.setActive(false); } });

						// Both timers count from the contact: at 1 s the word image is thrown, and
						// at 5 s the words scene takes over, leaving time for the 2 s word
						// animation to finish.
						mEngine.registerUpdateHandler((new TimerHandler(1,
								new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										mEngine.unregisterUpdateHandler(pTimerHandler);
										throwWordImage();
									}
								})));

						mEngine.registerUpdateHandler((new TimerHandler(5,
								new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										mEngine.unregisterUpdateHandler(pTimerHandler);
										// Word resources are loaded before the new scene is built
										// from them, and then this activity finishes.
										ResourcesManager.getInstance()
												.loadWordsResources();
										_WordsScene = new WordsScene();
										SceneManager.getInstance().setScene(
												_WordsScene);
										_Activity.finish();
									}
								})));
					}
				}
			}

		});

		_Station.registerEntityModifier(loopEntityModifier);
		_Scene.attachChild(_Station);
	}

	/**
	 * The 8-frame strip plays at 30 ms per frame, 240 ms per loop, and the connector keeps the
	 * sprite on the dynamic body.
	 */
	private void createShip() {
		_Ship = new AnimatedSprite(SHIP_POSITION_X, SHIP_POSITION_Y,
				_Ship_Region, vbom);
		_Ship.animate(30);
		_Ship.setCurrentTileIndex(0);
		_Scene.attachChild(_Ship);

		// Density 20, elasticity 1, so with Box2D taking the larger restitution of a pair it
		// rebounds fully off the 0.5 walls; friction 0.5, not a sensor.
		final FixtureDef lShip_Fixture_Def = PhysicsFactory.createFixtureDef(
				20f, 1f, 0.5f, false);

		_ShipBody = PhysicsFactory.createBoxBody(_PhysicsWorld, _Ship,
				BodyType.DynamicBody, lShip_Fixture_Def);
		_PhysicsWorld.registerPhysicsConnector(new PhysicsConnector(_Ship,
				_ShipBody, true, true));

		if (this._FireEnabled) {
			// The emitter is a circle outline of radius 5 at the ship's start; updateFireEffect
			// later moves the system's anchor to follow the ship.
			_Ship_ParticleEmitter = new CircleOutlineParticleEmitter(
					SHIP_POSITION_X, SHIP_POSITION_Y, 5);
			// Spawns 5 to 25 particles per second, with at most 30 alive at once.
			_Ship_ParticleSystem = new BatchedSpriteParticleSystem(
					this._Ship_ParticleEmitter, 5, 25, 30,
					this._Ship_Particule_Region, vbom);
			_Ship_ParticleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(
					1f, 1f, 1f));
			_Ship_ParticleSystem
					.addParticleInitializer(new AlphaParticleInitializer<UncoloredSprite>(
							0f));
			// Each particle gets an x speed of -2..2 and a y speed of -20..-10, so particles drift
			// downward in this y-up scene.
			_Ship_ParticleSystem
					.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(
							-2, 2, -20, -10));
			_Ship_ParticleSystem
					.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(
							0f, 360f));
			_Ship_ParticleSystem
					.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(
							0.4f, 1f, 0.0f, 5.0f));
			_Ship_ParticleSystem
					.addParticleModifier(new ColorParticleModifier<UncoloredSprite>(
							1f, 1f, 1f, 0.5f, 1f, 0.0f, 0.0f, 1.0f));
			_Ship_ParticleSystem
					.addParticleModifier(new ColorParticleModifier<UncoloredSprite>(
							1f, 1f, 0.5f, 1.0f, 0.0f, 1f, 1f, 2.0f));
			_Ship_ParticleSystem
					.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(
							0f, 1f, 0f, 0.3f));
			_Ship_ParticleSystem
					.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(
							1f, 0f, 1f, 2f));
			// Spawning starts off and is turned on by setOnFire once tilt data arrives.
			_Ship_ParticleSystem.setParticlesSpawnEnabled(false);
			_Scene.attachChild(_Ship_ParticleSystem);
		}
	}

	// ===========================================================
	// Physic helpers
	// ===========================================================

	public boolean isBodyContacted(final Body pBody,
			final Contact pContact) {
		// True when either fixture of the contact belongs to pBody.
		return pContact.getFixtureA().getBody().equals(pBody)
				|| pContact.getFixtureB().getBody().equals(pBody);
	}

	public boolean areBodiesContacted(final Body pBody1, final Body pBody2,
			final Contact pContact) {
		// True when both bodies appear in the contact, on either side; passing the same body twice
		// reduces to isBodyContacted.
		return (pContact.getFixtureA().getBody().equals(pBody1) || pContact
				.getFixtureB().getBody().equals(pBody1))
				&& (pContact.getFixtureA().getBody().equals(pBody2) || pContact
						.getFixtureB().getBody().equals(pBody2));
	}

	// ===========================================================
	// Particles helpers
	// ===========================================================

	public void updateFireEffect() {
		// The flag guards this because the particle system exists only with fire enabled; the
		// anchor goes one ship height above the ship's y.
		if (this._FireEnabled)
			this._Ship_ParticleSystem.setAnchorCenter(_Ship.getX(),
					_Ship.getY() + _Ship.getHeight());
	}

	public void setOnFire(final boolean pfire) {
		if (this._FireEnabled) {
			this._Ship_ParticleSystem.setParticlesSpawnEnabled(pfire);
		}
	}

	// ===========================================================
	// ANIMATIONS
	// ===========================================================

	protected void throwWordImage() {
		// Scale goes from 0.5 to 1 over 2 s, in parallel with the rotation and the move below.
		ScaleModifier scaleModifier = new ScaleModifier(2, 0.5f, 1f);
		RotationModifier rotationModifier = new RotationModifier(2, 0, 1440);
		// The word starts at the station and ends at the camera center (400, 240) after 4 full
		// turns (1440°) in 2 s.
		MoveModifier moveModifier = new MoveModifier(2, STATION_POSITION_X, STATION_POSITION_Y,
				CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f);

		final ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(
				scaleModifier, rotationModifier, moveModifier);
		
		// _Word is attached only here, so it first appears as the animation starts.
		_Word.registerEntityModifier(parallelEntityModifier);
		_Scene.attachChild(_Word);
	}
}
