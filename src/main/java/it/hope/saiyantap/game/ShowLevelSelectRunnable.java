package it.hope.saiyantap.game;

import it.hope.saiyantap.GameActivity;

/**
 * Posted to the UI thread to tell the activity that level select is shown.
 */
class ShowLevelSelectRunnable implements Runnable
{
	final LevelListScene scene;
	
	ShowLevelSelectRunnable(final LevelListScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		((GameActivity)scene.activity).onLevelSelectShown();
	}
}
