/*
 * Calls the activity's onOpponentSearchShown, queued on the UI thread by
 * MatchSearchScene.createScene.
 */
package it.hope.saiyantap.game;

class ShowMatchSearchRunnable implements Runnable
{
	final MatchSearchScene scene;
	
	ShowMatchSearchRunnable(final MatchSearchScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		scene.activity.onOpponentSearchShown();
	}
}
