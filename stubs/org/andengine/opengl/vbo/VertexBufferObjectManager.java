/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.opengl.vbo;

/**
 * Nothing is drawn, so no vertex buffer is made.
 */
public class VertexBufferObjectManager {
}
