/*
 * Runnable that detaches every child of the game scene; disposeScene queues it on the engine
 * update thread.
 */
package it.hope.saiyantap.game;

class ClearChildrenTask implements Runnable {
    final GameScene gameScene;

    ClearChildrenTask(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    @Override
    public void run() {
        gameScene.detachChildren();
    }
}
