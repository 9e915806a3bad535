/*
 * Holds the game's shared state as static fields, along with the static operations that change it:
 * screen-state codes and screen changes, lives, bombs, power, per-stage scores, difficulty and
 * character choices, sound switches and ranking entry data. init fills in the defaults and must
 * run before gameStart, because gameStart writes into the itemRate array that init allocates.
 * During play, damage, getItem, setScore and fireBomb update the counters. gameover records the
 * result and halts the game loop in SampleGLSurfaceView. The ranking and system-data setters pass
 * the values to the database helpers held by MyController and TopActivity.
 */
package jp.co.welsaza.akiba.shinobi;

import android.content.Context;
import android.content.res.Resources;

import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.db.ArcadeRankData;
import jp.co.welsaza.akiba.shinobi.db.StageRankData;
import jp.co.welsaza.akiba.shinobi.db.SystemData;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.MyController;
import jp.co.welsaza.akiba.shinobi.manager.SePlayer;
import jp.co.welsaza.akiba.shinobi.player.PlayerGameover;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;
import jp.co.welsaza.bgm.ShinobiPlayer;

/**
 * Every member except the constructor is static, so all screens and managers share one copy of
 * this state. The constructor's only effect is to store the Resources in a static field.
 */
public class Constants {

	// リソース
	public static Resources mRes = null;

	/** スクリーンサイズとの拡大率 */
	public static float scaleX,scaleY;

	/** ゲーム全体の状態 */
	public static int gameStatus;
	// 画面の種類
	/** ゲーム起動時のローディング画面 */
	public static final int LOAD = 1001;
	/** ゲームタイトル画面1:東方ロゴ */
	public static final int TITLE_1 = 1002;
	/** ゲームタイトル画面2:タイトルロゴ */
	public static final int TITLE_2 = 1003;
	/** ランキング画面1:forStage */
	public static final int RANKING1 = 1004;
	/** ランキング画面2:forArcade */
	public static final int RANKING2 = 1005;
	/** オプション画面 */
	public static final int OPTION = 1006;
	/** キャラクター選択画面 */
	public static final int PLAYER_SELECT = 1007;
	/** ステージ選択画面 */
	public static final int STAGE_SELECT = 1008;
	/** 難易度選択画面 */
	public static final int LEVEL_SELECT = 1009;
	/** ゲーム画面 */
	public static final int GAME = 1010;
	/** ポーズ画面 */
	public static final int PAUSE = 1011;
	/** ステージリザルト画面 */
	public static final int STAGE_RESULT = 1012;
	/** ゲームオーバー画面 */
	public static final int GAME_OVER = 1013;
	/** ゲームのリザルト画面 */
	public static final int GAME_RESULT = 1014;
	/** エンディング */
	public static final int ENDING = 1015;
	/** ゲームのリトライ画面 */
	public static final int ARCADE_CONTINUE = 1016;
	/** ランキングの名前入力画面 */
	public static final int RANKING_NAME = 1017;
	/** サウンドテスト */
	public static final int SOUND_TEST = 1018;

	/** ステージの種類 */
	public static final int STAGE_1 = 1;
	/** ステージの種類 */
	public static final int STAGE_2 = 2;
	/** ステージの種類 */
	public static final int STAGE_3 = 3;
	/** ステージの種類 */
	public static final int STAGE_4 = 4;
	/** ステージの種類 */
	public static final int STAGE_5 = 5;
	/** ステージの種類 */
	public static final int STAGE_6 = 6;
	/** ステージの種類 */
	public static final int EXTRA_STAGE = 7;

	/** プレイヤーの種類 */
	public static final int PLAYER_WHITE = 4;
	/** プレイヤーの種類 */
	public static final int PLAYER_YELLOW = 3;
	/** プレイヤーの種類 */
	public static final int PLAYER_PINK = 2;
	/** プレイヤーの種類 */
	public static final int PLAYER_RED = 1;

	/* グラディウス風のアイテム管理用 */
	/** アイテムの種類毎の獲得数管理用 */
	public static int[] itemRate;

	/** 残機 */
	public static int life;
	/** パワー */
	public static int power;
	/** ボンバー */
	public static int bomb;

	// アイテム数上限
	/** ライフの上限値 */
	public static final int MAX_LIFE = 5;
	/** ボンバーの上限値 */
	public static final int MAX_BOMB = 5;
	/** パワーの上限値 */
	public static final int MAX_POW = 3;

	// 初期値
	/** プレイヤーライフの初期数 */
	public static final int DEFAULT_LIFE = 2;
	/** ボム数の初期値 */
	public static final int DEFAULT_BOMB = 2;
	/** パワー数の初期値 */
	public static final int DEFAULT_POW = 0;

	/** ステージ毎のスコア */
	public static int mScore_1;
	/** ステージ毎のスコア */
	public static int mScore_2;
	/** ステージ毎のスコア */
	public static int mScore_3;
	/** ステージ毎のスコア */
	public static int mScore_4;
	/** ステージ毎のスコア */
	public static int mScore_5;
	/** ステージ毎のスコア */
	public static int mScore_6;
	/** ステージ毎のスコア */
	public static int mScore_ex;

	/** ステージ毎のランク（順位別スコアからA,B,C,NGを判別するために保持） */
	public static int mEnd_rank;

	/** それぞれのステージのBGM */
	public static int bgmId;

	/** ステージ毎のハイスコア（順位別） */
	public static final int STAGE_1_RANK_S = 2500000, STAGE_1_RANK_A = 2400000, STAGE_1_RANK_B = 2300000, STAGE_1_RANK_C = 2200000;
	/** ステージ毎のハイスコア（順位別） */
	public static final int STAGE_2_RANK_S = 3500000, STAGE_2_RANK_A = 3400000, STAGE_2_RANK_B = 3300000, STAGE_2_RANK_C = 3200000;
	/** ステージ毎のハイスコア（順位別） */
	public static final int STAGE_3_RANK_S = 4300000, STAGE_3_RANK_A = 4150000, STAGE_3_RANK_B = 4000000, STAGE_3_RANK_C = 3850000;
	/** ステージ毎のハイスコア（順位別） */
	public static final int STAGE_4_RANK_S = 5700000, STAGE_4_RANK_A = 5500000, STAGE_4_RANK_B = 5300000, STAGE_4_RANK_C = 5100000;
	/** ステージ毎のハイスコア（順位別） */
	public static final int STAGE_5_RANK_S = 7900000, STAGE_5_RANK_A = 7700000, STAGE_5_RANK_B = 7500000, STAGE_5_RANK_C = 7300000;
	/** ステージ毎のハイスコア（順位別） */
	public static final int STAGE_6_RANK_S = 9500000, STAGE_6_RANK_A = 9250000, STAGE_6_RANK_B = 9000000, STAGE_6_RANK_C = 8750000;
	/** EXステージ毎のハイスコア（順位別） */
	public static final int EXTRA_STAGE_RANK_S = 24000000, EXTRA_STAGE_RANK_A = 23800000, EXTRA_STAGE_RANK_B = 23600000, EXTRA_STAGE_RANK_C = 23400000;

	/** アーケードモードのハイスコア（順位別） */
	public static final int ARCADE_RANK_S = 32000000, ARCADE_RANK_A = 31000000, ARCADE_RANK_B = 30000000, ARCADE_RANK_C = 28000000;
	/** ランク外の時に渡す値 */
	public static final int NOT_RANK_IN = -1;

	/** 総スコア */
	public static int mTotal_score;

	/** グレイズ数 */
	public static int graze;
	/** プレイヤーの攻撃ON/OFF */
	public static boolean fireFlg;
	/** プレイヤーの移動ON/OFF */
	public static boolean moveFlg;
	/** イメージの読み込み完了フラグ */
	public static boolean imgLoadFlg;
	/** retryボタンを押されているか否か */
	public static boolean retryFlg;
	/** 白フラグ（ランキングとDBに登録するときに使う） */
	public static boolean whiteFlg;

	/** プレイヤーID */
	public static int playerId;
	/** ステージID */
	public static int stageId;
	/** プレイヤーの移動速度 */
	public static int mSpeed;
	/** プレイヤーの攻撃力 */
	public static int mFire;
	/** プレイヤーの破壊力 */
	public static int mBody;

	/** リトライボタンの押下フラグ */
	public static boolean mRetryButtonFlg;
	/** ステージ変更ボタンの押下フラグ */
	public static boolean mChangeStageButtonFlg;
	/** キャラクター変更ボタンの押下フラグ */
	public static boolean mChangeCharacterButtonFlg;
	/** トップに戻るボタンの押下フラグ */
	public static boolean mTopButtonFlg;


	/* サウンドの保持クラス */
	/** ＢＧＭの無効／有効 */
	public static boolean mBgmFlg;
	/** ＳＥの無効／有効 */
	public static boolean mSeFlg;

	/** プレイヤーのバイブ時間 */
	public static long VIBRATION_TIME = 50;
	/** ボタン種別設定 */
	public static boolean buttonTypeFlg;

	/** ボス登場ウィンドウ表示停止フラグ */
	public static boolean windowStopFlg;

	/** ステージ変更ボタン */
	public static final int CHANGE_STAGE_BUTTON = 3;
	/** キャラクター変更ボタン */
	public static final int CHANGE_CHARACTER_BUTTON = 2;
	/** トップに戻るボタン */
	public static final int TOP_BUTTON = 4;
	/** リトライボタン */
	public static final int RETRY_BUTTON = 1;

	/** エンディングへ行くためのステージ番号 */
	public static int mNextPage;

	/*** ホームページへのリンクボタン */
	public static final int HOMEPAGE_RINK = 5;

	/** ゲームオーバーになったとき有無フラグ */
	public static boolean gameOverFlg;
	/** ゲームオーバー時のスコア */
	public static int gameoverScore;
	/** ゲームオーバーになったときのステージ */
	public static int gameoverStageID;

	/** スローダウン（変数値が大きいほど遅くなる） */
	public static int slowDown;

	/** アーケードゲームのプレイ有無 */
	public static final int ARCADE = 2001;
	/** シングルゲームのプレイ有無 */
	public static final int SINGLE = 2002;
	/** プレイモード */
	public static int playType;

	/*** イージーモードのプレイ有無 */
	public static final int EASY = 3002;
	/*** ノーマルモードのプレイ有無 */
	public static final int NORMAL = 3003;
	/*** ハードモードのプレイ有無 */
	public static final int HARD = 3004;
	/** ベリーイージーモードのプレイ有無（デーモンモード） */
	public static final int VERY_EASY = 3001;
	/** ベリーハードモードのプレイ有無（デーモンモード） */
	public static final int VERY_HARD = 3005;
	/** ゲームレベル */
	public static int gameLevel;

	/**ランキング登録するアーケードのスコアデータ */
	public static ArcadeRankData[] temp_arcadeDatas;
	/**ランキング登録するステージのスコアデータ */
	public static StageRankData[] temp_stageDatas;

	/** 入力用ユーザー名 */
	public static String userName;
	/** ランキング登録名入力チェック用フラグ */
	public static int mNewDataNum;
	/** 各ランクのランキングデータが読み込まれたかどうかチェック用フラグ */
	public static boolean loadOk;

	public static int soundTestId;

	public static int soundNumber;
	public static boolean soundLoopFlag;
	public static boolean soundRestartFlag;

	// アーケード用
	/** アーケードモードの設定値：ベリーハード用のベリーハードカウンター */
	public static int veryHardCount;

	/** アーケードモードの設定値：ベリーハードが起動済みかのフラグ */
	public static boolean veryHardFlg;

	/*** 前回データセーブしたか否かのフラグ */
	public static boolean existSaveDataFlg;

	/** データロードが開始されたかどうかフラグ */
	public static boolean startLoadDataFlg;

	/** 描画画面ステージ番号 */
	public static int drawingStageID;

	/**
	 * Each construction replaces the static mRes with the resources of the given context, so the
	 * most recently passed Context wins.
	 */
	public Constants( Context context ){
		mRes = context.getResources();
	}

	/**
	 * アプリケーションの設定値を初期化する。
	 */
	public static void init(){
		// Starts at the first title screen in arcade mode on NORMAL difficulty, with stageId 1
		// (STAGE_1) and playerId 1.
		gameStatus = TITLE_1;
		playType = ARCADE;
		gameLevel = NORMAL;
		veryHardCount = 0;
		veryHardFlg = false;
		stageId = 1;
		playerId = 1;
		life = DEFAULT_LIFE;
		power = DEFAULT_POW;
		bomb = DEFAULT_BOMB;
		// This is where itemRate is allocated, with five slots matching the loop bound in
		// gameStart; calling gameStart before init throws a NullPointerException on the array.
		itemRate = new int[5];
		for(int cnt = 0;cnt < 5;cnt++){
			itemRate[cnt] = 0;
		}
		mTotal_score = 0;
		mScore_1 = 0;
		mScore_2 = 0;
		mScore_3 = 0;
		mScore_4 = 0;
		mScore_5 = 0;
		mScore_6 = 0;
		mScore_ex = 0;
		graze = 0;
		fireFlg = false;
		moveFlg = false;
		imgLoadFlg = false;
		windowStopFlg = false;
		mNextPage = 0;
		mEnd_rank = 0;

		/* ユーザー名クリア */
		userName = "";

		buttonTypeFlg = false;

		// ランキング登録用データの領域を確保
		temp_stageDatas = new StageRankData[Ranking.RANK_MAX + 1];
		// Like the stage array above, this gets Ranking.RANK_MAX + 1 slots, and each element
		// starts as null.
		temp_arcadeDatas = new ArcadeRankData[Ranking.RANK_MAX + 1];
		// mNewDataNum is the ranking slot for the new entry. setArcadeRankingData and
		// setStageRankingData treat -1, the same value as NOT_RANK_IN, as no slot and skip the
		// update.
		mNewDataNum = 0;
		loadOk = false;

		soundTestId = 0;
		soundNumber = 0;
		soundLoopFlag = false;

	}

	/**
     * 次の画面へ遷移する
     *
     */
    public static void toNextWindow(int status) {
		// Only the status code changes here; the handler loop in SampleGLSurfaceView acts on the
		// new screen at its next tick while it is running.
		gameStatus = status;
    }

    /**
     * 主人公選択後、ステージ選択画面へ
     *
     * @param index 主人公ID
     */
    public static void playerSelect(int index) {
    	// The index is stored unchanged as playerId; getCharactor is the method that turns a menu
    	// position into a PLAYER_ code.
    	playerId = index;
    	toNextWindow(STAGE_SELECT);
    }

    /**
     * 難易度選択画面へ
     *
     * @param index ステージID
     */
    public static void stageSelect(int index) {
    	// The index is stored unchanged as stageId; getStage is the method that maps a zero-based
    	// list position to a STAGE_ code.
    	stageId = index;
    	toNextWindow(LEVEL_SELECT);
    }

    /**
     * ゲーム開始時に各種値を初期化する。
     *
     */
    public static void gameStart() {
    	/*各種値の初期化 */
    	life = DEFAULT_LIFE;
    	power = DEFAULT_POW;
    	bomb = DEFAULT_BOMB;
    	// This loop relies on init having allocated itemRate.
    	for(int cnt = 0;cnt < 5;cnt++){
    		itemRate[cnt] = 0 ;
    	}
    	// Total and per-stage scores all go to zero here, unlike gameRetry, which keeps them.
    	mTotal_score = 0;
        mScore_1 = 0;
        mScore_2 = 0;
        mScore_3 = 0;
        mScore_4 = 0;
        mScore_5 = 0;
        mScore_6 = 0;
    	mScore_ex = 0;
    	graze = 0;
    	fireFlg = false;
    	moveFlg = false;																	/* 移動フラグを無効化する */
    	mNextPage = 0;
    }

    /**
     * ゲームオーバー後、ゲーム再開時にもろもろの変数をリセットする
     *
     */
    public static void gameRetry() {
    	/* 各種値の再設定 */
		if(playType == ARCADE){
			// Arcade play restores the opening values (life 2, power 0), while single-stage play
			// gets life 5 and power 3.
			life = DEFAULT_LIFE;
			power = DEFAULT_POW;														//グラディウス風。アーケード用にパワーアップアイテムの取得状況をクリアする。
		}
		else{
			life = MAX_LIFE;															//シングル用に最大値に再設定する。
			power = MAX_POW;
		}
    	// Bombs reset to the default in both modes; scores, graze and itemRate keep their current
    	// values.
    	bomb = DEFAULT_BOMB;
    	fireFlg = false;
    	moveFlg = false;
    	mNextPage = 0;
    }

    /**
     * ステージが始まる直前にフラグを設定する
     *
     */
    public static void stageStart(){
    	// Firing is enabled while movement stays off; nothing in this class sets moveFlg to true.
    	fireFlg = true;
    	moveFlg = false;
    }

	/**
	* 被弾した時の処理
	*/
	public static void damage(){
	    if( GameManager.player.damageTime > 0 || GameManager.player.invisibleTime > 0) return;				// 無敵時間中は何もしない

	    // life counts spare lives. Starting at DEFAULT_LIFE 2, hits take it to 1, then 0, then -1,
	    // so the third hit starts the game-over effect.
	    life-- ;
	    // On the fatal hit, player.damage() is not called and power and bomb are left as they are;
	    // only the sound and the effect flag are set, and gameover is not called from here.
	    if (life < 0) {
	    	if(mSeFlg){
				SePlayer.startSound(3);                                                   	//自機破壊爆発
			}
	    	PlayerGameover.isGameoverEffectStart = true;
	    } else {

			if (power > 0 ){																			// パワーアップアイテムの取得状況による装備変更
				power--;																				// 取得状況を１段階戻す
			}
			// After a non-fatal hit, the bomb stock is raised to at least 2: a stock of 0 becomes
			// 2, while 4 stays 4.
			if (bomb < Constants.DEFAULT_BOMB) bomb = Constants.DEFAULT_BOMB;							// ボム数を復活させる

			GameManager.player.damage();
			if(mSeFlg){
				SePlayer.startSound(3);                                                   	//自機破壊爆発
			}
	    }
	}

	/** ゲームオーバーを処理するメソッド。 */
	public static void gameover(){
		// Snapshot of the score and stage at the moment play ended, kept in separate fields from
		// the live counters.
		gameoverScore = mTotal_score;
		gameoverStageID = stageId;
		gameStatus = GAME_OVER;
		gameOverFlg = true;
		// With the repeat flag cleared, the loop stops re-posting itself, so GameManager.nextFrame
		// stops being called until restartHandler runs.
		SampleGLSurfaceView.stopHandler();
		// bgmId is set even when BGM is off, so switching BGM on later through setSound plays the
		// game-over music once.
		bgmId = ShinobiPlayer.ME_GAME_OVER;
		if(mBgmFlg){                                                                                	//BGMが有効の場合
			ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(ShinobiPlayer.ME_GAME_OVER));   	//ゲームオーバーのBGM
		}
		if(playType == ARCADE){
			// In arcade mode retryFlg ends up true, and nothing in this class clears it. From then
			// on, checkWhiteFlag will not set whiteFlg.
			if(retryFlg == false){
	    		retryFlg = true;
			}
			TopActivity.SaveData.gameover();                                                            //データベースはゲームが終わるたびに更新
			TopActivity.dbs.updateSaveTable(TopActivity.SaveData);
		}
	}

	/**
	 * アイテム獲得時に各パラメータを再設定する
	 *
	 * @param type 獲得したアイテムのタイプ
	 */
	public static void getItem(int type){
	    // Item types 0 to 4 are life, bomb, power, large score and small score. When a counter is
	    // at its cap, a life item adds 100000 and a bomb or power item adds 10000 instead; for
	    // example, with bomb at MAX_BOMB 5, a bomb item adds 10000 to the current stage score. Any
	    // other type changes nothing but still plays the pickup sound.
	    switch(type){
            case 0:                                                                                     //ライフアップだったら
                if (life < Constants.MAX_LIFE) {                                                        //ライフ上限以下なら
                    life++;                                                                             //ライフ＋１
                } else {                                                                                //ライフ上限を超えている場合は
                    setScore(100000);                                                                   //スコアを加算
                }
                break;
            case 1:                                                                                     //ボムアップだったら
                if (bomb < Constants.MAX_BOMB) {                                                        //ボム上限以下なら
                    bomb++;                                                                             //ボム＋１
                } else {                                                                                //ボム上限を超えている場合は
                    setScore(10000);                                                                    //スコアを加算
                }
                break;
            case 2:                                                                                     //パワーアップだったら
                if (power < Constants.MAX_POW) {                                                        //パワー上限以下なら
                    power++;                                                                            //パワー＋１
                    if(power > Constants.MAX_POW){
                    	power = Constants.MAX_POW;
                    }
                } else {                                                                                //パワー上限を超えている場合は
                    setScore(10000);                                                                    //スコアを加算
                }
                break;
            case 3:                                                                                     //スコアアイテムだったら
            	setScore(100000);                                                                       //スコアを加算
                break;
            case 4:                                                                                     //一般スコアアイテムだったら
            	setScore(10000);                                                                        //スコアを加算
                break;
	    }
	    if(mSeFlg){
			SePlayer.startSound(2);                                                   	//アイテム取得音
		}
	}

    /**
	 * スコアを保持する変数をそれぞれ加算する
	 *
	 * @param score スコア
	 */
	public static void setScore(double score){
		// This overwrites stageId with the stage GameManager is running, so points go to that
		// stage's counter whatever stageId held before.
		stageId = GameManager.stage.stageId;
		switch(stageId){
			case Constants.STAGE_1:
				// The compound assignment narrows the double sum back to int and drops any
				// fraction: 500 + 10000.5 gives 10500.
				mScore_1 += score;
				break;
			case Constants.STAGE_2:
				mScore_2 += score;
				break;
			case Constants.STAGE_3:
				mScore_3 += score;
				break;
			case Constants.STAGE_4:
				mScore_4 += score;
				break;
			case Constants.STAGE_5:
				mScore_5 += score;
				break;
			case Constants.STAGE_6:
				mScore_6 += score;
				break;
			case Constants.EXTRA_STAGE:
				mScore_ex += score;
				break;
			// An unknown stage ID adds nothing, but the total below is still recomputed.
			default:
				break;
		}
		// The total is rebuilt from all seven per-stage counters rather than incremented, so after
		// this call it equals their sum; for example, stage 1 at 20000 and stage 2 at 5000 give
		// 25000.
		mTotal_score = mScore_1
				+ mScore_2
				+ mScore_3
				+ mScore_4
				+ mScore_5
				+ mScore_6
				+ mScore_ex;
	}

	/**
	 * ボムを使用したときに使用個数を減算する
	 *
	 */
	public static boolean fireBomb(){
		// Returns true and plays sound 1 when a bomb was available. At zero it returns false and
		// plays nothing, so this method never takes the count below 0.
		boolean result = true;
		if(bomb > 0){
			bomb--;
			if(mSeFlg){
				SePlayer.startSound(1);                                                   		//自機攻撃ショット
			}
		}else{
			result = false;
		}
		return result;
	}

	/**
	 * 変数を組み合わせてハッシュ値をつくる
	 *
	 * @param tempIntger ハッシュ値をつくるための変数
	 */
	public static int createHashCode(int tempIntger){
		// A fixed integer mix of the argument alone, with no shared state; int arithmetic wraps
		// silently on overflow. Traced for 0: next is 1, nextNext is 2, and temp is 1 + 5 + 2*31*6
		// = 378. Then (378 >> 2) & 0xae7 is 70, 378 | 70 is 382, and minus 1 gives 381. Finally
		// 381*8 = 3048, 381 & 0x5db8 = 312, and 3048 ^ 312 = 2768.
		int next = tempIntger + 1;
		int nextNext = next + 1;
		int temp = next + 5 + nextNext * 31 * 6;
		temp = (temp | (temp >> 2 & 0xae7)) - 1;
		return (temp * 8) ^ (temp & 0x5db8);
	}

	/**
	 * バトルでの実際のキャラクター選択結果の補正
	 *
	 * @param id キャラクターID
	 */
	public static int getCharactor(int id){
		int result;
		// Converts a menu position to a PLAYER_ code: 1 is PINK, 2 is YELLOW, 3 is WHITE, and 0 or
		// any other value is RED. The result is the kind of value setAbility switches on.
		switch(id){
			case 1:
				result = Constants.PLAYER_PINK;
				break;
			case 2:
				result= Constants.PLAYER_YELLOW;
				break;
			case 3:
				result = Constants.PLAYER_WHITE;
				break;
			default:
				result = Constants.PLAYER_RED;
				break;
		}
		return result;
	}

	/**
	 * バトルでの実際の難易度選択結果の補正
	 *
	 * @param level 難易度選択結果
	 */
	public static int getLevel(int level){
		int result;
		// Inputs 1 to 4 give EASY, NORMAL, HARD and VERY_HARD. 0 and every other value fall to
		// VERY_EASY, so an out-of-range input yields that level rather than an error.
		switch (level) {
		case 1 :
			result = Constants.EASY;
			break;
		case 2 :
			result = Constants.NORMAL;
			break;
		case 3 :
			result = Constants.HARD;
			break;
		case 4 :
			result = Constants.VERY_HARD;
			break;
		default :
			result = Constants.VERY_EASY;
		}

		return result;
	}

	/**
	 * ステージ選択結果をステージIDに変換する
	 * 該当しない場合はアーケードを返す
	 */
	public static int getStage(int stageID) {
		int result;
		// Positions 0 to 6 map to stage codes 1 to 7. Anything else returns ARCADE (2001), which
		// lies outside the stage range, so a caller can tell a whole-game choice from a single
		// stage.
		switch(stageID){
			case 0:
				result = STAGE_1;
				break;
			case 1:
				result= STAGE_2;
				break;
			case 2:
				result = STAGE_3;
				break;
			case 3:
				result = STAGE_4;
				break;
			case 4:
				result = STAGE_5;
				break;
			case 5:
				result = STAGE_6;
				break;
			case 6:
				result = EXTRA_STAGE;
				break;
			default :
				result = ARCADE;
		}
		return result;
	}

	/** ここに能力値の設定を行う。fireが攻撃力、speedが移動速度、bodyが破壊力を示している*/
	public static void setAbility(int player){
		// Expects a PLAYER_ code, such as one from getCharactor, not a menu position; any other
		// value sets all three stats to zero.
		switch(player){
		case Constants.PLAYER_RED :
			mFire = 2;                                                                                  //連射力
			mSpeed = 2;                                                                                 //スピード
			mBody = 2;                                                                                  //攻撃力
			break;
		case Constants.PLAYER_PINK :
			mFire = 1;
			mSpeed = 3;
			mBody = 2;
			break;
		case Constants.PLAYER_YELLOW :
			mFire = 3;
			mSpeed = 1;
			mBody = 3;
			break;
		case Constants.PLAYER_WHITE :
			mFire = 2;
			mSpeed = 3;
			mBody = 1;
			break;
		default :
			mFire = 0;
			mSpeed = 0;
			mBody = 0;
			break;
		}
	}

	/** 音楽の有効無効を設定する。*/
	public static void setSound(boolean bgm_flg,boolean se_flg){
		// Each switch acts only when its value changes, so passing the current settings triggers
		// no playback. Turning BGM on plays the track in bgmId once; turning it off pauses the
		// player.
		if(mBgmFlg != bgm_flg){
            mBgmFlg = bgm_flg;
            if(mBgmFlg){                                                                                //BGMを有効に設定する
            	ShinobiPlayer.getInstance().playForOnce(ShinobiPlayer.getBGM(bgmId));
            }else{                                                                                      //BGMを無効に設定する
            	ShinobiPlayer.getInstance().forcePause();
            }
        }

        if(mSeFlg != se_flg){
            mSeFlg = se_flg;
            // Enabling SE plays sound 2 right away; disabling SE only clears the flag.
            if(mSeFlg){                                                                                 //SEを有効に設定する
                SePlayer.startSound(2);
            }
        }
	}

	/**白茼チェックロジック チェックがONなら白フラグをONにする */
	public static void checkWhiteFlag(){
	    // This check relies on the numeric order of the level codes: NORMAL 3003, HARD 3004 and
	    // VERY_HARD 3005 qualify, while EASY 3002 and VERY_EASY 3001 do not. This method only ever
	    // sets whiteFlg to true and nothing here resets it.
	    if(gameLevel >= Constants.NORMAL){                                                              //難易度がノーマル以上の場合
            if(retryFlg == false){                                                                      //なおかつリトライを押していない場合
                whiteFlg = true;                                                                        //白フラグ（ランキングとDBに登録するときに使う）をセットする
            }
        }
	}

	/** ランキングのデータを設定する */
	public static void setArcadeRankingData(ArcadeRankData[] rankData) {
		// Writes only when the database reports the total as a new arcade record for this
		// character and level and mNewDataNum names a slot. The entered userName goes into that
		// slot, and the whole array is saved. rankData[mNewDataNum] must be non-null and inside
		// the array.
		if (MyController.dbs.isNewArcadeRecord(playerId, gameLevel, mTotal_score) && mNewDataNum != -1) {
			rankData[mNewDataNum].userName = userName;
			MyController.dbs.updateArcadeRank(rankData);
		}
	}
	public static void setStageRankingData(StageRankData[] rankData) {
		// Same pattern for a single stage, checked by level, stage, score and character; the
		// argument order differs from the arcade check.
		if (MyController.dbs.isNewStageRecord(gameLevel, stageId, mTotal_score, playerId) && mNewDataNum != -1) {
			rankData[mNewDataNum].userName = userName;
			MyController.dbs.updateStageRank(rankData);
		}
	}

	/** システムデータの更新 */
	public static void setSystemData(){
		// Each boolean is stored as 1 or 0 in a new SystemData that is passed to updateSystemData;
		// its other fields keep their initial values.
		SystemData sys = new SystemData();
		if(mBgmFlg) sys.bgmFlag = 1;
		else sys.bgmFlag = 0;
		if(mSeFlg) sys.seFlag = 1;
		else sys.seFlag = 0;
		if(buttonTypeFlg) sys.buttonFlag = 1;
		else sys.buttonFlag = 0;
		
		MyController.dbs.updateSystemData(sys);
		
	}

	/** データベースクラスの生成 */
	public static void createDatabase(){
		// Each record is fetched only while its field is still null, so repeated calls reuse what
		// is already held. loadSaveData runs only on the call that fetches SaveData.
		if(TopActivity.SaveData == null){
			TopActivity.SaveData = TopActivity.dbs.getSaveData();
			TopActivity.SaveData.loadSaveData();
		}
		if(TopActivity.clearStageData == null){
			TopActivity.clearStageData = TopActivity.dbs.getClearStageData();
		}
	}
}
