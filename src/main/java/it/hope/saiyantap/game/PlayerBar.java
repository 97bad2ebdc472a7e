/*
 * Player charge bar that recomputes its size every frame from playerLives and playerCooldown and
 * calls playerStrike when it is tall enough.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class PlayerBar extends Rectangle {
    final GameScene gameScene;

    PlayerBar(GameScene gameScene, float x, float y, float width, float height, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, vertexBufferObjectManager);
        this.gameScene = gameScene;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {

            // Example at 10 lives: cooldown 39 gives height 780 and y 1910, and cooldown 40 gives
            // 800 and a strike. Fewer lives need more charge: at 5 lives, 80.
            gameScene.playerBar.setHeight(2 * gameScene.playerLives * gameScene.playerCooldown);
            gameScene.playerBar.setY(1520.0f + gameScene.playerCooldown * gameScene.playerLives);
        // playerActive is false after endGame, so a full bar no longer strikes then.
        if (gameScene.playerBar.getHeight()>=800 && gameScene.playerActive)
            gameScene.playerStrike();
        super.onManagedUpdate(pSecondsElapsed);
    }
}
