package jp.co.welsaza.akiba.shinobi.manager;

/**
 * テクスチャのデータを管理するクラス<br>
 * テクスチャ関係のデータを扱いやすくするためだけのメンバ変数を持つのみで<br>
 * 他特になし
 *
 */
public class Texture {
	/** テクスチャ */
	public int	textureName;
	/** テクスチャの幅 */
	public int	width;
	/** テクスチャの高さ */
	public int	height;
}
