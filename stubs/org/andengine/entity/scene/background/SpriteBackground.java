/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/**
 * A background that shows a sprite.
 */
public class SpriteBackground implements IBackground {

	private final Sprite sprite;

	public SpriteBackground(final Sprite pSprite) {
		sprite = pSprite;
	}

	public Sprite getSprite() {
		return sprite;
	}
}
