/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {

	/**
	 * Throws IllegalArgumentException when the tag has no such attribute.
	 */
	public static String getAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		final String value = pAttributes.getValue(pAttributeName);
		if (value == null) {
			throw new IllegalArgumentException("No attribute '" + pAttributeName + "'");
		}
		return value;
	}
}
