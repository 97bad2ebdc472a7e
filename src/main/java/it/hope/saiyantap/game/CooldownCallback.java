/*
 * Timer callback that counts down the scene's cooldown while timerRunning is set; at zero it drops
 * one stage, restores an attempt, shows that stage's idle tile and mutes the aura music.
 */
package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class CooldownCallback implements ITimerCallback {
	final LevelScene scene;

	CooldownCallback(LevelScene scene) {
		this.scene = scene;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// Each 0.2 s tick lowers cooldown while timerRunning is set.
		if(this.scene.cooldown>0 && this.scene.timerRunning)
			this.scene.cooldown--;
		
		else if(this.scene.cooldown<=0 && this.scene.stage>0){
			this.scene.stage--;
			this.scene.attemptsLeft++;
			this.scene.character.stopAnimation(this.scene.stage*5);
			// Uses the already lowered stage, so falling from stage 3 to 2 sets cooldown to 4.
			this.scene.cooldown = this.scene.stage+2;
			this.scene.muteMusic();
		}
	}
}
