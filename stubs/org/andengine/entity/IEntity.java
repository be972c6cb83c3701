// Stand-in for AndEngine's IEntity: a node of the scene graph (position at its anchor, size, scale, rotation, children, update handlers).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;

public interface IEntity extends ITouchArea {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	float getRotation();

	void setRotation(float pRotation);

	boolean isVisible();

	void setVisible(boolean pVisible);

	float getAlpha();

	void setAlpha(float pAlpha);

	IEntity getParent();

	void setParent(IEntity pEntity);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void detachChildren();

	boolean detachSelf();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	IEntity getFirstChild();

	IEntity getLastChild();

	void dispose();

	boolean isDisposed();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	void unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	void onUpdate(float pSecondsElapsed);

	/**
	 * AndEngine declares collidesWith on its shapes, taking another shape; here every entity has
	 * it.
	 */
	boolean collidesWith(IEntity pOtherEntity);

	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);

	float[] getSceneCenterCoordinates();
}
