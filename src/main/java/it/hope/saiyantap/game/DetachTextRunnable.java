/*
 * Detaches the given text when run. ReadyTimerCallback queues it to remove the get-ready message
 * after the delay.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.text.Text;

class DetachTextRunnable implements Runnable {
	final ReadyTimerCallback callback;
	DetachTextRunnable(final ReadyTimerCallback callback,final Text text){
		this.callback = callback;
		this.text = text;
	}
	private final Text text;
	@Override
	public void run() {
		text.detachSelf();
	}
}
