/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * Moves one value of an entity from pFrom to pTo evenly over pDuration seconds, then calls
 * onModifierFinished.
 */
public abstract class EntityModifier implements IEntityModifier {

	private final float duration;
	private final float from;
	private final float to;
	private float secondsElapsed;
	private boolean finished;

	protected EntityModifier(final float pDuration, final float pFrom, final float pTo) {
		duration = pDuration;
		from = pFrom;
		to = pTo;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);

	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (finished) {
			return;
		}
		secondsElapsed = Math.min(duration, secondsElapsed + pSecondsElapsed);
		onSetValue(pEntity, from + (to - from) * secondsElapsed / duration);
		if (secondsElapsed >= duration) {
			finished = true;
			onModifierFinished(pEntity);
		}
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		finished = false;
	}
}
