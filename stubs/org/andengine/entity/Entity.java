// Stand-in for AndEngine's Entity: a scene-graph node; x/y is its anchor point (its centre by default), y grows upwards, children's coordinates start at its bottom-left corner; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private boolean mVisible = true;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mDisposed;
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	// Position, size and transformation

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** Which point of the entity (0..1 of its width and height) its x/y stands for. */
	@Override
	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		this.mAnchorCenterX = pAnchorCenterX;
		this.mAnchorCenterY = pAnchorCenterY;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	/** Degrees, clockwise. */
	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	// Look

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	/**
	 * Returns a new Color each call, so changing it leaves the entity's colour as it was;
	 * AndEngine's Entity hands out its own Color object.
	 */
	public Color getColor() {
		return new Color(this.mRed, this.mGreen, this.mBlue, this.mAlpha);
	}

	public void setColor(final Color pColor) {
		this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		this.mAlpha = pColor.getAlpha();
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	// Children

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		final boolean lRemoved = this.mChildren.remove(pEntity);
		if (lRemoved) {
			pEntity.setParent(null);
		}
		return lRemoved;
	}

	@Override
	public void detachChildren() {
		for (final IEntity lChild : this.mChildren) {
			lChild.setParent(null);
		}
		this.mChildren.clear();
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	@Override
	public IEntity getFirstChild() {
		return this.mChildren.isEmpty() ? null : this.mChildren.get(0);
	}

	@Override
	public IEntity getLastChild() {
		return this.mChildren.isEmpty() ? null : this.mChildren.get(this.mChildren.size() - 1);
	}

	/**
	 * Disposing twice is allowed here, unlike AndEngine's Entity, which throws
	 * AlreadyDisposedException the second time.
	 */
	@Override
	public void dispose() {
		this.mDisposed = true;
	}

	@Override
	public boolean isDisposed() {
		return this.mDisposed;
	}

	// Updates

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Entity modifiers (a finished one is dropped), then update handlers, then children; each over a copy, so they may change the lists. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier lEntityModifier : new ArrayList<>(this.mEntityModifiers)) {
			lEntityModifier.onUpdate(pSecondsElapsed, this);
			if (lEntityModifier.isFinished()) {
				this.mEntityModifiers.remove(lEntityModifier);
			}
		}
		for (final IUpdateHandler lUpdateHandler : new ArrayList<>(this.mUpdateHandlers)) {
			lUpdateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity lChild : new ArrayList<>(this.mChildren)) {
			lChild.onUpdate(pSecondsElapsed);
		}
	}

	// Coordinates: local ones run from the bottom-left corner (0, 0) to (width, height); scale and rotation turn about the centre.

	private float[] convertLocalCoordinatesToParentCoordinates(final float pX, final float pY) {
		final double lRadians = Math.toRadians(this.mRotation);
		final float lCos = (float) Math.cos(lRadians);
		final float lSin = (float) Math.sin(lRadians);
		final float lDX = (pX - this.mWidth / 2) * this.mScaleX;
		final float lDY = (pY - this.mHeight / 2) * this.mScaleY;
		final float lCenterX = this.mX + (0.5f - this.mAnchorCenterX) * this.mWidth;
		final float lCenterY = this.mY + (0.5f - this.mAnchorCenterY) * this.mHeight;
		return new float[] { lCenterX + lDX * lCos + lDY * lSin, lCenterY - lDX * lSin + lDY * lCos };
	}

	private float[] convertParentCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final double lRadians = Math.toRadians(this.mRotation);
		final float lCos = (float) Math.cos(lRadians);
		final float lSin = (float) Math.sin(lRadians);
		final float lRX = pX - (this.mX + (0.5f - this.mAnchorCenterX) * this.mWidth);
		final float lRY = pY - (this.mY + (0.5f - this.mAnchorCenterY) * this.mHeight);
		final float lDX = lRX * lCos - lRY * lSin;
		final float lDY = lRX * lSin + lRY * lCos;
		return new float[] { lDX / this.mScaleX + this.mWidth / 2, lDY / this.mScaleY + this.mHeight / 2 };
	}

	@Override
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float[] lParentCoordinates = this.convertLocalCoordinatesToParentCoordinates(pX, pY);
		if (this.mParent == null) {
			return lParentCoordinates;
		}
		return this.mParent.convertLocalCoordinatesToSceneCoordinates(lParentCoordinates[0], lParentCoordinates[1]);
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		if (this.mParent == null) {
			return this.convertParentCoordinatesToLocalCoordinates(pX, pY);
		}
		final float[] lParentCoordinates = this.mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return this.convertParentCoordinatesToLocalCoordinates(lParentCoordinates[0], lParentCoordinates[1]);
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalCoordinatesToSceneCoordinates(this.mWidth / 2, this.mHeight / 2);
	}

	/** The point given in scene coordinates lies on this entity's (scaled, turned) rectangle. */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] lLocal = this.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return lLocal[0] >= 0 && lLocal[0] <= this.mWidth && lLocal[1] >= 0 && lLocal[1] <= this.mHeight;
	}

	/** The two entities' boxes in scene coordinates (the axis-aligned bounds of their corners) overlap. */
	@Override
	public boolean collidesWith(final IEntity pOtherEntity) {
		// AndEngine's shapes test the turned rectangles themselves; this stub compares their
		// bounding boxes, so two turned entities can collide here while their rectangles are
		// apart.
		final float[] lBounds = getSceneBounds(this);
		final float[] lOtherBounds = getSceneBounds(pOtherEntity);
		return lBounds[0] <= lOtherBounds[2] && lOtherBounds[0] <= lBounds[2] && lBounds[1] <= lOtherBounds[3] && lOtherBounds[1] <= lBounds[3];
	}

	/** { minX, minY, maxX, maxY } of the entity's corners in scene coordinates. */
	private static float[] getSceneBounds(final IEntity pEntity) {
		final float[] lBounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (final float lX : new float[] { 0, pEntity.getWidth() }) {
			for (final float lY : new float[] { 0, pEntity.getHeight() }) {
				final float[] lCorner = pEntity.convertLocalCoordinatesToSceneCoordinates(lX, lY);
				lBounds[0] = Math.min(lBounds[0], lCorner[0]);
				lBounds[1] = Math.min(lBounds[1], lCorner[1]);
				lBounds[2] = Math.max(lBounds[2], lCorner[0]);
				lBounds[3] = Math.max(lBounds[3], lCorner[1]);
			}
		}
		return lBounds;
	}

	/** Touches on a registered area come here; not handled unless a subclass says so. */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
