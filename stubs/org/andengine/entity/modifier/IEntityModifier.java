/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {

	void onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();
}
