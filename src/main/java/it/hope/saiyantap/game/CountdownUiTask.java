package it.hope.saiyantap.game;

import it.hope.saiyantap.GameActivity;

/**
 * The activity must be a GameActivity or the cast throws.
 */
class CountdownUiTask implements Runnable {
    final CountdownStarter countdownStarter;

    CountdownUiTask(CountdownStarter countdownStarter) {
        this.countdownStarter = countdownStarter;
    }

    @Override
    public void run() {
        ((GameActivity) countdownStarter.gameScene.activity).onCountdownStart();
    }
}
