/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Makes texture regions from the images in the assets, as large as the images. A missing image
 * fails at once.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = readImageSize(pContext, pAssetPath);
		final TextureRegion textureRegion = new TextureRegion(assetBasePath + pAssetPath, size[0], size[1]);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(textureRegion);
		return textureRegion;
	}

	/**
	 * Places the image at the given position, which must leave it whole on the atlas.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = readImageSize(pContext, pAssetPath);
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + size[0] > pBitmapTextureAtlas.getWidth() || pTextureY + size[1] > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(assetBasePath + pAssetPath + " doesn't fit its atlas at " + pTextureX + "," + pTextureY);
		}
		// Unlike AndEngine, which adds the image to the given atlas at this position and gives the
		// region that position, this stub only checks that the image fits and returns a region
		// with no position, leaving the atlas as it was.
		return new TextureRegion(assetBasePath + pAssetPath, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath,
			final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(assetBasePath + pAssetPath, size[0], size[1], pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(tiledTextureRegion);
		return tiledTextureRegion;
	}

	private static int[] readImageSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(assetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("No image asset " + assetBasePath + pAssetPath, e);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
