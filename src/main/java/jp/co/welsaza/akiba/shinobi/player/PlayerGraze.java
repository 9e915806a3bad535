/*
 * Keeps a pool of 15 graze effects in static fields. A set grazeEffectStartFlag is consumed by
 * nextFrame, which starts at most one idle unit per frame and then ages every visible unit.
 */
package jp.co.welsaza.akiba.shinobi.player;

/**
 * プレイヤーグレイズ管理クラス
 */
public class PlayerGraze {

	/** グレイズエフェクト最大数 */
	public static final int grazeEffectMax = 15;

	/** グレイズエフェクト時間 */
	public static int endTime = 12;

	/** グレイズエフェクト開始フラグ  */
	public static boolean grazeEffectStartFlag;

	/** グレイズエフェクト一覧 */
	public static grazeUnit[] grazeList;

	/** グレイズエフェクト画像切り替え*/
	public static int imgNo;

	/** グレイズエフェクト画像最大数*/
	public static final int imgNoMax = 6;

	/**
	 * グレイズユニット
	 */
	public class grazeUnit {

		/** 切り替えタイム */
		public int time;

		/** 画像 */
		public int imgNo;

		/** 表示フラグ */
		public boolean visible;

		/**
		 * グレイズエフェクト開始
		 * @param _imgNo 画像
		 */
		public void start(int _imgNo) {
			// Each unit counts down from the shared endTime, 12.
			time = endTime;
			imgNo = _imgNo;
			visible = true;
		}

		/**
		 * プログレスバー率取得
		 * @return 率
		 */
		public float getProgressRate() {
			// Goes from 0 at start to 1 when time reaches 0.
			return (float) (endTime - time) / (float) endTime;
		}

		/**
		 * クリア処理
		 */
		void reset() {
			time = 0;
			imgNo = 0;
			visible = false;
		}

	}

	/**
	 * コンストラクタ
	 */
	public PlayerGraze() {
		init();
	}

	/**
	 * 初期化
	 */
	public void init() {
		grazeEffectStartFlag = false;
		// reset walks this array, so init must run first; the constructor calls it.
		grazeList = (new grazeUnit[grazeEffectMax]);
		for (int i = 0; i < grazeEffectMax; i++) {
			grazeList[i] = new grazeUnit();
		}

		imgNo = 0;
	}

	/**
	 * クリア処理
	 */
	public void reset() {
		grazeEffectStartFlag = false;
		for (int i = 0; i < grazeEffectMax; i++) {
			grazeList[i].reset();
		}

		imgNo = 0;
	}

	/**
	 * 更新処理
	 */
	public void nextFrame() {

		if (grazeEffectStartFlag) {

			grazeEffectStartFlag = false;

			// Takes the first idle unit. If all 15 are busy, the request is dropped. imgNo cycles
			// 1 to 5 and then 0, since it starts at 0 and is incremented before use.
			for (grazeUnit grazeUnit : grazeList) {
				if (!grazeUnit.visible) {
					imgNo = ((imgNo + 1) % imgNoMax);
					grazeUnit.start(imgNo);
					break;
				}
			}

		}

		for (grazeUnit grazeUnit : grazeList) {

			if (grazeUnit.visible) {
				// Started at 12, a unit reaches 0 after 12 calls and is hidden on the 13th.
				if (grazeUnit.time > 0) {
					grazeUnit.time--;
				} else {
					grazeUnit.visible = false;
				}
			}
		}

	}

}
