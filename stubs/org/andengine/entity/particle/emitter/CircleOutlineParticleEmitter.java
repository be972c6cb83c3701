// Stand-in for AndEngine's CircleOutlineParticleEmitter: particles start on a circle (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter implements IParticleEmitter {
	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
	}
}
