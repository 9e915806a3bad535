/*
 * Runs a three-slot character carousel kept in static fields: after init, nextFrame runs each
 * frame and slides the slots while a scroll flag is set. Once the slide covers 320 scaled pixels,
 * it rotates the left, center and right character numbers and resets the positions. Characters 1,
 * 2 and 3 cycle with a fourth that is 4 when Constants.whiteFlg is set and 5 otherwise.
 */
package jp.co.welsaza.akiba.shinobi.player;

import jp.co.welsaza.akiba.shinobi.Constants;

public class PlayerSelect {

	public static int centerX; //中心のキャラの座標
	public static int rightX; //右のキャラの座標
	public static int leftX; //左のキャラの座標
	public static int centerPlayer;  //どのキャラかを取得用
	public static int leftPlayer;
	public static int rightPlayer;
	/**
	 * Set while a one-slot slide is running; nextFrame clears both when the slide finishes.
	 */
	public static boolean leftScrollFlag;
	public static boolean rightScrollFlag;
	public static boolean whiteFlag = true;
	
	public static final int SCROLL_SPEED = 13;

	public static boolean firstFlag = true;
	
	public static void init() {
	
		centerPlayer = 1;
		rightPlayer = 2;
		leftPlayer = 5;
	}
	
	public static void nextFrame() {

		if(firstFlag) {
			rightX = (int) (320.0F * Constants.scaleX);
			leftX = (int) (-320.0F * Constants.scaleX);
			firstFlag = false;
		}
		
		// Swaps the initial left slot from 5 to 4 when whiteFlg is on.
		if(Constants.whiteFlg && centerPlayer == 1) {
			leftPlayer = 4;
		}
		
		Constants.setAbility(centerPlayer);

		if(rightScrollFlag) {
			centerX += SCROLL_SPEED;
			leftX += SCROLL_SPEED;
		}
		if(leftScrollFlag) {
			centerX -= SCROLL_SPEED;
			rightX -= SCROLL_SPEED;
		}
		// With scaleX 1.0 the limit is 320, reached on the 25th frame because 25 x 13 = 325.
		if(Math.abs(centerX) >= (int) (320.0F * Constants.scaleX)) {
			
		
			// A right scroll moves the old left character to the center, so center 3 with left 2
			// becomes center 2.
			if(rightScrollFlag) {
				switch(centerPlayer) {
				case 1:
					if(Constants.whiteFlg) {
						centerPlayer = 4;
					} else {
						centerPlayer = 5;
					}
					rightPlayer = 1;
					leftPlayer = 3;
					break;
				case 2:
						centerPlayer = 1;
						rightPlayer = 2;
						if(Constants.whiteFlg) {
							leftPlayer = 4;
						} else {
							leftPlayer = 5;
						}
					break;
				case 3:
					centerPlayer = 2;
					rightPlayer = 3;
					leftPlayer = 1;
					break;
				case 4:
				case 5:
					centerPlayer = 3;
					if(Constants.whiteFlg) {
						rightPlayer = 4;
					} else {
						rightPlayer = 5;
					}
					leftPlayer = 2;
					break;
				}
			}
			if(leftScrollFlag) {
				switch(centerPlayer) {
				case 1:
						centerPlayer = 2;
						rightPlayer = 3;
						leftPlayer = 1;
					break;
				case 2:
					centerPlayer = 3;
					if(Constants.whiteFlg) {
						rightPlayer = 4;
					} else {
						rightPlayer = 5;
					}
					leftPlayer = 2;
					break;
				case 3:
					if(Constants.whiteFlg) {
						centerPlayer = 4;
					} else {
						centerPlayer = 5;
					}
					rightPlayer = 1;
					leftPlayer = 3;
					break;
				// Character 4 sets its ability again, then falls through to the same rotation as
				// 5.
				case 4:
					Constants.setAbility(4);
				case 5:
					centerPlayer = 1;
					rightPlayer = 2;
					if(Constants.whiteFlg) {
						leftPlayer = 4;
					} else {
						leftPlayer = 5;
					}
					break;
				}
			}
			// Snaps the slots back to rest and stops the scroll, so each flag moves the carousel
			// by exactly one character.
			centerX = 0;
			rightX = (int) (320.0F * Constants.scaleX);
			leftX = (int) (-320.0F * Constants.scaleX);
			rightScrollFlag = false;
			leftScrollFlag = false;
		}
	}
}
