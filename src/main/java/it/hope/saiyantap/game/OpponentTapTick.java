/*
 * Computer opponent: every 0.1 s it may tap. A tap steps the opponent sprite just as a player tap
 * steps the player's, but adds 2 to the cooldown instead of 1. Taps happen only while the match is
 * running.
 */
package it.hope.saiyantap.game;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class OpponentTapTick implements ITimerCallback {
    final GameScene gameScene;

    OpponentTapTick(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {

        // strategy 1 taps in 3 of 4 ticks, strategy 0 in 2 of 4; each tap adds 2 to the cooldown
        Random random = new Random();
        // Average charge per second, against the 5 removed by OpponentCooldownTick: strategy 1
        // adds 0.75 * 2 * 10 = 15, a net 10, and strategy 0 adds 10, a net 5. At 8 lives the bar
        // needs cooldown 50, about 5 s or 10 s of charging.
        int chance = random.nextInt(4);
        if(gameScene.opponentStrategy>0){
            if (chance != 0 && gameScene.running) {
                // Same frame stepping as a player tap: the rest tile goes to the tap tile, and
                // then frames stage * 5 + 2 to + 4 loop if nothing is animating.
                if(gameScene.opponentSprite.getCurrentTileIndex()==gameScene.opponentStage*(5))
                {
                    gameScene.opponentSprite.setCurrentTileIndex(gameScene.opponentStage*(5)+1);

                }
                else if (!gameScene.opponentSprite.isAnimationRunning()){
                    gameScene.opponentSprite.animate(new long[]{100, 100, 100}, new int[]{gameScene.opponentStage * 5 + 2,gameScene.opponentStage*5+3,gameScene.opponentStage*5+4},true);
                }
                // Two separate increments, so each opponent tap is worth 2.
                this.gameScene.opponentCooldown = this.gameScene.opponentCooldown + 1;
                this.gameScene.opponentCooldown = this.gameScene.opponentCooldown + 1;
            }
        }
        else{
            if ((chance == 0 || chance == 2) && gameScene.running ) {
                if(gameScene.opponentSprite.getCurrentTileIndex()==gameScene.opponentStage*(5))
                {
                    gameScene.opponentSprite.setCurrentTileIndex(gameScene.opponentStage*(5)+1);

                }
                else if (!gameScene.opponentSprite.isAnimationRunning()){
                    gameScene.opponentSprite.animate(new long[]{100, 100, 100}, new int[]{gameScene.opponentStage * 5 + 2,gameScene.opponentStage*5+3,gameScene.opponentStage*5+4},true);
                }
                gameScene.opponentCooldown = gameScene.opponentCooldown + 1;
                gameScene.opponentCooldown = gameScene.opponentCooldown + 1;
            }
        }

    }
}
