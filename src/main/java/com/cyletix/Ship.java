/*
 * Runs the player's ship as an animated sprite driven by a Box2D dynamic body. The constructor
 * builds the body, then makes the camera follow the sprite. On each physics step, a physics
 * connector copies the body's position onto the sprite, updates the camera and calls the
 * subclass's onDie while the sprite's Y is at or below zero. Once setGoFaster has been called, the
 * connector also holds the horizontal speed at 5.
 */
package com.cyletix;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Ship extends AnimatedSprite
{
	/**
	 * The box is sized from the sprite itself, and the connector reads and rewrites this body's
	 * velocity on every step.
	 */
	private Body body;
	private boolean canShoot = false;
	private boolean canGoFaster = false;
	
	public Ship(float pX, float pY, VertexBufferObjectManager vbo, Camera pCamera, PhysicsWorld pPhysicsWorld)
    {
        super(pX, pY, ResourcesManager.getInstance().ship_player_region, vbo);
        createPhysics(pCamera, pPhysicsWorld);
        pCamera.setChaseEntity(this);
    }
 
    private void createPhysics(final Camera pCamera, PhysicsWorld pPhysicsWorld)
    {
    	// valores para elasticidad, friccion y densidad, todos en 0.
        float lDensity = 0f;
        float lElasticity = 0f;
        float lFriction = 0f;
        body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(lDensity, lElasticity, lFriction));
        body.setUserData("ship_player");
        // Fixed rotation here, and the connector's false flag for rotation updates, keep the
        // sprite upright whatever it collides with.
        body.setFixedRotation(true);
        pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false)
        {
            @Override
            public void onUpdate(float pSecondsElapsed)
            {
                super.onUpdate(pSecondsElapsed);
                pCamera.onUpdate(0.1f);
                // This check runs on every step, so onDie is called again each step for as long as
                // Y stays at or below zero.
                if (getY() <= 0)
                {
                    onDie();
                }
                if(canGoFaster)
    			{
    				float lX = 5;
    				// Only the horizontal component is replaced; the current vertical velocity is
    				// carried over unchanged.
    				float lY = body.getLinearVelocity().y;
    				final Vector2 lVector2 = new Vector2(lX, lY);
    				body.setLinearVelocity(lVector2);
    			}
            }
        });
    }
    
    public abstract void onDie();
    
    public void setGoFaster()
	{
		canGoFaster = true;
		// Three frames of 100 ms each, tiles 0 to 2, looped, so one cycle lasts 300 ms.
		final long[] SHIP_PLAYER_ANIMATE = new long[] { 100, 100, 100 };
		final int lFirstTileIndex = 0;
		final int lLastTileIndex = 2;
		final boolean lLoop = true;
		
		animate(SHIP_PLAYER_ANIMATE, lFirstTileIndex, lLastTileIndex, lLoop);
	}
    
    public void shoot()
    {
    	
    }
}
