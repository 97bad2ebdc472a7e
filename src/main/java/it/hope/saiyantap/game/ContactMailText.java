/*
 * A credits text that opens a mail composer: each touch-down builds an ACTION_SEND intent with one
 * recipient address and an email MIME type, and starts it from the credits scene's activity.
 */
package it.hope.saiyantap.game;

import android.content.Intent;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ContactMailText extends Text
{
	final CreditsScene creditsScene;
	
	ContactMailText(final CreditsScene creditsScene, final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(pX, pY, pFont, pText, vertexBufferObjectManager);
		this.creditsScene = creditsScene;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// It fires on the down event alone, so there is no tap confirmation, and a touch that
		// lands here and drags away still opens the composer.
		if(pSceneTouchEvent.isActionDown())
		{
			final Intent i = new Intent(Intent.ACTION_SEND);
			// EXTRA_EMAIL takes a String array, even for a single recipient.
			i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
			
			i.setType("vnd.android.cursor.dir/email");
			creditsScene.activity.startActivity(i);
		}
		
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
