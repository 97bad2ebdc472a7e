/*
 * Shows the no_lives string as a long toast through the application context of the slot sprite's
 * scene activity; ArenaSlotSprite queues it on the UI thread.
 */
package it.hope.saiyantap.game;

import android.widget.Toast;

import it.hope.saiyantap.R;

class ArenaSlotToastRunnable implements Runnable
{
	final ArenaSlotSprite slotSprite;

	ArenaSlotToastRunnable(final ArenaSlotSprite slotSprite)
	{
		this.slotSprite = slotSprite;
	}

	@Override
	public void run()
	{
		Toast.makeText(slotSprite.scene.activity.getApplicationContext(),
				slotSprite.scene.activity.getString(R.string.no_lives),
				Toast.LENGTH_LONG).show();
	}
}
