/*
 * Builds the win message on the engine update thread, formatting the scene's elapsed seconds as
 * mm:ss and attaching it to the HUD at the camera centre.
 */
package it.hope.saiyantap.game;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.andengine.entity.text.Text;

class WinMessageRunnable implements Runnable {
	final LevelScene scene;

	WinMessageRunnable(LevelScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		SimpleDateFormat format = new SimpleDateFormat("mm:ss");
		// elapsed time, not a clock time: keep the device offset out of the minutes
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Seconds become milliseconds for the formatter, e.g. time 125 gives 125000 and prints
		// 02:05; since mm is the minute within the hour, an hour or more wraps.
		Text winScreen = new Text(scene.camera.getCenterX(), scene.camera.getCenterY(), scene.resourcesManager.primaryFont, "Congratulations!\nYou won in " + format.format(scene.time * 1000), scene.vertexBufferObjectManager);
		winScreen.setScale(2.5f);
		scene.hud.attachChild(winScreen);
	}
}
