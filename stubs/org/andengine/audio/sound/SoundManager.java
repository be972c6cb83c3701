// Stand-in for AndEngine's SoundManager: the engine's keeper of sounds; there is no audio output, so it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
