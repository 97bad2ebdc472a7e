/*
 * Runs one level of a tap game. The constructor picks the attempt count, loads the level asset,
 * builds background and character, and schedules TouchHintCallback, which shows a hint and makes
 * this scene its touch listener; createScene sets up camera, HUD, physics and game-over text. The
 * first tap starts music and timers; later taps animate the character and add to cooldown, which
 * CooldownCallback lowers. Each onStrike spends an attempt and either raises the stage or, once
 * attempts run out, ends the level, saving the best time and unlocking the next level.
 * Package-private fields are shared with the helper callbacks.
 */
package it.hope.saiyantap.game;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import it.hope.saiyantap.R;
import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.SceneManager;
import it.hope.saiyantap.resources.SceneType;

import java.io.File;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.level.simple.SimpleLevelLoader;

public class LevelScene extends BaseScene implements IOnSceneTouchListener {

	private Text gameOverText;
	/**
	 * Tap energy: each tap while running adds one, onStrike resets it to stage+2, and whenever it
	 * is zero onManagedUpdate holds the character on its idle tile and mutes the aura music.
	 */
	long cooldown;
	boolean timerRunning = true;
	AnimatedSprite character;
	Text touchText;
	private boolean started = false;
	HUD hud;
	Rectangle progressBar;
	private int difficulty;
	/**
	 * Starts at 0 and only onStrike raises it; stage s owns character tiles s*5 to s*5+4.
	 */
	int stage = 0;
	/**
	 * Elapsed seconds; endLevel compares it with the stored record and WinMessageRunnable prints
	 * it as mm:ss.
	 */
	int time=0;
	/**
	 * Static, so it refers to the most recently constructed scene.
	 */
	private static LevelScene instance =null;
	/**
	 * True from the first tap until endLevel or the last strike; taps animate the character and
	 * strikes advance stages only while it is true.
	 */
	boolean running = false;
	int attemptsLeft;

	private SimpleLevelLoader levelLoader;
	private PhysicsWorld physicsWorld;
	private SpriteBackground background;
	private int levelNumber;
	private Text timerText;
	private Music music;
	
	public LevelScene(int level, int difficulty, File file) {
		this.difficulty = difficulty;
		cooldown=0;
		timerRunning = true;
		instance = this;
		running=false;
		
		// Levels above 22 are clamped to 22. The clamped value also picks the level asset and the
		// record key.
		if(level>22) level=22; 
		// A level below 1 matches no branch and leaves attemptsLeft at 0, so the first onStrike
		// while running ends the level.
		if(level==1){this.attemptsLeft=11;}
		else if(level==2){this.attemptsLeft=9;}
		else if(level==3){this.attemptsLeft=6;}
		else if(level==4){this.attemptsLeft=10;}
		else if(level==5){this.attemptsLeft=7;}
		else if(level==6){this.attemptsLeft=5;}
		else if(level==7){this.attemptsLeft=8;}
		else if(level==8){this.attemptsLeft=9;}
		else if(level==9){this.attemptsLeft=8;}
		else if(level==10){this.attemptsLeft=8;}
		else if(level==11){this.attemptsLeft=10;}
		else if(level==12){this.attemptsLeft=11;}
		else if(level==13){this.attemptsLeft=8;}
		else if(level==14){this.attemptsLeft=8;}
		else if(level==15){this.attemptsLeft=8;}
		else if(level==16){this.attemptsLeft=12;}
		else if(level==17){this.attemptsLeft=9;}
		else if(level==18){this.attemptsLeft=5;}
		else if(level==19){this.attemptsLeft=6;}
		else if(level==20){this.attemptsLeft=7;}
		else if(level==21){this.attemptsLeft=6;}
		else if(level==22){this.attemptsLeft=7;}
		
		loadLevel(level);
		initLevelPlaceholder(level);
		levelNumber = level;
		createBackground();
		music = resourcesManager.themeMusic;
		// Touch stays disabled for 0.1 s; the callback sets this scene as touch listener only
		// after adding the hint text.
		engine.registerUpdateHandler(new TimerHandler(0.1f, new TouchHintCallback(this)));
		sortChildren();
	}
	
	private void initLevelPlaceholder(int level) {
	}
	private void createGameOverText() {
		gameOverText = new Text(0, 0, resourcesManager.primaryFont, activity.getString(R.string.game_over), vertexBufferObjectManager);
		gameOverText.setScale(3f);
	}

	private void createHud() {
		
		hud = new HUD();

		// The camera is 3840 high, so y 3640 keeps the timer near the top edge; 100 is the
		// character capacity of the text.
		timerText = new TimerText(this, camera.getCenterX(), 3640f, resourcesManager.primaryFont, "00:00", 100, vertexBufferObjectManager);
		timerText.setScale(3f/1.2f);
		
		hud.attachChild(timerText);
		
		Sprite sprite = new Sprite(100,1920f,resourcesManager.barRegion,vertexBufferObjectManager);
		sprite.setScale(2);
		hud.attachChild(sprite);
		
		progressBar = new ProgressRectangle(this, 100, 1820f, 100, 10, this.vertexBufferObjectManager);
		progressBar.setColor(Color.YELLOW);
		hud.attachChild(progressBar);
		
		camera.setHUD(hud);
	}
	
	private void createBackground() {
		background = new SpriteBackground(new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.backgroundRegion, vertexBufferObjectManager));
		background.getSprite().setScale(11,14);
		setBackground(background);
		character = new AnimatedSprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.characterRegion, vertexBufferObjectManager);
		character.setScale(10);
		attachChild(character);
	}

	private void createPhysics() {
		// Sixty fixed steps per second, gravity of -30 on y, and bodies are not allowed to sleep.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -30), false);
		physicsWorld.setContactListener(createContactListener());
		registerUpdateHandler(physicsWorld);
	}
	
	private ContactListener createContactListener() {
		return new GameContactListener(this);
	}


	private void startTimers() {
		// CounterTimerCallback runs every second and CooldownCallback every 0.2 s.
		engine.registerUpdateHandler(new TimerHandler(1f, true, new CounterTimerCallback(this)));
		running = true;
		engine.registerUpdateHandler(new TimerHandler(.2f, true, new CooldownCallback(this)));
	}
	
	/**
	 * A stored record of 0 means none yet, so the first finish always writes it; later only a
	 * lower time replaces it, e.g. record 45 and time 38 stores 38.
	 */
	private void endLevel() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		int unlockedLevel = prefs.getInt("level", 1);
		String recordKey = "recordlevel"+levelNumber;
		int lastRecord = prefs.getInt(recordKey, 0);
		if(lastRecord == 0 || time < lastRecord){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(recordKey, time);
			editor.apply();
		}
		// Only finishing the highest unlocked level or a later one raises the saved level to
		// levelNumber+1; with 5 unlocked, finishing level 3 leaves 5.
		if (levelNumber >= unlockedLevel) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("level", levelNumber+1);
			editor.apply();
		}
		running = false;
		camera.setBoundsEnabled(false);
		camera.setChaseEntity(null);
		// Recentres on the middle of the 2160 by 3840 view so the win text lands in view.
		camera.setCenter(1080f, 1920f);
		muteMusic();
		character.stopAnimation();
		engine.runOnUpdateThread(new WinMessageRunnable(this));
	}

	final void onStrike() {
		// Stops CooldownCallback from decrementing cooldown.
		timerRunning = false;
		// This decrement happens even when not running, though nothing else then changes.
		this.attemptsLeft--;
		// Moves up a stage and sets the cooldown to stage+2, e.g. stage 2 gives 4. Taps are
		// ignored until a touch listener is set again.
		if(attemptsLeft>0 && running){
			stage++;
			cooldown = stage+2;
			character.stopAnimation(stage*5);
			this.setOnSceneTouchListener(null);
			// Level n uses aurasRegions entry n-1. Its frames are (stage-1)*3 to +2, e.g.
			// stage 2 plays 3, 4, 5.
			AnimatedSprite sprite = new FollowingSprite(this, camera.getCenterX(), camera.getCenterY(), resourcesManager.aurasRegions.get(levelNumber-1), vertexBufferObjectManager);
			sprite.setScale(8);
			sprite.animate(new long[] { 100, 100 , 100 }, new int[] { (stage-1)*3 , (stage-1)*3+1 , (stage-1)*3+2 }, true);	
			sprite.registerEntityModifier(new ReadyModifier(this, 3f, 8,50));
			this.attachChild(sprite);
		}
		else if(this.attemptsLeft<=0 && running) {
			running = false;
			endLevel();
		}
	}

	
	/**
	 * Starts the aura loop only if it is not already playing, but restores volume 0.7 on every
	 * call, since muteMusic only lowers the volume to 0.
	 */
	final void playMusic(){
		if(resourcesManager.auraMusic != null && !resourcesManager.auraMusic.isPlaying() && !resourcesManager.auraMusic.isReleased()){
			resourcesManager.auraMusic.play();
			resourcesManager.auraMusic.setLooping(true);	
		}
		if(resourcesManager.auraMusic != null && !resourcesManager.auraMusic.isReleased())
			resourcesManager.auraMusic.setVolume(0.7f);
	}
	
	final void muteMusic(){
		if(resourcesManager.auraMusic != null && !resourcesManager.auraMusic.isReleased()){
			resourcesManager.auraMusic.setVolume(0);
		}
	}
	
	@Override
	public void createScene() {
		resourcesManager.loadGame();
		// Portrait view of 2160 by 3840; the hint, HUD and win positions are chosen inside this
		// area.
		camera.set(0, 0, 2160, 3840);	
		createHud();
		createPhysics();
		createGameOverText();
	}

	public void loadLevel(final int levelID) {
		levelLoader = new SimpleLevelLoader(vertexBufferObjectManager);
		levelLoader.registerEntityLoader(new QuestionLoader(this, "entity"));
		// For example, level 7 reads the asset level/7.lvl.
		levelLoader.loadLevelFromAsset(activity.getAssets(), "level/" + levelID + ".lvl");
	}

	@Override
	public void leaveScene() {
		// Removes every engine update handler, including the timers registered on the first tap,
		// so none keeps firing against this scene in the menu.
		engine.clearUpdateHandlers();
		if(music != null && !music.isReleased()){
			music.stop();
		} 
		if(resourcesManager.auraMusic != null && !resourcesManager.auraMusic.isReleased()){
			resourcesManager.auraMusic.stop();
		}
		camera.setBoundsEnabled(false);
		camera.setHUD(null);
		camera.setChaseEntity(null);
		// Switches the camera back to the 2880 by 1620 landscape view before the menu scene loads.
		camera.set(0,0,2880,1620);
		camera.setCenter(1440f, 810f);
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		camera.setBoundsEnabled(false);
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(1080f, 1920f);
		// Detaching and disposing are queued on the update thread, which updates scene children,
		// so teardown does not run in the middle of an update.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				LevelScene.this.clearChildScene();
				LevelScene.this.clearTouchAreas();
				LevelScene.this.clearUpdateHandlers();
				LevelScene.this.detachSelf();
				LevelScene.this.dispose();
			}
		});
	}

	public SpriteBackground getSpriteBackground() {
		return this.background;
	}
	@Override
	public IBackground getBackground() {
		return this.getSpriteBackground();
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Checked every frame: as soon as cooldown reaches zero, the character snaps back to the
		// idle tile of the current stage and the aura music falls silent.
		if(character != null)
			if(cooldown==0){
				character.stopAnimation(stage*5);
				muteMusic();
			} 
		super.onManagedUpdate(pSecondsElapsed);
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent tE) {
		// Only the down action counts, so one press is one tap regardless of moves or release.
		if(tE.isActionDown()){
			// started is never reset, so this branch runs once per scene: it removes the hint,
			// starts the theme music, registers StopTimerCallback every second and starts the
			// level timers.
			if(!started){
				hud.detachChild(touchText);
				started = true;
				if (music != null && !music.isPlaying()) {
					music.play();
					music.setLooping(true);
				}
				engine.registerUpdateHandler(new TimerHandler(1.0f, true, new StopTimerCallback(this)));
				startTimers();
			} else if(started && !running){
			}
			else if(started && running){
				playMusic();
				// A tap on the idle tile shows s*5+1. The next tap starts the s*5+2 to +4 loop.
				// Every tap adds one to cooldown.
				if(character.getCurrentTileIndex()==stage*5){
					character.setCurrentTileIndex(stage*5+1);
				}
				else{
					if(!character.isAnimationRunning()){
						character.animate(new long[] { 100, 100 , 100 }, new int[] { stage*5+2 , stage*5+3 , stage*5+4 }, true);	
					}
				}
				cooldown++;
			}
		}
		// Returns true for every event, so touches are always reported as handled.
		return true;
	}
}
