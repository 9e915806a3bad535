/*
 * Defines one enemy type. The constructor fixes its id, life, hit radius, score and item rates.
 * Every 90 frames, nextFrame fires a ring of bullets starting at the player, then hands the rest
 * of the frame to the Enemy base class. The ring's size and speed come from two statics shared by
 * all instances, so stageStart must run for the current level before any Komainu fires.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy1_3_Komainu extends Enemy {
    /**
     * Shared by all instances; stageStart overwrites them for the current level.
     */
    public static int b1CircleSize;
    public static float b1Spd;

    public Enemy1_3_Komainu() {
        enemyId = 3;
        life = 600;
        collisionLength = 16.0f;
        score = 3000;
        itemRate[0] = 5;
        itemRate[1] = 5;
        itemRate[2] = 15;
        itemRate[3] = 10;
        itemRate[4] = 0;
    }

    @Override
    public void stageStart() {
        // Each level sets a bullet count and speed. An unknown level falls to the default, which
        // gives the same ring as the flagged very-hard case: 24 bullets at speed 4.
        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:
                b1CircleSize = 6;
                b1Spd = 1.5f;
                break;
            case Constants.EASY:
                b1CircleSize = 8;
                b1Spd = 1.5f;
                break;
            case Constants.NORMAL:
                b1CircleSize = 12;
                b1Spd = 2.0f;
                break;
            case Constants.HARD:
                b1CircleSize = 16;
                b1Spd = 2.5f;
                break;
            case Constants.VERY_HARD:
                if (!Constants.veryHardFlg) {
                    b1CircleSize = 20;
                    b1Spd = 3.0f;
                } else {
                    b1CircleSize = 24;
                    b1Spd = 4.0f;
                }
                break;
            default:
                b1CircleSize = 24;
                b1Spd = 4.0f;
                break;
        }
    }

    @Override
    public void nextFrame() {
        // Comes straight down and fires a ring every 90 frames, alternating big and small bullets.
        if (time > 0 && time % 90 == 0) {
            // Frames that are multiples of 180 use bullet id 5 and the others use id 4, so frame
            // 90 gives 4, 180 gives 5 and 270 gives 4.
            int rId = (time % 180 == 0) ? 5 : 4;
            // Spreads the bullets evenly around the circle. On NORMAL, 12 bullets sit 360 / 12 =
            // 30 degrees apart.
            float rBAngle1 = 360f / b1CircleSize;
            // The player's angle is read once, before the loop, so the first bullet points at the
            // player and the others are rotated from it.
            float rOffset = getAngleToPlayer();
            for (int cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
                GameManager.createEnemyBullet(rId, x, y, Action.DIRECT, b1Spd, rOffset + cnt1 * rBAngle1);
            }
        }
        super.nextFrame();
    }
}
