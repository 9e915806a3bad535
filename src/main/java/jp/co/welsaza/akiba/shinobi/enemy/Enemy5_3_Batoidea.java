/*
 * Defines the ray enemy. It enters with speed 10.5 at angle 270, and stops at frame 45. From its
 * first frame it fires paired tail shots, spaced by b1Space. At frame 120 it fires one large burst
 * of mirrored blue fans and red spreads. At frame 300 it sets speed 3 at angle 270. stageStart
 * sets the static spacing, counts and speeds for the difficulty.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**************************************************
 * エイ
 **************************************************/
public class Enemy5_3_Batoidea extends Enemy {

	public static int b1Space;
	public static float b1Spd;
	public static int b2WaySize;
	public static float b2AngleRange;
	public static int b2Size;
	public static float b2Spd;

	/** コンストラクタ */
	public Enemy5_3_Batoidea(){
		enemyId = 19;
		life = 2800; collisionLength = 16;
		score = 20000;
		itemRate[0] = 8; itemRate[1] = 10; itemRate[2] = 10; itemRate[3] = 0; itemRate[4] = 300;
	}

	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
		case Constants.VERY_EASY:
			b1Space = 15; b1Spd = 5.0f;
			b2WaySize = 1; b2AngleRange = 30; b2Size = 5; b2Spd = 1.5f;
			break;
		case Constants.EASY:
			b1Space = 8; b1Spd = 7.5f;
			b2WaySize = 1; b2AngleRange = 30; b2Size = 8; b2Spd = 2.0f;
			break;
		case Constants.NORMAL:
			b1Space = 8; b1Spd = 7.5f;
			b2WaySize = 2; b2AngleRange = 30; b2Size = 10; b2Spd = 2.0f;
			break;
		case Constants.HARD:
			b1Space = 6; b1Spd = 10.0f;
			b2WaySize = 2; b2AngleRange = 20; b2Size = 10; b2Spd = 2.5f;
			break;
		case Constants.VERY_HARD:
			if(!Constants.veryHardFlg){
				b1Space = 5; b1Spd = 12.0f;
				b2WaySize = 3; b2AngleRange = 20; b2Size = 12; b2Spd = 3.5f;
			}else{
				b1Space = 4; b1Spd = 15.0f;
				b2WaySize = 3; b2AngleRange = 20; b2Size = 12; b2Spd = 4.5f;
			}
			break;
		default:
			b1Space = 4; b1Spd = 15.0f;
			b2WaySize = 3; b2AngleRange = 20; b2Size = 12; b2Spd = 4.5f;
			break;
		}
	}
	
	/** 毎フレームの処理 */
	public void nextFrame(){
		
		//出現時の初期化
		if(time==0){
			spd = 10.5f;
			vSpd = -0.35f;
			angle = 270;
			// Unlike the other enemies here, which pass 0, this sets minMaxSpd to -3.
			minMaxSpd = -3;
		}
		
		//静止
		if(time==45){
			spd = 0;
			vSpd = 0;
		}

		//発射(尾)：
		if(time%b1Space==0 && !GameField.isFieldOutBullet2(x,y)){
			GameManager.createEnemyBullet(EnemyBullet.SYAN_5,x-24,y-32,Action.DIRECT,10,90);
			GameManager.createEnemyBullet(EnemyBullet.SYAN_5,x+24,y-32,Action.DIRECT,10,90);
		}

		//発射(本体)：
		if(time==120){
			for(int cnt1=0;cnt1<b2WaySize;cnt1++){
				// One random offset per way, shared by every bullet of that way on both sides.
				int r1=randI(-10,10);
				for(int cnt2=0;cnt2<b2Size;cnt2++){
					// Ways are centred on 210 and mirrored on 330; with 2 ways and a range of 30,
					// the centres are 195/225 and 315/345 before r1 is added.
					GameManager.createEnemyBullet(EnemyBullet.BLUE_5,x,y,Action.DIRECT,3,r1+(210-(b2WaySize-1)*b2AngleRange/2+b2AngleRange*cnt1));
					GameManager.setEnemyBullet(30,EnemyBullet.BLUE_5,Action.DIRECT,1,270);
					// The final speed drops 5% per index; with b2Size 10, the last bullet moves at
					// 0.55 of b2Spd, each at a random angle from randI(230,310).
					GameManager.setEnemyBullet(60,EnemyBullet.BLUE_1,Action.DIRECT,b2Spd*(1-0.05f*cnt2),randI(230,310));
					GameManager.createEnemyBullet(EnemyBullet.BLUE_5,x,y,Action.DIRECT,3,r1+(330-(b2WaySize-1)*b2AngleRange/2+b2AngleRange*cnt1));
					GameManager.setEnemyBullet(30,EnemyBullet.BLUE_5,Action.DIRECT,1,270);
					GameManager.setEnemyBullet(60,EnemyBullet.BLUE_1,Action.DIRECT,b2Spd*(1-0.05f*cnt2),randI(230,310));
				}

			}
			// 5 spreads × 3 speeds (5, 6, 7) on each side give 30 red bullets; the left side steps
			// down from 210 and the right side up from 330, each with up to 20 degrees of random
			// extra.
			for(int cnt1=0;cnt1<5;cnt1++){
				for(int cnt2=0;cnt2<3;cnt2++){
					GameManager.createEnemyBullet(EnemyBullet.RED_1,x,y,Action.DIRECT,5+cnt2,210-cnt1*20-randF(0,20));
					GameManager.createEnemyBullet(EnemyBullet.RED_1,x,y,Action.DIRECT,5+cnt2,330+cnt1*20+randF(0,20));
				}
			}
		}
		
		//未到達
		if(time==300){
			spd = 3;
			angle = 270;
		}

		super.nextFrame();
	}
}
