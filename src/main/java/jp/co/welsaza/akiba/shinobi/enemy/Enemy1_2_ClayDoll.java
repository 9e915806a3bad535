/*
 * Clay doll enemy with 400 life and score 2500 that drops item kinds 1, 2 and 4. stageStart sets a
 * shared bullet count, speed and interval for the current level. Every b1Space frames the doll
 * fires a SYAN_3 fan centred straight down, then moves as a plain Enemy.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy1_2_ClayDoll extends Enemy {
    /**
     * Shared by all instances; stageStart overwrites them for the current level.
     */
    public static int b1Way;
    public static float b1Spd;
    public static int b1Space;

    public Enemy1_2_ClayDoll() {
        enemyId = 2;
        life = 400;
        collisionLength = 16.0f;
        score = 2500;
        itemRate[0] = 0;
        itemRate[1] = 5;
        itemRate[2] = 10;
        itemRate[3] = 0;
        itemRate[4] = 20;
    }

    @Override
    public void stageStart() {
        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:
                b1Way = 3;
                b1Spd = 1.5f;
                b1Space = 90;
                break;
            case Constants.EASY:
                b1Way = 3;
                b1Spd = 2.0f;
                b1Space = 80;
                break;
            case Constants.NORMAL:
                b1Way = 5;
                b1Spd = 2.0f;
                b1Space = 60;
                break;
            case Constants.HARD:
                b1Way = 5;
                b1Spd = 2.5f;
                b1Space = 50;
                break;
            case Constants.VERY_HARD:
                // The veryHardFlg set matches the default branch.
                if (!Constants.veryHardFlg) {
                    b1Way = 7;
                    b1Spd = 3.0f;
                    b1Space = 40;
                } else {
                    b1Way = 9;
                    b1Spd = 4.0f;
                    b1Space = 30;
                }
                break;
            default:
                b1Way = 9;
                b1Spd = 4.0f;
                b1Space = 30;
                break;
        }
    }

    @Override
    public void nextFrame() {
        // Walks down its diagonal and fires a downward fan every b1Space frames.
        if (time > 0 && time % b1Space == 0) {
            for (int cnt1 = 0; cnt1 < b1Way; cnt1++) {
                // Bullets are 12 degrees apart around 270: 5 bullets go at 246, 258, 270, 282 and
                // 294.
                GameManager.createEnemyBullet(EnemyBullet.SYAN_3, x, y, Action.DIRECT, b1Spd, 270 + (cnt1 - (b1Way - 1) / 2f) * 12);
            }
        }
        super.nextFrame();
    }
}
