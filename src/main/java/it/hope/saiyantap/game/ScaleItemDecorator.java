/*
 * Menu-item scaler that also spins the item's first child while the item is selected, using the
 * menu scene's single shared rotation modifier. animationActive keeps that modifier from being
 * registered again before an unselect removes it. The base class still does the scaling.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;

class ScaleItemDecorator extends ScaleMenuItemDecorator {
	final MainMenuScene menuScene;
	ScaleItemDecorator(final MainMenuScene menuScene,final IMenuItem pMenuItem, final float pScaleFrom,
			final float pScaleTo){
		super(pMenuItem,pScaleFrom,pScaleTo);
		this.menuScene = menuScene;
	}
	@Override
	public void onMenuItemSelected(IMenuItem pMenuItem) {
		if(menuScene.animationActive){
			menuScene.animationActive = false;
			if(this.getChildCount() > 0){
				this.getChildByIndex(0).registerEntityModifier(menuScene.menuItemAnimation);
			}
		}
		super.onMenuItemSelected(pMenuItem);
	}
	@Override
	public void onMenuItemUnselected(IMenuItem pMenuItem) {
		menuScene.animationActive = true;
		if(this.getChildCount() > 0){
			this.getChildByIndex(0).unregisterEntityModifier(menuScene.menuItemAnimation);
		}
		super.onMenuItemUnselected(pMenuItem);
	}
}
