/*
 * Removes every child entity from a LevelScene when run; the caller picks the thread.
 */
package it.hope.saiyantap.game;

class ClearChildrenRunnable implements Runnable {
	final LevelScene scene;
	ClearChildrenRunnable(final LevelScene scene){
		this.scene = scene;
	}
	@Override
	public void run() {
		scene.detachChildren();
	}
}
