// Stand-in for AndEngine's FillResolutionPolicy: the camera stretched over the whole view (the engine's touch mapping assumes it).
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
