/*
 * Drives the online path from the menu: the online button opens the arena list, an open arena tile
 * starts the opponent search, and after three seconds the duel runs a countdown before taps count.
 * Helpers write the saved level to default preferences before startGame, and the saved level
 * decides which tiles can be tapped. Duel tests set cooldowns and call each bar's onUpdate
 * directly to cross the strike point without tapping. Some tests change the default time zone, so
 * it is captured when the test instance is built and restored after each test.
 */
package it.hope.saiyantap.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import it.hope.saiyantap.R;

import java.util.List;
import java.util.TimeZone;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Online: the arena list, the opponent search and the duel, from the menu's online button.
 */
public class OnlineTest extends GameTest {

	private final TimeZone timeZone = TimeZone.getDefault();

	@After
	public void restoreTimeZone() {
		TimeZone.setDefault(timeZone);
	}

	private ArenaListScene openArenas(final int savedLevel) {
		PlayTest.prefs().edit().putInt("level", savedLevel).commit();
		startGame();
		tap(find(OnlineButtonSprite.class).get(0));
		return (ArenaListScene) scene();
	}

	/**
	 * The container holds one child per level in level order, then the coming-soon image and its
	 * text: 24 children for 22 levels.
	 */
	private static Entity container(final ArenaListScene arenas) {
		return (Entity) arenas.levelContainer;
	}

	/** Opens the arena, waits for the search and the countdown, up to GO. */
	private GameScene startDuel(final int savedLevel, final int level) {
		// Tile index is level minus one. The 3.1 seconds cover the three-second search, and the
		// further 4.1 seconds pass the 3, 2, 1, GO countdown, GO included.
		tap(container(openArenas(savedLevel)).getChildByIndex(level - 1));
		advance(3.1f);
		final GameScene duel = (GameScene) scene();
		advance(4.1f);
		return duel;
	}

	@Test
	public void offlineTheOnlineButtonShowsAToast() {
		startGame();
		// The active network is cleared only after the menu is up, so only the online tap sees no
		// connection.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(find(OnlineButtonSprite.class).get(0));
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals("Internet connection required", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlineButtonOpensTheArenasWithTheGameArt() {
		startGame();
		tap(find(OnlineButtonSprite.class).get(0));
		assertTrue(scene() instanceof ArenaListScene);
		assertTrue(resources().isLoaded());
	}

	@Test
	public void arenaListShowsEveryLevelWithItsRecord() {
		// A zone with a half-hour offset checks the record formatting away from the default zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		PlayTest.prefs().edit().putInt("recordlevel1", 95).commit();
		final Entity container = container(openArenas(2));
		assertEquals(24, container.getChildCount());
		for (int level = 1; level <= 22; level++) {
			final Sprite tile = (Sprite) container.getChildByIndex(level - 1);
			assertSame(resources().iconRegions.get(level - 1), tile.getTextureRegion());
			// Tiles are stacked 800 apart from 2380 downwards: level 1 at 2380, level 2 at 1580,
			// level 22 at 2380 - 16800 = -14420.
			assertEquals(2380 - 800 * (level - 1), tile.getY(), 0);
			// With 2 saved, level 1 is an ArenaButtonSprite, level 2 an ArenaSlotSprite, and the
			// rest are plain sprites.
			assertEquals(level == 1 ? ArenaButtonSprite.class : level == 2 ? ArenaSlotSprite.class : Sprite.class, tile.getClass());
			// Open levels up to the saved one are fully opaque; the locked ones have alpha 0.2.
			assertEquals(level <= 2 ? 1 : 0.2f, tile.getAlpha(), 0);
		}
		// A record of 95 seconds shows as 01:35; level 2, with no record, shows 00:00.
		assertEquals("01:35", ((Text) ((Entity) container.getChildByIndex(0)).getChildByIndex(0)).getText());
		assertEquals("00:00", ((Text) ((Entity) container.getChildByIndex(1)).getChildByIndex(0)).getText());
		assertSame(resources().levelRegion, ((Sprite) container.getChildByIndex(22)).getTextureRegion());
		assertEquals(activity.getString(R.string.coming_soon), ((Text) container.getChildByIndex(23)).getText());
		// A full upward drag clamps the container at 7750 + 20 * 400 = 15750, and a full downward
		// drag brings it back to 0.
		drag(810, 1440, -10000);
		assertEquals(7750 + 20 * 400, container.getY(), 0);
		drag(810, 1440, 10000);
		assertEquals(0, container.getY(), 0);
	}

	@Test
	public void lockedArenaOpensNothing() {
		final ArenaListScene arenas = openArenas(1);
		drag(810, 1440, -100);
		// Index 1 is level 2, locked when only level 1 is saved. After 3.5 seconds, longer than
		// the search, the list is still current.
		tap(container(arenas).getChildByIndex(1));
		advance(3.5f);
		assertSame(arenas, scene());
	}

	@Test
	public void withNoLivesAnArenaShowsTheToast() {
		// With zero lives, the open tile and the slot tile each show the no-lives toast, two in
		// all, and the list stays.
		PlayTest.prefs().edit().putInt("lives", 0).commit();
		final ArenaListScene arenas = openArenas(2);
		tap(container(arenas).getChildByIndex(0));
		tap(container(arenas).getChildByIndex(1));
		assertSame(arenas, scene());
		assertEquals(activity.getString(R.string.no_lives), ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void arenaSearchesAnOpponentThenOpensTheDuel() {
		tap(container(openArenas(1)).getChildByIndex(0));
		assertTrue(scene() instanceof MatchSearchScene);
		assertTrue(texts().contains("Searching opponent"));
		// The search text gains one dot per second: none at the start, one after a second, two
		// after two.
		advance(1);
		assertTrue(texts().contains("Searching opponent."));
		advance(1);
		assertTrue(texts().contains("Searching opponent.."));
		// Once the duel opens, this search text must keep the same dots for two more seconds.
		final Text search = find(Text.class).get(0);
		advance(1.1f);
		assertTrue(scene() instanceof GameScene);
		final String dots = search.getText().toString();
		advance(2);
		assertEquals(dots, search.getText().toString());
		assertEquals("gfx/game/goku.png", resources().characterRegion.toString());
		// The duel of level 1 loads its own character art and starts the player with 11 lives.
		assertEquals(11, ((GameScene) scene()).playerLives);
	}

	@Test
	public void countdownRunsThenTapsCount() {
		tap(container(openArenas(1)).getChildByIndex(0));
		advance(3.1f);
		final GameScene duel = (GameScene) scene();
		advance(0.1f);
		assertTrue(texts().contains("3"));
		// A tap during the countdown leaves the cooldown at 0; only taps after GO count.
		tap(duel.playerSprite);
		assertEquals(0, duel.playerCooldown);
		advance(1);
		assertTrue(texts().contains("2"));
		advance(1);
		assertTrue(texts().contains("1"));
		advance(1);
		assertTrue(texts().contains("GO"));
		advance(1);
		assertFalse(texts().contains("GO"));
		// Two taps after GO make the cooldown 2, start the animation and play the theme music.
		tap(duel.playerSprite);
		tap(duel.playerSprite);
		assertEquals(2, duel.playerCooldown);
		assertTrue(duel.playerSprite.isAnimationRunning());
		assertTrue(resources().themeMusic.isPlaying());
	}

	@Test
	public void eitherSideStrikesAtEightHundred() {
		final GameScene duel = startDuel(4, 4);
		// Level 4 starts both sides at 10 lives. A cooldown of 39 leaves both at 10, while 40
		// takes one life from each side, moves each to stage 1 with cooldown 3, and shows player
		// tile 5.
		duel.playerCooldown = 39;
		duel.opponentCooldown = 39;
		duel.playerBar.onUpdate(0);
		duel.opponentBar.onUpdate(0);
		assertEquals(10, duel.playerLives);
		assertEquals(10, duel.opponentLives);
		duel.playerCooldown = 40;
		duel.opponentCooldown = 40;
		duel.playerBar.onUpdate(0);
		duel.opponentBar.onUpdate(0);
		assertEquals(9, duel.playerLives);
		assertEquals(1, duel.playerStage);
		assertEquals(3, duel.playerCooldown);
		assertEquals(5, duel.playerSprite.getCurrentTileIndex());
		assertEquals(9, duel.opponentLives);
		assertEquals(1, duel.opponentStage);
		assertEquals(3, duel.opponentCooldown);
	}

	@Test
	public void idleSideDropsAStageAndGetsALifeBack() {
		final GameScene duel = startDuel(1, 1);
		duel.opponentStrategy = 0;
		// A cooldown of 37 puts the player at stage 1; 0.9 idle seconds drop it back to stage 0
		// with tile 0 and the life returned, 11 again.
		duel.playerCooldown = 37;
		duel.playerBar.onUpdate(0);
		assertEquals(1, duel.playerStage);
		advance(0.9f);
		assertEquals(0, duel.playerStage);
		assertEquals(11, duel.playerLives);
		assertEquals(0, duel.playerSprite.getCurrentTileIndex());
	}

	@Test
	public void fastTapsWinTheDuel() {
		final GameScene duel = startDuel(6, 6);
		duel.opponentStrategy = 1;
		// Taps until running turns false; the result must show, and elapsedSeconds must stay fixed
		// for two more seconds.
		while (duel.running) {
			tap(duel.playerSprite);
		}
		advance(0.1f);
		final int seconds = duel.elapsedSeconds;
		// Seconds format as two-digit minutes and seconds: 75 seconds gives 01:15.
		assertTrue(texts().contains("Congratulations!\nYou won in " + String.format("%02d:%02d", seconds / 60, seconds % 60)));
		assertResultSides(resources().winSmileRegion, resources().loseSmileRegion);
		advance(2);
		assertEquals(seconds, duel.elapsedSeconds);
	}

	@Test
	public void withoutTapsTheOpponentWins() {
		final GameScene duel = startDuel(6, 6);
		duel.opponentStrategy = 0;
		// Five idle seconds at a time until the duel stops, then the lost message with the same
		// mm:ss time.
		while (duel.running) {
			advance(5);
		}
		advance(0.1f);
		final int seconds = duel.elapsedSeconds;
		assertTrue(texts().contains("You lost!\nOpponent won in " + String.format("%02d:%02d", seconds / 60, seconds % 60)));
		assertResultSides(resources().loseSmileRegion, resources().winSmileRegion);
	}

	/** The smile on the player's (left) side, then the one on the opponent's. */
	private static void assertResultSides(final Object playerSide, final Object opponentSide) {
		final List<Sprite> hud = find(Sprite.class);
		// The result smiles are the last two sprites found: the one at x 1620 is the opponent's,
		// and the other must sit at x 540.
		final Sprite opponent = hud.get(hud.size() - 1).getX() == 1620 ? hud.get(hud.size() - 1) : hud.get(hud.size() - 2);
		final Sprite player = hud.get(hud.size() - 1) == opponent ? hud.get(hud.size() - 2) : hud.get(hud.size() - 1);
		assertEquals(540, player.getX(), 0);
		assertSame(playerSide, player.getTextureRegion());
		assertSame(opponentSide, opponent.getTextureRegion());
	}

	@Test
	public void backReturnsToAWorkingMenu() {
		openArenas(1);
		back();
		assertTrue(scene() instanceof MainMenuScene);
		tap(find(OnlineButtonSprite.class).get(0));
		tap(container((ArenaListScene) scene()).getChildByIndex(0));
		// 3.5 seconds pass the three-second search, so back is pressed during the duel; the menu
		// must return with no HUD and no music, and the online button must still work.
		advance(3.5f);
		back();
		assertTrue(scene() instanceof MainMenuScene);
		assertNull(activity.getEngine().getCamera().getHUD());
		assertFalse(resources().themeMusic.isPlaying());
		tap(find(OnlineButtonSprite.class).get(0));
		assertTrue(scene() instanceof ArenaListScene);
	}
}
