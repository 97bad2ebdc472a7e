package it.hope.saiyantap.game;

import it.hope.saiyantap.GameActivity;

class ActivityRefreshRunnable implements Runnable {
	final TouchHintCallback callback;

	ActivityRefreshRunnable(TouchHintCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		((GameActivity) this.callback.scene.activity).onSceneReady();
	}
}
