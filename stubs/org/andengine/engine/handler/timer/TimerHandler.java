/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Calls its callback once the given seconds have passed, and again every as many seconds when it
 * repeats.
 */
public class TimerHandler implements IUpdateHandler {

	private final float timerSeconds;
	private final boolean autoReset;
	private final ITimerCallback timerCallback;
	private float secondsElapsed;
	private boolean timerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		timerSeconds = pTimerSeconds;
		autoReset = pAutoReset;
		timerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (timerCallbackTriggered) {
			return;
		}
		secondsElapsed += pSecondsElapsed;
		if (secondsElapsed >= timerSeconds) {
			if (autoReset) {
				secondsElapsed -= timerSeconds;
			} else {
				timerCallbackTriggered = true;
			}
			timerCallback.onTimePassed(this);
		}
	}

	public void reset() {
		timerCallbackTriggered = false;
		secondsElapsed = 0;
	}
}
