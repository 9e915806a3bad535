/*
 * Holds fixed pixel positions and sizes for the player-select, ranking, difficulty, stage,
 * game-over, result, sound and system screen layouts on a 320 by 480 canvas. These are int
 * constants that other classes read directly; the class has no state or methods. A control is
 * usually given by a corner coordinate plus a width and height, and repeated rows by a start value
 * plus a step. Changing one size can therefore mean changing its matching step or position as
 * well.
 */
package jp.co.welsaza.akiba.shinobi.manager;

public class Coordinate {

	/**
	 * Same values as GameField.DEFAULT_WIDTH and DEFAULT_HEIGHT (320 by 480), but they are
	 * separate literals, so editing one pair does not update the other.
	 */
	public static final int WIDTH = 320;
	public static final int HEIGHT = 480;

	public static final int TEXTURE_X = 362;
	public static final int TEXTURE_Y = 362;

	public static final int PLAYER_SELECT_TITLE_WIDTH = 256;// タイトルの幅
	public static final int PLAYER_SELECT_TITLE_Y = 400;// 自分で選ぶの位置

	public static final int ARROW_BUTTON_WIDTH = 46;// 選択ボタンの幅
	public static final int ARROW_BUTTON_HEIGHT = 37;// 選択ボタンの高さ
	public static final int ARROW_BUTTON_Y = 370;// 選択ボタンのｙ座標
	/**
	 * Same value as CENTER_PLAYER_X. The right arrow at 245 plus ARROW_BUTTON_WIDTH 46 ends at
	 * 291, so the pair spans 38 to 291 of the 320-pixel width.
	 */
	public static final int LEFT_BUTTON_X = 38;// 左の選択ボタンのｘ座標
	public static final int CENTER_PLAYER_X = 38;// プレイヤーのｘ座標
	public static final int RIGHT_BUTTON_X = 245;// 右の選択ボタンのｘ座標
	public static final int DECIDE_BUTTON_WIDTH = 85;// 決定ボタンの幅
	public static final int DECIDE_BUTTON_HEIGHT = 40;// 決定ボタンの高さ
	/**
	 * With DECIDE_BUTTON_WIDTH 85 the button spans 118 to 203, which puts its middle at 160.5,
	 * close to half of WIDTH 320.
	 */
	public static final int DECIDE_BUTTON_X = 118;// 決定ボタンのｘ座標
	public static final int DECIDE_BUTTON_Y = 12;// 決定ボタンのｙ座標

	public static final int PAUSE_BUTTON_SIZE_X = 128;// ポーズボタンのｘサイズ
	public static final int PAUSE_BUTTON_SIZE_Y = 48;// ポーズボタンのｙサイズ

	public static final int RANK_ARCADE_BUTTON_Y = 256;// ランクボタンのｙ座標
	public static final int RANK_BUTTON_ALIGNMENT_X = 60;// ボタンの中心ｘ座標
	public static final int RANK_BUTTON_ALIGNMENT_Y = 110;// ボタンの中心ｙ座標
	public static final int RANK_BUTTON_DISTANCE = 48;// ボタンの距離
	public static final int RANK_ARROW_BUTTON_Y = 370;// ランクの選択ボタンの高さ
	public static final int RANK_PLAYER_Y = 410;// プレイヤー名の高さ
	public static final int RANK_LEVEL_Y = 410;// レベルの高さ
	/**
	 * The player-name arrows at 175 and 260 are 85 apart, the same gap as the level arrows at 15
	 * and 100. Both rows share y 410 through RANK_PLAYER_Y and RANK_LEVEL_Y, and each label x sits
	 * at its left arrow or one pixel before it.
	 */
	public static final int RANK_PLAYER_LEFT_BUTTON_X = 175;// プレイヤー名の左選択ボタンのｘ座標
	public static final int RANK_PLAYER_RIGHT_BUTTON_X = 260;// プレイヤー名の右選択ボタンのｘ座標
	public static final int RANK_PLAYER_X = 174;// プレイヤー名のｘ
	public static final int RANK_LEVEL_LEFT_BUTTON_X = 15;// レベルの左選択ボタンのｘ座標
	public static final int RANK_LEVEL_RIGHT_BUTTON_X = 100;// レベルの右選択ボタンのｘ座標
	public static final int RANK_LEVEL_X = 15;// レベルのｘ

	/**
	 * List rows are spaced RANK_LIST_DISTANCE 35 apart, the same as RANK_STAGE_BUTTON_HEIGHT and
	 * LEVEL_BUTTON_HEIGHT.
	 */
	public static final int RANK_LIST_Y = 330;// ランキングの各リストの高さ
	public static final int RANK_LIST_DISTANCE = 35;// リストの距離
	public static final int RANK_LIST_PLAYER_X = 285;// リストのプレイヤー名のｘ
	public static final int RANK_LIST_SCORE_X = 110;// リストの点数のｘ
	public static final int RANK_LIST_LEVEL_X = 180;// リストのレベルのｘ
	public static final int RANK_LIST_NAME_X = 45;// リストのステージのｘ
	public static final int RANK_LIST_GRADE_X = 220;// リストのランクのｘ

	public static final int RANK_LIST_GRADE_Y = 315;// リストのランクのｙ
	public static final int RANK_STAGE_TITLE_Y = 400;// ステージランクのｙ座標
	public static final int RANK_STAGE_TITLE2_Y = 330;// ステージランクのｙ座標
	public static final int RANK_STAGE_BUTTON_X = 90;// ゲームレベルランクボタンのｘ座標
	public static final int RANK_STAGE_BUTTON_WIDTH = 135;// ゲームレベルランクボタンの幅
	public static final int RANK_STAGE_BUTTON_HEIGHT = 35;// ゲームレベルランクボタンの高さ

	public static final int STAGE_TITLE_HEIGHT = 72;// ステージタイトルの高さ

	public static final int LEVEL_BUTTON_VERY_EASY_Y = 320;// 難易度ボタンのｙ座標
	public static final int LEVEL_BUTTON_HEIGHT = 35;// 難易度ボタンの高さ
	public static final int LEVEL_BUTTON_WIDTH = 135; // 難易度ボタンの幅
	/**
	 * The 50-pixel step is larger than LEVEL_BUTTON_HEIGHT 35, leaving 15 pixels between
	 * neighboring difficulty buttons.
	 */
	public static final int LEVEL_BUTTON_DISTANCE = 50;// 難易度ボタンの距離

	public static final int STAGE_BUTTON_HEIGHT = 35;// ステージレベルボタンの高さ
	public static final int STAGE_BUTTON_WIDTH = 135;// ステージレベルボタンの幅
	/**
	 * Seven y positions spaced 55 apart, which equals STAGE_BUTTON_HEIGHT 35 plus
	 * STAGE_BUTTON_BLANK 10 above and 10 below; for example 127 + 55 = 182.
	 */
	public static final int STAGE_BUTTON_Y_LIST[] = { 127, 182, 237, 292, 347,
			402, 457 };
	public static final int STAGE_BUTTON_BLANK = 10;// ステージレベルボタン上下の空白

	public static final int GAMEOVER_BUTTON_HEIGHT = 40;// リトライボタンの高さ
	public static final int GAMEOVER_BUTTON_SPACE = 60;// リトライボタンの空白
	public static final int GAMEOVER_LEVELNAME_HEIGHT = 120;// 難易度の高さ
	public static final int GAMEOVER_TITLE_HEIGHT = 150;// GAME OVERの高さ
	public static final int GAMEOVER_SPACE = 45;// 文字画像の距離

	public static final int RESULT_TITLE = 75;
	public static final int RESULT_STAGENAME_STARTWIDTH = 30;
	public static final int RESULT_STAGEALL_HEIGHT=220;
	public static final int RESULT_STAGENAME_SCORE_HEIGHT=172;
	public static final int RESULT_STAGESCORE_STARTWIDTH=236;
	public static final int RESULT_ICON_HEIGHT=80;
	public static final int RESULT_LEVEL=105;
	public static final int RESULT_LEVELICON_HEIGHT=55;
	public static final int RESULT_RANK_HEIGHT=180;
	public static final int RESULT_RANK_HEIGHT2=260;
	public static final int RESULT_LEVEL_WIDTH=28;
	public static final int RESULT_LEVEL_HEIGHT=50;
	public static final int RESULT_SCORE_HEIGHT=40;
	public static final int RESULT_BUTTON_HEIGHT=20;
	public static final int RESULT_BUTTON_TOUCH=20;
	public static final int RESULT_NUM_WIDTH=15;
	public static final int RESULT_BUTTONSTART_HEIGHT=280;
	
	public static final int RESULT_SINGLE_BUTTONHEIGHT=147;
	public static final int RESULT_GAMEOVER_BUTTONHEIGHT=110;
	
	public static final int RESULT_START_RETRYBUTTON=165;
	
	public static final int SOUND_BUTTON_WIDTH=64;
	public static final int SOUND_BUTTON_HEIGHT=50;
	
	public static final int SOUND_BUTTON_HEIGHT2=90;
	public static final int SYSTEM_SOUND_BUTTON_HEIGHT2=20;
	
	public static final int SOUND_BUTTON_HEIGHT3=120;
	public static final int SYSTEM_BUTTONTYPE_HEIGHT2=80;
	public static final int SYSTEM_BUTTONTYPE_HEIGHT=135;
	
	public static final int SYSTEM_SOUND_BUTTON_HEIGHT=60;
	public static final int SYSTEM_BUTTON_TOUCH_HEIGHT=40;
	public static final int SYSTEM_BUTTON_HEIGHT=70;
	public static final int SYSTEM_A_B_BUTTON_HEIGHT=190;

}
