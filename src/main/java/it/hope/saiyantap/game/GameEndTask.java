package it.hope.saiyantap.game;

import it.hope.saiyantap.GameActivity;

/**
 * Tells the activity the game ended. owner.activity must be a GameActivity or the cast throws.
 */
class GameEndTask implements Runnable {
    final ArenaListScene owner;

    GameEndTask(ArenaListScene scene) {
        this.owner = scene;
    }

    @Override
    public void run() {
        ((GameActivity) owner.activity).onGameEnd();
    }
}
