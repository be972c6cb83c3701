/*
 * Runs a matching exercise: up to five words from DataManager become draggable texts in a left
 * column, and their pictures become half-size sprites in one of three shuffled layouts. Each frame
 * until the round ends, onManagedUpdate tests small probe rectangles on words and pictures,
 * records each drop as right or wrong in the DataManager history, and freezes overlapping texts.
 * Only the first three words are scored. When all three are dropped, a success message leads to
 * the prize scene, and otherwise a retry message reloads this scene.
 */
package com.cyletix;

import android.util.Log;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Word;

import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class EvalutaionScene extends BaseScene 
{

	private Word _Word_1;
	private Word _Word_2;
	private Word _Word_3;
	private Word _Word_4;
	private Word _Word_5;
	
	private Sprite _wordImage1;
	private Sprite _wordImage2;
	private Sprite _wordImage3;
	private Sprite _wordImage4;
	private Sprite _wordImage5;
	
	Text _text1;
	Text _text2;
	Text _text3;
	Text _text4;
	Text _text5;
	Text _message;
	
	/**
	 * Set once the word has touched any picture; from then on it can no longer be dragged or
	 * scored again.
	 */
	private Boolean _found_text1 = false;
	private Boolean _found_text2 = false;
	private Boolean _found_text3 = false;
	private Boolean _found_text4 = false;
	private Boolean _found_text5 = false;
	
	/**
	 * Cleared by checkNotOverlapText while a text overlaps another, so the drag handler ignores
	 * moves for it.
	 */
	private Boolean _can_move_text1 = true;
	private Boolean _can_move_text2 = true;
	private Boolean _can_move_text3 = true;
	private Boolean _can_move_text4 = true;
	private Boolean _can_move_text5 = true;
	
	/**
	 * True only when text N landed on picture N.
	 */
	private Boolean _ok_text1 = false;
	private Boolean _ok_text2 = false;
	private Boolean _ok_text3 = false;
	private Boolean _ok_text4 = false;
	private Boolean _ok_text5 = false;
	
	/**
	 * Once set, onManagedUpdate stops checking, so the end message and its timer start only once.
	 */
	private Boolean _finished = false;
	
	List<Word> _wordsList;
	
	/**
	 * Math.random() * 3 truncated gives 0, 1 or 2, one of the three layouts in setRandomPositions.
	 */
	private int _randomPosition;
	private int _wordsCount;

	private int xTextA = 150, yTextA = 140;
	private int xTextB = 150, yTextB = 240;
	private int xTextC = 150, yTextC = 340;
	private int xTextD = 150, yTextD = 440;
	private int xTextE = 150, yTextE = 40;
	
	/**
	 * Every branch of setRandomPositions overwrites all five picture slots, so these starting
	 * values are never drawn.
	 */
	private int xWordA = 650, yWordA = 100;
	private int xWordB = 450, yWordB = 250;
	private int xWordC = 650, yWordC = 350;
	private int xWordD = 350, yWordD = 100;
	private int xWordE = 350, yWordE = 350;
	
	
	@Override
	public void createScene()
	{
		
		this.setBackground(new Background(Color.WHITE)); 
		
		// setWords must come first because it fills the words, count and layout choice the next
		// two read; pictures are attached before texts, so the words draw on top.
		setWords();
		setImages();
		setTexts();
		// AndEngine fixes a Text's character capacity from its initial string, so this blank
		// string reserves room for later messages; it is only attached while showMessage runs.
		_message = new Text(400, 240, resourcesManager.font_yellow_big, "                          ", vbom);
	     
	}
	
	private void setWords()
	{
		_wordsList = DataManager.getInstance().getWordsForEvaluationScene();
		_wordsCount = _wordsList.size();
		
		_randomPosition = (int) (Math.random() * 3);
		
		try
		{
			// List positions 0 to 4 map to _Word_1 to _Word_5, and entries past the fifth are
			// logged but not kept.
			for (int i = 0; i < _wordsList.size(); i++)
			{
				Word lWord = _wordsList.get(i);
				
				if (i == 0) _Word_1 = lWord;
				else if (i == 1) _Word_2 = lWord;
				else if (i == 2) _Word_3 = lWord;
				else if (i == 3) _Word_4 = lWord;
				else if (i == 4) _Word_5 = lWord;
				
				Log.e("EvaluationScene.setWords()", "Word: " + lWord.getId());
			}
	     
		}catch (Exception ex)
		{
			Log.e("EvaluationScene.setWords()", ex.getMessage());
			// Any failure while reading the list sends the player back to the menu.
			SceneManager.getInstance().loadMenuScene(engine, this);
		}
	}
	
	private void setTexts()
	{
		xTextA = 150; yTextA = 140;
		xTextB = 150; yTextB = 240;
		xTextC = 150; yTextC = 340;
		xTextD = 150; yTextD = 440;
		xTextE = 150; yTextE = 40;
		
		String word1 = _Word_1.getName().toUpperCase();
		String word2 = _Word_2.getName().toUpperCase();
		String word3 = _Word_3.getName().toUpperCase();
		
		_text1 = new Text(xTextA, yTextA, this.resourcesManager.font, word1, vbom)
		{	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// Only move events drag, and only while the word is neither placed nor frozen by
				// an overlap.
				if(pSceneTouchEvent.isActionMove() && !_found_text1 && _can_move_text1)
				{
					this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				} 
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		_text2 = new Text(xTextB, yTextB, this.resourcesManager.font, word2, vbom)
		{		
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionMove() && !_found_text2 && _can_move_text2)
				{
					this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				} 
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		_text3 = new Text(xTextC, yTextC, this.resourcesManager.font, word3, vbom)
		{		
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionMove() && !_found_text3 && _can_move_text3)
				{
					this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				} 
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		// Each text gets a 10x10 transparent square at its centre as its collision probe, and
		// checkCollides reaches it through getFirstChild, so it must stay the first child
		// attached.
		Rectangle collideRegion1 = new Rectangle(_text1.getWidth()/2, _text1.getHeight()/2, 10, 10, vbom);
		Rectangle collideRegion2 = new Rectangle(_text2.getWidth()/2, _text2.getHeight()/2, 10, 10, vbom);
		Rectangle collideRegion3 = new Rectangle(_text3.getWidth()/2, _text3.getHeight()/2, 10, 10, vbom);
		
		_text1.attachChild(collideRegion1);
		_text2.attachChild(collideRegion2);
		_text3.attachChild(collideRegion3);
		
		collideRegion1.setColor(Color.TRANSPARENT);
		collideRegion2.setColor(Color.TRANSPARENT);
		collideRegion3.setColor(Color.TRANSPARENT);
		
		this.attachChild(_text1);
		this.attachChild(_text2);
		this.attachChild(_text3);
		
		this.registerTouchArea(_text1);
		this.registerTouchArea(_text2);
		this.registerTouchArea(_text3);
		
		// With only three words, _text4 and _text5 stay null.
		if (_wordsCount > 3)
		{
			String word4 = _Word_4.getName().toUpperCase();
			
			_text4 = new Text(xTextD, yTextD, this.resourcesManager.font, word4, vbom)
			{	
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{
					if(pSceneTouchEvent.isActionMove() && !_found_text4 && _can_move_text4)
					{
						this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					} 
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			
			Rectangle collideRegion4 = new Rectangle(_text4.getWidth()/2, _text4.getHeight()/2, 10, 10, vbom);
			_text4.attachChild(collideRegion4);
			collideRegion4.setColor(Color.TRANSPARENT);
			
			this.attachChild(_text4);
			this.registerTouchArea(_text4);
			
		}
		if (_wordsCount > 4)
		{			
			String word5 = _Word_5.getName().toUpperCase();
			
			_text5 = new Text(xTextE, yTextE, this.resourcesManager.font, word5, vbom)
			{	
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{
					if(pSceneTouchEvent.isActionMove() && !_found_text5 && _can_move_text5)
					{
						this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					} 
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			
			Rectangle collideRegion5 = new Rectangle(_text5.getWidth()/2, _text5.getHeight()/2, 10, 10, vbom);
			
			_text5.attachChild(collideRegion5);
			
			collideRegion5.setColor(Color.TRANSPARENT);
			
			this.attachChild(_text5);
			this.registerTouchArea(_text5);
		}
	}
	
	
	private void setImages()
	{		
		try
		{
			// Must run before the sprites are built, because it moves the picture slots read
			// below.
			setRandomPositions();
			
			_wordImage1 = new Sprite(xWordA, yWordA, this.resourcesManager.evaluationWordRegion_1, vbom);
			_wordImage2 = new Sprite(xWordB, yWordB, this.resourcesManager.evaluationWordRegion_2, vbom);
			_wordImage3 = new Sprite(xWordC, yWordC, this.resourcesManager.evaluationWordRegion_3, vbom);
			
			// The probe children sit in each sprite's local coordinates, so the half scale shrinks
			// them too.
			_wordImage1.setScale(0.5f);
			_wordImage2.setScale(0.5f);
			_wordImage3.setScale(0.5f);
			
			this.attachChild(_wordImage1);
			this.attachChild(_wordImage2);
			this.attachChild(_wordImage3);
			
			// Picture probes are 10x20 rectangles at each sprite's centre, and like the text
			// probes they must be the first child for checkCollides.
			Rectangle collideRegion1 = new Rectangle(_wordImage1.getWidth()/2, _wordImage1.getHeight()/2, 10, 20, vbom);
			Rectangle collideRegion2 = new Rectangle(_wordImage2.getWidth()/2, _wordImage2.getHeight()/2, 10, 20, vbom);
			Rectangle collideRegion3 = new Rectangle(_wordImage3.getWidth()/2, _wordImage3.getHeight()/2, 10, 20, vbom);
			
			collideRegion1.setColor(Color.TRANSPARENT);
			collideRegion2.setColor(Color.TRANSPARENT);
			collideRegion3.setColor(Color.TRANSPARENT);
			
			_wordImage1.attachChild(collideRegion1);
			_wordImage2.attachChild(collideRegion2);
			_wordImage3.attachChild(collideRegion3);
			
			if (_wordsCount > 3)
			{
				_wordImage4 = new Sprite(xWordD, yWordD, this.resourcesManager.evaluationWordRegion_4, vbom);
				_wordImage4.setScale(0.5f);
				this.attachChild(_wordImage4);
				
				Rectangle collideRegion4 = new Rectangle(_wordImage3.getWidth()/2, _wordImage3.getHeight()/2, 10, 20, vbom);
				collideRegion4.setColor(Color.TRANSPARENT);
								
				_wordImage4.attachChild(collideRegion4);
				
			}
			if (_wordsCount > 4)
			{
				_wordImage5 = new Sprite(xWordE, yWordE, this.resourcesManager.evaluationWordRegion_5, vbom);
				_wordImage5.setScale(0.5f);
				
				this.attachChild(_wordImage5);
				
				Rectangle collideRegion5 = new Rectangle(_wordImage3.getWidth()/2, _wordImage3.getHeight()/2, 10, 20, vbom);
				collideRegion5.setColor(Color.TRANSPARENT);
								
				_wordImage5.attachChild(collideRegion5);
			}		
		}catch (Exception ex)
		{
			Log.e("EvaluationScene.setImages()", ex.getMessage());
		}
	}

	/**
	 * Layout 0 puts pictures 1, 2, 3 at (450, 250), (650, 350), (650, 100); layout 1 at (650,
	 * 350), (450, 250), (650, 100); layout 2 at (350, 100), (650, 100), (450, 250). Picture 4 is
	 * at (350, 100) in layout 0 and at (350, 350) otherwise, and picture 5 is at (350, 350), (350,
	 * 100) and (650, 350) in turn.
	 */
	private void setRandomPositions()
	{
		if (_randomPosition == 0)
		{
			xWordC = 650; yWordC = 100;
			xWordA = 450; yWordA = 250;
			xWordB = 650; yWordB = 350;
			xWordD = 350; yWordD = 100;
			xWordE = 350; yWordE = 350;
		} else if (_randomPosition == 1)
		{
			xWordC = 650; yWordC = 100;
			xWordB = 450; yWordB = 250;
			xWordA = 650; yWordA = 350;
			xWordE = 350; yWordE = 100;
			xWordD = 350; yWordD = 350;
		} else
		{
			xWordB = 650; yWordB = 100;
			xWordC = 450; yWordC = 250;
			xWordE = 650; yWordE = 350;
			xWordA = 350; yWordA = 100;
			xWordD = 350; yWordD = 350;
		}
	}
	
	@Override
	public void showScene() {}

	@Override
	public void disposeScene()
	{
		
	}
	
	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_EVALUATION;
	}

	@Override
	public void onBackKeyPressed()
	{
		// The activity's back-key handler calls this, leaving the exercise for the menu.
		SceneManager.getInstance().loadMenuScene(engine, this);
	}
	
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		if(!_finished)													// primero me fijo que el juego no haya terminado todavía.
		{																// Si no terminó:
			checkCollides();											// chequeamos si alguna palabra tocó una imagen
			checkIsFinished();											// durante la ejecucion chequeo si se ensambló el juego al 100%
			checkNotOverlapText();										// que no se me pongan encima.
		}
		
	    super.onManagedUpdate(pSecondsElapsed);
	}
	
	protected void checkCollides()
	{
		// A word counts as placed as soon as its probe touches any of the first three picture
		// probes, even mid-drag, and it scores only against its own picture. For example, if text
		// 2 touches picture 3, Word 2 is recorded as an error.
		if(!_found_text1 && 
				(_text1.getFirstChild().collidesWith(_wordImage1.getFirstChild()) ||
				_text1.getFirstChild().collidesWith(_wordImage2.getFirstChild()) 	||
				_text1.getFirstChild().collidesWith(_wordImage3.getFirstChild())))
		{
			_found_text1 = true;
			this.wordBiggerEffect(_text1);
			
			if (_text1.getFirstChild().collidesWith(_wordImage1.getFirstChild())) 
			{
				_ok_text1 = true;
				
				DataManager.getInstance().getHistory().addEvaluationSceneWordsOk(_Word_1);
				
			} else DataManager.getInstance().getHistory().addEvaluationSceneWordsErr(_Word_1);
		}
		if(!_found_text2 && 
				(_text2.getFirstChild().collidesWith(_wordImage1.getFirstChild()) ||
				_text2.getFirstChild().collidesWith(_wordImage2.getFirstChild()) 	||
				_text2.getFirstChild().collidesWith(_wordImage3.getFirstChild())))
		{
			_found_text2 = true;
			this.wordBiggerEffect(_text2);

			if (_text2.getFirstChild().collidesWith(_wordImage2.getFirstChild())) 
			{
				_ok_text2 = true;
				
				DataManager.getInstance().getHistory().addEvaluationSceneWordsOk(_Word_2);
			}else DataManager.getInstance().getHistory().addEvaluationSceneWordsErr(_Word_2);
		}
		if(!_found_text3 && 
				(_text3.getFirstChild().collidesWith(_wordImage1.getFirstChild()) ||
				_text3.getFirstChild().collidesWith(_wordImage2.getFirstChild()) 	||
				_text3.getFirstChild().collidesWith(_wordImage3.getFirstChild())))
		{
			_found_text3 = true;
			this.wordBiggerEffect(_text3);
			
			if (_text3.getFirstChild().collidesWith(_wordImage3.getFirstChild())) 
			{
				_ok_text3 = true;
				
				DataManager.getInstance().getHistory().addEvaluationSceneWordsOk(_Word_3);
				
			}else DataManager.getInstance().getHistory().addEvaluationSceneWordsErr(_Word_3);
		}
	}
	
	private void checkNotOverlapText()
	{
		// Walks six ordered pairs in turn. The first pair that overlaps while its second text is
		// still movable freezes that text and ends the walk, and each pair that does not qualify
		// re-enables its text first. So while text 1 overlaps text 2, one frame freezes text 2,
		// and the next finds it frozen, re-enables it and goes on.
		if(_text1.collidesWith(_text2) && (_can_move_text2))
		{
			_can_move_text2 = false;
		}else 
		{
			_can_move_text2 = true;
			if(_text1.collidesWith(_text3) && (_can_move_text3))
			{
				_can_move_text3 = false;
			}else 
			{
				_can_move_text3 = true;
				if(_text2.collidesWith(_text1) && (_can_move_text1))
				{
					_can_move_text1 = false;
				}else 
				{
					_can_move_text1 = true;
					if(_text2.collidesWith(_text3) && (_can_move_text3))
					{
						_can_move_text3 = false;						
					}else
					{
						_can_move_text3 = true;
						if(_text3.collidesWith(_text1) && (_can_move_text1))
						{
							_can_move_text1 = false;
						}else 
						{
							_can_move_text1 = true;
							if(_text3.collidesWith(_text2) && (_can_move_text2))
							{
								_can_move_text2 = false;
							}else
							{
								_can_move_text2 = true;
							}
						}
					}
				}			
			}
		}				
	}
	
	private void checkIsFinished()
	{
		// Words 4 and 5 are never checked, so the round can end while they are still unplaced.
		if ((_found_text1) && (_found_text2) && (_found_text3))
		{
			_finished = true;
			
			if (_ok_text1 && _ok_text2 && _ok_text3)
			{
				this.showMessage("¡ MUY BIEN !");
				
				// The two-second wait matches how long showMessage keeps the message on screen.
				engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() 
				{
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) 
					{
						engine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().loadPrizeScene(engine);
					}
				}));
				
			} else
			{
				this.showMessage("INTENTA DE NUEVO");
				
				// The reload comes after one second, while the message timer still has a second
				// left.
				engine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() 
				{
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) 
					{
						engine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().loadEvaluationScene(engine);
					}
				}));
			}
		}
	}
	
	private void tryAgain()
	{
	}
	
	private void wordBiggerEffect(final Text pText)
	{
		// The word pops to 1.5 times its size, then after 0.3 seconds drops to 0.5, so a placed
		// word ends at half its starting size.
		pText.setScale(1.5f);
		
		engine.registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				engine.unregisterUpdateHandler(pTimerHandler);
				pText.setScale(0.5f);
			}
		}));
	}
	
	private void showMessage(String pMessage)
	{
		// The shared _message is attached on each call, and the two-second timer blanks and
		// detaches it again.
		this.attachChild(_message);
		_message.setText(pMessage);
		
		engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				engine.unregisterUpdateHandler(pTimerHandler);
				_message.setText("");
				EvalutaionScene.this.detachChild(_message);
			}
		}));
	}
}
