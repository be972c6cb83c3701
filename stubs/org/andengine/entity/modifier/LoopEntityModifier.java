// Stand-in for AndEngine's LoopEntityModifier: runs its modifier again each time it finishes, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Restarts its modifier each time it finishes and never ends; unlike AndEngine's, this stub takes
 * no loop count or listener.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float lSecondsLeft = pSecondsElapsed;
		while (lSecondsLeft > 0) {
			lSecondsLeft -= this.mEntityModifier.onUpdate(lSecondsLeft, pEntity);
			if (this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
