/*
 * Calls the activity's onLevelSelectShown; LevelListScene.createScene passes it to runOnUiThread.
 */
package it.hope.saiyantap.game;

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
		scene.activity.onLevelSelectShown();
	}
}
