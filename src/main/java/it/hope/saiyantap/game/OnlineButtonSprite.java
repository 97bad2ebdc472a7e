/*
 * Main-menu button that, on touch down, loads the online scene when
 * MainMenuScene.isNetworkConnected reports a connection. Otherwise it posts ShowToastRunnable to
 * the UI thread through the menu scene's activity to show a warning toast. In both cases the event
 * then goes to the base Sprite handler, whose result is returned.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import it.hope.saiyantap.resources.SceneManager;

class OnlineButtonSprite extends Sprite {
	final MainMenuScene menuScene;
	OnlineButtonSprite(final MainMenuScene menuScene, final float pX, final float pY, final ITextureRegion pITextureRegion,
									final VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX,pY,pITextureRegion,pVertexBufferObjectManager);
		this.menuScene = menuScene;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
    	
    	if(pSceneTouchEvent.isActionDown()){
    		if(menuScene.isNetworkConnected())
    			SceneManager.getInstance().loadOnlineScene(); 
    		else{
    			menuScene.activity.runOnUiThread(new ShowToastRunnable(this));
    		}
    	}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
