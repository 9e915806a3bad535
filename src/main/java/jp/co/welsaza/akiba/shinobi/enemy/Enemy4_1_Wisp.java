/*
 * Drives one slow enemy that keeps re-aiming at the player and creeps toward them. Now and then it
 * drops a motionless bullet near itself that launches later. When it dies, it releases two
 * interleaved rings of homing bullets. stageStart sets the static drop interval and ring settings
 * for the difficulty, and all instances share them. nextFrame handles aiming and drops, and end
 * adds the death rings before calling the parent's end.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

//////////////////////////////////////////////////
// Enemy4_1_Wisp / 4-1
// ステージ4-1：狐火
//////////////////////////////////////////////////
public class Enemy4_1_Wisp extends Enemy {


	// 敵の1弾の間隔
	public static int b1Space;
	
	// 敵の2弾の速さ・散弾数
	public static int b2CircleSize;
	/**
	 * On VERY_EASY and EASY, b2CircleSize is 0, so end fires no death rings.
	 */
	public static float b2Spd;
	
	
	/**
	 * Enemy4_1_Wispクラスのコンストラクタ
	 */
	public Enemy4_1_Wisp() {
		enemyId = 13;                                        // 敵ID（4-1:狐火）
		life = 700;                                          // ライフ
		collisionLength = 16.0f;                             // 判定サイズ
		score = 4000;                                        // スコア
		itemRate[0] = 0;                                     // アイテムドロップ率
		itemRate[1] = 5;                                     // アイテムドロップ率
		itemRate[2] = 0;                                     // アイテムドロップ率
		itemRate[3] = 5;                                     // アイテムドロップ率
		itemRate[4] = 50;                                    // アイテムドロップ率
	}
	
	
	/**
	 * ステージ開始時処理
	 */
	@Override
	public void stageStart() {
		// The default branch matches VERY_HARD with veryHardFlg set.
		switch(Constants.gameLevel) {
			case Constants.VERY_EASY :
				b1Space = 180;                                       // 1弾の間隔
				b2CircleSize = 0;                                    // 2弾の散弾数
				b2Spd = 2.0f;                                        // 2弾の速さ
				break;
			case Constants.EASY :
				b1Space = 150;                                       // 1弾の間隔
				b2CircleSize = 0;                                    // 2弾の散弾数
				b2Spd = 2.0f;                                        // 2弾の速さ
				break;
			case Constants.NORMAL :
				b1Space = 120;                                       // 1弾の間隔
				b2CircleSize = 4;                                    // 2弾の散弾数
				b2Spd = 2.0f;                                        // 2弾の速さ
				break;
			case Constants.HARD :
				b1Space = 90;                                        // 1弾の間隔
				b2CircleSize = 4;                                    // 2弾の散弾数
				b2Spd = 2.5f;                                        // 2弾の速さ
				break;
			case Constants.VERY_HARD :
				if (Constants.veryHardFlg == false) {
					b1Space = 60;                                      // 1弾の間隔
					b2CircleSize = 6;                                  // 2弾の散弾数
					b2Spd = 3.5f;                                      // 2弾の速さ
				} else {
					b1Space = 30;                                      // 1弾の間隔
					b2CircleSize = 12;                                 // 2弾の散弾数
					b2Spd = 4.5f;                                      // 2弾の速さ
				}
				break;
			default :
				b1Space = 30;                                        // 1弾の間隔
				b2CircleSize = 12;                                   // 2弾の散弾数
				b2Spd = 4.5f;                                        // 2弾の速さ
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
			// Only the speed is set here. The heading comes from the aiming step below, which also
			// runs on frame 0 because 0 % 5 == 0.
			spd = 0.8f;                                            // 進むspd0.8f
		}
		
		// 5frame毎にプレーヤーに向く
		if ((time % 5) == 0) {
			// Because it aims only every fifth frame, the heading lags a moving player by up to
			// four frames.
			angle = getAngleToPlayer();                            // プレーヤーに向かう角度をセット
		}

		// 1弾
		if (((time % b1Space) == 0) && (GameField.isFieldOutBullet2(x, y) == false)) {
			// Drops happen at frame 0 and then every b1Space frames, and only while
			// isFieldOutBullet2 returns false for the enemy's position. Each bullet lands up to 32
			// units off in each axis and starts at speed 0, so it hangs in place.
			GameManager.createEnemyBullet(EnemyBullet.RED_1, x+ randI(-32, 32), y + randI(-32, 32),
					Action.DIRECT, 0.0f, 270.0f);                              // 1, 0.0f, 270.0f
			// After 180 frames, the hanging bullet gets speed 10000 along 270, so it leaves its
			// spot at once.
			GameManager.setEnemyBullet(180, EnemyBullet.RED_1,
					Action.DIRECT, 10000.0f, 270.0f);                          // 1, 10000.0f, 270.0f
		}
		
		// 親クラスの次のフレームへの処理
		super.nextFrame();
	}

	
	/**
	 * 死んだときの処理
	 */
	@Override
	public void end() {
		// 射撃
		float bulletAngle = 360.0f / (float)b2CircleSize;
		// The angle step is 360 / b2CircleSize. For example, NORMAL's 4 gives 90. When the size is
		// 0, the float division gives infinity, but the loop runs zero times and nothing fires.
		for (int cnt = 0; cnt < b2CircleSize; cnt++) {
			// The full-speed ring sits half a step off, at 45, 135, 225 and 315 for four bullets.
			// The half-speed ring sits on whole steps, at 0, 90, 180 and 270, so the two rings
			// interleave.
			GameManager.createEnemyBullet(EnemyBullet.RED_3, x, y,
					Action.HOMING, b2Spd, (cnt + 0.5f) * bulletAngle);  // 2, 2弾の速さ, (cnt + 0.5f) * 角度
			GameManager.createEnemyBullet(EnemyBullet.RED_3, x, y,
					Action.HOMING, (b2Spd / 2.0f), cnt * bulletAngle);  // 2, (2弾の速さ / 2.0f), cnt * 角度
		}
	
		// 親クラスの死んだときの処理
		super.end();
	}

	
}
