/*
 * Holds the three option flags; load in the renderer treats each as on only when it equals 1.
 */
package jp.co.welsaza.akiba.shinobi.db;

/** システムデータテーブル(system_table)のデータ。1が有効、0が無効 */
public class SystemData {
	public int bgmFlag;
	public int seFlag;
	public int buttonFlag;

	public void setData(int bgmFlag, int seFlag, int buttonFlag) {
		this.bgmFlag = bgmFlag;
		this.seFlag = seFlag;
		this.buttonFlag = buttonFlag;
	}
}
