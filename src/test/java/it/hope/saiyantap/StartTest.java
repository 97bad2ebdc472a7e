/*
 * Launches the game under Robolectric and checks that the splash gives way to a menu showing the
 * play and multiplayer images, and that a package signed with the debug certificate loads 22 icons
 * and 22 auras.
 */
package it.hope.saiyantap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.hope.saiyantap.game.GameTest;
import it.hope.saiyantap.resources.SceneType;

import org.junit.Test;

/**
 * The start: launches the game, shows the splash, and after it prints what the menu shows.
 */
public class StartTest extends GameTest {

	@Test
	public void splashThenMenu() {
		activity = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(SceneType.SCENE_SPLASH, scene().getSceneType());
		// Idles the main looper for 3.5 simulated seconds so the splash can finish.
		advance(3.5f);
		System.out.println(describeScreen());
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		assertTrue(describeScreen().contains("gfx/menu/play2.png"));
		assertTrue(describeScreen().contains("gfx/menu/multiplayer.png"));
	}

	@Test
	public void debugSignedPackageLoadsTheSameArt() throws Exception {
		// Replaces the certificate set by the @Before step before the game starts.
		sign("/debug-cert.der");
		startGame();
		resources().loadGame();
		assertEquals(22, resources().iconRegions.size());
		assertEquals("gfx/game/goku_iconsa.png", resources().iconRegions.get(0).toString());
		assertEquals(22, resources().aurasRegions.size());
	}
}
