package it.hope.saiyantap.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import it.hope.saiyantap.GameActivity;
import it.hope.saiyantap.base.BaseScene;
import it.hope.saiyantap.resources.ResourceManager;
import it.hope.saiyantap.resources.SceneManager;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as a player would: the package is signed as an install signs it, GameActivity is
 * launched, and taps reach its view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected GameActivity activity;

	@Before
	public void signPackage() throws Exception {
		sign("/cert.der");
	}

	/** Gives the package the certificate of the resource, as installing it signed would. */
	protected static void sign(final String certificate) throws Exception {
		final String packageName = RuntimeEnvironment.getApplication().getPackageName();
		try (InputStream in = GameTest.class.getResourceAsStream(certificate)) {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(packageName).signatures =
					new Signature[] { new Signature(in.readAllBytes()) };
		}
	}

	/** Launches the game and lets the splash play out, up to the menu. */
	protected void startGame() {
		// The game's art starts unloaded, as in a new process.
		resources().unloadGame();
		final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		advance(3.5f);
	}

	protected static void advance(final float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected static ResourceManager resources() {
		return ResourceManager.getInstance();
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** A finger down and up on the centre of the entity, then one frame. */
	protected void tap(final IEntity entity) {
		final float[] point = sceneCenter((Entity) entity);
		touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(MotionEvent.ACTION_UP, point[0], point[1]);
		advance(0.02f);
	}

	/**
	 * A finger down at a point of the scene, moved down by the given view pixels in ten steps, then
	 * lifted. The first step only starts the scroll.
	 */
	protected void drag(final float sceneX, final float sceneY, final float viewPixelsDown) {
		final float[] from = toView(sceneX, sceneY);
		dispatch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		for (int step = 1; step <= 10; step++) {
			dispatch(MotionEvent.ACTION_MOVE, from[0], from[1] + viewPixelsDown * step / 10);
		}
		dispatch(MotionEvent.ACTION_UP, from[0], from[1] + viewPixelsDown);
		advance(0.02f);
	}

	protected void touch(final int action, final float sceneX, final float sceneY) {
		final float[] point = toView(sceneX, sceneY);
		dispatch(action, point[0], point[1]);
	}

	private void dispatch(final int action, final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private float[] toView(final float sceneX, final float sceneY) {
		final Camera camera = activity.getEngine().getCamera();
		return new float[] { (sceneX - camera.getXMin()) / camera.getWidth() * view().getWidth(),
				(1 - (sceneY - camera.getYMin()) / camera.getHeight()) * view().getHeight() };
	}

	/** The point of the scene at the entity's centre, through its parents. */
	protected static float[] sceneCenter(final Entity entity) {
		float x = entity.getX();
		float y = entity.getY();
		for (Entity parent = entity.getParent(); parent != null; parent = parent.getParent()) {
			x = parent.getX() + (x - parent.getWidth() / 2) * parent.getScaleX();
			y = parent.getY() + (y - parent.getHeight() / 2) * parent.getScaleY();
		}
		return new float[] { x, y };
	}

	/** Every entity on the screen: the scene's tree, its child scene's, then the HUD's. */
	protected static List<Entity> onScreen() {
		final List<Entity> entities = new ArrayList<Entity>();
		collect(scene(), entities);
		if (scene().getChildScene() != null) {
			collect(scene().getChildScene(), entities);
		}
		if (resources().engine.getCamera().getHUD() != null) {
			collect(resources().engine.getCamera().getHUD(), entities);
		}
		return entities;
	}

	private static void collect(final Entity entity, final List<Entity> entities) {
		entities.add(entity);
		if (entity instanceof Scene && ((Scene) entity).getBackground() instanceof SpriteBackground) {
			collect(((SpriteBackground) ((Scene) entity).getBackground()).getSprite(), entities);
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect((Entity) entity.getChildByIndex(i), entities);
		}
	}

	protected static List<String> texts() {
		final List<String> texts = new ArrayList<String>();
		for (final Entity entity : onScreen()) {
			if (entity instanceof Text) {
				texts.add(((Text) entity).getText().toString());
			}
		}
		return texts;
	}

	protected static <T> List<T> find(final Class<T> type) {
		final List<T> found = new ArrayList<T>();
		for (final Entity entity : onScreen()) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/** What the screen shows: the scene's type, then each text and image on it. */
	protected static String describeScreen() {
		final StringBuilder screen = new StringBuilder(scene().getSceneType().toString());
		for (final Entity entity : onScreen()) {
			if (entity instanceof Text) {
				screen.append("\n  text: ").append(((Text) entity).getText().toString().replace("\n", " / "));
			} else if (entity instanceof Sprite) {
				screen.append("\n  image: ").append(((Sprite) entity).getTextureRegion());
			}
		}
		return screen.toString();
	}
}
