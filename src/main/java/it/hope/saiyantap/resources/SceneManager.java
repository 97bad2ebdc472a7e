package it.hope.saiyantap.resources;

import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.game.ArenaListScene;
import it.hope.saiyantap.game.CreditsScene;
import it.hope.saiyantap.game.GameScene;
import it.hope.saiyantap.game.LevelListScene;
import it.hope.saiyantap.game.LevelScene;
import it.hope.saiyantap.game.LoadingScene;
import it.hope.saiyantap.game.MainMenuScene;
import it.hope.saiyantap.game.MatchSearchScene;
import it.hope.saiyantap.game.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Opens each screen with the resources it needs, and disposes the screen it leaves.
 */
public class SceneManager {

	private static final SceneManager instance = new SceneManager();

	/** Seconds the loading screen shows before a level opens. */
	private static final float LOADING_SECONDS = 0.1f;
	/** Seconds the opponent search lasts before a duel opens. */
	private static final float SEARCH_SECONDS = 3f;

	private final ResourceManager resourcesManager = ResourceManager.getInstance();
	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return instance;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(final BaseScene scene) {
		resourcesManager.engine.setScene(scene);
		currentScene = scene;
	}

	private void disposeCurrentScene() {
		currentScene.disposeScene();
	}

	public BaseScene createSplashScene() {
		resourcesManager.loadSplash();
		setScene(new SplashScene());
		return currentScene;
	}

	public void createMenuScene() {
		resourcesManager.loadStartup();
		resourcesManager.loadIntroBackground();
		disposeCurrentScene();
		resourcesManager.unloadSplash();
		setScene(new MainMenuScene());
	}

	public void loadMenuScene(final Engine engine) {
		// The credits dispose themselves when they are left.
		if (!(currentScene instanceof CreditsScene)) {
			disposeCurrentScene();
		}
		resourcesManager.reloadMenu();
		setScene(new MainMenuScene());
	}

	public void loadPlayScene() {
		loadGameIfNeeded();
		setScene(new LevelListScene());
	}

	public void loadOnlineScene() {
		loadGameIfNeeded();
		setScene(new ArenaListScene());
	}

	public void loadCreditsScene() {
		// The credits' link icon is game art.
		loadGameIfNeeded();
		setScene(new CreditsScene());
	}

	private void loadGameIfNeeded() {
		disposeCurrentScene();
		if (!resourcesManager.isLoaded()) {
			resourcesManager.loadGame();
		}
	}

	public void loadLevelScene(final Engine engine, final int level, final int difficulty) {
		disposeCurrentScene();
		setScene(new LoadingScene());
		loadMatch(engine, LOADING_SECONDS, level, difficulty, false);
	}

	public void loadArenaScene(final Engine engine, final int level, final int difficulty) {
		disposeCurrentScene();
		setScene(new MatchSearchScene());
		loadMatch(engine, SEARCH_SECONDS, level, difficulty, true);
	}

	/**
	 * Unloads the menu and the game art, which the match loads again, then after the waiting
	 * screen's seconds loads the level's character and opens the duel (arena) or the single-player
	 * level.
	 */
	private void loadMatch(final Engine engine, final float waitSeconds, final int level, final int difficulty, final boolean arena) {
		resourcesManager.unloadMenu();
		resourcesManager.unloadGame();
		engine.registerUpdateHandler(new TimerHandler(waitSeconds, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				resourcesManager.loadCharacter(level);
				disposeCurrentScene();
				setScene(arena ? new GameScene(level, difficulty, null) : new LevelScene(level, difficulty, null));
			}
		}));
	}
}
