/*
 * Enemy that dashes in, stops to fire one ring at frame 30, then from frame 120 repeats a curved
 * spray, and moves at scroll speed from frame 150. stageStart copies the difficulty values into
 * static fields, which every instance shares, so it must run before nextFrame reads them.
 * nextFrame times each action from time and then passes movement to super.nextFrame.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy1_4_SoilSpirit extends Enemy {

    public static int b1CircleSize;

    public static float b1Spd;

    public static int b2Space;

    public static float b2Spd;

    public Enemy1_4_SoilSpirit() {

        enemyId = 4;

        life = 800;
        collisionLength = 16.0f;

        score = 5000;

        itemRate[0] = 10;
        itemRate[1] = 0;
        itemRate[2] = 25;
        itemRate[3] = 0;
        itemRate[4] = 0;

    }

    @Override
    public void stageStart() {

        // Any level not matched falls to default, which repeats the VERY_HARD values used when
        // veryHardFlg is set.
        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:

                b1CircleSize = 8;
                b1Spd = 2.0f;
                b2Space = 5;
                b2Spd = 2.0f;

                break;
            case Constants.EASY:

                b1CircleSize = 8;
                b1Spd = 2.5f;
                b2Space = 5;
                b2Spd = 2.5f;

                break;
            case Constants.NORMAL:

                b1CircleSize = 16;
                b1Spd = 2.5f;
                b2Space = 4;
                b2Spd = 2.5f;

                break;
            case Constants.HARD:

                b1CircleSize = 16;
                b1Spd = 3.0f;
                b2Space = 4;
                b2Spd = 3.0f;

                break;
            case Constants.VERY_HARD:

                if (!Constants.veryHardFlg) {
                    b1CircleSize = 24;
                    b1Spd = 4.0f;
                    b2Space = 3;
                    b2Spd = 4.0f;
                } else {
                    b1CircleSize = 32;
                    b1Spd = 5.0f;
                    b2Space = 3;
                    b2Spd = 6.0f;
                }

                break;
            default:

                b1CircleSize = 32;
                b1Spd = 5.0f;
                b2Space = 3;
                b2Spd = 6.0f;

                break;
        }

    }

    @Override
    public void nextFrame() {

        int rRand1;

        // Starts at speed 9 with a negative vSpd, and frame 30 halts it; minMaxSpd 0 is set
        // alongside.
        if (time == 0) {
            spd = 9.0f;
            vSpd = -0.3f;
            minMaxSpd = 0.0f;
        }

        if (time == 30) {
            spd = 0.0f;
            vSpd = 0.0f;
            angle = 270;

            rRand1 = randI(0, 360);

            // Ring step: 16 bullets are 22.5 degrees apart, and one random start angle turns the
            // whole ring.
            float rBAngle1 = 360f / b1CircleSize;

            for (int cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
                GameManager.createEnemyBullet(EnemyBullet.SYAN_1, x, y, Action.DIRECT, b1Spd, rRand1 + cnt1 * rBAngle1);
            }
        }

        // From frame 150 the speed matches the stage scroll speed.
        if (time == 150) {
            spd = GameManager.stage.scrollSpd;
        }

        // Fires in the first 30 frames of each 120-frame cycle from frame 120, every b2Space
        // frames. With b2Space 4 that is offsets 0, 4, ... 28, which gives eight bullets per
        // cycle. The time % 120 >= 0 test always holds here.
        if (time >= 120 && time % 120 >= 0 && time % 120 < 30 && (time % 120) % b2Space == 0) {
            // Cycles alternate. Frames 240-359 use the angle offset * 12 + 90, which runs from 90
            // to 426. Frames 120-239 and 360-479 mirror it as 180 minus that angle, so offset 4
            // gives 42 there instead of 138.
            if (time % 240 < 120) {
                GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x, y, Action.DIRECT, 0, (time % 120) * 12 + 90, b2Spd / 120, 0, b2Spd);
            } else {
                GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x, y, Action.DIRECT, 0, 180 - ((time % 120) * 12 + 90), b2Spd / 120, 0, b2Spd);
            }
        }

        super.nextFrame();

    }

}
