// Stand-in for AndEngine's ScaleParticleModifier: changes a particle's scale over a span of its life (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
	}
}
