/*
 * Base class for a stage's frame-by-frame progress: a frame counter, a vertical scroll position
 * and speed, and a stageInfo mode that subclasses change on given frames while they spawn enemies
 * and bosses. Each subclass overrides nextFrame, runs its events for the current time and then
 * calls this nextFrame, which advances time and y only while the boss is not visible, so a stage's
 * timeline waits during each boss fight. stageEnd records timing, score bonuses, save data and the
 * next game status, and starts the clear jingle.
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;
import jp.co.welsaza.bgm.ShinobiPlayer;

/**
 * ステージ進行用基底クラス
 * 各ステージにおける進行・イベント発生担当用スーパークラスです。
 *
 */
public class Stage implements Cloneable {
	/** stageのstep */
	public int step;
	/** stageのMode */
	public int stageInfo;
	/** stageが始まってからのframe数 */
	public int time;
	/** stageId */
	public int stageId;
	/** 現在のY座標 */
	public float y;
	/** 現在のスクロール速度 */
	public float scrollSpd;

	/** 何も無い時のstageInfo */
	public static final int NOTHING = 0;
	/** 導入時のstageInfo */
	public static final int DOUTYUU = 1;
	/** 登場時のstageInfo */
	public static final int TALK = 2;
	/** 退場時のstageInfo */
	public static final int ENDING = 3;
	
	/**
	 * These four share the values 1 to 3 with DOUTYUU, TALK and ENDING, so a bare int can't tell
	 * the two sets apart.
	 */
	public static final int OPENING = 1;
	public static final int FIRST_BOSS = 2;
	public static final int SECOND_BOSS = 3;
	public static final int STAGE_BOSS = 4;
	
	
	/**
	 * コンストラクタ
	 */
	public Stage() {
		// Starts at step 1, frame 0, mode NOTHING, stage 0 and no scroll; subclasses set stageId
		// afterwards.
		reset();
	}

	/**
	 * 各値の初期化
	 */
	public void reset() {
		step = 1;
		stageInfo = NOTHING;
		time = 0;
		stageId = 0;
		y = 0.0f;
		scrollSpd = 0.0f;
	}

	/**
	 * 各ステージのtime更新、およびイベント発生
	 */
	public void nextFrame() {
		// While the boss is visible neither the counter nor the scroll advances, so a subclass's
		// time == N events wait for the fight to end; subclasses call this after their own checks,
		// so their frame 0 events see time 0.
		if (!GameManager.boss.visible) {
			time++;
			y += scrollSpd;
		}
	}

	/**
	 * ステージ開始時のデータ更新
	 * @param stageId
	 */
	public void stageStart(int stageId) {
		this.stageId = stageId;
	}

	/**
	 * ステージ終了時の更新/処理
	 * データベース更新などもここで
	 */
	public void stageEnd() {
		// Slot 0 of the timing arrays holds the current run; in arcade play its start time and
		// frame count are copied into the slot for this object's stageId, while the final-stage
		// check and clear data use Constants.stageId.
		GameManager.playEndTime[0] = System.currentTimeMillis();
		if (Constants.playType == Constants.ARCADE) {
			GameManager.playEndTime[stageId] = System.currentTimeMillis();
			GameManager.playStartTime[stageId] = GameManager.playStartTime[0];
			GameManager.playFrame[stageId] = GameManager.playFrame[0];
			// Before the last stage the run is saved so it can be continued; after STAGE_6 the
			// level, life and bomb bonuses go to setScore and the save data is erased, e.g. life 2
			// passes 200000.
			if (Constants.stageId != Constants.STAGE_6) {
				TopActivity.SaveData.setSaveData();
			} else {
				Constants.setScore((Constants.gameLevel-3000) * 1000000);
				Constants.setScore(Constants.life * 100000);
				Constants.setScore(Constants.bomb * 10000);
				Constants.checkWhiteFlag();
				TopActivity.SaveData.eraseData();
			}
			// On every arcade clear the clear data and the save table are written back through dbs
			// before the result screen.
			TopActivity.clearStageData.updateData(Constants.stageId,
					Constants.gameLevel, true);
			TopActivity.dbs
					.updateSaveTable(TopActivity.SaveData);
			TopActivity.dbs
					.updateClearStageData(TopActivity.clearStageData);
			Constants.gameStatus = Constants.STAGE_RESULT;
		} else if (Constants.playType == Constants.SINGLE) {
			
			// Single-stage play gets only the life and bomb bonuses, then asks Ranking for the
			// place; a rank within RANK_MAX leads to name entry, otherwise to the result screen.
			Constants.setScore(Constants.life * 100000);
			Constants.setScore(Constants.bomb * 10000);
			Constants.mEnd_rank = Ranking.getRankNumber(Constants.playType, Constants.gameLevel, Constants.stageId,
					Constants.playerId);
			
			if (Constants.mEnd_rank <= Ranking.RANK_MAX){
				Constants.gameStatus = Constants.RANKING_NAME;
			}else{
				Constants.gameStatus = Constants.STAGE_RESULT;
			}
		}

				// The clear jingle plays once only when mBgmFlg is set; bgmId is set either way.
				Constants.bgmId = ShinobiPlayer.ME_STAGE_CLEAR;
				if (Constants.mBgmFlg) {
					ShinobiPlayer.getInstance().playForOnce(
							ShinobiPlayer.getBGM(ShinobiPlayer.ME_STAGE_CLEAR));
				}

		Constants.bgmId = ShinobiPlayer.ME_STAGE_CLEAR;
		System.gc();
	}

	/**
	 * start ～ endの範囲の整数値ランダム（endは含まない）
	 * @param start int始点
	 * @param end int終点
	 * @return int乱数（start ～ end）
	 */
	public int randI(int start, int end) {
		// The product is truncated toward zero before start is added, so start is included and end
		// is not: randI(-40, 40) gives -40 to 39.
		return ((int) ((end - start) * Math.random()) + start);
	}

	/**
	 * start ～ endの範囲の浮動小数ランダム（終点の値は含まない）
	 * @param start float始点
	 * @param end float終点（含まず）
	 * @return float乱数（start ～ end　終点含まず）
	 */
	public float randF(float start, float end) {
		// No truncation here, so any float from start up to, but not reaching, end can result.
		return ((float) ((end - start) * Math.random()) + start);
	}
	
	/**
	 * ステージのクローンを獲得
	 * @return Stage
	 */
	public Stage getClone(){
		// Object.clone copies every field, all of them primitives here; null comes back only if
		// cloning is refused.
		Stage stage = null;
		try {
			stage = (Stage)super.clone();
			return stage;
		} catch (CloneNotSupportedException e) {
			return stage;
		}
	}
	
}
