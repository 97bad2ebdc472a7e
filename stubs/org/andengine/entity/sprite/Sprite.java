/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An image: an entity the size of its texture region.
 */
public class Sprite extends Entity {

	private final ITextureRegion textureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		textureRegion = pTextureRegion;
		width = pTextureRegion.getWidth();
		height = pTextureRegion.getHeight();
	}

	public ITextureRegion getTextureRegion() {
		return textureRegion;
	}

	/** Called before the sprite is drawn; nothing is drawn here. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
