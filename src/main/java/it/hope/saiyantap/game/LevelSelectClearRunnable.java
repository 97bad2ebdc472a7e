/*
 * Empties levelLayer, detaches it from the scene, then detaches the scene's remaining children;
 * LevelListScene.leaveScene queues it on the update thread.
 */
package it.hope.saiyantap.game;

class LevelSelectClearRunnable implements Runnable
{
	final LevelListScene scene;
	
	LevelSelectClearRunnable(final LevelListScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		scene.levelLayer.detachChildren();
		scene.levelLayer.detachSelf();
		scene.detachChildren();
	}
}
