// Stand-in for AndEngine's AlphaParticleModifier: changes a particle's alpha over a span of its life (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
