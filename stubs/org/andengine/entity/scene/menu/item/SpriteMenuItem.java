/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A menu item shown as a sprite.
 */
public class SpriteMenuItem extends Sprite implements IMenuItem {

	private final int id;

	public SpriteMenuItem(final int pID, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		id = pID;
	}

	@Override
	public int getID() {
		return id;
	}

	@Override
	public void onSelected() {
	}

	@Override
	public void onUnselected() {
	}
}
