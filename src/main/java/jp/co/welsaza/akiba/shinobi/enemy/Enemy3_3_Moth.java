/*
 * Drives one enemy that brakes to a halt, drifts sideways, and fires bursts that scatter upward,
 * pause, then fall. stageStart fills the static burst settings for the current difficulty, so
 * every instance shares whatever the last call set. nextFrame reads those settings against the
 * inherited time counter on each frame and then passes control to the parent for the remaining
 * per-frame work. stageStart must run before any nextFrame, because the burst interval is used as
 * a modulo divisor.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

//////////////////////////////////////////////////
// Enemy3_3_Moth / 3-3
// ステージ3-3：火蛾
//////////////////////////////////////////////////
public class Enemy3_3_Moth extends Enemy {

	
	// 敵の1弾の速さ
	public static float b1Spd;
	
	// 敵の1弾の間隔・散弾数
	public static int b1Space, b1Size;
	
	
	/** 
	 * Enemy3_3_Mothクラスのコンストラクタ 
	 */
	public Enemy3_3_Moth() {
		enemyId = 11;                                        // 敵ID（3-3：火蛾）
		life = 1200;                                         // ライフ
		collisionLength = 24.0f;                             // 判定サイズ
		score = 4000;                                        // スコア
		itemRate[0] = 0;                                     // アイテムドロップ率
		itemRate[1] = 20;                                    // アイテムドロップ率
		itemRate[2] = 0;                                     // アイテムドロップ率
		itemRate[3] = 0;                                     // アイテムドロップ率
		itemRate[4] = 100;                                   // アイテムドロップ率
	}

	
	/**
	 * ステージ開始時処理
	 */
	@Override
	public void stageStart() {
		// Each level picks a burst size, interval and fall speed. The default branch uses the same
		// numbers as VERY_HARD with veryHardFlg set, so an unlisted level gets those values.
		switch(Constants.gameLevel) {
			case Constants.VERY_EASY :
				b1Size = 4;                                          // 1弾の散弾数
				b1Space = 120;                                       // 1弾の間隔
				b1Spd = 2.0f;                                        // 1弾の速さ
				break;
			case Constants.EASY :
				b1Size = 4;                                          // 1弾の散弾数
				b1Space = 120;                                       // 1弾の間隔
				b1Spd = 2.5f;                                        // 1弾の速さ
				break;
			case Constants.NORMAL :
				b1Size = 5;                                          // 1弾の散弾数
				b1Space = 90;                                        // 1弾の間隔
				b1Spd = 2.5f;                                        // 1弾の速さ
				break;
			case Constants.HARD :
				b1Size = 5;                                          // 1弾の散弾数
				b1Space = 90;                                        // 1弾の間隔
				b1Spd = 3.0f;                                        // 1弾の速さ
				break;
			case Constants.VERY_HARD :
				if (Constants.veryHardFlg == false) {
					b1Size = 6;                                        // 1弾の散弾数
					b1Space = 75;                                      // 1弾の間隔
					b1Spd = 4.0f;                                      // 1弾の速さ
				} else {
					b1Size = 6;                                        // 1弾の散弾数
					b1Space = 60;                                      // 1弾の間隔
					b1Spd = 5.0f;                                      // 1弾の速さ
				}
				break;
			default :
				b1Size = 6;                                          // 1弾の散弾数
				b1Space = 60;                                        // 1弾の間隔
				b1Spd = 5.0f;                                        // 1弾の速さ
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
			// The deceleration is computed from spd at frame 0, so spd must already hold the entry
			// speed. For example, an entry speed of 3.0 gives -0.1 per frame, which is 30 frames
			// to reach zero.
			vSpd = - spd / 30.0f;                                  // 30フレームで停止する減速
			minMaxSpd = 0.0f;                                      // minMaxSpd=0.0f
		}

		// move
		if (time == 60) {
			// 自分のX座標が画面の中央より左の場合
			if (x < 160.0f) {
				// The screen is split at x = 160. An enemy in the left half takes heading 0 and
				// one in the right half takes 180, so the choice depends only on where it stopped.
				angle = 0.0f;                                      // 進む角度0.0f 
			} else {
				angle = 180.0f;                                    // 進む角度180.0f 
			}
			spd = 1.0f;                                            // 進むspd1.0f
			// Clearing vSpd keeps the new 1.0 speed from decaying the way the entry speed did.
			vSpd = 0.0f;                                           // vSpd=0.0f
		}
		
		// 1弾
		if ((time >= 60) && (((time - 60) % b1Space) == 0)) {
			// Bursts start at frame 60 and repeat every b1Space frames. For example, NORMAL (90)
			// fires at frames 60, 150 and 240.
			for (int cnt1 = 0; cnt1 < b1Size; cnt1++) {
				// Each bullet draws its own speed from 4 to 8. Its deceleration is that speed over
				// 30, so every bullet stops after 30 frames whatever its speed; for example, 6.0
				// loses 0.2 per frame. The follow-up heading of 265 to 275 stays within 5 degrees
				// of 270.
				float rRand1 = randF(4.0f, 8.0f);
				// 上方向へ散らし、30フレームで停止させる
				GameManager.createEnemyBullet(EnemyBullet.PURPLE_1, x, y,
						Action.DIRECT, rRand1, randI(0, 180), - rRand1 / 30.0f, 0.0f, 0.0f);
				// 30フレーム後に下方向へ発射
				GameManager.setEnemyBullet(30, EnemyBullet.PURPLE_1,
						Action.DIRECT, b1Spd, randF(265.0f, 275.0f));
			}
		}
		
		// 親クラスの次のフレームへの処理
		super.nextFrame();
	}

	
}
