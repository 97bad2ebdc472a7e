/*
 * Builds a vertically scrollable list of level tiles from the level files in the app's assets and
 * lets the user drag it. createScene reads the highest unlocked level from the default shared
 * preferences and sorts the asset names. It then adds one tile per level file to levelContainer,
 * 800 units apart, and ends with a "coming soon" tile. Touches go to a SurfaceScrollDetector,
 * whose onScroll callback moves levelContainer between 0 and maxScrollY. leaveScene undoes the
 * touch setup and hands control back to the menu scene.
 */
package it.hope.saiyantap.game;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import it.hope.saiyantap.R;
import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.base.LevelComparator;
import it.hope.saiyantap.resources.SceneManager;
import it.hope.saiyantap.resources.SceneType;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.util.adt.color.Color;

public class ArenaListScene extends BaseScene implements
		IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener {
	private SurfaceScrollDetector scrollDetector;
	/**
	 * Upper bound for levelContainer's y in onScroll. It starts at 7750 and gains 400 for each
	 * tile after the third, so 6 tiles give 7750 + 3 * 400 = 8950.
	 */
	private float maxScrollY;
	/**
	 * Parent of every tile, so scrolling moves this one entity instead of each tile.
	 */
	IEntity levelContainer;
	/**
	 * Y of the tile for the highest unlocked level, or 0 if no level file has that number.
	 */
	private float currentLevelY;
	boolean touchActive;

	private void enableSceneTouch() {
		setOnSceneTouchListener(this);
	}

	@Override
	public void createScene() {
		activity.runOnUiThread(new GameEndTask(this));
		setBackground(new Background(Color.CYAN));
		touchActive = false;
		currentLevelY = 0;

		levelContainer = new Entity();
		attachChild(levelContainer);
		maxScrollY = 7750;

		int level_count = 0; // level counter
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// Highest unlocked level, 1 when nothing is stored yet, so level 1 then gets the slot tile
		// and every higher level is locked.
		int max_unlocked_level = prefs.getInt("level", 1);
		AssetManager mngr = activity.getAssets();
		String[] files = null;
		// On an IOException files stays null, the loop is skipped and only the coming-soon tile is
		// built.
		try {
			files = mngr.list("level");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (files != null) {
			// Tiles follow the order LevelComparator gives the names, and level_count, not the
			// level number, sets each tile's y.
			Arrays.sort(files, new LevelComparator(files));
			for (String file : files) {
				// Only names ending in lvl become tiles; other asset names are skipped and take no
				// slot.
				if (file.endsWith("lvl")) {
					// The number is the text before the first dot, e.g. "3.lvl" gives 3; a
					// non-numeric prefix throws NumberFormatException out of createScene.
					int currentLevel = Integer.valueOf(file.substring(0,
							file.indexOf(".")));
					if (currentLevel < max_unlocked_level) {
						// Completed levels become touchable buttons. Tiles step 800 down from
						// 2380: 2380, 1580, 780, and so on. Level n uses iconRegions entry n - 1,
						// so numbering must start at 1.
						Sprite level = new ArenaButtonSprite(this, 810,
								2380 - 800 * level_count,
								resourcesManager.iconRegions.get(currentLevel - 1),
								vertexBufferObjectManager, currentLevel);
						// Best time for this level in whole seconds, 0 if none is stored.
						int record = prefs
								.getInt("recordlevel" + currentLevel, 0);
						DateFormat df = new SimpleDateFormat("mm:ss");
						// UTC keeps the device's zone offset out of what is a duration, e.g. 95
						// seconds shows as 01:35.
						df.setTimeZone(TimeZone.getTimeZone("UTC"));
						String dateString = df.format(record * 1000);
						Text recordText = new Text(level.getWidth() / 2, -30,
								resourcesManager.primaryFont, dateString,
								vertexBufferObjectManager);
						recordText.setColor(Color.WHITE);
						level.attachChild(recordText);
						level.setScale(2.0f);
						levelContainer.attachChild(level);
						level_count++;
						// The first three tiles fit in the base scroll range; each later tile
						// extends it by 400.
						if(level_count > 3)
						maxScrollY += 400;
						// Registering the tile as a touch area is what lets the scene deliver
						// touches to the button's own handler.
						registerTouchArea(level);
						
					} else if (currentLevel == max_unlocked_level) {
						// The highest unlocked level gets a slot sprite, also touchable, and its
						// position is kept in currentLevelY.
						Sprite level = new ArenaSlotSprite(this, 810,
								2380 - 800 * level_count,
								resourcesManager.iconRegions.get(currentLevel - 1),
								vertexBufferObjectManager, currentLevel);

						int record = prefs
								.getInt("recordlevel" + currentLevel, 0);
						DateFormat df = new SimpleDateFormat("mm:ss");
						df.setTimeZone(TimeZone.getTimeZone("UTC"));
						String dateString = df.format(record * 1000);
						Text recordText = new Text(level.getWidth() / 2, -30,
								resourcesManager.primaryFont, dateString,
								vertexBufferObjectManager);
						recordText.setColor(Color.WHITE);
						level.attachChild(recordText);
						level.setScale(2.0f);
						levelContainer.attachChild(level);
						level_count++;
						if (level_count > 3)
							maxScrollY += 400;
						registerTouchArea(level);
						// This is the tile's y inside levelContainer, i.e. 2380 - 800 * its slot
						// index.
						currentLevelY = level.getY();
					} else if (currentLevel > max_unlocked_level) {
						// Locked levels are shown faded and are not touchable
						Sprite level = new Sprite(810, 2380 - 800 * level_count,
								resourcesManager.iconRegions.get(currentLevel - 1),
								vertexBufferObjectManager);
						level.setAlpha(0.2f);
						level.setScale(2.0f);
						levelContainer.attachChild(level);
						level_count++;
						if (level_count > 3)
							maxScrollY += 400;
					}
				}
			}

		}
		// The closing tile takes the next free slot after all level tiles; with no files it lands
		// at 2380.
		Sprite level = new Sprite(810, 2380 - 800 * level_count,
				resourcesManager.levelRegion, vertexBufferObjectManager);
		// The label is attached to levelContainer at the tile's position rather than to the tile,
		// so it needs its own scale of 2 to match.
		Text txt = new Text(level.getX(), level.getY(), resourcesManager.primaryFont,
				activity.getString(R.string.coming_soon),
				vertexBufferObjectManager);
		txt.setScale(2.0f);
		txt.setColor(Color.WHITE);
		level.setScale(2.0f);
		levelContainer.attachChild(level);
		level_count++;
		if (level_count > 3)
			maxScrollY += 400;
		levelContainer.attachChild(txt);

		// Created after the tiles; onSceneTouchEvent feeds it every touch once enableSceneTouch
		// has made this scene the listener.
		scrollDetector = new SurfaceScrollDetector(this);
		enableSceneTouch();

	}

	@Override
	public void leaveScene() {
		// Scene clean-up is queued on the update thread, while the camera reset, touch-area
		// clearing and listener removal take effect at once.
		engine.runOnUpdateThread(new SceneClearRunnable(this));
		camera.set(0, 0, 1620, 2880);
		clearTouchAreas();
		setOnSceneTouchListener(null);
		SceneManager.getInstance().loadMenuScene(engine);

	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_CREATE;
	}

	@Override
	public void disposeScene() {
	}

	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Every touch is handed to the detector and reported as consumed; the detector answers
		// through onScrollStarted, onScroll and onScrollFinished.
		this.scrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		touchActive = false;
		// A positive distance lowers y by 5.5 times the drag. For example, y 100 and distance 20
		// give 100 - 110 = -10, which is clamped to 0.
		if (pDistanceY >= 0) {
			if (levelContainer.getY() - pDistanceY*5.5f >= 0)
				levelContainer.setPosition(levelContainer.getX(),
						levelContainer.getY() - pDistanceY*5.5f);
			else
				levelContainer.setPosition(levelContainer.getX(), 0);
		}
		// A negative distance raises y, capped at maxScrollY. At distance 0 both branches run and
		// leave y unchanged.
		if (pDistanceY <= 0) {
			if (levelContainer.getY() - pDistanceY*5.5f <= maxScrollY)
				levelContainer.setPosition(levelContainer.getX(),
						levelContainer.getY() - pDistanceY*5.5f);
			else
				levelContainer.setPosition(levelContainer.getX(), maxScrollY);
		}

	}

	@Override
	public void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {
		touchActive = false;
		
	}

	@Override
	public void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) {
		touchActive = false;
		
	}
}
