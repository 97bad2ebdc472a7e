/*
 * Scale animation whose end starts a pause before the next round. When it finishes, the scaled
 * entity is detached on the update thread, music is muted and a get-ready text is centred on the
 * HUD. A one-shot 3-second TimerHandler then gives that text to ReadyTimerCallback, which removes
 * it and restores touch input.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.text.Text;

class ReadyModifier extends ScaleModifier {
	final LevelScene scene;
	ReadyModifier(final LevelScene scene, final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale);
		this.scene = scene;
	}

	protected void showReadyMessage(final IEntity pEntity) {
		scene.engine.runOnUpdateThread(new DetachEntityRunnable(this, pEntity));
		scene.muteMusic();
		final Text txt = new Text(scene.camera.getCenterX(),scene.camera.getCenterY(),scene.resourcesManager.primaryFont,"Get ready for next transformation",scene.vertexBufferObjectManager);
		txt.setScale(2.5f);
		scene.hud.attachChild(txt);
		scene.engine.registerUpdateHandler(new TimerHandler(3, new ReadyTimerCallback(this, txt)));
		// The base finish handling still runs, after the message and timer are set up.
		super.onModifierFinished(pEntity);
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		showReadyMessage(pItem);
	}
}
