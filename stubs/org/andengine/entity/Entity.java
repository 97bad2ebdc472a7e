/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * A node of the scene tree. Its position is its centre in its parent's local space, whose origin
 * is the parent's lower left corner; it scales and rotates about its centre.
 */
public class Entity implements IEntity {

	protected float width;
	protected float height;
	private float x;
	private float y;
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private float alpha = 1;
	private Color color = Color.WHITE;
	private int zIndex;
	private Entity parent;
	private final List<IEntity> children = new ArrayList<IEntity>();
	private final List<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	public void setX(final float pX) {
		x = pX;
	}

	public void setY(final float pY) {
		y = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(final float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		scaleX = pScaleX;
		scaleY = pScaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(final float pRotation) {
		rotation = pRotation;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(final float pAlpha) {
		alpha = pAlpha;
	}

	public void setColor(final Color pColor) {
		color = pColor;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		zIndex = pZIndex;
	}

	public Entity getParent() {
		return parent;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		children.add(pEntity);
		((Entity) pEntity).parent = this;
	}

	public boolean detachChild(final IEntity pEntity) {
		if (!children.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).parent = null;
		return true;
	}

	@Override
	public boolean detachSelf() {
		return parent != null && parent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		for (final IEntity child : new ArrayList<IEntity>(children)) {
			detachChild(child);
		}
	}

	public int getChildCount() {
		return children.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return children.get(pIndex);
	}

	/** Orders the children by z-index; children with the same z-index keep their order. */
	public void sortChildren() {
		Collections.sort(children, new Comparator<IEntity>() {
			@Override
			public int compare(final IEntity pFirst, final IEntity pSecond) {
				return Integer.compare(((Entity) pFirst).zIndex, ((Entity) pSecond).zIndex);
			}
		});
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		entityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return entityModifiers.remove(pEntityModifier);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	/** Nothing is drawn, so there is nothing to free. */
	public void dispose() {
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Runs the entity modifiers, dropping those that finished, then the update handlers, then the
	 * children.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(entityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				entityModifiers.remove(entityModifier);
			}
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity child : new ArrayList<IEntity>(children)) {
			((Entity) child).onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Converts a point of the scene into this entity's local space, through its parents' positions
	 * and scales.
	 */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] point = parent == null ? new float[] { pX, pY } : parent.convertSceneToLocalCoordinates(pX, pY);
		return new float[] { (point[0] - x) / scaleX + width / 2, (point[1] - y) / scaleY + height / 2 };
	}

	/** Whether a point of the scene lies on this entity. */
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
