/*
 * Runs a boss fight in five steps (0 to 4): bullet patterns each frame, damage intake and moves
 * between steps. stageStart fills the static pattern settings for the current difficulty, and
 * nextFrame reads them each frame. nextFrame picks a pattern by step, times it by time, and spawns
 * bullets through GameManager. hit and timeOver move the fight forward. Each sets life to the next
 * 20000 boundary, zeroes time, restores battleTime and invisibleTime, recentres with move1 and
 * clears bullets, so the time==0 branch of nextFrame sets up the new step. Step 4 ends the fight
 * through end().
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.player.Bomb;

/***********************************
 *    6面ボス：武将
 ***********************************/
public class Boss6_3_Busyou extends Boss{

	/**
	 * These settings are static, so every instance shares them and stageStart overwrites them for
	 * all. b1Space is a float, so the step 0 test (time-120)%b1Space is a floating-point
	 * remainder.
	 */
	public static float b1Space;		// 炎縄球発射間隔
	public static int b1CircleSize;	// 撒き散らし球の数
	public static float b1Spd;			// 噴射武器（外向き）の大きさ（初速度）

	public static int b2StraightSize;	// 直進弾の本数

	public static int b3Space;			// 波動弾の発射間隔
	public static float b3Spd;			// ３Ｗａｙ弾（外向き）の初速度

	public static int b4Space;			// 連射＆落下弾の発射間隔
	public static int b4StraightSize;	// 集中落下弾の小散弾

	/**
	 * Speed for the step 3 follow-up calls and the homing groups at times 270 and 510; the red
	 * bullet in each step 3 burst gets twice this value.
	 */
	public static float b4Spd;

	public static int b5Space;			// 落下弾の発射間隔
	public static float b5Spd;			// 落下弾の速度

	public static int b6Space;			// 追尾弾の発射間隔
	public static int b6StraightSize;	// 追尾弾の数
	public static float b6Spd;			// 追尾弾の速度

	public static int b7Space;			// 放射弾の発射間隔
	public static int b7CircleSize;	// 放射弾の数
	public static float b7Spd;			// 放射弾の初期化速度

	public static int b8Space;			// ミサイル弾の発射間隔
	public static float b8Spd;			// ミサイル弾の速度

	public static int b9Space;			// スパイラル弾の発射間隔
	public static float b9Spd;			// スパイラル弾の発射速度

	public static int b10Space;		// 狙い撃ち散弾の発射間隔
	public static float b10Spd;		// 狙い撃ち散弾の速度

	/**
	 * Scratch angles for each step 3 burst: bAngle1 is the creation angle, bAngle2 the angle
	 * passed to the delayed setEnemyBullet call.
	 */
	public float bAngle1, bAngle2;

	/**
	 * Drawn at random for each step 3 burst; the same value, divided by -60, also goes in as an
	 * extra creation argument.
	 */
	public float bSpd;	// 連射弾の初速度

	/**
	 * The meaning depends on step: line endpoints in step 0, circle centre in step 1 (fireX1,
	 * fireY1), and sweep offsets in step 2.
	 */
	public float fireX1, fireY1, fireX2, fireY2;
	/**
	 * Length of the step 2 pause after each sweep; it shrinks by 5 per cycle down to 60, while
	 * cTime counts the pause down.
	 */
	public int coolTime;
	public int cTime;

	// コンストラクタ
	public Boss6_3_Busyou(){
		// reset() is called before the assignments below, so these values override anything it
		// sets.
		super.reset();
		enemyId = 18;

		// 無敵時間[フレーム]
		invisibleTime = 120;
		// 戦闘時間[フレーム]
		battleTime = 600*5;
		// 体力
		maxLife = 100000;
		// hit splits maxLife at 80000, 60000, 40000 and 20000, which gives each of the five steps
		// 20000 life.
		life = maxLife;

		// 衝突判定長
		collisionLength = 80;

		// 得点
		score = 3000000;
		// アイテム発生率index
		// 0:赤アイテム
		// 1:青アイテム
		// 2:緑アイテム
		// 3:水晶アイテム
		// 4:緑の固まり
		itemRate[0] = 0;
		itemRate[1] = 0;
		itemRate[2] = 0;
		// Only index 3 is nonzero, so of the five item kinds listed only that one has a rate.
		itemRate[3] = 2000;
		itemRate[4] = 0;
	}

	// ステージ開始時処理
	@Override
	public void stageStart(){
		// 難易度別に処理を切り分ける
		switch(Constants.gameLevel){
		// Each case assigns every static setting. nextFrame needs this to have run: integer
		// intervals such as b3Space start at 0, and time%b3Space would then throw
		// ArithmeticException.
		case Constants.VERY_EASY:
			b1Space = 5;		// 炎縄球発射間隔
			b1CircleSize = 4;	// 撒き散らし球の数
			b1Spd = 1.5f;		// 噴射武器（外向き）の大きさ（初速度）

			b2StraightSize = 5;	// 直進弾の本数

			b3Space = 4;		// 波動弾の発射間隔
			b3Spd = 2.0f;		// ３Ｗａｙ弾（外向き）の初速度

			b4Space = 15;		// 連射＆落下弾の発射間隔
			b4StraightSize = 3;	// 集中落下弾の小散弾

			b4Spd = 3.0f;

			b5Space = 30;		// 落下弾の発射間隔
			b5Spd = 2.0f;		// 落下弾の速度

			b6Space = 30;		// 追尾弾の発射間隔
			b6StraightSize = 3;	// 追尾弾の数
			b6Spd = 3.0f;		// 追尾弾の速度

			b7Space = 60;		// 放射弾の発射間隔
			b7CircleSize = 5;	// 放射弾の数
			b7Spd = 2.5f;		// 放射弾の初期化速度

			b8Space = 25;		// ミサイル弾の発射間隔
			b8Spd = 2.5f;		// ミサイル弾の速度

			b9Space = 15;		// スパイラル弾の発射間隔
			b9Spd = 1.2f;		// スパイラル弾の発射速度

			b10Space = 120;		// 狙い撃ち散弾の発射間隔
			b10Spd = 2.0f;		// 狙い撃ち散弾の速度
			break;

		case Constants.EASY:
			b1Space = 5;		// 炎縄球発射間隔
			b1CircleSize = 4;	// 撒き散らし球の数
			b1Spd = 2.0f;		// 噴射武器（外向き）の大きさ（初速度）

			b2StraightSize = 7;	// 直進弾の本数

			b3Space = 4;		// 波動弾の発射間隔
			b3Spd = 2.5f;		// ３Ｗａｙ弾（外向き）の初速度

			b4Space = 15;		// 連射＆落下弾の発射間隔
			b4StraightSize = 3;	// 集中落下弾の小散弾

			b4Spd = 3.5f;

			b5Space = 30;		// 落下弾の発射間隔
			b5Spd = 2.5f;		// 落下弾の速度

			b6Space = 30;		// 追尾弾の発射間隔
			b6StraightSize = 3;	// 追尾弾の数
			b6Spd = 3.5f;		// 追尾弾の速度

			b7Space = 60;		// 放射弾の発射間隔
			b7CircleSize = 5;	// 放射弾の数
			b7Spd = 3.0f;		// 放射弾の初期化速度

			b8Space = 25;		// ミサイル弾の発射間隔
			b8Spd = 3.0f;		// ミサイル弾の速度

			b9Space = 15;		// スパイラル弾の発射間隔
			b9Spd = 1.4f;		// スパイラル弾の発射速度

			b10Space = 120;		// 狙い撃ち散弾の発射間隔
			b10Spd = 2.4f;		// 狙い撃ち散弾の速度
			break;

		case Constants.NORMAL:
			b1Space = 4;		// 炎縄球発射間隔
			b1CircleSize = 5;	// 撒き散らし球の数
			b1Spd = 2.0f;		// 噴射武器（外向き）の大きさ（初速度）

			b2StraightSize = 9;	// 直進弾の本数

			b3Space = 3;		// 波動弾の発射間隔
			b3Spd = 2.5f;		// ３Ｗａｙ弾（外向き）の初速度

			b4Space = 10;		// 連射＆落下弾の発射間隔
			b4StraightSize = 3;	// 集中落下弾の小散弾

			b4Spd = 3.5f;

			b5Space = 20;		// 落下弾の発射間隔
			b5Spd = 2.5f;		// 落下弾の速度

			b6Space = 20;		// 追尾弾の発射間隔
			b6StraightSize = 4;	// 追尾弾の数
			b6Spd = 3.5f;		// 追尾弾の速度

			b7Space = 40;		// 放射弾の発射間隔
			b7CircleSize = 6;	// 放射弾の数
			b7Spd = 3.0f;		// 放射弾の初期化速度

			b8Space = 18;		// ミサイル弾の発射間隔
			b8Spd = 3.0f;		// ミサイル弾の速度

			b9Space = 12;		// スパイラル弾の発射間隔
			b9Spd = 1.4f;		// スパイラル弾の発射速度

			b10Space = 90;		// 狙い撃ち散弾の発射間隔
			b10Spd = 2.4f;		// 狙い撃ち散弾の速度
			break;

		case Constants.HARD:
			b1Space = 4;		// 炎縄球発射間隔
			b1CircleSize = 5;	// 撒き散らし球の数
			b1Spd = 2.5f;		// 噴射武器（外向き）の大きさ（初速度）

			b2StraightSize = 11;	// 直進弾の本数

			b3Space = 3;		// 波動弾の発射間隔
			b3Spd = 3.0f;		// ３Ｗａｙ弾（外向き）の初速度

			b4Space = 10;		// 連射＆落下弾の発射間隔
			b4StraightSize = 5;	// 集中落下弾の小散弾

			b4Spd = 4.0f;

			b5Space = 20;		// 落下弾の発射間隔
			b5Spd = 3.0f;		// 落下弾の速度

			b6Space = 20;		// 追尾弾の発射間隔
			b6StraightSize = 4;	// 追尾弾の数
			b6Spd = 4.0f;		// 追尾弾の速度

			b7Space = 40;		// 放射弾の発射間隔
			b7CircleSize = 6;	// 放射弾の数
			b7Spd = 3.5f;		// 放射弾の初期化速度

			b8Space = 18;		// ミサイル弾の発射間隔
			b8Spd = 3.5f;		// ミサイル弾の速度

			b9Space = 12;		// スパイラル弾の発射間隔
			b9Spd = 1.6f;		// スパイラル弾の発射速度

			b10Space = 90;		// 狙い撃ち散弾の発射間隔
			b10Spd = 2.8f;		// 狙い撃ち散弾の速度
			break;

		case Constants.VERY_HARD:
			// for syokyuu
			if(!Constants.veryHardFlg){
				b1Space = 3;		// 炎縄球発射間隔
				b1CircleSize = 6;	// 撒き散らし球の数
				b1Spd = 3.0f;		// 噴射武器（外向き）の大きさ（初速度）

				b2StraightSize = 13;	// 直進弾の本数

				b3Space = 2;		// 波動弾の発射間隔
				b3Spd = 3.5f;		// ３Ｗａｙ弾（外向き）の初速度

				b4Space = 6;		// 連射＆落下弾の発射間隔
				b4StraightSize = 5;	// 集中落下弾の小散弾

				b4Spd = 4.5f;

				b5Space = 15;		// 落下弾の発射間隔
				b5Spd = 3.5f;		// 落下弾の速度

				b6Space = 15;		// 追尾弾の発射間隔
				b6StraightSize = 5;	// 追尾弾の数
				b6Spd = 4.5f;		// 追尾弾の速度

				b7Space = 30;		// 放射弾の発射間隔
				b7CircleSize = 8;	// 放射弾の数
				b7Spd = 4.0f;		// 放射弾の初期化速度

				b8Space = 12;		// ミサイル弾の発射間隔
				b8Spd = 4.0f;		// ミサイル弾の速度

				b9Space = 8;		// スパイラル弾の発射間隔
				b9Spd = 1.8f;		// スパイラル弾の発射速度

				b10Space = 60;		// 狙い撃ち散弾の発射間隔
				b10Spd = 3.2f;		// 狙い撃ち散弾の速度
			}
			// for syukyuu
			else{
				b1Space = 2;		// 炎縄球発射間隔
				b1CircleSize = 6;	// 撒き散らし球の数
				b1Spd = 4.0f;		// 噴射武器（外向き）の大きさ（初速度）

				b2StraightSize = 15;	// 直進弾の本数

				b3Space = 2;		// 波動弾の発射間隔
				b3Spd = 4.0f;		// ３Ｗａｙ弾（外向き）の初速度

				b4Space = 5;		// 連射＆落下弾の発射間隔
				b4StraightSize = 5;	// 集中落下弾の小散弾

				b4Spd = 5.0f;

				b5Space = 12;		// 落下弾の発射間隔
				b5Spd = 4.0f;		// 落下弾の速度

				b6Space = 12;		// 追尾弾の発射間隔
				b6StraightSize = 5;	// 追尾弾の数
				b6Spd = 5.0f;		// 追尾弾の速度

				b7Space = 24;		// 放射弾の発射間隔
				b7CircleSize = 8;	// 放射弾の数
				b7Spd = 4.5f;		// 放射弾の初期化速度

				b8Space = 10;		// ミサイル弾の発射間隔
				b8Spd = 4.5f;		// ミサイル弾の速度

				b9Space = 7;		// スパイラル弾の発射間隔
				b9Spd = 2.0f;		// スパイラル弾の発射速度

				b10Space = 48;		// 狙い撃ち散弾の発射間隔
				b10Spd = 3.2f;		// 狙い撃ち散弾の速度
			}
			break;

		default:
			b1Space = 2;		// 炎縄球発射間隔
			b1CircleSize = 6;	// 撒き散らし球の数
			b1Spd = 4.0f;		// 噴射武器（外向き）の大きさ（初速度）

			b2StraightSize = 15;	// 直進弾の本数

			b3Space = 2;		// 波動弾の発射間隔
			b3Spd = 4.0f;		// ３Ｗａｙ弾（外向き）の初速度

			b4Space = 5;		// 連射＆落下弾の発射間隔
			b4StraightSize = 5;	// 集中落下弾の小散弾

			b4Spd = 5.0f;

			b5Space = 12;		// 落下弾の発射間隔
			b5Spd = 4.0f;		// 落下弾の速度

			b6Space = 12;		// 追尾弾の発射間隔
			b6StraightSize = 5;	// 追尾弾の数
			b6Spd = 5.0f;		// 追尾弾の速度

			b7Space = 24;		// 放射弾の発射間隔
			b7CircleSize = 8;	// 放射弾の数
			b7Spd = 4.5f;		// 放射弾の初期化速度

			b8Space = 10;		// ミサイル弾の発射間隔
			b8Spd = 4.5f;		// ミサイル弾の速度

			b9Space = 7;		// スパイラル弾の発射間隔
			b9Spd = 2.0f;		// スパイラル弾の発射速度

			b10Space = 48;		// 狙い撃ち散弾の発射間隔
			b10Spd = 3.2f;		// 狙い撃ち散弾の速度
			break;
		}
	}

	// =================================================
	//  １フレーム毎の処理
	// =================================================
	@Override
	public void nextFrame(){
		// time is 0 on the first frame and again after every step change made by hit or timeOver.
		// This block therefore restarts the move toward the centre and clears the per-step scratch
		// state for the new step.
		if(time == 0){
			move1();
			// 初期化
			bAngle1 = 0;
			bAngle2 = 0;
			coolTime = 120;
			cTime = 0;
			fireX1 = 0;
			fireY1 = 0;
			fireX2 = 0;
			fireY2 = 0;
			bSpd = 0;
		}

		// 攻撃発射中以外の場合
		if(motionNo != 2){
			// Pose 2 is held while firing. Otherwise the pose is set to 0 at time%30==0 and to 1
			// at time%30==15, and it holds in between.
			if(time%30 == 0){
				motionNo = 0;
			}
			else if(time%30 == 15){
				motionNo = 1;
			}
		}
		
		switch(step){
		case 0:		// 炎縄リング弾（1+n方向）＋波動弾（移動ラインにそって弾発射）
			if(time == 110
			|| time == 470){
				motionNo = 2;
			}
			if(time == 250){
				motionNo = 0;
			}

			// Every 30 frames from 120 a new line is picked: left to right, right to left, left to
			// right again, then top to bottom at 210. randI picks the free ends, so each cycle
			// differs.
			if(time == 120){
				fireX1 = 0;
				fireY1 = randI(0, 50);
				fireX2 = 320;
				fireY2 = randI(250, 300);
			}
			if(time == 150){
				fireX1 = 320;
				fireY1 = randI(140, 180);
				fireX2 = 0;
				fireY2 = randI(120, 160);
			}
			if(time == 180){
				fireX1 = 0;
				fireY1 = randI(230, 280);
				fireX2 = 320;
				fireY2 = randI(20, 70);
			}
			if(time == 210){
				fireX1 = randI(140, 180);
				fireY1 = 0;
				fireX2 = randI(140, 180);
				fireY2 = 420;
			}

			// Within 120-240 a ring fires every b1Space frames from a point that slides along the
			// current line. The fraction is ((time-120)%30)/30, so at time 135 the point is the
			// midpoint of the line picked at 120. Ring spacing is 360/b1CircleSize (NORMAL's 5
			// bullets give 72 degrees), turned by a random r1.
			if(120 <= time && time <= 240){
				if((time-120)%b1Space == 0){
					float fireX = fireX1 + (fireX2-fireX1)*(((time-120)%30)/30f);
					float fireY = fireY1 + (fireY2-fireY1)*(((time-120)%30)/30f);
					float bAngle = 360/(float)b1CircleSize;
					int r1 = randI(0, 360);

					for(int cnt = 0; cnt < b1CircleSize; cnt++){
						GameManager.createEnemyBullet(EnemyBullet.PURPLE_2, fireX, fireY, Action.DIRECT, 0, 0);
						GameManager.setEnemyBullet(120, EnemyBullet.PURPLE_1, Action.DIRECT, b1Spd, r1+cnt*bAngle);
					}
				}
			}
			// At 479 time goes back to 119, one frame before the first pattern frame, so the cycle
			// repeats until hit or timeOver changes step. As a result 470 sets pose 2 every cycle,
			// while 110 is reached only once.
			if(time == 120+360-1){
				time = 120-1;
			}
			
			break;
		case 1:		// 波動弾＋3WayNWay
			if(time == 110
			|| time == 530){
				motionNo = 2;
			}
			if(time == 190){
				motionNo = 0;
			}

			// The circle centre is picked once per cycle; x stays 90 away from both sides of the
			// 320 width.
			if(time == 120){
				fireX1 = randI(90, 320-90);
				fireY1 = 90;
			}
			// Every 5 frames from 120 to 180 (13 shots), a bullet is placed on a radius-80 circle
			// around the centre. The angle is PI*(1.5-(time-120)/30): 120 gives 1.5PI, 150 gives
			// 0.5PI, 180 gives -0.5PI, one full turn.
			if(120 <= time && time <= 180){ 
				if(time%5 == 0){
					GameManager.createEnemyBullet(EnemyBullet.PURPLE_5, fireX1+80*(float)Math.cos(Math.PI*(1.5f-(time-120)/30f)), fireY1+80*(float)Math.sin(Math.PI*(1.5f-(time-120)/30f)), Action.DIRECT, 0, 0);
					GameManager.setEnemyBullet(360, EnemyBullet.PURPLE_5, Action.DIRECT, 10000, 0);
				}
			}

			// From 240 to 419, every 12 frames, a volley starts near the centre with a random
			// offset of up to 40 in x and y and a random angle ra. time is a multiple of 12 here,
			// so time%24 is 0 or 12 and green and orange volleys alternate. The two differ only in
			// the sign of the ±3 argument.
			if(240 <= time && time < 240+180){
				if(time%12 == 0){
					int rx = randI(-40, 40);
					int ry = randI(-40, 40);
					int ra = randI(-15, 15);
					
					// ３WayNWay
					if(time%24 < 12){
						// Each bullet's setEnemyBullet calls take a first argument offset by
						// cnt*5; for example bullet 2 gets 10, 20, 50, 90 and 130.
						for(int cnt = 0; cnt < b2StraightSize; cnt++ ){
							GameManager.createEnemyBullet(EnemyBullet.GREEN_4, rx+fireX1, ry+fireY1, Action.HOMING, 0, ra);
							GameManager.setEnemyBullet(cnt*5, EnemyBullet.GREEN_4, Action.PLUS, 4, 0 ,0, 3, 0);
							GameManager.setEnemyBullet(cnt*5+10, EnemyBullet.GREEN_4, Action.PLUS, 4, 0 ,0, -3, 0);
							GameManager.setEnemyBullet(cnt*5+40, EnemyBullet.GREEN_4, Action.PLUS, 4, 0 ,0, 3, 0);
							GameManager.setEnemyBullet(cnt*5+80, EnemyBullet.GREEN_4, Action.PLUS, 4, 0 ,0, -3, 0);
							GameManager.setEnemyBullet(cnt*5+120, EnemyBullet.GREEN_4, Action.PLUS, 4, 0);
						}
					}
					// 蹴鞠弾
					else{
						for(int cnt = 0; cnt < b2StraightSize; cnt++ ){
							GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, rx+fireX1, ry+fireY1, Action.HOMING, 0, ra);
							GameManager.setEnemyBullet(cnt*5, EnemyBullet.ORANGE_4, Action.PLUS, 4, 0 ,0, -3, 0);
							GameManager.setEnemyBullet(cnt*5+10, EnemyBullet.ORANGE_4, Action.PLUS, 4, 0 ,0, 3, 0);
							GameManager.setEnemyBullet(cnt*5+40, EnemyBullet.ORANGE_4, Action.PLUS, 4, 0 ,0, -3, 0);
							GameManager.setEnemyBullet(cnt*5+80, EnemyBullet.ORANGE_4, Action.PLUS, 4, 0 ,0, 3, 0);
							GameManager.setEnemyBullet(cnt*5+120, EnemyBullet.ORANGE_4, Action.PLUS, 4, 0);
						}
					}
					// VHExtend
					if(time%60 == 0 && Constants.gameLevel >=Constants.VERY_HARD){
						for(int cnt = 0; cnt < 12; cnt++){
							for(int cnt2 = 0; cnt2 < 5; cnt2++){
								GameManager.createEnemyBullet(EnemyBullet.PURPLE_1, fireX1+80*(float)Math.cos((cnt/6f)*Math.PI), fireY1+80*(float)Math.sin((cnt/6f)*Math.PI), Action.HOMING, 2, cnt2*72);
							}
						}
					}

				}
			}

			// Rewinds to 119 at 539, so the cycle runs 120-539.
			if(time == 120+420-1){
				time = 120-1;
			}
			
			break;
		case 2:		// 風車弾
			// Frame 1 comes after the time==0 reset, so fireY1 starts each step 2 at 100 instead
			// of 0. Later rewinds go to 119, so this runs once per step.
			if(time == 1){
				coolTime = 120;
				fireY1 = 100;
			}
			// Sends the boss to the player's x at y 100, with spd set to the distance divided by
			// 10.
			if(time == 120){
				moveType = 3;
				toX = GameManager.player.x;
				toY = 100;
				spd = (float)Math.sqrt((x-toX)*(x-toX) + (y-toY)*(y-toY)) / 10f;
			}
			if(time == 150){
				motionNo = 2;
			}
			if(time == 220){
				motionNo = 0;
			}
			// fireY1 moves a fifth of the way toward the player's y each cycle and keeps that
			// value into the next cycle. From 100 with the player at 300, it becomes (400+300)/5 =
			// 140.
			if(time == 160){
				fireX1 = randI(0, 16);
				fireY1 = (fireY1*4 + GameManager.player.y)/5;
			}
			// A row sweeps left to right: f2 = (time-160)*16, so x runs from fireX1 to fireX1+320.
			// Only multiples of b3Space fire, and time%(2*b3Space) alternates purple and red. With
			// b3Space 3, 162 is purple (162%6=0) and 165 is red (165%6=3).
			if(160 <= time && time <= 180){
				if(time%b3Space == 0){
					if((time%(b3Space*2))<b3Space){
						float f2 = (time-160)*320/20f;
						GameManager.createEnemyBullet(EnemyBullet.PURPLE_2, fireX1+f2, fireY1, Action.DIRECT, 0, 0);
						GameManager.setEnemyBullet(180, EnemyBullet.PURPLE_2, Action.DIRECT, 2, 90);
						// This call's first argument grows with fireY1: fireY1 140 gives 70+180 =
						// 250.
						GameManager.setEnemyBullet((int)(fireY1/2)+180, EnemyBullet.SYAN_4, Action.HOMING, 3, 0);
					}
					else{
						float f2 = (time-160)*320/20f;
						GameManager.createEnemyBullet(EnemyBullet.RED_2, fireX1+f2, fireY1, Action.DIRECT, 0, 0);
						GameManager.setEnemyBullet(180, EnemyBullet.RED_2, Action.DIRECT, 2, 270);
					}

				}
			}

			if(time == 180){
				fireY2 = randI(0, 14);
			}
			// A column then sweeps down at the boss x: f2 = (time-180)*14 covers 0 to 420 over 30
			// frames, and frame 180 belongs to both sweeps. The green follow-ups add (320-x)/2 or
			// x/2 to 180, so x 100 gives 290 or 230.
			if(180 <= time && time <= 210){
				if(time%b3Space == 0){
					if((time%(b3Space*2))<b3Space){
						float f2 = (time-180)*420/30f;
						GameManager.createEnemyBullet(EnemyBullet.PURPLE_2, x, fireY2+f2, Action.DIRECT, 0, 0);
						GameManager.setEnemyBullet(180, EnemyBullet.PURPLE_2, Action.DIRECT, 2, 0);
						GameManager.setEnemyBullet((int)((320-x)/2)+180, EnemyBullet.GREEN_3, Action.DIRECT, 2, 180);
					}
					else{
						float f2 = (time-180)*420/30f;
						GameManager.createEnemyBullet(EnemyBullet.RED_2, x, fireY2+f2, Action.DIRECT, 0, 0);
						GameManager.setEnemyBullet(180, EnemyBullet.RED_2, Action.DIRECT, 2, 180);
						GameManager.setEnemyBullet((int)(x/2)+180, EnemyBullet.GREEN_3, Action.DIRECT, 2, 0);
					}

				}
			}
			// At 210 the pause is loaded, and coolTime drops by 5 while above 60 (120, 115, and so
			// on down to 60, where it stays). cTime is also decremented on this frame. When it
			// reaches 0, time goes back to 119 and the move at 120 starts the next sweep.
			if(time == 210){
				cTime = coolTime;
				if(coolTime > 60){
					coolTime-=5;
				}
			}
			if(time >= 210){
				if(cTime == 0){
					time = 120-1;
				}
				else{
					cTime--;
				}
			}
			break;
		case 3:		// 放射弾
			// From 120 a burst fires every b4Space frames. The side test uses time%(b4Space*2),
			// which still alternates because 120 is a multiple of every table's 2*b4Space (10, 12,
			// 20 or 30). With b4Space 15, 120 goes left and 135 goes right.
			if(time >= 120){
				if((time-120)%b4Space == 0){
					bSpd = randF(1, 5.3f);

					// 左寄り・下
					if(time%(b4Space*2) == 0){
						bAngle1 = randF(-15f, 30);
						bAngle2 = randF(225, 285);
					}
					// 右寄り・下
					else{
						bAngle1 = randF(150, 195);
						bAngle2 = randF(255, 315);
					}

					// All b4StraightSize bullets share bSpd and bAngle1, and their setEnemyBullet
					// delays step by 20/b1Spd. b1Spd 2 gives 60, 70, 80; b1Spd 1.5 gives 60, 73,
					// 86.
					for(int cnt = 0; cnt < b4StraightSize; cnt++){
						GameManager.createEnemyBullet(EnemyBullet.ORANGE_3, x, y, Action.DIRECT, bSpd, bAngle1, -bSpd/60f, 0f, 0f);
						GameManager.setEnemyBullet((int)(20/b1Spd*cnt)+60, EnemyBullet.ORANGE_3, Action.DIRECT, b4Spd, bAngle2);
					}

					// DoubleSpeedB
					GameManager.createEnemyBullet(EnemyBullet.ORANGE_3, x, y, Action.DIRECT, bSpd, bAngle1, -bSpd/60f, 0f, 0f);
					GameManager.setEnemyBullet((int)(20/b1Spd*(b4StraightSize-1))+60, EnemyBullet.RED_3, Action.DIRECT, b4Spd*2, bAngle2+180);
				}
			}
			if(time == 260){
				motionNo = 2;
			}
			if(time == 330){
				motionNo = 0;
			}
			
			if(time == 500){
				motionNo = 2;
			}
			if(time == 570){
				motionNo = 0;
			}

			// At 270 and 510 a homing group of b4StraightSize bullets goes out with delays 0, 10,
			// 20 and so on, inside the pose 2 windows 260-330 and 500-570.
			if(time == 270){
				for(int cnt = 0; cnt < b4StraightSize; cnt++){
					GameManager.createEnemyBullet(EnemyBullet.PURPLE_5, x, y, Action.HOMING, 0, 0);
					GameManager.setEnemyBullet(cnt*10, EnemyBullet.PURPLE_5, Action.PLUS, b4Spd, 0);
				}
			}
			if(time == 510){
				for(int cnt = 0; cnt < b4StraightSize; cnt++){
					GameManager.createEnemyBullet(EnemyBullet.PURPLE_5, x, y, Action.HOMING, 0, 0);
					GameManager.setEnemyBullet(cnt*10, EnemyBullet.PURPLE_5, Action.PLUS, b4Spd, 0);
				}
			}
			// Rewinds to 119 at 599, giving a 480-frame cycle.
			if(time == 120+480-1){
				time = 120-1;
			}
			
			break;


		case 4:		// 落下弾＋追尾弾＋放射弾｜ミサイル弾＋らせん弾＋散弾

			// 攻撃発射モーション
			if(time == 110
			|| time == 470){
				motionNo = 2;
			}

			// Base 落下弾
			if(time >= 120){
				if((time-120)%b5Space == 0){
					// Step 4 never rewinds time, so layers switch on as time passes or life drops
					// and then stay on. The base rain drops one bullet at a random x from y -20,
					// angle 270.
					GameManager.createEnemyBullet(EnemyBullet.SYAN_5, randI(0, 320), -20, Action.DIRECT, b5Spd, 270);
				}
			}

			// 17000 追尾弾
			if(time >= 420 || life <= 20000-3000){
				// Each later layer starts at a time mark (420, 720, 1020, 1320, 1620) or at a life
				// mark 3000 lower than the last (17000 down to 5000), whichever comes first.
				// Timing uses (time-120)%space, and Java's % keeps the dividend's sign. A frame
				// before 120 therefore fires when 120-time is a multiple of the space, e.g. time
				// 100 with b6Space 20.
				if((time-120)%b6Space == 0){
					for(int cnt = 0; cnt < b6StraightSize; cnt++){
						// Each pair points in opposite directions, using time and time+180 as
						// angles, so the pair turns as time grows. Speed falls by 10% per cnt:
						// b6Spd 3.5 gives 3.5, 3.15, 2.8, 2.45.
						GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x, y, Action.DIRECT, (1-0.1f*cnt)*b6Spd, time);
						GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x, y, Action.DIRECT, (1-0.1f*cnt)*b6Spd, time+180);
					}
				}
			}

			// 14000 放射弾
			if(time >= 600+120 || life <= 20000-6000){
				// b7CircleSize bullets are spaced 360/b7CircleSize apart from a random start (6
				// gives 60 degrees). Volleys alternate by (time-120)%(b7Space*2), and the two
				// branches differ only in the sign of the fourth extra argument.
				if((time-120)%b7Space == 0){
					float rBAngle1 = 360/(float)b7CircleSize;
					int rRand1 = randI(0, 360);

					// 偶数回目は右加速
					if((time-120)%(b7Space*2) == 0){
						for(int cnt = 0; cnt < b7CircleSize; cnt++){
							GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x, y, Action.DIRECT, 0, cnt*rBAngle1+rRand1, b7Spd/30f, b7Spd, b7Spd);
							GameManager.setEnemyBullet(30, EnemyBullet.GREEN_3, Action.PLUS, b7Spd, 0);
						}
					}
					// 奇数回目は左加速
					else{
						for(int cnt = 0; cnt < b7CircleSize; cnt++){
							GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x, y, Action.DIRECT, 0, cnt*rBAngle1+rRand1, b7Spd/30f, -b7Spd, b7Spd);
							GameManager.setEnemyBullet(30, EnemyBullet.GREEN_3, Action.PLUS, b7Spd, 0);
						}
					}
				}
			}

			// 11000 ミサイル弾
			if(time >= 900+120 || life <= 20000-9000){
				if((time-120)%b8Space == 0){
					// One homing missile every b8Space frames, at a random angle between -30 and
					// 30.
					GameManager.createEnemyBullet(EnemyBullet.RED_4, x, y, Action.HOMING, b8Spd, randI(-30, 30));
				}
			}

			// 8000 らせん弾
			if(time >= 1200+120 || life <= 20000-12000){
				if((time-120)%b9Space == 0){
					// Three homing bullets 120 degrees apart; their base angle is -1.5*time, so
					// the trio turns as time grows.
					GameManager.createEnemyBullet(EnemyBullet.BLUE_1, x, y, Action.HOMING, b9Spd, 1.5f*-time);
					GameManager.createEnemyBullet(EnemyBullet.BLUE_1, x, y, Action.HOMING, b9Spd, 120+1.5f*-time);
					GameManager.createEnemyBullet(EnemyBullet.BLUE_1, x, y, Action.HOMING, b9Spd, 240+1.5f*-time);
				}
			}

			// 5000 散弾
			if(time >= 1500+120 || life <= 20000-15000){
				if((time-120)%b10Space == 0){
					GameManager.createEnemyBullet(EnemyBullet.PURPLE_5, x, y, Action.HOMING, b10Spd, 0);
				}
			}

			break;
		}

		super.nextFrame();

		// Compares with 90, which is 30 below the 120 that timeOver sets in step 4.
		if(deleteTime == 120-30){
			GameManager.itemCollection();
		}
	}

	// 攻撃を食らう時の処理
	@Override
	public void hit(int dmg){
		// 無敵時間以外の場合
		if(invisibleTime <= 0){
			// Damage lands only when invisibleTime is at most 0. Step 4 takes 70%, or 35% with
			// veryHardFlg and Bomb.mBombFlag; earlier steps take full damage, or half with both
			// flags. Casts truncate: in step 4, dmg 10 gives 7 or 3, and earlier dmg 5 halves to
			// 2.
			if(step == 4){
				// VeryHardかつボム使用中の場合
				if(Constants.veryHardFlg && Bomb.mBombFlag){
					life -= (int)(dmg * 0.35);
				}
				else{
					life -= (int)(dmg*0.70);
				}
			}
			else{
				// VeryHardかつボム使用中の場合
				if(Constants.veryHardFlg && Bomb.mBombFlag){
					life -= dmg / 2;
				}
				else{
					life -= dmg;
				}
			}
		}

		// 段階によって処理を切り分ける
		switch(step){
		// 炎縄リング弾（1+n方向）＋波動弾（移動ラインにそって弾発射）
		// Step00
		case 0:
			// 80000以下の場合
			if(life <= 80000){
				// Reaching a step boundary sets life to exactly that value, so surplus damage does
				// not carry into the next step: 80500 hit for 1000 becomes 80000. setScore reads
				// battleTime before it is reset. time is already 0, so the pose check below always
				// picks 0, and nextFrame's time==0 block sets up the new step.
				life = 80000;
				time = 0;
				Constants.setScore(battleTime*10);
				battleTime = 3000;
				invisibleTime = 120;
				step++;
				move1();

				// 攻撃弾を消す
				GameManager.removeEnemyBullet();
				// アニメ
				if(time%30 < 15){
					motionNo = 0;
				}
				else{
					motionNo = 1;
				}
			}
			break;
		// Step01
		// 波動弾＋3WayNWay
		case 1:
			// life が60000以下の場合
			if(life <= 60000){
				life = 60000;
				time = 0;
				Constants.setScore(battleTime*10);
				battleTime = 3000;
				invisibleTime = 120;
				step++;
				move1();

				// 攻撃弾を消す
				GameManager.removeEnemyBullet();
				// アニメ
				if(time%30 < 15){
					motionNo = 0;
				}
				else{
					motionNo = 1;
				}
			}
			break;
		// Step02
		// 風車弾
		case 2:
			// life が40000以下の場合
			if(life <= 40000){
				life = 40000;
				time = 0;
				Constants.setScore(battleTime*10);
				battleTime = 3000;
				invisibleTime = 120;
				step++;
				move1();

				// 攻撃弾を消す
				GameManager.removeEnemyBullet();
				// アニメ
				if(time%30 < 15){
					motionNo = 0;
				}
				else{
					motionNo = 1;
				}
			}
			break;
		// Step03
		// 放射弾
		case 3:
			// life が20000以下の場合
			if(life <= 20000){
				life = 20000;
				time = 0;
				Constants.setScore(battleTime*10);
				battleTime = 3000;
				invisibleTime = 120;
				step++;
				move1();

				// 攻撃弾を消す
				GameManager.removeEnemyBullet();
				// アニメ
				if(time%30 < 15){
					motionNo = 0;
				}
				else{
					motionNo = 1;
				}
			}
			break;
		// Step04
		case 4:
			// life が0以下の場合
			if(life <= 0){
				// At 0 or below, the remaining battleTime is scored and end() is called; this path
				// does not clear bullets or set deleteTime here.
				Constants.setScore(battleTime*10);
				end();
			}
			break;
		}
	}

	// 制限時間が0になった場合の処理
	@Override
	public void timeOver(){
		// 段階によって処理を切り分ける
		switch(step){
		// 炎縄リング弾（1+n方向）＋波動弾（移動ラインにそって弾発射）
		// Step00
		case 0:
			// Running out of time moves to the next step the same way hit does at a boundary, but
			// it sets life to the boundary directly and awards no time score.
			life = 80000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step++;
			move1();

			// 攻撃弾を消す
			GameManager.removeEnemyBullet();
			// アニメ
			if(time%30 < 15){
				motionNo = 0;
			}
			else{
				motionNo = 1;
			}
			break;
		// Step01
		// 波動弾＋3WayNWay
		case 1:
			life = 60000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step++;
			move1();

			// 攻撃弾を消す
			GameManager.removeEnemyBullet();
			// アニメ
			if(time%30 < 15){
				motionNo = 0;
			}
			else{
				motionNo = 1;
			}
			break;
		// Step02
		// 風車弾
		case 2:
			life = 40000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step++;
			move1();

			// 攻撃弾を消す
			GameManager.removeEnemyBullet();
			// アニメ
			if(time%30 < 15){
				motionNo = 0;
			}
			else{
				motionNo = 1;
			}
			break;
		// Step03
		// 放射弾
		case 3:
			life = 20000;
			time = 0;
			battleTime = 3000;
			invisibleTime = 120;
			step++;
			move1();

			// 攻撃弾を消す
			GameManager.removeEnemyBullet();
			// アニメ
			if(time%30 < 15){
				motionNo = 0;
			}
			else{
				motionNo = 1;
			}
			break;
		// Step04
		case 4:
			// In step 4 the fight ends with life 0, bullets cleared and deleteTime set to 120, the
			// value the item check in nextFrame is measured against.
			life = 0;
			end();
			// 攻撃弾を消す
			GameManager.removeEnemyBullet();
			deleteTime = 120;
			break;
		}
	}


	/**
	 * Sends the boss toward (160, 100) with spd equal to the distance divided by 50: from (160,
	 * 400) the distance is 300 and spd is 6. Called at time 0 and on every step change.
	 */
	public void move1(){
		// 移動タイプの設定
		moveType = 3;
		toX = 320/2f;
		toY = 100;
		spd = (float)Math.sqrt((x-toX)*(x-toX) + (y-toY)*(y-toY)) / 50f;
	}

	/**
	 * toX is one of 40, 80, up to 280, since the int of 7*random is 0-6, and toY falls in [40,
	 * 60). spd is the distance divided by 10, five times move1's value for the same distance.
	 */
	public void move2(){
		// 移動タイプの設定
		moveType = 3;
		toX = (int)(7*Math.random())*40 + 40;
		toY = (float)(40+20*Math.random());
		spd = (float)Math.sqrt((x-toX)*(x-toX) + (y-toY)*(y-toY)) / 10f;
	}
	
}
