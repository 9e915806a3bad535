/*
 * Scripts stage 3 on the inherited frame counter, spawning mostly single enemies from either side
 * or from the top at set frames, with three boss spawns that each first clear enemies and bullets
 * and collect items. Side spawns cycle through four x ranges: right at 360 to 369 or 390 to 399,
 * left at -49 to -40 or -79 to -70, with a last argument of 180 to 194 on the right and 0 or 345
 * to 359 on the left. The last boss stops the scroll, then ENDING is set and stageEnd runs from
 * frame 4260 on.
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Stage3 extends Stage {
	public Stage3() {
		super.reset();
		this.stageId = 3;
	}
	
	public void nextFrame() {
		if (time == 0) {
			this.scrollSpd = 0.5f;
		}
		
		if (time == 30) {
			this.stageInfo = DOUTYUU;
		}

		if (time == 150) {
			this.stageInfo = NOTHING;
		}
		
		if (time == 180) {
			GameManager.createEnemy(9, ((float)randI(360, 370)), (float)randI(40, 80), 9.0f, 180.0f);
		}

		if (time == 270) {
			// With start above end, randI(-40, -50) still truncates toward zero and gives -49 to
			// -40; randI(-70, -80) likewise gives -79 to -70.
			GameManager.createEnemy(9, ((float)randI(-40, -50)), (float)randI(80, 120), 9.0f, 0.0f);
		}

		if (time == 360) {
			GameManager.createEnemy(9, ((float)randI(390, 400)), (float)randI(80, 120), 9.0f, 180.0f);
		}

		if (time == 450) {
			GameManager.createEnemy(9, ((float)randI(-70, -80)), (float)randI(40, 80), 9.0f, 0.0f);
		}
		
		if (time == 540) {
			// From 540 enemies enter from the top with a random last argument: 270 to 299 here,
			// 240 to 269 at 630.
			GameManager.createEnemy(9, ((float)randI(100, 140)), -40.0f, 7.0f, ((float)randI(270, 300)));
		}
		
		if (time == 630) {
			GameManager.createEnemy(9, ((float)randI(140, 180)), -40.0f, 7.0f, ((float)randI(240, 270)));
		}
		
		if (time == 720) {
			GameManager.createEnemy(9, ((float)randI(40, 80)), -40.0f, 7.0f, ((float)randI(285, 315)));
		}
		
		if (time == 810) {
			GameManager.createEnemy(9, ((float)randI(240, 280)), -40.0f, 7.0f, (float)randI(225, 255));
		}
		

		
		// Fires at 1026, 1046 and 1066: x 160 ± 15, ± 65, ± 115 and y -76, -96, -116, so each
		// later pair starts wider apart and higher.
		if (time >= 1020 && time < 1080 && (time % 20) == 6) {
			GameManager.createEnemy(9, 160.0f + ((time - 1020) * 2.5f), (float)(-40 - (time - 990)), 7.0f, 270.0f);
			GameManager.createEnemy(9, 160.0f - ((time - 1020) * 2.5f), (float)(-40 - (time - 990)), 7.0f, 270.0f);
		}
		
		if (time == 1500) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(7, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
		}
		
		
		// Four type 10 spawns 30 frames apart; from 1800 the same four-position cycle repeats with
		// gaps shrinking by 4: 60, 56, 52, down to 20 at 2240.
		if (time == 1560) {
			GameManager.createEnemy(10, ((float)randI(360, 370)), (float)randI(40, 80), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 1590) {
			GameManager.createEnemy(10, ((float)randI(-40, -50)), (float)randI(80, 120), 9.0f, ((float)randI(345, 360)));
		}

		if (time == 1620) {
			GameManager.createEnemy(10, ((float)randI(390, 400)), (float)randI(80, 120), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 1650) {
			GameManager.createEnemy(10, ((float)randI(-70, -80)), (float)randI(40, 80), 9.0f, ((float)randI(345, 360)));
		}



		if (time == 1800) {
			GameManager.createEnemy(10, ((float)randI(360, 370)), (float)randI(40, 80), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 1860) {
			GameManager.createEnemy(10, ((float)randI(-40, -50)), (float)randI(80, 120), 9.0f, ((float)randI(345, 360)));
		}

		if (time == 1916) {
			GameManager.createEnemy(10, ((float)randI(390, 400)), (float)randI(80, 120), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 1968) {
			GameManager.createEnemy(10, ((float)randI(-70, -80)), (float)randI(40, 80), 9.0f, ((float)randI(345, 360)));
		}


		if (time == 2016) {
			GameManager.createEnemy(10, ((float)randI(360, 370)), (float)randI(40, 80), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 2060) {
			GameManager.createEnemy(10, ((float)randI(-40, -50)), (float)randI(80, 120), 9.0f, ((float)randI(345, 360)));
		}

		if (time == 2100) {
			GameManager.createEnemy(10, ((float)randI(390, 400)), (float)randI(80, 120), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 2136) {
			GameManager.createEnemy(10, ((float)randI(-70, -80)), (float)randI(40, 80), 9.0f, ((float)randI(345, 360)));
		}



		if (time == 2168) {
			GameManager.createEnemy(10, ((float)randI(360, 370)), (float)randI(40, 80), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 2196) {
			GameManager.createEnemy(10, ((float)randI(-40, -50)), (float)randI(80, 120), 9.0f, ((float)randI(345, 360)));
		}

		if (time == 2220) {
			GameManager.createEnemy(10, ((float)randI(390, 400)), (float)randI(80, 120), 9.0f, ((float)randI(180, 195)));
		}

		if (time == 2240) {
			GameManager.createEnemy(10, ((float)randI(-70, -80)), (float)randI(40, 80), 9.0f, ((float)randI(345, 360)));
		}
		
		
		
		if (time == 2580) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(8, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
		}
		
		
		
		// Type 11 enemies at speed 7 from the same four side ranges, one every 60 frames.
		if (time == 2640) {
			GameManager.createEnemy(11, ((float)randI(360, 370)), (float)randI(40, 80), 7.0f, ((float)randI(180, 195)));
		}

		if (time == 2700) {
			GameManager.createEnemy(11, ((float)randI(-40, -50)), (float)randI(80, 120), 7.0f, ((float)randI(345, 360)));
		}

		if (time == 2760) {
			GameManager.createEnemy(11, ((float)randI(390, 400)), (float)randI(80, 120), 7.0f, ((float)randI(180, 195)));
		}

		if (time == 2820) {
			GameManager.createEnemy(11, ((float)randI(-70, -80)), (float)randI(40, 80), 7.0f, ((float)randI(345, 360)));
		}
		
		// Integer math places six enemies 52 apart, left to right: x 30 at 2730, 82 at 2760, up to
		// 290 at 2880.
		if (time >= 2730 && time < 2910 && time % 30 == 0) {
			GameManager.createEnemy(9, 30 + (52 * (time - 2730) / 30), -40.0f, 10.0f, 270.0f);
		}
		

		
		if (time == 3120) {
			GameManager.createEnemy(11, ((float)randI(-40, -50)), (float)randI(80, 120), 7.0f, ((float)randI(345, 360)));
		}

		if (time == 3180) {
			GameManager.createEnemy(11, ((float)randI(360, 370)), (float)randI(40, 80), 7.0f, ((float)randI(180, 195)));
		}

		if (time == 3240) {
			GameManager.createEnemy(11, ((float)randI(-70, -80)), (float)randI(40, 80), 7.0f, ((float)randI(345, 360)));
		}

		if (time == 3300) {
			GameManager.createEnemy(11, ((float)randI(390, 400)), (float)randI(80, 120), 7.0f, ((float)randI(180, 195)));
		}
		
		// Mirror of the 2730 sweep with type 10, from x 290 at 3210 down to 30 at 3360.
		if (time >= 3210 && time < 3390 && time % 30 == 0) {
			GameManager.createEnemy(10, 290 - (52 * (time - 3210) / 30), -40.0f, 10.0f, 270.0f);
		}
		


		if (time == 3720) {
			// Six type 12 enemies at once on the same x columns, 30 to 290.
			for (int cnt = 0;cnt < 6; cnt++) {
				GameManager.createEnemy(12, 30 + (52 * cnt), -40.0f, 9.0f, 270.0f);
			}
		}

		// The final boss stops the scroll, and ENDING is set on the next frame.
		if (time == 4200) {
			GameManager.removeEnemy();
			GameManager.removeEnemyBullet();
			GameManager.itemCollection();
			GameManager.createBoss(9, 40.0f + (float)(240 * Math.random()) , -20.0f, 1.0f, 270.0f);
			this.scrollSpd = 0;
		}
		
		if (time == 4201) {
			this.stageInfo = ENDING;
		}
		
		// From frame 4260 on, stageEnd runs on every call.
		if (time >= 4260) {
			this.stageEnd();
		}
		
		
		super.nextFrame();
	}

}
