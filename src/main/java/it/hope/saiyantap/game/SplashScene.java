/*
 * Splash screen on a cyan background. A logo scaled 3 times starts at x 3000 and slides to x 0 in
 * 1.7 seconds. Through SplashLogoMoveModifier, it then moves to the camera center in 1.2 seconds.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.SceneType;

/**
 * Schermata di 'SplashScene'
 */

public class SplashScene extends BaseScene
{
	/** Logo dell'applicazione */
	Sprite logoSprite;
	
	@Override
	public void createScene()
	{
		setBackground(new Background(Color.CYAN));
		
		// logoSprite is assigned before the modifier is registered, because the modifier reads it
		// back from this scene when the first move finishes.
		logoSprite = new SplashLogoSprite(this, 3000, camera.getCenterY(), resourcesManager.splashRegion, vertexBufferObjectManager);
		logoSprite.setScale(3);
		logoSprite.registerEntityModifier(new SplashLogoMoveModifier(this, 1.7f, 3000, 0));
		
		attachChild(logoSprite);
	}
	
	@Override
	public void leaveScene()
	{
	
	}
	
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_SPLASH;
	}
	
	@Override
	public void disposeScene()
	{
		logoSprite.detachSelf();
		logoSprite.dispose();
		
		detachSelf();
		dispose();
	}
}
