/*
 * Shows a long no_lives toast through the application context of the slot's scene activity, once
 * LevelSlotSprite hands it to runOnUiThread.
 */
package it.hope.saiyantap.game;

import android.widget.Toast;

import it.hope.saiyantap.R;

class LevelSlotToastRunnable implements Runnable
{
	final LevelSlotSprite button;

	LevelSlotToastRunnable(final LevelSlotSprite button)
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
