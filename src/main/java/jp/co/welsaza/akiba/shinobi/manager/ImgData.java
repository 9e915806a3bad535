/*
 * Loads every image the game draws into OpenGL ES 1.x textures and keeps them in public fields and
 * lists, where position in a list is how callers pick an image. The constructor calls init, which
 * stores the GL context and resources, uploads only the loading image and sets nowLoading;
 * loadImage must then run on the same GL thread to build all other lists. Both private and public
 * makeTexture overloads bind a new texture name, upload a bitmap and record its size in a Texture.
 * Ranking score and name text is drawn onto bitmaps at load time, and changeTexture later redraws
 * one rank in place using the static fontMetrics that loadImage captured.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.R;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;

/**　画像管理クラス　*/
public class ImgData {
	
	/**
	 * Codes 0, 1 and 2 for kinds of change; no method shown here reads them.
	 */
	public static final int CHANGE_RANK_LIST = 0;
	public static final int CHANGE_LEVEL = 1;
	public static final int CHANGE_PLAYER = 2;

	/**
	 * GL context used by every texture upload and by the deletes in changeTexture; it must be the
	 * context current on the calling thread and must also implement GL11, because the
	 * crop-rectangle call casts it.
	 */
	public GL10 mGl;

	/**
	 * Source for drawable streams, the sound title string array and the version string.
	 */
	public Resources mRes;

	/**
	 * Set true by init and back to false part way through loadImage, before the ranking, sound and
	 * version textures are built.
	 */
	public boolean nowLoading;

	/**　ロード中画面画像　*/
	public Texture loadImg;
	
	/**　タイトル画面画像　*/
	public ArrayList<Texture> titleImgList;
	
	/**　ステージ選択画面画像　*/
	public ArrayList<Texture> stageSelectImgList;
	
	/**　閉じられたステージ画像　*/
	public Texture stageCloseImg;
	
	/**　ステージ画像　*/
	public ArrayList<Texture> stageImgList;
	
	/**　ステージ名表示画像　*/
	public ArrayList<Texture> stageNameImgList;

	/**　リザルト画面画像　*/
	public ArrayList<Texture> resultImgList;
	
	/**　ステージレベル名画像　*/
	public ArrayList<Texture> resultLevelNameList;

	/**
	 * Created as an empty Texture in loadImage; no image is uploaded into it there.
	 */
	public Texture result_black;
	
	/**　ステージ名画像　*/
	public ArrayList<Texture> resultStageNameList;

	/**
	 * Game-over variant of the stage name images: seven entries, the last for the extra stage,
	 * while resultStageNameList holds six.
	 */
	public ArrayList<Texture> resultStageNameList2;

	/**　順位名画像　*/
	public ArrayList<Texture> rankNameList;

	/**　プレイヤー1画像　*/
	public ArrayList<Texture> playerImgList1;
	
	/**　プレイヤー2画像　*/
	public ArrayList<Texture> playerImgList2;
	
	/**　プレイヤー3画像　*/
	public ArrayList<Texture> playerImgList3;
	
	/**　プレイヤー4画像　*/
	public ArrayList<Texture> playerImgList4;
	
	/**　プレイヤー5画像　*/
	public ArrayList<Texture> playerImgList5;
	
	/**　プレイヤー6画像　*/
	public ArrayList<Texture> playerImgList6;
	
	/**
	 * Uploaded from its own drawable early in loadImage, before any list is filled.
	 */
	public Texture invisibleImg;

	/**　煙画像　*/
	public ArrayList<Texture> smorkImgList;

	/**　炎画像　*/
	public ArrayList<Texture> burnImgList;

	/**　身代わり木材画像　*/
	public Texture kawarimiImg;

	//右側の細かいオブジェクトたち
	/**　残りプレイヤー数画像　*/
	public Texture lifeImg;

	/**　bombが発動できる弾タイプのテクスチャ　*/
	public Texture bombSpiritBallImg;

	/**
	 * Single texture uploaded from the timebar drawable in loadImage.
	 */
	public Texture timeBarImg;

	//プレイヤーの弾画像
	/**　プレイヤーの弾画像　*/
	public ArrayList<Texture> playerBulletImgList;
	
	/**　敵画像リスト　*/
	public ArrayList<Texture> enemyImgList1;
	
	/**　敵画像リスト　*/
	public ArrayList<Texture> enemyImgList2;
	
	/**ステージ5の敵1の3枚目の画像　*/
	public Texture enemyImg513;
	
	/**　ボス画像リスト　*/
	public ArrayList<Texture> bossImgList1;

	/**　ボス画像リスト　*/
	public ArrayList<Texture> bossImgList2;

	/**　ボス画像リスト　*/
	public ArrayList<Texture> bossImgList3;
	
	/**　ライフバー画像　*/
	public Texture enemyLifeBarImg;

	/**　ライフバー画像2　*/
	public Texture enemyLifeBarImg2;

	/**　ライフバーフレーム画像　*/
	public Texture enemyEmptyLifeBarImg;

	/**　システム画像　*/
	public ArrayList<Texture> systemImgList;

	/**　敵アイテム画像　*/
	public ArrayList<Texture> itemImgList;

	/**　敵の弾画像　*/
	public ArrayList<Texture> enemyBulletImgList;

	/**　一般エフェクト画像　*/
	public ArrayList<Texture> effectImgList;

	/**　グレイズエフェクト画像　*/
	public ArrayList<Texture> grazeEffectImgList;

	/**　ボムエフェクト画像　*/
	public ArrayList<Texture> bombEffectImgList;

	/**　火遁ボムエフェクト画像　*/
	public ArrayList<Texture> yellowBombImgList;

	/**　ボタン画像　*/
	public ArrayList<Texture> buttonImgList;
	
	/**　スコア用数字画像　*/
	public ArrayList<Texture> scoreNumImgList;

	/**　ポーズ画面画像　*/
	public ArrayList<Texture> pauseImgList;

	/**キャラ選択画面画像 */
	public ArrayList<Texture> playerSelectImgList;

	/**プレイヤー名画像 {red,pink,yellow,white}*/
	public ArrayList<Texture> playerNameImgList;
	
	/**キャラ選択の名前画像 */
	public Texture playerSelectName;

	/**手裏剣画像　*/
	public Texture playerAbility;

	/**
	 * Uploaded next to playerAbility in loadImage; the two are separate textures.
	 */
	public Texture playerAbilityScreen;

	/**
	 * Index 0 background, 1 title, 2 to 6 the five levels from very easy to very hard, so level n
	 * in the 0-to-4 order of resultLevelNameList sits at index n + 2 here, e.g. normal (2) is
	 * index 4.
	 */
	public ArrayList<Texture> levelSelectImgList;
	
	/**　ゲームオーバー画像　*/
	public ArrayList<Texture> gameOverImgList;

	/**　ランキング画像　*/
	public ArrayList<Texture> ranking1ImgList;

	/**　ランキング画像　*/
	public ArrayList<Texture> ranking2ImgList;

	/**　ランキング画像　*/
	public ArrayList<Texture> ranking2PlayerImgList;

	/**　ランキング画像　*/
	public ArrayList<Texture> ranking2LevelImgList;

	/**　ランキング画像　*/
	public ArrayList<Texture> ranking2GradeImgList;

	/**　ランキング画像　*/
	public ArrayList<Texture> ranking2PlayerBallImgList;

	/**　ランキング文字のフォント情報　*/
	public static Paint.FontMetrics fontMetrics;

	/**ランキングのスコア画像 0-9.*/
	public ArrayList<Texture> rankingTextureList;

	/**ランキングの名前画像 0-9*/
	public ArrayList<Texture> rankingNameTextureList;

	/**
	 * Sound test buttons and title, indices 0 to 7 as marked where they are added.
	 */
	public ArrayList<Texture> soundTestImgList;

	/**
	 * Version text rendered with a black outline at the end of loadImage.
	 */
	public Texture appVersionString;

	/**
	 * Holds one entry, the sound test background.
	 */
	public ArrayList<Texture> soundBackImgList;

	/**
	 * One text texture per string in the sound_use_array resource, in array order; its size is
	 * copied into Constants.soundNumber.
	 */
	public ArrayList<Texture> soundTitleImgList;

	/**
	 * Background for the select screens, uploaded first in loadImage.
	 */
	public Texture background;

	
	
	/**
	 * Does only the light setup; the full texture set is not available until loadImage has been
	 * called.
	 */
	public ImgData(GL10 gl, Resources res){
		
		// Delegates so the same setup can be rerun on a new context, e.g. after the GL surface is
		// recreated.
		init(gl, res);
	}

	
	/**
	 * mGl and mRes must be assigned before makeTexture, because it reads both fields.
	 */
	public void init(GL10 gl, Resources res){
		
		mGl = gl;
		mRes = res;
		// Only the loading screen is uploaded here, so it can be shown while loadImage builds the
		// rest.
		loadImg = makeTexture(R.drawable.loading);
	
		// Tells the rest of the game the full set is not loaded yet; loadImage clears it.
		nowLoading = true;
		
	}

	/**
	 * Runs on the GL thread after init; every list is replaced by a new instance, so indices
	 * always start at 0 and follow the order of the add calls below.
	 */
	public void loadImage(){
		
		titleImgList = new ArrayList<Texture>();
		pauseImgList = new ArrayList<Texture>();
		// These placeholder Texture objects are replaced further down by makeTexture results for
		// lifeImg, bombSpiritBallImg, playerSelectName, stageCloseImg and playerAbility.
		lifeImg = new Texture();
		bombSpiritBallImg = new Texture();
		playerSelectName = new Texture();
		stageSelectImgList = new ArrayList<Texture>();
		stageCloseImg = new Texture();
		stageImgList = new ArrayList<Texture>();
		resultImgList = new ArrayList<Texture>();

		playerImgList1 = new ArrayList<Texture>();
		playerImgList2 = new ArrayList<Texture>();
		playerImgList3 = new ArrayList<Texture>();
		playerImgList4 = new ArrayList<Texture>();
		playerImgList5 = new ArrayList<Texture>();
		playerImgList6 = new ArrayList<Texture>();

		smorkImgList = new ArrayList<Texture>();
		burnImgList = new ArrayList<Texture>();
		
		playerBulletImgList = new ArrayList<Texture>();
		enemyImgList1 = new ArrayList<Texture>();
		enemyImgList2 = new ArrayList<Texture>();
		bossImgList1 = new ArrayList<Texture>();
		bossImgList2 = new ArrayList<Texture>();
		bossImgList3 = new ArrayList<Texture>();

		systemImgList = new ArrayList<Texture>();
		itemImgList = new ArrayList<Texture>();

		enemyBulletImgList = new ArrayList<Texture>();

		effectImgList = new ArrayList<Texture>();
		yellowBombImgList = new ArrayList<Texture>();
	
		buttonImgList = new ArrayList<Texture>();

		scoreNumImgList = new ArrayList<Texture>();

		playerSelectImgList = new ArrayList<Texture>();

		levelSelectImgList = new ArrayList<Texture>();

		ranking1ImgList = new ArrayList<Texture>();
		ranking2ImgList = new ArrayList<Texture>();
		ranking2PlayerImgList = new ArrayList<Texture>();
		ranking2LevelImgList = new ArrayList<Texture>();
		ranking2GradeImgList = new ArrayList<Texture>();
		ranking2PlayerBallImgList = new ArrayList<Texture>();
		rankingTextureList = new ArrayList<Texture>();
		rankingNameTextureList = new ArrayList<Texture>();

		playerAbility = new Texture();

		gameOverImgList = new ArrayList<Texture>();

		playerNameImgList = new ArrayList<Texture>();
		bombEffectImgList = new ArrayList<Texture>();

		resultLevelNameList = new ArrayList<Texture>();

		rankNameList = new ArrayList<Texture>();

		resultStageNameList = new ArrayList<Texture>();

		resultStageNameList2 = new ArrayList<Texture>();

		result_black = new Texture();

		grazeEffectImgList = new ArrayList<Texture>();

		stageNameImgList = new ArrayList<Texture>();

		soundTestImgList = new ArrayList<Texture>();
		soundTitleImgList = new ArrayList<Texture>();
		soundBackImgList = new ArrayList<Texture>();

		// Single textures used across screens are uploaded before the indexed lists.
		background = makeTexture(R.drawable.background_select);
		invisibleImg = makeTexture(R.drawable.invisible);
		enemyLifeBarImg = makeTexture(R.drawable.enemylife);
		enemyLifeBarImg2 = makeTexture(R.drawable.enemylife2);
		enemyEmptyLifeBarImg = makeTexture(R.drawable.enemyemptylife);
		timeBarImg = makeTexture(R.drawable.timebar);
		
		// Index 0 is the plain title; 1 to 4 are the title screen menu items.
		titleImgList.add(makeTexture(R.drawable.title));						//タイトル通常					0
		titleImgList.add(makeTexture(R.drawable.title_arcade1));				// アーケード					1
		titleImgList.add(makeTexture(R.drawable.title_single1));				// シングル					2
		titleImgList.add(makeTexture(R.drawable.title_ranking1));				// ランキング					3
		titleImgList.add(makeTexture(R.drawable.title_system1));				// システム					4
	
		lifeImg = makeTexture(R.drawable.life);
		
		bombSpiritBallImg = makeTexture(R.drawable.spirit_ball);
		
		// Seven stage images, index 0 to 5 for stages 1 to 6 and 6 for the extra stage.
		stageImgList.add(makeTexture(R.drawable.stage1_1));					//Stage1					0
		stageImgList.add(makeTexture(R.drawable.stage2_1));					//Stage2					1
		stageImgList.add(makeTexture(R.drawable.stage3_1));					//Stage3					2
		stageImgList.add(makeTexture(R.drawable.stage4_1));					//Stage4					3
		stageImgList.add(makeTexture(R.drawable.stage5_1));					//Stage5					4
		stageImgList.add(makeTexture(R.drawable.stage6_1));					//Stage6					5
		stageImgList.add(makeTexture(R.drawable.stage_ex_1));				//Extra					6

		// Indices 0 to 6 follow the same stage order as stageImgList, and index 7 is the screen
		// title.
		stageSelectImgList.add(makeTexture(R.drawable.stage_name1));
		stageSelectImgList.add(makeTexture(R.drawable.stage_name2));
		stageSelectImgList.add(makeTexture(R.drawable.stage_name3));
		stageSelectImgList.add(makeTexture(R.drawable.stage_name4));
		stageSelectImgList.add(makeTexture(R.drawable.stage_name5));
		stageSelectImgList.add(makeTexture(R.drawable.stage_name6));
		stageSelectImgList.add(makeTexture(R.drawable.stage_name_extra));
		stageSelectImgList.add(makeTexture(R.drawable.title_stage_select));

		// Drawn in place of a stage name that is not yet open.
		stageCloseImg = makeTexture(R.drawable.stage_name_hidden);

		// Ten result screen images, indices 0 to 9 as marked.
		resultImgList.add(makeTexture(R.drawable.background_result));				//Result背景				0
		resultImgList.add(makeTexture(R.drawable.title_result));				//Result表題				1
		resultImgList.add(makeTexture(R.drawable.retry_on));					//ReTry						2
		resultImgList.add(makeTexture(R.drawable.change_chara_on));		  		//キャラ変更				3
		resultImgList.add(makeTexture(R.drawable.change_stage_on));		  		//ステージ変更				4
		resultImgList.add(makeTexture(R.drawable.back_top_on));		  			//戻る						5
		resultImgList.add(makeTexture(R.drawable.title_stage_result));		  	//リザルト表題				6
		resultImgList.add(makeTexture(R.drawable.result_total));			  	//トータルスコア			7
		resultImgList.add(makeTexture(R.drawable.result_guide_text));			//説明					8
		resultImgList.add(makeTexture(R.drawable.recommended_on));	  		//おすすめ					9
		// Five level names, index 0 very easy to 4 very hard; ranking2LevelImgList uses the same
		// order.
		resultLevelNameList.add(makeTexture(R.drawable.result_level_very_easy));	//レベル表					0
		resultLevelNameList.add(makeTexture(R.drawable.result_level_easy));	//レベル表					1
		resultLevelNameList.add(makeTexture(R.drawable.result_level_normal));	//レベル表					2
		resultLevelNameList.add(makeTexture(R.drawable.result_level_hard));	//レベル表					3
		resultLevelNameList.add(makeTexture(R.drawable.result_level_very_hard));	//レベル表					4
		// Index r-1 holds rank r for ranks 1 to 10, and index 10 holds the unranked image, e.g.
		// third place reads index 2.
		rankNameList.add(makeTexture(R.drawable.rank_rank1));
		rankNameList.add(makeTexture(R.drawable.rank_rank2));
		rankNameList.add(makeTexture(R.drawable.rank_rank3));
		rankNameList.add(makeTexture(R.drawable.rank_rank4));
		rankNameList.add(makeTexture(R.drawable.rank_rank5));
		rankNameList.add(makeTexture(R.drawable.rank_rank6));
		rankNameList.add(makeTexture(R.drawable.rank_rank7));
		rankNameList.add(makeTexture(R.drawable.rank_rank8));
		rankNameList.add(makeTexture(R.drawable.rank_rank9));
		rankNameList.add(makeTexture(R.drawable.rank_rank10));
		rankNameList.add(makeTexture(R.drawable.unranked));
		// Stage 1 to 6 at indices 0 to 5; there is no extra stage entry here, unlike
		// resultStageNameList2.
		resultStageNameList.add(makeTexture(R.drawable.result_stage1));
		resultStageNameList.add(makeTexture(R.drawable.result_stage2));
		resultStageNameList.add(makeTexture(R.drawable.result_stage3));
		resultStageNameList.add(makeTexture(R.drawable.result_stage4));
		resultStageNameList.add(makeTexture(R.drawable.result_stage5));
		resultStageNameList.add(makeTexture(R.drawable.result_stage6));

		// Same stage order as resultStageNameList with the extra stage added at index 6.
		resultStageNameList2.add(makeTexture(R.drawable.result_stage1_gameover));
		resultStageNameList2.add(makeTexture(R.drawable.result_stage2_gameover));
		resultStageNameList2.add(makeTexture(R.drawable.result_stage3_gameover));
		resultStageNameList2.add(makeTexture(R.drawable.result_stage4_gameover));
		resultStageNameList2.add(makeTexture(R.drawable.result_stage5_gameover));
		resultStageNameList2.add(makeTexture(R.drawable.result_stage6_gameover));
		resultStageNameList2.add(makeTexture(R.drawable.result_stage_extra_gameover));
		// Each of the six player lists gets one image per character in the order akanin, momonin,
		// kinin, siro, so a character index c (0 to 3) picks the same character in all six lists;
		// lists 1 and 2 hold frames 000 and 001, lists 3 and 4 the _r_ frames, lists 5 and 6 the
		// _l_ frames.
		playerImgList1.add(makeTexture(R.drawable.akanin_000));
		playerImgList2.add(makeTexture(R.drawable.akanin_001));
		playerImgList3.add(makeTexture(R.drawable.akanin_r_000));
		playerImgList4.add(makeTexture(R.drawable.akanin_r_001));
		playerImgList5.add(makeTexture(R.drawable.akanin_l_000));
		playerImgList6.add(makeTexture(R.drawable.akanin_l_001));
		playerImgList1.add(makeTexture(R.drawable.momonin_000));
		playerImgList2.add(makeTexture(R.drawable.momonin_001));
		playerImgList3.add(makeTexture(R.drawable.momonin_r_000));
		playerImgList4.add(makeTexture(R.drawable.momonin_r_001));
		playerImgList5.add(makeTexture(R.drawable.momonin_l_000));
		playerImgList6.add(makeTexture(R.drawable.momonin_l_001));
		playerImgList1.add(makeTexture(R.drawable.kinin_000));
		playerImgList2.add(makeTexture(R.drawable.kinin_001));
		playerImgList3.add(makeTexture(R.drawable.kinin_r_000));
		playerImgList4.add(makeTexture(R.drawable.kinin_r_001));
		playerImgList5.add(makeTexture(R.drawable.kinin_l_000));
		playerImgList6.add(makeTexture(R.drawable.kinin_l_001));
		playerImgList1.add(makeTexture(R.drawable.siro_000));
		playerImgList2.add(makeTexture(R.drawable.siro_001));
		playerImgList3.add(makeTexture(R.drawable.siro_r_000));
		playerImgList4.add(makeTexture(R.drawable.siro_r_001));
		playerImgList5.add(makeTexture(R.drawable.siro_l_000));
		playerImgList6.add(makeTexture(R.drawable.siro_l_001));

		//身代わり
		kawarimiImg = makeTexture(R.drawable.wood_01);
		
		// Three smoke frames, index 0 to 2.
		smorkImgList.add(makeTexture(R.drawable.smog_01));
		smorkImgList.add(makeTexture(R.drawable.smog_02));
		smorkImgList.add(makeTexture(R.drawable.smog_03));

		// Indices 0 to 5 are burn01 to burn06, and 6 to 12 are boss_burn1 to boss_burn7, thirteen
		// frames in all.
		burnImgList.add(makeTexture(R.drawable.burn01));
		burnImgList.add(makeTexture(R.drawable.burn02));
		burnImgList.add(makeTexture(R.drawable.burn03));
		burnImgList.add(makeTexture(R.drawable.burn04));
		burnImgList.add(makeTexture(R.drawable.burn05));
		burnImgList.add(makeTexture(R.drawable.burn06));
		burnImgList.add(makeTexture(R.drawable.boss_burn1));
		burnImgList.add(makeTexture(R.drawable.boss_burn2));
		burnImgList.add(makeTexture(R.drawable.boss_burn3));
		burnImgList.add(makeTexture(R.drawable.boss_burn4));
		burnImgList.add(makeTexture(R.drawable.boss_burn5));
		burnImgList.add(makeTexture(R.drawable.boss_burn6));
		burnImgList.add(makeTexture(R.drawable.boss_burn7));

		// Index 0 is the first bullet type; indices 1 to 10 and 11 to 12 follow below.
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_01)); // 0
		
		// Ten variants of the second bullet type fill indices 1 to 10 in the order listed, not in
		// the order of their numeric suffixes.
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_50)); // 1
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_70)); // 2
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_110)); // 3
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_130)); // 4
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_34)); // 5
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_66)); // 6
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_82)); // 7
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_98)); // 8
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_114)); // 9
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_02_146)); // 10
		
		// The third bullet type takes the last two indices, 11 and 12.
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_03)); // 11
		playerBulletImgList.add(makeTexture(R.drawable.player_bullet_03_2)); // 12
		
		// enemyImgList1 and enemyImgList2 are filled in step, so both hold the two frames of the
		// same enemy at the same index; four enemies per stage give index (stage-1)*4 + (n-1),
		// e.g. stage3_mob_02 is (3-1)*4 + 1 = 9. Where both lists load the same drawable (indices
		// 1, 2, 8 and 22) the two frames look the same but are still separate GL textures.
		enemyImgList1.add(makeTexture(R.drawable.stage1_mob_01)); // 0
		enemyImgList2.add(makeTexture(R.drawable.stage1_mob_01_2)); // 0
		enemyImgList1.add(makeTexture(R.drawable.stage1_mob_02)); // 1
		enemyImgList2.add(makeTexture(R.drawable.stage1_mob_02)); // 1
		enemyImgList1.add(makeTexture(R.drawable.stage1_mob_03)); // 2
		enemyImgList2.add(makeTexture(R.drawable.stage1_mob_03)); // 2
		enemyImgList1.add(makeTexture(R.drawable.stage1_mob_04)); // 3
		enemyImgList2.add(makeTexture(R.drawable.stage1_mob_04_2)); // 3
		enemyImgList1.add(makeTexture(R.drawable.stage2_mob_01)); // 4
		enemyImgList2.add(makeTexture(R.drawable.stage2_mob_01_2)); // 4
		enemyImgList1.add(makeTexture(R.drawable.stage2_mob_02)); // 5
		enemyImgList2.add(makeTexture(R.drawable.stage2_mob_02_2)); // 5
		enemyImgList1.add(makeTexture(R.drawable.stage2_mob_03)); // 6
		enemyImgList2.add(makeTexture(R.drawable.stage2_mob_03_2)); // 6
		enemyImgList1.add(makeTexture(R.drawable.stage2_mob_04)); // 7
		enemyImgList2.add(makeTexture(R.drawable.stage2_mob_04_2)); // 7
		enemyImgList1.add(makeTexture(R.drawable.stage3_mob_01)); // 8
		enemyImgList2.add(makeTexture(R.drawable.stage3_mob_01)); // 8
		enemyImgList1.add(makeTexture(R.drawable.stage3_mob_02)); // 9
		enemyImgList2.add(makeTexture(R.drawable.stage3_mob_02_2)); // 9
		enemyImgList1.add(makeTexture(R.drawable.stage3_mob_03)); // 10
		enemyImgList2.add(makeTexture(R.drawable.stage3_mob_03_2)); // 10
		enemyImgList1.add(makeTexture(R.drawable.stage3_mob_04)); // 11
		enemyImgList2.add(makeTexture(R.drawable.stage3_mob_04_2)); // 11
		enemyImgList1.add(makeTexture(R.drawable.stage4_mob_01)); // 12
		enemyImgList2.add(makeTexture(R.drawable.stage4_mob_01_2)); // 12
		enemyImgList1.add(makeTexture(R.drawable.stage4_mob_02)); // 13
		enemyImgList2.add(makeTexture(R.drawable.stage4_mob_02_2)); // 13
		enemyImgList1.add(makeTexture(R.drawable.stage4_mob_03)); // 14
		enemyImgList2.add(makeTexture(R.drawable.stage4_mob_03_2)); // 14
		enemyImgList1.add(makeTexture(R.drawable.stage4_mob_04)); // 15
		enemyImgList2.add(makeTexture(R.drawable.stage4_mob_04_2)); // 15
		enemyImgList1.add(makeTexture(R.drawable.stage5_mob_01)); // 16
		enemyImgList2.add(makeTexture(R.drawable.stage5_mob_01_2)); // 16
		// A third frame exists only for enemy index 16, so it is kept in its own field rather than
		// in a list.
		enemyImg513 = makeTexture(R.drawable.stage5_mob_01_3); // 16-513
		enemyImgList1.add(makeTexture(R.drawable.stage5_mob_02)); // 17
		enemyImgList2.add(makeTexture(R.drawable.stage5_mob_02_2)); // 17
		enemyImgList1.add(makeTexture(R.drawable.stage5_mob_03)); // 18
		enemyImgList2.add(makeTexture(R.drawable.stage5_mob_03_2)); // 18
		enemyImgList1.add(makeTexture(R.drawable.stage5_mob_04)); // 19
		enemyImgList2.add(makeTexture(R.drawable.stage5_mob_04_2)); // 19
		enemyImgList1.add(makeTexture(R.drawable.stage6_mob_01)); // 20
		enemyImgList2.add(makeTexture(R.drawable.stage6_mob_01_2)); // 20
		enemyImgList1.add(makeTexture(R.drawable.stage6_mob_02)); // 21
		enemyImgList2.add(makeTexture(R.drawable.stage6_mob_02_2)); // 21
		enemyImgList1.add(makeTexture(R.drawable.stage6_mob_03)); // 22
		enemyImgList2.add(makeTexture(R.drawable.stage6_mob_03)); // 22
		enemyImgList1.add(makeTexture(R.drawable.stage6_mob_04)); // 23
		enemyImgList2.add(makeTexture(R.drawable.stage6_mob_04_2)); // 23

		// Three parallel lists, one frame per list, with three bosses per stage at index
		// (stage-1)*3 + (n-1), e.g. stage5_boss_03 is (5-1)*3 + 2 = 14. Where no _3 drawable
		// exists, list 3 repeats the _2 drawable, and stage4_boss_01 uses one drawable in all
		// three.
		bossImgList1.add(makeTexture(R.drawable.stage1_boss_01)); // 0
		bossImgList2.add(makeTexture(R.drawable.stage1_boss_01_2)); // 0
		bossImgList3.add(makeTexture(R.drawable.stage1_boss_01_2)); // 0
		bossImgList1.add(makeTexture(R.drawable.stage1_boss_02)); // 1
		bossImgList2.add(makeTexture(R.drawable.stage1_boss_02_2)); // 1
		bossImgList3.add(makeTexture(R.drawable.stage1_boss_02_2)); // 1
		bossImgList1.add(makeTexture(R.drawable.stage1_boss_03)); // 2
		bossImgList2.add(makeTexture(R.drawable.stage1_boss_03_2)); // 2
		bossImgList3.add(makeTexture(R.drawable.stage1_boss_03_3)); // 2
		bossImgList1.add(makeTexture(R.drawable.stage2_boss_01)); // 3
		bossImgList2.add(makeTexture(R.drawable.stage2_boss_01_2)); // 3
		bossImgList3.add(makeTexture(R.drawable.stage2_boss_01_2)); // 3
		bossImgList1.add(makeTexture(R.drawable.stage2_boss_02)); // 4
		bossImgList2.add(makeTexture(R.drawable.stage2_boss_02_2)); // 4
		bossImgList3.add(makeTexture(R.drawable.stage2_boss_02_2)); // 4
		bossImgList1.add(makeTexture(R.drawable.stage2_boss_03)); // 5
		bossImgList2.add(makeTexture(R.drawable.stage2_boss_03_2)); // 5
		bossImgList3.add(makeTexture(R.drawable.stage2_boss_03_3)); // 5
		bossImgList1.add(makeTexture(R.drawable.stage3_boss_01)); // 6
		bossImgList2.add(makeTexture(R.drawable.stage3_boss_01_2)); // 6
		bossImgList3.add(makeTexture(R.drawable.stage3_boss_01_2)); // 6
		bossImgList1.add(makeTexture(R.drawable.stage3_boss_02)); // 7
		bossImgList2.add(makeTexture(R.drawable.stage3_boss_02_2)); // 7
		bossImgList3.add(makeTexture(R.drawable.stage3_boss_02_2)); // 7
		bossImgList1.add(makeTexture(R.drawable.stage3_boss_03)); // 8
		bossImgList2.add(makeTexture(R.drawable.stage3_boss_03_2)); // 8
		bossImgList3.add(makeTexture(R.drawable.stage3_boss_03_3)); // 8
		bossImgList1.add(makeTexture(R.drawable.stage4_boss_01)); // 9
		bossImgList2.add(makeTexture(R.drawable.stage4_boss_01)); // 9
		bossImgList3.add(makeTexture(R.drawable.stage4_boss_01)); // 9
		bossImgList1.add(makeTexture(R.drawable.stage4_boss_02)); // 10
		bossImgList2.add(makeTexture(R.drawable.stage4_boss_02_2)); // 10
		bossImgList3.add(makeTexture(R.drawable.stage4_boss_02_2)); // 10
		bossImgList1.add(makeTexture(R.drawable.stage4_boss_03)); // 11
		bossImgList2.add(makeTexture(R.drawable.stage4_boss_03_2)); // 11
		bossImgList3.add(makeTexture(R.drawable.stage4_boss_03_3)); // 11
		bossImgList1.add(makeTexture(R.drawable.stage5_boss_01)); // 12
		bossImgList2.add(makeTexture(R.drawable.stage5_boss_01_2)); // 12
		bossImgList3.add(makeTexture(R.drawable.stage5_boss_01_3)); // 12
		bossImgList1.add(makeTexture(R.drawable.stage5_boss_02)); // 13
		bossImgList2.add(makeTexture(R.drawable.stage5_boss_02_2)); // 13
		bossImgList3.add(makeTexture(R.drawable.stage5_boss_02_2)); // 13
		bossImgList1.add(makeTexture(R.drawable.stage5_boss_03)); // 14
		bossImgList2.add(makeTexture(R.drawable.stage5_boss_03_2)); // 14
		bossImgList3.add(makeTexture(R.drawable.stage5_boss_03_3)); // 14
		bossImgList1.add(makeTexture(R.drawable.stage6_boss_01)); // 15
		bossImgList2.add(makeTexture(R.drawable.stage6_boss_01_2)); // 15
		bossImgList3.add(makeTexture(R.drawable.stage6_boss_01_2)); // 15
		bossImgList1.add(makeTexture(R.drawable.stage6_boss_02)); // 16
		bossImgList2.add(makeTexture(R.drawable.stage6_boss_02_2)); // 16
		bossImgList3.add(makeTexture(R.drawable.stage6_boss_02_2)); // 16
		bossImgList1.add(makeTexture(R.drawable.stage6_boss_03)); // 17
		bossImgList2.add(makeTexture(R.drawable.stage6_boss_03_2)); // 17
		bossImgList3.add(makeTexture(R.drawable.stage6_boss_03_3)); // 17
		
		// Fourteen system screen images, indices 0 to 13 as marked.
		systemImgList.add(makeTexture(R.drawable.background_system));//0
		systemImgList.add(makeTexture(R.drawable.system_bgm));//1
		systemImgList.add(makeTexture(R.drawable.system_se));//2
		systemImgList.add(makeTexture(R.drawable.system_on));//3
		systemImgList.add(makeTexture(R.drawable.system_off));//4
		systemImgList.add(makeTexture(R.drawable.button));//5
		systemImgList.add(makeTexture(R.drawable.system_a_on));//6
		systemImgList.add(makeTexture(R.drawable.system_a_off));//7
		systemImgList.add(makeTexture(R.drawable.system_b_on));//8
		systemImgList.add(makeTexture(R.drawable.system_b_off));//9
		systemImgList.add(makeTexture(R.drawable.system_bar_a));//10
		systemImgList.add(makeTexture(R.drawable.system_bar_b));//11
		systemImgList.add(makeTexture(R.drawable.title_system));//12
		systemImgList.add(makeTexture(R.drawable.sound_test_button));//13
		// Five item kinds at indices 0 to 4.
		itemImgList.add(makeTexture(R.drawable.rice_ball));//0
		itemImgList.add(makeTexture(R.drawable.magatama));//1
		itemImgList.add(makeTexture(R.drawable.hiden));//2
		itemImgList.add(makeTexture(R.drawable.koban));//3
		itemImgList.add(makeTexture(R.drawable.zeni));//4
		// Level entries start at index 2 because 0 and 1 are the background and the title.
		levelSelectImgList.add(makeTexture(R.drawable.back_level_select));//0
		levelSelectImgList.add(makeTexture(R.drawable.title_level_select));//1
		levelSelectImgList.add(makeTexture(R.drawable.level_very_easy));//2
		levelSelectImgList.add(makeTexture(R.drawable.level_easy));//3
		levelSelectImgList.add(makeTexture(R.drawable.level_normal));//4
		levelSelectImgList.add(makeTexture(R.drawable.level_hard));//5
		levelSelectImgList.add(makeTexture(R.drawable.level_very_hard));//6
		// Index 0 frame, 1 to 4 the four characters in the same order as playerNameImgList, 5 a
		// hidden variant, 6 the decide button, 7 the screen title.
		playerSelectImgList.add(makeTexture(R.drawable.frame_select));//0
		playerSelectImgList.add(makeTexture(R.drawable.img_red));//1
		playerSelectImgList.add(makeTexture(R.drawable.img_pink));//2
		playerSelectImgList.add(makeTexture(R.drawable.img_yellow));//3
		playerSelectImgList.add(makeTexture(R.drawable.img_white));//4
		playerSelectImgList.add(makeTexture(R.drawable.img_white_hidden));//5
		playerSelectImgList.add(makeTexture(R.drawable.decide_button));//6
		playerSelectImgList.add(makeTexture(R.drawable.title_character_select));//7
		// Replaces the placeholder created at the top of the method.
		playerSelectName = makeTexture(R.drawable.img_name);
		
		// Both ability textures are uploaded one after the other into separate fields.
		playerAbilityScreen = makeTexture(R.drawable.img_ability_screen);
		playerAbility = makeTexture(R.drawable.syuriken);
		// Index 0 to 3 follow the character order red, pink, yellow, white.
		playerNameImgList.add(makeTexture(R.drawable.name_red));//0
		playerNameImgList.add(makeTexture(R.drawable.name_pink));//1
		playerNameImgList.add(makeTexture(R.drawable.name_yellow));//2
		playerNameImgList.add(makeTexture(R.drawable.name_white));//3

		// Two game-over images, the background at 0 and the title at 1.
		gameOverImgList.add(makeTexture(R.drawable.background_gameover));//0
		gameOverImgList.add(makeTexture(R.drawable.title_gameover));//1
		
		// Four button images, indices 0 to 3.
		buttonImgList.add(makeTexture(R.drawable.button_back));//0
		buttonImgList.add(makeTexture(R.drawable.bullet_button));//1
		buttonImgList.add(makeTexture(R.drawable.bomb_button));//2
		buttonImgList.add(makeTexture(R.drawable.bullet_button_off));//3

		// Index equals the digit for 0 to 9, so each digit of a score maps straight to its
		// texture, e.g. 305 uses indices 3, 0 and 5; index 10 is the point image and 11 is non.
		scoreNumImgList.add(makeTexture(R.drawable.zero));//0
		scoreNumImgList.add(makeTexture(R.drawable.one));//1
		scoreNumImgList.add(makeTexture(R.drawable.two));//2
		scoreNumImgList.add(makeTexture(R.drawable.three));//3
		scoreNumImgList.add(makeTexture(R.drawable.four));//4
		scoreNumImgList.add(makeTexture(R.drawable.five));//5
		scoreNumImgList.add(makeTexture(R.drawable.six));//6
		scoreNumImgList.add(makeTexture(R.drawable.seven));//7
		scoreNumImgList.add(makeTexture(R.drawable.eight));//8
		scoreNumImgList.add(makeTexture(R.drawable.nine));//9
		scoreNumImgList.add(makeTexture(R.drawable.point));//10
		scoreNumImgList.add(makeTexture(R.drawable.non));//11
		//pauseimg
		pauseImgList.add(makeTexture(R.drawable.black_curtain_alpha127));//0
		// Together with the curtain entry above, these make five pause images at indices 0 to 4.
		pauseImgList.add(makeTexture(R.drawable.comp_pause_pause));//1
		pauseImgList.add(makeTexture(R.drawable.comp_pause_resume));//2
		pauseImgList.add(makeTexture(R.drawable.comp_pause_end));//3
		pauseImgList.add(makeTexture(R.drawable.comp_pause_change));//4

		// Three full-screen curtains, indices 0 to 2.
		effectImgList.add(makeTexture(R.drawable.img_white_curtain));//0
		effectImgList.add(makeTexture(R.drawable.black_curtain_alpha64));//1
		effectImgList.add(makeTexture(R.drawable.red_curtain_alpha64));//2

		// Six graze frames, index 0 to 5.
		grazeEffectImgList.add(makeTexture(R.drawable.effect_graze001));
		grazeEffectImgList.add(makeTexture(R.drawable.effect_graze002));
		grazeEffectImgList.add(makeTexture(R.drawable.effect_graze003));
		grazeEffectImgList.add(makeTexture(R.drawable.effect_graze004));
		grazeEffectImgList.add(makeTexture(R.drawable.effect_graze005));
		grazeEffectImgList.add(makeTexture(R.drawable.effect_graze006));

		// Nine bomb effect frames, index 0 to 8.
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect01));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect02));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect03));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect04));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect05));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect06));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect07));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect08));
		bombEffectImgList.add(makeTexture(R.drawable.bomb_effect09));

		// The six entries step katon1, 2, 3, 4, then back through 3 and 2, so looping over indices
		// 0 to 5 shows the frames rising and falling without a jump; each repeated drawable is
		// uploaded again as its own texture.
		yellowBombImgList.add(makeTexture(R.drawable.katon1));
		yellowBombImgList.add(makeTexture(R.drawable.katon2));
		yellowBombImgList.add(makeTexture(R.drawable.katon3));
		yellowBombImgList.add(makeTexture(R.drawable.katon4));
		yellowBombImgList.add(makeTexture(R.drawable.katon3));
		yellowBombImgList.add(makeTexture(R.drawable.katon2));

		//ステージ名表示画像
		stageNameImgList.add(makeTexture(R.drawable.stage_name_big01));
		// With the entry above, seven large stage name images are added, indices 0 to 6.
		stageNameImgList.add(makeTexture(R.drawable.stage_name_big02));
		stageNameImgList.add(makeTexture(R.drawable.stage_name_big03));
		stageNameImgList.add(makeTexture(R.drawable.stage_name_big04));
		stageNameImgList.add(makeTexture(R.drawable.stage_name_big05));
		stageNameImgList.add(makeTexture(R.drawable.stage_name_big06));
		stageNameImgList.add(makeTexture(R.drawable.stage_name_big07));

		//敵の弾の画像リスト
		//The bullet's list of enemy
		CollisionManager.enemyBulletCollisionLengthList.add(4);
		 // A collision length is added to CollisionManager.enemyBulletCollisionLengthList just
		 // before each bullet image, so if that list starts empty the value added right before an
		 // image sits at the same index as that image, e.g. cyan_01 at index 0 gets 4 and
		 // orange_01 at index 5 gets 14. The two lists must be extended together to keep their
		 // indices aligned.
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_cyan_01));
		CollisionManager.enemyBulletCollisionLengthList.add(4);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_cyan_02));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_cyan_03));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_cyan_04));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_cyan_05));
		CollisionManager.enemyBulletCollisionLengthList.add(14);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_orange_01));
		CollisionManager.enemyBulletCollisionLengthList.add(4);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_orange_02));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_orange_03));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_orange_04));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_orange_05));
		CollisionManager.enemyBulletCollisionLengthList.add(14);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_green_01));
		CollisionManager.enemyBulletCollisionLengthList.add(4);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_green_02));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_green_03));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_green_04));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_green_05));
		CollisionManager.enemyBulletCollisionLengthList.add(14);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_red_01));
		CollisionManager.enemyBulletCollisionLengthList.add(4);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_red_02));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_red_03));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_red_04));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_red_05));
		CollisionManager.enemyBulletCollisionLengthList.add(14);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_blue_01));
		CollisionManager.enemyBulletCollisionLengthList.add(4);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_blue_02));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_blue_03));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_blue_04));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_blue_05));
		CollisionManager.enemyBulletCollisionLengthList.add(14);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_purple_01));
		CollisionManager.enemyBulletCollisionLengthList.add(4);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_purple_02));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_purple_03));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_purple_04));
		CollisionManager.enemyBulletCollisionLengthList.add(7);
		 enemyBulletImgList.add(makeTexture(R.drawable.enemy_bullet_purple_05));
		CollisionManager.enemyBulletCollisionLengthList.add(14);

		// From here on nowLoading reads false and Constants.windowStopFlg is cleared, although
		// ranking, sound and version textures are still being built below.
		nowLoading = false;
		Constants.windowStopFlg = false;

		//ランキング画像類
		ranking1ImgList.add(makeTexture(R.drawable.ranking1));//0
		// Index 0 background, 1 title, 2 the arcade stage name.
		ranking1ImgList.add(makeTexture(R.drawable.title_ranking));//1
		ranking1ImgList.add(makeTexture(R.drawable.stage_name_arcade));//2
		// Indices 0 and 1 both load ranking_red, so indices 1 to 4 line up with the red, pink,
		// yellow and white entries of ranking2PlayerImgList, and index 0, the all-players entry
		// there, shows the red image.
		ranking2ImgList.add(makeTexture(R.drawable.ranking_red));//0
		ranking2ImgList.add(makeTexture(R.drawable.ranking_red));//1
		ranking2ImgList.add(makeTexture(R.drawable.ranking_pink));//2
		ranking2ImgList.add(makeTexture(R.drawable.ranking_yellow));//3
		ranking2ImgList.add(makeTexture(R.drawable.ranking_white));//4
		ranking2ImgList.add(makeTexture(R.drawable.left_button));//5
		ranking2ImgList.add(makeTexture(R.drawable.right_button));//6
		// Grades rise with the index, from D at 0 up to S at 4.
		ranking2GradeImgList.add(makeTexture(R.drawable.grade_d));//0
		ranking2GradeImgList.add(makeTexture(R.drawable.grade_c));//1
		ranking2GradeImgList.add(makeTexture(R.drawable.grade_b));//2
		ranking2GradeImgList.add(makeTexture(R.drawable.grade_a));//3
		ranking2GradeImgList.add(makeTexture(R.drawable.grade_s));//4
		
		// Same level order as resultLevelNameList, very easy at 0 through very hard at 4.
		ranking2LevelImgList.add(makeTexture(R.drawable.rank_level_very_easy));//0
		ranking2LevelImgList.add(makeTexture(R.drawable.rank_level_easy));//1
		ranking2LevelImgList.add(makeTexture(R.drawable.rank_level_normal));//2
		ranking2LevelImgList.add(makeTexture(R.drawable.rank_level_hard));//3
		ranking2LevelImgList.add(makeTexture(R.drawable.rank_level_very_hard));//4
		
		// Index 0 is the all-players name, 1 to 4 the four characters.
		ranking2PlayerImgList.add(makeTexture(R.drawable.rank_name_all));//0
		ranking2PlayerImgList.add(makeTexture(R.drawable.rank_name_red));//1
		ranking2PlayerImgList.add(makeTexture(R.drawable.rank_name_pink));//2
		ranking2PlayerImgList.add(makeTexture(R.drawable.rank_name_yellow));//3
		ranking2PlayerImgList.add(makeTexture(R.drawable.rank_name_white));//4
		
		// Built like ranking2ImgList: index 0 repeats red, so 1 to 4 match the four characters.
		ranking2PlayerBallImgList.add(makeTexture(R.drawable.ranking_sl_red));//0
		ranking2PlayerBallImgList.add(makeTexture(R.drawable.ranking_sl_red));//1
		ranking2PlayerBallImgList.add(makeTexture(R.drawable.ranking_sl_pink));//2
		ranking2PlayerBallImgList.add(makeTexture(R.drawable.ranking_sl_yellow));//3
		ranking2PlayerBallImgList.add(makeTexture(R.drawable.ranking_sl_white));//4
		//ランキング10件分のテクスチャを生成しておく
		Bitmap textBitmap = Bitmap.createBitmap(128, 128, Config.ARGB_8888);
		//ビットマップをキャンバスに関連付け
		Canvas canvas = new Canvas(textBitmap);
		//テキストの描画設定（アンチエイリアスをかける、文字サイズ、カラー）
		Paint p0 = new Paint();
		// These text settings must match those used in changeTexture, or a redrawn rank would look
		// different from the ones drawn here.
		p0.setAntiAlias(true);
		p0.setTextSize(25);
		p0.setTextScaleX(0.75f);
		p0.setColor(Color.WHITE);
		canvas.drawText("", 0, 256, p0);
		// The metrics are read after size 25 and scale 0.75 are set, and are stored statically so
		// changeTexture can place name text at the same baseline.
		fontMetrics = p0.getFontMetrics();

		// Exactly ten entries are always added, so index i matches rank i even when a string is
		// missing. A null entry gets a blank texture.
		for(int i=0; i<Ranking.RANK_MAX; i++){
			
			// Each rank gets a new 128 by 128 bitmap; when the score string or the whole array is
			// missing the bitmap stays transparent, but a texture is still added.
			textBitmap = Bitmap.createBitmap(128, 128, Config.ARGB_8888);
			if(Ranking.stageRankScoreStr != null && Ranking.stageRankScoreStr[i] != null){
				
				Canvas canvasL = new Canvas(textBitmap);
				canvasL.drawText(Ranking.stageRankScoreStr[i], 0, 128, p0);
			}
			
			rankingTextureList.add(makeTexture(textBitmap));
		}
		
		
		
		// Names are drawn like scores, except that the baseline is raised by fontMetrics.bottom,
		// the distance glyphs reach below the baseline, so descenders stay inside the bitmap; with
		// a bottom of 6.5 the baseline sits at y = 121.5.
		for(int i=0; i<Ranking.RANK_MAX; i++){
			
			textBitmap = Bitmap.createBitmap(128, 128, Config.ARGB_8888);
			if(Ranking.stageRankNameStr != null && Ranking.stageRankNameStr[i] != null){
				
				Canvas canvasL = new Canvas(textBitmap);
				canvasL.drawText(Ranking.stageRankNameStr[i], 0, 128 - fontMetrics.bottom, p0);
			}
			rankingNameTextureList.add(makeTexture(textBitmap));
		}
		
		soundTestImgList.add(makeTexture(R.drawable.sound_b));//0
		soundTestImgList.add(makeTexture(R.drawable.sound_n));//1
		soundTestImgList.add(makeTexture(R.drawable.sound_start));//2
		soundTestImgList.add(makeTexture(R.drawable.sound_stop));//3
		soundTestImgList.add(makeTexture(R.drawable.sound_oncestop));//4
		soundTestImgList.add(makeTexture(R.drawable.sound_loop_on));//5
		soundTestImgList.add(makeTexture(R.drawable.sound_loop_off));//6
		soundTestImgList.add(makeTexture(R.drawable.title_sound_test));//7
		soundBackImgList.add(makeTexture(R.drawable.background_soundtest));//0
		
		
		String[] soundTitleStringArr = mRes.getStringArray(R.array.sound_use_array);
		
		for(int i=0; i<soundTitleStringArr.length; i++){
			
			// Sound titles get wider 256 by 128 bitmaps at text size 40; the baseline offset still
			// uses the metrics captured at size 25.
			textBitmap = Bitmap.createBitmap(256, 128, Config.ARGB_8888);
			Canvas canvasL = new Canvas(textBitmap);
			p0.setTextSize(40);
			canvasL.drawText(soundTitleStringArr[i], 0, 128 - fontMetrics.bottom, p0);
			soundTitleImgList.add(makeTexture(textBitmap));
		}

		// Other code can size its loops by this count; an empty string array gives 0 and an empty
		// soundTitleImgList.
		Constants.soundNumber = soundTitleStringArr.length;

		// Size and colour for the version text; p1 below copies these values at the moment it is
		// created.
		p0.setTextSize(22);

		p0.setColor(Color.LTGRAY);
		//黒い縁取り用
		Paint p1 = new Paint(p0);
		// A stroke width of 2 with fill-and-stroke makes each black glyph about one pixel larger
		// on every side than the grey glyph drawn over it.
		p1.setStrokeWidth(2);
		p1.setStyle(Style.FILL_AND_STROKE);
		p1.setColor(Color.BLACK);
		textBitmap = Bitmap.createBitmap(128, 128, Config.ARGB_8888);
		canvas = new Canvas(textBitmap);

		//バージョン表記
		canvas.drawText(mRes.getString(R.string.version_number), 2, 126, p1);
		// Drawn after the black copy at the same position so the grey text sits on top, leaving
		// only the outline visible.
		canvas.drawText(mRes.getString(R.string.version_number), 2, 126, p0);
		appVersionString = makeTexture(textBitmap);
		// The pixels were already uploaded by texImage2D inside makeTexture, so recycling the
		// bitmap does not affect appVersionString.
		textBitmap.recycle();
		
		// Asks the runtime to reclaim the many bitmaps decoded above; the JVM may ignore the
		// request.
		System.gc();

	}
	
	
	public void changeTexture(int num){
		//ランキングのスコアと名前の表示を切り替えます。
		
			Bitmap textBitmap = Bitmap.createBitmap(128, 128, Config.ARGB_8888);
			//ビットマップをキャンバスに関連付け
			Canvas canvas = new Canvas(textBitmap);
			//テキストの描画設定（アンチエイリアスをかける、文字サイズ、カラー）
			Paint p0 = new Paint();
			// Same text settings as loadImage, so the new texture matches the others.
			p0.setAntiAlias(true);
			p0.setTextSize(25);
			p0.setTextScaleX(0.75f);
			p0.setColor(Color.WHITE);
				
			// Unlike loadImage there is no null check, so loadImage must have run and both Ranking
			// string arrays must hold a value at num, or drawText throws.
			canvas.drawText(Ranking.stageRankScoreStr[num], 0, 128, p0);
			
			// The old GL texture name is deleted before its list entry is dropped; once removed
			// from the list, nothing here can reach that name to free it.
			int[] temp = new int[1];
			temp[0] = rankingTextureList.get(num).textureName;
			mGl.glDeleteTextures(1,temp,0);
			
			// Remove then insert at the same index keeps the list size and leaves every other rank
			// where it was, e.g. for num 3 only index 3 changes.
			rankingTextureList.remove(num);
		
			// Must run on the GL thread with mGl current, since makeTexture uploads through it.
			rankingTextureList.add(num, makeTexture(textBitmap));
		
			p0.setColor(Color.WHITE);
			Bitmap textBitmap2 = Bitmap.createBitmap(128, 128, Config.ARGB_8888);
			Canvas canvasL = new Canvas(textBitmap2);
			// The baseline uses the static fontMetrics from loadImage, so changeTexture fails with
			// a NullPointerException if loadImage never ran.
			canvasL.drawText(Ranking.stageRankNameStr[num], 0, 128 - fontMetrics.bottom, p0);
			// The same one-element array is reused for the second delete.
			temp[0] = rankingNameTextureList.get(num).textureName;
			mGl.glDeleteTextures(1, temp, 0);
			rankingNameTextureList.remove(num);
			
			rankingNameTextureList.add(num, makeTexture(textBitmap2));
			
			// Both bitmaps can be recycled here because their pixels were uploaded when each
			// texture was made.
			textBitmap.recycle();
			textBitmap2.recycle();
	}
	
	
	/**
	 * Decodes a drawable resource and returns its texture with width and height multiplied by the
	 * screen scale; the decoded bitmap is recycled before returning.
	 */
	private Texture makeTexture(int resId){

		int[] textures = new int[1];
		// A fresh texture name per call; binding it makes the parameter and upload calls below
		// apply to it.
		mGl.glGenTextures( textures.length, textures, 0); //つくる
		mGl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); //つくったテクスチャ名をbind

		// GL_NEAREST for minification needs no mipmap levels, so the single level uploaded below
		// is enough for the texture to be complete.
		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// Clamping keeps edge pixels from wrapping round when coordinates reach the border.
		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

		// This environment mode is texture-unit state, not part of the texture, and it makes drawn
		// pixels take the texture colour as-is.
		mGl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
                GL10.GL_REPLACE);

		// The stream is closed right after decoding; a failure in close is ignored because the
		// bitmap is already decoded.
		InputStream is = mRes.openRawResource(resId);
		// If the resource cannot be decoded, decodeStream returns null and the first use of bitmap
		// throws.
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
		}

		// Uploads the bitmap as level 0, taking format and type from the bitmap itself.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// The crop rectangle starts at row height with a negative height, so drawing through the
		// OES draw-texture extension reads rows in reverse, e.g. a 64 by 32 bitmap gets {0, 32,
		// 64, -32}.
		int[] crop = new int[]{0, bitmap.getHeight(), bitmap.getWidth(), -bitmap.getHeight()};
		((GL11)mGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);

		Texture tex = new Texture();
		tex.textureName = textures[0];
		// Sizes are scaled to screen units and truncated, e.g. a 101-pixel width with scaleX 1.5
		// gives 151.
		tex.width = (int)(bitmap.getWidth() * Constants.scaleX);
		tex.height = (int)(bitmap.getHeight() * Constants.scaleY);
		// Only the Java bitmap is freed; the texture keeps its own copy of the pixels.
		bitmap.recycle();
		return tex;
	}

	/**
	 * Same upload steps as the resource overload, but width and height keep the raw bitmap size
	 * with no screen scaling, and the caller still owns the bitmap and must recycle it.
	 */
	public Texture makeTexture(Bitmap bitmap){

		
		int[] textures = new int[1];
		// The name comes from the static GLES10 binding, which acts on the context current on the
		// calling thread, while the other calls go through mGl; both reach the same context only
		// when mGl is current on this thread.
		GLES10.glGenTextures( textures.length, textures, 0); //つくる
		mGl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); //つくったテクスチャ名をbind

		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		mGl.glTexParameterf (GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

		mGl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
                GL10.GL_REPLACE);

		// The bitmap must be fully drawn before this call, because later changes to it are not
		// copied into the texture.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// The same flipped crop rectangle as the resource overload, so bitmap text draws upright
		// just like images from drawables.
		int[] crop = new int[]{0, bitmap.getHeight(), bitmap.getWidth(), -bitmap.getHeight()};
		((GL11)mGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);

		Texture tex = new Texture();
		tex.textureName = textures[0];
		// Unscaled, so a 128 by 128 text bitmap reports 128 by 128.
		tex.width = bitmap.getWidth();
		tex.height = bitmap.getHeight();

		// The returned texture still refers to a live GL name that must be deleted with
		// glDeleteTextures to be freed, as changeTexture does.
		return tex;
	}
}
