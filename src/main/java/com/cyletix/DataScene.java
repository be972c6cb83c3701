/*
 * Runs a settings screen where the player picks a nickname, colour, gender and age, each saved in
 * the Preferences singleton. createScene paints the background, builds four tappable main labels
 * through setTextOptions, and adds a title. A tap on a main label goes to setTextSubOptions, which
 * builds that label's choice list and hides the main labels with showMainOptions(false); the
 * _isShowingMainOptions flag keeps a second list from opening. A tap on a choice stores the value
 * (nickname and colour only when the game mode is OWNER) and calls restart, which wipes the scene
 * and runs createScene again. The back key returns to the menu scene.
 */
package com.cyletix;

import com.cyletix.data.DataManager;
import com.cyletix.data.Preferences;
import com.cyletix.utils.Utility;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class DataScene extends BaseScene {

	Text _title;
	/**
	 * The four main labels are kept in fields so showMainOptions can toggle them together; each
	 * createScene replaces them with new instances, and the title is never hidden.
	 */
	Text _age;
	Text _color;
	Text _gender;
	Text _nickName;
	
	private String _optionSelected;
	private String _subOptionSelected;
	/**
	 * True while the main labels are on screen; setTextSubOptions builds a choice list only while
	 * this holds, so a second tap cannot stack a second list on the first one.
	 */
	private Boolean _isShowingMainOptions=true;
	/**
	 * Read once here and again in createScene so each rebuild uses the current mode; the choice
	 * handlers read this field at tap time, not at build time.
	 */
	private Utility.GameMode _gameMode = DataManager.getInstance().getGameMode();
	
	@Override 
	public void createScene() {
		
		this.setBackground(new Background(new Color(.9f,.9f,.9f)));
		// Refreshed before setTextOptions because every main label's text depends on whether the
		// mode is OWNER.
		this._gameMode = DataManager.getInstance().getGameMode();		
		this.setTextOptions();
		this._title = new Text(this.camera.getWidth() / 2, 450, this.resourcesManager.font_green_small, "** Configuraciones **" , this.vbom);

		this.attachChild(this._title);
		
		// showMainOptions(false) leaves this false while a choice list is open; restart comes back
		// through here, so the reset lets the fresh main labels open a list again.
		this._isShowingMainOptions=true;
	}

	@Override
	public void onBackKeyPressed() {
		// Hands this scene to the scene manager, which switches to the menu scene.
		SceneManager.getInstance().loadMenuScene(this.engine,this);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_DATA;
	}

	@Override
	public void disposeScene() {
     
	}

	/**
	 * Builds the four main labels, top to bottom at y 320, 250, 180 and 110, centred horizontally.
	 * Each label appends the stored value only in OWNER mode and, except age, only when the stored
	 * value is not null; otherwise it shows just its prefix. For example, in a non-OWNER mode with
	 * a stored nickname the label still reads "APODO: ". Each label's touch handler passes a fixed
	 * key string to setTextSubOptions, which must match the strings compared there exactly.
	 */
	private void setTextOptions(){
		String lLabel="";
		
		// Both conditions are needed: a stored nickname is hidden outside OWNER mode, and the null
		// check keeps a missing value from being appended.
		if (Preferences.getInstance().getNickName()!=null && this._gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){ 
			lLabel = "APODO: "+Preferences.getInstance().getNickName();
		}else{
			lLabel = "APODO: ";
		}
		this._nickName = new Text(this.camera.getWidth() / 2, 320, this.resourcesManager.font_green_small, lLabel , this.vbom) {
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

					// Reacting only to the down action means one tap opens the list once, not
					// again on the move and up events of the same touch.
					if (pSceneTouchEvent.isActionDown()) {
						setTextSubOptions("NickName");
					}

					
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
	
		if(Preferences.getInstance().getColor()!=null && this._gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
			// The colour text goes two levels deep, through the stored colour's name object, so
			// only the outer getColor result is null-checked here.
			lLabel = "COLOR: "+Preferences.getInstance().getColor().getName().Name();
		}else{
			lLabel = "COLOR: ";
		}
		this._color = new Text(this.camera.getWidth() / 2, 250, this.resourcesManager.font_green_small, lLabel , this.vbom) {
				
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					setTextSubOptions("Color");
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};


		if (Preferences.getInstance().getGender()!=null && this._gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
			lLabel = "GÉNERO: "+Preferences.getInstance().getGender().Name();
		}else{
			lLabel = "GÉNERO: ";
		}
		this._gender = new Text(this.camera.getWidth() / 2, 180, this.resourcesManager.font_green_small, lLabel , this.vbom) {
				
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					setTextSubOptions("Gender");
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		if (this._gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
			// Age has no null check, unlike the other three labels, so whatever getAge returns is
			// appended as is in OWNER mode.
			lLabel = "EDAD: "+Preferences.getInstance().getAge();
		}else{
			// Outside OWNER mode this label has no colon, unlike the other three prefixes.
			lLabel = "EDAD";
		}
		this._age = new Text(this.camera.getWidth() / 2, 110, this.resourcesManager.font_green_small,lLabel , this.vbom) {
				
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					setTextSubOptions("Age");
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		// Attaching makes the labels drawable, but AndEngine sends onAreaTouched only to
		// registered touch areas, so both steps are needed for each label to react.
		this.attachChild(this._age);
		this.attachChild(this._color);
		this.attachChild(this._gender);
		this.attachChild(this._nickName);
		
		this.registerTouchArea(this._age);
		this.registerTouchArea(this._color);
		this.registerTouchArea(this._gender);
		this.registerTouchArea(this._nickName);
		
	}

	/**
	 * Chooses the choice list by exact, case-sensitive comparison with the four keys used in
	 * setTextOptions. An unknown key returns before the main labels are hidden, so the screen
	 * stays as it was. When the flag is false the call does nothing at all.
	 */
	private void setTextSubOptions(String pSubOption) {

		if(_isShowingMainOptions){
			
			if (pSubOption.equals("NickName")){
				this.setSubOptionNickName();
			}else if (pSubOption.equals("Color")){
				this.setSubOptionColor();
			}else if (pSubOption.equals("Gender")){
				this.setSubOptionGender();
			}else if (pSubOption.equals("Age")){
				this.setSubOptionAge();
			}else{ return ;};
			
			// Runs after the list is built so the list shows alone, and it clears the flag that
			// blocks further main-label taps until restart.
			this.showMainOptions(false);
		}
		
	}
	
	/**
	 * Sets the visibility of the four main labels and records it in the flag that
	 * setTextSubOptions checks; the title is left visible.
	 */
	private void showMainOptions (boolean pVisible){
		
		this._age.setVisible(pVisible);
		this._color.setVisible(pVisible);
		this._gender.setVisible(pVisible);
		this._nickName.setVisible(pVisible);
		
		this._isShowingMainOptions=pVisible;
		
	}
	
	/**
	 * Builds five age choices stacked at y 350, 280, 210, 140 and 70, 70 apart. Each stores its
	 * age without checking the game mode and then calls restart, so the new age shows on the
	 * rebuilt main label.
	 */
	private void setSubOptionAge() {
		
		final Text CUATRO = new Text(this.camera.getWidth() / 2, 350, this.resourcesManager.font_green_small, "****  4   Cuatro", this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Preferences.getInstance().setAge(4);
					restart();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text CINCO = new Text(this.camera.getWidth() / 2, 280, this.resourcesManager.font_green_small, "*****  5   Cinco", this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Preferences.getInstance().setAge(5);
					restart();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text SEIS = new Text(this.camera.getWidth() / 2, 210, this.resourcesManager.font_green_small, "******  6  Seis", this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Preferences.getInstance().setAge(6);
					restart();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text SIETE = new Text(this.camera.getWidth() / 2, 140, this.resourcesManager.font_green_small, "*******  7  Siete", this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Preferences.getInstance().setAge(7);
					restart();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text MAS7 = new Text(this.camera.getWidth() / 2, 70, this.resourcesManager.font_green_small, "Mayor de siete", this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// The open-ended choice is stored as 8, one above the highest listed age.
					Preferences.getInstance().setAge(8);
					restart();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		this.attachChild(CUATRO);
		this.attachChild(CINCO);
		this.attachChild(SEIS);
		this.attachChild(SIETE);
		this.attachChild(MAS7);
		
		
		this.registerTouchArea(CUATRO);
		this.registerTouchArea(CINCO);
		this.registerTouchArea(SEIS);
		this.registerTouchArea(SIETE);
		this.registerTouchArea(MAS7);
		
	}

	/**
	 * Builds two gender choices side by side at one third and two thirds of the camera width, both
	 * at half its height. Like age, the gender is stored without checking the game mode before
	 * restart.
	 */
	private void setSubOptionGender() {
		
		final Text FEMALE = new Text(this.camera.getWidth() / 3, this.camera.getHeight() / 2, this.resourcesManager.font_green_small, "Niña", this.vbom) {
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					if (pSceneTouchEvent.isActionDown()) {
						Preferences.getInstance().setGender(Utility.Gender.FEMALE);
						restart();
					}
					
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
		};

		
		final Text MALE = new Text(this.camera.getWidth() * 2 / 3, this.camera.getHeight() / 2, this.resourcesManager.font_green_small, "Niño", this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					Preferences.getInstance().setGender(Utility.Gender.MALE);
					restart();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
	};

		
	this.attachChild(FEMALE);
	this.attachChild(MALE);
	
	this.registerTouchArea(FEMALE);
	this.registerTouchArea(MALE);
	
}

	/**
	 * Builds four 150 by 150 squares in a two-by-two grid, with centres at x 200 and 600 and y 120
	 * and 320. Each handler builds a colour from its constant and stores it only in OWNER mode;
	 * restart runs either way, so outside OWNER mode a tap just closes the list and brings back
	 * the main labels.
	 */
	private void setSubOptionColor() {
		
		
		final Rectangle YELLOW = new Rectangle(200,120, 150, 150, this.vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					com.cyletix.utils.Color lColor = new com.cyletix.utils.Color(com.cyletix.utils.Color.YELLOW);
				
					// _gameMode is read when the tap happens; restart's createScene refreshes it
					// afterwards.
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
						Preferences.getInstance().setColor(lColor);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		final Rectangle RED = new Rectangle(600,320, 150, 150, this.vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					com.cyletix.utils.Color lColor = new com.cyletix.utils.Color(com.cyletix.utils.Color.RED);
				
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setColor(lColor);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		final Rectangle BLUE = new Rectangle(600,120, 150, 150, this.vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					com.cyletix.utils.Color lColor= new com.cyletix.utils.Color(com.cyletix.utils.Color.BLUE);
				
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setColor(lColor);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		final Rectangle GREEN = new Rectangle(200,320, 150, 150, this.vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					com.cyletix.utils.Color lColor= new com.cyletix.utils.Color(com.cyletix.utils.Color.GREEN);
				
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setColor(lColor);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		
		// The fills come from the same com.cyletix.utils.Color constants that the touch handlers
		// store. That keeps each square's look in step with the value saved.
		final Color lColorYellow = com.cyletix.utils.Color.getTheColor(com.cyletix.utils.Color.YELLOW);
		final Color lColorRed = com.cyletix.utils.Color.getTheColor(com.cyletix.utils.Color.RED);
		final Color lColorBlue = com.cyletix.utils.Color.getTheColor(com.cyletix.utils.Color.BLUE);
		final Color lColorGreen = com.cyletix.utils.Color.getTheColor(com.cyletix.utils.Color.GREEN);
		
		// Rectangle.setColor sets the fill of each square, which is the only thing that tells the
		// squares apart, since they carry no text.
		YELLOW.setColor(lColorYellow);
		RED.setColor(lColorRed);
		BLUE.setColor(lColorBlue);
		GREEN.setColor(lColorGreen);
		
		
		// All four squares are attached and registered, the same two steps the main labels need
		// before they can take taps.
		this.attachChild(YELLOW);
		this.attachChild(GREEN);
		this.attachChild(RED);
		this.attachChild(BLUE);
		
		
		this.registerTouchArea(YELLOW);
		this.registerTouchArea(GREEN);
		this.registerTouchArea(RED);
		this.registerTouchArea(BLUE);
		
		
	}

	/**
	 * Builds eight nickname choices in two columns at x 200 and 600, with rows at y 350, 250, 150
	 * and 50. Each label's text comes from the same NickName constant its handler stores, so the
	 * shown word matches the saved value. The value is stored only in OWNER mode, and restart then
	 * rebuilds the main labels either way.
	 */
	private void setSubOptionNickName() {

		final Text BRAVE = new Text(200,350, this.resourcesManager.font_green_small, Utility.NickName.BRAVE.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setNickName(Utility.NickName.BRAVE);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text CURIOUS = new Text(600,350, this.resourcesManager.font_green_small, Utility.NickName.CURIOUS.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setNickName(Utility.NickName.CURIOUS);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text ADVENTURER = new Text(200,250, this.resourcesManager.font_green_small, Utility.NickName.ADVENTURER.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setNickName(Utility.NickName.ADVENTURER);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text FAST = new Text(600,250, this.resourcesManager.font_green_small, Utility.NickName.FAST.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setNickName(Utility.NickName.FAST);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text FUNNY = new Text(200,150, this.resourcesManager.font_green_small, Utility.NickName.FUNNY.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){

						Preferences.getInstance().setNickName(Utility.NickName.FUNNY);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text HAPPY = new Text(600,150, this.resourcesManager.font_green_small, Utility.NickName.HAPPY.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setNickName(Utility.NickName.HAPPY);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text INTELLIGENT = new Text(200,50, this.resourcesManager.font_green_small, Utility.NickName.INTELLIGENT.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setNickName(Utility.NickName.INTELLIGENT);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		final Text WISE = new Text(600,50, this.resourcesManager.font_green_small, Utility.NickName.WISE.Name(), this.vbom) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					if (_gameMode.Name().equalsIgnoreCase(Utility.GameMode.OWNER.Name()) ){
					
						Preferences.getInstance().setNickName(Utility.NickName.WISE);
					}
				
					restart();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		this.attachChild(BRAVE);
		this.attachChild(CURIOUS);
		this.attachChild(ADVENTURER);
		this.attachChild(FAST);
		this.attachChild(FUNNY);
		this.attachChild(HAPPY);
		this.attachChild(INTELLIGENT);
		this.attachChild(WISE);
		
		this.registerTouchArea(BRAVE);
		this.registerTouchArea(CURIOUS);
		this.registerTouchArea(ADVENTURER);
		this.registerTouchArea(FAST);
		this.registerTouchArea(FUNNY);
		this.registerTouchArea(HAPPY);
		this.registerTouchArea(INTELLIGENT);
		this.registerTouchArea(WISE);
		
	}

	/**
	 * Nothing runs when the scene is shown, because all building happens in createScene.
	 */
	@Override
	public void showScene() {

	}
	
	// Rebuilds the scene from scratch so the main options show the updated values
	private void restart(){
		
		// Removes the choice list and the old labels together, with their touch areas, then builds
		// new main labels with the just-stored value.
		this.detachChildren();
		this.clearTouchAreas();
		// Besides rebuilding the labels, createScene reads the game mode again and sets
		// _isShowingMainOptions back to true, so the next tap on a main label can open a list.
		this.createScene();
		
	}

}
