/*
 * Bat enemy with 100 life and score 1000 that drops item kinds 2 and 4. stageStart sets a shared
 * bullet count and speed for the current level. At frame 60 the bat fires that many SYAN_2
 * bullets, 15 degrees apart and centred on the player, then moves as a plain Enemy.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy1_1_Bat extends Enemy {
    /**
     * Shared by all instances; stageStart overwrites them for the current level.
     */
    public static int b1Way;
    public static float b1Spd;

    public Enemy1_1_Bat() {
        enemyId = 1;
        life = 100;
        collisionLength = 16.0f;
        score = 1000;
        itemRate[0] = 0;
        itemRate[1] = 0;
        itemRate[2] = 5;
        itemRate[3] = 0;
        itemRate[4] = 10;
    }

    @Override
    public void stageStart() {
        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:
                b1Way = 1;
                b1Spd = 1.5f;
                break;
            case Constants.EASY:
                b1Way = 1;
                b1Spd = 2.0f;
                break;
            case Constants.NORMAL:
                b1Way = 1;
                b1Spd = 2.5f;
                break;
            case Constants.HARD:
                b1Way = 3;
                b1Spd = 2.5f;
                break;
            case Constants.VERY_HARD:
                // The veryHardFlg set matches the default branch.
                if (!Constants.veryHardFlg) {
                    b1Way = 3;
                    b1Spd = 3.5f;
                } else {
                    b1Way = 5;
                    b1Spd = 4.5f;
                }
                break;
            default:
                b1Way = 5;
                b1Spd = 4.5f;
                break;
        }
    }

    @Override
    public void nextFrame() {
        // Flies along the stream it was sent on and fires one aimed spread 60 frames in.
        if (time == 60) {
            float rAngle = getAngleToPlayer();
            for (int cnt1 = 0; cnt1 < b1Way; cnt1++) {
                // The offsets are centred on the aim: 3 bullets get -15, 0 and +15 degrees, and 5
                // bullets get -30 to +30.
                GameManager.createEnemyBullet(EnemyBullet.SYAN_2, x, y, Action.DIRECT, b1Spd, rAngle + (cnt1 - (b1Way - 1) / 2f) * 15);
            }
        }
        super.nextFrame();
    }
}
