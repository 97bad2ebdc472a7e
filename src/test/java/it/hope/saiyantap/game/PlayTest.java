/*
 * Drives single player from the menu's Play button: the level list, a short loading scene, then
 * the level, where taps fill a bar that strikes, moves the character up a stage and uses an
 * attempt, while idling drops the stage again. Helpers write the saved level to default
 * preferences before startGame, drag the list until a tile is on screen, and start a level with
 * one tap on the character. Tests put records, lives and the saved level straight into
 * preferences, then check what the level writes back. The default time zone is captured when the
 * test instance is built and restored after each test.
 */
package it.hope.saiyantap.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import it.hope.saiyantap.R;
import it.hope.saiyantap.resources.SceneManager;

import java.util.TimeZone;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Single player: the level list and a level, from the menu's Play button.
 */
public class PlayTest extends GameTest {

	private final TimeZone timeZone = TimeZone.getDefault();

	@After
	public void restoreTimeZone() {
		TimeZone.setDefault(timeZone);
	}

	/**
	 * Also used by OnlineTest, to write the saved level, lives and records into the default
	 * preferences.
	 */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private LevelListScene openLevelSelect(final int savedLevel) {
		prefs().edit().putInt("level", savedLevel).commit();
		startGame();
		tap(find(PlayButtonSprite.class).get(0));
		return (LevelListScene) scene();
	}

	private static Entity layer(final LevelListScene select) {
		return (Entity) select.levelLayer;
	}

	/** Scrolls the list until the tile is on screen, then taps it. */
	private void tapTile(final LevelListScene select, final int level) {
		final Entity tile = (Entity) layer(select).getChildByIndex(level - 1);
		// A tile whose centre is below scene y 400 counts as off screen, and each 100-pixel upward
		// drag scrolls it higher.
		while (sceneCenter(tile)[1] < 400) {
			drag(810, 1440, -100);
		}
		tap(tile);
	}

	/** Opens the level from the list and taps once to start it. */
	private LevelScene startLevel(final int savedLevel, final int level) {
		tapTile(openLevelSelect(savedLevel), level);
		// 0.3 seconds cover the 0.1 seconds of the loading scene, so the level scene is current.
		advance(0.3f);
		final LevelScene game = (LevelScene) scene();
		// This first tap only starts the level: it removes the touch-screen hint and starts the
		// music and the clock.
		tap(game.character);
		return game;
	}

	/** Fills the bar of the last attempt, which ends the level. */
	private static void winAtOnce(final LevelScene game) {
		// With one attempt left and a cooldown of 400, far past a strike, a single bar update uses
		// the last attempt and ends the level.
		game.attemptsLeft = 1;
		game.cooldown = 400;
		game.progressBar.onUpdate(0);
		advance(0.02f);
	}

	@Test
	public void playButtonOpensLevelSelectWithTheGameArt() {
		startGame();
		// startGame unloads the game art, so only the Play tap can have loaded it.
		assertFalse(resources().isLoaded());
		tap(find(PlayButtonSprite.class).get(0));
		assertTrue(scene() instanceof LevelListScene);
		assertTrue(resources().isLoaded());
	}

	/** Holds a finger on the menu's item for half a second; returns the image it spins. */
	private Entity holdMenuItem() {
		startGame();
		// The first item of the menu's child scene; holding it spins the image it contains.
		final Entity item = (Entity) ((MainMenuScene) scene()).menuScene.getChildByIndex(0);
		final float[] point = sceneCenter(item);
		touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		advance(0.5f);
		return (Entity) item.getChildByIndex(0);
	}

	@Test
	public void menuItemSpinsWhileSelectedAndOpensLevelSelect() {
		final Entity image = holdMenuItem();
		// About a quarter turn, 90 degrees within one, after half a second of holding.
		assertEquals(90, image.getRotation(), 1);
		final float[] point = sceneCenter(image.getParent());
		touch(MotionEvent.ACTION_UP, point[0], point[1]);
		advance(0.5f);
		assertTrue(scene() instanceof LevelListScene);
	}

	@Test
	public void menuItemStopsSpinningWhenUnselected() {
		final Entity image = holdMenuItem();
		// Lifting the finger at (100, 100), away from the item, unselects it; the rotation then
		// stays fixed and no scene opens.
		touch(MotionEvent.ACTION_UP, 100, 100);
		final float angle = image.getRotation();
		advance(0.5f);
		assertEquals(angle, image.getRotation(), 0);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void levelListShowsEveryLevelInNumberOrder() {
		// With level 3 saved, levels 1 and 2 are LevelButtonSprite, level 3 a LevelSlotSprite, and
		// levels 4 to 22 plain sprites at alpha 0.2.
		final LevelListScene select = openLevelSelect(3);
		assertEquals(24, layer(select).getChildCount());
		for (int level = 1; level <= 22; level++) {
			final Sprite tile = (Sprite) layer(select).getChildByIndex(level - 1);
			assertSame(resources().iconRegions.get(level - 1), tile.getTextureRegion());
			assertEquals(2380 - 800 * (level - 1), tile.getY(), 0);
			assertEquals(level < 3 ? LevelButtonSprite.class : level == 3 ? LevelSlotSprite.class : Sprite.class, tile.getClass());
			assertEquals(level <= 3 ? 1 : 0.2f, tile.getAlpha(), 0);
		}
		final Sprite comingSoon = (Sprite) layer(select).getChildByIndex(22);
		assertSame(resources().levelRegion, comingSoon.getTextureRegion());
		// The coming-soon image takes the next slot below level 22: 2380 - 800 * 22 = -15220.
		assertEquals(2380 - 800 * 22, comingSoon.getY(), 0);
		assertEquals(activity.getString(R.string.coming_soon), ((Text) layer(select).getChildByIndex(23)).getText());
	}

	@Test
	public void dragScrollsWithinTheListAndOpensNothing() {
		final LevelListScene select = openLevelSelect(1);
		final IEntity tile = layer(select).getChildByIndex(0);
		drag(810, 1440, -10000);
		// The full upward drag clamps the layer at 7750 + 20 * 400 = 15750, and the full downward
		// drag at 0.
		assertEquals(7750 + 20 * 400, layer(select).getY(), 0);
		drag(810, 1440, 10000);
		assertEquals(0, layer(select).getY(), 0);
		final float[] point = sceneCenter((Entity) tile);
		// A 20-pixel drag that starts on tile 1 must not open it: a drag is not taken as a tap.
		drag(point[0], point[1], 20);
		advance(0.5f);
		assertSame(select, scene());
	}

	@Test
	public void lockedTileOpensNothing() {
		final LevelListScene select = openLevelSelect(1);
		// With only level 1 saved, tile 2 opens nothing even after half a second.
		tapTile(select, 2);
		advance(0.5f);
		assertSame(select, scene());
	}

	@Test
	public void tileOpensItsLevelAfterLoading() {
		// Level 2 shows the loading scene, then after 0.2 seconds the level with its own character
		// art and 9 attempts, where level 1 has 11.
		tapTile(openLevelSelect(4), 2);
		assertTrue(scene() instanceof LoadingScene);
		advance(0.2f);
		assertTrue(scene() instanceof LevelScene);
		assertEquals("gfx/game/vegeta.png", resources().characterRegion.toString());
		assertEquals(9, ((LevelScene) scene()).attemptsLeft);
	}

	@Test
	public void withNoLivesATileShowsTheToast() {
		// With zero lives, both the open tile and the slot tile show the no-lives toast, two in
		// all, and the list stays current.
		prefs().edit().putInt("lives", 0).commit();
		final LevelListScene select = openLevelSelect(2);
		tapTile(select, 1);
		tapTile(select, 2);
		assertSame(select, scene());
		assertEquals(activity.getString(R.string.no_lives), ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void levelsAboveTheLastPlayTheLastAtAnyDifficulty() {
		openLevelSelect(1);
		// Level 23 is past the 22 tiles and is opened through SceneManager directly: the level
		// opens with 7 attempts, and the arena, after the three-second search, with 7 lives.
		SceneManager.getInstance().loadLevelScene(activity.getEngine(), 23, 1);
		advance(0.2f);
		assertEquals(7, ((LevelScene) scene()).attemptsLeft);
		back();
		SceneManager.getInstance().loadArenaScene(activity.getEngine(), 23, 1);
		advance(3.1f);
		assertEquals(7, ((GameScene) scene()).playerLives);
	}

	@Test
	public void aLevelReleasesTheArtLoadedBeforeIt() {
		final LevelListScene select = openLevelSelect(1);
		// References taken before the level: afterwards all three must be off the hardware, while
		// the field names a loaded icons atlas again.
		final ITexture icons = resources().iconsAtlas;
		final ITexture background = resources().backgroundAtlas;
		final Font font = resources().gameFont;
		tapTile(select, 1);
		advance(0.3f);
		assertFalse(icons.isLoadedToHardware() || background.isLoadedToHardware() || font.getTexture().isLoadedToHardware());
		assertTrue(resources().iconsAtlas.isLoadedToHardware());
	}

	@Test
	public void firstTapStartsMusicAndTheClock() {
		// A half-hour offset zone checks that the clock shows 00:02 after 2.5 seconds away from
		// the default zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		tapTile(openLevelSelect(1), 1);
		advance(0.3f);
		final LevelScene game = (LevelScene) scene();
		assertTrue(texts().contains(activity.getString(R.string.touch_screen)));
		tap(game.character);
		assertFalse(texts().contains(activity.getString(R.string.touch_screen)));
		assertTrue(resources().themeMusic.isPlaying());
		advance(2.5f);
		assertTrue(texts().contains("00:02"));
	}

	@Test
	public void tapsAnimateTheCharacterAndFillTheBar() {
		final LevelScene game = startLevel(1, 1);
		tap(game.character);
		// The starting tap is not counted: after two more taps the cooldown is 2 and the bar is 2
		// * 11 * 2 = 44 high.
		assertEquals(1, game.character.getCurrentTileIndex());
		tap(game.character);
		assertTrue(game.character.isAnimationRunning());
		assertEquals(2, game.cooldown);
		assertEquals(2 * 11 * 2, game.progressBar.getHeight(), 0);
	}

	@Test
	public void fullBarStrikesAtEightHundred() {
		final LevelScene game = startLevel(1, 1);
		// At 22 per unit, as the bar check above gives, 36 makes 792, under 800, and 37 makes 814.
		// That strike uses an attempt, sets stage 1, cooldown 3 and tile 5, and shows the first
		// aura region at tile 0.
		game.cooldown = 36;
		game.progressBar.onUpdate(0);
		assertEquals(11, game.attemptsLeft);
		game.cooldown = 37;
		game.progressBar.onUpdate(0);
		assertEquals(10, game.attemptsLeft);
		assertEquals(1, game.stage);
		assertEquals(3, game.cooldown);
		assertEquals(5, game.character.getCurrentTileIndex());
		final FollowingSprite aura = find(FollowingSprite.class).get(0);
		assertSame(resources().aurasRegions.get(0), aura.getTextureRegion());
		assertEquals(0, aura.getCurrentTileIndex());
	}

	@Test
	public void afterAStrikeTheNextFormGetsReady() {
		final LevelScene game = startLevel(1, 1);
		game.cooldown = 37;
		game.progressBar.onUpdate(0);
		// A tap right after the strike leaves the cooldown at 3. After 3.1 seconds the aura is
		// gone and the get-ready text shows for about three seconds; taps then fill the bar again.
		tap(game.character);
		assertEquals(3, game.cooldown);
		advance(3.1f);
		assertTrue(find(FollowingSprite.class).isEmpty());
		assertTrue(texts().contains("Get ready for next transformation"));
		advance(3);
		assertFalse(texts().contains("Get ready for next transformation"));
		assertTrue(game.progressBar instanceof BarRectangle);
		tap(game.character);
		assertTrue(game.cooldown > 0);
	}

	@Test
	public void idleCharacterDropsAStage() {
		final LevelScene game = startLevel(1, 1);
		// Ten idle seconds after reaching stage 1 drop it to stage 0 and tile 0, and return the
		// attempt: 11 again.
		game.cooldown = 37;
		game.progressBar.onUpdate(0);
		advance(10);
		assertEquals(0, game.stage);
		assertEquals(11, game.attemptsLeft);
		assertEquals(0, game.character.getCurrentTileIndex());
	}

	@Test
	public void playingALevelToItsEndOpensTheNext() {
		final LevelScene game = startLevel(6, 6);
		// Whenever the timer stops, 6.1 seconds pass, matching the aura and get-ready pauses of
		// about three seconds each.
		while (game.running) {
			tap(game.character);
			if (!game.timerRunning) {
				advance(6.1f);
			}
		}
		advance(0.1f);
		assertTrue(texts().contains("Congratulations!\nYou won in " + String.format("%02d:%02d", game.time / 60, game.time % 60)));
		// Winning level 6 with 6 saved stores its time as recordlevel6 and raises the saved level
		// to 7, so tile index 6 becomes the slot.
		assertEquals(game.time, prefs().getInt("recordlevel6", -1));
		assertEquals(7, prefs().getInt("level", 0));
		back();
		tap(find(PlayButtonSprite.class).get(0));
		assertEquals(LevelSlotSprite.class, layer((LevelListScene) scene()).getChildByIndex(6).getClass());
	}

	@Test
	public void recordIsKeptOnlyWhenLower() {
		// A record of 1 second beats a win after at least 2.5 seconds and is kept. A record of
		// 3600 is replaced by the replay's 0, won right after its starting tap.
		prefs().edit().putInt("recordlevel1", 1).commit();
		final LevelScene game = startLevel(2, 1);
		advance(2.5f);
		winAtOnce(game);
		assertEquals(1, prefs().getInt("recordlevel1", 0));
		prefs().edit().putInt("recordlevel1", 3600).commit();
		back();
		tap(find(PlayButtonSprite.class).get(0));
		final LevelScene replay = startLevelFromList(1);
		winAtOnce(replay);
		assertEquals(0, prefs().getInt("recordlevel1", -1));
	}

	private LevelScene startLevelFromList(final int level) {
		tapTile((LevelListScene) scene(), level);
		advance(0.3f);
		final LevelScene game = (LevelScene) scene();
		tap(game.character);
		return game;
	}

	@Test
	public void levelIsRaisedOnlyFromTheSavedOne() {
		// Winning level 1 with 3 saved leaves the saved level at 3.
		winAtOnce(startLevel(3, 1));
		assertEquals(3, prefs().getInt("level", 0));
	}

	@Test
	public void backReturnsToAWorkingMenu() {
		openLevelSelect(1);
		back();
		assertTrue(scene() instanceof MainMenuScene);
		tap(find(PlayButtonSprite.class).get(0));
		startLevelFromList(1);
		// Back from a running level must return to the menu with no HUD and no music, and Play
		// must still open the list.
		back();
		assertTrue(scene() instanceof MainMenuScene);
		assertNull(activity.getEngine().getCamera().getHUD());
		assertFalse(resources().themeMusic.isPlaying());
		tap(find(PlayButtonSprite.class).get(0));
		assertTrue(scene() instanceof LevelListScene);
	}
}
