/*
 * Drives one enemy that dashes in and brakes to a stop at frame 30, where it fires one evenly
 * spaced ring. From frame 120 it sends a stream of bullets whose heading turns with time. At frame
 * 150 it starts creeping along its existing heading. The streams fire only while the enemy is
 * inside the bullet field check. stageStart sets the static ring and stream settings for the
 * difficulty, and all instances share them. nextFrame applies those settings before calling the
 * parent.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

//////////////////////////////////////////////////
// Enemy4_4_FireSpirit / 4-4
// ステージ4-4：火精
//////////////////////////////////////////////////
public class Enemy4_4_FireSpirit extends Enemy {

	
	// 敵の1弾の速さ
	public static float b1Spd;
	
	// 敵の1弾の散弾数
	public static int b1CircleSize;
	
	// 敵の2弾の間隔・速さ
	public static int b2Space;
	public static float b2Spd;
	
	
	
	/** 
	 * Enemy4_4_FireSpiritクラスのコンストラクタ 
	 */
	public Enemy4_4_FireSpirit() {
		enemyId = 16;                                        // 敵ID（4-4：火精）
		life = 1200;                                         // ライフ
		collisionLength = 16.0f;                             // 判定サイズ
		score = 20000;                                       // スコア
		itemRate[0] = 8;                                     // アイテムドロップ率
		itemRate[1] = 0;                                     // アイテムドロップ率
		itemRate[2] = 20;                                    // アイテムドロップ率
		itemRate[3] = 0;                                     // アイテムドロップ率
		itemRate[4] = 0;                                     // アイテムドロップ率
	}
	
	
	/**
	 * ステージ開始時処理
	 */
	@Override
	public void stageStart() {
		// The default branch copies VERY_HARD with veryHardFlg set.
		switch(Constants.gameLevel) {
			case Constants.VERY_EASY :
				b1CircleSize = 8;                                    // 1弾の散弾数
				b1Spd = 2.0f;                                        // 1弾の速さ
				b2Space = 30;                                        // 2弾の間隔
				b2Spd = 2.0f;                                        // 2弾の速さ
				break;
			case Constants.EASY :
				b1CircleSize = 8;                                    // 1弾の散弾数
				b1Spd = 2.5f;                                        // 1弾の速さ
				b2Space = 30;                                        // 2弾の間隔
				b2Spd = 2.4f;                                        // 2弾の速さ
				break;
			case Constants.NORMAL :
				b1CircleSize = 16;                                   // 1弾の散弾数
				b1Spd = 2.5f;                                        // 1弾の速さ
				b2Space = 20;                                        // 2弾の間隔
				b2Spd = 2.4f;                                        // 2弾の速さ
				break;
			case Constants.HARD :
				b1CircleSize = 16;                                   // 1弾の散弾数
				b1Spd = 3.0f;                                        // 1弾の速さ
				b2Space = 20;                                        // 2弾の間隔
				b2Spd = 2.8f;                                        // 2弾の速さ
				break;
			case Constants.VERY_HARD :
				if (Constants.veryHardFlg == false) {
					b1CircleSize = 24;                               // 1弾の散弾数
					b1Spd = 4.0f;                                    // 1弾の速さ
					b2Space = 15;                                    // 2弾の間隔
					b2Spd = 3.6f;                                    // 2弾の速さ
				} else {
					b1CircleSize = 32;                               // 1弾の散弾数
					b1Spd = 5.0f;                                    // 1弾の速さ
					b2Space = 15;                                    // 2弾の間隔
					b2Spd = 5.0f;                                    // 2弾の速さ
				}
				break;
			default :
				b1CircleSize = 32;                                   // 1弾の散弾数
				b1Spd = 5.0f;                                        // 1弾の速さ
				b2Space = 15;                                        // 2弾の間隔
				b2Spd = 5.0f;                                        // 2弾の速さ
				break;
		}
	}
	
	
	/**
	 * 次のフレームへの処理
	 */
	@Override
	public void nextFrame() {
		
		// 開始時（初期化）
		if (time == 0) {
			// Starting at 9.0 and losing 0.3 per frame, the speed reaches zero after 30 frames,
			// when the stop block below runs.
			spd = 9.0f;                                            // 進むspd9.0f
			vSpd = - 0.3f;                                         // vSpd=- 0.3f 
			minMaxSpd = 0.0f;                                      // minMaxSpd=0.0f 
		}

		// 停止して円形弾
		if (time == 30) {
			// This holds the enemy still until frame 150. The stream that starts at frame 120
			// therefore fires its first shots from a fixed point.
			spd = 0.0f;                                            // 進むspd=0.0f
			vSpd = 0.0f;                                           // vSpd=0.0f

			// One shared random offset turns the whole ring, and the spacing stays even.
			int rRand1 = randI(0, 360);                            // ランダムの角度
			// For example, NORMAL's 16 bullets sit 22.5 degrees apart, and flagged VERY_HARD's 32
			// sit 11.25 apart.
			float rBAngle1 = 360.0f / (float)b1CircleSize;               // 1弾同士の角度

			for (int cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
				GameManager.createEnemyBullet(EnemyBullet.RED_1, x, y,
						Action.DIRECT, b1Spd, cnt1 * rBAngle1 + rRand1);  // 1, 1弾の速さ, cnt1*360/c+(0-360ランダム)
			}
		}

		// 再び動き出す
		if (time == 150) {
			// Only the speed is restored. vSpd stays 0 from frame 30 and the heading is left
			// unchanged, so the enemy creeps at 0.3 along its inherited angle.
			spd = 0.3f;                                            // 進むspd 0.3f
		}

		// 2弾
		if ((time >= 120) && ((time % b2Space) == 0) && (GameField.isFieldOutBullet2(x, y) == false)) {
			// This fires from frame 120 on every b2Space frames while isFieldOutBullet2 is false.
			// The heading is time × 7, so shots differ by 7 × b2Space degrees. For example, NORMAL
			// (20) fires at 120, 140 and 160 with headings 840, 980 and 1120, which are 120, 260
			// and 40 mod 360. The fourth argument is minus b2Spd over 30, such as -0.08 for 2.4.
			GameManager.createEnemyBullet(EnemyBullet.RED_5, x, y,
				Action.DIRECT, b2Spd, time * 7, - b2Spd / 30.0f, 0.0f, b2Spd / 2.0f);
		}

		// 親クラスの次のフレームへの処理
		super.nextFrame();
	}

	
}
