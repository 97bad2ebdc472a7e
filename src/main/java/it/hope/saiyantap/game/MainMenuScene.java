/*
 * Builds the main menu screen and routes its buttons to other scenes through the SceneManager
 * singleton. createScene resets the camera, then checks the running package name. If it matches,
 * the scene gets a MenuScene child scene with one play item, plus the background, title, credits
 * link, animated figure and play and online buttons; otherwise it shows only a red warning and a
 * DownloadText. menuItemAnimation and animationActive are shared with ScaleItemDecorator, which
 * starts and stops the rotation as the item is selected. leaveScene unloads resources and ends the
 * process, and disposeScene queues DetachMenuRunnable on the update thread.
 */
package it.hope.saiyantap.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.SceneManager;
import it.hope.saiyantap.resources.SceneType;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class MainMenuScene extends BaseScene implements IOnMenuItemClickListener {
	
	/**
	 * Child scene holding the play item; DetachMenuRunnable detaches it before this scene.
	 */
	MenuScene menuScene;
	private boolean pendingLoad;
	private boolean menuActive;
	
	/**
	 * All positions come from the camera set in createScene, 1620 x 2880 with centre (810, 1440).
	 * The title is therefore centred horizontally, the play button sits at y 840 and the online
	 * button at y 540.
	 */
	private void buildStaticElements() {
		final Sprite background_img = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.menuBackgroundRegion , vertexBufferObjectManager);
		background_img.setScale(4);
		setBackground(new SpriteBackground(background_img));
		
		final Sprite txt_title = new Sprite(810, 2580,
				resourcesManager.titleRegion , vertexBufferObjectManager);
		txt_title.setColor(Color.YELLOW);
		txt_title.setScale(2);
		attachChild(txt_title);
		Text txt_credits = new CreditsText(this, camera.getWidth()-400, 400,
				resourcesManager.primaryFont,"Credits",
				vertexBufferObjectManager);
		txt_credits.setScale(2);
		txt_credits.setColor(Color.WHITE);
		// The scene sends onAreaTouched only to registered touch areas, so each button is
		// registered as well as attached.
		registerTouchArea(txt_credits);
		attachChild(txt_credits);
		
		
		final AnimatedSprite goku = new AnimatedSprite(camera.getCenterX(), camera.getCenterY() - 50,
				resourcesManager.gokuMenuRegion,
				vertexBufferObjectManager);
		// Each animation frame shows for 200 ms.
		goku.animate(200);
		goku.setScale(12);

		attachChild(goku);
		
		final Sprite txt_play = new PlayButtonSprite(this, camera.getCenterX(), camera.getCenterY() - 600,
				resourcesManager.playRegion, vertexBufferObjectManager);
		txt_play.setScale(3);
		registerTouchArea(txt_play);
		attachChild(txt_play);
		
		final Sprite txt_online = new OnlineButtonSprite(this, camera.getCenterX(), camera.getCenterY() - 900,
				resourcesManager.multiplayerRegion, vertexBufferObjectManager);
		txt_online.setScale(3);
		registerTouchArea(txt_online);
		attachChild(txt_online);
		
	}
	
	/**
	 * One looping rotation, 0 to 360 degrees over 2 seconds, shared with ScaleItemDecorator, which
	 * registers it on the play item's first child.
	 */
	LoopEntityModifier menuItemAnimation;
	/**
	 * True while the rotation is not running on the item; ScaleItemDecorator clears it on select
	 * and sets it again on unselect.
	 */
	boolean animationActive;

	private void buildMenu() {
		activity.runOnUiThread(new ShowMenuRunnable(this));
		animationActive = true;
		menuItemAnimation = new LoopEntityModifier(new RotationModifier(2,0,360));
		menuScene = new MenuScene(camera);
		// 405 is a quarter of the 1620-wide view.
		menuScene.setPosition(405,0);
		
		// Grows to 1.2 while selected and returns to 1 otherwise; id 0 is the itemIdPlay case in
		// onMenuItemClicked.
		final IMenuItem playMenuItem = new ScaleItemDecorator(this, new SpriteMenuItem(itemIdPlay,
						resourcesManager.arcadeRegion,
						vertexBufferObjectManager), 1.2f, 1);
		playMenuItem.setZIndex(20);
		// Placed at the item's local centre; as the item's only attached child, it is what
		// menuItemAnimation rotates.
		final Sprite play_img = new Sprite(playMenuItem.getWidth()/2, playMenuItem.getHeight()/2,
				resourcesManager.playContourRegion,
				vertexBufferObjectManager);
		play_img.setScale(2);
		playMenuItem.attachChild(play_img);
		play_img.setZIndex(-20);
		
		sortChildren();
		menuScene.addMenuItem(playMenuItem);
		// buildAnimations lays out the items, so the manual offset below must come after it or it
		// would be overwritten.
		menuScene.buildAnimations();
		
		// With the child scene's background off, the main scene stays visible behind the menu.
		menuScene.setBackgroundEnabled(false);
		// Moves the item left by its own width and up by 650 from its laid-out spot.
		playMenuItem.setPosition(playMenuItem.getX()-playMenuItem.getWidth(), playMenuItem.getY() + 300 + 350);
		menuScene.setOnMenuItemClickListener(this);
		
		setChildScene(menuScene);
	}
	
	 /**
	  * True only when an active network exists and reports itself connected. It is package-private
	  * so OnlineButtonSprite can check it before loading the online scene.
	  */
	 final boolean isNetworkConnected() {
	        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	        return ((activeNetworkInfo != null) && activeNetworkInfo.isConnected());
	    }
	
	private boolean isOriginalPackage() {
		// Any other package name, such as a renamed copy, returns false.
		return activity.getPackageName().equals("it.hope.saiyantap");
	}
	
	@Override
	public void createScene() {
		menuActive = false;
		pendingLoad = false;

		// The camera must be set first, because element positions are read from it.
		camera.set(0, 0, 1620, 2880);
		// A repackaged copy gets a warning instead of the menu
		if(isOriginalPackage()){
			buildMenu();
			buildStaticElements();
		}
		else{
			Text txtUnoriginal = new Text(camera.getCenterX(),
					camera.getCenterY() + 450,
					resourcesManager.primaryFont,
					"This is not the original\ngame. It is an unauthorized\ncopy.\nPlease uninstall!",
					vertexBufferObjectManager);
			txtUnoriginal.setHorizontalAlign(HorizontalAlign.CENTER);
			txtUnoriginal.setScale(2.3f);
			txtUnoriginal.setColor(Color.RED);
			attachChild(txtUnoriginal);
			
			// Only this text is registered as a touch area; the warning above is display only.
			Text txtOriginal = new DownloadText(this, camera.getCenterX(),
					camera.getCenterY() - 400,
					resourcesManager.primaryFont,
					"Download the original\nversion clicking here:\n\nDOWNLOAD",
					vertexBufferObjectManager);
			txtOriginal.setHorizontalAlign(HorizontalAlign.CENTER);
			txtOriginal.setScale(2.3f);
			txtOriginal.setColor(Color.RED);
			registerTouchArea(txtOriginal);
			attachChild(txtOriginal);
			
		}
	}

	@Override
	public void leaveScene() {
		// After unloading, System.exit ends the process, so nothing after leaveScene runs.
		resourcesManager.unloadMenu();
		resourcesManager.unloadGame();
		System.exit(0);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Detaching is queued to run on the engine's update thread instead of the calling thread.
		engine.runOnUpdateThread(new DetachMenuRunnable(this));
	}


	/**
	 * A private final int set to a literal is a compile-time constant, which the switch needs for
	 * its case labels; only ids 0 and 1 have cases.
	 */
	private final int itemIdPlay = 0;
	private final int itemIdInfo = 1;
	private final int itemIdScores = 2;
	private final int itemIdCredits = 3;
	private final int itemIdExit = 4;
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Play loads the play scene and Info is consumed with no action; any other id returns
		// false, leaving the click unhandled.
		switch(pMenuItem.getID()) {
		    case itemIdPlay:
		    	SceneManager.getInstance().loadPlayScene();
		        return true;
		    case itemIdInfo:
		        return true;
		    default:
		        return false;
		}
	}
}
