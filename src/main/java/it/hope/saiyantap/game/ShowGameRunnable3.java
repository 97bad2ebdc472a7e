package it.hope.saiyantap.game;

import it.hope.saiyantap.GameActivity;

/**
 * Posted to the UI thread by MatchSearchScene to tell the activity that the search screen is up.
 */
class ShowGameRunnable3 implements Runnable
{
	final MatchSearchScene scene;
	
	ShowGameRunnable3(final MatchSearchScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		((GameActivity)scene.activity).onOpponentSearchShown();
	}
}
