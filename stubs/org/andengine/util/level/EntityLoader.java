/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.util.level;

import java.util.List;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

/**
 * Loads the tags of a level file that have one of its names.
 */
public abstract class EntityLoader {

	private final String[] entityNames;

	public EntityLoader(final String... pEntityNames) {
		entityNames = pEntityNames;
	}

	public String[] getEntityNames() {
		return entityNames;
	}

	@SuppressWarnings("rawtypes")
	public abstract List onLoadEntity(String pEntityName, IEntity pParent, Attributes pAttributes, IEntityLoaderData pEntityLoaderData);
}
