/*
 * Detaches one given entity from its parent when run. ReadyModifier queues it on the update thread
 * for the entity whose scale animation ended.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.IEntity;

class DetachEntityRunnable implements Runnable {
	final ReadyModifier modifier;
	DetachEntityRunnable(final ReadyModifier modifier, final IEntity pEntity){
		this.modifier = modifier;
		this.pEntity = pEntity;
	}
	private final IEntity pEntity;
	@Override
	public void run() {
		pEntity.detachSelf();
	}
}
