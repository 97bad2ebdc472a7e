/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/**
 * A font of one size, whose glyphs would go on its texture.
 */
public class Font implements IFont {

	private final ITexture texture;
	private final float size;

	Font(final ITexture pTexture, final float pSize) {
		texture = pTexture;
		size = pSize;
	}

	@Override
	public float getLineHeight() {
		return size;
	}

	public void load() {
		texture.load();
	}

	public void unload() {
		texture.unload();
	}

	public ITexture getTexture() {
		return texture;
	}
}
