/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Packs the sources, largest first, by splitting the free space of the atlas into a binary tree
 * of rectangles.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {

	private final int textureAtlasBorderSpacing;
	private final int textureAtlasSourceSpacing;
	private final int textureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		textureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		textureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		textureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final List<S> sources = new ArrayList<S>(pTextureAtlasSources);
		Collections.sort(sources, new Comparator<S>() {
			@Override
			public int compare(final S pFirst, final S pSecond) {
				return Integer.compare(Math.max(pSecond.getTextureWidth(), pSecond.getTextureHeight()), Math.max(pFirst.getTextureWidth(), pFirst.getTextureHeight()));
			}
		});
		final Node root = new Node(textureAtlasBorderSpacing, textureAtlasBorderSpacing,
				pTextureAtlas.getWidth() - 2 * textureAtlasBorderSpacing + textureAtlasSourceSpacing,
				pTextureAtlas.getHeight() - 2 * textureAtlasBorderSpacing + textureAtlasSourceSpacing);
		for (final S source : sources) {
			final int width = source.getTextureWidth() + 2 * textureAtlasSourcePadding + textureAtlasSourceSpacing;
			final int height = source.getTextureHeight() + 2 * textureAtlasSourcePadding + textureAtlasSourceSpacing;
			// AndEngine places each source on the atlas at the rectangle it finds, offset by the
			// padding, and gives the source's region that position. This stub only checks that
			// every source fits and records no position, so the regions get none and the atlas
			// holds no images.
			if (root.insert(width, height) == null) {
				throw new TextureAtlasBuilderException("No room for " + source + " on a " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
		}
	}

	private static class Node {
		private final int x;
		private final int y;
		private final int width;
		private final int height;
		private Node first;
		private Node second;
		private boolean used;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			x = pX;
			y = pY;
			width = pWidth;
			height = pHeight;
		}

		/** Returns the free rectangle the size is placed in, or null when there is none. */
		Node insert(final int pWidth, final int pHeight) {
			if (first != null) {
				final Node node = first.insert(pWidth, pHeight);
				return node != null ? node : second.insert(pWidth, pHeight);
			}
			if (used || pWidth > width || pHeight > height) {
				return null;
			}
			if (pWidth == width && pHeight == height) {
				used = true;
				return this;
			}
			if (width - pWidth > height - pHeight) {
				first = new Node(x, y, pWidth, height);
				second = new Node(x + pWidth, y, width - pWidth, height);
			} else {
				first = new Node(x, y, width, pHeight);
				second = new Node(x, y + pHeight, width, height - pHeight);
			}
			return first.insert(pWidth, pHeight);
		}
	}
}
