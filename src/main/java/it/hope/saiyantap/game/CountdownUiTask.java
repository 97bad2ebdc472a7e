/*
 * Runnable posted with runOnUiThread by CountdownStarter, so the activity's onCountdownStart runs
 * on the Android UI thread.
 */
package it.hope.saiyantap.game;

class CountdownUiTask implements Runnable {
    final CountdownStarter countdownStarter;

    CountdownUiTask(CountdownStarter countdownStarter) {
        this.countdownStarter = countdownStarter;
    }

    @Override
    public void run() {
        countdownStarter.gameScene.activity.onCountdownStart();
    }
}
