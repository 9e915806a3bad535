/*
 * Defines the sword soldier enemy. It walks in slowly at angle 270, moving down with the scroll
 * for its first 120 frames. At frames 120, 240 and 360 it fires a spread aimed at the player.
 * Higher difficulties add one or two slower copies of the spread. At frame 420 it turns sideways
 * at speed 2, away from whichever half it is in. stageStart sets the static way count and speed.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**************************************************
 * 剣兵
 **************************************************/
public class Enemy6_1_SwordSoldier extends Enemy {

	public static int b1WaySize;
	public static float b1Spd;

	/** コンストラクタ */
	public Enemy6_1_SwordSoldier(){
		enemyId = 21;
		life = 1500; collisionLength = 24;
		score = 5000;
		itemRate[0] = 3; itemRate[1] = 0; itemRate[2] = 5; itemRate[3] = 50; itemRate[4] = 0;
	}
	
	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
		case Constants.VERY_EASY:
			b1WaySize = 4; b1Spd = 2.0f;
			break;
		case Constants.EASY:
			b1WaySize = 7; b1Spd = 2.5f;
			break;
		case Constants.NORMAL:
			b1WaySize = 7; b1Spd = 2.5f;
			break;
		case Constants.HARD:
			b1WaySize = 9; b1Spd = 3.0f;
			break;
		case Constants.VERY_HARD:
			if(!Constants.veryHardFlg){
				b1WaySize = 9; b1Spd = 4.0f;
			}else{
				b1WaySize = 11; b1Spd = 6.0f;
			}
			break;
		default:
			b1WaySize = 11; b1Spd = 6.0f;
			break;
		}
	}
	
	/** 毎フレームの処理 */
	public void nextFrame(){
		
		//出現時の初期化
		if(time==0){
			spd = 1.2f;
			// Unlike the other enemies here, its speed barely changes while it walks in.
			vSpd = -0.010000001f;
			minMaxSpd = 0; //減速無し
			angle = 270;
		}
		
		//発射：120Fごと
		if((time==120 || time==240 || time==360) && !GameField.isFieldOutBullet2(x,y)){
			// The spread is centred on the player; ways are 20 apart, so 9 ways span offsets -80
			// to +80.
			float bAngle = getAngleToPlayer();
			int cnt1;
			for(cnt1=0;cnt1<b1WaySize;cnt1++){
				// Speed scales by sin((0.15+cnt/n*0.7)π). Because cnt/n never reaches 1, with 9
				// ways the factor runs from about 0.454 up to 0.993 at cnt 4, then down to about
				// 0.66 at the last way.
				GameManager.createEnemyBullet(EnemyBullet.PURPLE_3,x,y,Action.DIRECT,0,bAngle-(b1WaySize-1)*10+cnt1*20,
						b1Spd/15*(float)Math.sin((0.15f+(float)cnt1/b1WaySize*0.7f)*Math.PI),0,
						b1Spd*(float)Math.sin((0.15f+(float)cnt1/b1WaySize*0.7f)*Math.PI));
			}

			// NORMAL and above add a green copy at 0.8 of the purple speeds; VERY_HARD and above
			// add a third, cyan copy at 0.6.
			if(Constants.gameLevel>=Constants.NORMAL){
				for(cnt1=0;cnt1<b1WaySize;cnt1++){
					GameManager.createEnemyBullet(EnemyBullet.GREEN_3,x,y,Action.DIRECT,0,bAngle-(b1WaySize-1)*10+cnt1*20,
							b1Spd/15*(float)Math.sin((0.15f+(float)cnt1/b1WaySize*0.7f)*Math.PI)*0.8f,0,
							b1Spd*(float)Math.sin((0.15f+(float)cnt1/b1WaySize*0.7f)*Math.PI)*0.8f);
				}

				if(Constants.gameLevel>=Constants.VERY_HARD){
					for(cnt1=0;cnt1<b1WaySize;cnt1++){
						GameManager.createEnemyBullet(EnemyBullet.SYAN_3,x,y,Action.DIRECT,0,bAngle-(b1WaySize-1)*10+cnt1*20,
								b1Spd/15*(float)Math.sin((0.15f+(float)cnt1/b1WaySize*0.7f)*Math.PI)*0.6f,0,
								b1Spd*(float)Math.sin((0.15f+(float)cnt1/b1WaySize*0.7f)*Math.PI)*0.6f);
					}
				}

			}
		}


		//未到達
		if(time==420){
			spd = 2;
			vSpd = 0;
			// Below x 160 it leaves at angle 180, and otherwise at angle 0.
			if(x<160){
				angle = 180;
			}else{
				angle = 0;
			}
		}

		//スクロールに同期
		if(time<120) y+=GameManager.stage.scrollSpd;

		// Before frame 120, adding the scroll speed to y keeps it moving down with the stage.
		super.nextFrame();
	}
	
	/** 削除時の処理 */
	@Override
	public void end(){
		super.end(); //親クラスの処理(爆発・スコア計上・アイテム発生)
	}
	
	/** 画像番号取得 */
	public int getMotionNo(){
		// Image 0 while speed is at least 1, otherwise image 1; it walks in at 1.2.
		return (spd>=1)?0:1;
	}
}
