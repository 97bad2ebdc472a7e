package it.hope.saiyantap.base;

import it.hope.saiyantap.GameActivity;
import it.hope.saiyantap.resources.ResourceManager;
import it.hope.saiyantap.resources.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene: takes the engine, activity, camera and managers from ResourceManager, then
 * builds the scene through createScene from the constructor.
 */
public abstract class BaseScene extends Scene {

	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public ResourceManager resourcesManager;
	public VertexBufferObjectManager vertexBufferObjectManager;

	public BaseScene() {
		this.resourcesManager = ResourceManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vertexBufferObjectManager = resourcesManager.vertexBufferManager;
		this.camera = engine.getCamera();
		createScene();
	}

	public abstract void createScene();

	/**
	 * Called when the back key is pressed on this scene.
	 */
	public abstract void leaveScene();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();
}
