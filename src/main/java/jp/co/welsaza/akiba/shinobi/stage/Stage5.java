/*
 * Scripts the fifth stage on the same frame-count timeline: fixed-time and windowed checks on time
 * spawn enemies and, at 1500, 3000 and 5100, bosses through GameManager, then Stage.nextFrame
 * runs. Scrolling starts at 0.5 and stops with the last boss, and stageEnd is called on each frame
 * from 5160.
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Stage5 extends Stage {

	public Stage5() {
		reset();
		stageId = 5;
	}

	@Override
	public void nextFrame() {

		if(time == 0) {
			scrollSpd = 0.5f;
		}
		if(time == 30) {
			stageInfo = 1;
		}
		if(time == 150) {
			stageInfo = 0;
		}

		if(time == 180) {
			GameManager.createEnemy(17,100,-40,2,270);
			GameManager.createEnemy(17,220,-40,2,270);
		}
		if(time == 450) {
			GameManager.createEnemy(17,100,-40,2,270);
			GameManager.createEnemy(17,220,-40,2,270);
		}
		if(time == 900) {
			GameManager.createEnemy(19,80,-40,2,270);
		}
		if(time == 1200) {
			GameManager.createEnemy(19,240,-40,2,270);
		}
		if(time == 1500) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(13, 40+(float)(Math.random()*240),-20,1,270);
		}
		if(time == 1560) {
			for(int cnt = 0;cnt < 5;cnt++) {
				GameManager.createEnemy(18,cnt*60+40,-40,2,270);
			}
		}

		// Inclusive window: six spawns at 1860 through 2160, each with a randI(60,260) second
		// argument.
		if(1860 <= time && time <= 2160 && time % 60 == 0) {
			GameManager.createEnemy(17,randI(60,260),-40,2,270);
		}

		if(time == 2460) {
			GameManager.createEnemy(19,160,-40,2,270);
		}

		if(time == 2520) {
			GameManager.createEnemy(18,80,-40,2,270);
			GameManager.createEnemy(18,240,-40,2,270);
		}

		if(time == 3000) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(14, 40+(float)(Math.random()*240),-20,1,270);
		}

		if(3060 <= time && time < 3600 && time % 60 == 0) {
			// Alternates sides: 3060 % 120 is 60, so the first of the nine spawns takes the 220 to
			// 280 range, 3120 the 40 to 100 range, and so on.
			if(time % 120 < 60) {
				GameManager.createEnemy(20,randI(40,100),-40,2,270);
			}
			else {
				GameManager.createEnemy(20,randI(220,280),-40,2,270);
			}
		}

		if(time == 3900) {
			for(int cnt = 0;cnt < 5;cnt++) {
				GameManager.createEnemy(18,cnt*60+40,-40,2,270);
			}
		}

		if(time == 4020) {
			// cnt*60+10 yields 10, 70, 130, 190, 250 and 310.
			for(int cnt = 0;cnt < 6;cnt++) {
				GameManager.createEnemy(18,cnt*60+10,-40,2,270);
			}
		}

		if(time == 4380) {
			GameManager.createEnemy(19,160,-50,2,270);
		}
		if(time == 4440) {
			GameManager.createEnemy(19,130,-40,2,270);
		}
		if(time == 4500) {
			GameManager.createEnemy(19,190,-30,2,270);
		}

		if(time == 5100) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(15, 40+(float)(Math.random()*240),-20,1,270);
			scrollSpd = 0;
		}

		if(time == 5101) {
			stageInfo = 3;
		}
		if(time >= 5160) {
			stageEnd();
		}
		super.nextFrame();
	}
}
