/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.util;

/**
 * Nothing is drawn, so no GL state is set.
 */
public class GLState {

	public void enableDither() {
	}
}
