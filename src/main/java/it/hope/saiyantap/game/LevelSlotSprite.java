/*
 * The current-level entry on the level list scene, created for the level equal to saved progress.
 * A down arms the scene's touchActive flag. An up with the flag still set disarms it, then loads
 * the level scene at levelIndex when the profile's value at index 0 is positive, or queues the
 * no_lives toast otherwise.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import it.hope.saiyantap.data.PlayerProfile;
import it.hope.saiyantap.resources.SceneManager;

class LevelSlotSprite extends Sprite
{
	final LevelListScene scene;

	private final int levelIndex;

	LevelSlotSprite(final LevelListScene scene, final float pX, final float pY, final ITextureRegion pTextureRegion,
						 final VertexBufferObjectManager vertexBufferObjectManager, final int index)
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);

		this.scene = scene;
		levelIndex = index;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionDown())
		{
			scene.touchActive = true;
		}

		if(pSceneTouchEvent.isActionUp() && scene.touchActive)
		{
			scene.touchActive = false;
			if(PlayerProfile.getInstance(scene.activity).getValue(0) > 0)
				SceneManager.getInstance().loadLevelScene(scene.engine, levelIndex, 0);
			else
				scene.activity.runOnUiThread(new LevelSlotToastRunnable(this));
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
