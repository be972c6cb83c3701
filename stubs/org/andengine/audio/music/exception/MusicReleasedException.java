// Stand-in for AndEngine's MusicReleasedException: the failure of using a music after it was released.
package org.andengine.audio.music.exception;

public class MusicReleasedException extends RuntimeException {
}
