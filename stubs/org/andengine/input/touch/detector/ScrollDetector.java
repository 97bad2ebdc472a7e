/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Tells its listener when a finger travels more than TRIGGER_SCROLL_MINIMUM_DISTANCE and how far
 * it goes from there, in the units getX and getY read.
 */
public abstract class ScrollDetector {

	public interface IScrollDetectorListener {

		void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}

	public static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener scrollDetectorListener;
	private boolean triggered;
	private float lastX;
	private float lastY;

	protected ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		scrollDetectorListener = pScrollDetectorListener;
	}

	protected abstract float getX(TouchEvent pTouchEvent);

	protected abstract float getY(TouchEvent pTouchEvent);

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final float distanceX = getX(pTouchEvent) - lastX;
		final float distanceY = getY(pTouchEvent) - lastY;
		final int pointerID = pTouchEvent.getPointerID();
		if (pTouchEvent.isActionDown()) {
			triggered = false;
		} else if (pTouchEvent.isActionMove()) {
			if (triggered) {
				scrollDetectorListener.onScroll(this, pointerID, distanceX, distanceY);
			} else if (Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
				triggered = true;
				scrollDetectorListener.onScrollStarted(this, pointerID, distanceX, distanceY);
			} else {
				return true;
			}
		} else if (pTouchEvent.isActionUp() && triggered) {
			triggered = false;
			scrollDetectorListener.onScrollFinished(this, pointerID, distanceX, distanceY);
		}
		lastX = getX(pTouchEvent);
		lastY = getY(pTouchEvent);
		return true;
	}
}
