/*
 * Base for small enemies. An enemy moves in a straight line, each frame easing its speed toward
 * minMaxSpd and turning by vAngle. Subclasses set their stats in the constructor, set
 * level-dependent statics in stageStart, and add firing in nextFrame before calling super. hit
 * lowers life and calls end, which drops items from a running percentage per kind in
 * Constants.itemRate, adds score and hides the enemy.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.SePlayer;

/** 雑魚敵の基本クラス */
public class Enemy implements Cloneable {
	public int enemyId;			// 敵ID
	public int time;			// 時間
	public boolean visible;		// 表示／非表示
	/**
	 * While this is above 0, hit and end do nothing.
	 */
	public int deleteTime;
	public float x, y;			// X座標、 Y座標
	public float collisionLength;
	public int life;			// 残りHP
	public int score;
	public int[] itemRate;		// アイテムドロップ率
	public float spd;			// 進む速さ
	public float angle;			// 進む角度
	public float vSpd;			// 加速度
	public float vAngle;		// 回転速度
	public float minMaxSpd;		// 最大／最小速度

	public Enemy() {
		// The array is created before reset because reset writes into it.
		itemRate = new int[5];
		reset();
	}

	public void reset() {
		enemyId			 =		0;
		time			 =		0;
		visible			 =		false;
		deleteTime       =      0;
		x				 =		0.0f;
		y				 =		0.0f;
		collisionLength  =      0.0f;
		life			 =		0;
		score            =      0;
		spd				 =		0.0f;
		angle			 =		0.0f;
		vSpd			 =		0.0f;
		vAngle			 =		0.0f;
		minMaxSpd		 =		0.0f;
		for (int cnt1=0; cnt1<5; cnt1++) {
			itemRate[cnt1] =    0;
		}
	}

	/** ステージ開始時 */
	public void stageStart() {
	}

	/** 生成 */
	public void create(float x1, float y1, float spd1, float angle1) {
		x = x1;
		y = y1;
		spd = spd1;
		angle = angle1;
		time = 0;
		visible = true;
	}

	/** 撃破 */
	public void end() {
		// The guard makes a second call do nothing once the enemy is hidden, so no items or score
		// are given twice.
		if (visible && deleteTime <= 0) {
			boolean itemFlg = false;
			for (int cnt1=0; cnt1<5; cnt1++) {
				// Rates carry over between kills: a stored 60 plus this enemy's 50 gives 110,
				// which drops one item and leaves 10.
				Constants.itemRate[cnt1] += itemRate[cnt1];
				while (Constants.itemRate[cnt1] >= 100) {
					// 取得率が100％を超えるごとに1個出す
					if (itemFlg) {
						// 2個目以降は拡散して飛ばす
						GameManager.createItem(cnt1, x, y, randF(3, 6), randI(45, 135));
					} else {
						// The first item uses a fixed speed of 2 and angle 90; further items get a
						// random speed of 3 to 6 and an angle of 45 to 134.
						GameManager.createItem(cnt1, x, y, 2, 90);
						itemFlg = true;
					}
					Constants.itemRate[cnt1] -= 100;
				}
			}
			Constants.setScore(score);
			if (Constants.mSeFlg) {
				SePlayer.startSound(0);
			}
			visible = false;
		}
	}

	/** 次のフレーム */
	public void nextFrame() {
		// Angles are in degrees, and y is subtracted because screen y points down, so 90 moves up
		// and 270 moves down.
		x += spd * Math.cos(angle*Math.PI/180);
		y -= spd * Math.sin(angle*Math.PI/180);
		// Speed moves by vSpd toward minMaxSpd and stops there: spd 4, vSpd -0.5 and minMaxSpd 2
		// give 3.5, 3.0, 2.5, then 2.
		if (spd > minMaxSpd) {
			spd += vSpd;
			if (spd < minMaxSpd) {
				spd = minMaxSpd;
			}
		} else if (spd < minMaxSpd) {
			spd += vSpd;
			if (spd > minMaxSpd) {
				spd = minMaxSpd;
			}
		}
		angle += vAngle;
		time++;
		// 画面外に出たら消える
		if (GameField.isFieldOutEnemy(x, y)) {
			visible = false;
		}
	}

	/** 被弾 */
	public void hit(int dmg) {
		if (!visible || deleteTime > 0) {
			return;
		}
		life -= dmg;
		if (life <= 0) {
			life = 0;
			end();
		}
	}

	/** 描画する画像の番号 0:enemyImgList1 1:enemyImgList2 */
	public int getMotionNo() {
		// Alternates every 10 frames: time 0 to 9 gives 0 and time 10 to 19 gives 1.
		return (time / 10) % 2;
	}

	/** 乱数に基づく数値 取得 int型 */
	public int randI(int min, int max) {
		// Returns a value from min up to but not including max.
		return (int)((max-min) * Math.random()) + min;
	}

	/** 乱数に基づく数値 取得 float型 */
	public float randF(float min, float max) {
		return (float)((max-min) * Math.random()) + min;
	}

	/** プレイヤーへの角度取得 */
	public float getAngleToPlayer() {
		return GameField.getAngleToPossition(x, y, GameManager.player.x, GameManager.player.y);
	}

	/** オブジェクトのクローン生成 */
	public Enemy getClone() {
		// Object.clone makes a shallow copy, so the clone shares the itemRate array with its
		// source.
		Enemy cln = null;
		try {
			cln = (Enemy)clone();
		} catch (CloneNotSupportedException e) {
		}
		return cln;
	}
}
