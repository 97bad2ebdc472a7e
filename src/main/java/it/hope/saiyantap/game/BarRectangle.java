package it.hope.saiyantap.game;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Bar whose size tracks the scene's attemptsLeft and cooldown each frame, and which triggers a
 * strike when full.
 */
class BarRectangle extends Rectangle {
	final CreateBarRunnable runnable;
	BarRectangle(final CreateBarRunnable runnable, final float pX, final float pY, final float pWidth, final float pHeight,
							final VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX,pY,pWidth,pHeight,pVertexBufferObjectManager);
		this.runnable = runnable;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Height is 2 * attemptsLeft * cooldown, and y is 1520 plus half that, so with centre
		// anchoring the bottom edge stays at 1520.
		runnable.callback.readyModifier.scene.progressBar.setHeight(2*runnable.callback.readyModifier.scene.attemptsLeft * runnable.callback.readyModifier.scene.cooldown);
		runnable.callback.readyModifier.scene.progressBar.setY(1520 + runnable.callback.readyModifier.scene.cooldown * runnable.callback.readyModifier.scene.attemptsLeft);
		// Threshold 800 means attemptsLeft * cooldown = 400, e.g. 4 * 100. Strikes fire only while
		// timerRunning.
		if(runnable.callback.readyModifier.scene.progressBar.getHeight() >= 800 && runnable.callback.readyModifier.scene.timerRunning){
			runnable.callback.readyModifier.scene.onStrike();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
