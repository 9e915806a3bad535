/*
 * Scripts the sixth stage on the frame-count timeline, opening with a boss at 180 and finishing
 * with two bosses at 4080 and 4200, each preceded by the enemy, bullet and item calls. After 4200
 * scrolling stops, stageInfo becomes 3 one frame later, and stageEnd is called on each frame from
 * 4260.
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Stage6 extends Stage {

	public Stage6() {
		reset();
		stageId = 6;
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
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(16, 40+(float)(Math.random()*240),-20,1,270);
		}

		if(time == 240) {
			GameManager.createEnemy(21,40,-100,0,270);
			GameManager.createEnemy(21,80,-100,0,270);
			GameManager.createEnemy(21,240,-100,0,270);
			GameManager.createEnemy(21,280,-100,0,270);
		}

		if(time == 600) {
			GameManager.createEnemy(22,40,-100,0,270);
			GameManager.createEnemy(22,120,-100,0,270);
			GameManager.createEnemy(22,200,-100,0,270);
			GameManager.createEnemy(22,280,-100,0,270);
		}

		// Every 12 frames from 900 to 1188, 25 spawns alternate sides: 900 % 24 is 12, so the
		// first uses second argument 360 and last argument 180, the next -40 and 0.
		if(900 <= time && time < 1200 && time % 12 == 0) {
			if(time % 24 < 12) {
				GameManager.createEnemy(23,-40,randI(40,100),6,0);
			}
			else {
				GameManager.createEnemy(23,360,randI(40,100),6,180);
			}
		}

		if(time == 1380) {
			GameManager.createEnemy(21,40,-100,0,270);
			GameManager.createEnemy(21,80,-100,0,270);
			GameManager.createEnemy(21,120,-100,0,270);
			GameManager.createEnemy(21,160,-100,0,270);

			GameManager.createEnemy(22,240,-100,0,270);
			GameManager.createEnemy(22,280,-100,0,270);
		}

		if(time == 1740) {
			GameManager.createEnemy(21,160,-100,0,270);
			GameManager.createEnemy(21,200,-100,0,270);
			GameManager.createEnemy(21,240,-100,0,270);
			GameManager.createEnemy(21,280,-100,0,270);

			GameManager.createEnemy(22,40,-100,0,270);
			GameManager.createEnemy(22,80,-100,0,270);
		}

		// Seven spawns from 2100 to 2460; (time-2100)/60*40+40 steps the second argument from 40
		// to 280 by 40.
		if(2100 <= time && time <= 2460 && time % 60 ==0) {
			GameManager.createEnemy(21,(time-2100)/60*40+40,-40,0,270);
		}

		// Same 40-to-280 sweep starting 60 frames later, so each spawn here trails the matching
		// one above by one step.
		if(2160 <= time && time <= 2520 && time % 60 ==0) {
			GameManager.createEnemy(22,(time-2160)/60*40+40,-100,0,270);
		}

		if(time == 3000) {
			GameManager.createEnemy(24,160,-40,9,270);
		}

		if(time == 4080) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(17, 40+(float)(Math.random()*240),-20,1,270);
		}

		if(time == 4200) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(18, 40+(float)(Math.random()*240),-20,1,270);
			scrollSpd = 0;
		}

		if(time == 4201) {
			stageInfo = 3;
		}
		if(time >= 4260) {
			stageEnd();
		}
		super.nextFrame();
	}
}
