/*
 * Entity loader that LevelScene.loadLevel registers for entity tags in the level file. For each
 * tag it requires the attributes question, left, right and answer, throwing when any is missing,
 * discards their values, and returns a list holding only the scene. onLoadEntity casts the loader
 * data before delegating to loadQuestion.
 */
package it.hope.saiyantap.game;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.IEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.xml.sax.Attributes;

class QuestionLoader extends EntityLoader {
	final LevelScene scene;

	QuestionLoader(LevelScene scene, String... tagNames) {
		super(tagNames);
		this.scene = scene;
	}

	@SuppressWarnings("rawtypes")
	public List loadQuestion(String pTagName, IEntity pParent, Attributes pAttributes, SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) {
		// getAttributeOrThrow throws if the attribute is absent, so a tag lacking any of the four
		// fails the level load.
		SAXUtils.getAttributeOrThrow(pAttributes, "question");
		SAXUtils.getAttributeOrThrow(pAttributes, "left");
		SAXUtils.getAttributeOrThrow(pAttributes, "right");
		SAXUtils.getAttributeOrThrow(pAttributes, "answer");
		List<LevelScene> list = new ArrayList<LevelScene>();
		list.add(scene);
		return list;
	}

	@Override
	public List onLoadEntity(String pTagName, IEntity pParent, Attributes pAttributes, IEntityLoaderData pEntityLoaderData) {
		// Any loader data that is not SimpleLevelEntityLoaderData fails this cast with a
		// ClassCastException.
		return loadQuestion(pTagName, pParent, pAttributes, (SimpleLevelEntityLoaderData) pEntityLoaderData);
	}
}
