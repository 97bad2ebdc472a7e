package it.hope.saiyantap.game;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Text shown by a copy under another package: a tap opens the original's store page.
 */
class DownloadText extends Text
{
	final MainMenuScene menuScene;
	
	DownloadText(final MainMenuScene menuScene, final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(pX, pY, pFont, pText, vertexBufferObjectManager);
		this.menuScene = menuScene;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// The store page opens on touch down, not on release.
		if(pSceneTouchEvent.isActionDown())
		{
			final Uri storePage = Uri.parse("market://details?id=it.hope.saiyantap");
			menuScene.activity.startActivity(new Intent(Intent.ACTION_VIEW, storePage));
		}
		
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
