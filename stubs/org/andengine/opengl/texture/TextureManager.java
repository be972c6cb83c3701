// Stand-in for AndEngine's TextureManager: the engine's keeper of textures; no GPU here, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
