// Stand-in for AndEngine's IParticleInitializer: sets up each new particle (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
