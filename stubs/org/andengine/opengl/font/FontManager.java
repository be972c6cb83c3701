// Stand-in for AndEngine's FontManager: the engine's keeper of fonts; no GPU here, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
