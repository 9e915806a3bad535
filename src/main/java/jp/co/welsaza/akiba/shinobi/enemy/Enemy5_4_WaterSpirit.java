/*
 * Defines the water spirit enemy. It enters with speed 7.5 and vSpd -0.25, then at frame 30 stops
 * and fires one randomly rotated ring. From frame 120 it fires homing volleys every b2Space1
 * frames. Each bullet in a volley follows the same timed schedule of speed changes, offset by
 * b2Space2 per bullet. At frame 150 it starts drifting sideways at speed 0.5. Counts, spacings and
 * speeds come from static fields that stageStart sets for the difficulty.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**************************************************
 * 水の精霊
 **************************************************/
public class Enemy5_4_WaterSpirit extends Enemy {

	public static int b1CircleSize;
	public static float b1Spd;
	public static int b2Space1;
	public static int b2Space2;
	public static int b2Size;
	public static float b2Spd;

	/** コンストラクタ */
	public Enemy5_4_WaterSpirit(){
		enemyId = 20;
		life = 1000; collisionLength = 16;
		score = 25000;
		itemRate[0] = 8; itemRate[1] = 0; itemRate[2] = 20; itemRate[3] = 0; itemRate[4] = 0;
	}

	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
		case Constants.VERY_EASY:
			b1CircleSize = 8; b1Spd = 2.0f;
			b2Space1 = 180; b2Space2 = 10; b2Size = 6; b2Spd = 2.5f;
			break;
		case Constants.EASY:
			b1CircleSize = 8; b1Spd = 2.5f;
			b2Space1 = 150; b2Space2 = 9; b2Size = 8; b2Spd = 3.0f;
			break;
		case Constants.NORMAL:
			b1CircleSize = 16; b1Spd = 2.5f;
			b2Space1 = 135; b2Space2 = 9; b2Size = 8; b2Spd = 3.0f;
			break;
		case Constants.HARD:
			b1CircleSize = 16; b1Spd = 3.0f;
			b2Space1 = 120; b2Space2 = 8; b2Size = 10; b2Spd = 3.5f;
			break;
		case Constants.VERY_HARD:
			if(!Constants.veryHardFlg){
				b1CircleSize = 24; b1Spd = 4.0f;
				b2Space1 = 105; b2Space2 = 7; b2Size = 12; b2Spd = 4.5f;
			}else{
				b1CircleSize = 32; b1Spd = 5.0f;
				b2Space1 = 90; b2Space2 = 6; b2Size = 15; b2Spd = 5.5f;
			}
			break;
		default:
			b1CircleSize = 32; b1Spd = 5.0f;
			b2Space1 = 90; b2Space2 = 6; b2Size = 15; b2Spd = 5.5f;
			break;
		}
	}
	
	/** 毎フレームの処理 */
	public void nextFrame(){
		
		//出現時の初期化
		if(time==0){
			spd = 7.5f;
			vSpd = -0.25f;
			minMaxSpd = 0; //減速無し
		}
		
		//150Fで方向変更
		if(time==150){
			spd = 0.5f;
			// At frame 150 it takes angle 0 if x is below 160, and 180 otherwise; this replaces
			// the 270 set at frame 30.
			if(x<160){
				angle = 0;
			}else{
				angle = 180;
			}
		}

		//発射(円形)：30Fに1回
		if(time==30){
			spd = 0;
			vSpd = 0;
			angle = 270;
			// The same random rotation applies to the whole ring; with 16 bullets they sit 22.5
			// apart, starting at rRand1.
			int rRand1 = randI(0,360);
			float rBAngle1 = 360f/b1CircleSize;
			for(int cnt=0;cnt<b1CircleSize;cnt++){
				GameManager.createEnemyBullet(EnemyBullet.BLUE_1,x,y,Action.DIRECT,b1Spd,cnt*rBAngle1+rRand1);
			}
		}
		
		//発射(直線加速)
		if(time>=120 && (time-120)%b2Space1==0 && !GameField.isFieldOutBullet2(x,y)){
			// One random offset per volley, shared by all of its streams.
			int r1=randI(-10,10);
			for(int cnt=0;cnt<b2Size;cnt++){
				// This stagger sets where each bullet's schedule starts; with b2Space2 9, bullet 7
				// starts at 63 and reaches its last step at 183.
				int t=cnt*b2Space2;
				// Created with speed 0; the five setEnemyBullet calls that follow give it steps at
				// t, t+10, t+40, t+80 and t+120.
				GameManager.createEnemyBullet(EnemyBullet.BLUE_5,x,y+24,Action.HOMING,0,r1);
				// This centre stream's first step passes b2Spd/1.5, while the two side streams
				// below pass b2Spd/1.2 at that step.
				GameManager.setEnemyBullet(t,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,b2Spd/1.5f,0);
				GameManager.setEnemyBullet(t+10,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,-b2Spd/1.2f,0);
				GameManager.setEnemyBullet(t+40,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,b2Spd/1.2f,0);
				GameManager.setEnemyBullet(t+80,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,-b2Spd/1.2f,0);
				GameManager.setEnemyBullet(t+120,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0);
				
			}

			// Adds streams at r1-45 and r1+45, so the volley has three times b2Size bullets.
			if(Constants.gameLevel>=Constants.HARD){
				// Each side stream uses the same t schedule as the centre stream, but at angles
				// r1-45 and r1+45.
				for(int cnt=0;cnt<b2Size;cnt++){
					int t=cnt*b2Space2;
					GameManager.createEnemyBullet(EnemyBullet.BLUE_5,x,y+24,Action.HOMING,0,r1-45);
					GameManager.setEnemyBullet(t,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+10,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,-b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+40,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+80,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,-b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+120,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0);
					GameManager.createEnemyBullet(EnemyBullet.BLUE_5,x,y+24,Action.HOMING,0,r1+45);
					GameManager.setEnemyBullet(t,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+10,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,-b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+40,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+80,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0,0,-b2Spd/1.2f,0);
					GameManager.setEnemyBullet(t+120,EnemyBullet.BLUE_5,Action.PLUS,b2Spd,0);
					
				}
			}
		}

		super.nextFrame();
	}
}
