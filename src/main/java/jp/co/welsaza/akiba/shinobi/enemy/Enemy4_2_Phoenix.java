/*
 * Runs one enemy that brakes to a stop and then fires several scheduled attacks. At frame 30 it
 * fires two side fans plus six central streams, and at frame 90 it drops bullets that later burst
 * into a random ring. At frame 300 it charges toward the player while firing a three-way spread
 * behind itself. stageStart sets the static per-difficulty settings, and all instances share them.
 * nextFrame checks frame numbers against the inherited time counter before calling the parent.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

//////////////////////////////////////////////////////
//Enemy4_2_Phoenix / 4-2
// ステージ4-2
//////////////////////////////////////////////////////
public class Enemy4_2_Phoenix extends Enemy {

	
	// 敵の1弾の散弾数
	public static int b1StraightSize, b1WaySize;
	
	// 敵の1弾の角度・速さ
	public static float b1AngleRange;
	/**
	 * b1Spd sets the side fans' speed. It is also the second-stage speed of the central RED_2
	 * bullets.
	 */
	public static float b1Spd;
	
	// 敵の2弾の速さ
	public static float b2Spd;
	
	// 敵の3弾の散弾数
	public static int b3Size;
	
	// 敵の3弾の速さ
	public static float b3Spd;
	
	// 敵の4弾の間隔
	public static int b4Space;
	
	// 敵の4弾の速さ
	public static float b4Spd;
	
	
	
	/** 
	 * Enemy4_2_Phoenixクラスのコンストラクタ 
	 * 
	 */
	public Enemy4_2_Phoenix() {
		enemyId = 14;                                                  // 敵ID（4-2）
		life = 1300;                                                   // ライフ
		collisionLength = 16.0f;                                       // 判定サイズ
		score = 12000;                                                 // スコア
		itemRate[0] = 15;                                              // アイテムドロップ率
		itemRate[1] = 20;                                              // アイテムドロップ率
		itemRate[2] = 0;                                               // アイテムドロップ率
		itemRate[3] = 20;                                              // アイテムドロップ率
		itemRate[4] = 0;                                               // アイテムドロップ率
	}

	
	/**
	 * ステージ開始時処理
	 */
	@Override
	public void stageStart() {
		// VERY_EASY sets b1WaySize to 0, so the side fans are skipped entirely on that level. The
		// default branch copies VERY_HARD with veryHardFlg set.
		switch(Constants.gameLevel) {
			case Constants.VERY_EASY :
				b1StraightSize = 1;                                            // 1弾の散弾数StraightSize
				b1WaySize   = 0;                                               // 1弾の散弾数WaySize
				b1AngleRange = 30.0f;                                          // 1弾の角度間隔
				b1Spd  = 5.0f;                                                 // 1弾の速さ
				b2Spd = 2.0f;                                                  // 2弾の速さ
				b3Size = 8;                                                    // 3弾の散弾数
				b3Spd = 2.4f;                                                  // 3弾の速さ
				b4Space = 30;                                                  // 4弾の間隔
				b4Spd = 2.0f;                                                  // 4弾の速さ
				break;
			case Constants.EASY :
				b1StraightSize = 3;
				b1WaySize = 1;
				b1AngleRange = 30.0f;                                
				b1Spd = 6.0f;
				b2Spd = 2.5f;
				b3Size = 8;
				b3Spd = 2.8f;
				b4Space = 25;
				b4Spd = 2.4f;
				break;
			case Constants.NORMAL :
				b1StraightSize = 3;
				b1WaySize = 1;
				b1AngleRange = 30.0f;                                
				b1Spd = 6.0f;
				b2Spd = 2.5f;
				b3Size = 16;
				b3Spd = 2.8f;
				b4Space = 21;
				b4Spd = 2.4f;
				break;
			case Constants.HARD :
				b1StraightSize = 5;
				b1WaySize = 3;
				b1AngleRange = 15.0f;                                
				b1Spd = 7.0f;
				b2Spd = 3.0f;
				b3Size = 16;
				b3Spd = 3.2f;
				b4Space = 18;
				b4Spd = 2.8f;
				break;
			case Constants.VERY_HARD :
				if (Constants.veryHardFlg == false) {
					b1StraightSize = 7;
					b1WaySize = 3;
					b1AngleRange = 15.0f;                            
					b1Spd = 8.0f;
					b2Spd = 4.0f;
					b3Size = 24;
					b3Spd = 4.0f;
					b4Space = 16;
					b4Spd = 3.6f;
				} else {
					b1StraightSize = 7;
					b1WaySize = 5;
					b1AngleRange = 15.0f ;                           
					b1Spd = 10.0f;
					b2Spd = 5.0f;
					b3Size = 32;
					b3Spd = 4.8f;
					b4Space = 15;
					b4Spd = 4.4f;
				}
				break;
			default :
				b1StraightSize = 7;
				b1WaySize = 5;
				b1AngleRange = 15.0f ;                           
				b1Spd = 10.0f;
				b2Spd = 5.0f;
				b3Size = 32;
				b3Spd = 4.8f;
				b4Space = 15;
				b4Spd = 4.4f;
				break;
		}
	}
	
	
	/**
	 * 次のフレームへの処理
	 */
	@Override
	public void nextFrame() {
		
		// 開始時
		if (time == 0) {
			// spd must hold the entry speed before the first frame. The deceleration is spd / 30,
			// so the enemy stops after 30 frames.
			vSpd = - spd / 30.0f;                                                     // 30フレームで停止する減速
			minMaxSpd = 0.0f;                                                         // minMaxSpd=0.0f
		}

		// 左下・右下Straight
		if (time == 30) {
			// Each row is slower than the previous one by 0.8 / b1StraightSize of b1Spd. For
			// example, with three rows at 6.0 the multipliers are 1.0, 0.733 and 0.467, giving
			// 6.0, 4.4 and 2.8.
			float rBSpd1 = 0.8f / (float)b1StraightSize;                              // 1段ごとの速さの減少率
			// cnt chooses the direction. The left fan, spawned 30 units left, starts at 210 and
			// adds b1AngleRange each step. The right fan, spawned 30 units right, starts at 330
			// and subtracts it. For example, HARD (3 ways, 15 degrees) gives left 210, 225, 240
			// and right 330, 315, 300. Each bullet's fourth argument is minus its speed over 30.
			for (int cnt = 0; cnt < b1WaySize; cnt++) {
				for (int cnt2 = 0; cnt2 < b1StraightSize; cnt2++) {
					// 左側
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_2, x - 30, y,
						Action.DIRECT, b1Spd * (1.0f - (float)cnt2 * rBSpd1), 180.0f + 30.0f + b1AngleRange * (float)cnt,
						- b1Spd * (1.0f - (float)cnt2 * rBSpd1) / 30.0f, 0.0f, (b1Spd * (1.0f - (float)cnt2 * rBSpd1)) / 2.0f);
					// 右側
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_2, x + 30, y,
						Action.DIRECT, b1Spd * (1.0f - (float)cnt2 * rBSpd1), 360.0f - 30.0f - b1AngleRange * (float)cnt,
						- b1Spd * (1.0f - (float)cnt2 * rBSpd1) / 30.0f, 0.0f, (b1Spd * (1.0f - (float)cnt2 * rBSpd1)) / 2.0f);
				}
			}
		}
		
		// 中央の弾
		if (time == 30) {
			// Each heading gets three speed tiers with factors 1.0, 0.7 and 0.4. For example, at
			// NORMAL b2Spd 2.5 gives 2.5, 1.75 and 1.0, and the later switch uses b1Spd 6.0 as
			// 6.0, 4.2 and 2.4. The six streams are 210, 270 and 330, each once with 2.0 and once
			// with -2.0 as the sixth argument.
			for (int cnt = 0; cnt < 3; cnt++) {
				// move
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x, y,
						Action.DIRECT, b2Spd * (1.0f - (float)cnt * 0.3f), 180.0f + 30.0f,
						b2Spd * (1.0f - (float)cnt * 0.3f) / 45.0f, 2.0f, (b2Spd * (1.0f - (float)cnt * 0.3f)) / 2.0f);
				// The 45-frame delay matches the divisor of 45 in the created bullet's fifth
				// argument.
				GameManager.setEnemyBullet(45, EnemyBullet.RED_2,
						Action.PLUS, b1Spd * (1.0f - (float)cnt * 0.3f), 0.0f);
				
				// move
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x, y,
						Action.DIRECT, b2Spd * (1.0f - (float)cnt * 0.3f), 180.0f + 90.0f,
						b2Spd * (1.0f - (float)cnt * 0.3f) / 45.0f, 2.0f, (b2Spd * (1.0f - (float)cnt * 0.3f)) / 2.0f);
				GameManager.setEnemyBullet(45, EnemyBullet.RED_2,
						Action.PLUS, b1Spd * (1.0f - (float)cnt * 0.3f), 0.0f);
				
				// move
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x, y,
						Action.DIRECT, b2Spd * (1.0f - (float)cnt * 0.3f), 360.0f - 30.0f,
						b2Spd * (1.0f - (float)cnt * 0.3f) / 45.0f, 2.0f, (b2Spd * (1.0f - (float)cnt * 0.3f)) / 2.0f);
				GameManager.setEnemyBullet(45, EnemyBullet.RED_2,
						Action.PLUS, b1Spd * (1.0f - (float)cnt * 0.3f), 0.0f);
				
				// move
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x, y,
						Action.DIRECT, b2Spd * (1.0f - (float)cnt * 0.3f), 180.0f + 30.0f,
						b2Spd * (1.0f - (float)cnt * 0.3f) / 45.0f, -2.0f, (b2Spd * (1.0f - (float)cnt * 0.3f)) / 2.0f);
				// These three calls repeat the first three headings with the sign of the sixth
				// argument flipped.
				GameManager.setEnemyBullet(45, EnemyBullet.RED_2,
						Action.PLUS, b1Spd * (1.0f - (float)cnt * 0.3f), 0.0f);
				
				// move
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x, y,
						Action.DIRECT, b2Spd * (1.0f - (float)cnt * 0.3f), 180.0f + 90.0f,
						b2Spd * (1.0f - (float)cnt * 0.3f) / 45.0f, -2.0f, (b2Spd * (1.0f - (float)cnt * 0.3f)) / 2.0f);
				GameManager.setEnemyBullet(45, EnemyBullet.RED_2,
						Action.PLUS, b1Spd * (1.0f - (float)cnt * 0.3f), 0.0f);
				
				// move
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x, y,
						Action.DIRECT, b2Spd * (1.0f - (float)cnt * 0.3f), 360.0f - 30.0f,
						b2Spd * (1.0f - (float)cnt * 0.3f) / 45.0f, -2.0f, (b2Spd * (1.0f - (float)cnt * 0.3f)) / 2.0f);
				GameManager.setEnemyBullet(45, EnemyBullet.RED_2,
						Action.PLUS, b1Spd * (1.0f - (float)cnt * 0.3f), 0.0f);
			}
		}
		
		// ランダムRing
		if (time == 90) {
			// All b3Size bullets start the same way: speed 5 along 270, losing 5/60 per frame, so
			// they stop after 60 frames.
			for (int cnt = 0; cnt < b3Size; cnt++) {
				// Each bullet gets its own speed between half of b3Spd and b3Spd, so the later
				// ring is uneven. For example, NORMAL's 2.8 gives 1.4 to 2.8. After 90 frames,
				// each bullet becomes RED_1 with a random heading from 0 to 360.
				float rBSpd1 = randF(b3Spd / 2.0f, b3Spd);     // (b3Spd / 2.0f)～b3Spdのランダムな速さ
				GameManager.createEnemyBullet(EnemyBullet.RED_5, x, y,
						Action.DIRECT, 5.0f, 270.0f, -5.0f / 60.0f, 0.0f, 0.0f);      // 下方向へ出て60フレームで停止する
				GameManager.setEnemyBullet(90, EnemyBullet.RED_1,
						Action.DIRECT, rBSpd1, randI(0, 360), - rBSpd1 / 60.0f, 0.0f, rBSpd1 / 2.0f);
			}
		}

		// プレーヤーへ向かって加速
		if (time == 300) {
			// The heading is fixed once here and never re-aimed afterwards. With vSpd at 0.15,
			// reaching 9.0 from rest takes 60 frames.
			angle = getAngleToPlayer();                            // プレーヤーに向かう角度をセット
			vSpd = 0.15f;                                          // vSpd=0.15f
			minMaxSpd = 9.0f;                                      // minMaxSpd=9.0f
		}

		// 4弾（後方3Way）
		if ((time >= 300) && (spd != 0.0f) && ((time % b4Space) == 0) && (GameField.isFieldOutBullet2(x, y) == false)) {
				// This fires from frame 300 on whenever spd is nonzero, time is a multiple of
				// b4Space, and isFieldOutBullet2 is false. For example, NORMAL (21) first fires at
				// 315. Bullets go at angle +150, +180 and +210, a 60-degree spread opposite the
				// heading. Each starts at speed 0 and switches after 30 frames.
				GameManager.createEnemyBullet(EnemyBullet.RED_3, x, y,
						Action.DIRECT, 0.0f, angle + 150.0f);
				GameManager.setEnemyBullet(30, EnemyBullet.RED_3,
						Action.PLUS, 0.0f, 0.0f, b4Spd / 60.0f, 0.0f, b4Spd / 2.0f);
				GameManager.createEnemyBullet(EnemyBullet.RED_3, x, y,
						Action.DIRECT, 0.0f, angle + 180.0f);
				GameManager.setEnemyBullet(30, EnemyBullet.RED_3,
						Action.PLUS, 0.0f, 0.0f, b4Spd / 60.0f, 0.0f, b4Spd / 2.0f);
				GameManager.createEnemyBullet(EnemyBullet.RED_3, x, y,
						Action.DIRECT, 0.0f, angle + 210.0f);
				GameManager.setEnemyBullet(30, EnemyBullet.RED_3,
						Action.PLUS, 0.0f, 0.0f, b4Spd / 60.0f, 0.0f, b4Spd / 2.0f);
		}

		// 親クラスの次のフレームへの処理
		super.nextFrame();
	}
	
}
