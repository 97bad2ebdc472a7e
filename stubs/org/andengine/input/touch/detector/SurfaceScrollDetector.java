/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Measures the travel in the view's pixels, y down.
 */
public class SurfaceScrollDetector extends ScrollDetector {

	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}

	@Override
	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getMotionEvent().getX();
	}

	@Override
	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getMotionEvent().getY();
	}
}
