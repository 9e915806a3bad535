/*
 * Places bomb spirits on a 50-pixel circle around a center point, one evenly spaced slot per bomb.
 * nextFrame turns the ring once every 300 frames, and formingAllSpirit snaps all spirits to their
 * unrotated slots.
 */
package jp.co.welsaza.akiba.shinobi.player;

import jp.co.welsaza.akiba.shinobi.Constants;

public class PlayerSpirit {

	public int x;
	public int y;
	
	public static final int CIRCLE_RANGE = 50;

	public static int carringBombNum;
	
	public int time;

	public static final int ROTATION_TIME = 300;

	public PlayerSpirit() {
		carringBombNum = 2;
		x = 0;
		y = 0;
	}
	
	/**
	 * Returns true only on the first check after Constants.bomb changes, because the cached count
	 * is then updated.
	 */
	public static boolean isChangeBombNum() {
		
		if(carringBombNum == Constants.bomb) { //所持しているボムの数からの変化が起きたか
			return false;
		} else {
			carringBombNum = Constants.bomb;
			return true;
		}
	}
	
	public void nextFrame(float centerX, float centerY, int spiritNo) {
		int nowBomb = Constants.bomb;
		int startDir = (int) (360.0f * ((float)time/ROTATION_TIME)); //経過時間による回転角
		// Expects Constants.bomb to be at least 1; for example 3 bombs, spirit 1 and time 75 give
		// 120 + 90 + 90 = 300 degrees.
		int dir = (360 / nowBomb * spiritNo + 90 + startDir) % 360; //interval * id + dir
		
		x = (int) (centerX + CIRCLE_RANGE * Math.cos(dir*Math.PI/180));
		y = (int) (centerY + CIRCLE_RANGE * Math.sin(dir*Math.PI/180));
		
		time += 1;
		if(time % 300 == 0) {
			time = 0;
		}
	}

	public static void formingAllSpirit(PlayerSpirit[] Spirit, float centerX, float centerY) {
		int bombNum = Spirit.length;

		for (int i = 0; i < bombNum; i++) {
			int dir = (360 / bombNum * i + 90) % 360; //dir + intevel * id(0,1,2,n)
			Spirit[i].x = (int) (centerX + (CIRCLE_RANGE * Math.cos(dir*Math.PI/180)));
			Spirit[i].y = (int) (centerY + (CIRCLE_RANGE * Math.sin(dir*Math.PI/180)));
			Spirit[i].time = 0;
		}
	}
}
