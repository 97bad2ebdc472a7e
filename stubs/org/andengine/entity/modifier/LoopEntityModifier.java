/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Runs its modifier again each time it finishes, without end.
 */
public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier entityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		entityModifier = pEntityModifier;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		entityModifier.onUpdate(pSecondsElapsed, pEntity);
		if (entityModifier.isFinished()) {
			entityModifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		entityModifier.reset();
	}
}
