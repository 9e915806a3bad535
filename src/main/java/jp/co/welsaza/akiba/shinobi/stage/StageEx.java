/*
 * Scripts an extra stage with no scrolling that spawns every boss type from 1 to 18 in turn
 * through GameManager.createBoss, each with a second argument of 40 plus Math.random()*240,
 * without the enemy and bullet calls the other stages make first. From 2700 it sets stageInfo to 3
 * and calls stageEnd on every frame, then Stage.nextFrame runs.
 */
package jp.co.welsaza.akiba.shinobi.stage;

import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class StageEx extends Stage {

	public StageEx() {
		reset();
		stageId = 7;
	}

	@Override
	public void nextFrame() {
		if(time == 0) {
			// scrollSpd stays 0 here, unlike the 0.5 the numbered stages set at time 0.
			scrollSpd = 0;
		}
		if(time == 30) {
			stageInfo = 1;
		}
		if(time == 150) {
			stageInfo = 0;
		}

		// Boss times repeat a 390-frame cycle of gaps 30, 150 and 210: 180, 210, 360, then 570,
		// 600, 750, and so on up to 2310.
		if(time == 180) {
			GameManager.createBoss(1, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 210) {
			GameManager.createBoss(2, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 360) {
			GameManager.createBoss(3, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 570) {
			GameManager.createBoss(4, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 600) {
			GameManager.createBoss(5, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 750) {
			GameManager.createBoss(6, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 960) {
			GameManager.createBoss(7, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 990) {
			GameManager.createBoss(8, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 1140) {
			GameManager.createBoss(9, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 1350) {
			GameManager.createBoss(10, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 1380) {
			GameManager.createBoss(11, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 1530) {
			GameManager.createBoss(12, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 1740) {
			GameManager.createBoss(13, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 1770) {
			GameManager.createBoss(14, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 1920) {
			GameManager.createBoss(15, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 2130) {
			GameManager.createBoss(16, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 2160) {
			GameManager.createBoss(17, (float)(Math.random()*240)+40,-20,1,270);
		}
		if(time == 2310) {
			GameManager.createBoss(18, (float)(Math.random()*240)+40,-20,1,270);
		}
		
		if(time >= 2700) {
			stageInfo = 3;
			stageEnd();
		}
		super.nextFrame();
	}
}
