/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", pThrowable.getMessage(), pThrowable);
	}
}
