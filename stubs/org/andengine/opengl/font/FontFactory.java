// Stand-in for AndEngine's FontFactory: makes fonts from font assets (base path + name); a missing asset throws a RuntimeException as on a device.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	// Colours and stroke only change how the glyphs would be drawn, not their size.
	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		final String lPath = sAssetBasePath + pAssetPath;
		try (InputStream lIn = pAssetManager.open(lPath)) {
			return new Font(pTexture, java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, lIn).deriveFont(pSize));
		} catch (final IOException | FontFormatException e) {
			throw new RuntimeException("Font asset not found " + lPath, e);
		}
	}
}
