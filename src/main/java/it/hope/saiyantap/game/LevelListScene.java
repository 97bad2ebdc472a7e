/*
 * Lays out the level assets as a column in levelLayer: a playable button, the current-level slot
 * or a faded locked icon, chosen by saved progress, followed by a coming-soon tile. onScroll moves
 * the layer between 0 and maxScrollY. The button and slot sprites set touchActive on touch-down,
 * and the scroll callbacks clear it. A drag that the detector reports as a scroll therefore
 * launches nothing.
 */
package it.hope.saiyantap.game;

import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import it.hope.saiyantap.R;

import java.io.IOException;
import java.util.Arrays;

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

import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.base.LevelComparator;
import it.hope.saiyantap.resources.SceneManager;
import it.hope.saiyantap.resources.SceneType;

public class LevelListScene extends BaseScene implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener
{
	private float currentLevelY;
	
	/**
	 * Upper clamp for levelLayer's y; starts at 7750 and grows by 400 for the fourth and each
	 * later entry.
	 */
	private float maxScrollY;
	
	IEntity levelLayer;

	/**
	 * Shared tap flag: set on down by a button or slot, cleared by every scroll callback and by
	 * the up that acts on it.
	 */
	boolean touchActive;
	
	private SurfaceScrollDetector scrollDetector;
	
	@Override
	public void createScene()
	{
		activity.runOnUiThread(new ShowLevelSelectRunnable(this));
		
		setBackground(new Background(Color.CYAN));
		
		touchActive = false;
		currentLevelY = 0;
		
		levelLayer = new Entity();
		
		attachChild(levelLayer);
		
		maxScrollY = 7750;
		
		int yIndex = 0;
		// Saved progress, 1 when never stored; lower levels are playable and this level becomes
		// the slot.
		final int currentLevel = PreferenceManager.getDefaultSharedPreferences(activity).getInt("level", 1);
		
		final AssetManager manager = activity.getAssets();
		String[] levelNames = null;
		try
		{
			// On IOException levelNames stays null, the loop is skipped and only the coming-soon
			// tile is placed.
			levelNames = manager.list("level");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		if (levelNames != null)
		{
			Arrays.sort(levelNames, new LevelComparator(levelNames));
			final int count = levelNames.length;
			for (int i = 0; i < count; i++)
			{
				final String levelName = levelNames[i];
				// Assets not ending in lvl take no row, so yIndex counts only placed entries.
				if (levelName.endsWith("lvl"))
				{
					// The text before the first dot must parse as an integer, or valueOf throws
					// NumberFormatException. Numbering starts at 1 because levelInt - 1 indexes
					// iconRegions.
					final int levelInt = Integer.valueOf(levelName.substring(0, levelName.indexOf(".")));
					// For example, with saved level 3, levels 1 and 2 become buttons, 3 becomes
					// the slot, and 4 onward are locked sprites that are never registered for
					// touch.
					if (levelInt < currentLevel)
					{
						// Rows step 800 down from 2380: row 0 at 2380, 1 at 1580, 2 at 780, 3 at
						// -20.
						final LevelButtonSprite levelButton = new LevelButtonSprite(this, 810, 2380 - 800 * yIndex,
								resourcesManager.iconRegions.get(levelInt - 1), vertexBufferObjectManager, levelInt);
						levelButton.setScale(2);
						levelLayer.attachChild(levelButton);
						yIndex++;
						// From the fourth entry on, each adds 400 to the scroll range; six entries
						// give 7750 + 3 × 400 = 8950.
						if (yIndex > 3)
						{
							maxScrollY += 400;
						}
						
						registerTouchArea(levelButton);
					}
					else
					{
						if (levelInt == currentLevel)
						{
							final LevelSlotSprite levelSlot = new LevelSlotSprite(this, 810, 2380 - 800 * yIndex,
									resourcesManager.iconRegions.get(levelInt - 1), vertexBufferObjectManager, levelInt);
							levelSlot.setScale(2);
							levelLayer.attachChild(levelSlot);
							yIndex++;
							if (yIndex > 3)
							{
								maxScrollY += 400;
							}
							
							registerTouchArea(levelSlot);
							
							currentLevelY = levelSlot.getY();
						}
						else
						{
							final Sprite lockedLevelSprite = new Sprite(810, 2380 - 800 * yIndex, resourcesManager.iconRegions.get(levelInt - 1), vertexBufferObjectManager);
							lockedLevelSprite.setAlpha(0.2f);
							lockedLevelSprite.setScale(2);
							levelLayer.attachChild(lockedLevelSprite);
							yIndex++;
							if (yIndex > 3)
							{
								maxScrollY += 400;
							}
						}
					}
				}
			}
		}
		
		// The coming-soon tile takes the row after the last entry. Its text shares the tile's
		// layer coordinates and is attached after it, so it draws on top.
		final Sprite sprite = new Sprite(810, 2380 - 800 * yIndex, resourcesManager.levelRegion, vertexBufferObjectManager);
		final Text comingSoonText = new Text(sprite.getX(), sprite.getY(), resourcesManager.primaryFont, activity.getString(R.string.coming_soon), vertexBufferObjectManager);
		comingSoonText.setScale(2);
		comingSoonText.setColor(Color.WHITE);
		sprite.setScale(2);
		levelLayer.attachChild(sprite);
		yIndex++;
		if (yIndex > 3)
		{
			maxScrollY += 400;
		}
		
		levelLayer.attachChild(comingSoonText);
		
		scrollDetector = new SurfaceScrollDetector(this);
		registerTouchListener();
	}

	private void registerTouchListener()
	{
		setOnSceneTouchListener(this);
	}
	
	@Override
	public void leaveScene()
	{
		// Teardown waits for the update thread. Touch areas and the scene listener are dropped at
		// once, so the old entries and scrolling stop reacting meanwhile.
		engine.runOnUpdateThread(new LevelSelectClearRunnable(this));
		
		camera.set(0, 0, 1620, 2880);
		
		clearTouchAreas();
		setOnSceneTouchListener(null);
		
		SceneManager.getInstance().loadMenuScene(engine);
	}
	
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_CREATE;
	}
	
	@Override
	public void disposeScene()
	{
	}
	
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
	{
		// Every scene touch is fed to the scroll detector and reported as consumed.
		scrollDetector.onTouchEvent(pSceneTouchEvent);

		return true;
	}
	
	@Override
	public void onScroll(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
	{
		touchActive = false;
		// The layer moves 5.5 times the drag, against its sign. It is clamped at 0 for positive
		// distances and at maxScrollY for negative ones: from y 100, a distance of 10 gives 45, 30
		// gives 0 and -20 gives 210.
		if (pDistanceY >= 0)
			if (levelLayer.getY() - (pDistanceY * 5.5f) >= 0)
				levelLayer.setPosition(levelLayer.getX(), levelLayer.getY() - (pDistanceY * 5.5f));
			else
				levelLayer.setPosition(levelLayer.getX(), 0);
		
		if (pDistanceY <= 0)
			if (levelLayer.getY() - (pDistanceY * 5.5f) <= maxScrollY)
				levelLayer.setPosition(levelLayer.getX(), levelLayer.getY() - (pDistanceY * 5.5f));
			else levelLayer.setPosition(levelLayer.getX(), maxScrollY);
	}
	
	@Override
	public void onScrollStarted(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
	{
		touchActive = false;
	}
	
	@Override
	public void onScrollFinished(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
	{
		touchActive = false;
	}
}
