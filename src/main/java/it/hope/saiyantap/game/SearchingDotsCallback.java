/*
 * Timer callback that rewrites the search label with a dot count cycling 1, 2, 3, 0, one step per
 * tick.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;

/**
 * Creo un 'Timer' per renderizzare nella schermata di caricamento i puntini
 */

class SearchingDotsCallback implements ITimerCallback
{
	final MatchSearchScene scene;
	private final Text searchText;
	int dotCount;
	
	SearchingDotsCallback(final MatchSearchScene scene, final Text text)
	{
		this.scene = scene;
		
		searchText = text;
		dotCount = 0;
	}
	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler)
	{
		dotCount++;
		// Wrapping at 4 keeps at most three dots: ticks show one, two, three, then none, and
		// repeat.
		if (dotCount == 4) dotCount = 0;
		
		final StringBuilder builder = new StringBuilder();
		for (int i = 0; i < dotCount; i++)
		{
			builder.append(".");
		}
		
		searchText.setText("Searching opponent" + builder);
	}
}
