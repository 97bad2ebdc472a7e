package it.hope.saiyantap.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import it.hope.saiyantap.data.PlayerProfile;
import it.hope.saiyantap.resources.SceneManager;

class ArenaSlotSprite extends Sprite
{
	final LevelSelectScene levelScene;

	private final int levelIndex;

	ArenaSlotSprite(final LevelSelectScene levelScene, final float pX, final float pY, final ITextureRegion pTextureRegion,
						 final VertexBufferObjectManager vertexBufferObjectManager, final int index)
	{
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);

		this.levelScene = levelScene;
		levelIndex = index;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// The down event sets the shared scrolling flag that the matching up event checks.
		if(pSceneTouchEvent.isActionDown())
		{
			levelScene.scrolling = true;
		}

		// The flag is consumed on release, so one tap loads at most once.
		if(pSceneTouchEvent.isActionUp() && levelScene.scrolling)
		{
			levelScene.scrolling = false;
			// A value above zero at index 0 loads the arena. Zero or less posts the no_lives toast
			// to the UI thread.
			if(PlayerProfile.getInstance(levelScene.activity).getValue(0) > 0)
				SceneManager.getInstance().loadArenaScene(levelScene.engine, levelIndex, 0);
			else
				levelScene.activity.runOnUiThread(new ArenaSlotToastRunnable(this));
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
