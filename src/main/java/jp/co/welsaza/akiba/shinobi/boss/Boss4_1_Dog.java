/*
 * Runs a boss that glides to (160, 80) and, from frame 120, fires single bullets every b1Space
 * frames from a point offset by (-30, -12) from its centre. stageStart must run first to set the
 * static spacing and speed for the difficulty level.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Boss4_1_Dog extends Boss {
	
	public static int b1Space;
	public static float b1Spd;
	
	public Boss4_1_Dog(){
		super.reset();
		
		enemyId = 10;
		invisibleTime = 60;
		battleTime = 3000;
		maxLife = 24000;
		life = maxLife;
		collisionLength = 50;
		score = 400000;
		
		itemRate[0]			= 0;
		itemRate[1]			= 50;
		itemRate[2] 			= 100;
		itemRate[3] 			= 0;
		itemRate[4] 		= 1000 / 2;
		
	}
	
	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
			case Constants.VERY_EASY:
				b1Space = 12;
				b1Spd = 3.0f;
				break;
			case Constants.EASY:
				b1Space = 9;
				b1Spd = 4.0f;
				break;
			case Constants.NORMAL:
				b1Space = 7;
				b1Spd = 4.0f;
				break;
			case Constants.HARD:
				b1Space = 5;
				b1Spd = 5.0f;
				break;
			case Constants.VERY_HARD:
				if(!Constants.veryHardFlg){
					b1Space = 4;
					b1Spd = 6.0f;
				}else{
					b1Space = 2;
					b1Spd = 8.0f;
				}
				break;
			default:
				b1Space = 2;
				b1Spd = 8.0f;
				break;
		}
	}

	@Override
	public void nextFrame(){
		if(time == 0){
			//スタート位置へ移動
			moveType = 3;
			toX = 160;
			toY = 80;
			spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50.0f;
		}
		
		//モーション
		if(time % 30 == 0){
			motionNo = 0;
		}else if(time % 30 == 15){
			motionNo = 1;
		}
		
		// Subtracting 120 keeps the first shot on frame 120, so HARD then fires on 125, 130 and so
		// on.
		if(time >= 120 && (time - 120) % b1Space == 0){
			// Each bullet aims at the player within ±45 degrees. The value after the speed works
			// out to -b1Spd² / 180, which is -16 / 180 ≈ -0.089 at speed 4.
			GameManager.createEnemyBullet(EnemyBullet.RED_3, x - 30, y - 12, Action.DIRECT, b1Spd, getAngleToPlayer() + randI(-45, 45), - b1Spd / (180 / b1Spd), 0, b1Spd / 2);
		}
		super.nextFrame();
	}
}
