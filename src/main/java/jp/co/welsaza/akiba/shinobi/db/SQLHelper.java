/*
 * Creates and maintains the game's SQLite file with six tables: a one-row save state, clear flags
 * per stage and level, arcade and stage high-score tables, a hash table, and a one-row system
 * settings table. onCreate builds every table and seeds default rows in one transaction. The init
 * methods later wipe and reseed the score tables while the static initFlg is raised. Update
 * methods build SQL text from the given data objects and run it through executeWritingSQL or their
 * own transaction. Read methods query with select * and rely on the column order of the create
 * statements to map cursor indexes onto setData arguments.
 */
package jp.co.welsaza.akiba.shinobi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;

/**
 * ゲームデータ保存用データベースファイルの作成および入出力サービス。
 *
 */
public class SQLHelper extends SQLiteOpenHelper {
	/**
	 * Passed to SQLiteOpenHelper; a higher value would send existing files to onUpgrade, which
	 * currently does nothing.
	 */
	private static final int DB_VERSION = 1;
	/**
	 * Name of the database file that SQLiteOpenHelper opens or creates in the app's database
	 * directory.
	 */
	private static final String DB_NAME = "shinobi.db";

	/* セーブデータテーブル */
	public static final String TABLE_NAME_1 = "save_table";		//テーブル名
	/**
	 * create1 builds the columns in this order, and getSaveData passes each column index to
	 * SaveData.setData, so this key order is also the order of the setData indexes (0 = white_flag
	 * through 16 = break_flag).
	 */
	public static final String KEY01_WHITE_FLAG  = "white_flag";	//1周目クリアフラグ
	public static final String KEY01_PLAYER = "player_id";		//自機ID
	public static final String KEY01_STAGE_ID = "stage_id";		//現在ステージID
	public static final String KEY01_GAME_LEVEL = "game_level";	//難易度
	public static final String KEY01_LIFE = "life";				//残残機
	public static final String KEY01_BOMB = "bomb";				//残ボム
	public static final String KEY01_POWER = "power";			//ショットパワー
	public static final String KEY01_GRAZE = "graze";			//かすり数
	public static final String KEY01_TOTAL_SCORE = "total_score";//合計得点
	public static final String KEY01_SCORE1 = "score1";			//河童得点
	public static final String KEY01_SCORE2 = "score2";			//音符得点
	public static final String KEY01_SCORE3 = "score3";			//星得点
	public static final String KEY01_SCORE4 = "score4";			//砂時計得点
	public static final String KEY01_SCORE5 = "score5";			//口得点
	public static final String KEY01_SCORE6 = "score6";			//巻物得点
	public static final String KEY01_SLOW_DOWN = "slow_down";	//スロー状態
	public static final String KEY01_BREAK_FLAG = "break_flag";	//リトライフラグ

	/** セーブデータテーブル 格納用 配列(可変調整) */
	public static final String[] KEY01_LIST = {
		KEY01_WHITE_FLAG,
		KEY01_PLAYER,
		KEY01_STAGE_ID,
		KEY01_GAME_LEVEL,
		KEY01_LIFE,
		KEY01_BOMB,
		KEY01_POWER,
		KEY01_GRAZE,
		KEY01_TOTAL_SCORE,
		KEY01_SCORE1,
		KEY01_SCORE2,
		KEY01_SCORE3,
		KEY01_SCORE4,
		KEY01_SCORE5,
		KEY01_SCORE6,
		KEY01_SLOW_DOWN,
		KEY01_BREAK_FLAG,
	};

	/* ステージクリア判定用データテーブル*/
	public static final String TABLE_NAME_2 = "clear_stage_table";	//テーブル名
	/**
	 * onCreate seeds stage_id with 1 to STAGE_MAX and game_level with Constants.VERY_EASY plus a
	 * 0-based level offset, one row per pair.
	 */
	public static final String KEY02_STAGE_ID = "stage_id";		//ステージID
	public static final String KEY02_GAME_LEVEL = "game_level";	//難易度
	public static final String KEY02_CLEAR_FLAG = "clear_flag";	//クリアフラグ

	/** ステージクリア判定用データテーブル 格納用 配列(可変調整) */
	public static final String[] KEY02_LIST = {
		KEY02_STAGE_ID,
		KEY02_GAME_LEVEL,
		KEY02_CLEAR_FLAG,
	};

	/* アーケードランキング用データテーブル */
	public static final String TABLE_NAME_3 = "arcade_table";		//テーブル名
	/**
	 * ranking_id is the primary key, seeded 1 to 200 in level, character, rank order;
	 * updateArcadeRank picks rows by it, and getArcadeRankData reads columns 0 to 11 in this
	 * order.
	 */
	public static final String KEY03_RANK_ID = "ranking_id";		//ランキングID(No.表示用)
	public static final String KEY03_USER_NAME = "user_name";		//ネーム
	public static final String KEY03_GAME_LEVEL = "game_level";		//難易度
	public static final String KEY03_PLAYER_ID = "player_id";		//自機ID
	public static final String KEY03_TOTAL_SCORE = "total_score";	//合計得点
	public static final String KEY03_SCORE1 = "score1";				//河童得点
	public static final String KEY03_SCORE2 = "score2";				//音符得点
	public static final String KEY03_SCORE3 = "score3";				//星得点
	public static final String KEY03_SCORE4 = "score4";				//砂時計得点
	public static final String KEY03_SCORE5 = "score5";				//口得点
	public static final String KEY03_SCORE6 ="score6";				//巻物得点
	public static final String KEY03_BREAK_FLAG = "break_flag";		//リトライフラグ

	/** アーケードランキング用データテーブル 格納用 配列(可変調整) */
	public static final String[] KEY03_LIST = {
		KEY03_RANK_ID,
		KEY03_USER_NAME,
		KEY03_GAME_LEVEL,
		KEY03_PLAYER_ID,
		KEY03_TOTAL_SCORE,
		KEY03_SCORE1,
		KEY03_SCORE2,
		KEY03_SCORE3,
		KEY03_SCORE4,
		KEY03_SCORE5,
		KEY03_SCORE6,
		KEY03_BREAK_FLAG,
	};

	/* ステージランキング用データテーブル */
	public static final String TABLE_NAME_4 = "stage_table";		//テーブル名
	/**
	 * Seeded ids run 1 to 1400 and each level-character pair owns a block of 70 consecutive ids (7
	 * stage slots × 10 ranks), a layout that initStageRanking recomputes.
	 */
	public static final String KEY04_RANK_ID = "ranking_id";		//ランキングID(No.表示用)
	public static final String KEY04_USER_NAME = "user_name";		//ネーム
	public static final String KEY04_PLAYER_ID = "player_id";		//自機ID
	public static final String KEY04_STAGE_ID = "stage_id";			//ステージID
	public static final String KEY04_GAME_LEVEL = "game_level";		//難易度
	public static final String KEY04_SCORE = "score";				//得点

	/** ステージランキング用データテーブル 格納用 配列(可変調整) */
	public static final String[] KEY04_LIST = {
		KEY04_RANK_ID,
		KEY04_USER_NAME,
		KEY04_PLAYER_ID,
		KEY04_STAGE_ID,
		KEY04_GAME_LEVEL,
		KEY04_SCORE,
	};
	/* ハッシュランキング用データテーブル */
	public static final String TABLE_NAME_5 = "rank_hash_table";	//テーブル名
	/**
	 * mode_id is seeded 0 for the first two stage slots of each level-character pair and 1 for the
	 * remaining six.
	 */
	public static final String KEY05_MODE_ID = "mode_id";			//モードID
	public static final String KEY05_RANK_ID = "ranking_id";		//ランキングID(No.表示用)
	public static final String KEY05_PLAYER_ID = "player_id";		//自機ID
	public static final String KEY05_STAGE_ID = "stage_id";			//ステージID
	public static final String KEY05_GAME_LEVEL = "game_level";		//難易度
	public static final String KEY05_HASH_SCORE = "hash_score";		//ハッシュ値

	/** ハッシュランキング用データテーブル 格納用 配列(可変調整) */
	public static final String[] KEY05_LIST = {
		KEY05_MODE_ID,
		KEY05_RANK_ID,
		KEY05_PLAYER_ID,
		KEY05_STAGE_ID,
		KEY05_GAME_LEVEL,
		KEY05_HASH_SCORE,
	};
	/* システムデータテーブル */
	public static final String TABLE_NAME_6 = "system_table";		//テーブル名
	public static final String KEY06_BGM_VOLUME = "bgm_volume";		//BGM音量
	public static final String KEY06_SE_VOLUME = "se_volume";		//SE音量
	/**
	 * system_table is created with bgm_flag, se_flag and buttontype_flag in that order, which
	 * getSystemData reads as columns 0, 1 and 2.
	 */
	public static final String KEY06_BGM_FLAG = "bgm_flag";			//BGM ON/OFF
	public static final String KEY06_SE_FLAG = "se_flag";			//SE ON/OFF
	public static final String KEY06_BUTTON_TYPE_FLAG = "buttontype_flag";	//ボタン配置タイプ

	/** システムデータテーブル 格納用 配列(可変調整) */
	public static final String[] KEY06_LIST = {
		KEY06_BGM_VOLUME,
		KEY06_SE_VOLUME,
		KEY06_BGM_FLAG,
		KEY06_SE_FLAG,
		KEY06_BUTTON_TYPE_FLAG,
	};

	/** 初期キャラ数 */
	private final int CHARACTOR_MAX = 4;
	/** 初期ランキング数 */
	public final int RANKING_MAX = 10;
	/** アーケード初期値 得点 */
	private final int DEFAULT_ARCADE_SCORE_MAX = 100000;
	/** アーケード初期値 減点数 */
	private final int DEFAULT_ARCADE_DECREASE_SCORE = 4000;
	/** ステージ初期値 得点 */
	private final int DEFAULT_STAGE_SCORE_MAX = 50000;
	/** ステージ初期値 減点数 */
	private final int DEFAULT_STAGE_DECREASE_SCORE = 800;

	/** ステージ数 */
	static final int STAGE_MAX = 6;
	/** 難易度数 */
	static final int LEVEL_MAX = 5;

	/** ランキング初期化中フラグ */
	public static boolean initFlg = false;

	/**
	 * コンストラクタ。
	 * @param context データベースを作成するアクティビティ
	 */
	public SQLHelper(Context context) {
		// SQLiteOpenHelper opens or creates the file lazily on the first getReadableDatabase or
		// getWritableDatabase call, which runs onCreate when the file is new; the null factory
		// selects the default cursors.
		super(context, DB_NAME, null, DB_VERSION);
	}

	/* (非 Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		/* セーブデータテーブル作成及び新規データ作成クエリー */
		String create1 = "create table if not exists " + TABLE_NAME_1 + " (" +
		KEY01_WHITE_FLAG + " integer, " +
		KEY01_PLAYER + " integer, " +
		KEY01_STAGE_ID + " integer, " +
		KEY01_GAME_LEVEL + " integer, " +
		KEY01_LIFE + " integer, " +
		KEY01_BOMB + " integer, " +
		KEY01_POWER + " integer, " +
		KEY01_GRAZE + " integer, " +
		KEY01_TOTAL_SCORE + " integer, " +
		KEY01_SCORE1 + " integer, " +
		KEY01_SCORE2 + " integer, " +
		KEY01_SCORE3 + " integer, " +
		KEY01_SCORE4 + " integer, " +
		KEY01_SCORE5 + " integer, " +
		KEY01_SCORE6 + " integer, " +
		KEY01_SLOW_DOWN + " integer, " +
		KEY01_BREAK_FLAG + " integer" +
		");";

		// All save columns start at 0, so the seeded stage_id 0 makes getSaveData report no saved
		// game on a fresh database.
		ContentValues cv1 = new ContentValues();
		cv1.put(KEY01_WHITE_FLAG, 0);
		cv1.put(KEY01_PLAYER, 0);
		cv1.put(KEY01_STAGE_ID, 0);
		cv1.put(KEY01_GAME_LEVEL, 0);
		cv1.put(KEY01_LIFE, 0);
		cv1.put(KEY01_BOMB, 0);
		cv1.put(KEY01_POWER, 0);
		cv1.put(KEY01_GRAZE, 0);
		cv1.put(KEY01_TOTAL_SCORE, 0);
		cv1.put(KEY01_SCORE1, 0);
		cv1.put(KEY01_SCORE2, 0);
		cv1.put(KEY01_SCORE3, 0);
		cv1.put(KEY01_SCORE4, 0);
		cv1.put(KEY01_SCORE5, 0);
		cv1.put(KEY01_SCORE6, 0);
		cv1.put(KEY01_SLOW_DOWN, 0);
		cv1.put(KEY01_BREAK_FLAG, 0);

		/* ステージクリア判定用データテーブル作成クエリー */
		String create2 = "create table if not exists " + TABLE_NAME_2 + " ( " +
		KEY02_STAGE_ID + " integer, " +
		KEY02_GAME_LEVEL + " integer, " +
		KEY02_CLEAR_FLAG + " integer" +
		");";

		// 6 stages × 5 levels gives 30 insert statements; values are positional, so they must
		// follow create2's stage_id, game_level, clear_flag order. For example, i = 2 and j = 0
		// yields stage 3 at level Constants.VERY_EASY with flag 0.
		String[][] sql2 = new String[STAGE_MAX][LEVEL_MAX];
		for(int i=0; i<STAGE_MAX; i++) {
			for(int j=0; j<LEVEL_MAX; j++) {
				sql2[i][j] = "insert into " + TABLE_NAME_2 + " values( " +
				(i+1) + ", " +												//ステージ
				(j+Constants.VERY_EASY) + ", " +											//難易度
				"0 );";														//クリアフラグ
			}
		}
		/* アーケードランキング用データテーブル作成及びデータ入力クエリー */
		String create3 = "create table if not exists " + TABLE_NAME_3 + " ( " +
		KEY03_RANK_ID + " integer primary key, " +
		KEY03_USER_NAME + " text, " +
		KEY03_GAME_LEVEL + " integer, " +
		KEY03_PLAYER_ID + " integer, " +
		KEY03_TOTAL_SCORE + " integer, " +
		KEY03_SCORE1 + " integer, " +
		KEY03_SCORE2 + " integer, " +
		KEY03_SCORE3 + " integer, " +
		KEY03_SCORE4 + " integer, " +
		KEY03_SCORE5 + " integer, " +
		KEY03_SCORE6 + " integer, " +
		KEY03_BREAK_FLAG + " integer" +
		");";

		// One row per level, character and rank: 5 × 4 × 10 = 200 rows with ranking_id 1 to 200.
		// Rank k sets the total to 100000 − k × 4000 and each stage score to 50000 − k × 800, so k
		// = 9 gives 64000 and 42800.
		int row = 0;
		ContentValues[] cv3 = new ContentValues[LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX];
		for(int i=0; i<LEVEL_MAX; i++) {
			for(int j=0; j<CHARACTOR_MAX; j++) {
				for(int k=0; k<RANKING_MAX; k++) {
					cv3[row] = new ContentValues();

					cv3[row].put(KEY03_RANK_ID, row+1);
					cv3[row].put(KEY03_USER_NAME, "NIN");
					cv3[row].put(KEY03_GAME_LEVEL, Constants.getLevel(i));
					cv3[row].put(KEY03_PLAYER_ID, Constants.getCharactor(j));
					cv3[row].put(KEY03_TOTAL_SCORE, DEFAULT_ARCADE_SCORE_MAX - k * DEFAULT_ARCADE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE1, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE2, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE3, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE4, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE5, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE6, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_BREAK_FLAG, 0);
					row++;
				}
			}
		}

		/* ステージランキング用データテーブル作成及びデータ入力クエリー */
		String create4 = "create table if not exists " + TABLE_NAME_4 + " ( " +
		KEY04_RANK_ID + " integer primary key, " +
		KEY04_USER_NAME + " text, " +
		KEY04_PLAYER_ID + " integer, " +
		KEY04_STAGE_ID + " integer, " +
		KEY04_GAME_LEVEL + " integer, " +
		KEY04_SCORE + " integer" +
		");";

		// 5 levels × 4 characters × 7 stage slots × 10 ranks = 1400 rows. For example, level 0,
		// character 1, slot 2, rank 0 gets id (1 × 7 + 2) × 10 + 1 = 91.
		row = 0;
		ContentValues[] cv4 = new ContentValues[(STAGE_MAX + 1)*LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX];
		for(int i=0; i<LEVEL_MAX; i++) {
			for(int j=0; j<CHARACTOR_MAX; j++) {
				for(int k=0; k<STAGE_MAX+1; k++) {
					for(int l=0; l<RANKING_MAX; l++) {
						cv4[row] = new ContentValues();

						cv4[row].put(KEY04_RANK_ID, row+1);
						cv4[row].put(KEY04_USER_NAME, "NIN");
						cv4[row].put(KEY04_PLAYER_ID, Constants.getCharactor(j));
						cv4[row].put(KEY04_STAGE_ID, Constants.getStage(k));
						cv4[row].put(KEY04_GAME_LEVEL, Constants.getLevel(i));
						cv4[row].put(KEY04_SCORE, DEFAULT_STAGE_SCORE_MAX - l * DEFAULT_STAGE_DECREASE_SCORE);
						row++;
					}
				}
			}
		}

		/* ハッシュ値用データテーブル作成及びデータ入力クエリー */
		String create5 = "create table if not exists " + TABLE_NAME_5 + " ( " +
		KEY05_MODE_ID + " integer, " +
		KEY05_RANK_ID + " integer, " +
		KEY05_PLAYER_ID + " integer, " +
		KEY05_STAGE_ID + " integer, " +
		KEY05_GAME_LEVEL + " integer, " +
		KEY05_HASH_SCORE + " integer" +
		");";

		// Uses 8 stage slots instead of 7: 5 × 4 × 8 × 10 = 1600 rows, all with hash_score 0.
		row = 0;
		ContentValues[] cv5 = new ContentValues[(STAGE_MAX + 2)*LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX];
		for(int i=0; i<LEVEL_MAX; i++) {
			for(int j=0; j<CHARACTOR_MAX; j++) {
				for(int k=0; k<STAGE_MAX+2; k++) {
					for(int l=0; l<RANKING_MAX; l++) {	//ハッシュ値はオールごとに10件づつ
						int ModeId = 0;	//通常ステージ
						// Slots 0 and 1 keep mode 0; slots 2 to 7 get mode 1.
						if(k > 1) {
							ModeId = 1;	//オールステージ
						}
						cv5[row] = new ContentValues();

						cv5[row].put(KEY05_MODE_ID, ModeId);
						cv5[row].put(KEY05_RANK_ID, row+1);
						cv5[row].put(KEY05_PLAYER_ID, Constants.getCharactor(j));
						cv5[row].put(KEY05_STAGE_ID, Constants.getStage(k));
						cv5[row].put(KEY05_GAME_LEVEL, Constants.getLevel(i));
						cv5[row].put(KEY05_HASH_SCORE, 0);
						row++;
					}
				}
			}
		}

		/* システムデータテーブル作成及びデータ入力クエリー */
		String create6 = "create table if not exists " + TABLE_NAME_6 + " ( " +
		KEY06_BGM_FLAG + " integer, " +
		KEY06_SE_FLAG + " integer, " +
		KEY06_BUTTON_TYPE_FLAG + " integer" +
		" );";

		// Both sound flags start at 1 and the button layout type starts at 0.
		ContentValues cv6 = new ContentValues();

		cv6.put(KEY06_BGM_FLAG, 1);
		cv6.put(KEY06_SE_FLAG, 1);
		cv6.put(KEY06_BUTTON_TYPE_FLAG, 0);

		// All creates and seed inserts share one transaction, so if any statement throws,
		// setTransactionSuccessful is skipped and endTransaction rolls everything back, leaving no
		// partly seeded tables.
		db.beginTransaction();
		try {
			db.execSQL(create1);
			db.execSQL(create2);
			db.execSQL(create3);
			db.execSQL(create4);
			db.execSQL(create5);
			db.execSQL(create6);
			db.insert(TABLE_NAME_1, null, cv1);

			for(int i=0; i<STAGE_MAX; i++) {
				for(int j=0; j<LEVEL_MAX; j++) {
					db.execSQL(sql2[i][j]);
				}
			}
			// These loop bounds equal the array sizes computed above, so every element inserted
			// was filled by the matching build loop.
			for(int i=0; i<LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX; i++) {
				db.insert(TABLE_NAME_3, null, cv3[i]);
			}
			for(int i=0; i<(STAGE_MAX + 1)*LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX; i++) {
				db.insert(TABLE_NAME_4, null, cv4[i]);
			}
			for(int i=0; i<(STAGE_MAX + 2)*LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX; i++) {	//ハッシュ値はオールごとに10件づつ
				db.insert(TABLE_NAME_5, null, cv5[i]);
			}
			db.insert(TABLE_NAME_6, null, cv6);

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 全キャラのランキングを初期化する。
	 * すでにランキングに値が入っていれば削除して再作成する。
	 * 
	 */
	public void initAllRanking() {
		//初期化中フラグON
		initFlg = true;

		// initFlg is set before any work and cleared in the finally block, so it stays true for
		// the whole delete-and-reinsert.
		SQLiteDatabase db = getWritableDatabase();

		// アーケードランキング、ステージランキング用データテーブル作成及びデータ入力クエリー
		int row = 0;
		// Rebuilds the same 200 arcade and 1400 stage defaults as onCreate with the same id
		// formula, so updates by ranking_id keep hitting the same level, character and rank slots.
		ContentValues[] cv3 = new ContentValues[LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX];
		for(int i=0; i<LEVEL_MAX; i++){
			for(int j=0; j<CHARACTOR_MAX; j++) {
				for(int k=0; k<RANKING_MAX; k++) {
					cv3[row] = new ContentValues();

					cv3[row].put(KEY03_RANK_ID, row+1);
					cv3[row].put(KEY03_USER_NAME, "NIN");
					cv3[row].put(KEY03_GAME_LEVEL, Constants.getLevel(i));
					cv3[row].put(KEY03_PLAYER_ID, Constants.getCharactor(j));
					cv3[row].put(KEY03_TOTAL_SCORE, DEFAULT_ARCADE_SCORE_MAX - k * DEFAULT_ARCADE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE1, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE2, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE3, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE4, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE5, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_SCORE6, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
					cv3[row].put(KEY03_BREAK_FLAG, 0);
					row++;
				}
			}
		}

		/* ステージランキング用データテーブル作成及びデータ入力クエリー */
		row = 0;
		ContentValues[] cv4 = new ContentValues[(STAGE_MAX + 1)*LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX];
		for(int i=0; i<LEVEL_MAX; i++) {
			for(int j=0; j<CHARACTOR_MAX; j++) {
				for(int k=0; k<STAGE_MAX+1; k++) {
					for(int l=0; l<RANKING_MAX; l++) {
						cv4[row] = new ContentValues();

						cv4[row].put(KEY04_RANK_ID, row+1);
						cv4[row].put(KEY04_USER_NAME, "NIN");
						cv4[row].put(KEY04_PLAYER_ID, Constants.getCharactor(j));
						cv4[row].put(KEY04_STAGE_ID, Constants.getStage(k));
						cv4[row].put(KEY04_GAME_LEVEL, Constants.getLevel(i));
						cv4[row].put(KEY04_SCORE, DEFAULT_STAGE_SCORE_MAX - l * DEFAULT_STAGE_DECREASE_SCORE);
						row++;
					}
				}
			}
		}

		// Deleting and reinserting in one transaction means a failure restores the previous
		// rankings instead of leaving the tables empty; the clear, hash, save and system tables
		// are not touched.
		db.beginTransaction();
		try {
			/* ランキング用データ削除クエリー */
			String delete_str1 = "delete from " + TABLE_NAME_3 + " ;";
			String delete_str2 = "delete from " + TABLE_NAME_4 + " ;";

			db.execSQL(delete_str1);
			db.execSQL(delete_str2);

			for(int i=0; i<LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX; i++) {
				db.insert(TABLE_NAME_3, null, cv3[i]);
			}
			for(int i=0; i<(STAGE_MAX + 1)*LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX; i++) {
				db.insert(TABLE_NAME_4, null, cv4[i]);
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			//初期化中フラグOFF
			initFlg = false;
		}
	}

	/**
	 * 選択中のステージ種別(Ranking.stageType)のランキングを初期化する。
	 * すでにランキングに値が入っていれば削除して再作成する。
	 * 
	 */
	public void initStageRanking() {
		//初期化中フラグON
		initFlg = true;

		SQLiteDatabase db = getWritableDatabase();

		// アーケードランキング、ステージランキング用データテーブル作成及びデータ入力クエリー
		int row = 0;
		// row1 counts level-character pairs from 0 to 19 and sets each pair's 70-id block in the
		// stage table.
		int row1 = 0;
		int rankIdBase = 0;

		// Both arrays hold 200 entries. The arcade branch fills cv3 for all levels and characters,
		// and the stage branch fills cv4 with 10 rows per pair for the single stage
		// Ranking.stageType.
		ContentValues[] cv3 = new ContentValues[LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX];
		ContentValues[] cv4 = new ContentValues[LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX];

		if(Ranking.stageType == Constants.ARCADE) {
			for(int i=0; i<LEVEL_MAX; i++){
				for(int j=0; j<CHARACTOR_MAX; j++) {
					for(int k=0; k<RANKING_MAX; k++) {
						cv3[row] = new ContentValues();

						cv3[row].put(KEY03_RANK_ID, row+1);
						cv3[row].put(KEY03_USER_NAME, "NIN");
						cv3[row].put(KEY03_GAME_LEVEL, Constants.getLevel(i));
						cv3[row].put(KEY03_PLAYER_ID, Constants.getCharactor(j));
						cv3[row].put(KEY03_TOTAL_SCORE, DEFAULT_ARCADE_SCORE_MAX - k * DEFAULT_ARCADE_DECREASE_SCORE);
						cv3[row].put(KEY03_SCORE1, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
						cv3[row].put(KEY03_SCORE2, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
						cv3[row].put(KEY03_SCORE3, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
						cv3[row].put(KEY03_SCORE4, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
						cv3[row].put(KEY03_SCORE5, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
						cv3[row].put(KEY03_SCORE6, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
						cv3[row].put(KEY03_BREAK_FLAG, 0);
						row++;
					}
				}
			}
		} else {
			for(int i=0; i<LEVEL_MAX; i++) {
				for(int j=0; j<CHARACTOR_MAX; j++) {
					//難易度・キャラごとの先頭ランキングID(1組あたり70件)
					rankIdBase =  (Ranking.stageType - 1) * 10 + row1 * 70;
					// rankIdBase adds (stageType − 1) × 10 to the pair's 70-id block start. For
					// example, stageType 3 with row1 5 gives 20 + 350 = 370, so ranks 0 to 9 get
					// ids 371 to 380.
					for(int k=0; k<RANKING_MAX; k++) {
						cv4[row] = new ContentValues();

						cv4[row].put(KEY04_RANK_ID, rankIdBase + k + 1);
						cv4[row].put(KEY04_USER_NAME, "NIN");
						cv4[row].put(KEY04_PLAYER_ID, Constants.getCharactor(j));
						// stage_id is written as Ranking.stageType itself, the same value the
						// delete below matches on.
						cv4[row].put(KEY04_STAGE_ID, Ranking.stageType);
						cv4[row].put(KEY04_GAME_LEVEL, Constants.getLevel(i));
						cv4[row].put(KEY04_SCORE, DEFAULT_STAGE_SCORE_MAX - k * DEFAULT_STAGE_DECREASE_SCORE);
						row++;
					}
					// row1 advances once per pair, after that pair's 10 ranks are built.
					row1++;
				}
			}
		}

		db.beginTransaction();
		try {
			/* ランキング用データ削除クエリー */
			String delete_str;

			// An arcade reset clears the whole arcade table; a stage reset deletes only the
			// selected stage's rows, so other stages keep their scores.
			if(Ranking.stageType == Constants.ARCADE) {
				delete_str = "delete from " + TABLE_NAME_3 + ";";
			} else {
				delete_str = "delete from " + TABLE_NAME_4 + " where "
										   + KEY04_STAGE_ID + " = "
										   + Ranking.stageType + " ;";
			}

			db.execSQL(delete_str);

			if(Ranking.stageType == Constants.ARCADE) {
				for(int i=0; i<LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX; i++) {
					db.insert(TABLE_NAME_3, null, cv3[i]);
				}
			} else {
				// Inserts exactly the 200 rows the stage branch filled; in the arcade case cv4
				// stays unused.
				for(int i=0; i<LEVEL_MAX*CHARACTOR_MAX*RANKING_MAX; i++) {
					db.insert(TABLE_NAME_4, null, cv4[i]);
				}
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			//初期化中フラグOFF
			initFlg = false;
		}
	}

	/* (非 Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//今のところ何もしない。
	}

	/**
	 * 任意のアップデート処理用SQLを実行するメソッド
	 * 
	 * @param sql 実行するSQL文
	 */
	private void executeWritingSQL(String sql) {
		// Each call opens the database, runs one statement in its own transaction and closes it,
		// so every call is a separate commit. A throwing statement is rolled back by
		// endTransaction and the exception reaches the caller.
		SQLiteDatabase db = getWritableDatabase();

		//トランザクション開始
		db.beginTransaction();

		try{
			//データ更新
			db.execSQL(sql);
			//コミット
			db.setTransactionSuccessful();
		}finally{
			//トランザクション終了
			db.endTransaction();
		}
		//DBの切断
		db.close();
	}

	/* セーブデータ関連 */
	/**セーブデータ更新メソッド
	*
	* @param data SQLiteに保存する値が格納されたSaveDataオブジェクト
	*
	*/
	public void updateSaveTable(SaveData data)
	{
		// Has no where clause, so it overwrites every row of save_table, which onCreate seeds with
		// exactly one row.
		String updateSql =
	 		"update " + TABLE_NAME_1 + " set "
			+ KEY01_WHITE_FLAG + " = " + data.whiteExistFlag + ", "
			+ KEY01_PLAYER + " = " + data.playerId + ", "
			+ KEY01_STAGE_ID + " = " + data.stageId + ", "
			+ KEY01_GAME_LEVEL + " = " + data.gameLevel + ", "
			+ KEY01_LIFE + " = " + data.life + ", "
			+ KEY01_BOMB + " = " + data.bomb + ", "
			+ KEY01_POWER + " = " + data.power + ", "
			+ KEY01_GRAZE + " = " + data.graze + ", "
			+ KEY01_TOTAL_SCORE + " = " + data.score + ", "
			+ KEY01_SCORE1 + " = " + data.score1 + ", "
			+ KEY01_SCORE2 + " = " + data.score2 + ", "
			+ KEY01_SCORE3 + " = " + data.score3 + ", "
			+ KEY01_SCORE4 + " = " + data.score4 + ", "
			+ KEY01_SCORE5 + " = " + data.score5 + ", "
			+ KEY01_SCORE6 + " = " + data.score6 + ", "
			+ KEY01_SLOW_DOWN + " = " + data.slowDown + ", "
			+ KEY01_BREAK_FLAG + " = " + data.retryFlag
			+ ";";

		executeWritingSQL(updateSql);
	}

	/* ステージクリア判定用データテーブル関連 */
	/**1周目クリア判定用データテーブル更新メソッド
	*
	* @param data 更新が必要なフラグが書き込まれたClearStageDataオブジェクト
	*/
	public void updateClearStageData(ClearStageData data)
	{
		String updateSql = "";
		ArrayList<String> sqlList = new ArrayList<String>();
		// Scans 7 stage indexes × 5 levels, mapping i to stage_id i + 1 and j to game_level j +
		// VERY_EASY as onCreate did; an update for a pair with no row changes nothing.
		int stageMax = 7;
		int levelMax = 5;

		for(int i=0; i<stageMax; i++) {	//ステージ数
			for(int j=0; j<levelMax; j++) {	//難易度数

				if(data.isUpdate(i, j)) {
					// The pending flag is cleared while the list is built, before any statement
					// runs, so a repeat call with no new flags queues nothing.
					data.offUpdateFlag(i, j);

					updateSql =
						"update " + TABLE_NAME_2 +
						" set " + KEY02_CLEAR_FLAG + " = 1 where " +
						KEY02_STAGE_ID + " = " + (i + 1) + " and " +
						KEY02_GAME_LEVEL + " = " + (j + Constants.VERY_EASY) +
						";";

					//更新用リストに更新SQLを追加
					sqlList.add(updateSql);
				}
			}
		}

		// All collected updates share one transaction; an empty list still opens, commits an empty
		// transaction and closes.
		SQLiteDatabase db = getWritableDatabase();

		//トランザクション開始
		db.beginTransaction();
		try{
			//データ更新
			for(int i=0; i<sqlList.size(); i++) {
				db.execSQL(sqlList.get(i));
			}
			//コミット
			db.setTransactionSuccessful();
		}finally{
			//トランザクション終了
			db.endTransaction();
		}
		//DBの切断
		db.close();
	}

	/* アーケードランキング用テーブル関連 */
	/**
	 * アーケードランキング用データテーブル更新メソッド。
	 *
	 * @param arcadeData 入力されたデータを格納した ArcadeRankData クラスの配列。
	 */
	public void updateArcadeRank(ArcadeRankData[] arcadeData) {
		String updateSql = "";
		int breakFlag = 0;	//初期化用

		// Starts at Constants.mNewDataNum, so only entries from that index up to 9 are written and
		// earlier ones are left as stored. Each written element must be non-null, and its
		// rankingId chooses the row.
		for(int cnt=Constants.mNewDataNum; cnt<RANKING_MAX; cnt++) {
			// Single quotes in the name are doubled so it stays one SQL string literal. break_flag
			// is always reset to 0, and game_level and player_id are left as they are because
			// ranking_id alone selects the row.
			updateSql =
				"update " + TABLE_NAME_3 + " set " +
				KEY03_USER_NAME + " = '" + String.valueOf(arcadeData[cnt].userName).replace("'", "''") + "', " +
				KEY03_TOTAL_SCORE + " = " + arcadeData[cnt].totalScore + ", " +
				KEY03_SCORE1 + " = " + arcadeData[cnt].score1 + ", " +
				KEY03_SCORE2 + " = " + arcadeData[cnt].score2 + ", " +
				KEY03_SCORE3 + " = " + arcadeData[cnt].score3 + ", " +
				KEY03_SCORE4 + " = " + arcadeData[cnt].score4 + ", " +
				KEY03_SCORE5 + " = " + arcadeData[cnt].score5 + ", " +
				KEY03_SCORE6 + " = " + arcadeData[cnt].score6 + ", " +
				KEY03_BREAK_FLAG + " = " + breakFlag +
				" where " +
				KEY03_RANK_ID + " = " + arcadeData[cnt].rankingId +
				";";

			// Each entry goes through its own open, commit and close cycle in executeWritingSQL.
			executeWritingSQL(updateSql);
		}
	}

	/* ステージランキング用テーブル関連 */
	/**
	 * ステージランキング用データテーブル更新メソッド。
	 *
	 * @param stageData 入力されたデータを格納した StageRankData クラスの配列。
	 */
	public void updateStageRank(StageRankData[] stageData) {
		String updateSql = "";

		// Same range as the arcade update: entries from Constants.mNewDataNum to 9, each matched
		// by rankingId with the name quote-escaped; only name and score change.
		for(int cnt=Constants.mNewDataNum; cnt<RANKING_MAX; cnt++) {
			updateSql =
				"update " + TABLE_NAME_4 + " set " +
				KEY04_USER_NAME + " = '" + String.valueOf(stageData[cnt].userName).replace("'", "''") + "', " +
				KEY04_SCORE + " = " + stageData[cnt].score +
				" where " +
				KEY04_RANK_ID + " = " + stageData[cnt].rankingId +
				";";

			executeWritingSQL(updateSql);
		}
	}


	/* ハッシュ値用テーブル関連 */
	/**ハッシュ値用データ更新メソッド
	*
	* @param hashData SQLiteに保存する値が格納されたHashDataオブジェクト
	*/
	public void updateHashData(HashData hashData)
	{
		// ranking_id is unique in this table, so it picks the one row to update.
		String updateSql =
	 		"update " + TABLE_NAME_5 + " set "
			+ KEY05_MODE_ID + " = " + hashData.modeId + ", "
			+ KEY05_RANK_ID + " = " + hashData.rankingId + ", "
			+ KEY05_PLAYER_ID + " = " + hashData.playerId + ", "
			+ KEY05_STAGE_ID + " = " + hashData.stageId + ", "
			+ KEY05_GAME_LEVEL + " = " + hashData.gameLevel + ", "
			+ KEY05_HASH_SCORE + " = " + hashData.hashScore
			+ " where " + KEY05_RANK_ID + " = " + hashData.rankingId
			+ ";";

		// Every column, including ranking_id, is rewritten from hashData; ranking_id is set to the
		// same value it is matched on, so the row keeps its id.
		executeWritingSQL(updateSql);
	}


	/* システムデータテーブル関連 */
	/**システムデータテーブル更新メソッド
	*
	* @param systemData SQLiteに保存するシステムの設定値が格納されたSystemDataオブジェクト
	*
	*/
	public void updateSystemData(SystemData systemData)
	{
		// No where clause: updates every row of system_table, which onCreate seeds with a single
		// row.
		String updateSql =
	 		"update " + TABLE_NAME_6 + " set "
			+ KEY06_BGM_FLAG + " = " + systemData.bgmFlag + ", "
			+ KEY06_SE_FLAG + " = " + systemData.seFlag + ", "
			+ KEY06_BUTTON_TYPE_FLAG + " = " + systemData.buttonFlag
			+ ";";

		executeWritingSQL(updateSql);
	}


	/**
	 * セーブデータを取得する。
	 * @return セーブデータが入ったSaveDataクラス
	 */
	public SaveData getSaveData()
	{
		SaveData saveData = new SaveData();

		SQLiteDatabase db = getReadableDatabase();

		String query =
			"select * from " + TABLE_NAME_1;
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();

		int rowCounts = c.getCount();

		// Copies data only when the table has exactly one row; with zero or several rows saveData
		// keeps its defaults. The outer loop therefore runs once, passing each column index and
		// its integer to setData.
		if(rowCounts == 1) {	//行数が1のはずなのでチェック
			for(int i=0; i<rowCounts; i++) {	//行数文取得を行う
				int columnCounts = c.getColumnCount();
				for(int j=0; j<columnCounts; j++) {	//途中でカラム数が変更された場合を考慮
					saveData.setData(j, c.getInt(j));
				}
			}
		}

		// The seeded stage_id is 0, so only a positive stage marks an existing save; a fresh
		// database gives dataExistFlag false.
		if(saveData.stageId > 0) saveData.dataExistFlag = true;

		c.close();
		db.close();

		return saveData;
	}

	/* ステージ開放用データテーブル関連 */
	/**
	 * 1周目クリア判定用データテーブルを取得する。
	 * @return テーブルデータが格納されたClearStageDataクラス
	 */
	public ClearStageData getClearStageData()
	{
		ClearStageData clearStageData = new ClearStageData();

		SQLiteDatabase db = getReadableDatabase();

		String query =
			"select * from " + TABLE_NAME_2;
		Cursor c = db.rawQuery(query, null);

		// moveToNext from the start position visits every row and none on an empty table; columns
		// 0, 1 and 2 are stage_id, game_level and clear_flag.
		while(c.moveToNext()) {
			clearStageData.setData(c.getInt(0), c.getInt(1), c.getInt(2));
		}

		c.close();
		db.close();

		return clearStageData;
	}

	/**
	 * アーケードランキング用データテーブルを取得する。
	 *
	 * @param playerId 取得したいキャラクタのID(0なら全キャラ)
	 * @param gamelevel 取得したい難易度
	 *
	 * @return 各地データを格納した ArcadeRankData クラスの配列。
	 */
	public ArcadeRankData[] getArcadeRankData(int playerId, int gamelevel)
	{
		ArcadeRankData[] arcadeDatas = new ArcadeRankData[RANKING_MAX];
		ArcadeRankData arcadeData = null;

		String query =
			"select * from " + TABLE_NAME_3 +
			" where " +
			KEY03_GAME_LEVEL + " = " + gamelevel;

		// playerId 0 drops the character filter, so all characters' rows at this level compete (40
		// when seeded) and only the top 10 by total score come back.
		if(playerId != 0) {
			query = query + " and " +
					KEY03_PLAYER_ID + " = " + playerId;
		}

		query = query + " order by " +
			KEY03_TOTAL_SCORE + " desc";

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();

		int data_max = c.getCount();
		// Caps the copy at 10 rows; when fewer rows match, the trailing array entries stay null.
		if(data_max > RANKING_MAX) data_max = RANKING_MAX;

		for(int i=0; i<data_max; i++) {
			arcadeData = new ArcadeRankData();
			arcadeDatas[i] = arcadeData;
			// Cursor indexes 0 to 11 follow create3's column order, from ranking_id and user_name
			// through the six stage scores to break_flag.
			arcadeDatas[i].setData(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3),
					c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8),
					c.getInt(9), c.getInt(10), c.getInt(11));
			c.moveToNext();
		}

		c.close();
		db.close();

		return arcadeDatas;
	}

	/**
	 * ステージランキング用データテーブルを取得する(キャラ指定無し)。
	 *
	 * @param gamelevel 難易度
	 * @param stage ステージID
	 *
	 * @return 各地データを格納した StageRankData クラスの配列。
	 */
	public StageRankData[] getStageRankData(int gamelevel, int stage)
	{
		StageRankData[] stageDatas = new StageRankData[RANKING_MAX];
		StageRankData stageData = null;

		// No character filter: all characters' rows for this level and stage are sorted by score,
		// and the top 10 fill the array, with null entries if fewer match.
		String query =
			"select * from " + TABLE_NAME_4 +
			" where " +
			KEY04_GAME_LEVEL + " = " + gamelevel +
			" and " + KEY04_STAGE_ID + " = " + stage +
			" order by " +
			KEY04_SCORE + " desc";

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();

		int data_max = c.getCount();
		if(data_max > RANKING_MAX) data_max = RANKING_MAX;

		for(int i=0; i<data_max; i++) {
			stageData = new StageRankData();
			stageDatas[i] = stageData;
			stageDatas[i].setData(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3),
					c.getInt(4), c.getInt(5));
			c.moveToNext();
		}

		c.close();
		db.close();

		return stageDatas;
	}

	/**
	 * ステージランキング用データテーブルを取得する(キャラ指定あり)。
	 *
	 * @param playerId 取得したいキャラクタのID(0なら全キャラ)
	 * @param gamelevel 難易度
	 * @param stage ステージID
	 *
	 * @return 各地データを格納した StageRankData クラスの配列。
	 */
	public StageRankData[] getStageRankData(int playerId, int gamelevel, int stage)
	{
		StageRankData[] stageDatas = new StageRankData[RANKING_MAX];
		StageRankData stageData = null;

		String query =
			"select * from " + TABLE_NAME_4 +
			" where " +
			KEY04_STAGE_ID + " = " + stage +
			" and " + KEY04_GAME_LEVEL + " = " + gamelevel;

		// playerId 0 keeps all characters, as in getArcadeRankData; any other value restricts the
		// ranking to that character.
		if(playerId != 0) {
			query = query + " and " +
					KEY04_PLAYER_ID + " = " + playerId;
		}

		query = query + " order by " + KEY04_SCORE + " desc";

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();

		int data_max = c.getCount();
		if(data_max > RANKING_MAX) data_max = RANKING_MAX;

		for(int i=0; i<data_max; i++) {
			stageData = new StageRankData();
			stageDatas[i] = stageData;
			stageDatas[i].setData(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3),
					c.getInt(4), c.getInt(5));
			c.moveToNext();
		}

		c.close();
		db.close();

		return stageDatas;
	}

	/**
	 * ハッシュ値用データの配列を取得する。
	 *
	 * @return 要素が未設定の HashData クラスの配列。
	 */
	public HashData[] getHashDatas()
	{
		// Returns 10 empty slots without reading the hash table.
		HashData[] hashDatas = new HashData[RANKING_MAX];

		return hashDatas;
	}

	/**
	 * システムデータテーブルを取得する。
	 * @return システムテーブルデータが格納された SystemData クラス
	 */
	public SystemData getSystemData()
	{
		SystemData system = new SystemData();

		SQLiteDatabase db = getReadableDatabase();

		String query =
			"select * from " + TABLE_NAME_6;

		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();

		// Reads only the first row; columns 0, 1 and 2 are bgm_flag, se_flag and buttontype_flag
		// as created in create6.
		system.setData (c.getInt(0), c.getInt(1), c.getInt(2));

		c.close();
		db.close();

		return system;
	}

	/**
	 * 指定キャラのアーケードでHighScoreを更新しているか判定する。
	 *
	 * @param playerId 判定したいキャラクタのID
	 * @param gamelevel 取得したい難易度
	 * @param score 比較対象のスコア
	 *
	 * @return HighScoreを更新していればtrue
	 */
	public boolean isNewArcadeRecord(int playerId, int gamelevel, int score)
	{
		boolean isNew = false;

		int minimunScore;	//最小スコアを検索するクエリー
		// The lowest total among this character's rows at this level; with the 10 seeded rows per
		// pair it is the 10th-place score.
		String query =
			"select min(" + KEY03_TOTAL_SCORE + ") from " + TABLE_NAME_3
			+ " where " + KEY03_GAME_LEVEL + " = " + gamelevel
			+ " and " + KEY03_PLAYER_ID + " = " + playerId;

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();
		minimunScore = c.getInt(0);

		// The score must be strictly higher: with the seeded minimum 64000, a score of 64000
		// returns false and 64001 returns true.
		if(score > minimunScore) {
			//最小スコアのランキングIDを入手するクエリー
			query =
				"select " + KEY03_RANK_ID + " from " +
				TABLE_NAME_3 +
				" where " + KEY03_GAME_LEVEL + " = " + gamelevel +
				" and " + KEY03_PLAYER_ID + " = " + playerId +
				" and " + KEY03_TOTAL_SCORE + " = " + minimunScore;

			// The min cursor is closed before c is reassigned, so only the new cursor remains for
			// the close below.
			c.close();
			c = db.rawQuery(query, null);
			c.moveToLast();

			isNew = true;
		}
		c.close();
		db.close();

		return isNew;
	}

	/**
	 * 指定キャラのステージランキングでHighScoreを更新しているか判定する。
	 *
	 * @param gamelevel  取得したい難易度
	 * @param stage ステージID
	 * @param score 比較対象のスコア
	 * @param playerId 判定したいキャラクタのID
	 *
	 * @return HighScoreを更新していればtrue
	 */
	public boolean isNewStageRecord(int gamelevel, int stage, int score, int playerId)
	{
		boolean isNew = false;

		int minimumScore;

		String query =
			"select min(" + KEY04_SCORE + ") from " + TABLE_NAME_4
			+ " where " + KEY04_GAME_LEVEL + " = " + gamelevel
			+ " and " + KEY04_PLAYER_ID + " = " + playerId
			+ " and " + KEY04_STAGE_ID + " = " + stage;

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();
		minimumScore = c.getInt(0);

		// Also strictly greater: against the seeded 10th-place score of 42800, a score of 42800
		// gives false.
		if(score > minimumScore) {

			isNew = true;
		}
		c.close();
		db.close();
		return isNew;
	}

	/**
	 * アーケードランキングにデータがいくつ登録されているか調べる。
	 *
	 * @param gamelevel 取得したい難易度
	 *
	 * @return 現在の登録数
	 */
	public int countArcadeRanking(int gamelevel)
	{
		String query =
			"select * from " + TABLE_NAME_3 + " where " +
			KEY03_GAME_LEVEL + " = " + gamelevel;

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();
		// getCount includes every character's rows at this level, so the seeded table gives 40 per
		// level.
		int rowCount = c.getCount();

		c.close();
		db.close();

		return rowCount;
	}

	/**
	 * ステージランキングにデータがいくつ登録されているか調べる。
	 *
	 * @param gamelevel 取得したい難易度
	 * @param stage ステージID
	 *
	 * @return 現在の登録数
	 */
	public int countStageRanking(int gamelevel, int stage)
	{
		String query =
			"select * from " + TABLE_NAME_4 +
			" where " + KEY04_GAME_LEVEL + " = " + gamelevel +
			" and " + KEY04_STAGE_ID + " = " + stage;

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();
		// Counts across all characters for one level and stage; with seeded data, a stage id
		// present in the table gives 40.
		int rowCount = c.getCount();

		c.close();
		db.close();

		return rowCount;
	}
}
