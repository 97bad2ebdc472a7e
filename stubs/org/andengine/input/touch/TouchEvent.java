/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * A touch at a point of the scene, with the view's MotionEvent it comes from.
 */
public class TouchEvent {

	private final int action;
	private final float x;
	private final float y;
	private final MotionEvent motionEvent;

	public TouchEvent(final int pAction, final float pX, final float pY, final MotionEvent pMotionEvent) {
		action = pAction;
		x = pX;
		y = pY;
		motionEvent = pMotionEvent;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public MotionEvent getMotionEvent() {
		return motionEvent;
	}

	public int getPointerID() {
		return motionEvent.getPointerId(0);
	}

	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return action == MotionEvent.ACTION_MOVE;
	}
}
