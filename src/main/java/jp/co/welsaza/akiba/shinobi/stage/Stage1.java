/*
 * Scripts stage 1 as a fixed timeline on the inherited frame counter: each call checks time
 * against set frames and windows, spawns enemy waves through GameManager, and clears enemies,
 * bullets and items before each of three boss spawns. After the last boss it stops scrolling, sets
 * ENDING and calls stageEnd. Most waves are six type 1 enemies, one every 20 frames, either from
 * the left (x -40 to 39, last argument 340) or from the right (x 280 to 359, last argument 220).
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Stage1 extends Stage {
	/**
	 * The base constructor has already reset the fields; stageId 1 picks this stage's slot in the
	 * timing arrays used by stageEnd.
	 */
	public Stage1() {
		super.reset();
		this.stageId = 1;
	}
	
	public void nextFrame() {
		if (time == 0) {
			this.scrollSpd = 0.5f;
		}
		
		// The intro mode DOUTYUU lasts from frame 30 to 149.
		if (time == 30) {
			this.stageInfo = DOUTYUU;
		}

		if (time == 150) {
			this.stageInfo = NOTHING;
		}
		

		if (time >= 180 && time < 300 && time % 20 == 0) {
			GameManager.createEnemy(1,(float)randI(-40, 40), (float)randI(-40, 20), 1.0f, 340.0f);
		}

		if (time >= 480 && time < 600 && time % 20 == 0) {
			GameManager.createEnemy(1,(float)randI(280, 360), (float)randI(-40, 20), 1.0f, 220.0f);
		}
		
		if (time == 780) {
			GameManager.createEnemy(4,160.0f, -40.0f, 1.0f, 210.0f);
			GameManager.createEnemy(4,160.0f, -40.0f, 1.0f, 330.0f);
			// Hard level and above adds two more at 250 and 290, between the 210 and 330 pair.
			if (Constants.gameLevel >= Constants.HARD) {
				GameManager.createEnemy(4,160.0f, -40.0f, 1.0f, 250.0f);
				GameManager.createEnemy(4,160.0f, -40.0f, 1.0f, 290.0f);
			}
		}
		
		if (time >= 1080 && time < 1320 && time % 20 == 0) {
			// Alternates sides: left at 1080, 1120 up to 1280, right at 1100 up to 1300, six each.
			if (time % 40 == 0) {
				GameManager.createEnemy(1,(float)randI(-40, 40), (float)randI(-40, 20), 1.0f, 340.0f);
			} else if (time % 40 == 20) {
				GameManager.createEnemy(1,(float)randI(280, 360), (float)randI(-40, 20), 1.0f, 220.0f);
			}
		}
		
		// The field is emptied before the boss appears; since time stands still while the boss is
		// visible, the waves from 1560 on begin only after it is gone.
		if (time == 1500) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(1, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
		}
		
		if (time >= 1560 && time < 1680 && time % 20 == 0) {
			GameManager.createEnemy(1,(float)randI(-40, 40), (float)randI(-40, 20), 1.0f, 340.0f);
		}
		
		if (time == 1680) {
			GameManager.createEnemy(3,280.0f, -20.0f, 1.0f, 270.0f);
		}
		

		if (time >= 1860 && time < 1980 && time % 20 == 0) {
			GameManager.createEnemy(1,(float)randI(280, 360), (float)randI(-40, 20), 1.0f, 220.0f);
		}
		
		if (time == 1980) {
			GameManager.createEnemy(3,40.0f, -20.0f, 1.0f, 270.0f);
		}
		
		if (time >= 2280 && time < 3240 && time % 60 == 0) {
			if (time % 120 == 0) {
				GameManager.createEnemy(1,(float)randI(-40, 40), (float)randI(-40, 20), 1.0f, 340.0f);
			} else if (time % 120 == 60) {
				GameManager.createEnemy(1,(float)randI(280, 360), (float)randI(-40, 20), 1.0f, 220.0f);
			}
		}

		// Pairs every 240 frames from 2280: 2280 % 480 is 360, so the first pair is type 2, and
		// 2520 gives 120 for a type 3 pair.
		if (time >= 2280 && time < 3240 && time % 240 == 120) {
			if (time % 480 == 120) {
				GameManager.createEnemy(3,280.0f, -20.0f, 1.0f, 270.0f);
				GameManager.createEnemy(3,40.0f, -20.0f, 1.0f, 270.0f);
			} else if (time % 480 == 360) {
				GameManager.createEnemy(2,40.0f, -20.0f, 1.0f, 330.0f);
				GameManager.createEnemy(2,280.0f, -20.0f, 1.0f, 210.0f);
			}
				
		}
		
		if (time == 3660) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(2, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
		}
		
		// The third boss also stops the scroll, and ENDING is set on the next frame.
		if (time == 3720) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(3, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
			this.scrollSpd = 0;
		}
		
		if (time == 3721) {
			this.stageInfo = ENDING;
		}
		
		// From frame 3780 on, stageEnd runs on every call.
		if (time >= 3780) {
			this.stageEnd();
		}
		
		super.nextFrame();
	}

}
