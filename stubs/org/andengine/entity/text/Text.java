// Stand-in for AndEngine's Text: an entity showing a string in a font, sized as its widest line by its line count; nothing is drawn.
// As a device's glyph buffer, it holds at most its capacity of characters besides line breaks: the first text's length unless one is given.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	protected CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	/** The options align the lines when drawn; nothing is drawn here. */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		final String[] lLines = pText.toString().split("\n", -1);
		final int lCharacters = pText.length() - (lLines.length - 1);
		if (lCharacters > this.mCharactersMaximum) {
			throw new IllegalStateException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + lCharacters + "'.");
		}
		this.mText = pText;
		float lWidth = 0;
		for (final String lLine : lLines) {
			lWidth = Math.max(lWidth, this.mFont.measureText(lLine));
		}
		this.setSize(lWidth, lLines.length * this.mFont.getLineHeight());
	}
}
