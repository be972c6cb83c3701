// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions sized from image assets (base path + name), placed in an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Unlike AndEngine, whose regions also hold their texture and their place in it, these regions
 * know only their size, read from the image's bounds; the overloads taking a buildable atlas just
 * add the source to that atlas's list for its builder.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final AssetSource lSource = readAsset(pContext, pAssetPath);
		checkPlace(pBitmapTextureAtlas, lSource, pTextureX, pTextureY);
		return new TextureRegion(lSource.mWidth, lSource.mHeight);
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final AssetSource lSource = readAsset(pContext, pAssetPath);
		pBuildableBitmapTextureAtlas.addSource(lSource);
		return new TextureRegion(lSource.mWidth, lSource.mHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final AssetSource lSource = readAsset(pContext, pAssetPath);
		checkPlace(pBitmapTextureAtlas, lSource, pTextureX, pTextureY);
		return new TiledTextureRegion(lSource.mWidth / pTileColumns, lSource.mHeight / pTileRows, pTileColumns * pTileRows);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetSource lSource = readAsset(pContext, pAssetPath);
		pBuildableBitmapTextureAtlas.addSource(lSource);
		return new TiledTextureRegion(lSource.mWidth / pTileColumns, lSource.mHeight / pTileRows, pTileColumns * pTileRows);
	}

	// Reads only the image's bounds; a missing image is logged and counts as 0x0, as on a device.
	private static AssetSource readAsset(final Context pContext, final String pAssetPath) {
		final String lPath = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options lOptions = new BitmapFactory.Options();
		lOptions.inJustDecodeBounds = true;
		try (InputStream lIn = pContext.getAssets().open(lPath)) {
			BitmapFactory.decodeStream(lIn, null, lOptions);
		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap asset: " + lPath, e);
			return new AssetSource(0, 0);
		}
		return new AssetSource(lOptions.outWidth, lOptions.outHeight);
	}

	// An image placed past the atlas's edge is refused, as the engine does.
	private static void checkPlace(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetSource pSource, final int pTextureX, final int pTextureY) {
		if (pTextureX + pSource.mWidth > pBitmapTextureAtlas.getWidth() || pTextureY + pSource.mHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied source (" + pSource.mWidth + "x" + pSource.mHeight + " at " + pTextureX + "," + pTextureY + ") exceeds the bounds of the " + pBitmapTextureAtlas.getWidth() + "x" + pBitmapTextureAtlas.getHeight() + " texture.");
		}
	}

	private static class AssetSource implements IBitmapTextureAtlasSource {
		private final int mWidth;
		private final int mHeight;

		AssetSource(final int pWidth, final int pHeight) {
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		@Override
		public int getTextureWidth() {
			return this.mWidth;
		}

		@Override
		public int getTextureHeight() {
			return this.mHeight;
		}
	}
}
