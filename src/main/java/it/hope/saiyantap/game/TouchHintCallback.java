/*
 * One-shot timer callback that LevelScene registers 0.1 s after construction. It resets and
 * unregisters its own handler, posts SceneReadyRunnable to the UI thread, adds a centred
 * touch-screen hint to the HUD, and only then makes the scene its own touch listener, so the first
 * tap can remove that hint.
 */
package it.hope.saiyantap.game;

import it.hope.saiyantap.R;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

class TouchHintCallback implements ITimerCallback {
	final LevelScene scene;

	TouchHintCallback(LevelScene scene) {
		this.scene = scene;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		pTimerHandler.reset();
		scene.engine.unregisterUpdateHandler(pTimerHandler);
		scene.activity.runOnUiThread(new SceneReadyRunnable(this));
		scene.touchText = new Text(1080f, 1920f, scene.resourcesManager.primaryFont, scene.activity.getString(R.string.touch_screen), scene.vertexBufferObjectManager);
		scene.touchText.setScale(3);
		scene.touchText.setColor(Color.WHITE);
		scene.touchText.setHorizontalAlign(HorizontalAlign.CENTER);
		// scene.hud is set in createHud and must be non-null by the time this fires.
		scene.hud.attachChild(scene.touchText);
		scene.setOnSceneTouchListener(scene);
	}
}
