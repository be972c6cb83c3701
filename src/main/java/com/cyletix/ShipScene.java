/*
 * Shows a white screen with a wrapped "under construction" message. A tap on the message moves on
 * to the words scene, and the back key returns to the menu.
 */
package com.cyletix;

import com.cyletix.SceneManager.SceneType;
import com.cyletix.utils.Utility;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class ShipScene extends GameScene
{
	@Override
	public void createScene()
	{
		setBackground(new Background(Color.WHITE));
		// The 12 is the line width passed to the wrapping utility, so the message breaks into
		// short lines around the centre point (400, 240).
		final Text lText = new Text(400, 240, resourcesManager.font , Utility.insertNewLineCharacter("En construcci\u00f3n, toca la pantalla para continuar...", 12)  , vbom)
        {
                @Override
                public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                       // Only the down action loads the scene, so a single tap does not fire again
                       // on move or up.
                       if (pSceneTouchEvent.isActionDown())
                         {
                            SceneManager.getInstance().loadWordsScene(engine);
                         }

                       return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }

       };

		attachChild(lText);
		// The text receives onAreaTouched only once it is registered as a touch area, not merely
		// attached.
		registerTouchArea(lText);
	}
	
	@Override
	public void showScene() {	}
	
	@Override
	public void onBackKeyPressed() 
	{
		SceneManager.getInstance().loadMenuScene(engine, this);
	}
		
	public SceneType getSceneType()
	{
		return SceneType.SCENE_SHIP;
	}
		
	@Override
	public void disposeScene()
	{
			
	}
}
