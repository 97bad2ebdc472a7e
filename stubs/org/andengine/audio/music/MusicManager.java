/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the music it made, to release it all at once.
 */
public class MusicManager {

	private final List<Music> musics = new ArrayList<Music>();

	void add(final Music pMusic) {
		musics.add(pMusic);
	}

	public void releaseAll() {
		for (final Music music : musics) {
			music.release();
		}
		musics.clear();
	}
}
