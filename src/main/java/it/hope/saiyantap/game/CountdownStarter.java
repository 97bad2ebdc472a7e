/*
 * One-shot timer callback that starts the pre-game countdown. GameScene registers it 0.1 s after
 * construction. When it fires, it removes its own handler, tells the activity on the UI thread,
 * and puts a "3" on the HUD. It then starts a repeating one-second CountdownTick that counts on
 * from there. It needs gameScene.hud to exist, and createScene builds it.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

class CountdownStarter implements ITimerCallback {
    final GameScene gameScene;

    CountdownStarter(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        // Resetting and unregistering the handler keeps this callback from firing again, so the
        // countdown is started once per scene.
        pTimerHandler.reset();
        gameScene.engine.unregisterUpdateHandler(pTimerHandler);

        // Notify the activity, then start the countdown
        gameScene.activity.runOnUiThread(new CountdownUiTask(this));

        // 3 2 1 GO! displayed in hud
        gameScene.countdownText = new Text(1080, 1920, gameScene.resourcesManager.primaryFont, "3", 10, gameScene.vertexBufferObjectManager);
        // The text sits at (1080, 1920), the centre of the 2160 by 3840 camera, and has room for
        // 10 characters, enough for "3" through "GO".
        gameScene.countdownText.setScale(3);
        gameScene.countdownText.setColor(Color.WHITE);
        gameScene.countdownText.setHorizontalAlign(HorizontalAlign.CENTER);
        gameScene.hud.attachChild(gameScene.countdownText);
        // The tick fires after 1, 2, 3 and 4 s. It replaces the "3" with 2, 1 and GO, then removes
        // the text.
        gameScene.engine.registerUpdateHandler(new TimerHandler(1, true, new CountdownTick(this)));

    }
}
