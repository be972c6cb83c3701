// Stand-in for AndEngine's ColorParticleInitializer: sets a particle's colour (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
