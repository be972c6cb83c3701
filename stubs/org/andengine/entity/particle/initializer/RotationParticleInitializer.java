// Stand-in for AndEngine's RotationParticleInitializer: sets a particle's rotation, within a range (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
