/*
 * Hopping enemy. Every 60 frames it jumps at a random angle between 240 and 300 with a fresh speed
 * and vSpd. It fires one homing ring at frame 120 and another from end(). stageStart fills the
 * static counts and speeds, which all instances share, per difficulty, and nextFrame and end read
 * them. Each frame the position also moves by the stage scroll before super.nextFrame applies the
 * rest.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy2_1_Frog extends Enemy {

    public static int b1CircleSize;

    public static float b1Spd;

    public static int b2CircleSize;

    public static float b2Spd;

    public Enemy2_1_Frog() {

        enemyId = 5;

        life = 300;
        collisionLength = 16.0f;

        score = 2000;

        itemRate[0] = 0;
        itemRate[1] = 1;
        itemRate[2] = 0;
        itemRate[3] = 0;
        itemRate[4] = 10;

    }

    @Override
    public void stageStart() {

        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:

                // A count of zero means the loops in nextFrame and end run no times. 360f / 0 is
                // float infinity and goes unused, so no bullets are made and no exception occurs.
                b1CircleSize = 0;
                b1Spd = 2.0f;
                b2CircleSize = 0;
                b2Spd = 2.0f;

                break;
            case Constants.EASY:

                b1CircleSize = 3;
                b1Spd = 1.5f;
                b2CircleSize = 0;
                b2Spd = 2.0f;

                break;
            case Constants.NORMAL:

                b1CircleSize = 5;
                b1Spd = 1.5f;
                b2CircleSize = 3;
                b2Spd = 0.6f;

                break;
            case Constants.HARD:

                b1CircleSize = 5;
                b1Spd = 2.0f;
                b2CircleSize = 3;
                b2Spd = 0.8f;

                break;
            case Constants.VERY_HARD:

                if (!Constants.veryHardFlg) {
                    b1CircleSize = 8;
                    b1Spd = 3.0f;
                    b2CircleSize = 5;
                    b2Spd = 1.0f;
                } else {
                    b1CircleSize = 10;
                    b1Spd = 5.0f;
                    b2CircleSize = 5;
                    b2Spd = 1.2f;
                }

                break;
            default:

                b1CircleSize = 10;
                b1Spd = 5.0f;
                b2CircleSize = 5;
                b2Spd = 1.2f;

                break;
        }

    }

    @Override
    public void nextFrame() {

        if (time == 0) {
            minMaxSpd = 0.0f;
        }

        // Each hop restarts speed at 4.5 with vSpd -0.15. Hops at multiples of 120 pick 240-270
        // and the ones between pick 270-300, so consecutive hops fall on alternate sides of 270.
        if (time % 60 == 0) {
            spd = 4.5f;
            vSpd = -0.15f;
            if (time % 120 == 0) {
                angle = randI(240, 270);
            } else {
                angle = randI(270, 300);
            }
            // The hit radius grows to 24 at each hop and returns to 16 at time % 60 == 30.
            collisionLength = 24.0f;
        }

        if (time % 60 == 30) {
            collisionLength = 16.0f;
        }

        // Only frame 120 passes the inner check, so this ring fires once.
        if (time >= 120 && time % 120 == 0) {
            if (time == 120) {

                // Half-step offset: 5 bullets are 72 degrees apart, starting at 36.
                float rBAngle1 = 360f / b1CircleSize;

                for (int cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_3, x, y, Action.HOMING, b1Spd, (cnt1 + 0.5f) * rBAngle1);
                }
            }
        }

        // The scroll is added each frame on top of the motion so the frog keeps pace with the
        // stage.
        y += GameManager.stage.scrollSpd;

        super.nextFrame();

    }

    @Override
    public void end() {

        // Bullets go out at cnt1 * 360 / size, so 3 gives 0, 120 and 240. They are created before
        // super.end() runs.
        float rBAngle1 = 360f / b2CircleSize;

        for (int cnt1 = 0; cnt1 < b2CircleSize; cnt1++) {
            GameManager.createEnemyBullet(EnemyBullet.SYAN_3, x, y, Action.HOMING, b2Spd, cnt1 * rBAngle1);
        }

        super.end();

    }

    @Override
    public int getMotionNo() {

        // Motion 0 is used for speeds of 1 and above, otherwise motion 1.
        return (spd >= 1.0f) ? 0 : 1;

    }

}
