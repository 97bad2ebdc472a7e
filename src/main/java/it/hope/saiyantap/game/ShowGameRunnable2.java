package it.hope.saiyantap.game;

import it.hope.saiyantap.GameActivity;

/**
 * Notifies GameActivity on the UI thread for the menu. The cast throws for any other activity.
 */
class ShowGameRunnable2 implements Runnable {
	final MainMenuScene menuScene;
	ShowGameRunnable2(final MainMenuScene menuScene){
		this.menuScene = menuScene;
	}
	
	@Override
	public void run() {
		((GameActivity) menuScene.activity).onSceneCreated();
	}
}
