/*
 * Main-menu button that asks the SceneManager to load the play scene on touch down, then passes
 * the event to the base Sprite handler and returns its result. It only gets touches once the menu
 * scene registers it as a touch area.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import it.hope.saiyantap.resources.SceneManager;

class PlayButtonSprite extends Sprite {
	final MainMenuScene menuScene;
	PlayButtonSprite(final MainMenuScene menuScene, final float pX, final float pY, final ITextureRegion pITextureRegion,
									final VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX,pY,pITextureRegion,pVertexBufferObjectManager);
		this.menuScene = menuScene;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
    	
    	if(pSceneTouchEvent.isActionDown()){
    		SceneManager.getInstance().loadPlayScene(); 
    	}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
