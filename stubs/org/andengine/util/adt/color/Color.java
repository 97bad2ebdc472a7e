/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.util.adt.color;

/**
 * A colour of red, green and blue parts from 0 to 1.
 */
public class Color {

	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color YELLOW = new Color(1, 1, 0);
	public static final Color CYAN = new Color(0, 1, 1);

	private final float red;
	private final float green;
	private final float blue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}
}
