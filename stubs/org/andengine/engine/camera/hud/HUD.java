/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * The scene that the camera shows over the current scene.
 */
public class HUD extends Scene {
}
