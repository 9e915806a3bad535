/*
 * Scripts stage 2 on the inherited frame counter: each call compares time with set frames and
 * windows and spawns enemies through GameManager, often as left and right mirror pairs about x
 * 160. Three boss spawns each first clear enemies and bullets and collect items. The last boss
 * stops the scroll, ENDING follows one frame later, and stageEnd runs at exactly frame 3000.
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Stage2 extends Stage {
	public Stage2() {
		super.reset();
		this.stageId = 2;
	}
	
	public void nextFrame() {
		int cnt;
		if (time == 0) {
			this.scrollSpd = 0.5f;
		}
		
		if (time == 30) {
			this.stageInfo = DOUTYUU;
		}

		if (time == 150) {
			this.stageInfo = NOTHING;
		}
		
		if (time >= 180 && time < 240 && time % 15 == 0) {
			// Four pairs spreading out from the middle: at 180 they are at x 130 and 190, at 225
			// at 85 and 235.
			GameManager.createEnemy(6,130 - (time - 180), -40.0f, 2.0f, 270.0f);
			GameManager.createEnemy(6,(time - 180) + 190, -40.0f, 2.0f, 270.0f);
		}
		
		if (time >= 300 && time < 480 && time % 30 == 0) {
			GameManager.createEnemy(5,(float)randI(60, 160), -40.0f, 1.0f, 270.0f);
		}
		
		if (time >= 420 && time < 540 && time % 20 == 0) {
			GameManager.createEnemy(7,260.0f, -40.0f, 2.5f, 270.0f);
		}
		
		if (time == 600) {
			GameManager.createEnemy(8,80.0f, -40.0f, 2.0f, 270.0f);
		}
		
		// Mirrors the 300 and 420 waves: random x 160 to 259, and the stream at x 60 instead of
		// 260.
		if (time >= 780 && time < 960 && time % 30 == 0) {
			GameManager.createEnemy(5,(float)randI(160, 260), -40.0f, 1.0f, 270.0f);
		}
		
		if (time >= 780 && time < 960 && time % 20 == 0) {
			GameManager.createEnemy(7,60.0f, -40.0f, 2.5f, 270.0f);
		}
		
		if (time == 1020) {
			GameManager.createEnemy(8,240.0f, -40.0f, 2.0f, 270.0f);
		}
		
		if (time == 1200) {
			// Two rows 30 frames apart: four at x 55, 125, 195, 265, then five at 20, 90, 160,
			// 230, 300, filling the gaps.
			for (cnt = 0;cnt < 4; cnt ++) {
				GameManager.createEnemy(6,cnt * 70 + 55, -40.0f, 2.0f, 270.0f);
			}
		}
		
		if (time == 1230) {
			for (cnt = 0;cnt < 5; cnt ++) {
				GameManager.createEnemy(6,cnt * 70 + 20, -40.0f, 2.0f, 270.0f);
			}
		}
		
		if (time == 1440) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(4, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
		}
		
		if (time >= 1500 && time < 1800 && time % 10 == 0) {
			//within range 0 to 3, with 1 and 2 swapped
			int posX;
			// time % 40 steps through 0, 10, 20, 30, giving lanes 0, 2, 1, 3 after the swap; lane
			// k spans x k*60+40 to k*60+99, so at 1500 (remainder 20) lane 1 gives x 100 to 159.
			posX = (time % 40) / 10;
			if (posX == 1){
				posX = 2;
			}else if (posX == 2){
				posX = 1;
			}
			
			GameManager.createEnemy(5,(float)randI((posX * 60) + 40, (posX * 60) + 100), -40.0f, 1.0f, 270.0f);
		}
		
		// Three type 8 enemies, each 50 further left and 30 higher than the last, 90 frames apart;
		// the trio from 2220 steps 50 right and 20 higher instead.
		if (time == 1860) {
			GameManager.createEnemy(8,280.0f, -20.0f, 2.0f, 270.0f);
		}
		if (time == 1950) {
			GameManager.createEnemy(8,230.0f, -50.0f, 2.0f, 270.0f);
		}
		if (time == 2040) {
			GameManager.createEnemy(8,180.0f, -80.0f, 2.0f, 270.0f);
		}
		
		if (time >= 1920 && time < 2100 && time % 15 == 0) {
			// On steps of 15, time % 24 == 0 holds only on multiples of 120, so 1920 and 2040
			// spawn type 6 and the other frames type 7; 2280 and 2400 do the same in the later
			// window.
			if (time % 24 == 0) {
				GameManager.createEnemy(6,80.0f, -60.0f, 2.0f, 270.0f);
			} else {
				GameManager.createEnemy(7,60.0f, -60.0f, 2.5f, 270.0f);
			}
		}
		
		if (time == 2220) {
			GameManager.createEnemy(8,40.0f, -20.0f, 2.0f, 270.0f);
		}
		if (time == 2310) {
			GameManager.createEnemy(8,90.0f, -40.0f, 2.0f, 270.0f);
		}
		if (time == 2400) {
			GameManager.createEnemy(8,140.0f, -60.0f, 2.0f, 270.0f);
		}
		
		if (time >= 2280 && time < 2460 && time % 15 == 0) {
			if (time % 24 == 0) {
				GameManager.createEnemy(6,240.0f, -60.0f, 2.0f, 270.0f);
			} else {
				GameManager.createEnemy(7,260.0f, -60.0f, 2.5f, 270.0f);
			}
		}
		
		int eCnt;
		int subCnt;
		if (time >= 2580 && time < 2640 && time % 15 == 0) {
			// subCnt runs 0 to 3, so the two columns cross: x 10 and 310, then 100 and 220, 190
			// and 130, 280 and 40. Each column stacks eCnt enemies 50 apart from y -20: two up to
			// NORMAL level, three above it.
			subCnt = (time - 2580) / 15;
			if (Constants.gameLevel <= Constants.NORMAL) {
				eCnt = 2;
			} else {
				eCnt = 3;
			}
			for (int cnt1 = 0;cnt1 < eCnt; cnt1++) {
				GameManager.createEnemy(6, (subCnt * 90) + 10, -20 - (cnt1 * 50), 2.0f, 270.0f);
				GameManager.createEnemy(6, 310 - (subCnt * 90), -20 - (cnt1 * 50), 2.0f, 270.0f);
			}
		}
		
		if (time == 2880) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(5, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
		}
		
		if (time == 2940) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(6, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
			this.scrollSpd = 0;
		}
		
		if (time == 2941) {
			this.stageInfo = ENDING;
		}
		
		// Matches only frame 3000 itself, so stageEnd is called once.
		if (time == 3000) {
			this.stageEnd();
		}
		
		super.nextFrame();
	}

}
