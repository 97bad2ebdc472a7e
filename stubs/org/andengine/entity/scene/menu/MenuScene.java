/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * A scene of menu items: a finger down on an item selects it, and lifting it there clicks it.
 */
public class MenuScene extends Scene {

	public interface IOnMenuItemClickListener {

		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final Camera camera;
	private final List<IMenuItem> menuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener onMenuItemClickListener;
	private IMenuItem selectedMenuItem;
	private boolean backgroundEnabled = true;

	public MenuScene(final Camera pCamera) {
		camera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		menuItems.add(pMenuItem);
		attachChild(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		onMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		// The flag is stored, but nothing in this stub reads it because nothing is drawn. In
		// AndEngine, a scene with its background turned off draws no background, so the scene
		// beneath it shows through.
		backgroundEnabled = pBackgroundEnabled;
	}

	/**
	 * Stacks the items one under the other, centred on the camera.
	 */
	public void buildAnimations() {
		float totalHeight = 0;
		for (final IMenuItem menuItem : menuItems) {
			totalHeight += menuItem.getHeight();
		}
		float top = camera.getCenterY() + totalHeight / 2;
		for (final IMenuItem menuItem : menuItems) {
			menuItem.setPosition(camera.getCenterX(), top - menuItem.getHeight() / 2);
			top -= menuItem.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		IMenuItem touchedMenuItem = null;
		for (final IMenuItem menuItem : menuItems) {
			if (((Entity) menuItem).contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				touchedMenuItem = menuItem;
			}
		}
		if (pSceneTouchEvent.isActionDown() && touchedMenuItem != null) {
			selectedMenuItem = touchedMenuItem;
			selectedMenuItem.onSelected();
			return true;
		}
		if (pSceneTouchEvent.isActionUp() && selectedMenuItem != null) {
			final IMenuItem clickedMenuItem = selectedMenuItem;
			selectedMenuItem = null;
			clickedMenuItem.onUnselected();
			if (clickedMenuItem == touchedMenuItem && onMenuItemClickListener != null) {
				final float[] local = ((Entity) clickedMenuItem).convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				return onMenuItemClickListener.onMenuItemClicked(this, clickedMenuItem, local[0], local[1]);
			}
			return true;
		}
		return selectedMenuItem != null;
	}
}
