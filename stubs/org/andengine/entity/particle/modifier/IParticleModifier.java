// Stand-in for AndEngine's IParticleModifier: changes particles over their life (compile-only: ShipGame builds particles only with _FireEnabled, never set).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public interface IParticleModifier<T extends IEntity> {
}
