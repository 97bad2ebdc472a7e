/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {

	private final Camera camera;

	public EngineOptions(final Camera pCamera) {
		camera = pCamera;
	}

	public Camera getCamera() {
		return camera;
	}
}
