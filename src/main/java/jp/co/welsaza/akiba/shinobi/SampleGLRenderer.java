/*
 * Draws every screen of the game with OpenGL ES draw-texture calls, laid out on a 320x480 grid and
 * scaled to the surface by Constants.scaleX and scaleY. onSurfaceCreated sets blending and builds
 * ImgData. onDrawFrame shows the loading image on the first frame, loads images and settings on
 * the next, and from then on picks what to draw from Constants.gameStatus. Every helper ends in
 * drawPx, which binds a texture and draws it at screen pixels with a lower-left origin; draw,
 * drawGL, drawCenter and drawSized convert layout coordinates into those pixels. Game state is
 * read from static fields of Constants, GameManager, Ranking and others, and is written only in
 * load and changeRankingTexture.
 */
package jp.co.welsaza.akiba.shinobi;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11Ext;

import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.boss.Boss;
import jp.co.welsaza.akiba.shinobi.db.SystemData;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.item.Item;
import jp.co.welsaza.akiba.shinobi.manager.Coordinate;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.ImgData;
import jp.co.welsaza.akiba.shinobi.manager.MyController;
import jp.co.welsaza.akiba.shinobi.manager.SoundTest;
import jp.co.welsaza.akiba.shinobi.manager.Texture;
import jp.co.welsaza.akiba.shinobi.player.Bomb;
import jp.co.welsaza.akiba.shinobi.player.Player;
import jp.co.welsaza.akiba.shinobi.player.PlayerBullet;
import jp.co.welsaza.akiba.shinobi.player.PlayerGameover;
import jp.co.welsaza.akiba.shinobi.player.PlayerGraze;
import jp.co.welsaza.akiba.shinobi.player.PlayerSelect;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;
import jp.co.welsaza.bgm.ShinobiPlayer;

/**
 * 読み込みと全画面の描画を行うレンダラ。座標は320x480の画面上で、yは下向き。
 */
public class SampleGLRenderer implements GLSurfaceView.Renderer {

	/**
	 * Used only to reach Resources when ImgData is built.
	 */
	private final Context context;
	/**
	 * Refreshed on surface creation and on every frame, so the helpers below must only run inside
	 * these GL-thread callbacks.
	 */
	private GL10 gl;
	/**
	 * Rebuilt each time the surface is created, so texture names from an earlier surface are never
	 * drawn.
	 */
	public ImgData img;
	/** ロード画面を一度表示したか */
	private boolean loadImgShown;

	public SampleGLRenderer(Context context) {
		this.context = context;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.gl = gl;
		gl.glDisable(GL10.GL_DITHER);
		// With depth testing off, later draw calls cover earlier ones, so call order is the layer
		// order on every screen.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending lets the transparent parts of sprites show what was drawn
		// beneath them.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glClearColor(0, 0, 0, 1);
		img = new ImgData(gl, context.getResources());
		// Reset so that a recreated surface shows the loading image again before the next load.
		loadImgShown = false;
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The viewport covers the whole surface; mapping layout units to pixels is done through
		// Constants.scaleX and scaleY, not here.
		gl.glViewport(0, 0, width, height);
	}

	public void onDrawFrame(GL10 gl) {
		this.gl = gl;
		// Every screen is redrawn from scratch, so each frame starts from a black buffer.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		if (img.nowLoading) {
			// ロード画面を先に見せてから、次のフレームで読み込む
			if (!loadImgShown) {
				draw(img.loadImg, 0, 0);
				loadImgShown = true;
				return;
			}
			// load runs inside this frame and blocks it until loading finishes; the frame then
			// falls through and draws the current status.
			load();
		}
		switch (Constants.gameStatus) {
		case Constants.TITLE_1:
			draw(img.titleImgList.get(0), 0, 0);
			// With y = HEIGHT - 128 and a 128-high box, the bottom edge of the version text sits
			// on the bottom of the screen.
			drawSized(img.appVersionString, 0, Coordinate.HEIGHT - 128, 128, 128);
			break;
		case Constants.TITLE_2:
			draw(img.titleImgList.get(0), 0, 0);
			for (int i = 1; i <= 4; i++) {
				// Menu items 1 to 4 have their tops at y 180, 240, 300 and 360.
				draw(img.titleImgList.get(i), 120, 120 + 60 * i);
			}
			break;
		case Constants.RANKING1:
			drawRankingList();
			break;
		case Constants.RANKING2:
			drawRankingTable();
			break;
		case Constants.OPTION:
			drawOption();
			break;
		case Constants.PLAYER_SELECT:
			drawPlayerSelect();
			break;
		case Constants.STAGE_SELECT:
			draw(img.background, 0, 0);
			draw(img.stageSelectImgList.get(7), 32, 20);
			for (int i = 0; i < 7; i++) {
				// Stage 1 (i = 0) is always open; stage i+1 opens once stage number i has been
				// cleared at the current level, because isClear takes 1-based stage numbers.
				boolean open = i == 0 || TopActivity.clearStageData.isClear(i, Constants.gameLevel);
				draw(open ? img.stageSelectImgList.get(i) : img.stageCloseImg, 93, Coordinate.STAGE_BUTTON_Y_LIST[i] - 35);
			}
			break;
		case Constants.LEVEL_SELECT:
			draw(img.levelSelectImgList.get(0), 0, 0);
			draw(img.levelSelectImgList.get(1), 32, 20);
			for (int i = 0; i < 5; i++) {
				// Five level buttons, 50 apart starting at y 125; list images 2 to 6 hold them.
				draw(img.levelSelectImgList.get(i + 2), 92, 125 + 50 * i);
			}
			break;
		case Constants.GAME:
			drawGame();
			break;
		case Constants.PAUSE:
			// The pause overlay is drawn on top of a full game frame.
			drawGame();
			drawPause();
			break;
		case Constants.STAGE_RESULT:
			drawStageResult();
			break;
		case Constants.GAME_OVER:
			drawGameover();
			break;
		case Constants.GAME_RESULT:
			drawArcadeResult();
			break;
		case Constants.RANKING_NAME:
			draw(img.resultImgList.get(0), 0, 0);
			drawRank(30, 140);
			drawNumber(Constants.mTotal_score, 280, 170);
			draw(img.resultImgList.get(8), 60, 420);
			break;
		case Constants.SOUND_TEST:
			drawSoundTest();
			break;
		default:
			break;
		}
	}

	/** 画像の読み込みと、ゲームを始めるためのデータの読み込み */
	private void load() {
		img.loadImage();
		// The database is created after the images and before system settings are read from it.
		Constants.createDatabase();
		SystemData sys = MyController.dbs.getSystemData();
		Constants.mBgmFlg = sys.bgmFlag == 1;
		Constants.mSeFlg = sys.seFlag == 1;
		Constants.buttonTypeFlg = sys.buttonFlag == 1;
		// These two flags are set only after images and settings are both in place.
		Constants.imgLoadFlg = true;
		Constants.loadOk = true;
		// Title music starts here only when BGM is enabled and the title is the current screen.
		if (Constants.mBgmFlg && Constants.gameStatus == Constants.TITLE_1) {
			ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(Constants.bgmId));
		}
	}

	/** ランキングの名前とスコアのテクスチャを作り直す(GLスレッドで呼ぶ) */
	public void changeRankingTexture() {
		// Rebuilds the name and score texture of every row, then clears the button flag that
		// requested it.
		for (int i = 0; i < Ranking.RANK_MAX; i++) {
			img.changeTexture(i);
		}
		Ranking.rankButtonPushFlg = false;
	}

	private void drawRankingList() {
		draw(img.ranking1ImgList.get(0), 0, 0);
		draw(img.ranking1ImgList.get(1), 32, 20);
		// Row 0 has its own image and row 1 always shows stage image 0. Row i from 2 upward is
		// locked unless claerStageFlg[i - 2] is set; for example, row 3 shows stage image 2 only
		// when claerStageFlg[1] is true. Row 7 lands at y 415.
		for (int i = 0; i < 8; i++) {
			Texture t;
			if (i == 0) {
				t = img.ranking1ImgList.get(2);
			} else if (i >= 2 && !Ranking.claerStageFlg[i - 2]) {
				t = img.stageCloseImg;
			} else {
				t = img.stageSelectImgList.get(i - 1);
			}
			draw(t, 150, 79 + 48 * i);
		}
	}

	private void drawRankingTable() {
		draw(img.ranking2ImgList.get(Ranking.playerType), 0, 0);
		int stageImg = Ranking.getStageImg();
		// A stage value of 2 reuses the first image of the ranking list; other values map to stage
		// images offset by 3, so 3 gives stage image 0.
		draw(stageImg == 2 ? img.ranking1ImgList.get(2) : img.stageSelectImgList.get(stageImg - 3), Coordinate.RANK_STAGE_BUTTON_X, 3);
		drawGL(img.ranking2LevelImgList.get(Ranking.levelType - Constants.VERY_EASY), Coordinate.RANK_LEVEL_X, Coordinate.RANK_LEVEL_Y);
		drawGL(img.ranking2PlayerImgList.get(Ranking.playerType), Coordinate.RANK_PLAYER_X, Coordinate.RANK_PLAYER_Y);
		int arrowY = Coordinate.RANK_ARROW_BUTTON_Y;
		drawGL(img.ranking2ImgList.get(5), Coordinate.RANK_LEVEL_LEFT_BUTTON_X, arrowY);
		drawGL(img.ranking2ImgList.get(6), Coordinate.RANK_LEVEL_RIGHT_BUTTON_X, arrowY);
		drawGL(img.ranking2ImgList.get(5), Coordinate.RANK_PLAYER_LEFT_BUTTON_X, arrowY);
		drawGL(img.ranking2ImgList.get(6), Coordinate.RANK_PLAYER_RIGHT_BUTTON_X, arrowY);
		for (int i = 0; i < Ranking.RANK_MAX; i++) {
			// Row y values are bottom-up and fall by RANK_LIST_DISTANCE per row, so row 0 is
			// highest. HEIGHT - y - 128 makes drawSized put the bottom of each 128-high box at y.
			int y = Coordinate.RANK_LIST_Y - i * Coordinate.RANK_LIST_DISTANCE;
			// 文字のテクスチャは拡大されていないので、描画時に拡大する
			drawSized(img.rankingNameTextureList.get(i), Coordinate.RANK_LIST_NAME_X, Coordinate.HEIGHT - y - 128, 128, 128);
			drawSized(img.rankingTextureList.get(i), Coordinate.RANK_LIST_SCORE_X, Coordinate.HEIGHT - y - 128, 128, 128);
			drawGL(img.ranking2GradeImgList.get(Ranking.rankGradeData[i]), Coordinate.RANK_LIST_GRADE_X, y);
			drawGL(img.ranking2PlayerBallImgList.get(Ranking.rankPlayerData[i]), Coordinate.RANK_LIST_PLAYER_X, y);
		}
	}

	private void drawOption() {
		draw(img.systemImgList.get(0), 0, 0);
		draw(img.systemImgList.get(12), 32, 20);
		draw(img.systemImgList.get(1), 53, 97);
		// Image 3 shows the on state and image 4 the off state, for both BGM and SE.
		draw(img.systemImgList.get(Constants.mBgmFlg ? 3 : 4), 187, 97);
		draw(img.systemImgList.get(2), 53, 167);
		draw(img.systemImgList.get(Constants.mSeFlg ? 3 : 4), 187, 167);
		draw(img.systemImgList.get(5), 53, 237);
		// The button-type flag swaps images 6/7, 8/9 and 10/11 to show which layout is chosen.
		draw(img.systemImgList.get(Constants.buttonTypeFlg ? 7 : 6), 45, 290);
		draw(img.systemImgList.get(Constants.buttonTypeFlg ? 8 : 9), 160, 290);
		draw(img.systemImgList.get(Constants.buttonTypeFlg ? 11 : 10), 10, 375);
		draw(img.systemImgList.get(13), 60, 425);
	}

	private void drawSoundTest() {
		draw(img.soundBackImgList.get(0), 0, 0);
		draw(img.soundTestImgList.get(7), 32, 20);
		draw(img.soundTestImgList.get(0), 128, 87);
		// The 256x128 title box has its top at 92, so its bottom edge lies at y 220.
		drawSized(img.soundTitleImgList.get(Constants.soundTestId), 32, 220 - 128, 256, 128);
		draw(img.soundTestImgList.get(1), 128, 227);
		draw(img.soundTestImgList.get(3), 64, 317);
		draw(img.soundTestImgList.get(Constants.soundRestartFlag ? 4 : 2), 192, 317);
		// Image 5 marks looping playback and image 6 marks single playback.
		draw(img.soundTestImgList.get(SoundTest.getMusic().isLoop() ? 5 : 6), 128, 333);
	}

	private void drawPlayerSelect() {
		draw(img.background, 0, 0);
		draw(img.playerSelectImgList.get(7), (Coordinate.WIDTH - Coordinate.PLAYER_SELECT_TITLE_WIDTH) / 2, 20);
		// キャラクターはスクロール中の位置(画面のピクセル)だけずらす
		drawShifted(img.playerSelectImgList.get(PlayerSelect.leftPlayer), PlayerSelect.leftX);
		// Left, right and centre characters are drawn in that order, and list image 0 is drawn
		// last at the centre position so it lies on top.
		drawShifted(img.playerSelectImgList.get(PlayerSelect.rightPlayer), PlayerSelect.rightX);
		drawShifted(img.playerSelectImgList.get(PlayerSelect.centerPlayer), PlayerSelect.centerX);
		drawShifted(img.playerSelectImgList.get(0), PlayerSelect.centerX);
		draw(img.ranking2ImgList.get(5), 38, 73);
		draw(img.ranking2ImgList.get(6), 245, 73);
		draw(img.playerSelectName, 60, 290);
		// Character 5 has no name image; names are indexed by character number minus 1.
		if (PlayerSelect.centerPlayer != 5) {
			draw(img.playerNameImgList.get(PlayerSelect.centerPlayer - 1), 110, 295);
		}
		draw(img.playerAbilityScreen, 60, 335);
		int[] ability = { Constants.mFire, Constants.mSpeed, Constants.mBody };
		// One pip per ability point, 20 apart, with rows for fire, speed and body 25 apart; mSpeed
		// 3 puts pips at x 150, 170 and 190 on y 367.
		for (int row = 0; row < 3; row++) {
			for (int k = 0; k < ability[row]; k++) {
				draw(img.playerAbility, 150 + 20 * k, 342 + 25 * row);
			}
		}
		draw(img.playerSelectImgList.get(6), Coordinate.DECIDE_BUTTON_X, 428);
	}

	/** 選択画面のキャラクター(中央に置いた位置からピクセルでずらす) */
	private void drawShifted(Texture t, int shiftX) {
		// Works in screen pixels: the texture is centred in the scaled width and then moved by
		// shiftX pixels, and its bottom is 200 layout units above the screen bottom. With scale 1
		// and a 128-wide image, x is 96 + shiftX.
		drawPx(t, (Coordinate.WIDTH * Constants.scaleX - t.width) / 2 + shiftX, (Coordinate.HEIGHT - 280) * Constants.scaleY);
	}

	private void drawGame() {
		Texture bg = img.stageImgList.get(GameManager.stage.stageId - 1);
		// Two copies of the background tile the screen vertically. stage.y 1000 gives scroll 40,
		// so the copies have their tops at 40 and -440.
		float scroll = GameManager.stage.y % Coordinate.HEIGHT;
		draw(bg, 0, scroll);
		draw(bg, 0, scroll - Coordinate.HEIGHT);

		for (Item item : GameManager.itemList) {
			if (item.visible) drawCenter(img.itemImgList.get(item.itemId), item.x, item.y);
		}
		for (Enemy e : GameManager.enemyList) {
			if (!e.visible) continue;
			int motion = e.getMotionNo();
			// Motion 2 uses one shared image for every enemy id; the base Enemy.getMotionNo
			// returns only 0 or 1.
			Texture t = motion == 2 ? img.enemyImg513
					: (motion == 0 ? img.enemyImgList1 : img.enemyImgList2).get(e.enemyId - 1);
			drawCenter(t, e.x, e.y);
		}
		Boss boss = GameManager.boss;
		if (boss.visible) {
			if (boss.deleteTime > 0) {
				// Picks burn images 6 to 12 from the remaining deleteTime; deleteTime 60 gives
				// 60*7/120 = 3, which is image 9, and the offset is capped at 6.
				drawCenter(img.burnImgList.get(6 + Math.min(6, (120 - boss.deleteTime) * 7 / 120)), boss.x, boss.y);
			} else {
				// Motion numbers above 2 use the third boss list.
				int m = Math.min(boss.motionNo, 2);
				drawCenter((m == 0 ? img.bossImgList1 : m == 1 ? img.bossImgList2 : img.bossImgList3).get(boss.enemyId - 1), boss.x, boss.y);
			}
			drawSized(img.enemyEmptyLifeBarImg, 60, 30, 200, 8);
			// The bar width follows the share of life left: 300 of 600 gives 100. A second image
			// is used while invisibleTime is above 0.
			drawSized(boss.invisibleTime > 0 ? img.enemyLifeBarImg2 : img.enemyLifeBarImg, 60, 30,
					200f * boss.life / boss.maxLife, 8);
			// A battleTime of 3000 fills the 200-wide bar, and negative values draw an empty bar.
			drawSized(img.timeBarImg, 60, 40, 200f * Math.max(0, boss.battleTime) / 3000, 6);
		}

		// The pink bomb's two dummies are drawn before the player so that the player stays on top.
		if (Bomb.mPinkBombFlag) {
			drawPlayer(GameManager.dummy1);
			drawPlayer(GameManager.dummy2);
		}
		Player player = GameManager.player;
		drawPlayer(player);
		// One spirit ball is drawn per remaining bomb, so playerSpirits needs at least
		// Constants.bomb entries.
		for (int i = 0; i < Constants.bomb; i++) {
			drawCenter(img.bombSpiritBallImg, GameManager.playerSpirits[i].x, GameManager.playerSpirits[i].y);
		}
		for (PlayerBullet b : GameManager.playerBulletList) {
			if (!b.visible) continue;
			// Ids 1 to 11 map to images 0 to 10; higher ids alternate between images 11 and 12
			// every 4 ticks of b.time.
			int idx = b.bulletId <= 11 ? b.bulletId - 1 : 11 + (b.time / 4) % 2;
			drawCenter(img.playerBulletImgList.get(idx), b.x, b.y);
		}
		for (EnemyBullet b : GameManager.enemyBulletList) {
			if (b.visible) drawCenter(img.enemyBulletImgList.get(b.bulletId - 1), b.x, b.y);
		}
		for (PlayerGraze.grazeUnit g : PlayerGraze.grazeList) {
			// Graze effects are always drawn at the player's position, not at a position of their
			// own.
			if (g.visible) drawCenter(img.grazeEffectImgList.get(g.imgNo), player.x, player.y);
		}

		// ボムの演出
		if (Bomb.mYellowBombFlag) {
			// Six frames of 4 ticks each, in a 100x300 box whose bottom centre is at the yellow
			// bomb's position.
			drawSized(img.yellowBombImgList.get((Bomb.mTime / 4) % 6),
					GameManager.mYellowBomb.x - 50, GameManager.mYellowBomb.y - 300, 100, 300);
		}
		if (Bomb.mRedBombFlag || Bomb.mWhiteBombFlag || Bomb.mPinkBombFlag) {
			// Red takes precedence over white, and white over pink, when several bomb flags are
			// set.
			draw(img.effectImgList.get(Bomb.mRedBombFlag ? 2 : Bomb.mWhiteBombFlag ? 0 : 1), 0, 0);
			float rate = Bomb.getProgressRate();
			// A progress rate in [0, 1) maps to frames 0 to 8 (0.5 gives frame 4); any other value
			// shows frame 8.
			int frame = rate >= 0 && rate < 1 ? (int) (rate * 9) : 8;
			drawCenter(img.bombEffectImgList.get(frame), player.x, player.y);
		}
		// 被弾時の演出
		if (PlayerGameover.isGameoverEffectStart) {
			draw(img.effectImgList.get(1), 0, 0);
			// Progress is read as 0 to 100, giving 6 frames: 50 gives 300/100 = 3, and the result
			// is capped at 5.
			drawCenter(img.burnImgList.get(Math.min(5, PlayerGameover.getProgressRate() * 6 / 100)), player.x, player.y);
		}
		// The stage name is centred at y 200 while stageInfo is 1.
		if (GameManager.stage.stageInfo == 1) {
			drawCenter(img.stageNameImgList.get(GameManager.stage.stageId - 1), Coordinate.WIDTH / 2, 200);
		}

		// スコアと残機とボタン
		drawNumber(Constants.mTotal_score, GameField.SCORE_START_X, Coordinate.HEIGHT - GameField.SCORE_Y - 20);
		// Image 10 of the number list is the extra image placed after the ten digit images.
		draw(img.scoreNumImgList.get(10), GameField.SCORE_POINT_X, Coordinate.HEIGHT - GameField.SCORE_Y - 20);
		for (int i = 0; i < Constants.life; i++) {
			draw(img.lifeImg, 5 + 18 * i, 5);
		}
		Texture fire = img.buttonImgList.get(Constants.fireFlg ? 1 : 3);
		Texture bomb = img.buttonImgList.get(2);
		// The button-type flag swaps which side holds fire and which holds bomb; the fire button
		// shows image 1 while fireFlg is set and image 3 otherwise.
		drawButton(Constants.buttonTypeFlg ? bomb : fire, GameField.BULLET_BUTTON_X, GameField.BULLET_BUTTON_Y);
		drawButton(Constants.buttonTypeFlg ? fire : bomb, GameField.BOMB_BUTTON_X, GameField.BOMB_BUTTON_Y);
	}

	/** ゲーム画面下のボタン(座標は下から) */
	private void drawButton(Texture t, int x, int glY) {
		// Button image 0 is the base drawn under every button face.
		drawGL(img.buttonImgList.get(0), x, glY);
		drawGL(t, x, glY);
	}

	private void drawPlayer(Player p) {
		// Motions 1 to 6 pick the current character from per-motion lists, 7 to 9 pick shared
		// smoke frames 0 to 2, 10 picks the substitution image, and any other motion draws
		// nothing.
		int m = p.getMotionNo();
		int c = Constants.playerId - 1;
		Texture t;
		switch (m) {
		case 1: t = img.playerImgList1.get(c); break;
		case 2: t = img.playerImgList2.get(c); break;
		case 3: t = img.playerImgList3.get(c); break;
		case 4: t = img.playerImgList4.get(c); break;
		case 5: t = img.playerImgList5.get(c); break;
		case 6: t = img.playerImgList6.get(c); break;
		case 7:
		case 8:
		case 9: t = img.smorkImgList.get(m - 7); break;
		case 10: t = img.kawarimiImg; break;
		default: return;
		}
		drawCenter(t, p.x, p.y);
	}

	/** ポーズ画面。ボタンはMyControllerと同じくピクセルで求める */
	private void drawPause() {
		draw(img.pauseImgList.get(0), 0, 0);
		draw(img.pauseImgList.get(1), 32, 60);
		// Integer truncation is kept so the results match the touch areas. At scale 1, cHeight is
		// 480 and the items have their bottoms at 240, 144 and 48, because cHeight / 10 is
		// truncated before the multiplication.
		int cWidth = (int) (Coordinate.WIDTH * Constants.scaleX);
		int cHeight = (int) (Coordinate.HEIGHT * Constants.scaleY);
		int unitX = (int) (128.0F * Constants.scaleX);
		float x = cWidth / 2 - unitX / 2;
		drawPx(img.pauseImgList.get(2), x, cHeight - cHeight / 10 * 5);
		// Arcade play shows two items; other play shows item 4 in the second slot and moves item 3
		// down to the third.
		if (Constants.playType == Constants.ARCADE) {
			drawPx(img.pauseImgList.get(3), x, cHeight - cHeight / 10 * 7);
		} else {
			drawPx(img.pauseImgList.get(4), x, cHeight - cHeight / 10 * 7);
			drawPx(img.pauseImgList.get(3), x, cHeight - cHeight / 10 * 9);
		}
	}

	private void drawStageResult() {
		draw(img.resultImgList.get(0), 0, 0);
		draw(img.resultImgList.get(6), 32, 20);
		int stageId = GameManager.stage.stageId;
		// Stages past STAGE_6 use image 6 of the second name list.
		draw(stageId <= Constants.STAGE_6 ? img.resultStageNameList.get(stageId - 1) : img.resultStageNameList2.get(6),
				Coordinate.RESULT_STAGENAME_STARTWIDTH, 80);
		if (Constants.playType == Constants.ARCADE) {
			// Arcade play needs stageId between 1 and 6 to index the six stage scores.
			drawNumber(stageScores()[stageId - 1], 280, 80);
			draw(img.resultImgList.get(7), Coordinate.RESULT_STAGENAME_STARTWIDTH, 140);
			drawNumber(Constants.mTotal_score, 280, 165);
			draw(img.resultImgList.get(8), 60, 420);
		} else {
			draw(img.resultLevelNameList.get(Constants.gameLevel - Constants.VERY_EASY), Coordinate.RESULT_STAGENAME_STARTWIDTH, 110);
			drawRank(Coordinate.RESULT_STAGENAME_STARTWIDTH, 140);
			drawNumber(Constants.mTotal_score, 280, 170);
			// MyController.checkButton と同じ行の間隔
			float rev = Locale.JAPAN.equals(Locale.getDefault()) ? 1.8f : 2.5f;
			int y0 = Coordinate.HEIGHT - 165 - 20;
			int y1 = (int) (y0 + 20 * rev);
			int y2 = (int) (y1 + 20 * rev);
			draw(img.resultImgList.get(2), 41, y0);
			draw(img.resultImgList.get(4), 41, y1);
			draw(img.resultImgList.get(9), 41, y2);
			draw(img.resultImgList.get(3), 161, y0);
			draw(img.resultImgList.get(5), 161, y1);
			draw(img.resultImgList.get(9), 161, y2);
		}
	}

	private void drawGameover() {
		draw(img.gameOverImgList.get(0), 0, 0);
		draw(img.gameOverImgList.get(1), 32, 60);
		// A nonzero gameoverStageID takes precedence over the current stage.
		int stageId = Constants.gameoverStageID != 0 ? Constants.gameoverStageID : GameManager.stage.stageId;
		draw(img.resultStageNameList2.get(stageId - 1), 85, 150);
		draw(img.resultLevelNameList.get(Constants.gameLevel - Constants.VERY_EASY), 100, 200);
		drawNumber(Constants.gameoverScore, 250, 250);
		// ボタンはタッチ範囲(x 81–239, y 337–377 と 397–437)の中央
		draw(img.resultImgList.get(2), 100, 347);
		draw(img.resultImgList.get(5), 100, 407);
	}

	private void drawArcadeResult() {
		draw(img.resultImgList.get(0), 0, 0);
		draw(img.resultImgList.get(1), 32, 20);
		int[] scores = stageScores();
		// Six stage rows, 32 apart, starting at y 80.
		for (int i = 0; i < 6; i++) {
			draw(img.resultStageNameList.get(i), Coordinate.RESULT_STAGENAME_STARTWIDTH, 80 + 32 * i);
			drawNumber(scores[i], 280, 80 + 32 * i);
		}
		draw(img.resultImgList.get(7), Coordinate.RESULT_STAGENAME_STARTWIDTH, 285);
		drawNumber(Constants.mTotal_score, 280, 310);
		draw(img.resultLevelNameList.get(Constants.gameLevel - Constants.VERY_EASY), Coordinate.RESULT_STAGENAME_STARTWIDTH, 345);
		drawRank(Coordinate.RESULT_STAGENAME_STARTWIDTH, 380);
	}

	/** ステージ1〜6のスコア */
	private int[] stageScores() {
		return new int[] { Constants.mScore_1, Constants.mScore_2, Constants.mScore_3,
				Constants.mScore_4, Constants.mScore_5, Constants.mScore_6 };
	}

	/** 順位(11はランク外) */
	private void drawRank(float x, float y) {
		// mEnd_rank is 1-based, so rank 1 uses image 0.
		draw(img.rankNameList.get(Constants.mEnd_rank - 1), x, y);
	}

	/** 数字を右詰めで描く。最後の桁の左端が lastX */
	private void drawNumber(int value, float lastX, float y) {
		String digits = Integer.toString(value);
		for (int i = 0; i < digits.length(); i++) {
			// Each digit sits left of lastX by the number of digits to its right times
			// RESULT_NUM_WIDTH; for 1234, the 1 is at lastX - 3 widths.
			float x = lastX - (digits.length() - 1 - i) * Coordinate.RESULT_NUM_WIDTH;
			draw(img.scoreNumImgList.get(digits.charAt(i) - '0'), x, y);
		}
	}

	/** 左上の座標(yは下向き)に画像の大きさで描く */
	private void draw(Texture t, float x, float y) {
		// (HEIGHT - y) * scaleY is the top edge in pixels, and subtracting the texture height
		// gives the bottom edge; the texture keeps its own pixel size and is not scaled.
		drawPx(t, x * Constants.scaleX, (Coordinate.HEIGHT - y) * Constants.scaleY - t.height);
	}

	/** 左下の座標(yは上向き)に画像の大きさで描く */
	private void drawGL(Texture t, float x, float glY) {
		// The y here already points up, so only scaling is applied.
		drawPx(t, x * Constants.scaleX, glY * Constants.scaleY);
	}

	/** 中心の座標に描く */
	private void drawCenter(Texture t, float cx, float cy) {
		// Half the texture size is subtracted after scaling, so the centre lands on the scaled
		// point.
		drawPx(t, cx * Constants.scaleX - t.width / 2f, (Coordinate.HEIGHT - cy) * Constants.scaleY - t.height / 2f);
	}

	/** 左上の座標に、320x480上の大きさを指定して描く */
	private void drawSized(Texture t, float x, float y, float w, float h) {
		// Unlike the other helpers, the size is scaled too, so the texture is stretched to
		// w*scaleX by h*scaleY pixels.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, t.textureName);
		((GL11Ext) gl).glDrawTexfOES(x * Constants.scaleX, (Coordinate.HEIGHT - y - h) * Constants.scaleY, 0,
				w * Constants.scaleX, h * Constants.scaleY);
	}

	/** 画面のピクセル(左下原点)に描く */
	private void drawPx(Texture t, float px, float py) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, t.textureName);
		((GL11Ext) gl).glDrawTexfOES(px, py, 0, t.width, t.height);
	}
}
