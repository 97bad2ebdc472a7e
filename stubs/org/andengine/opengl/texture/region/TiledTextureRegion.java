/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture.region;

/**
 * An image of the assets split into columns times rows tiles of one size.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

	private final int tileColumns;
	private final int tileRows;

	public TiledTextureRegion(final String pAssetPath, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pAssetPath, pWidth, pHeight);
		tileColumns = pTileColumns;
		tileRows = pTileRows;
	}

	@Override
	public int getTileColumns() {
		return tileColumns;
	}

	@Override
	public int getTileRows() {
		return tileRows;
	}

	@Override
	public int getTileCount() {
		return tileColumns * tileRows;
	}
}
