// Stand-in for AndEngine's IResolutionPolicy: how the camera is laid over the game's view.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
