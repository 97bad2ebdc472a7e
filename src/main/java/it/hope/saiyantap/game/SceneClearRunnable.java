package it.hope.saiyantap.game;

class SceneClearRunnable implements Runnable
{
	final LevelSelectScene scene;
	
	SceneClearRunnable(final LevelSelectScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		// Clears the container's children before detaching it, then removes whatever else the
		// scene still holds.
		scene.levelContainer.detachChildren();
		scene.levelContainer.detachSelf();
		scene.detachChildren();
	}
}
