/*
 * Ends the get-ready pause when the timer fires. The scene becomes its own touch listener again,
 * the message is detached on the update thread, and timerRunning is set so the bar can trigger
 * strikes.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;

class ReadyTimerCallback implements ITimerCallback {
	final ReadyModifier readyModifier;
	ReadyTimerCallback(final ReadyModifier readyModifier, final Text readyText){
		this.readyModifier = readyModifier;
		this.readyText = readyText;
	}
	private final Text readyText;
	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		readyModifier.scene.setOnSceneTouchListener(readyModifier.scene);
		readyModifier.scene.engine.runOnUpdateThread(new DetachTextRunnable(this, readyText));
		readyModifier.scene.timerRunning = true;
		// The bar is rebuilt only when one already exists; a null progressBar stays null.
		if(readyModifier.scene.progressBar != null){
			readyModifier.scene.engine.runOnUpdateThread(new CreateBarRunnable(this));
		}
	}
}
