/*
 * Shows a loading screen. It runs ShowLoadingRunnable on the UI thread, resets the camera to the
 * 1620 x 2880 view and uses a centred intro image, scaled by 4, as the background. The loading
 * label is attached to that image at its local centre, so the image's scale applies to it too: 0.5
 * times 4 draws it at twice font size. Leaving and disposing the scene do nothing.
 */
package it.hope.saiyantap.game;

import it.hope.saiyantap.R;
import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.SceneType;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		activity.runOnUiThread(new ShowLoadingRunnable(this));
		camera.set(0, 0, 1620, 2880);
		final Sprite sprite = new Sprite(camera.getCenterX(),
				camera.getCenterY(), resourcesManager.introBackgroundRegion,
				vertexBufferObjectManager);
		sprite.setScale(4);
		setBackground(new SpriteBackground(sprite));
		final Text loadingText = new Text(sprite.getWidth() / 2,
				sprite.getHeight() / 2, resourcesManager.primaryFont,
				activity.getString(R.string.loading),
				vertexBufferObjectManager);
		loadingText.setScale(0.5f);
		loadingText.setColor(Color.WHITE);
		sprite.attachChild(loadingText);

		
	}

	@Override
	public void leaveScene() {
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
	}

	
}
