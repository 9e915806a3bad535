/*
 * Enemy that reduces its speed at the start and fires an aimed cluster plus a ring at frame 120.
 * From frame 240 it sets a positive vSpd and drops bullets toward 270 while moving. stageStart
 * sets eight static parameters per difficulty, shared by all instances. nextFrame reads them, uses
 * getAngleToPlayer for aim, and leaves motion to super.nextFrame.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy3_2_BlueBird extends Enemy {

    public static int b1Space;

    public static int b1Size;

    public static float b1Spd;

    public static int b2CircleSize;

    public static int b2StraightSize;

    public static float b2Spd;

    public static int b3Space;

    public static float b3Spd;

    public Enemy3_2_BlueBird() {

        enemyId = 10;

        life = 1300;
        collisionLength = 16.0f;

        score = 6000;

        itemRate[0] = 1;
        itemRate[1] = 3;
        itemRate[2] = 5;
        itemRate[3] = 5;
        itemRate[4] = 20;

    }

    @Override
    public void stageStart() {

        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:

                b1Size = 4;
                b1Space = 10;
                b1Spd = 2.0f;
                b2CircleSize = 4;
                b2StraightSize = 1;
                b2Spd = 3.0f;
                b3Space = 45;
                b3Spd = 1.0f;

                break;
            case Constants.EASY:

                b1Size = 4;
                b1Space = 10;
                b1Spd = 2.5f;
                b2CircleSize = 4;
                b2StraightSize = 1;
                b2Spd = 3.5f;
                b3Space = 45;
                b3Spd = 1.2f;

                break;
            case Constants.NORMAL:

                b1Size = 6;
                b1Space = 15;
                b1Spd = 2.5f;
                b2CircleSize = 6;
                b2StraightSize = 2;
                b2Spd = 3.5f;
                b3Space = 35;
                b3Spd = 1.2f;

                break;
            case Constants.HARD:

                b1Size = 6;
                b1Space = 15;
                b1Spd = 3.0f;
                b2CircleSize = 6;
                b2StraightSize = 2;
                b2Spd = 4.0f;
                b3Space = 35;
                b3Spd = 1.4f;

                break;
            case Constants.VERY_HARD:

                if (!Constants.veryHardFlg) {
                    b1Size = 8;
                    b1Space = 20;
                    b1Spd = 4.0f;
                    b2CircleSize = 8;
                    b2StraightSize = 3;
                    b2Spd = 5.0f;
                    b3Space = 25;
                    b3Spd = 1.8f;
                } else {
                    b1Size = 8;
                    b1Space = 20;
                    b1Spd = 5.0f;
                    b2CircleSize = 8;
                    b2StraightSize = 3;
                    b2Spd = 6.0f;
                    b3Space = 15;
                    b3Spd = 2.2f;
                }

                break;
            default:

                b1Size = 8;
                b1Space = 20;
                b1Spd = 5.0f;
                b2CircleSize = 8;
                b2StraightSize = 3;
                b2Spd = 6.0f;
                b3Space = 15;
                b3Spd = 2.2f;

                break;
        }

    }

    @Override
    public void nextFrame() {

        int cnt1;

        if (time == 0) {
            // vSpd is minus one thirtieth of the spawn speed, so speed 3 gives -0.1.
            vSpd = -spd / 30;
            minMaxSpd = 0.0f;
        }
        if (time == 120) {

            // The player angle is read once so that the cluster and the ring share the same aim.
            float rBAngle1 = getAngleToPlayer();

            for (cnt1 = 0; cnt1 < b1Size; cnt1++) {
                // Cluster bullets spawn at random offsets of up to b1Space on each axis, all aimed
                // at the player angle. Each starts still, with b1Spd/30, 0 and b1Spd as the extra
                // arguments.
                GameManager.createEnemyBullet(EnemyBullet.BLUE_3, x + randI(-b1Space, b1Space), y + randI(-b1Space, b1Space), Action.DIRECT, 0, rBAngle1, b1Spd / 30, 0, b1Spd);
            }

            // Ring step: 6 bullets are 60 degrees apart.
            float rBAngle2 = 360f / b2CircleSize;

            for (cnt1 = 0; cnt1 < b2CircleSize; cnt1++) {
                for (int cnt2 = 0; cnt2 < b2StraightSize; cnt2++) {
                    // The ring sits half a step off the aim line, so 6 spokes lie at 30, 90, ...
                    // 330 degrees from it. Along each spoke the bullets slow by 30 percent per
                    // step, so depth 3 gives 1, 0.7 and 0.4 times b2Spd.
                    GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x, y, Action.DIRECT, b2Spd * (1f - 0.3f * cnt2), (cnt1 + 0.5f) * rBAngle2 + rBAngle1);
                }
            }

        }
        if (time == 240) {
            // From frame 240 vSpd is positive and minMaxSpd is 6.
            vSpd = 0.2f;
            minMaxSpd = 6.0f;
        }

        // Fires on each multiple of b3Space, such as frames 0, 15 and 30 for 15, whenever spd is
        // above 0. It can therefore fire during the opening slowdown as well as after frame 240,
        // but not while the speed is 0.
        if (spd > 0 && time % b3Space == 0) {
            // Starts at three times b3Spd toward 270, with -b3Spd/10, 0 and b3Spd as the extra
            // arguments.
            GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x, y, Action.DIRECT, b3Spd * 3, 270, -b3Spd / 10, 0, b3Spd);
        }

        super.nextFrame();

    }

}
