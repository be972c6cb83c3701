// Stand-in for AndEngine's Text: an entity showing a string in a font, sized as its widest line by its line count; nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	protected CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.setText(pText);
	}

	/** pCharactersMaximum sizes the glyph buffer on a device; there is none here. */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	/** The options align the lines when drawn; nothing is drawn here. */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
		final String[] lLines = pText.toString().split("\n", -1);
		float lWidth = 0;
		for (final String lLine : lLines) {
			lWidth = Math.max(lWidth, this.mFont.measureText(lLine));
		}
		this.setSize(lWidth, lLines.length * this.mFont.getLineHeight());
	}
}
