/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a level file of the assets with SAX and hands each tag to the entity loader registered
 * for its name; other tags are skipped.
 */
public class SimpleLevelLoader {

	private final Map<String, EntityLoader> entityLoaders = new HashMap<String, EntityLoader>();

	public SimpleLevelLoader(final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void registerEntityLoader(final EntityLoader pEntityLoader) {
		for (final String entityName : pEntityLoader.getEntityNames()) {
			entityLoaders.put(entityName, pEntityLoader);
		}
	}

	/**
	 * Fails with an unchecked exception when the file is missing or not well-formed XML.
	 */
	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					final EntityLoader entityLoader = entityLoaders.get(pQualifiedName);
					if (entityLoader != null) {
						entityLoader.onLoadEntity(pQualifiedName, null, pAttributes, new SimpleLevelEntityLoaderData());
					}
				}
			});
		} catch (final Exception e) {
			throw new IllegalArgumentException("Could not load level " + pAssetPath, e);
		}
	}
}
