// Stand-in for AndEngine's ITextureRegion: the part of a texture an image takes, known by its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
