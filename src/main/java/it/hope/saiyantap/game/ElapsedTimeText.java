/*
 * HUD text that redraws the match clock from gameScene.elapsedSeconds on every frame, as minutes
 * and seconds. ElapsedTimeTick advances the counter it reads.
 */
package it.hope.saiyantap.game;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ElapsedTimeText extends Text {
    final GameScene gameScene;

    ElapsedTimeText(GameScene gameScene, float x, float y, IFont font, CharSequence text, int maxLength, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, font, text, maxLength, vertexBufferObjectManager);
        this.gameScene = gameScene;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // the elapsed time is formatted as a duration, so no time zone offset may apply
        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Seconds become milliseconds, which the format reads as an instant: 75 s gives 75000 ms
        // and "01:15". Hours are not shown, so 3600 s reads "00:00".
        this.setText(timeFormat.format(this.gameScene.elapsedSeconds * 1000));
        super.onManagedUpdate(pSecondsElapsed);
    }

}
