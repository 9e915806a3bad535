/*
 * Defines the jellyfish enemy: stageStart copies the difficulty's bullet counts and speeds into
 * static fields that nextFrame reads each frame. Every 90 frames nextFrame sets a burst of speed
 * of 12 along a random heading and fires a fan. The heading alternates between the 240–260 range
 * and the 280–300 range on each 180-frame cycle. Forty-five frames after each fan it fires rows of
 * homing bullets, then adds a small x/y wobble before handing off to the parent's nextFrame.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**************************************************
 * クラゲ
 **************************************************/
public class Enemy5_1_JellyFish extends Enemy {

	/**
	 * Static, so every jellyfish shares these values; they stay at zero until stageStart has run.
	 */
	public static int b1WaySize;
	public static float b1Spd;
	public static int b2StraightSize;
	public static float b2Spd;

	/** コンストラクタ */
	public Enemy5_1_JellyFish(){
		enemyId = 17;
		life = 1600; collisionLength = 24;
		score = 5000;
		itemRate[0] = 4; itemRate[1] = 0; itemRate[2] = 0; itemRate[3] = 10; itemRate[4] = 30;
	}
	
	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
		case Constants.VERY_EASY:
			b1WaySize = 3; b1Spd = 2.5f;
			b2StraightSize = 2; b2Spd = 2.0f;
			break;
		case Constants.EASY:
			b1WaySize = 3; b1Spd = 3.0f;
			b2StraightSize = 3; b2Spd = 2.5f;
			break;
		case Constants.NORMAL:
			b1WaySize = 4; b1Spd = 3.0f;
			b2StraightSize = 4; b2Spd = 2.5f;
			break;
		case Constants.HARD:
			b1WaySize = 4; b1Spd = 3.5f;
			b2StraightSize = 4; b2Spd = 3.0f;
			break;
		case Constants.VERY_HARD:
			if(!Constants.veryHardFlg){
				b1WaySize = 5; b1Spd = 4.5f;
				b2StraightSize = 5; b2Spd = 4.0f;
			}else{
				b1WaySize = 5; b1Spd = 5.5f;
				b2StraightSize = 5; b2Spd = 5.0f;
			}
			break;
		default:
			b1WaySize = 5; b1Spd = 5.5f;
			b2StraightSize = 5; b2Spd = 5.0f;
			break;
		}
	}
	
	/** 毎フレームの処理 */
	public void nextFrame(){
		
		//出現時の初期化
		if(time==0){
			minMaxSpd = 0; //減速無し
		}
		
		//90Fごとに短時間加速
		if(time%90==0){
			spd = 12;
			vSpd = -0.8f;
			
			//左右どちらかに向かう
			if(time%180<90){
				angle = randI(240,260);
			}else{
				angle = randI(280,300);
			}
		}

		//発射(扇形)：90ごと
		if(time%90==0 && !GameField.isFieldOutBullet2(x,y)){
			// Spacing between fan bullets, centred on angle+180; with 4 ways the spacing is 45,
			// giving offsets of -67.5, -22.5, 22.5 and 67.5.
			float rBAngle1 = 180f/b1WaySize;
			for(int cnt=0;cnt<b1WaySize;cnt++){
				GameManager.createEnemyBullet(EnemyBullet.BLUE_3,x,y,Action.DIRECT,b1Spd,angle+180-(b1WaySize-1)*rBAngle1/2+cnt*rBAngle1); //上向き
			}
		}
		//発射(直進)：90ごとをずらす
		if(time%90==45 && !GameField.isFieldOutBullet2(x,y)){
			// The first half of each 180-frame cycle skews the rows one way, and the second half
			// mirrors the skew.
			if(time%180<90){
				for(int cnt1=0;cnt1<4;cnt1++){ //密度
					for(int cnt2=0;cnt2<b2StraightSize;cnt2++){ //列
						// Row cnt2 is 15% slower per step and turned 5 degrees more; with b2Spd
						// 2.5 and 4 rows the speeds are 2.5, 2.125, 1.75 and 1.375, around base
						// angles -60, -20, 20 and 60.
						GameManager.createEnemyBullet(EnemyBullet.BLUE_1,x,y,Action.HOMING,b2Spd*(1-0.15f*cnt2),cnt1*40-60-cnt2*5);
					}
				}
			}else{
				for(int cnt1=0;cnt1<4;cnt1++){ //密度
					for(int cnt2=0;cnt2<b2StraightSize;cnt2++){ //列
						GameManager.createEnemyBullet(EnemyBullet.BLUE_1,x,y,Action.HOMING,b2Spd*(1-0.15f*cnt2),cnt1*40-60+cnt2*5);
					}
				}
			}
		}
		
		//左右にゆっくり移動
		if(time%20<10){
			// The x step reverses every 10 frames, so over each 20-frame cycle it nets zero.
			x-=1;
		}else{
			x+=1;
		}
		//上下にゆっくり移動
		if(time%8<4){
			y-=1;
		}else{
			y+=1;
		}

		super.nextFrame();
	}
	
    /** 削除時の処理 */
    public void end(){
		super.end(); //親クラスの処理(爆発・スコア計上・アイテム発生)
	}
	
	/** 画像番号取得 */
	public int getMotionNo(){
		// A 40-frame cycle of images 0, 1, 2, 1, each shown for 10 frames.
		return time%40<10?0:time%40<20?1:time%40<30?2:1;
	}
}
