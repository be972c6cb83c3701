// Stand-in for AndEngine's AlphaParticleInitializer: sets a particle's alpha (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
	}
}
