/*
 * The splash logo sprite, which switches on OpenGL dithering each time it is about to draw.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite che rappresenta il logo con movimento
 */

class SplashLogoSprite extends Sprite
{
	final SplashScene splashScene;
	
	SplashLogoSprite(final SplashScene splashScene, final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
		this.splashScene = splashScene;
	}
	
	@Override
	protected void preDraw(final GLState pGLState, final Camera pCamera)
	{
		// Dithering is enabled after the base preDraw has set up the GL state, just before this
		// sprite draws.
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
