/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A plain rectangle of its colour.
 */
public class Rectangle extends Entity {

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		width = pWidth;
		height = pHeight;
	}

	public void setHeight(final float pHeight) {
		height = pHeight;
	}
}
