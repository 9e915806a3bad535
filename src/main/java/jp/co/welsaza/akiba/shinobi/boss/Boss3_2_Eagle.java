/*
 * Runs a boss that glides to (160, 80), is sent to (160, -150) at frame 120, and from frame 240
 * charges at the player, wrapping from below the field back to above it. stageStart must run
 * first, because it fills the static difficulty values that nextFrame reads for charge speed and
 * bullet spacing. The charge counters b1Count1 and b1Count2 are static, so every instance shares
 * them.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Boss3_2_Eagle extends Boss {
	public static int b1WaySize;
	public static float b1Spd;
	public static int b1Space;
	public static float chargeSpd;
	
	public float pAngle;
	public static int b1Count1,b1Count2;
	
	public Boss3_2_Eagle(){
		super.reset();
		
		enemyId = 8;
		invisibleTime = 60;
		battleTime = 3000;
		
		maxLife = 17000;
		life = maxLife;
		collisionLength = 50;
		score = 600000;
		
		itemRate[0]			= 100;
		itemRate[1]			= 50;
		itemRate[2] 			= 0;
		itemRate[3] 			= 0;
		itemRate[4] 		= 1000 / 2;
	}
	
	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
			case Constants.VERY_EASY:
				b1WaySize = 2;
				b1Spd = 2.0f;
				b1Space = 23;
				chargeSpd = 4.0f;
				break;
			case Constants.EASY:
				b1WaySize = 2;
				b1Spd = 2.5f;
				b1Space = 23;
				chargeSpd = 4.0f;
				break;
			case Constants.NORMAL:
				b1WaySize = 3;
				b1Spd = 2.5f;
				b1Space = 18;
				chargeSpd = 5.0f;
				break;
			case Constants.HARD:
				b1WaySize = 3;
				b1Spd = 3.0f;
				b1Space = 18;
				chargeSpd = 5.0f;
				break;
			case Constants.VERY_HARD:
				if(!Constants.veryHardFlg){
					b1WaySize = 4;
					b1Spd = 3.5f;
					b1Space = 15;
					chargeSpd = 6.0f;
				}else{
					b1WaySize = 5;
					b1Spd = 4.0f;
					b1Space = 10;
					chargeSpd = 8.0f;
				}
				break;
			default:
				b1WaySize = 5;
				b1Spd = 4.0f;
				b1Space = 10;
				chargeSpd = 8.0f;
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
			// Speed is the remaining distance divided by 50, so a boss 100 pixels away moves at
			// speed 2.
			spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50.0f;
			pAngle = 0.0f;
			
			b1Count1 = 0;
			b1Count2 = 0;
		}
		
		//モーション
		if(time % 30 == 0){
			motionNo = 0;
		}else if(time % 30 == 15){
			motionNo = 1;
		}
		
		//引き返し
		if(time == 120){
			//上ワープ
			moveType = 3;
			toX = 160;
			toY = -150;
			spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 20.0f;
		}
		
		//パタパタ
		if(time == 240){
			moveType = 1;
			angle = getAngleToPlayer();
			spd = chargeSpd;
		}
		
		//ワープ
		if(y >= 450 + 100){
			// b1Count2 cycles 0, 1, 2, so a round ends after 1, then 3, then 5 passes. When it
			// ends, time and the pass count reset and the boss glides to a random column.
			b1Count1++;//回数
				
			// Moves back above the top and re-aims at the player, so each pass is a fresh charge.
			y = -100 - 50;
			angle = getAngleToPlayer();
			
			if(b1Count1 >= b1Count2 * 2 + 1){
				time = 0;
				b1Count1 = 0;
				b1Count2 = (b1Count2 + 1) % 3;

				moveType = 3;
				// (int)(7 * random) is 0 to 6, giving x of 40, 80 ... up to 280.
				toX = (int)(7 * Math.random()) * 40 + 40;
				toY = 60;
				spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 20.0f;
			}
		}

		if(time >= 240){

			if(time % b1Space == 0){
				if(!GameField.isFieldOutBullet2(x, y)){
					for(int cnt = 0;cnt < b1WaySize;cnt++){
						// Bullets leave in mirrored pairs at 90 + 25·cnt degrees on either side of
						// the heading. NORMAL's three ways give 90, 115 and 140, which is six
						// bullets per volley. Each create is paired with the setEnemyBullet call
						// below it.
						GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x , y, Action.DIRECT, 0, angle - 90 - cnt * 25);
						GameManager.setEnemyBullet(30, EnemyBullet.GREEN_3, Action.PLUS, 0, 0, b1Spd / 60, 0, b1Spd / 2);
						
						GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x , y, Action.DIRECT, 0, angle + 90 + cnt * 25);
						GameManager.setEnemyBullet(30, EnemyBullet.GREEN_3, Action.PLUS, 0, 0, b1Spd / 60, 0, b1Spd / 2);
					}
				}
			}
		}
		
		super.nextFrame();
	}
}
