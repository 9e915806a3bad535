/*
 * Moves one player shot per nextFrame along its angle. The two curving shuriken IDs turn during
 * their first 20 frames, and the shot is hidden when GameField reports it outside the field or
 * when hit() is called. getDmg scales the stored pow by Constants.power.
 */
package jp.co.welsaza.akiba.shinobi.player;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.manager.GameField;

public class PlayerBullet {

	public static final int SENBON_1 = 1;
	public static final int KUNAI_50 = 2;
	public static final int KUNAI_70 = 3;
	public static final int KUNAI_110 = 4;
	public static final int KUNAI_130 = 5;
	public static final int KUNAI_34 = 6;
	public static final int KUNAI_66 = 7;
	public static final int KUNAI_82 = 8;
	public static final int KUNAI_98 = 9;
	public static final int KUNAI_114 = 10;
	public static final int KUNAI_146 = 11;
	public static final int SYURIKEN_1 = 12;
	public static final int SYURIKEN_2 = 13;
	public static final int SYURIKEN_3 = 14;

	/** 時間　*/
	public int time;

	/** 弾ID */
	public int bulletId;

	/** 表示フラグ */
	public boolean visible;

	/** X */
	public float x;

	/** Y */
	public float y;

	/** 速度 */
	public float spd;

	/** 角度 */
	public float angle;

	/** あたり判定 */
	public float collisionLength;

	/** 攻撃力 */
	public int pow;

	/**
	 * コンストラクタ
	 */
	public PlayerBullet() {
		reset();
	}

	/**
	 * クリア処理
	 */
	public void reset() {
		time = 0;
		bulletId = 0;
		x = 0f;
		y = 0f;
		spd = 0f;
		angle = 0f;
		visible = false;
		collisionLength = 0f;
		pow = 0;
	}

	/**
	 * 弾生成
	 *
	 * @param bulletId	弾の種類
	 * @param x	X
	 * @param y	Y
	 * @param spd	速度
	 * @param angle	角度
	 */
	public void create(int bulletId, float x, float y, float spd, float angle,
					   float collisionLength, int pow) {
		this.bulletId = bulletId;
		this.x = x;
		this.y = y;
		this.spd = spd;
		this.angle = angle;
		this.collisionLength = collisionLength;
		this.pow = pow;
		time = 0;

		visible = true;
	}

	/**
	 * 更新処理
	 */
	public void nextFrame() {
		// Uses the same convention as Player: degrees, with y decreasing, so 90 travels up.
		x += spd * Math.cos(angle * Math.PI / 180d);
		y -= spd * Math.sin(angle * Math.PI / 180d);

		// Turning happens after the move, 5 degrees on each of the frames with time 0 to 19, 100
		// degrees in all. White's SYURIKEN_2 fired at 130 ends heading 30, and SYURIKEN_3 fired at
		// 50 ends at 150.
		if (time < 20) {
			// 旋回系
			if (bulletId == SYURIKEN_2) {
				angle -= 5;
			} else if (bulletId == SYURIKEN_3) {
				angle += 5;
			}
		}

		if (GameField.isFieldOutBullet(x, y)) {
			visible = false;
		}
		time++;
	}

	/**
	 * 被弾時
	 */
	public void hit() {
		visible = false;
	}

	/**
	 * 攻撃力取得.
	 * @return 攻撃力pow
	 */
	public int getDmg() {
		int val = 0;
		// Power is bucketed as (power + 1) / 2: 0 maps to 0, 1–2 to 1, 3–4 to 2, and 5–6 to 3. For
		// example, pow 120 in bucket 1 gives (120 / 2) * 1.2 = 72.
		switch ((Constants.power + 1) / 2) {
			case 0:
				val = pow;
				break;
			case 1:
				val = (int) ((pow / 2f) * 1.2f);
				break;
			case 2:
				val = (int) ((pow / 3f) * 1.4f);
				break;
			case 3:
				val = (int) ((pow / 4f) * 1.6f);
				break;
			default:
				val = pow;
				break;
		}
		return val;
	}

}
