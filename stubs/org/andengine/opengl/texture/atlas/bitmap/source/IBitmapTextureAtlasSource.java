// Stand-in for AndEngine's IBitmapTextureAtlasSource: an image to be placed in an atlas, known by its size.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
