/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/**
 * Makes music from the sound files in the assets.
 */
public class MusicFactory {

	/**
	 * Throws IOException when the file is not in the assets.
	 */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		final Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
