/*
 * Defines a boss with 15000 HP and a 3000-frame timer. It glides to (160, 80) and then loops every
 * 120 frames. At 120 it dashes toward the player's x at a random height and fires an even ring; at
 * 180 it fires a downward fan of random-angle bullets. Bullet counts, speeds and spread are static
 * fields set per Constants.gameLevel in stageStart, which must run before time 120.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Boss1_2_Miko extends Boss {

	public Boss1_2_Miko() {
		super.reset();
		enemyId			=		2;
		// The boss cannot be damaged for its first 60 frames.
		invisibleTime	=		60;
		battleTime      =       3000;
		maxLife			=      15000;
		life			=      maxLife;
		collisionLength =      50;
		score			=		200000;
		// One health-up per kill and five coins; the 50 adds half an item to the carried total.
		itemRate[0]     =       100;// ヘルスアップ
		itemRate[1]     =       50; // 壊滅弾
		itemRate[2]     =       0;  // ウェポンアップ
		itemRate[3]     =       0;  // 魔神剣
		itemRate[4]     =       500;// コイン
	}

	/** ステージ開始時 */
	public void stageStart() {
		switch (Constants.gameLevel) {
		// Same values as VERY_HARD with veryHardFlg set.
		default:
			b1CircleSize = 20;
			b1Spd = 10;
			b2Size = 33;
			b2AngleRange = 35;
			b2Spd = 4;
			break;
		case Constants.VERY_EASY:
			b1CircleSize = 6;
			b1Spd = 1;
			b2Size = 8;
			b2AngleRange = 10;
			b2Spd = 2;
			break;
		case Constants.EASY:
			b1CircleSize = 6;
			b1Spd = 1.2f;
			b2Size = 11;
			b2AngleRange = 15;
			b2Spd = 2.5f;
			break;
		case Constants.NORMAL:
			b1CircleSize = 10;
			b1Spd = 1.2f;
			b2Size = 15;
			b2AngleRange = 20;
			b2Spd = 2.5f;
			break;
		case Constants.HARD:
			b1CircleSize = 10;
			b1Spd = 1.4f;
			b2Size = 20;
			b2AngleRange = 25;
			b2Spd = 3;
			break;
		case Constants.VERY_HARD:
			if (!Constants.veryHardFlg) {
				b1CircleSize = 15;
				b1Spd = 1.6f;
				b2Size = 26;
				b2AngleRange = 30;
				b2Spd = 3.5f;
			} else {
				b1CircleSize = 20;
				b1Spd = 10;
				b2Size = 33;
				b2AngleRange = 35;
				b2Spd = 4;
			}
			break;
		}
	}
	
	/**
	 * Static, so every Miko shares the values set by the latest stageStart.
	 */
	public static int b1CircleSize = 0;
	public static float b1Spd = 0;
	public static int b2Size = 0;
	public static float b2AngleRange = 0;
	public static float b2Spd = 0;

	/** 次のフレーム */
	public void nextFrame() {
		// 移動
		if (time == 0) {
			moveType = TO_MOVE_2;
			toX = 160;
			toY = 80;
			spd = (float)Math.sqrt((x-toX)*(x-toX)+(y-toY)*(y-toY)) / 50f;
		}
		if (time % 30 == 0) {
			// 通常
			motionNo = 0;
		} else if (time % 30 == 15) {
			// 攻撃
			motionNo = 1;
		}
		
		// 攻撃①：細い光弾
		if (time == 120) {
			// 移動
			moveType = TO_MOVE_2;
			toX = GameManager.player.x;
			toY = randI(60, 140);
			// Dividing by 10 rather than 50 makes this dash much faster than the entry glide.
			spd = (float)Math.sqrt((x-toX)*(x-toX)+(y-toY)*(y-toY)) / 10f;
			int rRand1 = randI(0, 360);
			float rBAngle1 = 360f/b1CircleSize;
			// On NORMAL: 10 bullets 36 degrees apart at speed 1.2.
			for (int cnt1=0; cnt1<b1CircleSize; cnt1++) {
				GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x, y, Action.DIRECT, b1Spd, rRand1 + cnt1*rBAngle1);
			}
		}
		// 攻撃②：ヴァーチャス
		if (time == 180) {
			for (int cnt1=0; cnt1<b2Size; cnt1++) {
				// Angles fall within ±b2AngleRange/2 of straight down, and speeds grow with cnt.
				// On NORMAL the factor runs from 0.625 to 1.325, giving speeds 1.5625 to 3.3125
				// within ±10 degrees.
				GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x, y, Action.DIRECT, b2Spd*(1-b2Size*0.025f+cnt1*0.05f), 270+randF(-b2AngleRange, b2AngleRange)/2);
			}
		}
		// super.nextFrame raises time to 120 right after, so the dash and ring repeat every 120
		// frames.
		if (time == 239) {
			time = 119;
		}
		
		super.nextFrame();
	}

}
