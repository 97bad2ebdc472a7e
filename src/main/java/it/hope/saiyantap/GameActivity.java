package it.hope.saiyantap;

import android.view.KeyEvent;

import it.hope.saiyantap.resources.ResourceManager;
import it.hope.saiyantap.resources.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's activity: shows the splash, then the menu, and hands the back key to the current
 * scene.
 */
public class GameActivity extends SimpleBaseGameActivity {

	/** Seconds the splash stays, long enough for both moves of its logo (1.7 s and 1.2 s). */
	private static final float SPLASH_SECONDS = 3f;

	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(new Camera(0, 0, 1620, 2880));
	}

	@Override
	protected void onCreateResources() {
		ResourceManager.initialize(mEngine, this, SceneManager.getInstance(), getVertexBufferObjectManager());
	}

	@Override
	protected Scene onCreateScene() {
		final Scene splashScene = SceneManager.getInstance().createSplashScene();
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		return splashScene;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().leaveScene();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Notices that the scenes post on the UI thread. Nothing here acts on them.

	public void onSceneCreated() {
	}

	public void onSceneReady() {
	}

	public void onCountdownStart() {
	}

	public void onGameEnd() {
	}

	public void onOpponentSearchShown() {
	}

	public void onLevelSelectShown() {
	}
}
