/*
 * A credits text that, on each touch-down, opens a fixed profile web page. It builds an
 * ACTION_VIEW intent and starts it from the credits scene's activity, then leaves the touch result
 * to the base Text.
 */
package it.hope.saiyantap.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DeveloperLinkText extends Text
{
	final CreditsScene creditsScene;
	
	DeveloperLinkText(final CreditsScene creditsScene, final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(pX, pY, pFont, pText, vertexBufferObjectManager);
		this.creditsScene = creditsScene;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// Only the down event acts, so the page opens as soon as a finger lands on the text,
		// without waiting for release.
		if(pSceneTouchEvent.isActionDown())
		{
			final Uri webpage = Uri.parse("https://profiles.example/jane-doe");
			final Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
			// With no app able to handle the view intent, the touch opens nothing.
			try
			{
				creditsScene.activity.startActivity(webIntent);
			}
			catch (final ActivityNotFoundException e)
			{
			}
		}
		
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
