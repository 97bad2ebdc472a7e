package it.hope.saiyantap.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class CountdownCallback implements ITimerCallback {
	final GameScene2 scene;

	CountdownCallback(GameScene2 scene) {
		this.scene = scene;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// Each 0.2 s tick lowers timeLeft while timerRunning is set.
		if(this.scene.timeLeft>0 && this.scene.timerRunning)
			this.scene.timeLeft--;
		
		else if(this.scene.timeLeft<=0 && this.scene.stage>0){
			this.scene.stage--;
			this.scene.attemptsLeft++;
			this.scene.character.stopAnimation(this.scene.stage*5);
			this.scene.timeLeft = this.scene.stage+2;
			this.scene.muteMusic();
		}
	}
}
