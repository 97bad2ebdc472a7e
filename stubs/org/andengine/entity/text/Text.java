/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * A text in a font. Its size follows the text: half the font's line height for each character of
 * its longest line across, and one line height for each line up.
 */
public class Text extends Entity {

	private final IFont font;
	private CharSequence text;
	private HorizontalAlign horizontalAlign;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		font = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(final CharSequence pText) {
		text = pText;
		int longestLine = 0;
		final String[] lines = pText.toString().split("\n", -1);
		for (final String line : lines) {
			longestLine = Math.max(longestLine, line.length());
		}
		width = longestLine * font.getLineHeight() / 2;
		height = lines.length * font.getLineHeight();
	}

	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
		horizontalAlign = pHorizontalAlign;
	}
}
