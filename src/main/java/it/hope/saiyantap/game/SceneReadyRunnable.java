/*
 * Runnable that, when run, calls onSceneReady on the activity reached through the callback's
 * scene.
 */
package it.hope.saiyantap.game;

class SceneReadyRunnable implements Runnable {
	final TouchHintCallback callback;

	SceneReadyRunnable(TouchHintCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		this.callback.scene.activity.onSceneReady();
	}
}
