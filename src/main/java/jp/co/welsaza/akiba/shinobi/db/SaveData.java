/*
 * Mirrors one save row and moves game state between it and the static fields of Constants. setData
 * fills columns by position when reading, setSaveData copies the current state in and marks the
 * data present, loadSaveData copies it back, and eraseData zeroes it. dataExistFlag is not a
 * column; within this class, only setSaveData and eraseData change it.
 */
package jp.co.welsaza.akiba.shinobi.db;

import jp.co.welsaza.akiba.shinobi.Constants;

/** セーブデータテーブル(save_table)の1行分のデータ */
public class SaveData {
	public int whiteExistFlag;
	public int playerId;
	public int stageId;
	public int gameLevel;
	public int life;
	public int bomb;
	public int power;
	public int graze;
	public int score;
	public int score1;
	public int score2;
	public int score3;
	public int score4;
	public int score5;
	public int score6;
	public int slowDown;
	public int retryFlag;
	/** 続きから始められるデータがあるか */
	public boolean dataExistFlag;

	/** カラム位置(SQLHelper.KEY01_LIST の順)に値を設定する */
	public void setData(int column, int value) {
		// Positions 0 to 16 are used, and any other position is ignored.
		switch (column) {
		case 0: whiteExistFlag = value; break;
		case 1: playerId = value; break;
		case 2: stageId = value; break;
		case 3: gameLevel = value; break;
		case 4: life = value; break;
		case 5: bomb = value; break;
		case 6: power = value; break;
		case 7: graze = value; break;
		case 8: score = value; break;
		case 9: score1 = value; break;
		case 10: score2 = value; break;
		case 11: score3 = value; break;
		case 12: score4 = value; break;
		case 13: score5 = value; break;
		case 14: score6 = value; break;
		case 15: slowDown = value; break;
		case 16: retryFlag = value; break;
		default: break;
		}
	}

	/** クリアしたステージまでのゲームの状態を保存用に写す */
	public void setSaveData() {
		whiteExistFlag = Constants.whiteFlg ? 1 : 0;
		playerId = Constants.playerId;
		stageId = Constants.stageId;
		gameLevel = Constants.gameLevel;
		life = Constants.life;
		bomb = Constants.bomb;
		power = Constants.power;
		graze = Constants.graze;
		score = Constants.mTotal_score;
		score1 = Constants.mScore_1;
		score2 = Constants.mScore_2;
		score3 = Constants.mScore_3;
		score4 = Constants.mScore_4;
		score5 = Constants.mScore_5;
		score6 = Constants.mScore_6;
		slowDown = Constants.slowDown;
		retryFlag = Constants.retryFlg ? 1 : 0;
		dataExistFlag = true;
	}

	/** 保存した状態をゲームに戻す。データがなければ最初のステージから */
	public void loadSaveData() {
		// The white flag is restored even when there is no save.
		Constants.whiteFlg = whiteExistFlag == 1;
		if (!dataExistFlag) {
			// A stageId of 0 marks that the game starts from the first stage.
			Constants.stageId = 0;
			return;
		}
		Constants.playerId = playerId;
		Constants.stageId = stageId;
		Constants.gameLevel = gameLevel;
		Constants.life = life;
		Constants.bomb = bomb;
		Constants.power = power;
		Constants.graze = graze;
		Constants.mTotal_score = score;
		Constants.mScore_1 = score1;
		Constants.mScore_2 = score2;
		Constants.mScore_3 = score3;
		Constants.mScore_4 = score4;
		Constants.mScore_5 = score5;
		Constants.mScore_6 = score6;
		Constants.slowDown = slowDown;
		Constants.retryFlg = retryFlag == 1;
	}

	/** 最終ステージ後、白フラグだけを残してセーブを消す */
	public void eraseData() {
		int white = Constants.whiteFlg ? 1 : 0;
		// Zeroes every column through setData, so the column order stays in one place; the white
		// flag is put back afterwards.
		for (int i = 0; i < SQLHelper.KEY01_LIST.length; i++) {
			setData(i, 0);
		}
		whiteExistFlag = white;
		dataExistFlag = false;
	}

	/** ゲームオーバーで中断したことを記録する */
	public void gameover() {
		// Only the retry flag changes; the other fields keep the last saved stage.
		retryFlag = Constants.retryFlg ? 1 : 0;
	}
}
