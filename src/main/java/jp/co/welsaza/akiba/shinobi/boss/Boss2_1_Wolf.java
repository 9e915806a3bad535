/*
 * Runs a single-phase boss whose static bullet tuning is written per difficulty by stageStart and
 * read by nextFrame. nextFrame keys everything to the frame counter time: the boss enters toward
 * (160, 80), dashes between left and right zones while firing layered rings from 120 to 200, fires
 * a five-way burst at 240 and a straight volley at 270, then rewinds time from 419 to 119 so the
 * cycle repeats.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 * ステージ2のボス。
 */
public class Boss2_1_Wolf extends Boss {

	/**
	 * Shared by all instances and set by stageStart, which must run before nextFrame divides by
	 * these values.
	 */
	public static int b1CircleSize;		//全方位弾の数
	public static float b1Spd;	//全方位弾スピード
	public static int b1StraightSize;		//全方向弾ストレートレベル

	public static int b2StraightSize;	//直線弾ストレートレベル
    public static float b2Spd;			//直線弾のスピード

    public static int b3Space;			//機雷弾出現率
    public static float b3Spd;		//機雷弾レーザー線のスピード

	public Boss2_1_Wolf() {
		super.reset();
		enemyId = 4;
		invisibleTime = 60;
		battleTime = 3000;
		maxLife = 13000;
		life = maxLife;
		collisionLength = 50.0f;
		score = 200000;

		itemRate[0] = 0;
		itemRate[1] = 50;
		itemRate[2] = 100;
		itemRate[3] = 0;
		itemRate[4] = 500;
	}

	public void stageStart(){
        // The b3 values are only read when gameLevel is HARD or VERY_HARD, so the 10000 spacing on
        // lower levels never takes effect.
        switch (Constants.gameLevel){
		case Constants.VERY_EASY:
			b1CircleSize = 4;
			b1StraightSize = 1;
			b1Spd = 3.0f;

            b2StraightSize = 4;
            b2Spd = 3.0f;

            b3Space = 10000;
            b3Spd = 2.0f;
			break;
		case Constants.EASY:
			b1CircleSize = 4;
			b1StraightSize = 1;
			b1Spd = 3.5f;

			b2StraightSize = 4;
			b2Spd = 4.0f;

			b3Space = 10000;
			b3Spd = 2.0f;
			break;
		case Constants.NORMAL:
			b1CircleSize = 6;
			b1StraightSize = 1;
			b1Spd = 3.5f;

			b2StraightSize = 7;
			b2Spd = 4.0f;

			b3Space = 10000;
			b3Spd = 2.0f;
			break;
		case Constants.HARD:
			b1CircleSize = 7;
			b1StraightSize = 2;
			b1Spd = 4.0f;

			b2StraightSize = 7;
			b2Spd = 5.0f;

			//機雷出現
			b3Space = 10;
			b3Spd = 2.0f;
			break;
		case Constants.VERY_HARD:
			if (!Constants.veryHardFlg) {
				b1CircleSize = 8;
				b1StraightSize = 3;
				b1Spd = 4.5f;

                b2StraightSize = 10;
                b2Spd = 6.0f;

                //機雷出現
                b3Space = 6;
                b3Spd = 3.0f;
			} else {
				b1CircleSize = 16;
				b1StraightSize = 4;
				b1Spd = 5.0f;

				b2StraightSize = 10;
				b2Spd = 10.0f;

				//機雷出現
				b3Space = 3;
				b3Spd = 4.0f;
			}
			break;
		default:
			b1CircleSize = 16;
			b1StraightSize = 4;
			b1Spd = 5.0f;

			b2StraightSize = 10;
			b2Spd = 10.0f;

			//機雷出現
			b3Space = 3;
			b3Spd = 4.0f;
			break;
        }
	}

	public void nextFrame(){
		int s1;			//開始角度用変数
		float a1;		//角度刻み用変数

		int cnt1,cnt2;	//カウンタ用

		//キャラ出現
		if (time == 0) {
			//初期移動
			moveType = 3;
			// spd is the distance over 50; e.g. from (160, 0) it is 80/50 = 1.6.
			toX = 160.0f;
			toY = 80.0f;
			spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50.0f;
		}

		//スタンディング歩行状態
		if (time%30==0) {
			motionNo=0;
		} else if (time % 30 == 15) {
			motionNo=1;
		}

		// Frames 120, 160 and 200 target x 40..80, and 140 and 180 target x 240..280, each with y
		// 40..140 and spd as the distance over 10; the ring is fired from x and y as they stand
		// when the target is set.
		if (time == 120 || time == 160 || time == 200) {
			//左側へ移動して全方位弾
			moveType = 3;
			toX = (float)(40 + 40 * Math.random());
			toY = (float)(40 + 100 * Math.random());
			spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10.0f;
			s1 = randI(0, 360);
			a1 = 360.0f / b1CircleSize;
			// Each of b1CircleSize directions gets b1StraightSize bullets, each 30% slower than
			// the last; HARD (7 directions, 2 layers, 4.0) gives 14 bullets at 4.0 and 2.8.
			for (cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
				for (cnt2 = 0; cnt2 < b1StraightSize; cnt2++) {
					GameManager.createEnemyBullet(EnemyBullet.SYAN_2, x, y, Action.DIRECT, b1Spd * (1 - cnt2 * 0.3f), cnt1 * a1 + s1);
				}
			}
			// At 200 the x target becomes the player's x plus 20, keeping the random y and the spd
			// computed from the old target.
			if (time == 200) {
				toX = GameManager.player.x + 20;
			}
		}
		if (time == 140 || time == 180) {
			moveType = 3;
			toX = (float)(240 + 40 * Math.random());
			toY = (float)(40 + 100 * Math.random());
			spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10.0f;
			s1 = randI(0, 360);
			a1 = 360.0f / b1CircleSize;
			for (cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
				for (cnt2 = 0; cnt2 < b1StraightSize; cnt2++) {
					GameManager.createEnemyBullet(EnemyBullet.SYAN_2, x, y, Action.DIRECT, b1Spd * (1 - cnt2 * 0.3f), cnt1 * a1 + s1);
				}
			}
		}
		//機雷発射
		if (time==240) {
			// Five bullets leave 72 degrees apart, covering the full circle, each with a
			// setEnemyBullet call taking 30 as its first argument.
			for (cnt1 = 0; cnt1 < 5; cnt1++) {
				GameManager.createEnemyBullet(EnemyBullet.ORANGE_2, x - 20.0f, y + 10.0f, Action.DIRECT,5.0f, 72 * cnt1,0.0f,12.0f,0.0f);
				GameManager.setEnemyBullet(30, EnemyBullet.ORANGE_5, Action.DIRECT, 10000.0f, 90);
			}
		}
        //直線弾発射
        if (time==270) {
            // The straight volley slows 10% per bullet; NORMAL fires 7 from 4.0 down to 2.4.
            for (cnt1 = 0; cnt1 < b2StraightSize; cnt1++) {
                GameManager.createEnemyBullet(EnemyBullet.ORANGE_2, x - 20.0f, y + 10.0f, Action.DIRECT, b2Spd*(1-0.1f*cnt1), 270.0f);
            }
			if (Constants.gameLevel==Constants.HARD || Constants.gameLevel==Constants.VERY_HARD) {
				// cnt1 steps by b3Space while below 400/b2Spd and is passed to setEnemyBullet with
				// angles 0 and 180; HARD (5.0, step 10) loops for 0, 10 up to 70, making 8 pairs.
				for (cnt1 = 0; cnt1 < 400.0f / b2Spd; cnt1 += b3Space) {
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_2, x - 20.0f, y + 10.0f, Action.DIRECT, b2Spd, 270.0f);
					GameManager.setEnemyBullet(cnt1, EnemyBullet.RED_2, Action.DIRECT, b3Spd, 0.0f);

					GameManager.createEnemyBullet(EnemyBullet.ORANGE_2, x - 20.0f, y + 10.0f, Action.DIRECT, b2Spd, 270.0f);
					GameManager.setEnemyBullet(cnt1, EnemyBullet.RED_2, Action.DIRECT, b3Spd, 180.0f);
				}
			}
        }

		// Rewinds time by 300, so the sequence from the first dash at 120 repeats.
		if (time == 419) {
			time = 119;
		}

		super.nextFrame();
	}

}
