package jp.co.welsaza.akiba.shinobi.player;

import jp.co.welsaza.akiba.shinobi.manager.GameField;

public class PlayerBomb {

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

	/** あたり判定 */
	public float collisionLength;
	public float collisionWidth;

	/** 時間 */
	public int time;

	/**
	 * コンストラクタ
	 */
	public PlayerBomb() {
		reset();
	}

	/**
	 * クリア処理
	 */
	public void reset() {
		bulletId = 0;
		x = 0f;
		y = 0f;
		spd = 0f;
		visible = false;
		collisionLength = 0f;
		collisionWidth = 0f;
	}

	/**
	 * 弾生成
	 *
	 * @param bulletId	弾の種類
	 * @param x	X
	 * @param y	Y
	 * @param spd	速度
	 */
	public void create(int bulletId, float x, float y, float spd,
					   float collisionLength, float collisionWidth) {
		this.bulletId = bulletId;
		this.x = x;
		this.y = y;
		this.spd = spd;
		this.collisionLength = collisionLength;
		this.collisionWidth = collisionWidth;

		visible = true;
	}

	/**
	 * 更新処理
	 */
	public void nextFrame() {
		// The bomb moves spd up and spd right each frame, because screen y grows downward.
		x += spd;
		y -= spd;

		// This is the only way it hides. time is never advanced here.
		if (GameField.isFieldOutBullet(x, y)) {
			visible = false;
		}
	}

	/**
	 * ボムだめーじとるとき
	 * @return int だめーじ
	 */
	public int getBombDamage() {
		// Damage is fixed at 100 for every bulletId.
		return 100;

	}

}
