/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Runs the game's frames on the main Looper at a fixed step, and hands the view's touches to the
 * current scene in scene coordinates.
 */
public class Engine implements View.OnTouchListener {

	/** Milliseconds between two frames. */
	private static final long FRAME_MILLIS = 20;

	private final Camera camera;
	private final MusicManager musicManager = new MusicManager();
	private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			onUpdate(FRAME_MILLIS / 1000f);
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};
	private Scene scene;

	public Engine(final EngineOptions pEngineOptions) {
		camera = pEngineOptions.getCamera();
	}

	public void start() {
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public Camera getCamera() {
		return camera;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(final Scene pScene) {
		scene = pScene;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		updateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	/**
	 * One frame: the queued runnables, the update handlers still registered, the scene, then the
	 * camera's HUD.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		final List<Runnable> runnables = new ArrayList<Runnable>(updateThreadRunnables);
		updateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			if (updateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A view point becomes a scene point through the camera: x across its width, y up its height.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = camera.getXMin() + pMotionEvent.getX() / pView.getWidth() * camera.getWidth();
		final float y = camera.getYMin() + (1 - pMotionEvent.getY() / pView.getHeight()) * camera.getHeight();
		return scene != null && scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y, pMotionEvent));
	}
}
