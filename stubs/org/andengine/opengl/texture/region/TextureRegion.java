/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * An image of the assets, as large as the image, placed on a texture atlas.
 */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {

	private final String assetPath;
	private final int width;
	private final int height;

	public TextureRegion(final String pAssetPath, final int pWidth, final int pHeight) {
		assetPath = pAssetPath;
		width = pWidth;
		height = pHeight;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public int getTextureWidth() {
		return width;
	}

	@Override
	public int getTextureHeight() {
		return height;
	}

	/** The image's asset path. */
	@Override
	public String toString() {
		return assetPath;
	}
}
