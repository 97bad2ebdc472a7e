package it.hope.saiyantap.game;

import it.hope.saiyantap.GameActivity;

/**
 * Notifies GameActivity on the UI thread. The activity must be a GameActivity or the cast throws.
 */
class ShowGameRunnable implements Runnable {
	final LoadingScene loadingScene;
	ShowGameRunnable(final LoadingScene loadingScene){
		this.loadingScene = loadingScene;
	}
	
	@Override
	public void run() {
		((GameActivity) loadingScene.activity).onSceneCreated();
	}
}
