/*
 * Timer callback that sets running, turns on the aura music and removes its own repeating handler.
 * It therefore acts once, 1 s after the first tap, and only when that tap found started still
 * false.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class StartGameTick implements ITimerCallback {
    final GameScene gameScene;

    StartGameTick(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        this.gameScene.running = true;
        this.gameScene.playBackgroundSound();
        gameScene.engine.unregisterUpdateHandler(pTimerHandler);
    }
}
