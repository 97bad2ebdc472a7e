/*
 * Every 0.2 s, removes one point of player charge while the player is active; once the charge is
 * empty, it undoes one stage instead.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class PlayerCooldownTick implements ITimerCallback {
    final GameScene gameScene;

    PlayerCooldownTick(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        // Example: stage 1, lives 5, cooldown 0 goes back to stage 0, lives 6, cooldown 2 and rest
        // tile 0. The life comes back, so a strike holds only while the player keeps tapping.
        if(this.gameScene.playerCooldown>0&&gameScene.playerActive)
            this.gameScene.playerCooldown= this.gameScene.playerCooldown-1;
        else if (this.gameScene.playerCooldown<=0&&this.gameScene.playerStage>0){
            this.gameScene.playerStage=this.gameScene.playerStage-1;
            this.gameScene.playerLives++;
            this.gameScene.playerSprite.stopAnimation(this.gameScene.playerStage*5);
            this.gameScene.playerCooldown=this.gameScene.playerStage+2;
            // Unlike the opponent's tick, this also silences the aura music.
            gameScene.muteSound();
            }
    }
}
