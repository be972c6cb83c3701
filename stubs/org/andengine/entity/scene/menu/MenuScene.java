// Stand-in for AndEngine's MenuScene: a scene of menu items; the item under the finger is selected, and lifting the finger on it clicks it.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Lays the items out in a column at the camera's centre, the first on top. */
	public void buildAnimations() {
		float lTotalHeight = 0;
		for (final IMenuItem lMenuItem : this.mMenuItems) {
			lTotalHeight += lMenuItem.getHeight();
		}
		float lY = (this.mCamera.getHeight() + lTotalHeight) / 2;
		for (final IMenuItem lMenuItem : this.mMenuItems) {
			lY -= lMenuItem.getHeight() / 2;
			lMenuItem.setPosition(this.mCamera.getWidth() / 2, lY);
			lY -= lMenuItem.getHeight() / 2;
		}
	}

	/** Down or move on an item selects it; up on it clicks it (the listener's answer is the result). */
	@Override
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final IMenuItem lMenuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
			this.select(lMenuItem);
			return true;
		}
		this.select(null);
		return pSceneTouchEvent.isActionUp() && this.mOnMenuItemClickListener != null
				&& this.mOnMenuItemClickListener.onMenuItemClicked(this, lMenuItem, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	/** A touch that no item takes unselects the selected one. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean lHandled = super.onSceneTouchEvent(pSceneTouchEvent);
		if (!lHandled) {
			this.select(null);
		}
		return lHandled;
	}

	private void select(final IMenuItem pMenuItem) {
		if (this.mSelectedMenuItem != pMenuItem) {
			if (this.mSelectedMenuItem != null) {
				this.mSelectedMenuItem.onUnselected();
			}
			this.mSelectedMenuItem = pMenuItem;
			if (pMenuItem != null) {
				pMenuItem.onSelected();
			}
		}
	}
}
