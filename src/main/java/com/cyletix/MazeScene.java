/*
 * Shows a white placeholder scene with centred text in Spanish saying it is under construction and
 * inviting a tap to continue. A touch-down on the text moves on to the words scene, and the back
 * key returns to the menu. It reports SCENE_MAZE as its type to SceneManager.
 */
package com.cyletix;

import com.cyletix.utils.Utility;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class MazeScene extends BaseScene {

    @Override
    public void createScene() {
        setBackground(new Background(Color.WHITE));

        // (400, 240) is the centre of the 800 x 480 camera. The text is passed through
        // Utility.insertNewLineCharacter with 12 before display.
        Text t = new Text(400, 240, resourcesManager.font, Utility.insertNewLineCharacter("En construcción, toca la pantalla para continuar...", 12), vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Only the down action switches scenes, so a single tap triggers one load rather
                // than one for each touch event.
                if(pSceneTouchEvent.isActionDown())
                {
	                SceneManager.getInstance().loadWordsScene(engine);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        attachChild(t);
        // The text reacts to touches only once it is registered as a touch area.
        registerTouchArea(t);
    }

    @Override
    public void showScene() {

    }

    @Override
    public void onBackKeyPressed() {
        SceneManager.getInstance().loadMenuScene(engine, this);
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MAZE;
    }

    @Override
    public void disposeScene()
    {
    }
}
