/*
 * When run, calls onSceneCreated on the activity held by the given loading scene, so the activity
 * learns the loading screen exists.
 */
package it.hope.saiyantap.game;

/**
 * Notifies GameActivity on the UI thread.
 */
class ShowLoadingRunnable implements Runnable {
	final LoadingScene loadingScene;
	ShowLoadingRunnable(final LoadingScene loadingScene){
		this.loadingScene = loadingScene;
	}
	
	@Override
	public void run() {
		loadingScene.activity.onSceneCreated();
	}
}
