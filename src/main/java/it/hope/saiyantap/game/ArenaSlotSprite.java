/*
 * Works the same way as the arena button: a touch-down arms the arena list scene's touchActive
 * flag. A touch-up with the flag still set disarms it and starts the arena level at levelIndex. If
 * the profile's value at index 0 is not positive, an ArenaSlotToastRunnable goes to the UI thread
 * instead.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import it.hope.saiyantap.data.PlayerProfile;
import it.hope.saiyantap.resources.SceneManager;

class ArenaSlotSprite extends Sprite
{
	final ArenaListScene scene;

	private final int levelIndex;

	ArenaSlotSprite(final ArenaListScene scene, final float pX, final float pY, final ITextureRegion pTextureRegion,
						 final VertexBufferObjectManager vertexBufferObjectManager, final int index)
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);

		this.scene = scene;
		levelIndex = index;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// The down event sets the shared touchActive flag that the matching up event checks.
		if(pSceneTouchEvent.isActionDown())
		{
			scene.touchActive = true;
		}

		// Clearing the flag first means a second up with no new down does nothing.
		if(pSceneTouchEvent.isActionUp() && scene.touchActive)
		{
			scene.touchActive = false;
			// runOnUiThread is needed because Android widgets such as Toast are driven from the UI
			// thread.
			if(PlayerProfile.getInstance(scene.activity).getValue(0) > 0)
				SceneManager.getInstance().loadArenaScene(scene.engine, levelIndex, 0);
			else
				scene.activity.runOnUiThread(new ArenaSlotToastRunnable(this));
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
