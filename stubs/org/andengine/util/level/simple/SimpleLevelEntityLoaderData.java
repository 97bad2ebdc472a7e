/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.util.level.simple;

import org.andengine.util.level.IEntityLoaderData;

public class SimpleLevelEntityLoaderData implements IEntityLoaderData {
}
