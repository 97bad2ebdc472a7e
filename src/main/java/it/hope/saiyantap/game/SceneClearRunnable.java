/*
 * Empties the arena list scene's levelContainer, detaches that container, then detaches the
 * scene's other children, in that order.
 */
package it.hope.saiyantap.game;

class SceneClearRunnable implements Runnable
{
	final ArenaListScene scene;
	
	SceneClearRunnable(final ArenaListScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		scene.levelContainer.detachChildren();
		scene.levelContainer.detachSelf();
		scene.detachChildren();
	}
}
