package it.hope.saiyantap.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The player's values, kept in the default SharedPreferences. Value 0 is the player's lives.
 */
public class PlayerProfile {

	private static final String[] KEYS = { "lives" };
	/** A fresh install starts with these values, so levels open. */
	private static final int[] DEFAULTS = { 3 };

	private final SharedPreferences prefs;

	private PlayerProfile(final Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static PlayerProfile getInstance(final Context context) {
		return new PlayerProfile(context);
	}

	public int getValue(final int index) {
		return prefs.getInt(KEYS[index], DEFAULTS[index]);
	}
}
