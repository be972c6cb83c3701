// Stand-in for AndEngine's AnimatedSprite: a tiled sprite that steps through its tiles over update time.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private long mAnimationMilliseconds;
	private float mSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Every tile in turn, each for pFrameDurationEach ms, looping. */
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] lFrameDurations = new long[this.getTileCount()];
		Arrays.fill(lFrameDurations, pFrameDurationEach);
		this.animate(lFrameDurations, 0, this.getTileCount() - 1, pLoop);
	}

	/** Tiles pFirstTileIndex to pLastTileIndex, each for its duration in ms. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		// Extra durations are dropped here and a short array is padded with zeros; AndEngine
		// throws IllegalArgumentException when the durations' count differs from the frame count.
		this.mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationMilliseconds = 0;
		for (final long lFrameDuration : this.mFrameDurations) {
			this.mAnimationMilliseconds += lFrameDuration;
		}
		this.mSecondsElapsed = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mSecondsElapsed += pSecondsElapsed;
			long lMilliseconds = (long) (this.mSecondsElapsed * 1000);
			if (lMilliseconds >= this.mAnimationMilliseconds && !this.mLoop) {
				this.mAnimationRunning = false;
				this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameDurations.length - 1);
			} else {
				lMilliseconds %= this.mAnimationMilliseconds;
				int lFrame = 0;
				while (lMilliseconds >= this.mFrameDurations[lFrame]) {
					lMilliseconds -= this.mFrameDurations[lFrame];
					lFrame++;
				}
				this.setCurrentTileIndex(this.mFirstTileIndex + lFrame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
