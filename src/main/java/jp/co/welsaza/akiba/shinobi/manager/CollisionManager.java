/*
 * Runs each frame's hit tests between the objects held in GameManager's arrays and applies the
 * results: damage to enemies and the boss, damage to the player through Constants, item pickup and
 * graze scoring. Slots freed by a kill, a pickup or a bullet hit are pushed onto GameManager's
 * pools so their indices can be reused. Enemy-bullet checks are spread over frames by the static
 * time counter, which collision advances once per call. init resets that counter together with the
 * collision-length list that EnemyBullet.create reads by bullet id.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import java.util.ArrayList;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.boss.Boss;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.item.Item;
import jp.co.welsaza.akiba.shinobi.player.Bomb;
import jp.co.welsaza.akiba.shinobi.player.Player;
import jp.co.welsaza.akiba.shinobi.player.PlayerBomb;
import jp.co.welsaza.akiba.shinobi.player.PlayerBullet;
import jp.co.welsaza.akiba.shinobi.player.PlayerGraze;

public class CollisionManager {

	/**
	 * Hit radius for each enemy bullet kind, indexed by bullet id.
	 */
	public static ArrayList<Integer> enemyBulletCollisionLengthList;
	/**
	 * Call counter that picks which third of the enemy bullets is checked.
	 */
	public static int time;

	public static void init() {
		CollisionManager.enemyBulletCollisionLengthList = new ArrayList<Integer>();
		CollisionManager.time = 0;
	}

	public static void collision() {
		/* オブジェクトを取得 */
		Player player = GameManager.player;
		PlayerBullet[] playerBulletList = GameManager.playerBulletList;
		Enemy[] enemyList = GameManager.enemyList;
		Boss boss = GameManager.boss;
		EnemyBullet[] enemyBulletList = GameManager.enemyBulletList;
		Item[] itemList = GameManager.itemList;

		/* 各オブジェクトの有効数を取得 */
		int enemyLen = enemyList.length;
		int playerBulletLen = playerBulletList.length;
		PlayerBomb yellowBomb = GameManager.mYellowBomb;
		int itemLen = itemList.length;

		// 自弾と敵の当り判定
		for (int cnt = 0; cnt < enemyLen; cnt++) {
			// Enemies count only while deleteTime is zero, so an enemy with a nonzero deleteTime
			// takes no hits and deals no contact damage.
			if (enemyList[cnt].visible && enemyList[cnt].deleteTime == 0) {
				// ザコ敵と自弾の当り判定
				// Stops once a bullet has killed the enemy, so no later bullet hits it again.
				for (int cnt2 = 0; cnt2 < playerBulletLen && enemyList[cnt].visible; cnt2++) {
					if (playerBulletList[cnt2].visible) {
						if (CollisionManager.isCollision(enemyList[cnt].x, enemyList[cnt].y, enemyList[cnt].collisionLength, playerBulletList[cnt2].x, playerBulletList[cnt2].y, playerBulletList[cnt2].collisionLength)) {
							enemyList[cnt].hit(playerBulletList[cnt2].getDmg());

							if (enemyList[cnt].visible == false) {
								// A dead enemy's slot goes back to the pool, and if
								// lastFireEnemyNo holds that index it is cleared to -1.
								GameManager.enemyPool.add(cnt);
								if (GameManager.lastFireEnemyNo == cnt) {
									GameManager.lastFireEnemyNo = -1;
								}
							}
							playerBulletList[cnt2].hit();
							// The bullet's slot is pooled on every hit, whether or not the enemy
							// died.
							GameManager.playerBulletPool.add(cnt2);
						}
					}
				}

				
				// ボムフラグが立っていないとき
				if (Bomb.mBombFlag == false) {
					// ザコ敵とプレイヤーの当り判定
					if (CollisionManager.isCollision(enemyList[cnt].x, enemyList[cnt].y, enemyList[cnt].collisionLength, player.x, player.y, player.collisionLength)) {
						// Contact damage is skipped entirely while Bomb.mBombFlag is set.
						Constants.damage();
					}
				}
			}
		}
		
		// プレイヤーとアイテムの当り判定
		for (int cnt = 0; cnt < itemLen; cnt++) {
			if (itemList[cnt].visible) {
				if (CollisionManager.isCollision(itemList[cnt].x, itemList[cnt].y, itemList[cnt].collisionLength, player.x, player.y, player.collisionLength)) {
					// The item is hidden before Constants.getItem, so later passes skip it.
					itemList[cnt].visible = false;
					GameManager.itemPool.add(cnt);
					Constants.getItem(itemList[cnt].itemId);
				}
			}
		}
		
		// 黄色ボムと敵の当り判定
		if (Bomb.mYellowBombFlag) {
			for (int cnt = 0; cnt < enemyLen; cnt++) {
				if (enemyList[cnt].visible && enemyList[cnt].deleteTime == 0) {
					
						// The bomb area is a rectangle 100 wide, running from the bomb's y up 300,
						// since a smaller y is higher on screen.
						if (CollisionManager.isRectangleCollision(enemyList[cnt].x, enemyList[cnt].y, enemyList[cnt].collisionLength,
								yellowBomb.x - 50, yellowBomb.y, yellowBomb.x + 50, yellowBomb.y - 300)) {
							enemyList[cnt].hit(yellowBomb.getBombDamage());
	
							if (enemyList[cnt].visible == false) {
								GameManager.enemyPool.add(cnt);
								if (GameManager.lastFireEnemyNo == cnt) {
									GameManager.lastFireEnemyNo = -1;
								}
							}
						}
					
				}
			}
			// ボスとの当り判定
			if (boss.visible && boss.deleteTime == 0) {
				if (CollisionManager.isRectangleCollision(boss.x, boss.y, boss.collisionLength,
						yellowBomb.x - 50, yellowBomb.y, yellowBomb.x + 50, yellowBomb.y - 300)) {
					// The boss takes bomb damage here and can also take bullet damage further down
					// in the same call.
					boss.hit(yellowBomb.getBombDamage());
				}
			}
		}
		
		// 自弾とボスの当り判定
		if (boss.visible && boss.deleteTime == 0 && !GameField.isFieldOutBullet2(boss.x, boss.y)) {
			
				// Boss tests run only while the boss is inside the area isFieldOutBullet2 accepts,
				// and this loop does not stop early the way the enemy loop does.
				for (int cnt2 = 0; cnt2 < playerBulletLen; cnt2++) {
					if (playerBulletList[cnt2].visible) {
						if (CollisionManager.isCollision(boss.x, boss.y, boss.collisionLength, playerBulletList[cnt2].x, playerBulletList[cnt2].y, playerBulletList[cnt2].collisionLength)) {
							boss.hit(playerBulletList[cnt2].getDmg());
							playerBulletList[cnt2].hit();
							GameManager.playerBulletPool.add(cnt2);
						}
					}
				}
			
				if (Bomb.mBombFlag == false) {
					// ボスとプレイヤーの当り判定
					if (CollisionManager.isCollision(boss.x, boss.y, boss.collisionLength, player.x, player.y, player.collisionLength)) {
						Constants.damage();
					}
				}
			
		}
		
		
		/** 自機と敵弾の当り判定 */
		enemyLen = enemyBulletList.length;
		
		// Checks every third bullet starting at time % 3, so each bullet is tested once every
		// three calls; at time 4 the indices are 1, 4, 7 and so on.
		for (int cnt = time % 3; cnt < enemyLen; cnt += 3) {
			if (enemyBulletList[cnt].visible) {
				// ボムフラグが立っていないとき、敵弾とプレイヤーの当り判定
				if (Bomb.mBombFlag == false
						&& CollisionManager.isCollision(enemyBulletList[cnt].x, enemyBulletList[cnt].y, enemyBulletList[cnt].collisionLength, player.x, player.y, player.collisionLength)) {
					// A hit removes the bullet and pools its slot before the player takes damage.
					enemyBulletList[cnt].visible = false;
					GameManager.enemyBulletPool.add(cnt);
					Constants.damage();
				} else if (player.invisibleTime == 0 && !enemyBulletList[cnt].grazeFlg) {
					// かすり判定
					if (CollisionManager.isCollision(enemyBulletList[cnt].x, enemyBulletList[cnt].y, enemyBulletList[cnt].collisionLength, player.x, player.y, player.collisionLength * 3 + 15)) {
						// Grazing uses a widened player radius of collisionLength * 3 + 15, so
						// collisionLength 2 gives 21. It counts once per bullet through grazeFlg,
						// adds 50 to the score, and can still happen while the bomb flag blocks
						// hits.
						Constants.graze++;
						enemyBulletList[cnt].grazeFlg = true;
						Constants.setScore(50);
						PlayerGraze.grazeEffectStartFlag = true;
					}
				}
			}
		}
		time++;
	}

	public static boolean isCollision(float x1, float y1, float col1, float x2, float y2, float col2) {
		// Two circles overlap when the squared distance between them is below the squared sum of
		// their radii, so circles that only touch do not count. (0,0) with radius 3 and (4,0) with
		// radius 2 give 16 < 25, a hit.
		return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) < (col1 + col2) * (col1 + col2);
	}
	
	public static boolean isRectangleCollision(float x1, float y1, float col1, float x2, float y2, float x3, float y3) {
		// Treats the first object as a square of half-width col1 and tests it against the
		// rectangle from x2 to x3 across and from y3 down to y2, edges included; y2 must be the
		// lower edge.
		return (x1 + col1 >= x2 && x1 - col1 <= x3 && y1 - col1 <= y2 && y1 + col1 >= y3);
	}
}
