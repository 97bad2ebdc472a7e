/*
 * Replaces the HUD progress bar: it detaches the old one and attaches a yellow 100 x 10
 * BarRectangle at (100, 1820). That bar reaches the scene through this runnable to resize itself
 * each frame.
 */
package it.hope.saiyantap.game;

import org.andengine.util.adt.color.Color;

class CreateBarRunnable implements Runnable {
	final ReadyTimerCallback callback;
	CreateBarRunnable(final ReadyTimerCallback callback){
		this.callback = callback;		
	}
	
	@Override
	public void run() {
		callback.readyModifier.scene.hud.detachChild(callback.readyModifier.scene.progressBar);
		callback.readyModifier.scene.progressBar = new BarRectangle(this, 100, 1820,
				100, 10, callback.readyModifier.scene.vertexBufferObjectManager);
		callback.readyModifier.scene.progressBar.setColor(Color.YELLOW);
		callback.readyModifier.scene.hud.attachChild(callback.readyModifier.scene.progressBar);
	}
}
