/*
 * Scene kinds; tests compare a scene's getSceneType result against these constants.
 */
package it.hope.saiyantap.resources;

public enum SceneType {
	SCENE_SPLASH,
	SCENE_MENU,
	SCENE_LOADING,
	SCENE_CREATE,
	SCENE_GAME,
}
