// Stand-in for AndEngine's TextureOptions: the texture filtering choices; nothing is drawn, so they only name the choice.
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR,
	BILINEAR_PREMULTIPLYALPHA
}
