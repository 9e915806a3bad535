/*
 * Models the ninja the player controls. gameStart loads per-color speed, hit radius and four fire
 * intervals, and stageStart places it. nextFrame then runs each frame to fire, move and count down
 * the damage and post-respawn timers. Shots go through GameManager.createPlayerBullet, with
 * patterns chosen by color and by Constants.power, plus a yellow bomb stream while
 * Bomb.mYellowBombFlag is set. damage() begins a 60-frame knockout, after which the player
 * reappears at its default spot with a 180-frame invisibleTime that getMotionNo shows as blinking.
 */
package jp.co.welsaza.akiba.shinobi.player;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.R;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 * プレイヤークラス
 */
public class Player {

	/** サイズ */
	public static final int IMG_SIZE_X = 64;

	/** サイズ */
	public static final int IMG_SIZE_Y = 64;

	/** 位置 */
	public static final int DEFAULT_X = 160;

	/** 位置*/
	public static final int DEFAULT_Y = 320;

	/** 通常時間 */
	public static final int INVISIBLE_TIME = 180;

	/** MAXパワー*/
	public static final int MAX_POW = 4;

	/** 被弾時間 */
	public static final int DAMAGE_TIME = 60;

	/**
	 * Bullet IDs passed to GameManager.createPlayerBullet. They hold the same values as the
	 * PlayerBullet constants, whose nextFrame turns SYURIKEN_2 and SYURIKEN_3.
	 */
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


	/** プレイヤー種類 */
	public int playerId;

	/** X */
	public float x;

	/** Y */
	public float y;

	/** 画像サイズX */
	public int imgSizeX;

	/** 画像サイズY */
	public int imgSizeY;

	/** 画像ID */
	public int imgId1;

	/** 画像ID */
	public int imgId2;

	/** 基本速度 */
	public float basicSpd;

	/** 速度 */
	public float spd;

	/** 角度 */
	public float angle;

	/** 減速量 */
	public float vSpd;

	/** あたり判定 */
	public float collisionLength;

	/** 被弾時間 */
	public int damageTime;

	/** 通常時間 */
	public int invisibleTime;

	/** 攻撃時間 */
	public int[] bulletCoolTime;

	/** 画像用時間 */
	public int time;

	/**
	 * コンストラクタ
	 */
	public Player() {
		reset();
	}

	/**
	 * クリア処理
	 */
	public void reset() {
		playerId = 1;
		imgId1 = 0;
		imgId2 = 0;
		imgSizeX = IMG_SIZE_X;
		imgSizeY = IMG_SIZE_Y;
		x = 0f;
		y = 0f;
		basicSpd = 0f;
		spd = 0f;
		angle = 0f;
		vSpd = 0f;
		collisionLength = 0f;
		damageTime = 0;
		invisibleTime = 0;
		// gameStart writes into this array, so reset must have run first; the constructor does
		// this.
		bulletCoolTime = new int[MAX_POW];
		for (int cnt = 0; cnt < MAX_POW; cnt++) {
			bulletCoolTime[cnt] = 0;
		}
	}

	/**
	 * ゲームスタート初期化
	 */
	public void gameStart(int _playerId) {
		playerId = _playerId;
		time = 0;
		// All four colors use the same two images here and differ in speed, hit radius and
		// per-pattern fire interval. For example, pink fires every pattern every 9 frames, and
		// yellow every 15.
		switch (_playerId) {
			case Constants.PLAYER_RED:
				imgId1 = R.drawable.player1_red_000;
				imgId2 = R.drawable.player1_red_001;
				basicSpd = 7f;
				collisionLength = 3f;
				bulletCoolTime[0] = 12;
				bulletCoolTime[1] = 20;
				bulletCoolTime[2] = 12;
				bulletCoolTime[3] = 15;
				break;
			case Constants.PLAYER_PINK:
				imgId1 = R.drawable.player1_red_000;
				imgId2 = R.drawable.player1_red_001;
				basicSpd = 9f;
				collisionLength = 1f;
				bulletCoolTime[0] = 9;
				bulletCoolTime[1] = 9;
				bulletCoolTime[2] = 9;
				bulletCoolTime[3] = 9;
				break;
			case Constants.PLAYER_YELLOW:
				imgId1 = R.drawable.player1_red_000;
				imgId2 = R.drawable.player1_red_001;
				basicSpd = 5f;
				collisionLength = 5f;
				bulletCoolTime[0] = 15;
				bulletCoolTime[1] = 15;
				bulletCoolTime[2] = 15;
				bulletCoolTime[3] = 15;
				break;
			case Constants.PLAYER_WHITE:
				imgId1 = R.drawable.player1_red_000;
				imgId2 = R.drawable.player1_red_001;
				basicSpd = 6f;
				collisionLength = 2.5f;
				bulletCoolTime[0] = 18;
				bulletCoolTime[1] = 18;
				bulletCoolTime[2] = 18;
				bulletCoolTime[3] = 18;
				break;
		}
	}

	/**
	 * ステージスタート初期化
	 */
	public void stageStart() {
		x = DEFAULT_X;
		y = DEFAULT_Y;
		spd = 0f;
		// An angle of 90 points up the screen, because nextFrame subtracts the sine from y.
		angle = 90f;
		vSpd = 0f;
		damageTime = 0;
		invisibleTime = 0;
	}

	/**
	 * 更新処理
	 */
	public void nextFrame() {
		if (damageTime <= 0) {

			// 攻撃
			if (Constants.fireFlg) {
				// Patterns 0 through Constants.power each fire when time is a multiple of their
				// interval. For red at power 1: at time 60, 60 % 12 and 60 % 20 are both 0, so
				// both patterns fire; at time 12 only pattern 0 fires. gameStart sets time to 0,
				// so the first frame fires every enabled pattern.
				for (int cnt = 0; cnt <= Constants.power; cnt++) {
					if (time % bulletCoolTime[cnt] == 0) {
						bulletFire(cnt);
					}
				}
			}

			// While the yellow bomb flag is set, one yellow bomb shot is made every frame, whether
			// or not fireFlg is set.
			if (Bomb.mYellowBombFlag) {
				bulletFire(4);
			}

			// 移動
			if (Constants.moveFlg) {
				// Moves along angle in degrees. y is subtracted because screen y grows downward,
				// so 90 moves up and 0 moves right.
				x += spd * Math.cos(angle * Math.PI / 180d);
				y -= spd * Math.sin(angle * Math.PI / 180d);
				// Keeps the center within x 20 to 300 and y 20 to 364 (480 - 48 - 68).
				if (x < 20f) {
					x = 20f;
				} else if (x > 320f - 20f) {
					x = 320f - 20f;
				}
				if (y < 20f) {
					y = 20f;
				} else if (y > 480f - 48f - 68f) {
					y = 480f - 48f - 68f;
				}

				// Speed drains by vSpd each frame. Once it drops below zero it is held at 0 and
				// moveFlg is cleared, so this block is skipped until that flag is set again.
				spd -= vSpd;
				if (spd < 0) {
					spd = 0;
					Constants.moveFlg = false;
				}
			}

			// The post-respawn timer only counts down outside the damage countdown.
			if (invisibleTime > 0) {
				invisibleTime--;
			}

		} else {
			damageTime--;

			// After damage() sets 60, this branch is reached on the 60th call. The player then
			// returns to the default spot with 180 frames of invisibleTime.
			if (damageTime <= 0) {
				invisibleTime = INVISIBLE_TIME;

				x = DEFAULT_X;
				y = DEFAULT_Y;
			}

		}

		// time advances in every state; it paces both the fire intervals and the animation frames.
		time++;

	}

	/**
	 * 移動処理
	 */
	public void directMove(float moveX, float moveY) {
		// Uses the same bounds as nextFrame; direct moves are ignored during the damage countdown.
		if (damageTime <= 0) {

			// 移動
			x += moveX;
			y += moveY;
			if (x < 20f) {
				x = 20f;
			} else if (x > 320f - 20f) {
				x = 320f - 20f;
			}
			if (y < 20f) {
				y = 20f;
			} else if (y > 480f - 48f - 68f) {
				y = 480f - 48f - 68f;
			}

		}

	}

	/**
	 * 攻撃処理.
	 * @param fireId 攻撃パターン
	 */
	public void bulletFire(int fireId) {
		switch (playerId) {
			case Constants.PLAYER_RED:// 赤忍者
				// Angles are in degrees with 90 straight up. Red's pattern 1, for example, fans
				// four kunai at 50, 70, 110 and 130 around that.
				if (fireId == 0) {
					//赤5円通常
					GameManager.createPlayerBullet(SENBON_1, x - 5f, y, 12f, 90f, 20f, 120);
					GameManager.createPlayerBullet(SENBON_1, x + 5f, y, 12f, 90f, 20f, 120);
				} else if (fireId == 1) {
					//赤4way
					GameManager.createPlayerBullet(KUNAI_50, x, y, 8f, 50f, 20f, 150);
					GameManager.createPlayerBullet(KUNAI_70, x, y, 8f, 70f, 20f, 150);
					GameManager.createPlayerBullet(KUNAI_110, x, y, 8f, 110f, 20f, 150);
					GameManager.createPlayerBullet(KUNAI_130, x, y, 8f, 130f, 20f, 150);
				} else if (fireId == 2) {
					//赤15円
					GameManager.createPlayerBullet(SENBON_1, x - 15f, y, 12f, 90f, 20f, 100);
					GameManager.createPlayerBullet(SENBON_1, x + 15f, y, 12f, 90f, 20f, 100);
				} else if (fireId == 3) {
					// 赤_追尾
					if (GameManager.boss.visible) {
						float afx = GameManager.boss.x;
						float afy = GameManager.boss.y;
						if (!GameField.isScreenOut(afx, afy)) {
							GameManager.createPlayerBullet(SYURIKEN_1, x, y, 10f, GameField.getAngleToPossition(x, y, afx, afy), 20f, 300);
						}
					} else if (GameManager.lastFireEnemyNo != -1) {
						//最後に弾を撃った敵を狙う
						float afx = GameManager.enemyList[GameManager.lastFireEnemyNo].x;
						float afy = GameManager.enemyList[GameManager.lastFireEnemyNo].y;
						if (!GameField.isScreenOut(afx, afy)) {
							GameManager.createPlayerBullet(SYURIKEN_1, x, y, 10f, GameField.getAngleToPossition(x, y, afx, afy), 20f, 300);
						}
					} else {
						//狙う相手がいない場合は、上向きにとばすよ。
						GameManager.createPlayerBullet(SYURIKEN_1, x, y, 10f, 90f, 20f, 300);
					}

				}
				break;
			case Constants.PLAYER_PINK:// ピンク忍者
				if (fireId == 0) {
					//ピンク5円
					GameManager.createPlayerBullet(SENBON_1, x - 5f, y, 15f, 90f, 20f, 100);
					GameManager.createPlayerBullet(SENBON_1, x + 5f, y, 15f, 90f, 20f, 100);
				} else if (fireId == 1) {
					//ピンク15円
					GameManager.createPlayerBullet(SENBON_1, x - 15f, y, 15f, 90f, 20f, 80);
					GameManager.createPlayerBullet(SENBON_1, x + 15f, y, 15f, 90f, 20f, 80);
				} else if (fireId == 2) {
					//ピンク25円
					GameManager.createPlayerBullet(SENBON_1, x - 25f, y, 15f, 90f, 20f, 80);
					GameManager.createPlayerBullet(SENBON_1, x + 25f, y, 15f, 90f, 20f, 80);
				} else if (fireId == 3) {
					//ピンク35円
					GameManager.createPlayerBullet(SENBON_1, x - 35f, y, 15f, 90f, 20f, 80);
					GameManager.createPlayerBullet(SENBON_1, x + 35f, y, 15f, 90f, 20f, 80);
				}
				break;
			case Constants.PLAYER_YELLOW:// 黄色忍者
				if (fireId == 0) {
					//黄色82度・98度の攻撃
					GameManager.createPlayerBullet(KUNAI_82, x, y, 10f, 82f, 20f, 180);
					GameManager.createPlayerBullet(KUNAI_98, x, y, 10f, 98f, 20f, 180);

				} else if (fireId == 1) {
					//黄色66度・114度の攻撃
					GameManager.createPlayerBullet(KUNAI_66, x, y, 10f, 66f, 20f, 180);
					GameManager.createPlayerBullet(KUNAI_114, x, y, 10f, 114f, 20f, 180);
				} else if (fireId == 2) {
					//黄色50度・130度の攻撃
					GameManager.createPlayerBullet(KUNAI_50, x, y, 10f, 50f, 20f, 180);
					GameManager.createPlayerBullet(KUNAI_130, x, y, 10f, 130f, 20f, 180);
				} else if (fireId == 3) {
					//黄色34度・146度の攻撃
					GameManager.createPlayerBullet(KUNAI_34, x, y, 10f, 34f, 20f, 180);
					GameManager.createPlayerBullet(KUNAI_146, x, y, 10f, 146f, 20f, 180);
				} else if (fireId == 4) {
					// 黄色ボム
					GameManager.createYellowBomb(100, x, y, 6f, 300f, 100f);
				}
				break;
			case Constants.PLAYER_WHITE://白忍者
				if (fireId == 0) {
					//白10円
					GameManager.createPlayerBullet(SENBON_1, x - 10f, y, 10f, 90f, 20f, 180);
					GameManager.createPlayerBullet(SENBON_1, x + 10f, y, 10f, 90f, 20f, 180);

				} else if (fireId == 1) {
					// 白色130度・50度
					GameManager.createPlayerBullet(SYURIKEN_2, x - 10f, y, 10f, 130f, 20f, 150);
					GameManager.createPlayerBullet(SYURIKEN_3, x + 10f, y, 10f, 50f, 20f, 150);
				} else if (fireId == 2) {
					// 白色20円
					GameManager.createPlayerBullet(SENBON_1, x - 20f, y, 10f, 90f, 20f, 150);
					GameManager.createPlayerBullet(SENBON_1, x + 20f, y, 10f, 90f, 20f, 150);
				} else if (fireId == 3) {
					// 白色160度・20度
					GameManager.createPlayerBullet(SYURIKEN_2, x - 10f, y, 10f, 160f, 20f, 150);
					GameManager.createPlayerBullet(SYURIKEN_3, x + 10f, y, 10f, 20f, 20f, 150);
				}
				break;
		}
	}

	/**
	 * 自機ダメージ処理
	 */
	public void damage() {
		// nextFrame skips firing and moving while damageTime is above 0. The pink and yellow bomb
		// flags are dropped, but Bomb.mBombFlag and its timer keep running.
		damageTime = DAMAGE_TIME;
		Bomb.mPinkBombFlag = false;
		Bomb.mYellowBombFlag = false;
	}

	/**
	 * モーション番号取得
	 * @return	モーション番号
	 */
	public int getMotionNo() {
		int motionNo = 5;

		if (damageTime > 0) {
			motionNo = 10;
			// For the first 6 frames of damage, the difference 0 to 5 maps through /2 + 7 to
			// motions 7, 7, 8, 8, 9, 9; motion 10 follows.
			if (DAMAGE_TIME - damageTime <= 5) {
				motionNo = (DAMAGE_TIME - damageTime) / 2 + 7;
			}
		} else {
			if (invisibleTime > 0) {
				// The same 7-to-9 sequence opens the respawn period. After it, every other 5-frame
				// block returns 0, which makes the sprite blink.
				if (INVISIBLE_TIME - invisibleTime <= 5) {
					motionNo = (INVISIBLE_TIME - invisibleTime) / 2 + 7;
					return motionNo;
				}
				if ((time / 5) % 2 == 0) {
					return 0;
				}
			}

			// Otherwise, 5-frame blocks alternate between two motions chosen by angle: 3/4 for
			// 0–45 or 315–360, 5/6 for 135–225, and 1/2 for any other angle.
			if ((time / 5) % 2 == 0) {
				if (((angle >= 0f) && (angle <= 45f))
						|| ((angle >= 315f) && (angle <= 360f))) {
					motionNo = 3;
				} else if ((angle >= 135f) && (angle <= 225f)) {
					motionNo = 5;
				} else {
					motionNo = 1;
				}
			} else {
				if (((angle >= 0f) && (angle <= 45f))
						|| ((angle >= 315f) && (angle <= 360f))) {
					motionNo = 4;
				} else if ((angle >= 135f) && (angle <= 225f)) {
					motionNo = 6;
				} else {
					motionNo = 2;
				}
			}
		}

		return motionNo;
	}

}
