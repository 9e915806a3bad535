/*
 * Runs a three-phase boss whose phase is held in step and moved on either by damage in hit or by
 * the clock running out in timeOver. stageStart fills static tables for each difficulty. nextFrame
 * switches on step to fire that phase's timed patterns from the time counter, and each phase loops
 * by setting time back. Every phase change resets time, battleTime and invisibleTime, clears enemy
 * bullets and sends the boss back with move1, and after the last phase end is called. The fire
 * fields carry the side-stream positions and countdowns from frame to frame in phase 2.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.player.Bomb;

/**
 *
 * ステージ4ボスの定義クラスです。
 *
 */

public class Boss4_3_L_Lion extends Boss {

	// フェーズ２用変数
	public static int b3Space;
	public static float b3Spd;
	// フェーズ２用変数
	public static float b4CircleSize;
	public static float b4Spd;
	// フェーズ３用変数
	public static int b5Space;
	public static int b5CircleSize;
	public static int b5StraightSize;
	public static float b5Spd;
	// フェーズ３用変数
	public static int b6Space;
	public static float b6Spd;

	// フェーズ１用変数
	public static int b1StraightSize;
	public static float b1Spd;
	// フェーズ１用変数
	public static float b2CircleSize;
	public static float b2Spd;

	public Boss4_3_L_Lion() {
		reset();
		this.enemyId = 12;
		this.invisibleTime = 120;
		this.battleTime = 3000;
		this.maxLife = 60000;
		this.life = maxLife;
		this.collisionLength = 80;
		this.score = 2000000;

		this.itemRate[0] = 0;
		this.itemRate[1] = 100;
		this.itemRate[2] = 0;
		this.itemRate[3] = 500;
		this.itemRate[4] = 0;
	}

	/**
	 * The fields are static, so the table chosen here is shared by every instance and is what
	 * nextFrame reads; nothing else in this class sets them.
	 */
	@Override
	public void stageStart() {
		// レベル設定
		switch (Constants.gameLevel) {
		case Constants.VERY_EASY:
			// フェーズ１
			b1StraightSize = 2;
			b1Spd = 3.0f;
			b2CircleSize = 12;
			b2Spd = 2.0f;
			// フェーズ２
			b3Space = 40;
			b3Spd = 1.0f;
			// フェーズ２
			b4CircleSize = 6;
			b4Spd = 2.0f;
			// フェーズ３
			b5Space = 120;
			b5CircleSize = 3;
			b5StraightSize = 1;
			b5Spd = 0.5f;
			// フェーズ３
			b6Space = 10;
			b6Spd = 5f;
			break;
		case Constants.EASY:
			// フェーズ１
			b1StraightSize = 2;
			b1Spd = 3.0f;
			b2CircleSize = 16;
			b2Spd = 2.5f;
			// フェーズ２
			b3Space = 40;
			b3Spd = 1.5f;
			// フェーズ２
			b4CircleSize = 8;
			b4Spd = 3.0f;
			// フェーズ３
			b5Space = 120;
			b5CircleSize = 3;
			b5StraightSize = 1;
			b5Spd = 0.8f;
			// フェーズ３
			b6Space = 12;
			b6Spd = 6f;
			break;
		case Constants.NORMAL:
			// フェーズ１
			b1StraightSize = 3;
			b1Spd = 4.0f;
			b2CircleSize = 20;
			b2Spd = 2.5f;
			// フェーズ２
			b3Space = 30;
			b3Spd = 1.5f;
			// フェーズ２
			b4CircleSize = 12;
			b4Spd = 3.5f;
			// フェーズ３
			b5Space = 100;
			b5CircleSize = 4;
			b5StraightSize = 2;
			b5Spd = 0.8f;
			// フェーズ３
			b6Space = 14;
			b6Spd = 7f;
			break;
		case Constants.HARD:
			// フェーズ１
			b1StraightSize = 3;
			b1Spd = 5.0f;
			b2CircleSize = 24;
			b2Spd = 3.0f;
			// フェーズ２
			b3Space = 30;
			b3Spd = 2.0f;
			// フェーズ２
			b4CircleSize = 15;
			b4Spd = 5.0f;
			// フェーズ３
			b5Space = 100;
			b5CircleSize = 4;
			b5StraightSize = 2;
			b5Spd = 1.1f;
			// フェーズ３
			b6Space = 16;
			b6Spd = 8f;
			break;
		case Constants.VERY_HARD:
			// When veryHardFlg is set, VERY_HARD uses the same table as the default branch.
			if (Constants.veryHardFlg) {
				// Very Hard Mode
				// フェーズ１
				b1StraightSize = 4;
				b1Spd = 10.0f;
				b2CircleSize = 32;
				b2Spd = 4.0f;
				// フェーズ２
				b3Space = 20;
				b3Spd = 3.0f;
				// フェーズ２
				b4CircleSize = 24;
				b4Spd = 6.0f;
				// フェーズ３
				b5Space = 80;
				b5CircleSize = 6;
				b5StraightSize = 3;
				b5Spd = 1.7f;
				// フェーズ３
				b6Space = 25;
				b6Spd = 10f;
			} else {
				// フェーズ１
				b1StraightSize = 4;
				b1Spd = 6.0f;
				b2CircleSize = 28;
				b2Spd = 3.5f;
				// フェーズ２
				b3Space = 20;
				b3Spd = 2.5f;
				// フェーズ２
				b4CircleSize = 18;
				b4Spd = 5.0f;
				// フェーズ３
				b5Space = 80;
				b5CircleSize = 6;
				b5StraightSize = 3;
				b5Spd = 1.4f;
				// フェーズ３
				b6Space = 18;
				b6Spd = 9f;
			}
			break;
		default:
			// フェーズ１
			b1StraightSize = 4;
			b1Spd = 10.0f;
			b2CircleSize = 32;
			b2Spd = 4.0f;
			// フェーズ２
			b3Space = 20;
			b3Spd = 3.0f;
			// フェーズ２
			b4CircleSize = 24;
			b4Spd = 6.0f;
			// フェーズ３
			b5Space = 80;
			b5CircleSize = 6;
			b5StraightSize = 3;
			b5Spd = 1.7f;
			// フェーズ３
			b6Space = 25;
			b6Spd = 10f;
		}

	}

	@Override
	public void nextFrame() {
		// 初回は、初期化処理を行う。
		if (time == 0) {
			// move1 heads the boss to (160,80), and the fire state is zeroed so that phase 2
			// starts with no countdowns left over.
			move1();
			pAngle = 0;
			coolTime = 0;
			fireR = 0;
			fireL = 0;
			fireRCT = 0;
			fireLCT = 0;

			bulletAngle = 0;

		}

		// 動きを判定
		if (this.motionNo != 2) {
			// This toggle only runs while motion is not 2, so motion 2 holds until phase code sets
			// 0 again.
			if (time % 30 == 0) {
				this.motionNo = 0;
			} else if (time % 30 == 15) {
				this.motionNo = 1;
			}
		}

		// step picks the phase, and only hit and timeOver change it.
		switch (step) {
		case 0:

			// 旋回弾
			if (time >= 120 && time < 180 && (time - 120) % 3 == 0) {
				for (int cnt = 0; cnt < b1StraightSize; cnt++) {
					// Each of the b1StraightSize bullets is 10% slower than the one before
					// (NORMAL: 4.0, 3.6, 3.2). The aim sweeps 3 degrees a frame from 180, with up
					// to 9 degrees of random jitter.
					GameManager.createEnemyBullet(EnemyBullet.RED_3, x + 10, y - 12, Action.DIRECT, b1Spd * (1 - 0.1f * cnt),
							180 + 3 * (time - 120) + randI(-9, 9), -b1Spd * (1 - 0.1f * cnt) / 60, 0,
							b1Spd * (1 - 0.1f * cnt) / 2);
				}

			}

			// 全方位弾
			if (time == 240) {
				// b2CircleSize is a float, so the gap is exact: 20 on NORMAL gives 18 degrees, all
				// turned by a random offset r.
				float tempAr = 360f / b2CircleSize;
				int r = randI(0, 360);
				for (int cnt = 0; cnt < b2CircleSize; cnt++) {
					// 弾生成
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_1, x - 78, y - 39, Action.HOMING, b2Spd, cnt * tempAr + r);

				}
			}

			if (time == 230) {
				// Motion 2 lasts from 230 to 310, covering the ring at 240 and the volleys up to
				// 300.
				this.motionNo = 2;
			}
			if (time == 310) {
				this.motionNo = 0;
			}
			// 方向性弾
			if (time >= 240 && time < 300 && (time - 240) % 12 == 0) {
				for (int cnt = 0; cnt < 5; cnt++) {
					// Each volley has five bullets, with speeds falling from 1.25x b2Spd in 10%
					// steps; angle 0 is passed together with HOMING.
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_2, x - 78, y - 39, Action.HOMING, b2Spd * 1.25f * (1 - cnt * 0.1f), 0);
				}
			}

			if (time == 300) {
				// move2 runs once per loop and reaches a random spot faster than move1.
				move2();
			}
			// 規定フレーム数までいったら、初期化する
			if (time == 419) {
				// Phase 1 loops over 120..419.
				time = 119;
			}
			break;
		case 1:
			// Phase 2 time runs 0..419 and then laps over 539..839, so time % 420 covers 119..419
			// on every lap; after the first pass, the launchers fire at 540 and 600.
			if (time % 420 == 120) {
				GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x + 30, y, Action.DIRECT, 2, 0);
				GameManager.setEnemyBullet(60, EnemyBullet.SYAN_5, Action.DIRECT, 2, 270);
				fireR = y;
				// The first right countdown is about half the usual length: on NORMAL, b3Space 30
				// gives bounds 15 and 19.
				fireRCT = randI(b3Space / 2, (int) (b3Space / 2 * 1.3));
			}
			if (time % 420 == 180) {
				GameManager.createEnemyBullet(EnemyBullet.RED_5, x - 30, y, Action.DIRECT, 2, 180);
				GameManager.setEnemyBullet(60, EnemyBullet.RED_5, Action.DIRECT, 2, 270);
				fireL = y;
				fireLCT = randI(b3Space, (int) (b3Space * 1.3));
			}
			// The right stream runs for time % 420 from 180 to 359, and its y grows by 2 each
			// frame. When its countdown reaches 0 it fires five bullets from x 310 at angle 180,
			// with speeds from 1 up to 1+b3Spd*4/5, and then draws a new countdown.
			if (time % 420 >= 180 && time % 420 < 360) {
				if (fireRCT == 0) {
					for (int cnt = 0; cnt < 5; cnt++) {
						GameManager.createEnemyBullet(EnemyBullet.SYAN_4, 310, fireR, Action.DIRECT, 0, 0);
						GameManager.setEnemyBullet(60, EnemyBullet.SYAN_4, Action.DIRECT, 1 + b3Spd * cnt / 5, 180);
					}
					fireRCT = randI(b3Space, (int) (b3Space * 1.3));
				} else
					fireRCT--;
				fireR += 2;
			}
			// The left stream works the same way from x 10 at angle 0, for 240..419, so it starts
			// 60 frames after the right one.
			if (time % 420 >= 240 && time % 420 < 420) {
				if (fireLCT == 0) {
					for (int cnt = 0; cnt < 5; cnt++) {
						GameManager.createEnemyBullet(EnemyBullet.RED_4, 10, fireL, Action.DIRECT, 0, 0);
						GameManager.setEnemyBullet(60, EnemyBullet.RED_4, Action.DIRECT, 1 + b3Spd * cnt / 5, 0);
					}
					fireLCT = randI(b3Space, (int) (b3Space * 1.3));
				} else
					fireLCT--;
				fireL += 2;
			}

			// time >= 420 limits this to the laps, and within 539..839 it fires at 600 and 750.
			if (time >= 420 && time % 150 == 0) {
				float tempAr = 360f / b4CircleSize;
				for (int cnt = 0; cnt < b4CircleSize; cnt++) {
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x - 78, y - 39, Action.HOMING, b4Spd, cnt * tempAr);
				}

				// More rings at 0.75, 0.5 and 0.25 of b4Spd are added as gameLevel reaches NORMAL,
				// HARD and VERY_HARD in the order of those constants.
				if (Constants.gameLevel >= Constants.NORMAL) {
					for (int cnt = 0; cnt < b4CircleSize; cnt++) {
						GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x - 78, y - 39, Action.HOMING, b4Spd * 0.75f, cnt * tempAr);
					}
				}
				if (Constants.gameLevel >= Constants.HARD) {
					for (int cnt = 0; cnt < b4CircleSize; cnt++) {
						GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x - 78, y - 39, Action.HOMING, b4Spd * 0.5f, cnt * tempAr);
					}
				}
				if (Constants.gameLevel >= Constants.VERY_HARD) {
					for (int cnt = 0; cnt < b4CircleSize; cnt++) {
						GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x - 78, y - 39, Action.HOMING, b4Spd * 0.25f, cnt * tempAr);
					}
				}

			}

			// Both the end of the first pass (419) and the end of each lap (839) go to 539, so
			// 420..538 is never played.
			if (time == 839 || time == 419) {
				time = 539;
			}
			// In every frame where the player's y is below 100, a homing bullet at speed 10 is
			// fired from the boss position.
			if (GameManager.player.y < 100)
				GameManager.createEnemyBullet(EnemyBullet.RED_1, x, y, Action.HOMING, 10, 0);
			break;
		case 2:

			if (time >= 120) {
				// Every 60 frames this fires b5CircleSize spokes from a random start, each with
				// b5StraightSize speed steps: on NORMAL, 1+0.8/2*(cnt2+1) gives 1.4 and 1.8. Each
				// spoke spawns an orange bullet and a red bullet with mirrored ±0.5 values, each
				// followed by setEnemyBullet at 120 with Action.PLUS.
				if (time % 60 == 0) {

					float temp = randI(0, 360);
					float tempAr = 360f / b5CircleSize;
					for (int cnt = 0; cnt < b5CircleSize; cnt++) {
						for (int cnt2 = 0; cnt2 < b5StraightSize; cnt2++) {
							GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x - 78, y - 39, Action.DIRECT,
									1 + b5Spd / b5StraightSize * (cnt2 + 1), cnt * tempAr + temp, 0, 0.5f, 0);
							GameManager.setEnemyBullet(120, EnemyBullet.ORANGE_4, Action.PLUS, 1 + b5Spd / b5StraightSize * (cnt2 + 1), 0);
							GameManager.createEnemyBullet(EnemyBullet.RED_4, x - 78, y - 39, Action.DIRECT,
									1 + b5Spd / b5StraightSize * (cnt2 + 1), cnt * tempAr + temp, 0, -0.5f, 0);
							GameManager.setEnemyBullet(120, EnemyBullet.RED_4, Action.PLUS, 1 + b5Spd / b5StraightSize * (cnt2 + 1), 0);
						}
					}

				}
				if (time == 230) {
					this.motionNo = 2;
				}
				if (time == 490) {
					this.motionNo = 0;
				}
				// 上弾幕
				if (time >= 240 && time < 330 && time % 12 == 0) {
					// Eight directions 45 degrees apart are combined with three radii, 45, 67.5
					// and 90, around (x+26, y+60), and each speed is negative and scaled by the
					// same 1, 1.5 or 2.
					for (int cnt = 0; cnt < 8; cnt++) {
						for (int cnt2 = 0; cnt2 < 3; cnt2++) {
							GameManager.createEnemyBullet(EnemyBullet.RED_1, x + 26 + 45 * (1 + 0.5f * cnt2) * (float) Math.cos(cnt * Math.PI / 4), y + 60 + 45 * (1 + 0.5f * cnt2) * (float) Math.sin(cnt * Math.PI / 4), Action.DIRECT, -3 * (1 + 0.5f * cnt2), -cnt * 45);
							GameManager.setEnemyBullet(15, EnemyBullet.RED_1, Action.DIRECT, 10000, 0);
						}
					}
				}

				if (time == 330) {
					GameManager.createEnemyBullet(EnemyBullet.RED_5, x + 26, y + 60, Action.DIRECT, 0, 270);
					GameManager.setEnemyBullet(150, EnemyBullet.RED_5, Action.DIRECT, 10000, 0);
					// The aim at the player is taken once here and kept for the volleys from 360
					// to 479.
					bulletAngle = GameField.getAngleToPossition(x + 26, y + 60, GameManager.player.x,
							GameManager.player.y);
				}
				// The spread widens in a straight line: on NORMAL, b6Space 14 gives ±7 degrees at
				// time 375 and reaches ±14 by 390.
				if (time >= 360 && time < 390 && time % 2 == 0) {
					GameManager.createEnemyBullet(EnemyBullet.RED_5, x + 26, y + 60, Action.DIRECT, b6Spd,
							bulletAngle + randF(-b6Space * (time - 360) / 30f, b6Space * (time - 360) / 30f));
					GameManager.createEnemyBullet(EnemyBullet.RED_5, x + 26, y + 60, Action.DIRECT, b6Spd,
							bulletAngle + randF(-b6Space * (time - 360) / 30f, b6Space * (time - 360) / 30f));
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x + 26, y + 60, Action.DIRECT, b6Spd,
							bulletAngle + randF(-b6Space * (time - 360) / 30f, b6Space * (time - 360) / 30f));
				}
				// From 390 on, the spread stays at ±b6Space, drawn with randI.
				if (time >= 390 && time < 480 && time % 2 == 0) {
					GameManager.createEnemyBullet(EnemyBullet.RED_5, x + 26, y + 60, Action.DIRECT, b6Spd,
							bulletAngle + randI(-b6Space, b6Space));
					GameManager.createEnemyBullet(EnemyBullet.RED_5, x + 26, y + 60, Action.DIRECT, b6Spd,
							bulletAngle + randI(-b6Space, b6Space));
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x + 26, y + 60, Action.DIRECT, b6Spd,
							bulletAngle + randI(-b6Space, b6Space));
				}
				// 規定フレーム数までいったら、初期化する
				if (time == 599) {
					// Phase 3 loops over 120..598.
					time = 119;
				}

			}
			break;
		}

		super.nextFrame();

		// Item collection starts when deleteTime reads 90 after the base step.
		if (deleteTime == 90) {
			GameManager.itemCollection();
		}

	}

	@Override
	public void hit(int demage) {
		// Damage is skipped while invisibleTime is above 0, but the phase checks below still run.
		if (invisibleTime <= 0) {
			// The halving uses integer division, so 7 damage becomes 3.
			if (Constants.veryHardFlg && Bomb.mBombFlag)
				// ボム中はダメージ半減
				life -= demage / 2;
			else
				life -= demage;
		}

		switch (step) {
		case 0:
			// Each phase owns 20000 of the 60000 life; clamping to 40000 drops any extra damage,
			// so the next phase starts full.
			if (life <= 40000) {
				life = 40000;
				time = 0;
				// The bonus is ten times the battleTime left, taken before battleTime is refilled
				// to 3000.
				Constants.setScore(battleTime * 10);
				battleTime = 3000;
				invisibleTime = 120;
				step = 1;
				move1();
				GameManager.removeEnemyBullet();
				// time was just set to 0, so this always picks motion 0.
				if (time % 30 < 15)
					this.motionNo = 0;
				else
					this.motionNo = 1;
			}
			break;
		case 1:
			if (life <= 20000) {
				life = 20000;
				time = 0;
				Constants.setScore(battleTime * 10);
				battleTime = 3000;
				invisibleTime = 120;
				step = 2;
				move1();
				GameManager.removeEnemyBullet();
				if (time % 30 < 15)
					this.motionNo = 0;
				else
					this.motionNo = 1;
			}
			break;
		case 2:
			// Only the last phase ends the fight.
			if (life <= 0) {
				Constants.setScore(battleTime * 10);
				end();
			}
			break;
		}
	}

	@Override
	public void timeOver() {

		// These are the same phase changes as in hit but with no battleTime bonus; the last phase
		// also clears bullets and sets deleteTime to 120.
		switch (step) {
		case 0:
			life = 40000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step = 1;
			move1();
			GameManager.removeEnemyBullet();
			if (time % 30 < 15)
				this.motionNo = 0;
			else
				this.motionNo = 1;
			break;
		case 1:
			life = 20000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step = 2;
			move1();
			GameManager.removeEnemyBullet();
			if (time % 30 < 15)
				this.motionNo = 0;
			else
				this.motionNo = 1;
			break;
		case 2:
			life = 0;
			end();
			GameManager.removeEnemyBullet();
			deleteTime = 120;
			break;
		}
	}

	public void move1() {
		this.moveType = 3;
		this.toX = 160;
		this.toY = 80;

		// Speed is the distance divided by 50, so a target 200 px away gives 4.
		spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50f;

	}

	public void move2() {
		this.moveType = 3;
		// toX is one of 70, 130, 190 or 250 and toY falls in 60..100; dividing by 10 makes this
		// five times faster than move1 over the same distance.
		this.toX = (int) (4 * Math.random()) * 60 + 70;
		this.toY = (float) (60 + 40 * Math.random());

		spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10f;
	}

	public float coolTime;
	// 右
	public float fireR;
	/**
	 * Frames left until the next right-side volley in phase 2, counted down once per frame.
	 */
	public float fireRCT;
	// 左
	public float fireL;
	/**
	 * Frames left until the next left-side volley, drawn from b3Space to 1.3 times b3Space.
	 */
	public float fireLCT;

	public float pAngle;
	public float bulletAngle;

}
