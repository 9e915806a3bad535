/*
 * Drives one pickup. In standard mode it flies along its launch angle while its speed decays
 * toward minMaxSpd, then drops straight down at speed 1. Once it is falling and within 80 of the
 * player it switches to collection mode and moves 10 per frame toward the player. x is held
 * between 16 and 304, and the item hides when GameField reports it outside the field;
 * CollisionManager handles the pickup itself.
 */
package jp.co.welsaza.akiba.shinobi.item;

import jp.co.welsaza.akiba.shinobi.manager.CollisionManager;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Item {

	public static final int ITEM_LICEBALL			= 0;
	public static final int ITEM_MAGATAMA			= 1;
	public static final int ITEM_HIDEN				= 2;
	public static final int ITEM_KOBAN			= 3;
	public static final int ITEM_ZENI				= 4;

	public static final int ITEM_MOVE_STANDARD	= 1;
	public static final int ITEM_MOVE_COLLECTION	= 2;

	public int itemId;
	public int time;
	public boolean visible;
	public int moveMode;

	public float x;
	public float y;
	public float spd;
	public float angle;
	public float vSpd;
	public float minMaxSpd;

	public float collisionLength;

	public Item() {
		reset();
	}

	public void reset() {
		itemId = 0;
		time = 0;
		visible = false;
		moveMode = ITEM_MOVE_STANDARD;

		x = 0;
		y = 0;

		spd = 0;
		angle = 0;
		vSpd = 0;
		minMaxSpd = 0;

		// Fixed pickup radius that CollisionManager tests against the player.
		collisionLength = 24;
	}

	public void create(int id, float _x, float _y, float _spd, float _angle) {
		itemId = id;
		moveMode = ITEM_MOVE_STANDARD;

		x = _x;
		y = _y;
		spd = _spd;
		// Speed falls each frame by a thirtieth of its starting value. With minMaxSpd at 0 from
		// reset, a launch at spd 3 stops after about 30 frames and the item then falls.
		vSpd = -spd / 30;
		angle = _angle;

		time = 0;
		visible = true;
	}

	public void set(float _spd, float _angle) {
		spd = _spd;
		angle = _angle;
	}

	public void nextFrame() {
		// モード
		switch (moveMode) {
		case ITEM_MOVE_STANDARD:
			// The exact angle == 270 test means only items already in the falling phase are pulled
			// in; the player counts as a point with radius 0.
			if(CollisionManager.isCollision(x, y, 80, GameManager.player.x, GameManager.player.y, 0) && angle == 270) {
				moveMode = ITEM_MOVE_COLLECTION;
			}

			break;
		default:
			break;
		}

		// 行動
		switch (moveMode) {
		case ITEM_MOVE_STANDARD:
			/* 移動 */
			x += spd * Math.cos(angle * Math.PI / 180);

			// y も負数で合ってる。下方向にするため。
			y -= spd * Math.sin(angle * Math.PI / 180);

			// 加速
			if (spd > minMaxSpd) {
				spd += vSpd;

				if (spd < minMaxSpd) {
					spd = minMaxSpd;
					spd = 1;
					vSpd = 0;
					angle = 270;
				}
			} else if (spd < minMaxSpd) {
				spd += vSpd;

				if (spd > minMaxSpd) {
					spd = minMaxSpd;
					spd = 1;
					vSpd = 0;
					angle = 270;
				}
			} else {
				// Speed that is already at the limit also starts the fall.
				spd = 1;
				vSpd = 0;
				angle = 270;
			}

			break;

		case ITEM_MOVE_COLLECTION:
			float cAngle = GameField.getAngleToPossition(x, y, GameManager.player.x, GameManager.player.y);
			x += 10 * Math.cos(cAngle * Math.PI / 180);
			y -= 10 * Math.sin(cAngle * Math.PI / 180);
			break;
		default:
			break;
		}

		// 縦枠の内側に収める
		if (x < 16) {
			x = 16;
		} else if (x > 304) {
			x = 304;
		}

		// 画面外
		if (GameField.isFieldOutEnemy(x, y)) {
			visible = false;
		}

		time++;
	}

	public int randI(int min, int max) {
		// When max > min this returns an int from min to max - 1, because the cast truncates a
		// product that is never negative.
		return (int)((max - min) * Math.random()) + min;
	}

	public float randF(float min, float max) {
		return (float)((max - min) * Math.random()) + min;
	}
}
