/*
 * Runs one enemy that dashes in and brakes. At frame 30 it stops and fires a single evenly spaced
 * ring, and at frame 150 it starts a slow sideways drift. From frame 61 it also fires small fans
 * of bullets, each given two scheduled changes later. stageStart sets static, per-difficulty ring
 * and fan settings that all instances share. nextFrame applies them by frame number before calling
 * the parent.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

//////////////////////////////////////////////////
// Enemy3_4_WindSpirit / 3-4
// ステージ3-4：風精
//////////////////////////////////////////////////
public class Enemy3_4_WindSpirit extends Enemy {

	
	// 敵の1弾の速さ
	public static float b1Spd;
	
	// 敵の2弾の間隔・散弾数・速さ
	public static int b2Space, b2WaySize;
	/**
	 * b2Spd sets the fan bullets' speed and also both delays before their follow-up changes.
	 * Changing it therefore shifts their timing as well.
	 */
	public static float b2Spd;
	
	// 敵の1弾の散弾数
	public static int b1CircleSize;
	
	
	/** 
	 * Enemy3_4_WindSpiritクラスのコンストラクタ 
	 */
	public Enemy3_4_WindSpirit() {
		enemyId = 12;                                        // 敵ID（3-4：風精）
		life = 1000;                                         // ライフ
		collisionLength = 16.0f;                             // 判定サイズ
		score = 15000;                                       // スコア
		itemRate[0] = 10;                                    // アイテムドロップ率
		itemRate[1] = 0;                                     // アイテムドロップ率
		itemRate[2] = 25;                                    // アイテムドロップ率
		itemRate[3] = 0;                                     // アイテムドロップ率
		itemRate[4] = 0;                                     // アイテムドロップ率
	}


	/**
	 * ステージ開始時処理
	 */
	@Override
	public void stageStart() {
		// The default branch repeats the values of VERY_HARD with veryHardFlg set. A larger level
		// gives denser rings, shorter fan intervals and wider fans.
		switch(Constants.gameLevel) {
			case Constants.VERY_EASY :
				b1CircleSize = 8;                                    // 1弾の散弾数
				b1Spd = 2.0f;                                        // 1弾の速さ
				b2Space = 90;                                        // 2弾の間隔
				b2WaySize = 1;                                       // 2弾の散弾数
				b2Spd = 1.4f;                                        // 2弾の速さ
				break;
			case Constants.EASY :
				b1CircleSize = 8;                                    // 1弾の散弾数
				b1Spd = 2.5f;                                        // 1弾の速さ
				b2Space = 90;                                        // 2弾の間隔
				b2WaySize = 1;                                       // 2弾の散弾数
				b2Spd = 1.6f;                                        // 2弾の速さ
				break;
			case Constants.NORMAL :
				b1CircleSize = 16;                                   // 1弾の散弾数
				b1Spd = 2.5f;                                        // 1弾の速さ
				b2Space = 75;                                        // 2弾の間隔
				b2WaySize = 2;                                       // 2弾の散弾数
				b2Spd = 1.6f;                                        // 2弾の速さ
				break;
			case Constants.HARD :
				b1CircleSize = 16;                                   // 1弾の散弾数
				b1Spd = 3.0f;                                        // 1弾の速さ
				b2Space = 75;                                        // 2弾の間隔
				b2WaySize = 2;                                       // 2弾の散弾数
				b2Spd = 1.8f;                                        // 2弾の速さ
				break;
			case Constants.VERY_HARD :
				if (Constants.veryHardFlg == false) {
					b1CircleSize = 24;                               // 1弾の散弾数
					b1Spd = 4.0f;                                    // 1弾の速さ
					b2Space = 60;                                    // 2弾の間隔
					b2WaySize = 3;                                   // 2弾の散弾数
					b2Spd = 2.2f;                                    // 2弾の速さ
				} else {
					b1CircleSize = 32;                               // 1弾の散弾数
					b1Spd = 5.0f;                                    // 1弾の速さ
					b2Space = 60;                                    // 2弾の間隔
					b2WaySize = 3;                                   // 2弾の散弾数
					b2Spd = 2.4f;                                    // 2弾の速さ
				}
				break;
			default :
				b1CircleSize = 32;                                   // 1弾の散弾数
				b1Spd = 5.0f;                                        // 1弾の速さ
				b2Space = 60;                                        // 2弾の間隔
				b2WaySize = 3;                                       // 2弾の散弾数
				b2Spd = 2.4f;                                        // 2弾の速さ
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
			// Starting at 9.0 and losing 0.3 per frame, the speed reaches zero after 9.0 / 0.3 =
			// 30 frames. That is the same frame the stop block below runs.
			spd = 9.0f;                                            // 進むspd9.0f
			vSpd = - 0.3f;                                         // vSpd=- 0.3f 
			minMaxSpd = 0.0f;                                      // minMaxSpd=0.0f 
		}

		// 停止して円形弾
		if (time == 30) {
			// Setting both values to zero holds the enemy in place from frame 30 until the move at
			// frame 150.
			spd = 0.0f;                                            // 進むspdを0
			vSpd = 0.0f;                                           // vSpd=0.0f

			// The heading changes nothing while spd is 0. The frame-150 block replaces it with 0
			// or 180 anyway.
			angle = 270.0f;
			// One random offset is added to every bullet, so the ring turns as a whole and its
			// spacing stays even.
			int rRand1 = randI(0, 360);                            // ランダムの角度
			// The bullets are spread evenly around the circle. For example, NORMAL's 16 bullets
			// sit 22.5 degrees apart.
			float rBAngle1 = 360.0f / (float)b1CircleSize;         // 1弾同士の角度
			for (int cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
				GameManager.createEnemyBullet(EnemyBullet.GREEN_1, x, y,
						Action.DIRECT, b1Spd, cnt1 * rBAngle1 + rRand1);
			}
		}
		
		// move
		if (time == 150) {
			// vSpd has stayed 0 since frame 30, so nothing decays this 1.0 speed. The x = 160
			// split picks heading 0 or 180 the same way as at the start.
			spd = 1.0f;                                            // 進むspd1.0f
			// 自分のX座標が画面の中央より左の場合
			if (x < 160.0f) {
				angle = 0.0f;                                      // 進む角度0.0f 
			} else {
				angle = 180.0f;                                    // 進む角度180.0f 
			}
		}

		// 2弾
		if ((time > 60) && ((time % b2Space) == 0)) {
			// A fan fires on multiples of b2Space after frame 60. For example, NORMAL (75) fires
			// at 75, 150 and 225, and VERY_EASY (90) fires at 90 and 180.
			for (int cnt1 = 0; cnt1 < b2WaySize; cnt1++) {
	    	// Headings are centred on 255 in 40-degree steps. One bullet goes at 255, two go at
	    	// 235 and 275, and three go at 215, 255 and 295.
	    	GameManager.createEnemyBullet(EnemyBullet.GREEN_5, x, y,
	    			Action.DIRECT, b2Spd, 255 - (b2WaySize - 1) * 20 + cnt1 * 40);
	    	// The first delay is 60 / b2Spd, cast to int, so a faster bullet switches sooner. For
	    	// example, 1.6 gives 37.5, which truncates to 37 frames.
	    	GameManager.setEnemyBullet((int)(60.0f / b2Spd), EnemyBullet.GREEN_5,
	    			Action.PLUS, b2Spd, 0.0f, 0.0f, (b2Spd / 5.0f), b2Spd);
	    	// The second delay scales the same way at 240 / b2Spd. For example, 1.6 gives 150
	    	// frames.
	    	GameManager.setEnemyBullet((int)(240.0f / b2Spd), EnemyBullet.GREEN_5,
	    			Action.PLUS, b2Spd, 0.0f);
			}
		}
		
		// 親クラスの次のフレームへの処理
		super.nextFrame();
	}


}
