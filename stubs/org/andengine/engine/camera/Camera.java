/* Stand-in for the AndEngine engine, which no registry serves: written from the game's own calls. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/**
 * The part of the scene that the screen shows, from (xMin, yMin) to (xMax, yMax), and its HUD.
 */
public class Camera {

	private float xMin;
	private float yMin;
	private float xMax;
	private float yMax;
	private HUD hud;
	private boolean boundsEnabled;
	private IEntity chaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		xMin = pXMin;
		yMin = pYMin;
		xMax = pXMax;
		yMax = pYMax;
	}

	public float getXMin() {
		return xMin;
	}

	public float getYMin() {
		return yMin;
	}

	public float getWidth() {
		return xMax - xMin;
	}

	public float getHeight() {
		return yMax - yMin;
	}

	public float getCenterX() {
		return (xMin + xMax) / 2;
	}

	public float getCenterY() {
		return (yMin + yMax) / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - getCenterX();
		final float dY = pCenterY - getCenterY();
		set(xMin + dX, yMin + dY, xMax + dX, yMax + dY);
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(final HUD pHUD) {
		hud = pHUD;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		boundsEnabled = pBoundsEnabled;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		chaseEntity = pChaseEntity;
	}
}
