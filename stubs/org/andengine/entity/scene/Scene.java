/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of a screen: its background, touch areas, touch listener and an optional child scene.
 */
public class Scene extends Entity {

	private IBackground background;
	private Scene childScene;
	private IOnSceneTouchListener onSceneTouchListener;
	private final List<Entity> touchAreas = new ArrayList<Entity>();

	public IBackground getBackground() {
		return background;
	}

	public void setBackground(final IBackground pBackground) {
		background = pBackground;
	}

	public Scene getChildScene() {
		return childScene;
	}

	public void setChildScene(final Scene pChildScene) {
		childScene = pChildScene;
	}

	public void clearChildScene() {
		childScene = null;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		onSceneTouchListener = pOnSceneTouchListener;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The child scene gets the touch first, then each touch area that holds the point, then the
	 * scene's touch listener; the first that returns true takes it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (childScene != null && childScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		for (final Entity touchArea : new ArrayList<Entity>(touchAreas)) {
			final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
