/*
 * Once-a-second callback that adds one to gameScene.elapsedSeconds while the match is running.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class ElapsedTimeTick implements ITimerCallback {
    final GameScene gameScene;

    ElapsedTimeTick(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        // When running goes false at the end, the handler removes itself, so the counter keeps the
        // value ResultDisplayTask prints.
        if(gameScene.running)
            this.gameScene.elapsedSeconds=this.gameScene.elapsedSeconds+1;
        else
           this.gameScene.engine.unregisterUpdateHandler(pTimerHandler);
    }
}
