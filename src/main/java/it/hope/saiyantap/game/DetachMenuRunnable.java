/*
 * Tears down the main menu in order: first the menu child scene's children, then that scene, then
 * the main scene's children, then the main scene.
 */
package it.hope.saiyantap.game;

class DetachMenuRunnable implements Runnable {
	final MainMenuScene menuScene;
	DetachMenuRunnable(final MainMenuScene menuScene){
		this.menuScene = menuScene;
	}

	@Override
	public void run() {
		menuScene.menuScene.detachChildren();
		menuScene.menuScene.detachSelf();
		menuScene.detachChildren();
		menuScene.detachSelf();
	}
}
