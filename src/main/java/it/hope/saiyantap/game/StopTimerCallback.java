/*
 * Ends a start delay on its first tick. It sets running, which CounterTimerCallback needs to keep
 * counting, starts the music and unregisters its own handler so it acts only once.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class StopTimerCallback implements ITimerCallback {
	final LevelScene scene;
	StopTimerCallback(final LevelScene scene){
		this.scene = scene;
	}
	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		scene.running = true;
		scene.playMusic();
		scene.engine.unregisterUpdateHandler(pTimerHandler);
	}
}
