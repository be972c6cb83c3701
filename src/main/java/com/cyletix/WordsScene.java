/*
 * Shows the backpack's current word, records it in the history and saves the play. It then runs a
 * timed sequence: the word sound at 3 s; at 6 s either the phrase sound and text or a spin of the
 * word; the word sound again at 10 s when there is no phrase; and a next button at 12 s. The first
 * tap on that button goes to the evaluation scene if the level prize is won, otherwise to the maze
 * or ship scene named by the play. It then mutes the sounds, unloads the word textures and clears
 * the fields.
 */
package com.cyletix;

import android.util.Log;

import com.cyletix.SceneManager.SceneType;
import com.cyletix.data.DataManager;
import com.cyletix.domain.Word;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class WordsScene extends BaseScene
{
	private Text _wordText;
	private Word _word;
	private Sprite _btnNext;
	private Sprite _nextWord;
	private Sound _word_sound;
	private Sound _word_phrase_sound;
	/**
	 * Both counts are only tested against zero: above zero for the word sound, and equal to zero
	 * to choose the no-phrase path.
	 */
	private int _word_sound_count;
	private int _word_phrase_sound_count;
	/**
	 * Guards the next button so that only its first tap changes scene and disposes; it is reset on
	 * each createScene.
	 */
	private Boolean _setBack = false;
	
	@Override
	public void createScene()
	{
		setBackground(new Background(Color.WHITE));
		// The word must be fetched before createImageAndText, which reads its name and phrase.
		_word = DataManager.getInstance().getBackpack().getCurrentWord();
		DataManager.getInstance().getHistory().addWordSceneWord(_word);
		_word_sound_count = DataManager.getInstance().getBackpack().getQuantityOfWordSound(); // se usa para escuchar el la palabra correctamente
		_word_phrase_sound_count = DataManager.getInstance().getBackpack().getQuantityOfPhraseSound(); // se usa para escuchar la frase correctamente
		_setBack = false; // con esta me aseguro que no se vuelca a realizar
		createImageAndText();
		DataManager.getInstance().saveCurrentPlay();
	}
	
	private void createImageAndText()
	{
		final String wordName = _word.getName();
		Log.e("Cyletix", "WordsScene using word: " + wordName);
		final int lHeight = 340;
		vbom.onReload();
		_wordText = new Text(camera.getWidth()/2, lHeight, resourcesManager.font_red_big, wordName.toUpperCase(), vbom);
		attachChild(_wordText);
		
		_nextWord = new Sprite(120, 250, resourcesManager.nextWordRegion, vbom);
		_nextWord.setScale(0.5f);
		attachChild(_nextWord);
		registerTouchArea(_nextWord);
		
		// These are the ResourcesManager's own Sound objects, so stopping or muting them later
		// acts on the shared resources.
		_word_sound = resourcesManager.wordSound;
		_word_phrase_sound = resourcesManager.wordPhraseSound;
		// secuencia temporizada de sonidos y animaciones de la palabra
		final TimerHandler timerHandlerSound_1 = new TimerHandler(3f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
				engine.unregisterUpdateHandler(pTimerHandler);
				if(_word_sound_count > 0)
				{
					// si hay palabras para sonido
				_word_sound.play();
				}
			}
		});				
		engine.registerUpdateHandler(timerHandlerSound_1);
		
		final TimerHandler timerHandlerSound_1_phase = new TimerHandler(6f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
				engine.unregisterUpdateHandler(pTimerHandler);
				// Without a phrase, the word scales from 0.2 to 1 while turning a full 360
				// degrees, both over the same second.
				if(_word_phrase_sound_count == 0)
				{
					// sin frase: se anima la palabra
					final float lDuration = 1;
					final float lFromScale = 0.2f;
					final float lToScale = 1;
					ScaleModifier lScaleModifier = new ScaleModifier(lDuration, lFromScale, lToScale);
					
					final float lDuration2 = 1;
					final float lFromAngle = 0;
					final float lToAngle = 360;
					RotationModifier lRotationModifier = new RotationModifier(lDuration2, lFromAngle, lToAngle);
			
					final ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(lScaleModifier, lRotationModifier);
					_wordText.registerEntityModifier(parallelEntityModifier);
				}
				else
				{
					// reproducir frase
					_word_phrase_sound.play();
					//mostrar en texto la frase
					final String lSencence = _word.getPhrase();
					// The phrase is placed at y 100, apart from the word at 340.
					Text lWordSencence = new Text(camera.getWidth()/2, 100, resourcesManager.font, lSencence, vbom);
					attachChild(lWordSencence);
				}
			}
		});				
		engine.registerUpdateHandler(timerHandlerSound_1_phase);
		
		final TimerHandler timerHandlerSound_2 = new TimerHandler(10f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
				// The word is repeated only when there is no phrase. Unregistering makes this run
				// only once.
				engine.unregisterUpdateHandler(pTimerHandler);
				if(_word_phrase_sound_count == 0)
				{
					_word_sound.play();
				}
			}
		});				
		engine.registerUpdateHandler(timerHandlerSound_2);
		
		
		// Scheduled at 12 s, after the last sound cue at 10 s, so the button appears once the
		// sequence is done.
		final TimerHandler timerHandlerSound_finish = new TimerHandler(12f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
				engine.unregisterUpdateHandler(pTimerHandler);			
				createNextButton();
			}
		});				
		engine.registerUpdateHandler(timerHandlerSound_finish);
	}
		
	// funcion que se usa para crear el boton que me dice que estoy a salvo y me vuelque al 
	// lugar correspondiente segun si me encuentro o no en periodo de evaluación
	private void createNextButton()
	{
		_btnNext = new Sprite(700, 30, resourcesManager.logo_game_over_region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Later taps skip all of this and return true, which consumes the touch.
				if(!_setBack)
				{
					// A won level prize takes priority over the play name and also marks the level
					// as under evaluation.
					if(DataManager.getInstance().winLevelPrice())
					{
						DataManager.getInstance().setIsALevelEvaluation(true);
						SceneManager.getInstance().loadEvaluationScene(engine);
					}
					else
					{
						// The names are compared exactly; a play named anything other than these
						// two loads no scene here, and the rest of the block still runs.
						if(DataManager.getInstance().getPlayName().equals("Maze"))
						{
							SceneManager.getInstance().loadMazeScene(engine);
						}
						if(DataManager.getInstance().getPlayName().equals("Ship"))
						{
							SceneManager.getInstance().loadShipScene(engine);
						}
					}
					// The flag is set before disposal, and disposal nulls the fields, so it does
					// not depend on them.
					_setBack = true;
					playSound(false);
					ResourcesManager.getInstance().unloadWordsTextures();
					disposeScene();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}
		};
		attachChild(_btnNext);
		registerTouchArea(_btnNext);
	}
	
	public void onBackKeyPressed() 
	{
		// After clearScene the sounds are null, so the null check keeps playSound from running on
		// them.
		if(_word_sound != null)
			playSound(false);
		SceneManager.getInstance().loadMenuScene(engine, this);
	}
	
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_WORDS;
	}
	
	@Override
	public void disposeScene() 
	{
		playSound(false);
		clearScene();		
	}

	@Override
	public void showScene() {}

	public void playSound(Boolean pPlay)
	{
		// With true, both sounds start together. With false, both are stopped and set to volume 0,
		// and that zero volume stays on the shared Sound objects.
		if(pPlay)
		{
			_word_sound.play();
			_word_phrase_sound.play();
		}
		else
		{
			_word_sound.stop();
			_word_sound.setVolume(0.0f);
			_word_phrase_sound.setVolume(0.0f);
			_word_phrase_sound.stop();
		}
	}
	
	private void clearScene()
	{
		
		// Only the word text is detached; the button and image are just dereferenced and stay
		// attached.
		detachChild(_wordText);
		_word = null;
		_nextWord = null;
		_word_sound = null;
		_word_phrase_sound = null;
		_btnNext = null;
		_wordText = null;
	}
}
