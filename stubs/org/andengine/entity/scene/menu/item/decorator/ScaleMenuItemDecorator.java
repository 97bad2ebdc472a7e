/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Stands in the menu for the item it decorates, with the item's id and size, and scales to
 * pSelectedScale while selected and to pUnselectedScale otherwise.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem {

	private final IMenuItem menuItem;
	private final float selectedScale;
	private final float unselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		menuItem = pMenuItem;
		selectedScale = pSelectedScale;
		unselectedScale = pUnselectedScale;
		width = pMenuItem.getWidth();
		height = pMenuItem.getHeight();
		setScale(pUnselectedScale);
	}

	@Override
	public int getID() {
		return menuItem.getID();
	}

	@Override
	public void onSelected() {
		menuItem.onSelected();
		onMenuItemSelected(menuItem);
	}

	@Override
	public void onUnselected() {
		menuItem.onUnselected();
		onMenuItemUnselected(menuItem);
	}

	public void onMenuItemSelected(final IMenuItem pMenuItem) {
		setScale(selectedScale);
	}

	public void onMenuItemUnselected(final IMenuItem pMenuItem) {
		setScale(unselectedScale);
	}
}
