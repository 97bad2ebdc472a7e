/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

/**
 * Makes fonts from the font files in the assets.
 */
public class FontFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/**
	 * Fails when the font file is not in the assets.
	 */
	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath,
			final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		try {
			pAssetManager.open(assetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("No font asset " + assetBasePath + pAssetPath, e);
		}
		return new Font(pTexture, pSize);
	}
}
