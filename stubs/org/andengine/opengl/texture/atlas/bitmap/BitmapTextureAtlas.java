/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * A texture of the given size that images are placed on.
 */
public class BitmapTextureAtlas implements ITexture {

	private final int width;
	private final int height;
	private boolean loadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		width = pWidth;
		height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public void load() {
		loadedToHardware = true;
	}

	@Override
	public void unload() {
		loadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return loadedToHardware;
	}
}
