/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.texture;

public interface ITexture {

	void load();

	void unload();

	boolean isLoadedToHardware();
}
