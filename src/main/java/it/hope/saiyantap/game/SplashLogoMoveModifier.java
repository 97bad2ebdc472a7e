/*
 * Chains the splash logo's two-part slide. When this first x move ends, it registers a second, 1.2
 * second move on the logo, from x 0 to the camera's center x.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;

/**
 * Movimento sprite logo
 */

class SplashLogoMoveModifier extends MoveXModifier
{
	final SplashScene splashScene;
	
	SplashLogoMoveModifier(final SplashScene splashScene, final float duration, final float pFromX, final float pToX)
	{
		super(duration, pFromX, pToX);
		this.splashScene = splashScene;
	}
	
	@Override
	protected void onModifierFinished(final IEntity pItem)
	{
		onMoveFinished(pItem);
	}
	
	protected void onMoveFinished(IEntity pItem)
	{
		splashScene.logoSprite.registerEntityModifier(new MoveXModifier(1.2f, 0.0f, splashScene.camera.getCenterX()));
		// The super call runs after the new modifier is registered, so the base finish handling
		// still happens.
		super.onModifierFinished(pItem);
	}
}
