/*
 * Text label that serves as the main menu's credits link: on touch down it asks the SceneManager
 * to load the credits scene. Every event, down or not, is then passed to the base Text handler and
 * its result is returned, so this class does not itself mark the touch as handled. It only
 * receives touches because MainMenuScene registers it as a touch area.
 */
package it.hope.saiyantap.game;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import it.hope.saiyantap.resources.SceneManager;

class CreditsText extends Text {
	final MainMenuScene menuScene;
	CreditsText(final MainMenuScene menuScene, final float pX, final float pY, final IFont pFont, final CharSequence pText,
			    final VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX,pY,pFont,pText,pVertexBufferObjectManager);
		this.menuScene = menuScene;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
    	
    	if(pSceneTouchEvent.isActionDown()){
    		SceneManager.getInstance().loadCreditsScene(); 
    	}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

}
