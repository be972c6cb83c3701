// Stand-in for AndEngine's IParticleEmitter: where a particle system's particles start (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
