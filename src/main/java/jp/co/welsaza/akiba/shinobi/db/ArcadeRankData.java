/*
 * Holds one arcade ranking row: id, name, level, character, total score, six stage scores and a
 * flag. setData fills every field in one call, in column order.
 */
package jp.co.welsaza.akiba.shinobi.db;

/** アーケードランキング用データテーブル(arcade_table)の1行分のデータ */
public class ArcadeRankData {
	public int rankingId;
	public String userName;
	public int gameLevel;
	public int playerId;
	public int totalScore;
	/**
	 * score1 to score6 hold the scores of stages 1 to 6.
	 */
	public int score1;
	public int score2;
	public int score3;
	public int score4;
	public int score5;
	public int score6;
	public int breakFlag;

	public void setData(int rankingId, String userName, int gameLevel, int playerId, int totalScore,
			int score1, int score2, int score3, int score4, int score5, int score6, int breakFlag) {
		this.rankingId = rankingId;
		this.userName = userName;
		this.gameLevel = gameLevel;
		this.playerId = playerId;
		this.totalScore = totalScore;
		this.score1 = score1;
		this.score2 = score2;
		this.score3 = score3;
		this.score4 = score4;
		this.score5 = score5;
		this.score6 = score6;
		this.breakFlag = breakFlag;
	}
}
