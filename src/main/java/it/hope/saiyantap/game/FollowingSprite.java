/*
 * Animated sprite that, before each normal update, sets its Y to the scene camera's centre Y plus
 * ten times its vertical scale, so it moves vertically with the camera while its X stays where it
 * was created.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class FollowingSprite extends AnimatedSprite {
	final LevelScene scene;

	FollowingSprite(LevelScene scene, float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// For example, the scale of 8 set in onStrike gives an offset of 80 from the camera centre
		// on every frame.
		this.setY(this.scene.camera.getCenterY() + this.getScaleY() * 10);
		super.onManagedUpdate(pSecondsElapsed);
	}
}
