// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together; finished when all are.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		// An empty array is accepted and counts as finished at once; AndEngine's constructor
		// throws IllegalArgumentException instead.
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float lSecondsUsed = 0;
		for (final IEntityModifier lEntityModifier : this.mEntityModifiers) {
			lSecondsUsed = Math.max(lSecondsUsed, lEntityModifier.onUpdate(pSecondsElapsed, pEntity));
		}
		return lSecondsUsed;
	}

	@Override
	public boolean isFinished() {
		for (final IEntityModifier lEntityModifier : this.mEntityModifiers) {
			if (!lEntityModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (final IEntityModifier lEntityModifier : this.mEntityModifiers) {
			lEntityModifier.reset();
		}
	}
}
