package it.hope.saiyantap.game;

/**
 * Tells the activity the game ended.
 */
class GameEndTask implements Runnable {
    final ArenaListScene owner;

    GameEndTask(ArenaListScene scene) {
        this.owner = scene;
    }

    @Override
    public void run() {
        owner.activity.onGameEnd();
    }
}
