/*
 * Counts timer ticks into a LevelScene's time. Each tick adds one while running is true, and the
 * first tick after running turns false unregisters the handler, so counting stops for good.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class CounterTimerCallback implements ITimerCallback {
	final LevelScene scene;
	CounterTimerCallback(final LevelScene scene){
		this.scene = scene;
	}
	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		if(scene.running)
			scene.time++;
		else
			scene.engine.unregisterUpdateHandler(pTimerHandler);
	}
}
