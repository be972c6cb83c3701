// Stand-in for AndEngine's VelocityParticleInitializer: sets a particle's velocity, within ranges (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
