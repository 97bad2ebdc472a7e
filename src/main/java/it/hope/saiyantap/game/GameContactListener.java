package it.hope.saiyantap.game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import it.hope.saiyantap.base.BaseScene;

/**
 * Contact listener of a game scene's physics world. The game makes no bodies, so no contact
 * reaches it and it does nothing.
 */
class GameContactListener implements ContactListener {
	final BaseScene scene;

	GameContactListener(final BaseScene scene) {
		this.scene = scene;
	}

	@Override
	public void beginContact(final Contact contact) {
	}

	@Override
	public void endContact(final Contact contact) {
	}

	@Override
	public void preSolve(final Contact contact, final Manifold oldManifold) {
	}

	@Override
	public void postSolve(final Contact contact, final ContactImpulse impulse) {
	}
}
