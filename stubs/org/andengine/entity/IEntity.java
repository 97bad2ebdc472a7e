/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setZIndex(int pZIndex);

	void attachChild(IEntity pEntity);

	boolean detachSelf();

	void detachChildren();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
}
