// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the images into the atlas by binary splits of the free space; throws when they do not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		// Each image takes its size plus padding on both sides plus one spacing; the free area gets
		// one spacing more, so the last image in a row or column needs no gap after it.
		final Node lRoot = new Node(pTextureAtlas.getWidth() - 2 * this.mBorderSpacing + this.mSourceSpacing, pTextureAtlas.getHeight() - 2 * this.mBorderSpacing + this.mSourceSpacing);
		final List<S> lSources = new ArrayList<>(pSources);
		// Largest first packs tightest.
		lSources.sort((pA, pB) -> Integer.compare(pB.getTextureWidth() * pB.getTextureHeight(), pA.getTextureWidth() * pA.getTextureHeight()));
		for (final S lSource : lSources) {
			final int lWidth = lSource.getTextureWidth() + 2 * this.mSourcePadding + this.mSourceSpacing;
			final int lHeight = lSource.getTextureHeight() + 2 * this.mSourcePadding + this.mSourceSpacing;
			if (!lRoot.insert(lWidth, lHeight)) {
				throw new TextureAtlasBuilderException("Could not place a " + lSource.getTextureWidth() + "x" + lSource.getTextureHeight() + " source in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
		}
	}

	private static class Node {
		private final int mWidth;
		private final int mHeight;
		private Node mChildA;
		private Node mChildB;
		private boolean mTaken;

		Node(final int pWidth, final int pHeight) {
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		// Nothing is drawn, so only whether the image has a place matters, not where it is.
		boolean insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				return this.mChildA.insert(pWidth, pHeight) || this.mChildB.insert(pWidth, pHeight);
			}
			if (this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return false;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return true;
			}
			// Split along the side with more room left: child A is the strip holding the image.
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(pWidth, this.mHeight);
				this.mChildB = new Node(this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mWidth, pHeight);
				this.mChildB = new Node(this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
