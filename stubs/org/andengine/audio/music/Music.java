/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.audio.music;

/**
 * A music track: no sound is played here, but its playing, looping, volume and release are kept.
 */
public class Music {

	private boolean playing;
	private boolean looping;
	private float volume = 1;
	private boolean released;

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setLooping(final boolean pLooping) {
		looping = pLooping;
	}

	public float getVolume() {
		return volume;
	}

	public void setVolume(final float pVolume) {
		volume = pVolume;
	}

	public void release() {
		playing = false;
		released = true;
	}

	public boolean isReleased() {
		return released;
	}
}
