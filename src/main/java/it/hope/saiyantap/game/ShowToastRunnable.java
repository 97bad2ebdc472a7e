/*
 * Shows a long "Internet connection required" toast through the application context, reached via
 * the button's menu scene; OnlineButtonSprite posts it to the UI thread.
 */
package it.hope.saiyantap.game;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final OnlineButtonSprite button;
	ShowToastRunnable(final OnlineButtonSprite button){
		this.button = button;
	}
	
	@Override
	public void run() {
		Toast.makeText(button.menuScene.activity.getApplicationContext(), "Internet connection required", Toast.LENGTH_LONG).show();
	}
}
