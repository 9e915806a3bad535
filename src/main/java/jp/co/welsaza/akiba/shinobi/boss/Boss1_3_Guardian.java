/*
 * Runs a two-phase boss: stageStart writes per-difficulty bullet tuning into shared static fields,
 * and nextFrame reads them each frame to move the boss and fire patterns keyed to the frame
 * counter time and the phase counter step. hit and timeOver move step from 0 to 1, at half life or
 * on time over, and end the fight in step 1. Step 1 rewinds time from 419 to 119, so its 300-frame
 * volley cycle repeats until the boss falls. move1 is reused at entry and at the phase change to
 * send the boss back to its home point.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.player.Bomb;

/**
 * ステージ1のエネミー。
 */
public class Boss1_3_Guardian extends Boss {

	/**
	 * Every b* value is static, so all instances share it and it holds what the last stageStart
	 * call wrote; stageStart must run before nextFrame, since nextFrame divides and takes modulo
	 * by several of these.
	 */
	public static int b1Space;			//横弾の出現率
	public static float b1Spd;	//横弾のスピード

	public static int b2Space;		//扇弾の出現率
	public static float b2StraightSize;	//扇弾ストレートレベル
	public static float b2Spd;		//扇弾スピード

	public static int b3CircleSize;		//全方位弾の数
	public static int b3Spd;	//全方位弾スピード
	
	public static int b4CircleSize;			//バーストリング数
	public static float b4Spd;	//バーストリングスピード

	public static int b5CircleSize;		//波状弾全方位弾数
	public static float b5Spd;	//波状弾スピード
	public static float b5StraightSize;	//波状弾ストレート数

	public static int b6Space;		//突風弾出現率
	public static float b6Spd;	//突風弾スピード

	public static int b7Space;			//とう弾出現率
	public static int b7CircleSize;	//とう弾の数

	public static float b7Spd;		//とう弾スピード

	public static int b8Space;			//ボム出現率
	public static int b8StraightSize;	//ストレートレベル
	
	public static float b8Spd;		//ボム弾スピード

	/**
	 * maxLife of 40000 is split in two by hit: step 0 ends at 20000 and step 1 at 0. Of the five
	 * itemRate slots only 1 and 3 are non-zero.
	 */
	public Boss1_3_Guardian() {
		super.reset();
		enemyId = 3;
		invisibleTime = 240;
		battleTime = 3000;
		maxLife = 40000;
		life = maxLife;
		collisionLength = 80.0f;
		score = 500000;

		itemRate[0] = 0;
		itemRate[1] = 100;
		itemRate[2] = 0;
		itemRate[3] = 500;
		itemRate[4] = 0;
	}

	public void stageStart(){

		// Each case writes every field, so no value carries over from an earlier difficulty; the
		// default case repeats the VERY_HARD values used when veryHardFlg is set.
		switch (Constants.gameLevel){
		case Constants.VERY_EASY:
			b1Space = 40;
			b1Spd = 1.5f;

			b2Space = 120;
			b2StraightSize = 4;
			b2Spd = 2.0f;

			// A b3CircleSize of 0 gives the step-0 ring loop no iterations, so only HARD and
			// VERY_HARD without veryHardFlg fire that ring.
			b3CircleSize = 0;
			b3Spd = 2;

			b4CircleSize = 6;
			b4Spd = 1.5f;

			b5CircleSize = 4;
			b5StraightSize = 1;
			b5Spd = 1.0f;

			b6Space = 24;
			b6Spd = 1.6f;

			b7Space = 30;
			b7CircleSize = 5;

			b7Spd = 1.0f;

			// On levels below HARD the b8 values are not read, because the bomb volley in
			// nextFrame only fires when gameLevel is at least HARD.
			b8Space = 600;
			b8StraightSize = 0;
			b8Spd = 1.0f;
			break;
		case Constants.EASY:
			b1Space = 30;
			b1Spd = 2.0f;

			b2Space = 105;
			b2StraightSize = 4;
			b2Spd = 3.0f;

			b3CircleSize = 0;
			b3Spd = 2;

			b4CircleSize = 6;
			b4Spd = 2.0f;

			b5CircleSize = 4;
			b5StraightSize = 1;
			b5Spd = 1.2f;

			b6Space = 24;
			b6Spd = 2.4f;

			b7Space = 30;
			b7CircleSize = 5;

			b7Spd = 1.2f;

			b8Space = 600;
			b8StraightSize = 0;
			b8Spd = 1.0f;
			break;
		case Constants.NORMAL:
			b1Space = 20;
			b1Spd = 3.0f;

			b2Space = 90;
			b2StraightSize = 6;
			b2Spd = 3.0f;

			b3CircleSize = 0;
			b3Spd = 2;

			b4CircleSize = 10;
			b4Spd = 2.0f;

			b5CircleSize = 6;
			b5StraightSize = 2;
			b5Spd = 1.4f;

			b6Space = 15;
			b6Spd = 2.4f;

			b7Space = 20;
			b7CircleSize = 8;

			b7Spd = 1.2f;

			b8Space = 600;
			b8StraightSize = 0;
			b8Spd = 1.0f;
			break;
		case Constants.HARD:
			b1Space = 15;
			b1Spd = 4.0f;

			b2Space = 75;
			b2StraightSize = 6;
			b2Spd = 4.0f;

			b3CircleSize = 18;
			b3Spd = 1;

			b4CircleSize = 10;
			b4Spd = 2.5f;

			b5CircleSize = 6;
			b5StraightSize = 2;
			b5Spd = 1.6f;

			b6Space = 15;
			b6Spd = 3.2f;

			b7Space = 20;
			b7CircleSize = 8;

			b7Spd = 1.4f;

			b8Space = 10;
			b8StraightSize = 3;
			b8Spd = 1.5f;
			break;
		case Constants.VERY_HARD:
			if (!Constants.veryHardFlg) {
				b1Space = 12;
				b1Spd = 5.0f;

				b2Space = 60;
				b2StraightSize = 8;
				b2Spd = 5.0f;

				b3CircleSize = 24;
				b3Spd = 1;

				b4CircleSize = 14;
				b4Spd = 3.0f;

				b5CircleSize = 8;
				b5StraightSize = 3;
				b5Spd = 1.8f;

				b6Space = 12;
				b6Spd = 4.0f;

				b7Space = 15;
				b7CircleSize = 12;
				b7Spd = 1.6f;

				b8Space = 6;
				b8StraightSize = 5;
				b8Spd = 2.0f;
			} else {
				b1Space = 10;
				b1Spd = 6.0f;

				b2Space = 45;
				b2StraightSize = 10;
				b2Spd = 6.0f;

				b3CircleSize = 0;
				b3Spd = 2;

				b4CircleSize = 14;
				b4Spd = 3.5f;

				b5CircleSize = 10;
				b5StraightSize = 4;
				b5Spd = 2.0f;

				b6Space = 10;
				b6Spd = 5.0f;

				b7Space = 12;
				b7CircleSize = 16;
				b7Spd = 1.8f;

				b8Space = 5;
				b8StraightSize = 5;
				b8Spd = 2.5f;
			}
			break;
		default:
			b1Space = 10;
			b1Spd = 6.0f;

			b2Space = 45;
			b2StraightSize = 10;
			b2Spd = 6.0f;

			b3CircleSize = 0;
			b3Spd = 2;

			b4CircleSize = 14;
			b4Spd = 3.5f;

			b5CircleSize = 10;
			b5StraightSize = 4;
			b5Spd = 2.0f;

			b6Space = 10;
			b6Spd = 5.0f;

			b7Space = 12;
			b7CircleSize = 16;
			b7Spd = 1.8f;

			b8Space = 5;
			b8StraightSize = 5;
			b8Spd = 2.5f;
			break;
		}
	}

	public void nextFrame(){

		int r1;	//開始角度用変数
		float a1;	//角度刻み用変数

		int cnt1,cnt2;	//カウンタ用

		if (time == 0) {
			//登場移動
			move1();
		}

		//モーション切り替え
		if (motionNo!=2) {
			// Alternates motionNo between 0 and 1 every 15 frames; while motionNo is 2 the toggle
			// is skipped, so pose 2 holds until the code below clears it.
			if (time % 30 == 0) {
				motionNo=0;
			} else if (time % 30 == 15) {
				motionNo=1;
			}
		}

		switch(step) {
		case 0:
			//ステップ0の行動

			//側面弾発射
			if (time >= 120 && (time) % b1Space==0) {
				// From frame 120, every b1Space frames, one bullet leaves each side 80 units left
				// and right of centre; with NORMAL that is frames 120, 140, 160 and so on.
				GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x - 80.0f, y + 30.0f, Action.DIRECT, b1Spd, 270.0f);
				GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x + 80.0f, y + 30.0f, Action.DIRECT, b1Spd, 270.0f);
			}

			//下方向高速大弾発射
			if (time >= 240 && (time-240)%b2Space==0) {
				// Each pass adds one bullet per side; bullet cnt1 gets b2Spd reduced by 5% per
				// index, so NORMAL (6 bullets, speed 3.0) runs from 3.0 down to 2.25.
				for (cnt1 = 0; cnt1 < b2StraightSize; cnt1++) {
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x - 100.0f, y - 50.0f, Action.HOMING, 0, 0);
					GameManager.setEnemyBullet(10, EnemyBullet.ORANGE_4, Action.PLUS, b2Spd * (1 - cnt1 * 0.05f), 0);
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x + 100.0f, y - 50.0f, Action.HOMING, 0, 0);
					GameManager.setEnemyBullet(10, EnemyBullet.ORANGE_4, Action.PLUS, b2Spd * (1 - cnt1 * 0.05f), 0);
				}
			}
			// Pose 2 starts 10 frames before each volley at 240 + n*b2Space, and 30 frames after
			// it starts the 0/1 pose is restored by the time%30 test.
			if (time >= 230 && (time - 230) % b2Space == 0) {
					motionNo = 2;
			}
			if (time >= 230 && (time - 230) % b2Space == 30) {
				if (time % 30 < 15) {
					motionNo = 0;
				} else {
					motionNo = 1;
				}
			}

			//移動と全方向弾
			if (time >= 360 && time%120==0) {
				// From frame 360, every 120 frames, x is drawn in 80..240 but clamped to within 40
				// of the current x, y is drawn in 100..130, and spd is the distance over 120; e.g.
				// x 160 with a roll of 230 targets 200.
				moveType=2;
				float x1=randI(80,240);		//移動X位置
				if (x1 < x - 40.0f) {
					x1 = x - 40.0f;
				} else if (x1 > x + 40.0f) {
					x1 = x + 40.0f;
				}
				toX = x1;
				toY = randI(100, 130);
				spd=(float)Math.sqrt((toX-x)*(toX-x)+(toY-y)*(toY-y))/120.0f;
				r1 = randI(0, 360);
				// The ring starts at a random angle and spaces b3CircleSize bullets evenly; 18
				// bullets sit 20 degrees apart.
				a1 = 360.0f / b3CircleSize;
				for (cnt1 = 0; cnt1 < b3CircleSize; cnt1++) {
					GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x, y, Action.DIRECT, b3Spd, r1 + a1 * cnt1);
				}
			}
			break;
		case 1:
			//ステップ1の行動
			if (time == 120) {
				//バーストリング
				r1 = randI(0, 360);
				// At frame 120 of step 1 both side points fire a ring from the same random start
				// r1; with veryHardFlg a second ring at double speed sits half a step between,
				// e.g. 14 bullets 25.7 degrees apart offset by 12.9.
				a1 = 360.0f / b4CircleSize;
				for (cnt1 = 0; cnt1 < b4CircleSize; cnt1++) {
					GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x - 80.0f, y + 30.0f, Action.DIRECT, b4Spd, r1 + a1 * cnt1);
					GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x + 80.0f, y + 30.0f, Action.DIRECT, b4Spd, r1 + a1 * cnt1);
				}
				//バーストリング2重
				if (Constants.veryHardFlg) {
					for (cnt1 = 0; cnt1 < b4CircleSize; cnt1++) {
						GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x - 80.0f, y + 30.0f, Action.DIRECT, b4Spd * 2, r1 + a1 * (cnt1+0.5f));
						GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x + 80.0f, y + 30.0f, Action.DIRECT, b4Spd * 2, r1 + a1 * (cnt1+0.5f));
					}
				}
				// Layer cnt1 moves at b5Spd times 1 + 0.2*cnt1 (NORMAL: 1.4 then 1.68), and each
				// side rolls its own start angle while sharing the step a1.
				for (cnt1 = 0; cnt1 < b5StraightSize; cnt1++) {
					//ループ開始
					//波状弾
					r1 = randI(0, 360);
					a1 = 360.0f / b5CircleSize;
					for (cnt2 = 0; cnt2 < b5CircleSize; cnt2++) {
						GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x - 80.0f, y + 30.0f, Action.DIRECT, b5Spd * (1 + cnt1 * 0.2f), r1 + a1 * cnt2);
					}
					//波状弾
					r1 = randI(0, 360);
					for (cnt2 = 0; cnt2 < b5CircleSize; cnt2++) {
						GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x + 80.0f, y + 30.0f, Action.DIRECT, b5Spd * (1 + cnt1 * 0.2f), r1 + a1 * cnt2);
					}
				}
			}

			// From 210 to 299 a homing gust bullet leaves every b6Space frames within 30 degrees
			// of 0; the b7 ring test is nested inside, so it fires only at offsets divisible by
			// both spacings, e.g. NORMAL 15 and 20 give frames 210 and 270.
			if (time >= 210 && time < 300 && (time - 210) % b6Space == 0) {
				//突風弾
				if ((time - 210) % b6Space == 0) {
					GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x, y, Action.HOMING, b6Spd, 0 + randI(-30, 30));
				}
				//とう弾
				if ((time - 210) % b7Space == 0) {
					// Bullets are spaced 360/b7CircleSize apart, but r1 is re-rolled in 0..40 for
					// each bullet, so the spacing jitters; speed is a third of b7Spd.
					for (cnt1 = 0; cnt1 < b7CircleSize; cnt1++) {
						r1 = randI(0, 40);
						a1 = 360.0f / b7CircleSize;
						GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x, y, Action.DIRECT, b7Spd/3, r1 + a1 * cnt1);
					}
				}
			}
			// Pose 2 spans the gust window, from 200 until 310.
			if (time == 200){
				motionNo=2;
			}
			if (time == 310){
				motionNo=0;
			}
			//ボム弾発射
			if (Constants.gameLevel>=Constants.HARD && time >= 210 && time < 270 && (time - 210) % b8Space==0) {
				// On frames 210..269, every b8Space, the left angle climbs 3 degrees per frame
				// from 180 and the right one falls from 0, so frame 220 aims at 210 and -30; each
				// further bullet per side is 15% slower.
				for (cnt1 = 0; cnt1 < b8StraightSize; cnt1++) {
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x - 100.0f, y - 50.0f, Action.DIRECT,b8Spd*(1-cnt1*0.15f), 180 +(time%300-210)*3);
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x + 100.0f, y - 50.0f, Action.DIRECT, b8Spd*(1-cnt1*0.15f), 0 -(time%300-210)*3);
				}
			}
			// Rewinds time by 300, so the step-1 schedule from the burst at 120 plays again.
			if (time == 419) {
				time = 119;
			}
			break;
		}

		super.nextFrame();

		if(deleteTime==90){
			//アイテム一斉収集
			GameManager.itemCollection();
		}
	}

	/**
	 * Damage is skipped while invisibleTime is above 0, but the step checks below still run; with
	 * veryHardFlg and an active bomb, integer halving turns 7 damage into 3.
	 */
	public void hit(int dmg) {
		if (invisibleTime > 0) {
		} else {
			if (Constants.veryHardFlg && Bomb.mBombFlag) {
				//ボム使用中はベリーハードでは1/2のダメージしか受けない
				life -= dmg / 2;
			} else {
				life -= dmg;
			}
		}
		switch (step) {
		case 0:
			//ステップ0→1への推移
			if (life <= 20000) {
				// Crossing 20000 clamps life there, pays battleTime*10 as score, refills
				// battleTime, grants 120 invulnerable frames and switches to step 1 with a return
				// home; since time was just zeroed, the check below always picks motionNo 0.
				life = 20000;
				time = 0;
				Constants.setScore(battleTime * 10);
				battleTime = 3000;
				invisibleTime = 120;
				step = 1;
				move1();
				//敵弾を全消去
				GameManager.removeEnemyBullet();
				if (time % 30 < 15) {
					motionNo = 0;
				} else {
					motionNo = 1;
				}
			}
			break;
		case 1:	//倒れる前の状態
			// In step 1 the fight ends at life 0 or below, again paying battleTime*10 before
			// end().
			if (life <= 0) {
				Constants.setScore(battleTime * 10);
				end();
			}
			break;
		default:
		}
	}

	/**
	 * Step 0 makes the same phase change as hit but pays no battleTime score; step 1 zeroes life,
	 * ends the boss, clears bullets and sets deleteTime to 120.
	 */
	public void timeOver() {
		switch (step) {
		case 0:
			//ステップ0→1への推移
			life = 20000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step = 1;
			move1();

			GameManager.removeEnemyBullet();
			if (time % 30 < 15) {
				motionNo = 0;
			} else {
				motionNo = 1;
			}
			break;
		case 1:
			life = 0;
			end();
			GameManager.removeEnemyBullet();
			deleteTime = 120;
			break;
		}
	}

	//登場移動
	public void move1(){
		// Heads for (160, 100) with spd as the distance over 50; from (160, 0) that is 100/50 =
		// 2.0.
		moveType = 3;
		toX=160.0f;
		toY=100.0f;
		spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50.0f;
	}


	/**
	 * x is one of 40, 120 or 200 and y lies in 40..140, with spd as the distance over 10.
	 */
	public void move2(){
		moveType = 3;
		toX=(int)(3.0*Math.random())*80+40;
		toY=(float)(40.0+100.0*Math.random());
		spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10.0f;
	}
}
