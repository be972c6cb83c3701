// Stand-in for AndEngine's VertexBufferObjectManager: the keeper of GPU vertex buffers; nothing is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	// Re-creating the GPU buffers after a context loss; there are none here.
	public void onReload() {
	}
}
