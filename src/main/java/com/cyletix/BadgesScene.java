/*
 * Shows six category badges, dimmed until the player's backpack holds a badge for that category,
 * next to a text panel on the right. createScene runs from the BaseScene constructor and calls
 * three steps in order: build the sprites, brighten the earned ones, then build the text.
 * setColorBadges needs the sprites to already exist. Touching a badge only stores a new string in
 * _messageString, and the text entity rewraps that field on its next frame update, so the touch
 * handlers and the text share this one field. The back key returns to the menu scene.
 */
package com.cyletix;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Badge;
import com.cyletix.utils.Utility;

import java.util.List;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class BadgesScene extends BaseScene {

	/**
	 * One sprite per word category. Each has its own touch handler and is set to full alpha by
	 * setColorBadges when a badge of that category is in the backpack.
	 */
	private Sprite _badgeLevelOneAnimals;
	private Sprite _badgeLevelOneBody;
	private Sprite _badgeLevelOneCity;
	private Sprite _badgeLevelOneFood;
	private Sprite _badgeLevelOneFruits;
	private Sprite _badgeLevelOneHouse;

	private Text _message;
	private String _messageString;
	/**
	 * Read once, during createScene; the scene does not read the backpack again while it is shown.
	 */
	private List<Badge> _winBadges;
	/**
	 * This initializer runs only after the BaseScene constructor has already called createScene,
	 * so it sets the field to 12 again after createMessage has done so.
	 */
	private int _numberOfLettersWidth = 12;

	@Override
	public void createScene() {
		setBackground(new Background(new Color(0.9f, 0.9f, 0.9f)));
		createBadgesImages();
		setColorBadges();
		createMessage();
	}

	private void createBadgesImages() {

		// The sprites sit on a grid of three columns (x 100, 250, 400) and two rows (y 100, 300);
		// Animals is the top-left one.
		_badgeLevelOneAnimals = new Sprite(100, 100,
				resourcesManager.badgeAnimalsRegion, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only the press sets the message; move and release events just go to the default
				// handling, whose result is returned.
				if (pSceneTouchEvent.isActionDown()) {
					_messageString = " Has ganado esta insignia por descubrir todas las palabras de la categoria Animales en este nivel!!";

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		_badgeLevelOneBody = new Sprite(100, 300,
				resourcesManager.badgeHumanBodyRegion, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					_messageString = "Has ganado esta insignia por descubrir todas las palabras del Cuerpo Humano en este nivel!!";
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		_badgeLevelOneCity = new Sprite(250, 100,
				resourcesManager.badgeCityRegion, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					_messageString = " Has ganado esta insignia por descubrir todas las palabras de la categoría Ciudad para este nivel!!";
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		_badgeLevelOneFood = new Sprite(250, 300,
				resourcesManager.badgeFoodsRegion, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					_messageString = " Has ganado esta insignia por descubrir todas las palabras de la categoría Comida para este nivel!!";
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		_badgeLevelOneFruits = new Sprite(400, 100,
				resourcesManager.badgeFruitsVegetablesRegion, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					_messageString = " Has ganado esta insignia por descubrir todas las palabras de la categoría Frutas y verduras para este nivel!!";
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		_badgeLevelOneHouse = new Sprite(400, 300,
				resourcesManager.badgeHouseRegion, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					_messageString = " Has ganado esta insignia por descubrir todas las palabras de la categoría Casa para este nivel!!";
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Each badge is drawn at half its texture size.
		_badgeLevelOneAnimals.setScale(0.5f);
		_badgeLevelOneBody.setScale(0.5f);
		_badgeLevelOneCity.setScale(0.5f);
		_badgeLevelOneFood.setScale(0.5f);
		_badgeLevelOneFruits.setScale(0.5f);
		_badgeLevelOneHouse.setScale(0.5f);

		// Badges start faded until they are earned
		_badgeLevelOneAnimals.setAlpha(0.2f);
		_badgeLevelOneBody.setAlpha(0.2f);
		_badgeLevelOneCity.setAlpha(0.2f);
		_badgeLevelOneFood.setAlpha(0.2f);
		_badgeLevelOneFruits.setAlpha(0.2f);
		_badgeLevelOneHouse.setAlpha(0.2f);

		attachChild(_badgeLevelOneAnimals);
		attachChild(_badgeLevelOneBody);
		attachChild(_badgeLevelOneCity);
		attachChild(_badgeLevelOneFood);
		attachChild(_badgeLevelOneFruits);
		attachChild(_badgeLevelOneHouse);

		// Without registration the scene would not send touches to a sprite's onAreaTouched; the
		// order here differs from the attach order.
		registerTouchArea(_badgeLevelOneFood);
		registerTouchArea(_badgeLevelOneAnimals);
		registerTouchArea(_badgeLevelOneBody);
		registerTouchArea(_badgeLevelOneCity);
		registerTouchArea(_badgeLevelOneFruits);
		registerTouchArea(_badgeLevelOneHouse);
	}

	private void setColorBadges() {

		// The earned badges come from the backpack held by the DataManager singleton.
		_winBadges = DataManager.getInstance().getBackpack()
				.getBackpackBadges();

		// Each earned badge sets its category's sprite to full alpha. Duplicate categories just
		// set the same alpha again, a category with no sprite is skipped, and an empty list leaves
		// all six at 0.2.
		for (Badge badge : _winBadges) {
			if (badge.getCategory().equals(Utility.WordCategory.ANIMALS)) {
				_badgeLevelOneAnimals.setAlpha(1f);
			} else if (badge.getCategory().equals(Utility.WordCategory.CITY)) {
				_badgeLevelOneCity.setAlpha(1f);
			} else if (badge.getCategory().equals(Utility.WordCategory.FOODS)) {
				_badgeLevelOneFood.setAlpha(1f);
			} else if (badge.getCategory().equals(
					Utility.WordCategory.FRUITS_VEGETABLES)) {
				_badgeLevelOneFruits.setAlpha(1f);
			} else if (badge.getCategory().equals(Utility.WordCategory.HOUSE)) {
				_badgeLevelOneHouse.setAlpha(1f);
			} else if (badge.getCategory().equals(Utility.WordCategory.HUMAN_BODY)) {
				_badgeLevelOneBody.setAlpha(1f);
			}
		}
	}

	private void createMessage() {
		// This assignment is needed here because createScene runs inside the BaseScene
		// constructor, before this class's field initializers, so the width is still 0 at this
		// point.
		_numberOfLettersWidth = 12;
		// The padded intro string is wrapped into lines about 12 letters wide and is what the
		// panel shows until a badge is touched.
		_messageString = (Utility
				.insertNewLineCharacter(
						"                                                        Estos son los premios que has ganado hasta ahora                                            ",
						_numberOfLettersWidth));

		// The text is centred vertically at x 650, to the right of the badge grid; setPosition
		// below repeats the same coordinates.
		_message = new Text(650, camera.getHeight() / 2.0f,
				resourcesManager.font_black_small, _messageString, vbom) {

			// Refresh the text every frame so touched badges show their message
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// The raw _messageString is rewrapped every frame, so a handler only has to assign
				// the field and the new message appears on the next update.
				setText(Utility.insertNewLineCharacter(_messageString,
						_numberOfLettersWidth));
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		_message.setPosition(650, camera.getHeight() / 2.0f);
		attachChild(_message);
	}

	@Override
	public void onBackKeyPressed() {
		// Passes the engine and this scene to SceneManager when switching back to the menu.
		SceneManager.getInstance().loadMenuScene(engine, BadgesScene.this);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_BADGES;
	}

	@Override
	public void disposeScene() {
		// Disposal only drops this scene's references.
		clearScene();
	}

	@Override
	public void showScene() {
	}

	private void clearScene() {
		// This must run only after the scene has stopped updating, because the text's frame update
		// still reads _messageString.
		_badgeLevelOneCity = null;
		_badgeLevelOneAnimals = null;
		_badgeLevelOneFruits = null;
		_badgeLevelOneHouse = null;
		_badgeLevelOneBody = null;
		_badgeLevelOneFood = null;
		_message = null;
		_messageString = null;
	}

}
