/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite that shows one tile of its tiled region at a time and can step through tiles over
 * time.
 */
public class AnimatedSprite extends Sprite {

	private int currentTileIndex;
	private boolean animationRunning;
	private long[] frameDurations;
	private int[] frames;
	private boolean loop;
	private int frameIndex;
	private long frameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		width = pTiledTextureRegion.getWidth() / pTiledTextureRegion.getTileColumns();
		height = pTiledTextureRegion.getHeight() / pTiledTextureRegion.getTileRows();
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		currentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return animationRunning;
	}

	/** Loops through every tile, each shown for pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final int tileCount = ((ITiledTextureRegion) getTextureRegion()).getTileCount();
		final long[] durations = new long[tileCount];
		final int[] tiles = new int[tileCount];
		for (int i = 0; i < tileCount; i++) {
			durations[i] = pFrameDurationEach;
			tiles[i] = i;
		}
		animate(durations, tiles, true);
	}

	/** Shows the given tiles in order, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		frameDurations = pFrameDurations;
		frames = pFrames;
		loop = pLoop;
		frameIndex = 0;
		frameMillisElapsed = 0;
		currentTileIndex = pFrames[0];
		animationRunning = true;
	}

	public void stopAnimation() {
		animationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		animationRunning = false;
		currentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (animationRunning) {
			frameMillisElapsed += Math.round(pSecondsElapsed * 1000);
			while (animationRunning && frameMillisElapsed >= frameDurations[frameIndex]) {
				frameMillisElapsed -= frameDurations[frameIndex];
				if (frameIndex + 1 < frames.length) {
					frameIndex++;
				} else if (loop) {
					frameIndex = 0;
				} else {
					animationRunning = false;
				}
				currentTileIndex = frames[frameIndex];
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
