// Stand-in for AndEngine's MusicManager: the engine's keeper of music; there is no audio output, so it holds nothing.
package org.andengine.audio.music;

public class MusicManager {
}
