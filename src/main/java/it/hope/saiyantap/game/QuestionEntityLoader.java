/*
 * Level-file entity loader that GameScene.loadLevel registers for "entity" elements. Each element
 * must carry question, left, right and answer attributes; SAXUtils.getAttributeOrThrow throws when
 * one is missing, and the values are discarded. Every element yields a list holding only the game
 * scene.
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

class QuestionEntityLoader extends EntityLoader {
    final GameScene gameScene;

    QuestionEntityLoader(GameScene gameScene, String... pTags) {
        super(pTags);
        this.gameScene = gameScene;
    }

    public List loadQuestion(String name, IEntity pEntity, Attributes pAttributes, SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) {

        // only checks that the attributes are present
        SAXUtils.getAttributeOrThrow(pAttributes, "question");
        SAXUtils.getAttributeOrThrow(pAttributes, "left");
        SAXUtils.getAttributeOrThrow(pAttributes, "right");
        SAXUtils.getAttributeOrThrow(pAttributes, "answer");
        List<GameScene> result = new ArrayList<GameScene>();
        result.add(gameScene);

        return result;
    }

    @Override
    public List onLoadEntity(String name, IEntity pEntity, Attributes pAttributes, IEntityLoaderData pEntityLoaderData) {

        // The cast requires the loader data to be a SimpleLevelEntityLoaderData; any other type
        // throws ClassCastException.
        return this.loadQuestion(name, pEntity, pAttributes, (SimpleLevelEntityLoaderData) pEntityLoaderData);

    }
}
