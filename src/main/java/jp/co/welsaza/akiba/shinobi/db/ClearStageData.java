/*
 * Keeps clear flags in a 7-stage by 5-level grid, plus a parallel grid marking the cells changed
 * since they were last saved. setData loads a cell without marking it, while updateData changes
 * and marks it. isUpdate and offUpdateFlag read and clear the marks using zero-based indices.
 */
package jp.co.welsaza.akiba.shinobi.db;

import jp.co.welsaza.akiba.shinobi.Constants;

/** ステージクリア判定用データテーブル(clear_stage_table)のデータ */
public class ClearStageData {
	/** ステージ数(エクストラを含む) */
	private static final int STAGE_NUM = 7;
	/** 難易度数 */
	private static final int LEVEL_NUM = 5;

	private boolean[][] clear = new boolean[STAGE_NUM][LEVEL_NUM];
	/** 書き込みが必要なセル */
	private boolean[][] update = new boolean[STAGE_NUM][LEVEL_NUM];

	public void setData(int stageId, int gameLevel, int clearFlag) {
		// Stage ids run from 1 to 7 and levels from VERY_EASY to VERY_EASY + 4; any other value
		// throws ArrayIndexOutOfBoundsException.
		clear[stageId - 1][gameLevel - Constants.VERY_EASY] = clearFlag == 1;
	}

	/** そのステージをその難易度でクリアしたか */
	public boolean isClear(int stage, int level) {
		return clear[stage - 1][level - Constants.VERY_EASY];
	}

	/** そのステージをいずれかの難易度でクリアしたか */
	public boolean isClear(int stage) {
		for (int j = 0; j < LEVEL_NUM; j++) {
			if (clear[stage - 1][j]) return true;
		}
		return false;
	}

	/** ステージ毎のクリア有無(添字0がステージ1) */
	public boolean[] isClear() {
		boolean[] result = new boolean[STAGE_NUM];
		for (int i = 0; i < STAGE_NUM; i++) {
			result[i] = isClear(i + 1);
		}
		return result;
	}

	public void updateData(int stageId, int gameLevel, boolean clearFlag) {
		clear[stageId - 1][gameLevel - Constants.VERY_EASY] = clearFlag;
		update[stageId - 1][gameLevel - Constants.VERY_EASY] = true;
	}

	/**
	 * Takes zero-based stage and level indices, unlike the setters.
	 */
	public boolean isUpdate(int i, int j) {
		return update[i][j];
	}

	public void offUpdateFlag(int i, int j) {
		update[i][j] = false;
	}
}
