/*
 * Opponent charge bar that resizes itself every frame from the opponent's lives and cooldown. It
 * triggers opponentStrike once it reaches 800 while the opponent is active.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class OpponentBar extends Rectangle {
    final GameScene gameScene;

    OpponentBar(GameScene gameScene, float x, float y, float width, float height, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, vertexBufferObjectManager);
        this.gameScene = gameScene;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {

            // Example at 8 lives and cooldown 40: height 640 and y 1840. y is half the height
            // above 1520, so with centre anchoring the bottom stays at 1520.
            gameScene.opponentBar.setHeight(2 * gameScene.opponentLives * gameScene.opponentCooldown);
            gameScene.opponentBar.setY(1520.0f + gameScene.opponentCooldown * gameScene.opponentLives);
        // opponentStrike clears opponentActive first and restarts the cooldown, so the next frame
        // sees a short bar.
        if (gameScene.opponentBar.getHeight()>=800 && gameScene.opponentActive){
            gameScene.opponentStrike();
        }

        super.onManagedUpdate(pSecondsElapsed);
    }
}
