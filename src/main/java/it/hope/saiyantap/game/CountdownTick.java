/*
 * Repeating one-second callback that steps the HUD countdown and then starts the match. Its count
 * starts at 3 to match the "3" CountdownStarter already shows, and it reaches the scene through
 * countdownStarter.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class CountdownTick implements ITimerCallback {
    final CountdownStarter countdownStarter;
    int count;

    CountdownTick(CountdownStarter countdownStarter) {
        this.countdownStarter = countdownStarter;
        count = 3;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        // Trace: the first tick goes from 3 to 2 and shows "2", the next shows "1", count 0 shows
        // "GO", and the fourth tick, at -1, ends the countdown.
        count--;

        if (count > 0) {
            // WARNING: This is an unlocalized String, of course
            countdownStarter.gameScene.countdownText.setText("" + count);

        } else if (count == 0) {
            countdownStarter.gameScene.countdownText.setText("GO");
        } else {
            countdownStarter.gameScene.engine.unregisterUpdateHandler(pTimerHandler);
            // Remove display
            countdownStarter.gameScene.engine.runOnUpdateThread(new RemoveCountdownTextTask(this));

            // Here the game really starts
            countdownStarter.gameScene.started = true;
            // startGameLoop sets running and registers the clock, the player cooldown timer and
            // the opponent timers.
            countdownStarter.gameScene.startGameLoop();


            // Taps reach the scene only from here on, so none made during the countdown charge the
            // player's bar. started is already true, so onSceneTouchEvent does not take its
            // not-started branch through this path.
            countdownStarter.gameScene.setOnSceneTouchListener(countdownStarter.gameScene);
        }
    }
}
