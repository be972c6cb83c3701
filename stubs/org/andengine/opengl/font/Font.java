// Stand-in for AndEngine's Font: a font asset at a size whose glyphs would go to a texture; measures text in pixels with the JDK's font engine.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import org.andengine.opengl.texture.ITexture;

public class Font {
	private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

	private final ITexture mTexture;
	private final java.awt.Font mFont;

	Font(final ITexture pTexture, final java.awt.Font pFont) {
		this.mTexture = pTexture;
		this.mFont = pFont;
	}

	public void load() {
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}

	public float getLineHeight() {
		final LineMetrics lMetrics = this.mFont.getLineMetrics("", FONT_RENDER_CONTEXT);
		return lMetrics.getAscent() + lMetrics.getDescent();
	}

	public float measureText(final CharSequence pText) {
		return (float) this.mFont.getStringBounds(pText.toString(), FONT_RENDER_CONTEXT).getWidth();
	}
}
