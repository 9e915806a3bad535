/*
 * Defines a boss with 12000 HP and a 3000-frame timer. It glides to (160, 80), then every 120
 * frames steps 40 px sideways toward the player and to a random height, and fires layered bullet
 * rings. Ring counts, spread and speed are static fields set per Constants.gameLevel in
 * stageStart, which must run before time 120 or the loops fire nothing. Time wraps from 359 to
 * 119, so the move and ring attack repeat every 120 frames, with the ring offsets switching
 * direction each time.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Boss1_1_Golem extends Boss {

	public Boss1_1_Golem() {
		super.reset();
		enemyId			=		1;
		// The boss cannot be damaged for its first 120 frames.
		invisibleTime	=		120;
		battleTime      =       3000;
		maxLife			=      12000;
		life			=      maxLife;
		collisionLength =      50;
		score			=		100000;
		// Per-kill percentages: 500 gives five coins and 100 one weapon-up, while 50 adds half an
		// item to the carried total.
		itemRate[0]     =       0;  // ヘルスアップ
		itemRate[1]     =       50; // 壊滅弾
		itemRate[2]     =       100;// ウェポンアップ
		itemRate[3]     =       0;  // 魔神剣
		itemRate[4]     =       500;// コイン
	}

	/** ステージ開始時 */
	public void stageStart() {
		switch (Constants.gameLevel) {
		// Same values as VERY_HARD with veryHardFlg set.
		default:
			// 想定外のレベル
			b1StraightSize = 7;
			b1CircleSize = 18;
			b1AngleRange = 10;
			b1Spd = 6;
			break;
		case Constants.VERY_EASY:
			b1StraightSize = 2;
			b1CircleSize = 6;
			b1AngleRange = 0;
			b1Spd = 2;
			break;
		case Constants.EASY:
			b1StraightSize = 2;
			b1CircleSize = 9;
			b1AngleRange = 2;
			b1Spd = 3;
			break;
		case Constants.NORMAL:
			b1StraightSize = 3;
			b1CircleSize = 12;
			b1AngleRange = 4;
			b1Spd = 3;
			break;
		case Constants.HARD:
			b1StraightSize = 3;
			b1CircleSize = 15;
			b1AngleRange = 6;
			b1Spd = 4;
			break;
		case Constants.VERY_HARD:
			if (!Constants.veryHardFlg) {
				b1StraightSize = 5;
				b1CircleSize = 18;
				b1AngleRange = 8;
				b1Spd = 5;
			} else {
				b1StraightSize = 7;
				b1CircleSize = 18;
				b1AngleRange = 10;
				b1Spd = 6;
			}
			break;
		}
	}

	/**
	 * Static, so all Golems share the values from the latest stageStart.
	 */
	public static int b1StraightSize = 0;
	public static int b1CircleSize = 0;
	public static float b1AngleRange = 0;
	public static float b1Spd = 0;
	
	/** 次のフレーム */
	public void nextFrame() {
		// 移動
		if (time == 0) {
			moveType = TO_MOVE_2;
			toX = 160;
			toY = 80;
			// spd is a fiftieth of the distance, so TO_MOVE_2 keeps full speed until about a fifth
			// of the way remains, then eases in.
			spd = (float)Math.sqrt((x-toX)*(x-toX)+(y-toY)*(y-toY)) / 50f;
		}
		// The motion switches between 0 and 1 every 15 frames.
		if (time % 30 == 0) {
			// 通常
			motionNo = 0;
		} else if (time % 30 == 15) {
			// 攻撃
			motionNo = 1;
		}
		if (time >= 120 && time % 120 == 0) {
			// 移動
			moveType = TO_MOVE_2;
			// Near either edge the target goes back toward the centre; otherwise it moves 40 px
			// toward the player's side.
			if (x <= 40) {
				toX = 80;
			} else if (x >= 280) {
				toX = 240;
			} else {
				if (x > GameManager.player.x) {
					toX = x - 40;
				} else {
					toX = x + 40; 
				}
			}
			toY = randI(60, 140);
			spd = (float)Math.sqrt((x-toX)*(x-toX)+(y-toY)*(y-toY)) / 50f;
		}
		
		// 攻撃①：壊滅弾
		if (time == 120) {
			int rRand1 = randI(0, 360);
			// Each ring spaces b1CircleSize bullets evenly from a random start. Each inner ring is
			// 10% slower and rotated by b1AngleRange. On NORMAL that is 3 rings of 12 bullets, 30
			// degrees apart, at speeds 3, 2.7 and 2.4, offset 0, 4 and 8 degrees.
			float rBAngle1 = 360f/b1CircleSize;
			for (int cnt1=0; cnt1<b1StraightSize; cnt1++) {
				for (int cnt2=0; cnt2<b1CircleSize; cnt2++) {
					GameManager.createEnemyBullet(EnemyBullet.SYAN_2, x, y, Action.DIRECT, b1Spd*(1-0.1f*cnt1), rRand1 + cnt2*rBAngle1 + cnt1*b1AngleRange);
				}
			}
		}
		if (time == 240) {
			int rRand1 = randI(0, 360);
			float rBAngle1 = 360f/b1CircleSize;
			for (int cnt1=0; cnt1<b1StraightSize; cnt1++) {
				for (int cnt2=0; cnt2<b1CircleSize; cnt2++) {
					// The offset is subtracted here, so the layers turn the opposite way from the
					// volley at 120.
					GameManager.createEnemyBullet(EnemyBullet.SYAN_2, x, y, Action.DIRECT, b1Spd*(1-0.1f*cnt1), rRand1 + cnt2*rBAngle1 - cnt1*b1AngleRange);
				}
			}
		}
		// super.nextFrame then raises time to 120, so the move and attack at 120 run again.
		if (time == 359) {
			time = 119;
		}
		
		super.nextFrame();
	}
	
}
