/*
 * Runnable that detaches the countdown text from the HUD; CountdownTick queues it on the engine
 * update thread when the countdown ends.
 */
package it.hope.saiyantap.game;

class RemoveCountdownTextTask implements Runnable {
    final CountdownTick tick;

    RemoveCountdownTextTask(CountdownTick tick) {
        this.tick = tick;
    }

    @Override
    public void run() {
        tick.countdownStarter.gameScene.hud.detachChild(tick.countdownStarter.gameScene.countdownText);
    }
}
