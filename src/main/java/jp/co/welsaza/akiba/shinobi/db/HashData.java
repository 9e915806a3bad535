/*
 * Holds one ranking hash row; the fields are assigned directly.
 */
package jp.co.welsaza.akiba.shinobi.db;

/** ハッシュ値用データテーブル(rank_hash_table)の1行分のデータ */
public class HashData {
	public int modeId;
	public int rankingId;
	public int playerId;
	public int stageId;
	public int gameLevel;
	public int hashScore;
}
