/*
 * Scripts the fourth stage as a timeline keyed on the inherited time counter. Each nextFrame call
 * compares time against fixed values or windows, spawns enemies or bosses through GameManager's
 * static methods and adjusts the scrollSpd and stageInfo fields before delegating to
 * Stage.nextFrame. Bosses arrive at 1860, 3960 and 6000.
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Stage4 extends Stage {

	public Stage4() {
		reset();
		stageId = 4;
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

		// Five spawns 12 frames apart from 180 to 228, second argument alternating 140 and 180 and
		// closing on 160, each with a different last argument.
		if(time == 180) {
			GameManager.createEnemy(16,140,-40,8,285);
		}
		if(time == 192) {
			GameManager.createEnemy(16,180,-40,8,240);
		}
		if(time == 204) {
			GameManager.createEnemy(16,140,-40,8,300);
		}
		if(time == 216) {
			GameManager.createEnemy(16,180,-40,8,255);
		}
		if(time == 228) {
			GameManager.createEnemy(16,160,-40,8,270);
		}

		if(time == 660) {
			GameManager.createEnemy(13,0,-40,1,270);
		}
		if(time == 780) {
			GameManager.createEnemy(13,320,-40,1,270);
		}
		if(time == 900) {
			GameManager.createEnemy(13,0,-40,1,270);
		}
		if(time == 1020) {
			GameManager.createEnemy(13,320,-40,1,270);
		}

		// Fires at 1140, 1200, 1260, 1320 and 1380 for five spawns; the strict bound excludes
		// 1440.
		if(1140 <= time && time < 1440 && time % 60 == 0) {
			GameManager.createEnemy(15,0,-40,6,0);
		}

		// Each boss phase calls removeEnemy, removeEnemyBullet and itemCollection before
		// createBoss; 40 plus Math.random()*240 puts the boss's second argument in [40, 280).
		if(time == 1860) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(10, 40+(float)(Math.random()*240),-20,1,270);
		}

		if(time == 1920) {
			GameManager.createEnemy(15,320,-40,6,180);
			GameManager.createEnemy(15,0,-70,6,0);
			GameManager.createEnemy(15,320,-100,6,180);
			GameManager.createEnemy(15,0,-130,6,0);
			GameManager.createEnemy(15,320,-160,6,180);
			GameManager.createEnemy(15,0,-190,6,0);
		}

		if(time == 2160) {
			GameManager.createEnemy(14,160,-40,8,270);
		}

		if(time == 2760) {
			GameManager.createEnemy(13,0,-40,1,270);
			GameManager.createEnemy(13,0,-70,1,270);
			GameManager.createEnemy(13,0,-100,1,270);
			GameManager.createEnemy(13,0,-130,1,270);
			GameManager.createEnemy(13,0,-160,1,270);
			GameManager.createEnemy(14,280,-40,8,270);
		}

		if(time == 3360) {
			GameManager.createEnemy(13,320,-40,1,270);
			GameManager.createEnemy(13,320,-70,1,270);
			GameManager.createEnemy(13,320,-100,1,270);
			GameManager.createEnemy(13,320,-130,1,270);
			GameManager.createEnemy(13,320,-160,1,270);
			GameManager.createEnemy(14,40,-40,8,270);
		}

		if(time == 3960) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(11, 40+(float)(Math.random()*240),-20,1,270);
		}

		if(time == 4020) {
			GameManager.createEnemy(14,120,-40,8,270);
			GameManager.createEnemy(14,200,-40,8,270);
		}

		// Four spawns at 4260, 4275, 4290 and 4305: (time-4260)/15 counts 0 to 3, giving 40, 120,
		// 200 and 280, and time is a multiple of 15 here so the division is exact.
		if(4260 <= time && time < 4320 && time % 15 == 0) {
			GameManager.createEnemy(16,(time-4260)/15*80+40,-40,8,270);
		}

		if(time == 4680) {
			GameManager.createEnemy(14,60,-60,9,270);
			GameManager.createEnemy(14,260,-60,9,270);
			GameManager.createEnemy(14,160,-20,9,270);
		}

		// Mirrors the sweep above by subtracting from 280, yielding 280, 200, 120 and 40.
		if(4920 <= time && time < 4980 && time % 15 == 0) {
			GameManager.createEnemy(16,280-(time-4920)/15*80,-40,8,270);
		}

		if(time == 5340) {
			for(int cnt = 0;cnt < 5;cnt++) {
				GameManager.createEnemy(13,cnt*60+40,-40,1,270);
			}

			GameManager.createEnemy(15,320,-40,6,190);
			GameManager.createEnemy(15,0,-40,6,350);
			GameManager.createEnemy(15,320,-100,6,190);
			GameManager.createEnemy(15,0,-100,6,350);
			GameManager.createEnemy(15,320,-160,6,190);
			GameManager.createEnemy(15,0,-160,6,350);
		}

		if(time == 6000) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(12, 40+(float)(Math.random()*240),-20,1,270);
			scrollSpd = 0;
		}

		if(time == 6001) {
			stageInfo = 3;
		}
		// Purely time-based: from 6060, 60 frames after the last boss, stageEnd is called on every
		// call with no other condition checked.
		if(time >= 6060) {
			stageEnd();
		}

		super.nextFrame();
	}
}
