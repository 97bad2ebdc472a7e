package it.hope.saiyantap.game;

/**
 * Notifies GameActivity on the UI thread for the menu.
 */
class ShowMenuRunnable implements Runnable {
	final MainMenuScene menuScene;
	ShowMenuRunnable(final MainMenuScene menuScene){
		this.menuScene = menuScene;
	}
	
	@Override
	public void run() {
		menuScene.activity.onSceneCreated();
	}
}
