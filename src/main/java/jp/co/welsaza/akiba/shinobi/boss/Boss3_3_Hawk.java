/*
 * Runs a three-phase boss whose step field selects the attack pattern in nextFrame. hit moves step
 * from 0 to 1 to 2 when life falls to 35000 and then 20000, and timeOver makes the same moves.
 * Each change resets time, battleTime and invisibility, recentres the boss through move1 and
 * clears enemy bullets. stageStart must run first, because it fills the static difficulty values
 * that every phase reads. Phases 1 and 2 rewind time from 719 to 119 to repeat their timeline, and
 * phase 3 fires on a shrinking cool-down.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.player.Bomb;

public class Boss3_3_Hawk extends Boss {
	
	public static float b1CircleSize;
	public static float b1StraightSize;//x列
	public static float b1Spd;
	public static int b2CircleSize;
	public static int b2StraightSize;//x列
	public static float b2Spd;
	public static int b3Space;
	public static float b3Size;
	public static float b3Spd;
	
	public static float b4CircleSize;
	public static float b4Spd1;
	public static float b4Spd2;
	
	/**
	 * Random base rotation for the phase 2 rings, chosen at frames 120 and 420.
	 */
	public float bAngle;
	/**
	 * Heading to the player in radians, fixed at each volley so all fire points of that volley
	 * line up with it.
	 */
	public float pAngle;
	/**
	 * Frames left before the next phase 3 ring. It drops by one each frame and is compared with
	 * exact values, which holds because it starts from whole numbers.
	 */
	public float coolTime;
	/**
	 * Length of the phase 3 wait, starting at 240 and cut by 15 for each ring.
	 */
	public float cTime;
	
	public Boss3_3_Hawk(){
		super.reset();
		enemyId = 9;
		invisibleTime = 120;
		battleTime = 3000;
		maxLife = 50000;
		life = maxLife;
		collisionLength = 80;
		score = 1500000;
		
		itemRate[0]			= 0;
		itemRate[1]			= 100;
		itemRate[2] 			= 0;
		itemRate[3] 			= 500;
		itemRate[4] 		= 0;
	}
	
	@Override
	public void stageStart(){
		switch(Constants.gameLevel){
			case Constants.VERY_EASY:
				b1CircleSize = 4;
				b1StraightSize = 3;
				b1Spd = 2.0f;
				
				b2CircleSize = 3;
				b2StraightSize = 1;
				b2Spd = 1.5f;
				
				b3Space = 60;
				b3Size = 5;
				b3Spd = 1.0f;
				
				b4CircleSize = 8;
				b4Spd1 = 2;
				b4Spd2 = 1;
				break;
			case Constants.EASY:
				b1CircleSize = 4;
				b1StraightSize = 3;
				b1Spd = 2.3f;
				b2CircleSize = 3;
				
				b2StraightSize = 1;
				b2Spd = 1.8f;
				
				b3Space = 60;
				b3Size = 5;
				b3Spd = 1.0f;
				
				b4CircleSize = 8;
				b4Spd1 = 2;
				b4Spd2 = 1.3f;
				break;
			case Constants.NORMAL:
				b1CircleSize = 5;
				b1StraightSize = 3;
				b1Spd = 2.3f;
				b2CircleSize = 4;
				
				b2StraightSize = 1;
				b2Spd = 1.8f;
				
				b3Space = 50;
				b3Size = 7;
				b3Spd = 1.2f;
				
				b4CircleSize = 12;
				b4Spd1 = 2.5f;
				b4Spd2 = 1.3f;
				break;
			case Constants.HARD:
				b1CircleSize = 5;
				b1StraightSize = 3;
				b1Spd = 2.6f;
				b2CircleSize = 5;
				
				b2StraightSize = 1;
				b2Spd = 2.1f;
				
				b3Space = 50;
				b3Size = 8;
				b3Spd = 1.2f;
				
				b4CircleSize = 12;
				b4Spd1 = 2.5f;
				b4Spd2 = 1.6f;
				break;
			case Constants.VERY_HARD:
				if(!Constants.veryHardFlg){
					b1CircleSize = 6;
					b1StraightSize = 4;
					b1Spd = 2.9f;
					b2CircleSize = 6;
					
					b2StraightSize = 1;
					b2Spd = 2.4f;
					
					b3Space = 40;
					b3Size = 10;
					b3Spd = 1.5f;
					
					b4CircleSize = 18;
					b4Spd1 = 3;
					b4Spd2 = 1.9f;
				}else{
					b1CircleSize = 6;
					b1StraightSize = 5;
					b1Spd = 3.2f;
					b2CircleSize = 8;
					
					b2StraightSize = 1;
					b2Spd = 2.7f;
					
					b3Space = 30;
					b3Size = 13;
					b3Spd = 1.5f;
					
					b4CircleSize = 18;
					b4Spd1 = 3;
					b4Spd2 = 2.2f;
				}
				break;
			default:
				b1CircleSize = 6;
				b1StraightSize = 5;
				b1Spd = 3.2f;
				b2CircleSize = 8;
				
				b2StraightSize = 1;
				b2Spd = 2.7f;
				
				b3Space = 30;
				b3Size = 13;
				b3Spd = 1.5f;
				
				b4CircleSize = 18;
				b4Spd1 = 3;
				b4Spd2 = 2.2f;
				break;
		}
	}

	@Override
	public void nextFrame(){
		if(time == 0){
			move1();
			
			bAngle = 0;
			pAngle = 0;
			coolTime = 0;
			cTime = 8 * 30;
		}
		
		//モーション
		if(motionNo != 2){
			if(time % 30 == 0){
				motionNo = 0;
			}else if(time % 30 == 15){
				motionNo = 1;
			}
		}
		
		switch(step){
			//フェーズ1
			case 0:
				//攻撃
				if(time == 110 || time == 410 || time == 710){
					motionNo = 2;
				}
				if(time == 140 || time == 440){
					motionNo = 1;
				}
				if(time == 120 || time == 420){
					//発射
					pAngle = getAngleToPlayer() / 180.0f * (float)Math.PI;
					
					int rRand1 = randI(0, 360);
					for(int cnt1 = 0;cnt1 < 5;cnt1++){
						float fireX = x + 50 * (float)Math.cos(pAngle + Math.PI * 0.4 * cnt1);
						float fireY = y - 50 * (float)Math.sin(pAngle + Math.PI * 0.4 * cnt1);
						if(!GameField.isFieldOutBullet2(fireX, fireY)){
							// Each point sends b1CircleSize directions from a shared random start,
							// with b1StraightSize bullets per direction scaled 1.0, 0.8, 0.6 so
							// they trail in a line. NORMAL makes 5 × 5 × 3 = 75 bullets per
							// volley. The 120 volley passes the positive 1.2 argument and the 420
							// volley passes its negative.
							float bulletAngle = 360.0f / b1CircleSize;
							
							//上行きと下行きを別の風景に
							if(time == 120){
								for(int cnt2 = 0;cnt2 < b1CircleSize;cnt2++){
									for(int cnt3 = 0;cnt3 < b1StraightSize;cnt3++){
										GameManager.createEnemyBullet(EnemyBullet.GREEN_4, fireX, fireY, Action.DIRECT, 0, cnt2 * bulletAngle + rRand1, b1Spd / 30.0f * (1.0f - 0.2f * cnt3),
												b1Spd * 1.2f * (1.0f - 0.2f * cnt3), b1Spd * (1.0f - 0.2f * cnt3));
										// The cast truncates, so b1Spd 2.3 gives 52.
										GameManager.setEnemyBullet((int)(120 / b1Spd), EnemyBullet.GREEN_4, Action.PLUS, b1Spd, 0);
									}
								}
							}else{
								for(int cnt2 = 0;cnt2 < b1CircleSize;cnt2++){
									for(int cnt3 = 0;cnt3 < b1StraightSize;cnt3++){
										GameManager.createEnemyBullet(EnemyBullet.GREEN_4, fireX, fireY, Action.DIRECT, 0, cnt2 * bulletAngle + rRand1, b1Spd / 30.0f * (1.0f - 0.2f * cnt3),
												-b1Spd * 1.2f * (1.0f - 0.2f * cnt3), b1Spd * (1.0f - 0.2f * cnt3));
										GameManager.setEnemyBullet((int)(120 / b1Spd), EnemyBullet.GREEN_4, Action.PLUS, b1Spd, 0);
									}
								}
							}
						}
					}
				}
				//次のステップまで
				if(time == 240 || time == 540){
					move2();
				}
				// Rewinds to 119 so the timeline from the 120 volley plays again. On later loops
				// the pose change at 710 takes the place of the one at 110.
				if(time == 719){
					time = 119;
				}
				break;
			//フェーズ2
			case 1:
			{
				//攻撃
				if(time == 110 || time == 410 || time == 710){
					motionNo = 2;
				}
				if(time == 310 || time == 610){
					motionNo = 0;
				}
				
				if(time == 120 || time == 420){
					bAngle = randI(0, 360);
					pAngle = getAngleToPlayer() / 180.0f * (float)Math.PI;
				}
				float fireX;
				float fireY;
				float bulletAngle;
				int cnt1;
				// Six bursts at 120, 150 ... 270 step outward along the player heading by 90
				// pixels each, from 0 to 450. Only multiples of 30 pass this check, so the
				// division is exact. Adding time - 120 turns each ring 30 degrees further than the
				// last.
				if(time >= 120 && time < 300 && (time - 120) % 30 == 0){
					fireX = x + ((time - 120) / 30 * 90) * (float)Math.cos(pAngle);
					fireY = y - ((time - 120) / 30 * 90) * (float)Math.sin(pAngle);
					if(!GameField.isFieldOutBullet2(fireX, fireY)){
						bulletAngle = 360.0f / b2CircleSize;
						
						for(cnt1 = 0;cnt1 < b2CircleSize;cnt1++){
							for(int cnt2 = 0;cnt2 < b2StraightSize;cnt2++){
								GameManager.createEnemyBullet(EnemyBullet.GREEN_5, fireX, fireY, Action.DIRECT, 0, cnt1 * bulletAngle + bAngle + (time - 120), b2Spd / 30.0f * (1.0f - 0.2f * cnt2),
										b2Spd * 1.5f * (1.0f - 0.2f * cnt2), b2Spd * (1.0f - 0.2f * cnt2));
								GameManager.setEnemyBullet((int)(180 / b2Spd), EnemyBullet.GREEN_5, Action.PLUS, b2Spd, 0);
							}
						}
					}
				}
				if(time >= 420 && time < 600 && (time - 420) % 30 == 0){
					fireX = x + ((time - 420) / 30 * 90) * (float)Math.cos(pAngle);
					fireY = y - ((time - 420) / 30 * 90) * (float)Math.sin(pAngle);
					if(!GameField.isFieldOutBullet2(fireX, fireY)){
						bulletAngle = 360.0f / b2CircleSize;
						
						for(cnt1 = 0;cnt1 < b2CircleSize;cnt1++){
							for(int cnt2 = 0;cnt2 < b2StraightSize;cnt2++){
								// This wave subtracts time - 120, which runs from 300 to 450, so
								// its rings turn the other way. The sign of the 1.5 argument is
								// flipped as well.
								GameManager.createEnemyBullet(EnemyBullet.GREEN_5, fireX, fireY, Action.DIRECT, 0, cnt1 * bulletAngle + bAngle - (time - 120), b2Spd / 30.0f * (1.0f - 0.2f * cnt2),
										-b2Spd * 1.5f * (1.0f - 0.2f * cnt2), b2Spd * (1.0f - 0.2f * cnt2));
								GameManager.setEnemyBullet((int)(180 / b2Spd), EnemyBullet.GREEN_5, Action.PLUS, b2Spd, 0);
							}
						}
					}
				}
				//次のステップまで
				if(time == 360 || time == 660){
					// Dashes to the player's current x at y 60, with speed equal to the distance
					// over 10.
					moveType = 3;
					toX = GameManager.player.x;
					toY = 60;
					spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10.0f;
				}
				if(time == 719){
					time = 119;
				}
				break;
			}
			//フェーズ3
			case 2:
				
				if(time >= 120){
					if((time - 120) % b3Space == 0){
						// The row spans 400 pixels from x -90, one bullet per slot with a random
						// offset inside it. NORMAL's 7 bullets get slots about 57.1 wide.
						float bSpace = 400 / b3Size;
						for(int cnt = 0;cnt < b3Size;cnt++){
            	    		GameManager.createEnemyBullet(EnemyBullet.GREEN_1, -90 + cnt * bSpace + randF(0, bSpace), 1, Action.DIRECT, b3Spd, 270);
    						GameManager.setEnemyBullet((int)(60 / b3Spd), EnemyBullet.GREEN_1, Action.PLUS, b3Spd, 0, 0, b3Spd / 6, b3Spd);
    						GameManager.setEnemyBullet((int)(180 / b3Spd), EnemyBullet.GREEN_1, Action.PLUS, b3Spd, 0);
						}
					}
					// Each cool-down runs like this: the ring fires at 0, the normal pose returns
					// about 30 frames later, the boss repositions at 90, and the attack pose
					// starts at 10.
					if(coolTime == 10){
						motionNo = 2;
					}
					if(coolTime == cTime - 30){
						if(time % 30 < 15){
							motionNo = 0;
						}else{
							motionNo = 1;
						}
					}
					//帰ってから発射
					if(coolTime == 0){
						// Because coolTime starts at 0, the first ring fires as soon as phase 3
						// reaches frame 120.
						float rBAngle1 = 360.0f / b4CircleSize;
						for(int cnt1 = 0;cnt1 < b4CircleSize;cnt1++){
							GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x, y, Action.DIRECT, b4Spd1, rBAngle1 * cnt1, -b4Spd1 / 30, 0, 0);
							GameManager.setEnemyBullet(30, EnemyBullet.SYAN_5, Action.DIRECT, b4Spd2, 270);
						}
						
						// The waits between rings run 225, 210 ... down to 120, then stay at 120.
						if(cTime > 120){
							cTime -= 15;
						}else{
							cTime = 120;
						}
						
						coolTime = cTime;
					}
					
					// Glides back above the player to a y between 70 and 100, with speed equal to
					// the distance over 60.
					if(coolTime == 90){
						//戻る
						moveType = 2;
						toX = GameManager.player.x;
						toY = (int)(70 + 30 * Math.random());
						spd = (float)Math.sqrt((toX - x) * (toX - x) + (toY - y) * (toY - y)) / 60.0f;
					}
					coolTime--;
				}
				break;
		}
			
		super.nextFrame();
		// timeOver's last phase sets deleteTime to 120, and itemCollection is called when
		// deleteTime reads 90.
		if(deleteTime == 90){
    		GameManager.itemCollection();
    	}
	}
	
	@Override
	public void hit(int dmg){
		// Damage counts only once invisibility has run out. With veryHardFlg and a bomb active it
		// is halved by integer division, so 7 becomes 3.
		if(invisibleTime <= 0){
			if(Constants.veryHardFlg && Bomb.mBombFlag){
				life -= dmg / 2;
			}else{
				life -= dmg;
			}
		}
		
		switch(step){
			//フェーズ1
			case 0:
				// Life is clamped at the threshold, so extra damage does not carry into the next
				// phase. The bonus is ten per frame of remaining battleTime, so 1200 frames left
				// gives 12000. time is set to 0 before the pose line runs, so that line clears any
				// attack pose.
				if(life <= 35000){
					life = 35000;
		        	time = 0;
		        	Constants.setScore(battleTime * 10);
				   	
		        	battleTime = 3000;
			    	invisibleTime = 120;
			    	
			    	step = 1;
			        
			        move1();
			        GameManager.removeEnemyBullet();
			        
			        if(time % 30 < 15){ motionNo = 0; }else{ motionNo = 1; }
				}
				break;
			//フェーズ2
			case 1:
				// Same change into phase 3, at 20000 of the 50000 life.
				if(life <= 20000){
					life = 20000;
		        	time = 0;
		        	Constants.setScore(battleTime * 10);
		        	
		        	battleTime = 3000;
			    	invisibleTime = 120;
			    	
			    	step = 2;
			        
			        move1();
			        GameManager.removeEnemyBullet();
			        
			        if(time % 30 < 15){ motionNo = 0; }else{ motionNo = 1; }
				}
				break;
			case 2:
				if(life <= 0){
					Constants.setScore(battleTime * 10);
    				end();
				}
				break;
		}
	}
	
	@Override
    public void timeOver(){
    	// Makes the same phase changes as hit but gives no time bonus. In phase 3 the boss dies
    	// with life 0, its bullets are cleared and deleteTime is set to 120.
    	switch(step){
    		//フェーズ1
			case 0:
        		life = 35000;
            	time = 0;
            	
            	battleTime = 3000;
    	    	invisibleTime = 120;
    	    	
    	    	step = 1;
    	        
    	        move1();
    	        GameManager.removeEnemyBullet();
    	        
    	        if(time % 30 < 15){ motionNo = 0; }else{ motionNo = 1; }
				break;
			//フェーズ2
			case 1:
        		life = 20000;
            	time = 0;
            		
            	battleTime = 3000;
    	    	invisibleTime = 120;
    	    	
    	    	step = 2;
    	        
    	        move1();
    	        GameManager.removeEnemyBullet();
    	        
    	        if(time % 30 < 15){ motionNo = 0; }else{ motionNo = 1; }
				break;
			//フェーズ3
			case 2:
	        	life = 0;
	        	
	        	end();
	        	
	        	//全て削除
	        	GameManager.removeEnemyBullet();
	 		
	     		//死亡時間
	     		deleteTime = 120;
				break;
    	}
    }

	public void move1(){
		moveType = 3;
		toX = 160;
		toY = 80;
		// Returns to (160, 80) with speed equal to the distance over 50, so a boss 200 pixels away
		// moves at speed 4.
		spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50.0f;
	}
	
	public void move2(){
		moveType = 3;
		// (int)(4 * random) is 0 to 3, so x is 70, 130, 190 or 250, and y is 60 to 80.
		toX = (int)(4 * Math.random()) * 60 + 70;
		toY = (float)(60 + 20 * Math.random());
		spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10.0f;
	}
}
