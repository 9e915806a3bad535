/*
 * Holds a static list of integers, which init replaces with an empty list.
 */
package jp.co.welsaza.akiba.shinobi.enemy.bullet;

import java.util.ArrayList;

public class CollisionLength {

	public static ArrayList<Integer> enemyBulletCollisionLengthList;
	
	public static void init() {
		enemyBulletCollisionLengthList = new ArrayList<Integer>();
	}
}
