// Stand-in for AndEngine's RatioResolutionPolicy: the view sized to the camera's aspect ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
		this.mRatio = pCameraWidth / pCameraHeight;
	}
}
