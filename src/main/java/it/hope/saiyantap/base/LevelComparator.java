package it.hope.saiyantap.base;

import java.util.Comparator;

/**
 * Orders level file names such as "2.lvl" and "10.lvl" by the number before the first dot.
 */
public class LevelComparator implements Comparator<String> {

	final String[] levelNames;

	public LevelComparator(final String[] levelNames) {
		this.levelNames = levelNames;
	}

	@Override
	public int compare(final String first, final String second) {
		return Integer.compare(levelNumber(first), levelNumber(second));
	}

	private static int levelNumber(final String levelName) {
		return Integer.parseInt(levelName.substring(0, levelName.indexOf(".")));
	}
}
