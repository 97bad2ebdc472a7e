/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

/**
 * A background of one colour.
 */
public class Background implements IBackground {

	private final Color color;

	public Background(final Color pColor) {
		color = pColor;
	}

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this(new Color(pRed, pGreen, pBlue));
	}
}
