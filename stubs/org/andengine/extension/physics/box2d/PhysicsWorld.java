/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * A physics world that keeps its gravity and contact listener. The game makes no bodies, so it
 * steps nothing.
 */
public class PhysicsWorld implements IUpdateHandler {

	private final Vector2 gravity;
	private ContactListener contactListener;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		gravity = pGravity;
	}

	public void setContactListener(final ContactListener pContactListener) {
		contactListener = pContactListener;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}
}
