/*
 * Defines the angler enemy, which runs a fixed timeline keyed on time. It enters with speed 9 and
 * vSpd -0.3, and is stopped at frame 30. It fires ring volleys before frame 60 and a steady stream
 * from frame 120 to 209. At frame 270 it sets speed 2 at angle 270. The spacing, counts and speeds
 * come from static fields filled by stageStart for the current difficulty.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**************************************************
 * アンコウ
 **************************************************/
public class Enemy5_2_Angler extends Enemy {

	public static int b1Space;
	public static int b1CircleSize;
	public static float b1Spd;
	public static float b2Space;
	public static float b2Spd;

	/** コンストラクタ */
	public Enemy5_2_Angler(){
		enemyId = 18;
		life = 1400; collisionLength = 16;
		score = 12000;
		itemRate[0] = 0; itemRate[1] = 20; itemRate[2] = 10; itemRate[3] = 100; itemRate[4] = 0;
	}

	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
		case Constants.VERY_EASY:
			b1Space = 20; b1CircleSize = 3; b1Spd = 2.0f;
			b2Space = 30; b2Spd = 3.0f;
			break;
		case Constants.EASY:
			b1Space = 15; b1CircleSize = 3; b1Spd = 2.5f;
			b2Space = 15; b2Spd = 4.0f;
			break;
		case Constants.NORMAL:
			b1Space = 10; b1CircleSize = 4; b1Spd = 2.5f;
			b2Space = 12; b2Spd = 5.0f;
			break;
		case Constants.HARD:
			b1Space = 10; b1CircleSize = 5; b1Spd = 3.0f;
			b2Space = 10; b2Spd = 6.0f;
			break;
		case Constants.VERY_HARD:
			if(!Constants.veryHardFlg){
				b1Space = 6; b1CircleSize = 6; b1Spd = 4.0f;
				b2Space = 8; b2Spd = 7.5f;
			}else{
				b1Space = 6; b1CircleSize = 12; b1Spd = 5.0f;
				b2Space = 6; b2Spd = 10.0f;
			}
			break;
		default:
			b1Space = 6; b1CircleSize = 12; b1Spd = 5.0f;
			b2Space = 6; b2Spd = 10.0f;
			break;
		}
	}
	
	/** 毎フレームの処理 */
	public void nextFrame(){
		
		//出現時の初期化
		if(time==0){
			spd = 9;
			vSpd = -0.3f;
			minMaxSpd = 0; //減速無し
		}
		
		//静止
		if(time==30){
			spd = 0;
			vSpd = 0;
		}

		//発射(円形)：b1SpaceFごと
		if(time>0 && time<60 && time%b1Space==0 && !GameField.isFieldOutBullet2(x,y)){
			// Each ring bullet gets a random angle inside its own slice; with 4 bullets the slice
			// is 90, so bullet cnt lands in [cnt*90, cnt*90+90).
			float bAngle = 360f/b1CircleSize;
			for(int cnt=0;cnt<b1CircleSize;cnt++){
				// Created with speed 0 at an offset from the centre; the setEnemyBullet call on
				// the next line supplies the ring speed and angle.
				GameManager.createEnemyBullet(EnemyBullet.ORANGE_1,x-19,y-8,Action.DIRECT,0,270);
				GameManager.setEnemyBullet(15,EnemyBullet.ORANGE_1,Action.DIRECT,b1Spd,randF(0,bAngle)+cnt*bAngle);
			}
		}

		//発射(直進)：多数の玉が下に行く
		if(time>=120 && time<210 && time%b2Space==0){
			GameManager.createEnemyBullet(EnemyBullet.BLUE_5,x-3,y+16,Action.DIRECT,b2Spd,270);
		}
		
		//未到達
		if(time==270){
			spd = 2;
			angle = 270;
		}

		super.nextFrame();
	}
}
