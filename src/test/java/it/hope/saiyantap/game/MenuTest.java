/*
 * Opens the credits by tapping the menu's credits text and checks what they show. Each link text
 * starts a view or send intent while the credits stay the current scene. Going back must leave a
 * menu whose credits text still opens them.
 */
package it.hope.saiyantap.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/**
 * The menu's credits and their links.
 */
public class MenuTest extends GameTest {

	private CreditsScene openCredits() {
		startGame();
		tap(find(CreditsText.class).get(0));
		return (CreditsScene) scene();
	}

	@Test
	public void creditsTextOpensTheCredits() {
		openCredits();
		assertTrue(texts().containsAll(java.util.Arrays.asList("CREDITS", "Game Developer: Jane Doe", "Game ideator: John Roe", "Contacts: contact@studio.example")));
		// Two sprites are counted across the scene tree, its child scene and the HUD.
		assertEquals(2, find(org.andengine.entity.sprite.Sprite.class).size());
	}

	@Test
	public void creditsLinksOpenTheirPages() {
		final CreditsScene credits = openCredits();
		tap(find(DeveloperLinkText.class).get(0));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://profiles.example/jane-doe", intent.getDataString());
		tap(find(IdeatorLinkText.class).get(0));
		assertEquals("https://profiles.example/john-roe", shadowOf(activity).getNextStartedActivity().getDataString());
		tap(find(ContactMailText.class).get(0));
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("contact@studio.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(credits, scene());
	}

	@Test
	public void backOnTheCreditsReturnsToAWorkingMenu() {
		openCredits();
		back();
		// The scene is checked only after a tenth of a second of looper time following back.
		advance(0.1f);
		assertTrue(scene() instanceof MainMenuScene);
		tap(find(CreditsText.class).get(0));
		assertTrue(scene() instanceof CreditsScene);
	}
}
