/*
 * End-of-match screen that endGame builds on the update thread. It shows a centred HUD message
 * with the match time and places a win face and a lose face above it. The faces go to the winner's
 * and loser's sides, matching the player sprite on the left and the opponent on the right.
 */
package it.hope.saiyantap.game;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;

class ResultDisplayTask implements Runnable {
    final GameScene gameScene;
    private final boolean won;

    ResultDisplayTask(GameScene gameScene, boolean win) {
        this.gameScene = gameScene;
        this.won=win;
    }

    @Override
    public void run() {
        // the elapsed time is formatted as a duration, so no time zone offset may apply
        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // elapsedSeconds is frozen by now, because ElapsedTimeTick stops counting once running is
        // false; 125 s prints as "02:05".
        if (won){
            Text text=new Text(gameScene.camera.getCenterX(),gameScene.camera.getCenterY(),gameScene.resourcesManager.primaryFont,"Congratulations!\n"+"You won in "+
                    timeFormat.format(gameScene.elapsedSeconds*1000),gameScene.vertexBufferObjectManager);
            text.setHorizontalAlign(HorizontalAlign.CENTER);
            text.setScale(2.5f);
            gameScene.hud.attachChild(text);
           // Player win: the win face goes at x 540 over the player and the lose face at 1620 over
           // the opponent, both at centre y minus 700.
           Sprite winSprite=new Sprite(540,gameScene.camera.getCenterY()-700,gameScene.resourcesManager.winSmileRegion,gameScene.vertexBufferObjectManager);
            winSprite.setScale(3);
           gameScene.hud.attachChild(winSprite);
           Sprite loseSprite=new Sprite(1620,gameScene.camera.getCenterY()-700,gameScene.resourcesManager.loseSmileRegion,gameScene.vertexBufferObjectManager);
            loseSprite.setScale(3);
            gameScene.hud.attachChild(loseSprite);

        }
        else{
            Text text=new Text(gameScene.camera.getCenterX(),gameScene.camera.getCenterY(),gameScene.resourcesManager.primaryFont,"You lost!\n"+ "Opponent won in "+
                    timeFormat.format(gameScene.elapsedSeconds*1000),gameScene.vertexBufferObjectManager);
            text.setHorizontalAlign(HorizontalAlign.CENTER);
            text.setScale(2.5f);
            gameScene.hud.attachChild(text);
            // A player loss swaps the faces: win at 1620, lose at 540.
            Sprite winSprite=new Sprite(1620,gameScene.camera.getCenterY()-700,gameScene.resourcesManager.winSmileRegion,gameScene.vertexBufferObjectManager);
            winSprite.setScale(3);
            gameScene.hud.attachChild(winSprite);
            Sprite loseSprite=new Sprite(540,gameScene.camera.getCenterY()-700,gameScene.resourcesManager.loseSmileRegion,gameScene.vertexBufferObjectManager);
            loseSprite.setScale(3);
            gameScene.hud.attachChild(loseSprite);

        }


    }
}
