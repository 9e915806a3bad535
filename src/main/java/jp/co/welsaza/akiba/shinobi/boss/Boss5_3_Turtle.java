/*
 * Runs a four-step boss fight: stageStart sets the shared bullet tuning by difficulty, nextFrame
 * fires the current step's pattern from the time counter, and hit or timeOver move to the next
 * step. Each step change sets life to the step's floor, resets time, battleTime and invisibleTime,
 * calls move1 and clears enemy bullets. Steps 0, 1 and 3 rewind time to 119 so their pattern
 * repeats, while step 2 lets time run and keys its beams on time % 240. Bullets get their later
 * behaviour through the setEnemyBullet calls that follow each createEnemyBullet.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.player.Bomb;

/**
 * ボス第5章3ステージ亀
 */
public class Boss5_3_Turtle extends Boss {

	/**
	 * Bullet tuning shared by every instance and written by stageStart from Constants.gameLevel;
	 * the b1 to b5 prefixes match the attack comments in nextFrame, so stageStart must run before
	 * those attacks read them.
	 */
	public static float b1Spd;				//ゲージファンネル弾
	public static int b2CircleSize;			//扇子ファンネル弾
	public static float b2Spd;
	public static float b3StraightSize;		//下向きデータ弾
	public static int b3Space;
	public static float b3Spd;
	public static int b4Space;				//マッスルクリア弾
	public static int b4YSpace1, b4YSpace2;
	public static float b4Spd;
	public static float b5Size;				//ゴーストビット弾
	public static float b5Spd;

	/**
	 * Both are reset to 0 at time 0; pAngle holds the player direction taken at time 300, so every
	 * fan volley in one step-0 cycle sweeps around the same aim.
	 */
	public float bulletAngle;
	public float pAngle;

	/**
	 * コンストラクタ
	 */
	public Boss5_3_Turtle() {
		super.reset();
		enemyId = 15;
		invisibleTime = 120;
		battleTime = 3000;
		// The thresholds in hit split this 80000 into four bands of 20000, one for each step.
		maxLife = 80000;
		life = maxLife;
		collisionLength = 80.0f;
		score = 2500000;
		itemRate[0] = 0;
		itemRate[1] = 100;
		itemRate[2] = 0;
		itemRate[3] = 500;
		itemRate[4] = 0;
	}

	@Override
	public void stageStart() {
		//レベルでパラメータ変化
		switch(Constants.gameLevel) {
		case Constants.VERY_EASY:
			b1Spd = 0.5f;
			b2CircleSize = 6;
			b2Spd = 0.5f;
			b3StraightSize = 3.0f;
			b3Space = 12;
			b3Spd = 2.0f;
			b4Space = 12;
			b4YSpace1 = 150;
			b4YSpace2 = 110;
			b4Spd = 1.5f;
			b5Size = 4.0f;
			b5Spd = 2.0f;
			break;
		case Constants.EASY:
			b1Spd = 0.6f;
			b2CircleSize = 8;
			b2Spd = 0.5f;
			b3StraightSize = 3.0f;
			b3Space = 10;
			b3Spd = 3.0f;
			b4Space = 10;
			b4YSpace1 = 120;
			b4YSpace2 = 90;
			b4Spd = 1.8f;
			b5Size = 5.0f;
			b5Spd = 2.2f;
			break;
		case Constants.NORMAL:
			b1Spd = 0.6f;
			b2CircleSize = 10;
			b2Spd = 0.6f;
			b3StraightSize = 5.0f;
			b3Space = 8;
			b3Spd = 4.0f;
			b4Space = 10;
			b4YSpace1 = 100;
			b4YSpace2 = 80;
			b4Spd = 1.8f;
			b5Size = 6.0f;
			b5Spd = 2.4f;
			break;
		case Constants.HARD:
			b1Spd = 0.7f;
			b2CircleSize = 12;
			b2Spd = 0.6f;
			b3StraightSize = 5.0f;
			b3Space = 6;
			b3Spd = 5.0f;
			b4Space = 8;
			b4YSpace1 = 80;
			b4YSpace2 = 70;
			b4Spd = 2.25f;
			b5Size = 7.0f;
			b5Spd = 2.6f;
			break;
		case Constants.VERY_HARD:
			if(!Constants.veryHardFlg) {
				b1Spd = 0.8f;
				b2CircleSize = 15;
				b2Spd = 0.8f;
				b3StraightSize = 7.0f;
				b3Space = 4;
				b3Spd = 6.0f;
				b4Space = 6;
				b4YSpace1 = 60;
				b4YSpace2 = 60;
				b4Spd = 3.0f;
				b5Size = 9.0f;
				b5Spd = 3.0f;
			} else {
				b1Spd = 1.0f;
				b2CircleSize = 18;
				b2Spd = 1.0f;
				b3StraightSize = 7.0f;
				b3Space = 3;
				b3Spd = 7.0f;
				b4Space = 5;
				b4YSpace1 = 50;
				b4YSpace2 = 60;
				b4Spd = 3.6f;
				b5Size = 12.0f;
				b5Spd = 4.0f;
			}
			break;
		// Any level not matched above gets the same values as VERY_HARD with veryHardFlg set.
		default:
			b1Spd = 1.0f;
			b2CircleSize = 18;
			b2Spd = 1.0f;
			b3StraightSize = 7.0f;
			b3Space = 3;
			b3Spd = 7.0f;
			b4Space = 5;
			b4YSpace1 = 50;
			b4YSpace2 = 60;
			b4Spd = 3.6f;
			b5Size = 12.0f;
			b5Spd = 4.0f;
			break;
		}
	}

	@Override
	public void nextFrame() {
		// At the start of a fight and after each step change, the boss heads back to (160, 80)
		// through move1.
		if(time == 0) {
			move1();
			pAngle = 0.0f;
			bulletAngle = 0.0f;
		}
		//モーション
		if(motionNo != 2) {
			if(time % 30 == 0) {
				motionNo = 0;
			} else if(time % 30 == 15) {
				motionNo = 1;
			}
		}
		//技
		switch(step) {
		case 0:
			//ゲージファンネル弾
			if(time == 120) {
				// Ten bullets start still at the same spot, and bullet cnt gets cnt times b1Spd as
				// its PLUS value, so the ten spread apart and then come back.
				for(int cnt=0;cnt<10;cnt++) {
					GameManager.createEnemyBullet(EnemyBullet.RED_2, x - 54, y + 90, Action.HOMING, 0.0f, 0.0f);
					GameManager.setEnemyBullet(60, EnemyBullet.RED_2, Action.PLUS, b1Spd * cnt, 0.0f);
					// Each later call is 32 divided by b1Spd further on; with b1Spd 0.5 the four
					// calls use 60, 124, 188 and 252.
					GameManager.setEnemyBullet(60 + (int)(32.0 / b1Spd), EnemyBullet.RED_2, Action.PLUS, 0.0f, 0.0f);
					GameManager.setEnemyBullet(60 + (int)(64.0 / b1Spd), EnemyBullet.RED_2, Action.PLUS, -b1Spd * cnt, 0.0f);
					GameManager.setEnemyBullet(60 + (int)(96.0 / b1Spd), EnemyBullet.RED_2, Action.PLUS, 100000.0f, 0.0f);
				}
			}
			//扇子ファンネル弾
			if(time == 300) {
				pAngle = this.getAngleToPlayer();
			}
			if(time == 290) {
				motionNo = 2;
			}
			if(time == 120) {
				motionNo = 0;
			}
			// Volleys fall at 300, 324, 348, 372 and 396, five per cycle.
			if(time >= 300 && time < 420) {
				if(time % 24 == 0) {
					float bAngle1 = 360.0f / b2CircleSize;
					// (time - 300) * 30 / 24 gives 0, 30, 60, 90 and 120, so the drift sweeps from
					// 60 degrees below pAngle to 60 above in 30-degree steps.
					float bAngle2 = pAngle - 60.0f + (time - 300) * 30 / 24;
					int r1 = randI(0,360);
					for(int cnt=0;cnt<b2CircleSize;cnt++) {
						// Each velocity is a ring term of size b2Spd at a random start angle r1
						// plus a shared drift of 1.5 times b2Spd toward bAngle2; the sine is
						// subtracted for vy, then the sum goes back to an angle and a speed.
						float vx = b2Spd * (float)Math.cos((cnt * bAngle1 + r1) / 180.0f * Math.PI) + b2Spd * 1.5f * (float)Math.cos(bAngle2 / 180.0f * Math.PI);
						float vy = b2Spd * (float)Math.sin((cnt * bAngle1 + r1) / 180.0f * Math.PI) - b2Spd * 1.5f * (float)Math.sin(bAngle2 / 180.0f * Math.PI);
						float bAngle3 = GameField.getAngleToPossition(0.0f, 0.0f, vx, vy);
						float bSpd = (float)Math.sqrt(vx * vx + vy * vy);
						GameManager.createEnemyBullet(EnemyBullet.BLUE_4, x, y, Action.DIRECT, bSpd, bAngle3);
					}
				}
			}
			// Rewinding to 119 puts the counter just before the 120 triggers, so the funnel and
			// fan cycle repeats.
			if(time == 419) {
				time = 119;
			}
			break;
		case 1:
			if(time >= 120 && time < 300) {
				//下向きデータ弾
				if(time % b3Space == 0) {
					// Volleys alternate: the first b3Space frames of every 2 * b3Space window fire
					// SYAN_3, the rest fire BLUE_3.
					if(time % (b3Space * 2) < b3Space) {
						int r1 = randI(-10,10);
						for(int cnt=0;cnt<b3StraightSize;cnt++) {
							// The spawn point walks 4 degrees a frame around an ellipse 100 wide
							// and 40 tall centred 30 below the boss, plus up to 10 of random
							// sideways shift; speed and the next value share the factor 1 + cnt,
							// so for cnt 2 they are -3 and 0.2.
							GameManager.createEnemyBullet(EnemyBullet.SYAN_3, x + 100 * (float)Math.cos((time - 120) * 4 / 180.0f * Math.PI) + r1, y + 30 + 40 * (float)Math.sin((time - 120) * 4 / 180.0f * Math.PI), Action.DIRECT, -1.0f * (1 + 1.0f * cnt), 270.0f, (1 + 1.0f * cnt) / 15.0f, 0.0f, 0.0f);
							GameManager.setEnemyBullet(60, EnemyBullet.SYAN_3, Action.DIRECT, b3Spd, 270.0f);
						}
					} else {
						int r1 = randI(-10,10);
						for(int cnt=0;cnt<b3StraightSize;cnt++) {
							GameManager.createEnemyBullet(EnemyBullet.BLUE_3, x + 100 * (float)Math.cos((time - 120) * 4 / 180.0f * Math.PI) + r1, y + 30 + 40 * (float)Math.sin((time - 120) * 4 / 180.0f * Math.PI), Action.HOMING, -1.0f * (1 + 1.0f * cnt), 0.0f, (1 + 1.0f * cnt) / 15.0f, 0.0f, 0.0f);
							GameManager.setEnemyBullet(60, EnemyBullet.BLUE_3, Action.PLUS, b3Spd, 0.0f);
						}
					}
				}
			}
			//移動
			if(time == 120 || time == 210) {
				moveType = 3;
				toX = GameManager.player.x;
				toY = 80.0f;
				spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10.0f;
			}
			//繰り返し
			if(time == 299) {
				time = 119;
			}
			break;
		case 2:
			if(time >= 120) {
				//マッスルクリア弾
				if(time % b4Space == 0) {
					// With b4YSpace1 100, bY runs -100, 0, 100 up to 500, the last value under
					// 520, giving seven bullets per column.
					for(int bY=-b4YSpace1;bY<b4YSpace1+420;bY+=b4YSpace1) {
						// Every b4Space value set in stageStart divides 120, so at volley k the
						// cosine angle is 36k degrees and the wave repeats every ten volleys, with
						// a height of b4YSpace2 / 3, about 26.7 for 80.
						GameManager.createEnemyBullet(EnemyBullet.BLUE_4, 340, (float)bY + b4YSpace2 * (float)Math.cos((time - 120) * 6 / b4Space * 6 / 180.0f * Math.PI) / 3.0f, Action.DIRECT, b4Spd, 180);
					}
				}
			}
			//ビーム弾
			if(time % 240 == 150) {
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x - 54, y + 90, Action.DIRECT, 0.0f, 0.0f);
				GameManager.setEnemyBullet(60, EnemyBullet.RED_2, Action.DIRECT, 10000.0f, 0.0f);
			}
			if(time % 240 == 210) {
				for(int cnt=0;cnt<6;cnt++) {
					GameManager.createEnemyBullet(EnemyBullet.RED_2, x - 54, y + 90, Action.HOMING, 2f * cnt, -90.0f, 0.0f, 4.0f, 0.0f);
					GameManager.setEnemyBullet(45, EnemyBullet.RED_2, Action.PLUS, 2f * cnt, 0.0f, 0.0f, 4.0f, 0.0f);
					GameManager.setEnemyBullet(90, EnemyBullet.RED_2, Action.PLUS, 100000.0f, 0.0f);
				}
			}
			break;
		case 3:
			//モーション
			if(time == 170 || time == 590 || time == 950) {
				motionNo = 2;
			}
			if(time == 200 || time == 730 || time == 1150) {
				motionNo = 0;
			}
			//ゴーストビット弾
			if(time == 180 || time >= 600 && time <= 720 && time % 60 == 0 || time >= 960 && time <= 1140 && time % 45 == 15) {
				float length = (float)Math.sqrt((x - GameManager.player.x)*(x - GameManager.player.x) + (y - GameManager.player.y)*( y - GameManager.player.y));
				int cnt1;
				for(cnt1=0;cnt1<4;cnt1++) {
					for(int cnt2=0;cnt2<b5Size;cnt2++) {
						// Homing speed is the player distance divided by 120, e.g. 240 gives 2.
						GameManager.createEnemyBullet(EnemyBullet.BLUE_5, x, y, Action.HOMING, length / 120.0f, 0.0f);
						// Each of the four arms is 90 degrees apart and bends by up to 45 degrees:
						// with b5Size 6, cnt2 3 gives sin(pi/2) = 1 and a full -45.
						GameManager.setEnemyBullet(120, EnemyBullet.BLUE_1, Action.DIRECT, 0.5f * (cnt2 + 1), cnt1 * 90 -  45.0f * (float)Math.sin(cnt2 / b5Size * Math.PI) , 0.0f, -6.0f, 0.0f);
						GameManager.setEnemyBullet(150, EnemyBullet.BLUE_1, Action.PLUS, 1.0f * (cnt2 + 1), 0.0f, 0.0f, -6.0f, 0.0f);
						GameManager.setEnemyBullet(330, EnemyBullet.BLUE_1, Action.PLUS, 0.5f * (cnt2 + 1), 0.0f, 0.0f, -6.0f, 0.0f);
						GameManager.setEnemyBullet(360, EnemyBullet.BLUE_1, Action.DIRECT, 10000.0f, 0.0f);
					}
				}
				float r1 = randI(0,360);
				float bAngle = 360.0f / b5Size;
				// The SYAN_5 and GREEN_5 rings leave at the same angles and differ only in the
				// sign of b5Spd / 4.
				for(cnt1=0;cnt1<b5Size;cnt1++) {
					GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x, y, Action.DIRECT, b5Spd, r1 + cnt1 * bAngle, 0.0f, b5Spd / 4.0f, 0.0f);
					GameManager.createEnemyBullet(EnemyBullet.GREEN_5, x, y, Action.DIRECT, b5Spd, r1 + cnt1 * bAngle, 0.0f, -b5Spd / 4.0f, 0.0f);
				}
			}
			//ホーミング弾
			if(time == 360 || time >= 780 && time <= 900 && time % 60 == 0 || time >= 1140 && time <= 1320 && time % 45 == 15) {
				GameManager.createEnemyBullet(EnemyBullet.GREEN_5, x - 54, y + 90, Action.HOMING, 0.0f, 0.0f, b5Spd / 30.0f, 0.0f, b5Spd);
				for(int cnt=0;cnt<20;cnt++) {
					// The factor 1 - 0.03 * cnt slows later bullets, down to 0.43 for cnt 19, so
					// the twenty trail behind the GREEN_5 bullet.
					GameManager.createEnemyBullet(EnemyBullet.GREEN_1, x - 54, y + 90, Action.HOMING, 0.0f, randI(-5,5) * (1 + 0.1f * cnt), b5Spd / 30.0f * (1 - 0.03f * cnt), 0.0f, b5Spd * (1 - 0.03f * cnt));
				}
			}
			//繰り返し
			if(time == 1389) {
				time = 119;
			}
			break;
		}

		// Items are gathered when deleteTime reads 90 after the base frame update.
		super.nextFrame();
		//アイテム
		if(deleteTime == 90) {
			GameManager.itemCollection();
		}
	}

	@Override
	public void hit(int dmg) {
		//ダメージ
		if(invisibleTime <= 0) {
			// With veryHardFlg and Bomb.mBombFlag both set, damage is halved by integer division,
			// so 7 becomes 3.
			if(Constants.veryHardFlg && Bomb.mBombFlag) {
				life -= dmg / 2;
			} else {
				life -= dmg;
			}
		}
		//HPでステップ変化
		switch(step) {
		case 0:
			// Life is set to the band floor so extra damage never carries into the next step;
			// battleTime * 10 goes to Constants.setScore, e.g. 1200 gives 12000.
			if(life <= 60000) {
				life = 60000;
				time = 0;
				Constants.setScore(battleTime * 10);
				battleTime = 3000;
				invisibleTime = 120;
				step = 1;
				move1();
				GameManager.removeEnemyBullet();
				// Time was just set to 0, so this picks pose 0.
				if(time % 30 < 15) {
					motionNo = 0;
				} else {
					motionNo = 1;
				}
			}
			break;
		case 1:
			if(life <= 40000) {
				life = 40000;
				time = 0;
				Constants.setScore(battleTime * 10);
				battleTime = 3000;
				invisibleTime = 120;
				step = 2;
				move1();
				GameManager.removeEnemyBullet();
				if(time % 30 < 15) {
					motionNo = 0;
				} else {
					motionNo = 1;
				}
			}
			break;
		case 2:
			if(life <= 20000) {
				life = 20000;
				time = 0;
				Constants.setScore(battleTime * 10);
				battleTime = 3000;
				invisibleTime = 120;
				step = 3;
				move1();
				GameManager.removeEnemyBullet();
				if(time % 30 < 15) {
					motionNo = 0;
				} else {
					motionNo = 1;
				}
			}
			break;
		case 3:
			// Only the last step ends the fight; the earlier steps stop at their floors.
			if(life <= 0) {
				Constants.setScore(battleTime * 10);
				end();
			}
			break;
		}
	}

	@Override
	public void timeOver() {
		// Same step changes as hit but with no time bonus passed to setScore.
		switch(step) {
		case 0:
			life = 60000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step = 1;
			move1();
			GameManager.removeEnemyBullet();
			if(time % 30 < 15) {
				motionNo = 0;
			} else {
				motionNo = 1;
			}
			break;
		case 1:
			life = 40000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step = 2;
			move1();
			GameManager.removeEnemyBullet();
			if(time % 30 < 15) {
				motionNo = 0;
			} else {
				motionNo = 1;
			}
			break;
		case 2:
			life = 20000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step = 3;
			move1();
			GameManager.removeEnemyBullet();
			if(time % 30 < 15) {
				motionNo = 0;
			} else {
				motionNo = 1;
			}
			break;
		// The last step ends outright, clears bullets and sets deleteTime to 120, which later
		// reaches the 90 that triggers item collection in nextFrame.
		case 3:
			life = 0;
			end();
			GameManager.removeEnemyBullet();
			deleteTime = 120;
			break;
		}
	}

	//移動関数
	public void move1() {
		moveType = 3;
		toX = 160.0f;
		toY = 80.0f;
		// Speed is the distance over 50, e.g. 100 away gives 2.
		spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50.0f;
	}
	public void move2() {
		moveType = 3;
		// x is one of 40, 80 up to 280 and y lies in [40, 60); speed is the distance over 10.
		toX = (int)(7 * Math.random()) * 40 + 40;
		toY = (float)(40 + 20 * Math.random());
		spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10.0f;
	}

}
