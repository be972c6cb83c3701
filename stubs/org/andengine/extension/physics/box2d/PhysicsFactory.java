// Stand-in for AndEngine's Box2D extension PhysicsFactory: fixture definitions and box bodies for entities.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.IEntity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef lFixtureDef = new FixtureDef();
		lFixtureDef.density = pDensity;
		lFixtureDef.restitution = pElasticity;
		lFixtureDef.friction = pFriction;
		lFixtureDef.isSensor = pSensor;
		return lFixtureDef;
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef lFixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
		lFixtureDef.filter.categoryBits = pCategoryBits;
		lFixtureDef.filter.maskBits = pMaskBits;
		lFixtureDef.filter.groupIndex = pGroupIndex;
		return lFixtureDef;
	}

	/** A box body at the entity's scene centre, of its scaled size and rotation. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] lSceneCenter = pEntity.getSceneCenterCoordinates();
		final BodyDef lBodyDef = new BodyDef();
		lBodyDef.type = pBodyType;
		lBodyDef.position.set(lSceneCenter[0] / PIXEL_TO_METER_RATIO_DEFAULT, lSceneCenter[1] / PIXEL_TO_METER_RATIO_DEFAULT);
		// The entity's rotation is clockwise, Box2D's angle counter-clockwise.
		lBodyDef.angle = (float) -Math.toRadians(pEntity.getRotation());
		final Body lBody = pPhysicsWorld.createBody(lBodyDef);

		final PolygonShape lShape = new PolygonShape();
		lShape.setAsBox(pEntity.getWidth() * pEntity.getScaleX() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT, pEntity.getHeight() * pEntity.getScaleY() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = lShape;
		lBody.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		lShape.dispose();
		return lBody;
	}
}
