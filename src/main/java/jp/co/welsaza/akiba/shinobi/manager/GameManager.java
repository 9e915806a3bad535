/*
 * Keeps the whole game state in static fields and runs one frame of play. init builds fixed arrays
 * of reusable player bullets, enemies, enemy bullets and items, plus one pool per array that lists
 * the free slot indices. The create methods take the first free index from a pool, and nextFrame
 * puts an index back when its object turns invisible during its update. stageStart resets pools,
 * timers and music for each stage, and nextFrame runs input, player, bullets, enemies, boss, items
 * and collision in a set order, with bomb flags changing how often some parts run. init must run
 * first, because every array and pool is null until it does.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import java.util.ArrayList;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.boss.Boss;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.item.Item;
import jp.co.welsaza.akiba.shinobi.player.Bomb;
import jp.co.welsaza.akiba.shinobi.player.Player;
import jp.co.welsaza.akiba.shinobi.player.PlayerBomb;
import jp.co.welsaza.akiba.shinobi.player.PlayerBullet;
import jp.co.welsaza.akiba.shinobi.player.PlayerGameover;
import jp.co.welsaza.akiba.shinobi.player.PlayerGraze;
import jp.co.welsaza.akiba.shinobi.player.PlayerSpirit;
import jp.co.welsaza.akiba.shinobi.stage.Stage;
import jp.co.welsaza.bgm.ShinobiPlayer;

public class GameManager {

	// 最大数
	public static final int MAX_PLAYER_BULLET = 150;
	public static final int MAX_ENEMY = 60;
	/**
	 * Offset added to and subtracted from player.x to place the two copies in createDummy.
	 */
	public static final int DUMMY_SPACE = 60;
	public static final int MAX_ENEMY_BULLET = 500;
	public static final int MAX_ITEM = 20;

	// プレイ時間計測用配列
	public static long[] playStartTime;
	/**
	 * Seven timing slots. Slot 0 covers the current stage: stageStart stamps it and nextFrame
	 * counts its frames. getDelay sums slots 1 to 6 in arcade mode.
	 */
	public static long[] playEndTime;
	public static int[] playFrame;

	// マネージャークラス
	public static Stage stage;
	public static Boss boss;
	public static Player player;
	/**
	 * The two copies shown beside the player while the pink bomb runs; createDummy moves them each
	 * frame.
	 */
	public static Player dummy1;
	public static Player dummy2;
	public static PlayerBullet[] playerBulletList;
	public static Enemy[] enemyList;
	public static EnemyBullet[] enemyBulletList;
	public static Item[] itemList;
	public static PlayerBomb mYellowBomb;
	public static Bomb bomb;

	// 敵を撃っているキャラクター等判定用変数
	public static int lastFireEnemyNo;
	/**
	 * lastFireEnemyNo is -1 when no enemy slot is chosen. createEnemy or nextFrame fill it, and
	 * nextFrame clears it when that enemy turns invisible. lastFireEnemyBulletNo is the slot of
	 * the most recently created enemy bullet, the one setEnemyBullet edits.
	 */
	public static int lastFireEnemyBulletNo;

	// プール
	public static ArrayList<Integer> playerBulletPool;
	/**
	 * An index sits in its pool only while its slot is free. The create methods hand out the index
	 * at position 0 and remove it.
	 */
	public static ArrayList<Integer> enemyPool;
	public static ArrayList<Integer> enemyBulletPool;
	public static ArrayList<Integer> itemPool;

	// 忍法魂
	public static PlayerSpirit[] playerSpirits;

	// かすり取得
	public static PlayerGraze playerGraze;

	// プレイヤー死亡演出
	public static PlayerGameover playerGameover;

	// ステージBGM用
	public static int stageBgmId;

	/////////////////////////////////////////////////////////////////
	// 初期処理
	/////////////////////////////////////////////////////////////////
	public static void init() {
		// プレイ時間計測用配列の初期化
		playStartTime = new long[7];
		playEndTime = new long[7];
		playFrame = new int[7];
		for(int cnt = 0; cnt < 7; cnt++) {
			playStartTime[cnt] = 0;
			playEndTime[cnt] = 0;
			playFrame[cnt] = 0;
		}

		// ---------------------------------
		// プレイヤー機,ボスは各スレッドに1つで良い
		// ---------------------------------
		// ボムを初期化
		bomb = new Bomb();

		// ステージ
		stage = new Stage();

		// プレイヤー
		player = new Player();
		// The dummies are full Player objects, so they take the same gameStart setup as the
		// player.
		dummy1 = new Player();
		dummy2 = new Player();

		// プレイヤーの弾は固定、抜きさし可能にする
		playerBulletList = new PlayerBullet[MAX_PLAYER_BULLET];
		for(int cnt = 0; cnt < MAX_PLAYER_BULLET; cnt++) {
			playerBulletList[cnt] = new PlayerBullet();
		}
		// 敵は固定、抜きさし可能にする
		enemyList = new Enemy[MAX_ENEMY];
		for(int cnt = 0; cnt < MAX_ENEMY; cnt++) {
			enemyList[cnt] = new Enemy();
		}
		// ボスは一機のみ
		boss = new Boss();
		// 敵の弾は固定、抜きさし可能にする
		enemyBulletList = new EnemyBullet[MAX_ENEMY_BULLET];
		for(int cnt = 0; cnt < MAX_ENEMY_BULLET; cnt++) {
			enemyBulletList[cnt] = new EnemyBullet();
		}
		// アイテムは固定、抜きさし可能にする
		itemList = new Item[MAX_ITEM];
		for(int cnt = 0; cnt < MAX_ITEM; cnt++) {
			itemList[cnt] = new Item();
		}
		// プレイヤーのボムも固定
		mYellowBomb = new PlayerBomb();
		// 最後に打った弾
		lastFireEnemyNo = -1;
		// Starts at 0 so a setEnemyBullet before any bullet exists still edits a valid slot.
		lastFireEnemyBulletNo = 0;
		// プールの初期化
		playerBulletPool = new ArrayList<Integer>();
		enemyPool = new ArrayList<Integer>();
		enemyBulletPool = new ArrayList<Integer>();
		itemPool = new ArrayList<Integer>();
		// These calls fill each pool with every index and hide each slot. They need the object
		// arrays and the empty pools created above, so they must come after both.
		removePlayerBullet();
		removeEnemy();
		removeEnemyBullet();
		removeItem();
		// 当たり判定のリソース準備
		CollisionManager.init();

		// 忍法魂
		playerSpirits = new PlayerSpirit[5];
		// Five spirits. nextFrame indexes this array up to Constants.bomb, so the bomb count must
		// stay at or below 5.
		for(int cnt = 0; cnt < 5; cnt++) {
			playerSpirits[cnt] = new PlayerSpirit();
		}

		playerGraze = new PlayerGraze();
		playerGameover = new PlayerGameover();
	}

	public static void bgmStop() {
		// Pauses the shared music player and leaves its track selected.
		ShinobiPlayer.getInstance().pause();
	}

	// プレイヤーレーザー
	public static void removePlayerBullet() {
		// プレイヤーレーザーの削除
		playerBulletPool.removeAll(playerBulletPool);
		// Passing the list to its own removeAll empties it. Indices are then added in ascending
		// order, so the lowest free slot is handed out first.
		for(int cnt = 0; cnt < MAX_PLAYER_BULLET; cnt++) {
			playerBulletList[cnt].visible = false;
			playerBulletPool.add(cnt);
		}
	}
	// 敵機
	public static void removeEnemy() {
		// 敵機の削除
		enemyPool.removeAll(enemyPool);
		for(int cnt = 0; cnt < MAX_ENEMY; cnt++) {
			enemyList[cnt].visible = false;
			// deleteTime is cleared so nextFrame does not count down a leftover timer and skip
			// updating a newly placed enemy.
			enemyList[cnt].deleteTime = 0;
			enemyPool.add(cnt);
		}
	}
	// 敵ショット
	public static void removeEnemyBullet() {
		// 敵ショットの削除
		enemyBulletPool.removeAll(enemyBulletPool);
		for(int cnt = 0; cnt < MAX_ENEMY_BULLET; cnt++) {
			enemyBulletList[cnt].visible = false;
			enemyBulletPool.add(cnt);
		}
	}
	// アイテムを削除
	public static void removeItem() {
		// Same reset as the other pools: empty the list, hide every item, then add indices 0 to
		// MAX_ITEM-1.
		itemPool.removeAll(itemPool);
		for(int cnt = 0; cnt < MAX_ITEM; cnt++) {
			itemList[cnt].visible = false;
			itemPool.add(cnt);
		}
	}
	// アイテム回収
	public static void itemCollection() {
		// 全アイテム回収
		for(int cnt = 0; cnt < MAX_ITEM; cnt++) {
			// Only visible items are switched to move mode 2; free slots are left as they are.
			if(itemList[cnt].visible) {
				itemList[cnt].moveMode = 2;
			}
		}
	}
	/////////////////////////////////////////////////////////////
	// ゲーム開始時処理
	/////////////////////////////////////////////////////////////
	public static void gameStart() {
		// プレイ時間計測用配列の初期化
		for(int cnt = 0; cnt < 7; cnt++) {
			// Clears every timing slot at the start of a game, so a new run does not inherit the
			// previous run's times.
			playStartTime[cnt] = 0;
			playEndTime[cnt] = 0;
			playFrame[cnt] = 0;
		}

		// プレイヤー配置
		player.gameStart(Constants.playerId);
		// Each dummy gets the same player id, so its setup matches the player's.
		dummy1.gameStart(Constants.playerId);
		dummy2.gameStart(Constants.playerId);
	}
	
	/////////////////////////////////////////////////////////////
	// ステージ開始時処理
	/////////////////////////////////////////////////////////////
	public static void stageStart() {
		// プレイ時間計測
		playStartTime[0] = System.currentTimeMillis();
		// Start and end get the same time, so the span is zero and getDelay returns 0 in
		// non-arcade mode until the end time changes.
		playEndTime[0] = System.currentTimeMillis();
		playFrame[0] = 0;
		// ボム設定
		Bomb.reset();
		playerGraze.reset();
		playerGameover.init();
		// アイテムの削除
		removeItem();
		// Arcade fetches the stage after stageId; for example, stageId 2 loads stage 3. Mission
		// mode loads stageId itself and refills life, power and bombs.
		if(Constants.playType == Constants.ARCADE) {
			// セーブデータ読み込み
			if(Constants.startLoadDataFlg) {
				// Loads only once: clearing the flag makes later stages skip the save data.
				TopActivity.SaveData.loadSaveData();
				Constants.startLoadDataFlg = false;
			}
			// ストーリーモードは次のステージからスタート
			stage = ObjectData.getStage(Constants.stageId+1);
		}
		else {
			// ミッションモードは直接選択されたステージへ
			stage = ObjectData.getStage(Constants.stageId);
			// 残機設定
			Constants.life = Constants.MAX_LIFE;
			Constants.power = Constants.MAX_POW;
			Constants.bomb = Constants.DEFAULT_BOMB;
		}
		// 描画ステージIDに代入
		Constants.drawingStageID = Constants.stageId;

		ObjectData.stageStart();
		// ステージごとのBGM
		switch(stage.stageId){
			// default falls through to STAGE_1, so any unlisted stage id plays the stage-one
			// track.
			default:
			case Constants.STAGE_1:	stageBgmId = ShinobiPlayer.BGM_STAGE1;	break;
			case Constants.STAGE_2:	stageBgmId = ShinobiPlayer.BGM_STAGE2;	break;
			case Constants.STAGE_3:	stageBgmId = ShinobiPlayer.BGM_STAGE3;	break;
			case Constants.STAGE_4:	stageBgmId = ShinobiPlayer.BGM_STAGE4;	break;
			case Constants.STAGE_5:	stageBgmId = ShinobiPlayer.BGM_STAGE5;	break;
			case Constants.STAGE_6:	stageBgmId = ShinobiPlayer.BGM_STAGE6;	break;
			case Constants.EXTRA_STAGE:	stageBgmId = ShinobiPlayer.BGM_STAGE_EX1; break;
		}
		// Records the current track in bgmId.
		Constants.bgmId = stageBgmId;
		player.stageStart();
		// プレイヤー弾,敵,敵ボス,敵弾の削除
		removePlayerBullet();
		// The boss is not pooled, so it is hidden and its countdown cleared by hand here.
		removeEnemy();
		boss.visible = false;
		boss.deleteTime = 0;
		removeEnemyBullet();
		// 最後に打った弾リセット
		lastFireEnemyNo = -1;
		// ガベコレ
		System.gc();
		// The track is chosen even with music off; it only plays when mBgmFlg is true.
		if(Constants.mBgmFlg == true) {
			ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(stageBgmId));
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// プレイヤー弾,敵などの作成
	//////////////////////////////////////////////////////////////////////////
	// プレイヤーレーザー
	public static void createPlayerBullet(int bulletId, float x, float y, float spd, float angle, float collisionLength, int pow) {
		// When no slot is free the bullet is dropped. The index is read for create before it is
		// removed from the pool.
		if(playerBulletPool.size() > 0) {
			playerBulletList[playerBulletPool.get(0)].create(bulletId, x, y, spd, angle, collisionLength, pow);
			playerBulletPool.remove(0);
		}
	}
	// 黄ボム
	public static void createYellowBomb(int bulletId, float x, float y, float spd, float collisionLength, float collisionWidth) {
		// There is a single yellow bomb object, and each call sets it up again.
		mYellowBomb.create(bulletId, x, y, spd, collisionLength, collisionWidth);
	}
	// 敵機
	public static void createEnemy(int enemyId, float x, float y, float spd, float angle) {
		if(enemyPool.size() > 0) {
			// Enemies replace the object in the slot with the one from ObjectData, while bullets
			// and items reuse the object already in the slot.
			Enemy tmp = ObjectData.getEnemy(enemyId);
			tmp.create(x, y, spd, angle);
			enemyList[enemyPool.get(0)] = tmp;
			// The first enemy created while no shooter is set becomes the shooter.
			if(lastFireEnemyNo == -1) {
				lastFireEnemyNo = enemyPool.get(0);
			}
			enemyPool.remove(0); 
		}
	}
	// 敵ボス
	public static void createBoss(int bossId, float x, float y, float spd, float angle) {
		Boss tmp = ObjectData.getBoss(bossId);
		tmp.create(x, y, spd, angle);
		boss = tmp;
		stage.time ++;
		// BGMの切り替え（プレイヤー機変数）
		if(boss.enemyId % 3 == 0 && Constants.stageId != Constants.EXTRA_STAGE) {
			int tmpId;
			switch(Constants.playerId) {
			// An unlisted player id falls through to the red player's track.
			default:
			case Constants.PLAYER_RED:	tmpId = ShinobiPlayer.BGM_BOSS1;	break;
			case Constants.PLAYER_PINK:	tmpId = ShinobiPlayer.BGM_BOSS2;	break;
			case Constants.PLAYER_YELLOW:	tmpId = ShinobiPlayer.BGM_BOSS3;	break;
			case Constants.PLAYER_WHITE:	tmpId = ShinobiPlayer.BGM_BOSS4;	break;
			}
			if(boss.enemyId == 18) {
				tmpId = ShinobiPlayer.BGM_BOSS5;
			}
			Constants.bgmId = tmpId;
			// 再生
			if(Constants.mBgmFlg == true) {
				ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(tmpId));
			}
		}
	}
	// 敵ショット
	public static void createEnemyBullet(int bulletId, float x, float y, int moveMode, float spd, float angle) {
		if(enemyBulletPool.size() > 0) {
			enemyBulletList[enemyBulletPool.get(0)].create(bulletId, x, y, moveMode, spd, angle);
			// The index is saved before it leaves the pool, so setEnemyBullet can find the bullet
			// just created.
			lastFireEnemyBulletNo = enemyBulletPool.get(0);
			enemyBulletPool.remove(0);
		}
	}
	public static void createEnemyBullet(int bulletId, float x, float y, int moveMode, float spd, float angle, float vSpd, float vAngle, float minMaxSpd) {
		if(enemyBulletPool.size() > 0) {
			enemyBulletList[enemyBulletPool.get(0)].create(bulletId, x, y, moveMode, spd, angle, vSpd, vAngle, minMaxSpd);
			lastFireEnemyBulletNo = enemyBulletPool.get(0);
			enemyBulletPool.remove(0);
		}
	}
	public static void setEnemyBullet(int exeTime, int bulletId, int moveMode, float spd, float angle) {
		// Edits the bullet from the last successful createEnemyBullet. If that call found no free
		// slot, this edits the earlier bullet instead, which may have been recycled.
		enemyBulletList[lastFireEnemyBulletNo].set(exeTime, bulletId, moveMode, spd, angle);
	}
	public static void setEnemyBullet(int exeTime, int bulletId, int moveMode, float spd, float angle, float vSpd, float vAngle, float minMaxSpd) {
		enemyBulletList[lastFireEnemyBulletNo].set(exeTime, bulletId, moveMode, spd, angle, vSpd, vAngle, minMaxSpd);
	}

	//////////////////////////////////////////////////////////////////////////
	// ピンクボム時に表示するプレイヤーのコピー作成
	//////////////////////////////////////////////////////////////////////////
	public static void createDummy() {
		// The copies take the player's y and sit DUMMY_SPACE to each side. For example, player.x
		// 200 puts them at 260 and 140. Each faces angle 90, moves at basicSpd and advances one
		// frame.
		dummy1.x = player.x + DUMMY_SPACE;
		dummy1.y = player.y;
		dummy1.angle = 90;
		dummy1.spd = player.basicSpd;
		dummy1.nextFrame();
		
		dummy2.x = player.x  - DUMMY_SPACE;
		dummy2.y = player.y;
		dummy2.angle = 90;
		dummy2.spd = player.basicSpd;
		dummy2.nextFrame();
	}

	// アイテム
	public static void createItem(int itemId, float x, float y, float spd, float angle) {
		// When no item slot is free the item is dropped.
		if(itemPool.size() > 0) {
			itemList[itemPool.get(0)].create(itemId, x, y, spd, angle);
			itemPool.remove(0);
		}
	}
	
	// フレーム遷移時の処理
	public static void nextFrame() {
		// プレイヤー死亡演出中でなければ通常処理
		if(PlayerGameover.isGameoverEffectStart == false) {

	        // 忍法魂（プレイヤー機の後ろにつく）
			// ボム枚数が変わったら編隊を組み直す
			if(PlayerSpirit.isChangeBombNum()) {
				// A change in bomb count re-forms every spirit around the player. Otherwise only
				// the first Constants.bomb spirits follow, each given its index.
				PlayerSpirit.formingAllSpirit(playerSpirits, player.x, player.y);
			}
			else {
				for(int cnt = 0; cnt < Constants.bomb; cnt++) {
					playerSpirits[cnt].nextFrame(player.x, player.y, cnt);
				}
			}
			
			// 表示中の敵ショット数
			int count = 0;
			// count and cnt are shared by all the loops below.
			int cnt;
	
			// 各オブジェクトのフレーム遷移
			// まずはプレイヤーの移動&移動判定等
			setMove();
	
			// プレイヤー機動き
			player.nextFrame();
	
			// かすり実行
			playerGraze.nextFrame();
	
			// ボムがピンクだったらコピーを出す
			if(Bomb.mPinkBombFlag) {
				// While the pink bomb runs, the copies are placed again every frame.
				createDummy();
			}
	
			// プレイヤー弾
			for(cnt = 0; cnt < MAX_PLAYER_BULLET; cnt++) {
				if(playerBulletList[cnt].visible) {
					playerBulletList[cnt].nextFrame();
					if(playerBulletList[cnt].visible == false) {
						// A bullet that turns invisible during its own update gives its slot back
						// in the same frame.
						playerBulletPool.add(cnt);
					}
				}
			}
	
			// レッドボムでなければ以降の移動処理
			// レッドボムは5フレームに1回の呼び出しになる
			if((Bomb.mRedBombFlag == false || Bomb.mTime % 5 == 0)){
				// ステージ
				stage.nextFrame();
	
				// 他
				for(cnt = 0; cnt < MAX_ENEMY; cnt++) {
					// A counting-down enemy is not updated. It decrements until 0, and on the next
					// pass it updates again if it is still visible.
					if(enemyList[cnt].deleteTime > 0) {
						enemyList[cnt].deleteTime--;
					}
					else if(enemyList[cnt].visible) {
						enemyList[cnt].nextFrame();
						if(enemyList[cnt].visible == false) {
							enemyPool.add(cnt);
							if(lastFireEnemyNo == cnt) {
								// The shooter is cleared when its enemy leaves, so it can be
								// chosen again at the end of this frame.
								lastFireEnemyNo = -1;
							}
						}
					}
				}
				// ボス
				if(boss.deleteTime > 0) {
					boss.deleteTime--;
					// With deleteTime 100, items are collected 10 frames later and the boss is
					// hidden after 100 frames. A countdown that starts at 90 or below never
					// reaches the collection step.
					if(boss.deleteTime == 90) {
						// アイテム回収
						if(boss.enemyId % 3 == 0) {
							itemCollection();
						}
					}
					if(boss.deleteTime == 0) {
						boss.visible = false;
					}
				}
				else if(boss.visible) {
					boss.nextFrame();
				}
				// 敵ショット
				for(cnt = 0; cnt < MAX_ENEMY_BULLET; cnt++) {
					if(enemyBulletList[cnt].visible) {
						count++;
						enemyBulletList[cnt].nextFrame();
						if(enemyBulletList[cnt].visible == false) {
							enemyBulletPool.add(cnt);
						}
					}
				}
				// アイテム
				for(cnt = 0; cnt < MAX_ITEM; cnt++) {
					if(itemList[cnt].visible) {
						itemList[cnt].nextFrame();
						if(itemList[cnt].visible == false) {
							itemPool.add(cnt);
						}
					}
				}
			}
	
			// ホワイトボム中の特殊処理
			// プレイヤーとプレイヤー弾の処理を追加で2回行う
			// 当たり判定、プレイヤー、プレイヤー弾初回
			if(Bomb.mBombFlag && (Bomb.mWhiteBombFlag && Bomb.mTime < (Bomb.mEndTime - 30))) {
				// While the white bomb runs, and up to 30 frames before it ends, the player and
				// player bullets get two extra passes. That makes three moves per frame. Collision
				// runs before each extra move, so hits are checked at every step.
				CollisionManager.collision();
				setMove();
				player.nextFrame();
	
				for(cnt = 0; cnt < MAX_PLAYER_BULLET; cnt++) {
					if(playerBulletList[cnt].visible) {
						playerBulletList[cnt].nextFrame();
						if(playerBulletList[cnt].visible == false) {
							playerBulletPool.add(cnt);
						}
					}
				}
				// 当たり判定、プレイヤー、プレイヤー弾
				CollisionManager.collision();
				setMove();
				player.nextFrame();
	
				for(cnt = 0; cnt < MAX_PLAYER_BULLET; cnt++) {
					if(playerBulletList[cnt].visible) {
						playerBulletList[cnt].nextFrame();
						if(playerBulletList[cnt].visible == false) {
							playerBulletPool.add(cnt);
						}
					}
				}
			}
	
			// ボムの時間をへらす
			if(Bomb.mBombFlag) {
				// The bomb timer runs only while a bomb is active; Bomb.nextFrame advances it.
				Bomb.nextFrame();
			}
	
			// 当たり判定チェック
			CollisionManager.collision();
			// 敵が撃っているキャラが設定されていなければ設定
			if(lastFireEnemyNo == -1) {
				// Picks the lowest visible enemy slot as the new shooter; it stays -1 if none are
				// visible.
				for(cnt = 0; cnt < MAX_ENEMY; cnt++) {
					if(enemyList[cnt].visible) {
						lastFireEnemyNo = cnt;
						break;
					}
				}
			}
	
			// Counts only frames played normally; frames of the game-over effect are not counted.
			playFrame[0]++;
		}
		// プレイヤー死亡演出
		else {
			// During the game-over effect nothing else moves, and no collision is checked.
			PlayerGameover.nextFrame();
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// 仮想十字キーの座標からプレイヤーがどの方向に動くかを取得
	//////////////////////////////////////////////////////////////////////////
	public static void setMove() {
		// 押している座標と今いる座標の差が移動量未満なら直接移動
		float movedX = MyController.mDownX;
		// mDown is the point the player is steered from and mTouch is the current touch. mDown
		// moves toward mTouch by at most basicSpd per frame.
		float movedY = MyController.mDownY;
		float touchedX = MyController.mTouchX;
		float touchedY = MyController.mTouchY;
		float moveAngle;

		// Squared distances avoid a square root. With basicSpd 5, a gap of (3,3) gives 18 < 25 and
		// the player moves directly, while a gap of (3,4) gives 25 and the player takes a step
		// instead.
		if(((movedX - touchedX) * (movedX - touchedX) +
				(movedY - touchedY) * (movedY - touchedY)) < (player.basicSpd * player.basicSpd) ) {
			player.directMove(touchedX - movedX, touchedY - movedY);
			MyController.mDownX = touchedX;
			MyController.mDownY = touchedY;
			player.angle = 90;
			Constants.moveFlg = false;
		} else {
			// Screen y grows downward, so angles are measured with up as positive. A touch
			// straight below gives 1.5π (270 degrees), and one straight above gives 0.5π.
			if(touchedX == movedX) {
				if(touchedY > movedY) {
					moveAngle = (float)(Math.PI * 1.5f);
				} else {
					moveAngle = (float)(Math.PI * 0.5f);
				}
			} else if(touchedY == movedY) {
				if(touchedX > movedX) {
					moveAngle = 0.0f;
				} else {
					moveAngle = (float)(Math.PI * 1.0f);
				}
			} else if(touchedX > movedX && touchedY < movedY) {
				// Each branch handles one quadrant and adds the atan of the absolute slope to its
				// base angle. For example, a touch right and up at equal distances gives π/4.
				moveAngle = (float)Math.atan(Math.abs((movedY - touchedY) / (touchedX - movedX)));
			} else if(touchedX < movedX && touchedY < movedY) {
				moveAngle = (float)(Math.PI - Math.atan(Math.abs((movedY - touchedY) / (touchedX - movedX))));
			} else if(touchedX < movedX && touchedY > movedY) {
				moveAngle = (float)(Math.PI + Math.atan(Math.abs((movedY - touchedY) / (touchedX - movedX))));
			} else {
				moveAngle = (float)(Math.PI * 2 - Math.atan(Math.abs((movedY - touchedY) / (touchedX - movedX))));
			}
			MyController.mDownX = (float)(MyController.mDownX + player.basicSpd * Math.cos(moveAngle));
			// y is subtracted because the angle takes up as positive while screen y grows
			// downward.
			MyController.mDownY = (float)(MyController.mDownY - player.basicSpd * Math.sin(moveAngle));
			// Turns radians into degrees for the player; π/4 becomes 45.
			player.angle = (float)(180.0f * moveAngle / Math.PI);
			player.spd = player.basicSpd;
			Constants.moveFlg = true;
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// 処理落ち分だけ遅延をかける
	//////////////////////////////////////////////////////////////////////////
	public static float getDelay() {
		float delay = 0;
		int totalFrame;
		long totalPlayTime;

		// Arcade uses the sum of stage slots 1 to 6, and other modes use slot 0. The result is
		// twice the shortfall below 50 frames per second. For example, 1000 frames in 25000 ms is
		// 40 per second, giving (50-40)*2 = 20. Play faster than 50 per second gives a negative
		// value, and no recorded time gives 0.
		if(Constants.playType == Constants.ARCADE) {
			totalFrame = 0;
			totalPlayTime = 0;
			for(int cnt = 1; cnt < 7; cnt++) {
				totalPlayTime = totalPlayTime + (playEndTime[cnt] - playStartTime[cnt]);
				totalFrame = totalFrame + playFrame[cnt];
			}
			if(totalPlayTime != 0) {
				delay = (50 - totalFrame / (totalPlayTime / 1000.0f)) * 2;
			}
		}
		else {
			if(playEndTime[0] - playStartTime[0] != 0) {
				delay = (50 - playFrame[0] / ((playEndTime[0] - playStartTime[0]) / 1000.0f)) * 2;
			}
		}
		return delay;
	}
}
