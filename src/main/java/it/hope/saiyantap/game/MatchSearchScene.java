/*
 * Waiting screen during the opponent search. It notifies the activity on the UI thread and draws a
 * scaled background sprite. A repeating one-second timer rewrites the trailing dots of a Searching
 * opponent label through SearchingDotsCallback.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.SceneType;

/**
 * Scene mostrata durante la ricerca dell'avversario da sfidare
 */

public class MatchSearchScene extends BaseScene
{
	@Override
	public void createScene()
	{
		activity.runOnUiThread(new ShowMatchSearchRunnable(this));
		
		camera.set(0, 0, 1620, 2880);
		
		final Sprite backgroundSprite = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.introBackgroundRegion, vertexBufferObjectManager);
		backgroundSprite.setScale(4);
		
		setBackground(new SpriteBackground(backgroundSprite));
		
		// The label is a child of the background, placed at its local center. 50 is its character
		// capacity, above the 21 characters of the longest dotted text. Its 0.5 scale under the
		// sprite's 4 gives an effective 2.
		final Text text = new Text(backgroundSprite.getWidth() / 2, backgroundSprite.getHeight() / 2, resourcesManager.primaryFont, "Searching opponent", 50, vertexBufferObjectManager);
		registerUpdateHandler(new TimerHandler(1, true, new SearchingDotsCallback(this, text)));
		
		text.setScale(0.5f);
		text.setColor(Color.WHITE);
		
		backgroundSprite.attachChild(text);
	}
	
	@Override
	public void leaveScene()
	{
	
	}
	
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_LOADING;
	}
	
	@Override
	public void disposeScene()
	{
	}
}
