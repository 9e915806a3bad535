/*
 * Holds ranking-screen state in static fields and fills it from rank records. getRankNumber loads
 * a player's stored records from the database for a level, and for a stage in single play, then
 * finds where the current total score lands and builds the shifted list in the Constants temp
 * arrays. setRankData and setRankStr turn the loaded records, chosen by stageType, into per-row
 * player, level, grade and aligned score text, and getStageImg maps stageType to an image number.
 * init must run first so the row arrays exist.
 */
package jp.co.welsaza.akiba.shinobi.ranking;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.db.ArcadeRankData;
import jp.co.welsaza.akiba.shinobi.db.StageRankData;
import jp.co.welsaza.akiba.shinobi.manager.MyController;

public class Ranking {
	
	public static int levelType;
	public static int stageType;
	public static int playerType;
	public static String[] stageRankNameStr;
	public static String[] stageRankScoreStr;
	public static int[] rankGradeData;
	public static int[] rankPlayerData;
	public static int[] rankGradeData2;
	public static int[] rankPlayerData2;
	public static int[] rankLevelData;
	public static boolean rankButtonPushFlg;
	
	public static StageRankData[] stageRankData;
	public static ArcadeRankData[] arcadeRankData;
	public static final int PLAYER_ALL = 0;
	public static final int STAGE_MAX = 7;
	public static final int RANK_MAX = 10;
	public static final int NAME_LENGTH_MAX = 3;
	public static final int SCORE_DIGIT_MAX = 10;
	public static boolean[] claerStageFlg;
	
	/**
	 * Allocates one slot per rank row; the set methods index these from 0 to RANK_MAX - 1 and
	 * throw if init was skipped.
	 */
	public static void init() {
		levelType = Constants.NORMAL;
		stageRankNameStr = new String[RANK_MAX];
		stageRankScoreStr = new String[RANK_MAX];
		rankGradeData = new int[RANK_MAX];
		rankPlayerData = new int[RANK_MAX];
		rankGradeData2 = new int[RANK_MAX];
		rankPlayerData2 = new int[RANK_MAX];
		rankLevelData = new int[RANK_MAX];
		claerStageFlg = new boolean[STAGE_MAX];
	}

	/**
	 * ランキングデータからプレイヤー、レベル、スコア評価を設定
	 */
	public static void setRankData() {

		int tmp = 0;
		// Reads arcadeRankData or stageRankData depending on stageType, so the matching array must
		// be loaded with at least RANK_MAX entries.
		for(int i = 0; i < RANK_MAX; i++) {
			if(stageType == Constants.ARCADE) {
				tmp = arcadeRankData[i].totalScore;
				rankPlayerData[i] = arcadeRankData[i].playerId;
				rankLevelData[i] = arcadeRankData[i].gameLevel - 3000;
			} else {
				tmp = stageRankData[i].score;
				rankPlayerData[i] = stageRankData[i].playerId;
				rankLevelData[i] = stageRankData[i].gameLevel - 3000;
			}
			
			// Grades each score 0 to 4 against per-stage cut-offs; for stage 1, a score of
			// 2,350,000 passes 2,200,000 and 2,300,000 but not 2,400,000, giving grade 2. Any
			// other stageType leaves the row's previous grade.
			switch(stageType) {
			case 1:
				if(tmp < 2200000) {
					rankGradeData[i] = 0;
				} else if(tmp < 2300000) {
					rankGradeData[i] = 1;
				} else if(tmp < 2400000) {
					rankGradeData[i] = 2;
				} else if(tmp < 2500000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			case 2:
				if(tmp < 3200000) {
					rankGradeData[i] = 0;
				} else if(tmp < 3300000) {
					rankGradeData[i] = 1;
				} else if(tmp < 3400000) {
					rankGradeData[i] = 2;
				} else if(tmp < 3500000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			case 3:
				if(tmp < 3850000) {
					rankGradeData[i] = 0;
				} else if(tmp < 4000000) {
					rankGradeData[i] = 1;
				} else if(tmp < 4150000) {
					rankGradeData[i] = 2;
				} else if(tmp < 4300000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			case 4:
				if(tmp < 5100000) {
					rankGradeData[i] = 0;
				} else if(tmp < 5300000) {
					rankGradeData[i] = 1;
				} else if(tmp < 5500000) {
					rankGradeData[i] = 2;
				} else if(tmp < 5700000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			case 5:
				if(tmp < 7300000) {
					rankGradeData[i] = 0;
				} else if(tmp < 7500000) {
					rankGradeData[i] = 1;
				} else if(tmp < 7700000) {
					rankGradeData[i] = 2;
				} else if(tmp < 7900000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			case 6:
				if(tmp < 8750000) {
					rankGradeData[i] = 0;
				} else if(tmp < 9000000) {
					rankGradeData[i] = 1;
				} else if(tmp < 9250000) {
					rankGradeData[i] = 2;
				} else if(tmp < 9500000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			case 7:
				if(tmp < 23400000) {
					rankGradeData[i] = 0;
				} else if(tmp < 23600000) {
					rankGradeData[i] = 1;
				} else if(tmp < 23800000) {
					rankGradeData[i] = 2;
				} else if(tmp < 24000000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			case Constants.ARCADE:
				if(tmp < 28000000) {
					rankGradeData[i] = 0;
				} else if(tmp < 30000000) {
					rankGradeData[i] = 1;
				} else if(tmp < 31000000) {
					rankGradeData[i] = 2;
				} else if(tmp < 32000000) {
					rankGradeData[i] = 3;
				} else {
					rankGradeData[i] = 4;
				}
				break;
			}
		}
	}
	/**
	 * 読み込んだrankDataをStringにしてrankingに追加
	 */
	public static void setRankStr() {
		for(int i=0; i<RANK_MAX; i++) {
			String str;
			int cnt;
			if(stageType == Constants.ARCADE) {
				stageRankNameStr[i] = arcadeRankData[i].userName;
				str = Integer.toString(arcadeRankData[i].totalScore);
				cnt = SCORE_DIGIT_MAX - str.length();
			} else {
				stageRankNameStr[i] = stageRankData[i].userName;
				str = Integer.toString(stageRankData[i].score);
				cnt = SCORE_DIGIT_MAX - str.length();
			}
			// Right-aligns the score by adding two spaces per missing digit: 12345 has cnt 5, so
			// ten spaces precede it. With 10 or more characters cnt is at most 0 and the digits
			// are appended alone.
			stageRankScoreStr[i] = "";

			for(int j=0; j<SCORE_DIGIT_MAX; j++) {
				if(j < cnt) {
					stageRankScoreStr[i] += "  ";
				} else {
					stageRankScoreStr[i] += str;
					break;
				}
			}
		}
		
	}
	/**
	 * 現在のスコアのランキング順位を取得
	 */
	public static int getRankNumber(int playtype, int gameLevel, int stageId, int playerId) {
		boolean rankin_flg = true;
		int cnt;
		int temp_int = 0;
		
		int rank_cnt = 1;
		int temp_num = 0;
		
		System.gc();
		if(playtype == Constants.ARCADE) {
			// Loads the stored arcade list for this player and level; the loop reads RANK_MAX
			// records from it.
			arcadeRankData = MyController.dbs.getArcadeRankData(playerId, gameLevel);
			for(cnt=0; cnt<RANK_MAX; cnt++) {
				// The first record the current score strictly beats fixes the new rank, and a tie
				// keeps the stored record above. With stored scores 500, 400, 300 and a total of
				// 450, cnt 1 matches, giving rank 2 and mNewDataNum 1.
				if((Constants.mTotal_score > arcadeRankData[cnt].totalScore) && rankin_flg == true) {
					temp_num = rank_cnt;
					ArcadeRankData arc_rank = new ArcadeRankData();
					// The new record takes the displaced record's rankingId, read here before the
					// copy below overwrites it on the same object.
					arc_rank.rankingId = arcadeRankData[cnt].rankingId;
					arc_rank.playerId = playerId;
					arc_rank.totalScore = Constants.mTotal_score;
					arc_rank.score1 = Constants.mScore_1;
					arc_rank.score2 = Constants.mScore_2;
					arc_rank.score3 = Constants.mScore_3;
					arc_rank.score4 = Constants.mScore_4;
					arc_rank.score5 = Constants.mScore_5;
					arc_rank.score6 = Constants.mScore_6;
					arc_rank.gameLevel = gameLevel;
					Constants.temp_arcadeDatas[temp_int] = arc_rank;
					Constants.mNewDataNum = temp_int;
					temp_int++;
					rankin_flg = false;
				}
				// From the insertion point on, each stored record moves one slot down in the temp
				// array and takes the next record's rankingId. The record at cnt 9 is not copied,
				// so it falls off the list. The stored objects themselves are reused, so the
				// rankingId change also shows in arcadeRankData, and slots above the insertion
				// point are not written.
				if(rankin_flg == false) {
					if((cnt + 1) < RANK_MAX) {
						Constants.temp_arcadeDatas[temp_int] = arcadeRankData[cnt];
						Constants.temp_arcadeDatas[temp_int].rankingId = arcadeRankData[cnt + 1].rankingId;
					}
				}
				rank_cnt++;
				temp_int++;
			}
			// temp_num stays 0 when no record is beaten, so RANK_MAX + 1 (11) means outside the
			// ranking, with mNewDataNum set to -1.
			if(temp_num > 0) {
				return temp_num;
			}
			Constants.mNewDataNum	= -1;
			return (RANK_MAX + 1);
		} else if(playtype == Constants.SINGLE) {
			// Single play uses the same insertion as arcade, over the stage records for this
			// stage.
			stageRankData = MyController.dbs.getStageRankData(playerId, gameLevel, stageId);
			for(cnt=0; cnt<RANK_MAX; cnt++) {
				if((Constants.mTotal_score > stageRankData[cnt].score) && rankin_flg == true) {
					temp_num = rank_cnt;
					StageRankData stage_rank = new StageRankData();
					stage_rank.rankingId = stageRankData[cnt].rankingId;
					stage_rank.playerId = playerId;
					stage_rank.gameLevel = gameLevel;
					stage_rank.stageId = stageId;
					stage_rank.score = Constants.mTotal_score;
					Constants.temp_stageDatas[temp_int] = stage_rank;
					Constants.mNewDataNum = temp_int;
					temp_int++;
					rankin_flg = false;
				}
				if(rankin_flg == false) {
					if((cnt + 1) < RANK_MAX) {
						Constants.temp_stageDatas[temp_int] = stageRankData[cnt];
						Constants.temp_stageDatas[temp_int].rankingId = stageRankData[cnt + 1].rankingId;
					}
				}
				rank_cnt++;
				temp_int++;
			}
			if(temp_num > 0) {
				return temp_num;
			}
			Constants.mNewDataNum	= -1;
			return (RANK_MAX + 1);
		}
		// Any other play type is treated as unranked.
		Constants.mNewDataNum	= -1;
		return (RANK_MAX + 1);
	}
	
	/**
	 * Maps stages 1 to 7 to 3 to 9 and ARCADE to 2; any other stageType gives 0.
	 */
	public static int getStageImg() {
		int ret = 0;
		switch(stageType) {
		case 1:
			ret = 3;
			break;
		case 2:
			ret = 4;
			break;
		case 3:
			ret = 5;
			break;
		case 4:
			ret = 6;
			break;
		case 5:
			ret = 7;
			break;
		case 6:
			ret = 8;
			break;
		case 7:
			ret = 9;
			break;
		case Constants.ARCADE:
			ret = 2;
			break;
		}
		return ret;
	}
}
