/*
 * Runs one enemy that rides the scroll and bounces its heading off the side limits. Every 30
 * frames it fires a ring of bullets whose base angle turns 15 degrees per volley. The turn
 * direction depends on whether the enemy is heading right or left. bAngle1 is the per-instance
 * state that carries the turn between volleys. The ring size and speed are static values from
 * stageStart. getMotionNo alternates between two images.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

//////////////////////////////////////////////////
// Enemy4_3_Wheel / 4-3
// ステージ4-3：輪入道
//////////////////////////////////////////////////
public class Enemy4_3_Wheel extends Enemy {
	
	
	// 敵の1弾の間隔
	public static int b1Space;
	
	// 敵の1弾の散弾数
	public static int b1Size;
	
	// 敵の2弾の間隔
	public static int b2Space;
	
	// 敵の1弾の速さ
	public static float b1Spd;
	
	// 1弾の基準角度
	public float bAngle1;
	

	/** 
	 * Enemy4_3_Wheelクラスのコンストラクタ 
	 */
	public Enemy4_3_Wheel() {
		enemyId = 15;                                        // 敵ID（4-3：輪入道）
		life = 600;                                          // ライフ
		collisionLength = 16.0f;                             // 判定サイズ
		score = 6000;                                        // スコア
		itemRate[0] = 0;                                     // アイテムドロップ率
		itemRate[1] = 0;                                     // アイテムドロップ率
		itemRate[2] = 15;                                    // アイテムドロップ率
		itemRate[3] = 10;                                    // アイテムドロップ率
		itemRate[4] = 30;                                    // アイテムドロップ率
	}
	
	
	/**
	 * ステージ開始時処理
	 */
	@Override
	public void stageStart() {
		switch(Constants.gameLevel) {
			case Constants.VERY_EASY :
				b1Size = 3;
				b1Space = 20;
				b1Spd = 3.0f;
				b2Space = 30;
				break;
			case Constants.EASY :
				b1Size = 3;
				b1Space = 25;
				b1Spd = 3.5f;
				b2Space = 24;
				break;
			case Constants.NORMAL :
				b1Size = 5;
				b1Space = 30;
				b1Spd = 3.5f;
				b2Space = 19;
				break;
			case Constants.HARD :
				b1Size = 5;
				b1Space = 35;
				b1Spd = 4.0f;
				b2Space = 15;
				break;
			case Constants.VERY_HARD :
				if (Constants.veryHardFlg == false) {
					b1Size = 8;
					b1Space = 40;
					b1Spd = 5.0f;
					b2Space = 12;
				} else {
					b1Size = 10;
					b1Space = 30;
					b1Spd = 6.0f;
					b2Space = 10;
				}
				break;
			default :
				b1Size = 10;
				b1Space = 30;
				b1Spd = 6.0f;
				b2Space = 10;
				break;
		}
	}

	
	/**
	 * 次のフレームへの処理
	 */
	@Override
	public void nextFrame() {

		// 1st action.
		if (time == 0) {
			// The base angle resets to 270 when an instance starts, so each wheel turns its own
			// ring independently.
			bAngle1 = 270.0f;
		}
		
		// 画面端で左右に跳ね返る
		if (x <= 32.0f && (angle >= 90.0f && angle < 270.0f)) {
			// At x ≤ 32, the heading reflects only if it points left (90 up to 270), so a wheel
			// already turned back is not flipped again next frame. The reflection 180 - angle maps
			// 135 to 45, and maps 200 to -20, which wraps to 340.
			angle =  180.0f - angle;
			if (angle < 0.0f) {
				angle += 360.0f;
		    } else if (angle >= 360.0f) {
	    		angle -= 360.0f;
		    }
		} else if (x >= 288.0f && (angle >= 0.0f && angle < 90.0f || angle >= 270.0f && angle < 360.0f)) {
			// At x ≥ 288, the heading reflects only if it points right. For example, 30 becomes
			// 150, and 300 becomes -120, which wraps to 240.
			angle =  180.0f - angle;
			if (angle < 0.0f) {
				angle += 360.0f;
		    } else if (angle >= 360.0f) {
	    		angle -= 360.0f;
		    }
		}

		// 1弾（回転する円形弾）
		if ((time % 30) == 0) {
			if (angle >= 0.0f && angle < 90.0f || angle >= 270.0f && angle < 360.0f) {
				// A rightward heading turns the ring by -15 per volley and a leftward one by +15.
				// Since frame 0 is a volley frame, the first ring is already at 255 or 285 rather
				// than 270.
				bAngle1 -= 15.0f;
			} else {
				bAngle1 += 15.0f;
			}
			// The step is 360 / b1Size. For example, NORMAL's 5 bullets sit 72 degrees apart.
			float rBAngle1 = 360.0f / (float)b1Size;         // 1弾同士の角度
			for (int cnt = 0; cnt < b1Size; cnt++) {
				GameManager.createEnemyBullet(EnemyBullet.RED_2, x, y,
						Action.DIRECT, b1Spd, bAngle1 + cnt * rBAngle1);
			}
		}

		// The scroll speed is added straight to y before the parent update, on top of any movement
		// the parent applies.
		y += GameManager.stage.scrollSpd;                      // スクロールと同じ速さで移動
		
		// 親クラスの次のフレームへの処理
		super.nextFrame();
	}
	
	
	/**
	 * 絵番号取得
	 * @return 絵番号
	 */
	@Override
	public int getMotionNo() {
		// The image cycle is 10 frames long: image 0 when time mod 10 is 0 to 4, and image 1 when
		// it is 5 to 9.
		return (time % 10) < 5 ? 0 : 1;
	}
}
