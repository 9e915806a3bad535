/*
 * Moves one pooled enemy bullet frame by frame. create places and aims it and empties its action
 * queue, and set then appends up to MAX_ACTION_SIZE timed actions. nextFrame applies the action
 * that is due, moves the bullet by speed and angle in degrees, eases speed toward minMaxSpd, turns
 * it by vAngle and hides it once it leaves the field. HOMING angles come from getAngleToPlayer,
 * which reads the player's position from GameManager. The hit radius is looked up by bulletId in
 * CollisionManager's list, so that list must be filled before create runs.
 */
package jp.co.welsaza.akiba.shinobi.enemy.bullet;

import jp.co.welsaza.akiba.shinobi.manager.CollisionManager;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class EnemyBullet {

	public static final int SYAN_1 = 1;
	public static final int SYAN_2 = 2;
	public static final int SYAN_3 = 3;
	public static final int SYAN_4 = 4;
	public static final int SYAN_5 = 5;
	
	public static final int ORANGE_1 = 6;
	public static final int ORANGE_2 = 7;
	public static final int ORANGE_3 = 8;
	public static final int ORANGE_4 = 9;
	public static final int ORANGE_5 = 10;
	
	public static final int GREEN_1 = 11;
	public static final int GREEN_2 = 12;
	public static final int GREEN_3 = 13;
	public static final int GREEN_4 = 14;
	public static final int GREEN_5 = 15;
	
	public static final int RED_1 = 16;
	public static final int RED_2 = 17;
	public static final int RED_3 = 18;
	public static final int RED_4 = 19;
	public static final int RED_5 = 20;
	
	public static final int BLUE_1 = 21;
	public static final int BLUE_2 = 22;
	public static final int BLUE_3 = 23;
	public static final int BLUE_4 = 24;
	public static final int BLUE_5 = 25;

	public static final int PURPLE_1 = 26;
	public static final int PURPLE_2 = 27;
	public static final int PURPLE_3 = 28;
	public static final int PURPLE_4 = 29;
	public static final int PURPLE_5 = 30;
	
	public int bulletId;
	public int time;
	public boolean visible;
	public int life;

	public float x;
	public float y;
	
	public float spd;
	public float angle;
	public float vSpd;
	public float vAngle;
	public float minMaxSpd;

	/**
	 * Hit radius read from CollisionManager.enemyBulletCollisionLengthList at create;
	 * CollisionManager adds it to the player's radius when testing hits.
	 */
	public float collisionLength;

	/**
	 * Fixed queue of timed actions; entries from nowAction up to maxAction are still pending and
	 * run in queue order.
	 */
	public Action[] action;
	public int nowAction;
	public int maxAction;
	public static final int MAX_ACTION_SIZE = 5;
	
	/**
	 * Set once this bullet has counted as a graze, so CollisionManager scores it only once.
	 */
	public boolean grazeFlg;

	public EnemyBullet() {
		reset();
	}
	public void reset() {
		bulletId = 0;
		time = 0;
		visible = false;
		life = 0;
		
		x = 0;
		y = 0;

		spd = 0;
		angle = 0;
		vSpd = 0;
		vAngle = 0;
		minMaxSpd = 0;
		
		collisionLength = 0;

		// A fresh array of action objects; create only rewinds the counters and reuses these
		// objects.
		action = new Action[MAX_ACTION_SIZE];
		for (int cnt = 0; cnt < MAX_ACTION_SIZE; cnt++) {
			action[cnt] = new Action();
		}
		nowAction = 0;
		maxAction = 0;
		
		grazeFlg = false;
	}
	/**
	 * Spawns with vSpd and vAngle at zero, so the bullet does not turn. It also empties the action
	 * queue, so actions must be added with set after this call.
	 */
	public void create(int _bulletId, float _x, float _y, int _moveMode, float _spd, float _angle) {
		bulletId = _bulletId;
		x = _x;
		y = _y;
		spd = _spd;
		
		switch (_moveMode) {
		case Action.DIRECT:
			angle = _angle;
			break;
		case Action.HOMING:
			angle = getAngleToPlayer() + _angle;
			break;
		// With no earlier angle to add to, PLUS here uses _angle as an absolute angle, the same as
		// DIRECT.
		case Action.PLUS:
			angle = _angle;
			break;
		default:
			angle = _angle;
			break;
		}

		vSpd = 0;
		vAngle = 0;
		
		// List.get throws IndexOutOfBoundsException if _bulletId is not below the list size.
		collisionLength = CollisionManager.enemyBulletCollisionLengthList.get(_bulletId);

		time = 0;
		visible = true;
		nowAction = 0;
		maxAction = 0;
		
		grazeFlg = false;
	}
	/**
	 * Works like the shorter create, but also sets the acceleration, the turn rate and the speed
	 * limit that acceleration stops at.
	 */
	public void create(
			int _bulletId,
			float _x,
			float _y,
			int _moveMode,
			float _spd,
			float _angle,
			float _vSpd,
			float _vAngle,
			float _minMaxSpd
			) {
		bulletId = _bulletId;
		x = _x;
		y = _y;
		spd = _spd;
		
		switch (_moveMode) {
		case Action.DIRECT:
			angle = _angle;
			break;
		case Action.HOMING:
			angle = getAngleToPlayer() + _angle;
			break;
		case Action.PLUS:
			angle = _angle;
			break;
		default:
			angle = _angle;
			break;
		}
		
		vSpd = _vSpd;
		vAngle = _vAngle;
		minMaxSpd = _minMaxSpd;
		
		collisionLength = CollisionManager.enemyBulletCollisionLengthList.get(_bulletId);
		
		time = 0;
		visible = true;
		nowAction = 0;
		maxAction = 0;
		
		grazeFlg = false;
	}
	
	public void set(
			int exeTime,
			int bulletId,
			int moveMode,
			float spd,
			float angle
			) {
		// Once MAX_ACTION_SIZE actions are queued, further calls do nothing.
		if (maxAction < MAX_ACTION_SIZE) {
			// Passing spd as minMaxSpd with a vSpd of zero keeps the speed constant after this
			// action fires.
			action[maxAction].set(exeTime, bulletId, moveMode, spd, angle, 0, 0, spd);
			maxAction++;
		}
	}
	
	public void set(
			int exeTime,
			int bulletId,
			int moveMode,
			float spd,
			float angle,
			float vSpd,
			float vAngle,
			float minMaxSpd
			) {
		if (maxAction < MAX_ACTION_SIZE) {
			action[maxAction].set(exeTime, bulletId, moveMode, spd, angle, vSpd, vAngle, minMaxSpd);
			maxAction++;
		}
	}
	
	public void nextFrame() {
		
		/* アクション */
		if (nowAction < maxAction) {
			// At most one action runs per frame, and only on an exact time match. An action whose
			// exeTime has already passed when it becomes next never fires and holds back all later
			// ones, so actions run only while their exeTime values rise strictly in queue order.
			if (time == action[nowAction].exeTime) {
				switch (action[nowAction].moveMode) {
				case Action.DIRECT:
					angle = action[nowAction].angle;
					break;
				case Action.HOMING:
					angle = getAngleToPlayer() + action[nowAction].angle;
					break;
				case Action.PLUS:
					angle += action[nowAction].angle;
					break;
				// An unknown mode leaves the angle as it is but still takes the other values.
				default:
					break;
				}

				bulletId = action[nowAction].bulletId;
				spd = action[nowAction].spd;
				vSpd = action[nowAction].vSpd;
				vAngle = action[nowAction].vAngle;
				minMaxSpd = action[nowAction].minMaxSpd;
				nowAction++;
			}
		}
		
		/* 移動 */
		x += spd * Math.cos(angle * Math.PI / 180);
		
		// y も負数で合ってる。下方向にするため。
		y -= spd * Math.sin(angle * Math.PI / 180);
		// 加速
		if (spd > minMaxSpd) {
			// Speed moves by vSpd each frame and is clamped once it passes minMaxSpd: spd 4, vSpd
			// -0.5 and minMaxSpd 2 give 3.5, 3, 2.5, 2 and then hold. The clamp only catches a
			// crossing from the side spd started on.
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
		
		// 旋回
		angle += vAngle;
		
		// 画面外
		if (GameField.isFieldOutBullet(x, y)) {
			// The bullet is only hidden here; CollisionManager skips bullets that are not visible.
			visible = false;
		}
		// time counts frames since create and is compared with the next action's exeTime at the
		// start of the following call.
		time++;
	}
	
	/**
	 * 自機への角度を求める
	 * @return	角度(0〜360)
	 */
	public float getAngleToPlayer() {
		/* 角度の算出 */
	       float toX = GameManager.player.x;
	       float toY = GameManager.player.y;
	       float toAngle;
	       
	       // The axis-aligned cases are handled first, so the atan branches never divide by zero.
	       // Screen y grows downward, so a player straight below (toY > y) gives 3π/2, which is
	       // 270 degrees, the downward direction in nextFrame. A player exactly on the bullet
	       // gives 90.
	       if (toX == this.x) {
	    	   if (toY > this.y) {
	    		   toAngle = (float)(Math.PI * 3 / 2);
	    	   } else {
	    		   toAngle = (float)(Math.PI / 2);
	    	   }
	       } else if (toY == this.y) {
	    	   if (toX > this.x) {
	    		   toAngle = 0;
	    	   } else {
	    		   toAngle = (float)Math.PI;
	    	   }
	       } else if (toX > this.x && toY < this.y) {
	           // Each quadrant branch takes atan of the absolute slope and places it in that
	           // quadrant. A bullet at (100,90) and the player at (110,80) give atan(1) = π/4,
	           // returned as 45 degrees, which nextFrame moves right and up.
	           toAngle = (float) Math.atan(Math.abs((this.y - toY) / (toX - this.x)));
	       } else if (toX < this.x && toY < this.y) {
	           toAngle = (float)(Math.PI - Math.atan(Math.abs((this.y - toY) / (toX - this.x))));
	       } else if (toX < this.x && toY > this.y) {
	           toAngle = (float)((Math.atan(Math.abs((this.y - toY) / (toX - this.x))) + Math.PI));
	       } else {
	           toAngle = (float)(2 * Math.PI - Math.atan(Math.abs((this.y - toY) / (toX - this.x))));
	       }
	       
	       // Converts radians to degrees, so the result lies in [0, 360).
	       return (float) (180 * toAngle / Math.PI);
	}
}
