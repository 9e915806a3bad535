/*
 * Holds one stage ranking row; setData fills every field in one call.
 */
package jp.co.welsaza.akiba.shinobi.db;

/** ステージランキング用データテーブル(stage_table)の1行分のデータ */
public class StageRankData {
	public int rankingId;
	public String userName;
	public int playerId;
	public int stageId;
	public int gameLevel;
	public int score;

	public void setData(int rankingId, String userName, int playerId, int stageId, int gameLevel, int score) {
		this.rankingId = rankingId;
		this.userName = userName;
		this.playerId = playerId;
		this.stageId = stageId;
		this.gameLevel = gameLevel;
		this.score = score;
	}
}
