package it.hope.saiyantap.game;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * HUD clock rebuilt every frame from time as minutes:seconds, e.g. 125 becomes "02:05".
 * pCharactersMaximum must allow at least 5 characters.
 */
class TimerText extends Text {
	final LevelScene scene;
	TimerText(final LevelScene scene, final float pX, final float pY, final IFont pFont, final CharSequence pText,
					final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX,pY,pFont,pText,pCharactersMaximum,pVertexBufferObjectManager);
		this.scene = scene;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// a duration, not a clock time, so no time zone offset may apply
		SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		this.setText(timeFormat.format(scene.time * 1000));
		super.onManagedUpdate(pSecondsElapsed);
	}
}
