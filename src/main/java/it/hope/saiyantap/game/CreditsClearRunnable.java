/*
 * Detaches all children of the credits scene and then the scene itself; CreditsScene.disposeScene
 * posts it to the engine's update thread.
 */
package it.hope.saiyantap.game;

class CreditsClearRunnable implements Runnable
{
	final CreditsScene scene;
	
	CreditsClearRunnable(final CreditsScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		scene.detachChildren();
		scene.detachSelf();
	}
}
