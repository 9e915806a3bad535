/*
 * Tests the enemy life cycle inside a running single-mode stage 1: a kill, leaving the field, a
 * boss's straight move, and the enemies and bullets the stage schedule sends. Setup turns off the
 * player's fire and parks the player at (160, 360). That way only the bullets a test creates can
 * hit an enemy.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.welsaza.akiba.shinobi.boss.Boss;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.item.Item;
import jp.co.welsaza.akiba.shinobi.manager.CollisionManager;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

@RunWith(RobolectricTestRunner.class)
public class EnemyTest {
	private GameHost host;

	@Before
	public void start() {
		host = new GameHost().title().singleStage1();
		Constants.fireFlg = false;
		GameManager.player.x = 160;
		GameManager.player.y = 360;
	}


	@Test
	public void enemyKilledByTwinBulletsDropsScoresAndFreesItsSlotOnce() {
		// The test relies on createEnemy taking the slot at the head of enemyPool, so reading it
		// first names the enemyList entry the enemy will use.
		int slot = GameManager.enemyPool.get(0);
		GameManager.createEnemy(3, 160, 100, 0, 270);
		Enemy komainu = GameManager.enemyList[slot];
		// Raising kind 0's rate is meant to make the kill drop that item; the end checks it
		// appears exactly once.
		Constants.itemRate[0] = 95;
		int score = Constants.mTotal_score;
		// Two lethal bullets on it in the same frame.
		GameManager.createPlayerBullet(1, 160, 100, 0, 90, 5, 5000);
		GameManager.createPlayerBullet(1, 160, 100, 0, 90, 5, 5000);
		CollisionManager.collision();

		assertFalse(komainu.visible);
		assertEquals(score + 3000, Constants.mTotal_score);
		assertEquals(GameManager.MAX_ENEMY, GameManager.enemyPool.size());
		// A HashSet of the pool keeps the full size only if no slot index was returned twice.
		assertEquals(GameManager.MAX_ENEMY, new HashSet<Integer>(GameManager.enemyPool).size());
		int lives = 0;
		for (Item item : GameManager.itemList) {
			if (item.visible && item.itemId == 0) lives++;
		}
		assertEquals(1, lives);
	}

	@Test
	public void enemyLeavingTheFieldFreesItsSlotWithoutScore() {
		int score = Constants.mTotal_score;
		int slot = GameManager.enemyPool.get(0);
		// Placed low in the field and moving, the enemy must leave within 30 frames, returning its
		// slot without adding score.
		GameManager.createEnemy(1, 160, 380, 8, 270);
		host.frames(30);
		assertFalse(GameManager.enemyList[slot].visible);
		assertEquals(GameManager.MAX_ENEMY, GameManager.enemyPool.size());
		assertEquals(score, Constants.mTotal_score);
	}

	@Test
	public void bossMovingStraightStopsOnItsTargetWhenCloserThanOneStep() {
		Boss boss = new Boss();
		boss.create(100, 100, 10, 0);
		boss.moveType = Boss.TO_MOVE_1;
		// The target is only 5 to the right, closer than one step, so the boss must stop exactly
		// on it and drop moveType to 0 instead of overshooting.
		boss.toX = 105;
		boss.toY = 100;
		boss.nextFrame();
		assertEquals(0, boss.moveType);
		assertEquals(105, boss.x, 0);
	}

	@Test
	public void stageOneSendsBatsClayDollsAndKomainuThatFire() {
		// A huge invisibleTime keeps the player from being hit for 460 frames. Starting stage.time
		// at 2270 puts the schedule where bats, clay dolls and Komainu all appear within that
		// window.
		GameManager.player.invisibleTime = 100000;
		GameManager.stage.time = 2270;
		Set<Integer> enemies = new HashSet<Integer>();
		Set<Integer> bullets = new HashSet<Integer>();
		for (int i = 0; i < 460; i++) {
			host.frame();
			for (Enemy e : GameManager.enemyList) {
				if (e.visible) enemies.add(e.enemyId);
			}
			for (EnemyBullet b : GameManager.enemyBulletList) {
				if (b.visible) bullets.add(b.bulletId);
			}
		}
		assertTrue(enemies.containsAll(java.util.Arrays.asList(1, 2, 3)));
		// The bat aims id 2, the clay doll fans id 3, the komainu rings ids 4 and 5.
		assertTrue(bullets.containsAll(java.util.Arrays.asList(2, 3, 4, 5)));
	}
}
