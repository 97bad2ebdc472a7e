/*
 * Tap-race match scene: the player and a computer opponent each charge a bar, and each time a bar
 * fills, that side strikes and spends one of its lives. The side that runs out of lives first
 * wins. The constructor sets lives from the level, loads the level file and schedules
 * CountdownStarter, which leads through CountdownTick to startGameLoop and the engine timers. Taps
 * raise playerCooldown, OpponentTapTick raises opponentCooldown, and the cooldown ticks lower
 * both. PlayerBar and OpponentBar turn lives and cooldown into bar heights every frame and call
 * playerStrike or opponentStrike. All these helpers share this scene's package-private fields, and
 * endGame stops the match and queues ResultDisplayTask.
 */
package it.hope.saiyantap.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import it.hope.saiyantap.R;
import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.SceneManager;
import it.hope.saiyantap.resources.SceneType;

import java.io.File;
import java.util.Random;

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

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    private static GameScene instance;
    HUD hud;
    /**
     * Set by startTimers or StartGameTick and cleared by endGame. While it is false, taps and
     * opponent taps do nothing, and a strike can neither continue nor end the match.
     */
    boolean running;
    private PhysicsWorld physicsWorld;
    private Text gameOverText;
    private SimpleLevelLoader levelLoader;
    private Text timerText;
    private SpriteBackground background;
    /**
     * Charge counters: each player tap adds 1, each opponent tap adds 2, and the cooldown ticks
     * take 1 away every 0.2 s.
     */
    long playerCooldown;
    long opponentCooldown;
    AnimatedSprite playerSprite;
    AnimatedSprite opponentSprite;
    // the height of each bar is lives * 2 * cooldown; when it reaches 800 the side strikes
    Rectangle playerBar;
    Rectangle opponentBar;
    /**
     * Stages count strikes not yet undone. Tile stage * 5 is shown at rest, stage * 5 + 1 on a
     * tap, and stage * 5 + 2 to + 4 loop as the charging animation.
     */
    int playerStage;
    int opponentStage;
    /**
     * Cleared while a strike is handled and at the end of the match. The bars strike, and the
     * cooldown ticks drain, only while it is true.
     */
    boolean playerActive;
    boolean opponentActive;
    int playerLives;
    int opponentLives;
    /**
     * 0 or 1, picked at random for each scene; it sets how often OpponentTapTick taps.
     */
    int opponentStrategy;

    private int level;
    private int difficulty;
    private Music music;
    Text countdownText;
    int elapsedSeconds;
    /**
     * Set by CountdownTick, or by the first tap if still false. It decides whether a tap starts
     * the theme music and StartGameTick.
     */
    boolean started=false;
    // ===========================================================
    // Constructors
    // ===========================================================

    public GameScene(int level, int difficulty, File file) {
        this.difficulty=difficulty;
        this.playerCooldown = 0;
        this.opponentCooldown = 0;
        this.playerActive = true;
        this.opponentActive = true;
        playerStage = 0;
        opponentStage = 0;
        elapsedSeconds=0;
        this.opponentStrategy = new Random().nextInt(2);
        instance = this;
        running = false;
        // Levels above 22 are capped at 22.
        if (level > 22)
            level = 22;
        // Both sides always start with the same number of lives from this table. A level below 1
        // matches no branch and leaves both at 0.
        if (level == 1) {
            playerLives = 11;
            opponentLives = 11;
        }
        else if (level == 2) {
            playerLives = 9;
            opponentLives = 9;
        }
        else if (level == 3) {
            playerLives = 6;
            opponentLives = 6;
        }
        else if (level == 4) {
            playerLives = 10;
            opponentLives = 10;
        }
        else if (level == 5) {
            playerLives = 7;
            opponentLives = 7;
        }
        else if (level == 6) {
            playerLives = 5;
            opponentLives = 5;
        }
        else if (level == 7) {
            playerLives = 8;
            opponentLives = 8;
        }
        else if (level == 8) {
            playerLives = 9;
            opponentLives = 9;
        }
        else if (level == 9) {
            playerLives = 8;
            opponentLives = 8;
        }
        else if (level == 10) {
            playerLives = 8;
            opponentLives = 8;
        }
        else if (level == 11) {
            playerLives = 10;
            opponentLives = 10;
        }
        else if (level == 12) {
            playerLives = 11;
            opponentLives = 11;
        }
        else if (level == 13) {
            playerLives = 8;
            opponentLives = 8;
        }
        else if (level == 14) {
            playerLives = 8;
            opponentLives = 8;
        }
        else if (level == 15) {
            playerLives = 8;
            opponentLives = 8;
        }
        else if (level == 16) {
            playerLives = 12;
            opponentLives = 12;
        }

        else if (level == 17) {
            playerLives = 9;
            opponentLives = 9;
        }
        else if (level == 18) {
            playerLives = 5;
            opponentLives = 5;
        }
        else if (level == 19) {
            playerLives = 6;
            opponentLives = 6;
        }
        else if (level == 20) {
            playerLives = 7;
            opponentLives = 7;
        }
        else if (level == 21) {
            playerLives = 6;
            opponentLives = 6;
        }
        else if (level == 22) {
            playerLives = 7;
            opponentLives = 7;
        }


        // The capped level is also the asset name, so level 30 loads "level/22.lvl".
        this.loadLevel(level);
        this.onLevelSet(level);
        this.level = level;
        this.createBackground();
        this.music = resourcesManager.themeMusic;
        // A single 0.1 s timer. CountdownStarter unregisters it when it fires and draws the
        // countdown on hud, which createScene builds.
        engine.registerUpdateHandler(new TimerHandler(0.1f, new CountdownStarter(this)));
        this.sortChildren();
    }

    /**
     * Freezes the match. With both active flags false, the bars stop striking and the cooldowns
     * stop draining, and ElapsedTimeTick drops its handler on its next tick. The camera is centred
     * on (1080, 1920), the middle of the 2160 by 3840 view, and the result screen is built on the
     * update thread.
     */
    private void endGame(boolean win) {
        running = false;
        playerActive = false;
        opponentActive = false;
        camera.setBoundsEnabled(false);
        camera.setChaseEntity(null);
        camera.setCenter(1080, 1920);
        // The aura music is only silenced here; leaveScene stops it.
        muteSound();
        playerSprite.stopAnimation();
        opponentSprite.stopAnimation();
        engine.runOnUpdateThread(new ResultDisplayTask(this,win));

    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void onLevelSet(int level) {

    }

    private void createGameOverText() {
        this.gameOverText = new Text(0, 0, this.resourcesManager.primaryFont, activity.getString(R.string.game_over), this.vertexBufferObjectManager);
        this.gameOverText.setScale(3f);
    }

    /**
     * Called from createScene to build the HUD: clock, two bar shadows with their live bars, a
     * centre divider and the two labels. The bars start 10 high, and their own onManagedUpdate
     * resizes them.
     */
    private void createHud() {


        hud = new HUD();
        timerText = new ElapsedTimeText(this, camera.getCenterX(), 3640, this.resourcesManager.primaryFont, "00:00", 100, vertexBufferObjectManager);
        timerText.setScale(2.5f);
        hud.attachChild(timerText);

        Sprite shadow1=new Sprite(100,1920,resourcesManager.barRegion,vertexBufferObjectManager);
        shadow1.setScale(2);
        hud.attachChild(shadow1);
        playerBar = new PlayerBar(this, 100, 1820, 100, 10, vertexBufferObjectManager);
        playerBar.setColor(Color.YELLOW);
        hud.attachChild(playerBar);
        Sprite shadow2=new Sprite(2060,1920,resourcesManager.barRegion,vertexBufferObjectManager);
        shadow2.setScale(2);
        hud.attachChild(shadow2);

        opponentBar = new OpponentBar(this, 2060, 1820, 100, 10, vertexBufferObjectManager);
        opponentBar.setColor(Color.YELLOW);
        hud.attachChild(opponentBar);

        Rectangle line=new Rectangle(camera.getCenterX(),camera.getCenterY(),20,3840,vertexBufferObjectManager);
        line.setColor(Color.BLACK);
        // A negative z-index, with the sortChildren call below, draws the divider beneath the
        // other HUD entities.
        line.setZIndex(-20);
        hud.attachChild(line);

        // The labels sit at a quarter and three quarters of the width, above the player and
        // opponent sprites placed in createBackground.
        Text playerName=new Text(camera.getCenterX()/2,3640,resourcesManager.primaryFont,"You",vertexBufferObjectManager);
        Text opponentName=new Text(camera.getCenterX()+camera.getCenterX()/2,3640,resourcesManager.primaryFont,"Opponent",vertexBufferObjectManager);
        playerName.setScale(2);
        playerName.setColor(Color.GREEN);
        opponentName.setScale(2);
        opponentName.setColor(Color.RED);

        hud.attachChild(playerName);
        hud.attachChild(opponentName);


        hud.sortChildren();
        camera.setHUD(hud);
    }

    // ===========================================================
    // Background
    // ===========================================================

    private void createBackground() {
        background = new SpriteBackground(new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.backgroundRegion, vertexBufferObjectManager));
        background.getSprite().setScale(11, 14);
        setBackground(background);

        // The player stands on the left at centreX / 2 and the opponent at 1.5 * centreX, both at
        // mid height. Both use the same character tile region with the stage * 5 tile layout.
        playerSprite = new AnimatedSprite(camera.getCenterX()/2, camera.getCenterY(), resourcesManager.characterRegion, vertexBufferObjectManager);
        playerSprite.setScale(9);


        opponentSprite = new AnimatedSprite(camera.getCenterX()+ camera.getCenterX()/2, camera.getCenterY(), resourcesManager.characterRegion, vertexBufferObjectManager);
        opponentSprite.setScale(9);


        this.attachChild(playerSprite);
        this.attachChild(opponentSprite);
    }

    // ===========================================================
    // Physics
    // ===========================================================
    private void createPhysics() {
        // 60 fixed steps a second with a gravity of -30 on y; it is registered on the scene so it
        // steps with the scene's updates.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -30), false);
        this.physicsWorld.setContactListener(this.createContactListener());
        this.registerUpdateHandler(this.physicsWorld);
    }

    private ContactListener createContactListener() {
        return new GameContactListener(this);
    }
    // ===========================================================
    // Controls
    // ===========================================================
    private void startTimers() {
        // timePassed globale della partita
        engine.registerUpdateHandler(new TimerHandler(1, true, new ElapsedTimeTick(this)));
        // From here on, taps count and opponent taps and strikes take effect.
        running=true;
        // tolgo un punto ogni 0,2 secondi
        engine.registerUpdateHandler(new TimerHandler(0.2f, true, new PlayerCooldownTick(this)));

    }

    /**
     * Called by PlayerBar when the bar reaches 800, and each strike costs a life. While lives
     * remain, the stage goes up and the cooldown restarts at stage + 2, so the bar collapses, and
     * the sprite rests on the new stage's first tile. Example at 6 lives: the bar strikes at
     * cooldown 67 (2 * 6 * 67 = 804), leaving lives 5, stage 1, cooldown 3 and height 30. Losing
     * the last life calls endGame(true), a player win.
     */
    final void playerStrike() {
        // Cleared first so this bar takes no second strike until the branch below re-arms it; it
        // stays false once the match ends.
        playerActive = false;
        playerLives--;
        if (playerLives > 0 &&running) {
            playerStage++;
            this.playerCooldown = playerStage + 2;
            playerSprite.stopAnimation(playerStage * 5);
            playerActive = true;
        }
        else if(playerLives <=0 && running){
            running = false;
           endGame(true);
        }
    }

    /**
     * Same rules as playerStrike, for the opponent. Losing its last life calls endGame(false), a
     * player loss.
     */
    final void opponentStrike() {
        opponentActive = false;
        opponentLives--;
        if (opponentLives > 0 && running) {
            opponentStage++;
            this.opponentCooldown = opponentStage + 2;
            opponentSprite.stopAnimation(opponentStage * 5);
            opponentActive = true;
        }
        else if(opponentLives <=0 && running){
            running = false;
           endGame(false);
        }
    }

    /**
     * Starts the looping aura music if it is loaded, not playing and not released. It then sets
     * the volume to 0.7 on every call, which undoes muteSound.
     */
    final void playBackgroundSound() {
        if (resourcesManager.auraMusic != null && !resourcesManager.auraMusic.isPlaying()) {
            if((resourcesManager.auraMusic != null)&&(!resourcesManager.auraMusic.isReleased())) {
                resourcesManager.auraMusic.play();
                resourcesManager.auraMusic.setLooping(true);
            }
        }
        if((resourcesManager.auraMusic != null)&& (! resourcesManager.auraMusic.isReleased())){
            resourcesManager.auraMusic.setVolume(0.7f);}
    }
    /**
     * Volume 0 keeps the track running, so the next playBackgroundSound makes it audible again
     * without restarting it.
     */
    final void muteSound(){
        if((resourcesManager.auraMusic != null)&& (! resourcesManager.auraMusic.isReleased()))
        resourcesManager.auraMusic.setVolume(0);
    }



    // starts the match timers and the opponent's tap and cooldown timers
    final void startGameLoop() {
        // Opponent taps are checked every 0.1 s and both cooldowns drain every 0.2 s; startTimers
        // also sets running.
        startTimers();
        engine.registerUpdateHandler(new TimerHandler(0.1f, true, new OpponentTapTick(this)));
        engine.registerUpdateHandler(new TimerHandler(0.2f, true, new OpponentCooldownTick(this)));
    }

    @Override
    public void createScene() {

        this.resourcesManager.loadGame();
        // The camera is fixed at 2160 by 3840 here. HUD positions, the countdown at (1080, 1920)
        // and the result layout all assume this size.
        camera.set(0, 0, 2160, 3840);
        this.createHud();
        this.createPhysics();
        this.createGameOverText();
    }

    public void loadLevel(int level) {
        this.levelLoader = new SimpleLevelLoader(this.vertexBufferObjectManager);
        this.levelLoader.registerEntityLoader(new QuestionEntityLoader(this, "entity"));// registra l'entityLoader
        // Each "entity" element of the level XML goes to QuestionEntityLoader, which throws if one
        // of its required attributes is missing.
        this.levelLoader.loadLevelFromAsset(this.activity.getAssets(), "level/" + level + ".lvl");// carica il file xml
    }

    @Override
    public void leaveScene() {
            // Clearing all update handlers stops every match timer. The camera then goes back to
            // the 2880 by 1620 view centred at (1440, 810), and the menu scene is loaded.
            engine.clearUpdateHandlers();
        if((music !=null)&& (! music.isReleased())){

            music.stop();
        }
        if((resourcesManager.auraMusic != null)&& (! resourcesManager.auraMusic.isReleased())){
            resourcesManager.auraMusic.stop();}
        camera.setBoundsEnabled(false);
        camera.setHUD(null);
        camera.setChaseEntity(null);
        camera.set(0,0,2880,1620);
        camera.setCenter(1440,810);


        SceneManager.getInstance().loadMenuScene(this.engine);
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
        camera.setCenter(1080, 1920);
        // Queued rather than run here, so the scene graph changes on the engine update thread.
        engine.runOnUpdateThread(new ClearChildrenTask(this));

    }

    public SpriteBackground getSpriteBackground() {
        return background;
    }


    @Override
    public IBackground getBackground() {
        return this.getSpriteBackground();

    }


    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // On every frame with no player charge, the player sprite is held on its stage's rest tile
        // and the aura music is muted. This ends the charging animation once tapping stops long
        // enough.
        if (playerSprite != null) {
            if (this.playerCooldown == 0) {
                playerSprite.stopAnimation(playerStage * 5);
                muteSound();
            }

        }

        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
        // Only finger-down events count. The first branch runs only while started is false and
        // starts the theme music plus a one-second StartGameTick. A counted tap steps the sprite
        // frames and adds 1 to playerCooldown, and every touch returns true.
        if (event.isActionDown()) {
            if (!started){
                started = true;
                if((music !=null)&& (! music.isPlaying())) {
                    music.play();
                    music.setLooping(true);
                }
                //gioco ancora non cominciato
                engine.registerUpdateHandler(new TimerHandler(1f, true, new StartGameTick(this)));
            }

            else if (!started || !running){
                // started is always true by here, so this drops taps made before running is set or
                // after endGame.
                return true;
            }
            else if (started && running){
                if((music !=null)&& (! music.isPlaying())) {
                    music.play();
                    music.setLooping(true);
                }
                this.playBackgroundSound();
                // cycle the charging animation of the current stage
                if(playerSprite.getCurrentTileIndex()==playerStage*(5))
                {
                    // Example at stage 1: tile 5 becomes 6, and the next tap starts the loop over
                    // tiles 7, 8 and 9 at 100 ms each.
                    playerSprite.setCurrentTileIndex(playerStage*(5)+1);

                }
                else if (!playerSprite.isAnimationRunning()){
                    playerSprite.animate(new long[]{100, 100, 100}, new int[]{playerStage * 5 + 2,playerStage*5+3,playerStage*5+4},true);
                }
                // PlayerCooldownTick removes 1 every 0.2 s, so the bar grows only at more than 5
                // taps a second.
                playerCooldown = playerCooldown + 1;
            }
        }
        return true;

    }

}
