/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture;

/**
 * Nothing is drawn, so no texture is sent to a GPU.
 */
public class TextureManager {
}
