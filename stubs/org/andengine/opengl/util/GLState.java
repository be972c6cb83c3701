// Stand-in for AndEngine's GLState: the OpenGL state switches; there is no GL here, so they do nothing.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
