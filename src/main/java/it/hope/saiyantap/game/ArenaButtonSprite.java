/*
 * A sprite on the arena list scene that starts the arena level whose index it was built with. A
 * touch-down sets the scene's touchActive flag. A later touch-up with the flag still set clears
 * it, then either loads the arena scene or shows a toast, depending on the player profile.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import it.hope.saiyantap.data.PlayerProfile;
import it.hope.saiyantap.resources.SceneManager;

class ArenaButtonSprite extends Sprite
{
	final ArenaListScene scene;
	
	/**
	 * Index passed to SceneManager.loadArenaScene when a tap on this button completes.
	 */
	private final int levelIndex;
	
	ArenaButtonSprite(final ArenaListScene scene, final float pX, final float pY, final ITextureRegion pTextureRegion,
						  final VertexBufferObjectManager vertexBufferObjectManager, final int index)
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
		
		this.scene = scene;
		levelIndex = index;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// The touchActive flag is shared across the scene. A down on this button sets it.
		if(pSceneTouchEvent.isActionDown())
		{
			scene.touchActive = true;
		}
		
		if(pSceneTouchEvent.isActionUp() && scene.touchActive)
		{
			scene.touchActive = false;
			// The scene loads only when the profile's value at index 0 is above zero. At zero or
			// below, the no_lives toast is queued on the UI thread instead.
			if(PlayerProfile.getInstance(scene.activity).getValue(0) > 0)
				SceneManager.getInstance().loadArenaScene(scene.engine, levelIndex, 0);
			else
				scene.activity.runOnUiThread(new ArenaButtonToastRunnable(this));
		}
		
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
