/*
 * Runs the stage 6-2 ninja boss as a frame-driven script on the inherited time counter. stageStart
 * must run first, because it fills the static counts, speeds and spread from the difficulty level.
 * nextFrame fires a radial burst and then alternates two routines. In the first, the boss jitters
 * sideways, parks at x = 10000, and reappears at random columns to fire aimed streams and a fan.
 * In the second, it jitters again and drops to the player's column to spray bullets around angle
 * 270. Higher levels add bullets in each phase. At frame 719 the counter rewinds to 59 and the
 * cycle repeats.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 * ボス 忍者(ACT 6-2)
 * 
 */
public class Boss6_2_Ninja extends Boss {

	/**
	 * Aimed angle for the stream phase. It is recomputed each time the boss reappears at frames
	 * 270, 300 and 330.
	 */
	public float rBAngle1;
	public float mSpd;
	/**
	 * Static values filled by stageStart. Before that call they are 0, so the loops and sprays
	 * that depend on them produce nothing or no spread.
	 */
	public static int b1CircleSize;
	public static int b1StraightSize;
	public static int b2StraightSize;
	public static float b2Spd;
	public static int b3Size;
	public static float b3Spd;
	/**
	 * Greatest offset in degrees from 270 for the spray phase.
	 */
	public static int b4Space;

	public Boss6_2_Ninja() {

		super.reset();

		enemyId = 17;
		invisibleTime = 60;
		battleTime = 3000;
		maxLife = 25000;
		life = maxLife;
		collisionLength = 50;

		// アイテム出現率
		score = 1200000;
		itemRate[0] = 100;
		itemRate[1] = 50;
		itemRate[2] = 0;
		itemRate[3] = 0;
		itemRate[4] = 500;

	}

	@Override
	public void stageStart() {

		// 難易度ごとの設定
		switch (Constants.gameLevel) {
		case (Constants.VERY_EASY):
			b1CircleSize = 6;
			b1StraightSize = 8;
			b2StraightSize = 10;
			b2Spd = 3.0f;
			b3Size = 5;
			b3Spd = 3.0f;
			b4Space = 6;
			break;
		case (Constants.EASY):
			b1CircleSize = 8;
			b1StraightSize = 8;
			b2StraightSize = 10;
			b2Spd = 3.5f;
			b3Size = 7;
			b3Spd = 3.0f;
			b4Space = 8;
			break;
		case (Constants.NORMAL):
			b1CircleSize = 8;
			b1StraightSize = 11;
			b2StraightSize = 15;
			b2Spd = 3.5f;
			b3Size = 7;
			b3Spd = 4.0f;
			b4Space = 10;
			break;
		case (Constants.HARD):
			b1CircleSize = 10;
			b1StraightSize = 11;
			b2StraightSize = 15;
			b2Spd = 4.0f;
			b3Size = 9;
			b3Spd = 5.0f;
			b4Space = 12;
			break;
		case (Constants.VERY_HARD):
			if (!Constants.veryHardFlg) {
				b1CircleSize = 10;
				b1StraightSize = 14;
				b2StraightSize = 20;
				b2Spd = 4.5f;
				b3Size = 9;
				b3Spd = 6.0f;
				b4Space = 15;
			} else {
				b1CircleSize = 12;
				b1StraightSize = 16;
				b2StraightSize = 20;
				b2Spd = 5.0f;
				b3Size = 9;
				b3Spd = 8.0f;
				b4Space = 25;
			}
			break;
		default:
			b1CircleSize = 12;
			b1StraightSize = 16;
			b2StraightSize = 20;
			b2Spd = 5.0f;
			b3Size = 9;
			b3Spd = 8.0f;
			b4Space = 25;
			break;
		}
	}

	@Override
	public void nextFrame() {

		if (time == 0) {
			moveType = 3;
			toX = 160;
			toY = 80;
			spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY)
					* (y - toY))
					/ 50;
			mSpd = 3;
			motionNo = 0;
			// Cleared at the start so the stream phase never reads a stale angle from an earlier
			// boss instance.
			rBAngle1 = 0;
		}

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

		if (time == 120) {
			// Splits the circle into b1CircleSize sectors. Each bullet gets a random angle inside
			// its own sector.
			float bAngle = 360 / (float) b1CircleSize;
			for (int cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
				for (int cnt2 = 0; cnt2 < b1StraightSize; cnt2++) {
					// The speed factor 0.3 + 0.7·(cnt2+1)/b1StraightSize spreads each sector's
					// bullets from slow to 12. With 11 per sector, the first bullet gets 4.36 and
					// the last gets 12. The next argument is always −1/60 of that speed.
					GameManager.createEnemyBullet(EnemyBullet.PURPLE_1, x, y, Action.DIRECT, 12 * (0.3f + 0.7f * (cnt2 + 1)
							/ b1StraightSize), cnt1 * bAngle
							+ randF(0, bAngle), -0.2f * (0.3f + 0.7f * (cnt2 + 1)
							/ b1StraightSize), 0, 0);
					// Called once after every created bullet, with the same fixed arguments each
					// time.
					GameManager.setEnemyBullet(600, EnemyBullet.PURPLE_1, Action.DIRECT, 10000, 270);
				}
			}
		}

		if (time == 180) {
			// Resets invisibleTime to the constructor's 60 as each jitter phase begins, and again
			// at 420.
			invisibleTime = 60;
		}
		// On even frames x alternately moves by +0, −2, +4, −6 and so on, so the shake grows each
		// frame while the net drift is only −2 per pair.
		if (time >= 180 && time < 240 && time % 2 == 0) {
			if (time % 4 < 2) {
				x += time - 180;
			} else {
				x -= time - 180;
			}
		}
		// 画面外へ退避
		if (time == 240) {
			x = 10000;
		}

		if (time == 270 || time == 300 || time == 330) {
			// Each reappearance picks a random column between 60 and 260 and re-aims at the
			// player.
			x = randI(60, 260);
			rBAngle1 = getAngleToPlayer();
		}

		// In each 30-frame slot, bullets fire on even frames while the slot offset is below
		// b2StraightSize. A value of 10 gives 5 bullets, 15 gives 8 and 20 gives 10.
		if (time >= 270 && time < 360 && (time - 270) % 30 < b2StraightSize
				&& time % 2 == 0) {
			GameManager.createEnemyBullet(EnemyBullet.GREEN_1, x, y, Action.DIRECT, b2Spd, rBAngle1);

			if (Constants.gameLevel >= Constants.NORMAL) {
				// The side pairs leave at ±30 degrees, and their extra arguments have opposite
				// signs. Each creation is followed by its own setEnemyBullet call.
				GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x, y, Action.DIRECT, b2Spd, rBAngle1 - 30, 0, 0.85714287f, 0);
				GameManager.setEnemyBullet(35, EnemyBullet.SYAN_1, Action.PLUS, b2Spd, 0);
				GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x, y, Action.DIRECT, b2Spd, rBAngle1 + 30, 0, -0.85714287f, 0);
				GameManager.setEnemyBullet(35, EnemyBullet.SYAN_1, Action.PLUS, b2Spd, 0);
			}
			if (Constants.gameLevel >= Constants.VERY_HARD) {
				GameManager.createEnemyBullet(EnemyBullet.BLUE_1, x, y, Action.DIRECT, b2Spd, rBAngle1 - 60, 0, 3, 0);
				GameManager.setEnemyBullet(35, EnemyBullet.BLUE_1, Action.PLUS, b2Spd, 0);
				GameManager.createEnemyBullet(EnemyBullet.BLUE_1, x, y, Action.DIRECT, b2Spd, rBAngle1 + 60, 0, -3, 0);
				GameManager.setEnemyBullet(35, EnemyBullet.BLUE_1, Action.PLUS, b2Spd, 0);
			}
		}

		if (time == 360) {
			float bAngle = getAngleToPlayer();
			int cnt;
			// Aimed fan with 6-degree spacing, using the same sine speed curve as the other fans.
			for (cnt = 0; cnt < b3Size; cnt++) {
				GameManager
						.createEnemyBullet(
								EnemyBullet.PURPLE_1,
								x,
								y,
								Action.DIRECT,
								b3Spd
										* (float) Math
												.sin((0.25f + (float) cnt
														/ b3Size / 2)
														* Math.PI), bAngle
										- (b3Size - 1) * 3 + cnt * 6);
			}
			if (Constants.gameLevel >= Constants.NORMAL) {
				for (cnt = 0; cnt < b3Size; cnt++) {
					GameManager
							.createEnemyBullet(
									EnemyBullet.GREEN_1,
									x,
									y,
									Action.DIRECT,
									b3Spd
											* (float) Math
													.sin((0.25f + (float) cnt
															/ b3Size / 2)
															* Math.PI) * 0.7f, bAngle
											- (b3Size - 1) * 3 + cnt * 6);
				}
				if (Constants.gameLevel >= Constants.VERY_HARD) {
					for (cnt = 0; cnt < b3Size; cnt++) {
						GameManager
								.createEnemyBullet(
										EnemyBullet.SYAN_1,
										x,
										y,
										Action.DIRECT,
										b3Spd
												* (float) Math
														.sin((0.25f + (float) cnt
																/ b3Size / 2)
																* Math.PI)
												* 0.4f, bAngle - (b3Size - 1) * 3 + cnt
																* 6);
					}
				}
			}
		}

		if (time == 420) {
			invisibleTime = 60;
		}
		if (time >= 420 && time < 480 && time % 2 == 0) {
			if (time % 4 < 2) {
				x += time - 420;
			} else {
				x -= time - 420;
			}
		}
		if (time == 480) {
			x = 10000;
		}
		if (time == 510) {
			// The spray starts from the column where the player stood at frame 510.
			x = GameManager.player.x;
		}
		if (time >= 540 && time < 555) {

			// The spread widens linearly by integer arithmetic. With b4Space 10 at frame 547, 70 /
			// 15 gives 4, so the angle lies within 270 ± 4. At frame 540 the spread is zero.
			GameManager.createEnemyBullet(EnemyBullet.RED_1, x, y, Action.DIRECT, 10, 270
					+ randF(-b4Space * (time - 540) / 15, b4Space * (time - 540) / 15),
					-1f / 3f, 0, 5);

			if (Constants.gameLevel >= Constants.NORMAL) {
				GameManager.createEnemyBullet(EnemyBullet.RED_1, x, y, Action.DIRECT, 10, 270
						+ randF(-b4Space * (time - 540) / 15, b4Space * (time - 540) / 15),
						-1f / 3f, 0, 5);
			}

			if (Constants.gameLevel >= Constants.VERY_HARD) {
				GameManager.createEnemyBullet(EnemyBullet.ORANGE_1, x, y, Action.DIRECT, 10, 270
						+ randF(-b4Space * (time - 540) / 15, b4Space * (time - 540) / 15),
						-1f / 3f, 0, 5);
			}
		}
		if (time >= 555 && time < 600) {

			// From frame 555 to 599 every frame sprays across the full ±b4Space range.
			GameManager.createEnemyBullet(EnemyBullet.RED_1, x, y, Action.DIRECT, 10, randI(-b4Space, b4Space) + 270,
					-1f / 3f, 0, 5);

			if (Constants.gameLevel >= Constants.NORMAL) {
				GameManager.createEnemyBullet(EnemyBullet.RED_1, x, y, Action.DIRECT, 10, randI(-b4Space, b4Space) + 270,
						-1f / 3f, 0, 5);
			}
			if (Constants.gameLevel >= Constants.VERY_HARD) {
				GameManager.createEnemyBullet(EnemyBullet.ORANGE_1, x, y, Action.DIRECT, 10, randI(-b4Space, b4Space) + 270,
						-1f / 3f, 0, 5);
			}
		}

		// 攻撃パターンをループ
		if (time >= 719) {
			// Rewinding to 59 keeps the opening move and rBAngle1 reset from recurring.
			time = 59;
		}
		
		super.nextFrame();
	}
}
