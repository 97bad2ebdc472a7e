/*
 * Builds the credits page on a 1620 by 2880 camera: a title, two touchable name lines each with a
 * link icon, and a touchable contact line, all centered on x. Leaving the scene queues its
 * teardown on the update thread and then asks SceneManager for the menu scene.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.SceneManager;
import it.hope.saiyantap.resources.SceneType;

public class CreditsScene extends BaseScene
{
	
	private void createCredits()
	{
		setBackground(new Background(0.99607843f, 0.9098039f, 0.69803923f));
		
		// Vertical anchor: the title sits 300 above it at 2780, and the second name and contact
		// lines sit 400 and 950 below it, at 2080 and 1530.
		final float devTextY = 2480;
		
		final Text titleText = new Text(camera.getCenterX(), 2780, resourcesManager.primaryFont, "CREDITS", vertexBufferObjectManager);
		titleText.setScale(2);
		titleText.setColor(Color.BLACK);
		attachChild(titleText);
		
		final Text developerText = new DeveloperLinkText(this, camera.getCenterX(), devTextY, resourcesManager.primaryFont, "Game Developer: Jane Doe", vertexBufferObjectManager);
		developerText.setScale(1.5f);
		developerText.setColor(Color.WHITE);
		// Only the three link texts are registered as touch areas; the title is not.
		registerTouchArea(developerText);
		attachChild(developerText);
		
		final Text ideatorText = new IdeatorLinkText(this, camera.getCenterX(), devTextY - 400, resourcesManager.primaryFont, "Game ideator: John Roe", vertexBufferObjectManager);
		ideatorText.setScale(1.5f);
		ideatorText.setColor(new Color(0.25490198f, 0.4117647f, 0.88235295f));
		registerTouchArea(ideatorText);
		
		attachChild(ideatorText);
		
		// Icons are children of their texts, so these are local coordinates. x is the text width
		// plus 40, just past its right edge, and y is half its height. The text's 1.5 scale also
		// applies, so each icon draws at about 3.75.
		final Sprite developerIcon = new Sprite(developerText.getWidth() + 40, developerText.getHeight() / 2, resourcesManager.linkedinRegion, vertexBufferObjectManager);
		developerIcon.setScale(2.5f);
		final Sprite ideatorIcon = new Sprite(ideatorText.getWidth() + 40, ideatorText.getHeight() / 2, resourcesManager.linkedinRegion, vertexBufferObjectManager);
		ideatorIcon.setScale(2.5f);
		
		developerText.attachChild(developerIcon);
		ideatorText.attachChild(ideatorIcon);
		
		final Text contactText = new ContactMailText(this, camera.getCenterX(), devTextY - 950, resourcesManager.primaryFont, "Contacts: contact@studio.example", vertexBufferObjectManager);
		contactText.setScale(2);
		contactText.setColor(Color.RED);
		registerTouchArea(contactText);
		attachChild(contactText);
	}
	
	@Override
	public void createScene()
	{
		// The camera is set before createCredits, which centers every line on camera.getCenterX(),
		// here 810.
		camera.set(0, 0, 1620, 2880);
		
		createCredits();
	}
	
	@Override
	public void leaveScene()
	{
		disposeScene();
		
		SceneManager.getInstance().loadMenuScene(engine);
	}
	
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_MENU;
	}
	
	@Override
	public void disposeScene()
	{
		engine.runOnUpdateThread(new CreditsClearRunnable(this));
	}
}
