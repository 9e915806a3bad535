/*
 * Holds the state and per-frame logic shared by boss enemies: position, move mode, HP,
 * invincibility frames, battle timer and item drop rates. In both subclasses here, the constructor
 * sets stats, stageStart sets level parameters, and nextFrame runs the attack schedule before
 * calling super.nextFrame, which moves the boss and counts down timers. Damage goes through hit;
 * at zero life, end clears enemy bullets, feeds drop rates into the shared Constants.itemRate,
 * spawns items, passes the score on and sets deleteTime. If battleTime reaches zero first,
 * timeOver clears bullets and sets deleteTime with no score or items.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.SePlayer;

public class Boss implements Cloneable {
	public int enemyId;			// 敵ID
	public int motionNo;		// モーションNo
	public int time;			// 時間
	public int step;			// ステップ
	public int invisibleTime;	// 無敵時間
	public boolean visible;		// 表示／非表示

	/**
	 * nextFrame moves the boss only for STANDARD, TO_MOVE_1 and TO_MOVE_2; the two TO_MOVE modes
	 * set moveType to 0 (STOP) on arrival, which halts movement.
	 */
	public static final int STOP              = 0;
	public static final int STANDARD          = 1;
	public static final int TO_MOVE_1         = 2;
	public static final int TO_MOVE_2         = 3;

	public float x, y;			// X座標、 Y座標
	
	public int life;			// 残りHP
	public int maxLife;			// 最大HP
	public int moveType;		// 移動タイプ
	public float toX, toY;		// 目的地
	public float spd;			// 進む速さ・角度
	/**
	 * Degrees, 0 pointing along +x and 90 pointing up, since nextFrame subtracts the sine from y.
	 */
	public float angle;			// 進む速さ・角度
	public float vSpd;			// 加速度
	public float vAngle;		// 回転速度
	public float minMaxSpd;		// 最大／最小速度

	public float collisionLength;
	public int score;
	public int deleteTime;
	public int battleTime;		// 残り戦闘時間
	
	/**
	 * Percent chance per item kind for indexes 0 to 4; each full 100 in the carried total gives
	 * one item.
	 */
	public int[] itemRate;		// アイテムドロップ率

	public Boss() {
		reset();
	}

	public void reset() {

		// 以下保持データ
		enemyId			 =		0;
		motionNo		 =		0;
		time			 =		0;
		step			 =		0;
		invisibleTime	 =		0;
		visible			 =		false;
		life			 =		0;
		maxLife			 =		1;
		moveType		 =		STANDARD;
		x				 =		0.0f;
		y				 =		0.0f;
		toX				 =		0.0f;
		toY				 =		0.0f;
		spd				 =		0.0f;
		angle			 =		0.0f;
		vSpd			 =		0.0f;
		vAngle			 =		0.0f;
		minMaxSpd		 =		0.0f;
		collisionLength  =      0.0f;
		score            =      0;
		deleteTime       =      0;
		battleTime       =      0;
		itemRate         =      new int[5];
		for (int cnt1=0; cnt1<5; cnt1++) {
			itemRate[cnt1] =    0;
		}

		// 以下非保持

		mSe_cnt          =      0;
		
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

	/**
	 * Static, so one counter is shared by every boss; startSe raises it, and reset and the else
	 * branch of end clear it.
	 */
	public static int mSe_cnt = 0;
	
	public void end() {

		// deleteTime becomes positive below, so only the first call after a kill drops items and
		// scores.
		if (visible && deleteTime <= 0) {
			// 残りの弾丸は消す
			GameManager.removeEnemyBullet();
			boolean itemFlg = false;
			for (int cnt1=0; cnt1<5; cnt1++) {
				// The remainder below 100 stays in Constants.itemRate for later kills: a rate of
				// 50 drops nothing the first time and one item the second. A rate of 500 drops
				// five.
				Constants.itemRate[cnt1] += itemRate[cnt1];
				while (Constants.itemRate[cnt1] >= 100) {
					// 取得率が100％を超えるごとに1個出す
					if (itemFlg) {
						// 2個目以降は拡散して飛ばす
						GameManager.createItem(cnt1, x, y, randF(3, 6), randI(45, 135));
					} else {
						// 初回処理
						GameManager.createItem(cnt1, x, y, 2, 90);
						itemFlg = true;
					}
					Constants.itemRate[cnt1] -= 100;
				}
			}
			Constants.setScore(score);
			deleteTime = 120;
		} else {
			mSe_cnt = 0;
		}
	}
	
	/** SE再生 */
	public static void startSe() {
		// The sound plays only when Constants.mSeFlg is set, but the counter rises either way.
		if (Constants.mSeFlg) {
			SePlayer.startSound(0);
		}
		mSe_cnt++;
	}

	/** 次のフレーム */
	public void nextFrame() {

		switch (moveType) {
		case STANDARD:
			x += spd * Math.cos(angle*Math.PI/180);
			y -= spd * Math.sin(angle*Math.PI/180);
			// spd moves toward minMaxSpd by vSpd and is clamped there: spd 5, vSpd -1 and
			// minMaxSpd 2 give 4, 3, 2, then it holds. vSpd's sign must point toward minMaxSpd for
			// the clamp to be reached.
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
			break;
		case TO_MOVE_1:
			// Compares squared distance with spd squared, so the boss snaps onto the target once
			// it is closer than one step.
			if ((x-toX)*(x-toX)+(y-toY)*(y-toY) < spd*spd) {
				x = toX;
				y = toY;
				moveType = 0;
			} else {
				angle = getAngleToPossition();
				x += spd * Math.cos(angle*Math.PI/180);
				y -= spd * Math.sin(angle*Math.PI/180);
			}
			break;
		case TO_MOVE_2: {
			// 目的地に近づくほど減速する
			int cnt = 20;
			int movePow = 210;
			while (cnt > 0) {
				float movable = spd * movePow / 10f;
				if ((x-toX)*(x-toX)+(y-toY)*(y-toY) >= movable * movable) {
					break;
				}
				movePow -= cnt;
				cnt--;
			}
			if (cnt == 0) {
				moveType = 0;
			} else {
				angle = getAngleToPossition();
				x += spd * (cnt/20f) * Math.cos(angle*Math.PI/180);
				y -= spd * (cnt/20f) * Math.sin(angle*Math.PI/180);
			}
			break;
		}
		}

		// While positive, hit leaves life unchanged.
		if (invisibleTime > 0) {
			invisibleTime--;
		}

		time++;
		
		// 残り戦闘時間を減らす 0になったら脱退
		battleTime--;
		if (battleTime == 0) {
			timeOver();
		}
	}
	
	/** 被弾 */
	public void hit(int dmg) {
		// Once the boss is hidden or counting deleteTime, further damage is ignored.
		if (!visible || deleteTime > 0) {
			return;
		}
		if (invisibleTime <= 0) {
			life -= dmg;
		}
		if (life <= 0) {
			life = 0;
			// タイムボーナス
			Constants.setScore(battleTime * 10); // 10点x残り時間（フレーム）
			end();
		}
	}
	
	/** タイムオーバー */
	public void timeOver() {
		// No score or items here, and visible stays as it was.
		life = 0;
		// 残りの弾丸は消す
		GameManager.removeEnemyBullet();
		deleteTime = 120;
	}

	/** 乱数に基づく数値 取得 int型 */
	public int randI(int min, int max) {
		// Math.random is below 1, so the result lies in [min, max): randI(60, 140) gives 60 to
		// 139.
		return (int)((max-min) * Math.random()) + min;
	}
	
	/** 乱数に基づく数値 取得 float型 */
	public float randF(float min, float max) {
		return (float)((max-min) * Math.random()) + min;
	}
	
	/** プレイヤーへの角度取得 */
	public float getAngleToPlayer() {
		// These locals hide the toX and toY fields. The result is in degrees in [0, 360) in the
		// same convention as movement: a player 10 right and 10 up gives 45.
		float toX = GameManager.player.x;
		float toY = GameManager.player.y;
		float toAngle;
		// Vertical cases are handled apart to avoid dividing by zero; screen y grows downward, so
		// a target below gives 270.
		if (toX == x) {
			if (toY > y) {
				toAngle = 3*(float)Math.PI/2;
			} else {
				toAngle = (float)Math.PI/2;
			}
		} else if (toY == y) {
			if (toX > x) {
				toAngle = 0;
			} else {
				toAngle = (float)Math.PI;
			}
		} else {
			if (toX > x && toY < y) {
				// 第1象限
				toAngle = (float)Math.atan(Math.abs((y-toY) / (toX-x)));
			} else if (toX < x && toY < y) {
				// 第2象限
				toAngle = (float)(Math.PI - Math.atan(Math.abs((y-toY) / (toX-x))));
			} else if (toX < x && toY > y) {
				// 第3象限
				toAngle = (float)(Math.PI + Math.atan(Math.abs((y-toY) / (toX-x))));
			} else {
				// 第4象限
				toAngle = (float)(2*Math.PI - Math.atan(Math.abs((y-toY) / (toX-x))));
			}
		}
		return (float)(180.0f*toAngle/Math.PI);
	}
	
	/** 目的地への角度取得 */
	public float getAngleToPossition() {
		// Same computation as getAngleToPlayer, but aimed at the toX and toY fields; TO_MOVE_1 and
		// TO_MOVE_2 call it every frame.
		float toAngle;
		if (toX == x) {
			if (toY > y) {
				toAngle = 3*(float)Math.PI/2;
			} else {
				toAngle = (float)Math.PI/2;
			}
		} else if (toY == y) {
			if (toX > x) {
				toAngle = 0;
			} else {
				toAngle = (float)Math.PI;
			}
		} else {
			if (toX > x && toY < y) {
				// 第1象限
				toAngle = (float)Math.atan(Math.abs((y-toY) / (toX-x)));
			} else if (toX < x && toY < y) {
				// 第2象限
				toAngle = (float)(Math.PI - Math.atan(Math.abs((y-toY) / (toX-x))));
			} else if (toX < x && toY > y) {
				// 第3象限
				toAngle = (float)(Math.PI + Math.atan(Math.abs((y-toY) / (toX-x))));
			} else {
				// 第4象限
				toAngle = (float)(2*Math.PI - Math.atan(Math.abs((y-toY) / (toX-x))));
			}
		}
		return (float)(180.0f*toAngle/Math.PI);
	}

	/** オブジェクトのクローン生成 */
	public Boss getClone() {
		Boss cln = null;
		try {
			// Object.clone copies fields shallowly, so the clone shares the itemRate array with
			// this boss.
			cln = (Boss)clone();
		} catch (CloneNotSupportedException e) {
		}
		return cln;
	}
}
