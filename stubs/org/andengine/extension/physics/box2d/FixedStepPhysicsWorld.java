/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * A physics world stepped a fixed number of times a second.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {

	private final int stepsPerSecond;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		stepsPerSecond = pStepsPerSecond;
	}
}
