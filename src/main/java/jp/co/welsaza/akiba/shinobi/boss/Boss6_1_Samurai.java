/*
 * Runs the stage 6-1 samurai boss as a frame-driven script keyed on the inherited time counter.
 * The constructor fixes its stats, and stageStart must run before any volley because it sets the
 * static fan width and speed from the difficulty level. Each nextFrame call tests time against
 * fixed frames to move the boss and fire three kinds of fan volleys: sweeping fans, fans from
 * three columns and wide aimed fans. Harder levels stack slower copies of each fan. At frame 719
 * the counter rewinds to 59, so the attacks repeat but the opening move does not.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 * ボス 侍(ACT 6-1)
 * 
 */
public class Boss6_1_Samurai extends Boss {

	/**
	 * Centre angle of the fan being fired. Each volley assigns it before use, and the aimed
	 * follow-up volley overwrites it with getAngleToPlayer().
	 */
	public float bAngle;
	/**
	 * Static, so all instances share it and stageStart sets it. Until stageStart runs it is 0, and
	 * every fan loop then runs zero times.
	 */
	public static int b1WaySize;
	public static float b1Spd;

	public Boss6_1_Samurai() {

		// super.reset() runs before the assignments below, so these values are the ones in effect
		// after construction.
		super.reset();

		enemyId = 16;
		invisibleTime = 60;
		battleTime = 3000;
		maxLife = 20000;
		// Must follow the maxLife assignment, because it copies that value.
		life = maxLife;
		collisionLength = 50;

		// アイテム出現率
		score = 600000;
		itemRate[0] = 0;
		itemRate[1] = 50;
		itemRate[2] = 100;
		itemRate[3] = 0;
		itemRate[4] = 500;
	}

	@Override
	public void stageStart() {

		// 難易度ごとの設定
		switch (Constants.gameLevel) {
		case (Constants.VERY_EASY):
			b1WaySize = 5;
			b1Spd = 3.0f;
			break;
		case (Constants.EASY):
			b1WaySize = 7;
			b1Spd = 3.5f;
			break;
		case (Constants.NORMAL):
			b1WaySize = 7;
			b1Spd = 3.5f;
			break;
		case (Constants.HARD):
			b1WaySize = 9;
			b1Spd = 4.0f;
			break;
		case (Constants.VERY_HARD):
			if (!Constants.veryHardFlg) {
				b1WaySize = 9;
				b1Spd = 4.5f;
			} else {
				b1WaySize = 11;
				b1Spd = 5.0f;
			}
			break;
		default:
			b1WaySize = 11;
			b1Spd = 5.0f;
			break;
		}
	}

	@Override
	public void nextFrame() {

		// Opening move toward (160, 80), with spd set to the distance divided by 50. For example,
		// a boss 100 units away gets spd 2.
		if (time == 0) {
			moveType = 3;
			toX = 160;
			toY = 80;
			spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY)
					* (y - toY))
					/ 50;
			motionNo = 0;
		}
		// Repeated on every loop pass. y snaps to 80, so the distance is just |x − 160| and spd is
		// a tenth of it. After the column volleys leave x at 260, spd is 10.
		if (time == 60) {
			y = 80;
			moveType = 3;
			toX = 160;
			toY = 80;
			spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY)
					* (y - toY))
					/ 10;
			motionNo = 0;
		}

		int cnt;
		// Fires at frames 180, 204, 228, 252, 276 and 300, so (time − 180) / 24 runs 0 to 5 and
		// the default branch is never reached.
		if (time >= 180 && time <= 300 && time % 24 == 12) {
			switch ((time - 180) / 24) {
			case (0):
			case (5):
				// The centres sweep 270, 210, 300, 240, 330 and back to 270, each jittered by up
				// to 5 degrees.
				bAngle = randI(265, 275);
				break;
			case (1):
				bAngle = randI(205, 215);
				break;
			case (2):
				bAngle = randI(295, 305);
				break;
			case (3):
				bAngle = randI(235, 245);
				break;
			case (4):
				bAngle = randI(325, 335);
				break;
			default:
				bAngle = randI(265, 275);
				break;
			}
			// Each fan spaces its bullets 6 degrees apart around bAngle. The speed-like arguments
			// are scaled by sin((0.25 + cnt/size/2)·π), and the argument after the angle is one
			// thirtieth of the last one. With 7 ways, the offsets run −18 to +18 degrees and the
			// factor goes 0.71, rises to 0.99 at cnt 3, and falls to 0.84 at cnt 6.
			for (cnt = 0; cnt < b1WaySize; cnt++) {
				GameManager
						.createEnemyBullet(
								EnemyBullet.PURPLE_3,
								x,
								y,
								Action.DIRECT,
								0,
								bAngle - (b1WaySize - 1) * 3 + cnt * 6,
								b1Spd
										/ 30
										* (float) Math
												.sin((0.25f + (float) cnt
														/ b1WaySize / 2)
														* Math.PI),
								0,
								b1Spd
										* (float) Math
												.sin((0.25f + (float) cnt
														/ b1WaySize / 2)
														* Math.PI));
			}
			// NORMAL and above add a green copy at 0.7 of the speed. The nested check adds a cyan
			// copy at 0.4 for VERY_HARD and above.
			if (Constants.gameLevel >= Constants.NORMAL) {
				for (cnt = 0; cnt < b1WaySize; cnt++) {
					GameManager
							.createEnemyBullet(
									EnemyBullet.GREEN_3,
									x,
									y,
									Action.DIRECT,
									0,
									bAngle - (b1WaySize - 1) * 3 + cnt * 6,
									b1Spd
											/ 30
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI) * 0.7f,
									0,
									b1Spd
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI) * 0.7f);
				}
				if (Constants.gameLevel >= Constants.VERY_HARD) {
					for (cnt = 0; cnt < b1WaySize; cnt++) {
						GameManager
								.createEnemyBullet(
										EnemyBullet.SYAN_3,
										x,
										y,
										Action.DIRECT,
										0,
										bAngle - (b1WaySize - 1) * 3 + cnt * 6,
										b1Spd
												/ 30
												* (float) Math
														.sin((0.25f + (float) cnt
																/ b1WaySize
																/ 2)
																* Math.PI)
												* 0.4f,
										0,
										b1Spd
												* (float) Math
														.sin((0.25f + (float) cnt
																/ b1WaySize
																/ 2)
																* Math.PI)
												* 0.4f);
					}
				}
			}
			// The aimed follow-up fan fires only while the player's y is at or below the boss's y.
			if (GameManager.player.y <= y) {
				bAngle = getAngleToPlayer();
				for (cnt = 0; cnt < b1WaySize; cnt++) {
					GameManager
							.createEnemyBullet(
									EnemyBullet.PURPLE_3,
									x,
									y,
									Action.DIRECT,
									0,
									bAngle - (b1WaySize - 1) * 3 + cnt * 6,
									b1Spd
											/ 30
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI),
									0,
									b1Spd
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI));
				}
			}
		}

		// Runs at frames 480, 510 and 540. Integer division gives column indices 0, 1 and 2, so x
		// jumps to 60, 160 and 260 before each downward fan.
		if (time >= 480 && time <= 540 && time % 30 == 0) {
			x = (time - 480) / 30 * 100 + 60;
			bAngle = 270;
			for (cnt = 0; cnt < b1WaySize; cnt++) {
				GameManager.createEnemyBullet(EnemyBullet.PURPLE_3, x, y, Action.DIRECT, 0, bAngle - (b1WaySize - 1) * 3 + cnt
						* 6,
						b1Spd / 30	* (float) Math.sin((0.25f + (float) cnt / b1WaySize / 2) * Math.PI),
						0, b1Spd * (float) Math.sin((0.25f + (float) cnt / b1WaySize / 2) * Math.PI));
			}
			if (Constants.gameLevel >= Constants.NORMAL) {
				for (cnt = 0; cnt < b1WaySize; cnt++) {
					GameManager
							.createEnemyBullet(
									EnemyBullet.GREEN_3,
									x,
									y,
									Action.DIRECT,
									0,
									bAngle - (b1WaySize - 1) * 3 + cnt * 6,
									b1Spd
											/ 30
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI) * 0.7f,
									0,
									b1Spd
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI) * 0.7f);
				}
				if (Constants.gameLevel >= Constants.VERY_HARD) {
					for (cnt = 0; cnt < b1WaySize; cnt++) {
						GameManager
								.createEnemyBullet(
										EnemyBullet.SYAN_3,
										x,
										y,
										Action.DIRECT,
										0,
										bAngle - (b1WaySize - 1) * 3 + cnt * 6,
										b1Spd
												/ 30
												* (float) Math
														.sin((0.25f + (float) cnt
																/ b1WaySize
																/ 2)
																* Math.PI)
												* 0.4f,
										0,
										b1Spd
												* (float) Math
														.sin((0.25f + (float) cnt
																/ b1WaySize
																/ 2)
																* Math.PI)
												* 0.4f);
					}
				}
			}
			if (GameManager.player.y <= y) {
				bAngle = getAngleToPlayer();
				for (cnt = 0; cnt < b1WaySize; cnt++) {
					GameManager
							.createEnemyBullet(
									EnemyBullet.PURPLE_3,
									x,
									y,
									Action.DIRECT,
									0,
									bAngle - (b1WaySize - 1) * 3 + cnt * 6,
									b1Spd
											/ 30
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI),
									0,
									b1Spd
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI));
				}
			}
		}

		// Five aimed volleys at frames 600 to 648, with wider 16-degree spacing. With 7 ways, the
		// offsets span −48 to +48 degrees.
		if (time >= 600 && time < 660 && time % 12 == 0) {
			bAngle = getAngleToPlayer();
			for (cnt = 0; cnt < b1WaySize; cnt++) {
				GameManager
						.createEnemyBullet(
								EnemyBullet.PURPLE_3,
								x,
								y,
								Action.DIRECT,
								0,
								bAngle - (b1WaySize - 1) * 8 + cnt * 16,
								b1Spd
										/ 30
										* (float) Math
												.sin((0.25f + (float) cnt
														/ b1WaySize / 2)
														* Math.PI),
								0,
								b1Spd
										* (float) Math
												.sin((0.25f + (float) cnt
														/ b1WaySize / 2)
														* Math.PI));
			}
			if (Constants.gameLevel >= Constants.NORMAL) {
				for (cnt = 0; cnt < b1WaySize; cnt++) {
					GameManager
							.createEnemyBullet(
									EnemyBullet.GREEN_3,
									x,
									y,
									Action.DIRECT,
									0,
									bAngle - (b1WaySize - 1) * 8 + cnt * 16,
									b1Spd
											/ 30
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI) * 0.7f,
									0,
									b1Spd
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b1WaySize / 2)
															* Math.PI) * 0.7f);
				}
				if (Constants.gameLevel >= Constants.VERY_HARD) {
					for (cnt = 0; cnt < b1WaySize; cnt++) {
						GameManager
								.createEnemyBullet(
										EnemyBullet.SYAN_3,
										x,
										y,
										Action.DIRECT,
										0,
										bAngle - (b1WaySize - 1) * 8 + cnt * 16,
										b1Spd
												/ 30
												* (float) Math
														.sin((0.25f + (float) cnt
																/ b1WaySize
																/ 2)
																* Math.PI)
												* 0.4f,
										0,
										b1Spd
												* (float) Math
														.sin((0.25f + (float) cnt
																/ b1WaySize
																/ 2)
																* Math.PI)
												* 0.4f);
					}
				}
			}
		}

		// 攻撃パターンをループ
		if (time >= 719) {
			// Rewinding to 59 rather than 0 skips the opening move on later passes, while the
			// frame-60 re-centring still recurs.
			time = 59;
		}
		
		// Base-class frame processing runs after the pattern code has set this frame's position
		// and movement fields.
		super.nextFrame();
	}
}
