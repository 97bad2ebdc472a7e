/*
 * Shows the no_lives string as a long toast through the application context of the button's scene
 * activity; ArenaButtonSprite runs it with runOnUiThread.
 */
package it.hope.saiyantap.game;

import android.widget.Toast;

import it.hope.saiyantap.R;

class ArenaButtonToastRunnable implements Runnable
{
	final ArenaButtonSprite button;
	
	ArenaButtonToastRunnable(final ArenaButtonSprite button)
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
