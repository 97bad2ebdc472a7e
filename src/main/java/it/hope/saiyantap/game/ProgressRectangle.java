package it.hope.saiyantap.game;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Same rule as BarRectangle. Height is 2 * attemptsLeft * cooldown, bottom fixed at 1520, and a
 * strike fires at 800 while timerRunning.
 */
class ProgressRectangle extends Rectangle {
	final LevelScene scene;
	ProgressRectangle(final LevelScene scene, final float pX, final float pY, final float pWidth, final float pHeight,
							final VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX,pY,pWidth,pHeight,pVertexBufferObjectManager);
		this.scene = scene;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// For example, attemptsLeft 2 and cooldown 200 give height 800 and y 1920.
		scene.progressBar.setHeight(2*scene.attemptsLeft * scene.cooldown);
		scene.progressBar.setY(1520 + scene.cooldown * scene.attemptsLeft);
		if(scene.progressBar.getHeight() >= 800 && scene.timerRunning){
			scene.onStrike();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
