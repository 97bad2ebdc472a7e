/*
 * Shows the no_lives string as a long toast using the application context of the level button's
 * scene activity; LevelButtonSprite runs it on the UI thread.
 */
package it.hope.saiyantap.game;

import android.widget.Toast;

import it.hope.saiyantap.R;

class LevelButtonToastRunnable implements Runnable
{
	final LevelButtonSprite button;
	
	LevelButtonToastRunnable(final LevelButtonSprite button)
	{
		this.button = button;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(button.scene.activity.getApplicationContext(),
				button.scene.activity.getString(R.string.no_lives),
				Toast.LENGTH_LONG).show();
	}
}
