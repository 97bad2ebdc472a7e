/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture;

/**
 * How a texture is filtered when drawn; nothing is drawn here.
 */
public enum TextureOptions {
	BILINEAR,
	BILINEAR_PREMULTIPLYALPHA,
}
