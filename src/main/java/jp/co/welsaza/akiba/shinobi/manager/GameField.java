/*
 * Defines fixed regions of a 320 by 480 view as android.graphics.Rect constants: the UI strip from
 * y 400 to 480, the play area above it, and wider bounds for each kind of object. Static tests and
 * an angle helper work from these regions. Each bound is derived from a few base values, so
 * changing DEFAULT_WIDTH or WINDOW_MIN_Y moves the dependent rectangles too. The out-of-area
 * checks truncate float coordinates to int and negate Rect.contains, which counts the left and top
 * edges as inside and the right and bottom edges as outside.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import android.graphics.Rect;

public class GameField {
	
	public static final int BUTTON_WIDTH = 64;
	public static final int BUTTON_HEIGHT = 64;
	
	/**
	 * Viewサイズの固定値
	 */
	public static final int DEFAULT_WIDTH = 320;
	public static final int DEFAULT_HEIGHT = 480;	

	/**
	 * UI画面座標の固定値
	 */
	public static final int WINDOW_MIN_X = 0;
	public static final int WINDOW_MAX_X = DEFAULT_WIDTH;
	public static final int WINDOW_MIN_Y = 400;
	public static final int WINDOW_MAX_Y = DEFAULT_HEIGHT;
	/**
	 * UI画面範囲
	 */
	public static final Rect WINDOW_RECT = new Rect(WINDOW_MIN_X, WINDOW_MIN_Y,
			WINDOW_MAX_X, WINDOW_MAX_Y);
	
	/**
	 * プレイヤーの操作可能長方形エリアの座標の固定値を定義
	 */
	public static final int PLAYER_MIN_X = 20;
	/**
	 * This mirrors the left margin: 320 - 20 = 300. The player area is therefore 20 to 300 across
	 * and 20 to 364 down, which leaves 36 pixels above the UI strip at 400.
	 */
	public static final int PLAYER_MAX_X = DEFAULT_WIDTH - PLAYER_MIN_X;
	public static final int PLAYER_MIN_Y = 20;
	public static final int PLAYER_MAX_Y = 364;
	/**
	 * プレイヤーの操作可能長方形エリア
	 */
	public static final Rect PLAYER_RECT = new Rect(PLAYER_MIN_X, PLAYER_MIN_Y, 
			PLAYER_MAX_X, PLAYER_MAX_Y);
	
	/**
	 * プレイヤーの弾の操作可能長方形エリアの座標の固定値を定義
	 */
	public static final int BULLET_FIRE_MIN_X = 0;
	public static final int BULLET_FIRE_MAX_X = DEFAULT_WIDTH;
	public static final int BULLET_FIRE_MIN_Y = 0;
	/**
	 * Ending at WINDOW_MIN_Y makes BULLET_FIRE_RECT cover the same 0,0 to 320,400 region as
	 * PLAY_WINDOW.
	 */
	public static final int BULLET_FIRE_MAX_Y = WINDOW_MIN_Y;
	/**
	 * プレイヤーの弾の操作可能長方形エリア
	 */
	public static final Rect BULLET_FIRE_RECT = new Rect(BULLET_FIRE_MIN_X, BULLET_FIRE_MIN_Y,
			BULLET_FIRE_MAX_X, BULLET_FIRE_MAX_Y);

	/**
	 * 弾の操作可能長方形エリアの座標の固定値を定義
	 */
	public static final int BULLET_MIN_X = -BUTTON_WIDTH -  36;
	/**
	 * BULLET_MIN_X is -64 - 36 = -100, so this is 320 + 100 = 420, giving a 100-pixel margin on
	 * each side. BULLET_MAX_Y below works the same way: 400 + 32 = 432.
	 */
	public static final int BULLET_MAX_X = DEFAULT_WIDTH - BULLET_MIN_X;
	public static final int BULLET_MIN_Y = -32;
	public static final int BULLET_MAX_Y = WINDOW_MIN_Y - BULLET_MIN_Y;
	/**
	 * 弾の操作可能長方形エリア
	 */
	public static final Rect BULLET_RECT = new Rect(BULLET_MIN_X, BULLET_MIN_Y,
			BULLET_MAX_X, BULLET_MAX_Y);
	
	/**
	 * 敵の操作可能長方形エリアの座標の固定値を定義
	 */
	public static final int ENEMY_MIN_X = BULLET_MIN_X;
	public static final int ENEMY_MAX_X = BULLET_MAX_X;
	public static final int ENEMY_MIN_Y = -200;
	/**
	 * Enemies share the bullet x range of -100 to 420 but use y -200 to 500, which reaches 200
	 * pixels above the view and 100 pixels past the top of the UI strip.
	 */
	public static final int ENEMY_MAX_Y = WINDOW_MIN_Y + 100;
	/**
	 * 敵の操作可能長方形エリア
	 */
	public static final Rect ENEMY_RECT = new Rect(ENEMY_MIN_X, ENEMY_MIN_Y,
			ENEMY_MAX_X, ENEMY_MAX_Y);
	
	/**
	 * プレイエリア座標の固定値を定義
	 */
	public static final int PLAY_WINDOW_MIN_X = WINDOW_MIN_X;
	public static final int PLAY_WINDOW_MAX_X = WINDOW_MAX_X;
	public static final int PLAY_WINDOW_MIN_Y = 0;
	public static final int PLAY_WINDOW_MAX_Y = WINDOW_MIN_Y;
	/**
	 * プレイエリア画面範囲
	 */
	public static final Rect PLAY_WINDOW = new Rect(PLAY_WINDOW_MIN_X, PLAY_WINDOW_MIN_Y,
			PLAY_WINDOW_MAX_X, PLAY_WINDOW_MAX_Y);
	
	/**
	 * アイテムの操作可能長方形エリアの座標の固定値を定義
	 */
	public static final int ITEM_MIN_X = PLAY_WINDOW_MIN_X;
	public static final int ITEM_MAX_X = PLAY_WINDOW_MAX_X;
	public static final int ITEM_MIN_Y = PLAY_WINDOW_MIN_Y - 50;
	public static final int ITEM_MAX_Y = WINDOW_MIN_Y + 50;
	/**
	 * アイテムの操作可能長方形エリア
	 */
	public static final Rect ITEM_RECT = new Rect(ITEM_MIN_X, ITEM_MIN_Y,
			ITEM_MAX_X,	ITEM_MAX_Y);
	
	/**
	 * 弾ボタンとボムボタンの座標
	 */
	public static final int BULLET_BUTTON_X = 7;
	public static final int BULLET_BUTTON_Y = 7;
	public static final int BOMB_BUTTON_X = 250;
	public static final int BOMB_BUTTON_Y = BULLET_BUTTON_Y;
	
	/**
	 * スコアの座標
	 */
	public static final int SCORE_START_X = 280;
	public static final int SCORE_POINT_X = 295;
	public static final int SCORE_Y = 458;
	public static final int SCORE_NUM_WIDTH = 15;
	
	/**
	 * 弾範囲外に出るかどうか
	 * @return true-yes false-no
	 */
	public static boolean isFieldOutBullet(float x, float y) {
		
		// The cast truncates toward zero, so x = -0.7 becomes 0 and counts as inside. The right
		// edge 420 is exclusive, so x = 419.9 is inside but 420.0 is out.
		return !BULLET_RECT.contains((int)x, (int)y);		
	}
	
	/**
	 * 弾が発射範囲外に出るかどうか
	 * @return true-yes false-no
	 */
	public static boolean isFieldOutBullet2(float x, float y) {
		
		return !BULLET_FIRE_RECT.contains((int)x, (int)y);		
	}
	
	/**
	 * 敵が範囲外に出るかどうか
	 * @return true-yes false-no
	 */
	public static boolean isFieldOutEnemy(float x, float y) {
		
		return !ENEMY_RECT.contains((int)x, (int)y);		
	}
	
	/**
	 * 点が画面外に出るかどうか
	 * @return true-yes false-no
	 */
	public static boolean isScreenOut(float x, float y) {
		
		return !PLAY_WINDOW.contains((int)x, (int)y);		
	}
	
	/**
	 * 相手の座標から角度を取得
	 * @return angle 0-360
	 */
	public static float getAngleToPossition(float fromX, float fromY, float toX, float toY){
		// The angle is measured from the positive x axis with y flipped, so a target with a
		// smaller y than the start gives 0 to 90 or 90 to 180, and a larger y gives 180 to 360.
		float angle = 0.0f;;
		
		// The vertical case is handled first to avoid dividing by zero. Identical start and target
		// points also land here and yield 90 degrees, because toY > fromY is false.
		if (toX == fromX) {
			if (toY > fromY) {
				angle = 3.0f * (float)Math.PI / 2.0f;
			}else {
				angle = (float)Math.PI / 2.0f;
			}
		}else if (toY == fromY ) {
			if (toX > fromX) {
				angle = 0;
			}else {
				angle = (float)Math.PI;
			}
		}
		else if (toX > fromX && toY < fromY ) {
			// Trace from (0,0): to (10,-10) gives atan(1) = π/4, i.e. 45 degrees; to (-10,-10)
			// gives π - π/4, i.e. 135; to (-10,10) gives π + π/4, i.e. 225.
			angle = (float)Math.atan(Math.abs((fromY - toY) / (toX - fromX)));
		}
		else if (toX < fromX && toY < fromY ) {
			angle = (float)(Math.PI - Math.atan(Math.abs((fromY - toY) / (toX - fromX))));
		}
		else if (toX < fromX && toY > fromY ) {
			angle = (float)(Math.PI + Math.atan(Math.abs((fromY - toY) / (toX - fromX))));
		}
		else
			angle = (float)(2 * Math.PI - Math.atan(Math.abs((fromY - toY) / (toX - fromX))));
		// The final else covers targets to the right with a larger y; for example (10,10) gives 2π
		// - π/4, i.e. 315. The radian value is then converted to degrees.
		return (float)(180 * angle / Math.PI);
		
	}

}
