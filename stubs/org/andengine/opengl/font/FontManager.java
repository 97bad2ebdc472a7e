/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.font;

/**
 * Nothing is drawn, so no font is sent to a GPU.
 */
public class FontManager {
}
