/*
 * Counts frames of the game-over sequence and calls Constants.gameover() once the count passes 40.
 */
package jp.co.welsaza.akiba.shinobi.player;

import jp.co.welsaza.akiba.shinobi.Constants;

/**
 * プレイヤーゲームオーバー管理クラス
 *
 */
public class PlayerGameover {

	/** ゲームオーバー演出開始フラグ  */
	public static boolean isGameoverEffectStart;

	/** タイム */
	public static int time;

	/** 終了時間 */
	public static final int endTime = 40;

	/**
	 * コンストラクタ
	 */
	public PlayerGameover() {
		init();
	}

	/**
	 * 初期化
	 */
	public void init() {
		time = 0;
		isGameoverEffectStart = false;
	}

	/**
	 * 更新処理
	 */
	public static void nextFrame() {
		time++;
		// From the 41st call on, gameover() runs on every call.
		if (time > endTime) {
			Constants.gameover();
		}
	}

	/**
	 * プログレスバー率取得
	 * @return 率0～100
	 */
	public static int getProgressRate() {
		// For example, time 20 gives 50.
		return (int) ((time / (float) endTime) * 100);
	}

}
