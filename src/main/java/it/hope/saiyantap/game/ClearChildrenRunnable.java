package it.hope.saiyantap.game;

/**
 * Detaches every child of the game scene when run.
 */
class ClearChildrenRunnable implements Runnable {
	final GameScene2 scene;
	ClearChildrenRunnable(final GameScene2 scene){
		this.scene = scene;
	}
	@Override
	public void run() {
		scene.detachChildren();
	}
}
