/*
 * Runs the player's bomb as shared static state: createBomb starts a bomb for the current
 * Constants.playerId, and nextFrame advances it once per call through that color's handler,
 * calling reset once the timer passes its end. Only the red handler deals damage here. The yellow
 * handler clears its flag at the end frame, and the pink and white handlers do nothing.
 * Player.nextFrame reads mYellowBombFlag to fire the yellow bomb shot, and Player.damage clears
 * the pink and yellow flags.
 */
package jp.co.welsaza.akiba.shinobi.player;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 * プレイヤーボム
 *
 */
public class Bomb {

	/** 爆弾フラグ */
	public static boolean mBombFlag;

	/** 赤ボムフラグ */
	public static boolean mRedBombFlag;

	/** ピンクボムフラグ */
	public static boolean mPinkBombFlag;

	/** 黄色ボムフラグ */
	public static boolean mYellowBombFlag;

	/** 白ボムフラグ */
	public static boolean mWhiteBombFlag;

	/** 攻撃時間 */
	public static int mTime;

	/** 速度低下量 */
	public static final int mSpdDown = 5;

	/** 終了時間 */
	public static int mEndTime;

	/** 黄色ボムカウント */
	public static int yellowBombCnt;

	/** 停止時間 */
	public static final int STOP_TIME = 12;

	/** ボム範囲 */
	public static final int CIRCLE_RANGE = 75;

	/** キャラ最大値 */
	public static final int CHARACTER_MAX = 9;

	/**
	 * コンストラクタ
	 */
	public Bomb() {
		reset();
	}

	/**
	 * ボム生成関数
	 */
	public static void createBomb() {
		// A new bomb starts only when none is running, the player is outside its damage countdown,
		// and Constants.fireBomb() returns true.
		if (!mBombFlag) {
			if ((GameManager.player.damageTime <= 0) && Constants.fireBomb()) {
				mBombFlag = true;
				mTime = 0;
				// Each color except red clears enemy bullets at once; red clears them later, when
				// its damage phase ends in nextFrameRed.
				if (Constants.playerId != Constants.PLAYER_RED) {
					GameManager.removeEnemyBullet();
				}
				// Each color sets its own flag and length in frames: red 180, pink 240, yellow
				// 120, white 300.
				switch (Constants.playerId) {
					case Constants.PLAYER_RED:
						mRedBombFlag = true;
						mEndTime = 180;
						break;
					case Constants.PLAYER_PINK:
						mPinkBombFlag = true;
						mEndTime = 240;
						break;
					case Constants.PLAYER_YELLOW:
						mYellowBombFlag = true;
						mEndTime = 120;
						break;
					case Constants.PLAYER_WHITE:
						mWhiteBombFlag = true;
						mEndTime = 300;
						break;
				}
			}
		}
	}

	/**
	 * 赤ボム処理
	 */
	public static void nextFrameRed() {
		// Red hits on every 10th frame while mTime is at most mEndTime - 30. With mEndTime 180
		// that is mTime 0, 10, …, 150, sixteen ticks.
		if (mTime <= mEndTime - 30) {
			if (mTime % 10 == 0) {
				// A visible boss with deleteTime 0 takes the whole tick: 400 damage if it is
				// inside the field. Enemies take 50 each only when that boss test fails.
				if (GameManager.boss.visible && GameManager.boss.deleteTime == 0) {
					if (!GameField.isFieldOutBullet2(GameManager.boss.x, GameManager.boss.y)) {
						GameManager.boss.hit(400);
					}
				} else {
					Enemy[] enemy = GameManager.enemyList;
					for (int cnt = 0; cnt < enemy.length; cnt++) {
						if (enemy[cnt].visible) {
							if (!GameField.isFieldOutBullet2(enemy[cnt].x, enemy[cnt].y)) {
								enemy[cnt].hit(50);
								// An enemy this hit made invisible gives its index back to
								// enemyPool. lastFireEnemyNo is cleared so Player's homing shot
								// stops aiming at it.
								if (!enemy[cnt].visible) {
									GameManager.enemyPool.add(cnt);
									if (GameManager.lastFireEnemyNo == cnt) {
										GameManager.lastFireEnemyNo = -1;
									}
								}
							}
						}
					}
				}
			}
		}
		if (mTime == mEndTime - 30) {
			GameManager.removeEnemyBullet();
		}

	}

	public static void nextFramePink() {
	}

	public static void nextFrameYellow() {
		if (mTime == mEndTime) {
			mYellowBombFlag = false;
		}
	}

	public static void nextFrameWhite() {
	}

	/**
	 * 攻撃更新処理
	 */
	public static void nextFrame() {
		if (mBombFlag) {
			// mTime runs from 0 to mEndTime through the handlers, so the bomb is active for
			// mEndTime + 1 calls and resets on the call after.
			if (mTime > mEndTime) {
				reset();
			} else {
				switch (Constants.playerId) {
					case Constants.PLAYER_RED:
						nextFrameRed();
						break;
					case Constants.PLAYER_PINK:
						nextFramePink();
						break;
					case Constants.PLAYER_YELLOW:
						nextFrameYellow();
						break;
					case Constants.PLAYER_WHITE:
						nextFrameWhite();
						break;
				}

				mTime++;
			}
		}
	}

	/**
	 * クリア処理
	 */
	public static void reset() {
		mTime = 0;
		mEndTime = 0;
		yellowBombCnt = 0;
		mBombFlag = false;
		mRedBombFlag = false;
		mPinkBombFlag = false;
		mYellowBombFlag = false;
		mWhiteBombFlag = false;
	}

	/**
	 * プログレスバーの率を取得。
	 * @return 率
	 */
	public static float getProgressRate() {
		// Rises from 0 to 1 over the bomb; for example, red at mTime 90 gives 90 / 180 = 0.5.
		return (float) mTime / mEndTime;
	}
}
