/*
 * Every 0.2 s, drains one point of the opponent's charge; once the charge is empty, it steps the
 * opponent back one stage.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class OpponentCooldownTick implements ITimerCallback {
    final GameScene gameScene;

    OpponentCooldownTick(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        // Example: stage 2, lives 4, cooldown 0 becomes stage 1, lives 5, cooldown 3, with the
        // sprite on tile 5. At stage 0 and cooldown 0 nothing changes, and no draining happens
        // while opponentActive is false.
        if(this.gameScene.opponentCooldown>0&&gameScene.opponentActive)
            this.gameScene.opponentCooldown= this.gameScene.opponentCooldown-1;
        else if (this.gameScene.opponentCooldown<=0&&this.gameScene.opponentStage>0){
            this.gameScene.opponentStage=this.gameScene.opponentStage-1;
            this.gameScene.opponentLives++;
            this.gameScene.opponentSprite.stopAnimation(this.gameScene.opponentStage*5);
            this.gameScene.opponentCooldown=this.gameScene.opponentStage+2;
        }

    }
}
