/*
 * Enemy that dashes in, halts at frame 30 to fire a ring turned by a random angle, and slides
 * sideways from frame 150. From frame 120 it fires crosses that alternate which diagonal is fast.
 * stageStart writes the static pattern values per difficulty, shared by all instances. nextFrame
 * reads them, times every action from time, and leaves motion to super.nextFrame.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy2_4_ThunderSpirit extends Enemy {

    public static int b1CircleSize;

    public static float b1Spd;

    public static int b2Space;

    public static int b2Size;

    public static float b2Spd;

    public Enemy2_4_ThunderSpirit() {

        enemyId = 8;

        life = 600;
        collisionLength = 16.0f;

        score = 10000;

        itemRate[0] = 10;
        itemRate[1] = 0;
        itemRate[2] = 25;
        itemRate[3] = 0;
        itemRate[4] = 0;

    }

    @Override
    public void stageStart() {

        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:

                b1CircleSize = 8;
                b1Spd = 2.0f;
                // b2Space is the period of the cross pattern. Every value set here is even, so
                // half of it is a whole number of frames.
                b2Space = 180;
                b2Size = 1;
                b2Spd = 2.0f;

                break;
            case Constants.EASY:

                b1CircleSize = 8;
                b1Spd = 2.5f;
                b2Space = 120;
                b2Size = 1;
                b2Spd = 2.5f;

                break;
            case Constants.NORMAL:

                b1CircleSize = 16;
                b1Spd = 2.5f;
                b2Space = 120;
                b2Size = 2;
                b2Spd = 2.5f;

                break;
            case Constants.HARD:

                b1CircleSize = 16;
                b1Spd = 3.0f;
                b2Space = 90;
                b2Size = 2;
                b2Spd = 3.0f;

                break;
            case Constants.VERY_HARD:

                if (!Constants.veryHardFlg) {
                    b1CircleSize = 24;
                    b1Spd = 4.0f;
                    b2Space = 90;
                    b2Size = 3;
                    b2Spd = 4.0f;
                } else {
                    b1CircleSize = 32;
                    b1Spd = 5.0f;
                    b2Space = 120;
                    b2Size = 4;
                    b2Spd = 6.0f;
                }

                break;
            default:

                b1CircleSize = 32;
                b1Spd = 5.0f;
                b2Space = 120;
                b2Size = 4;
                b2Spd = 6.0f;

                break;
        }

    }

    @Override
    public void nextFrame() {

        int rRand1;

        // Starts at speed 9 with a negative vSpd, and frame 30 halts it.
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

            // Ring step: 24 bullets are 15 degrees apart, and one random start angle turns the
            // whole ring.
            float rBAngle1 = 360f / b1CircleSize;

            for (int cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
                GameManager.createEnemyBullet(EnemyBullet.ORANGE_1, x, y, Action.DIRECT, b1Spd, cnt1 * rBAngle1 + rRand1);
            }
        }
        if (time == 150) {
            // Slides at speed 1: angle 0 when x is below 160, otherwise 180.
            spd = 1.0f;
            if (x < 160.0f) {
                angle = 0;
            } else {
                angle = 180;
            }
        }

        // Precedence makes this ((time - 120) % b2Space) * 2, so it is true at offsets 0, b2Space,
        // 2 * b2Space and so on. With b2Space 120 it fires at frames 120, 240 and 360.
        if (time >= 120 && (time - 120) % b2Space * 2 == 0) {
            // Bursts are skipped while GameField.isFieldOutBullet2 is true for the enemy's
            // position.
            if (!GameField.isFieldOutBullet2(x, y)) {
                rRand1 = randI(0, 90);
                for (int cnt1 = 0; cnt1 < b2Size; cnt1++) {
                    // A random turn of 0 to 90 rotates the cross. In this burst the 135/315
                    // diagonal gets full speed and the 45/225 diagonal half speed. Each row is 20
                    // percent slower than the last, so 4 rows give 1, 0.8, 0.6 and 0.4 times the
                    // speed.
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * b2Spd, rRand1 + 135);
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * b2Spd, rRand1 + 315);
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * (b2Spd / 2), rRand1 + 45);
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * (b2Spd / 2), rRand1 + 225);
                }
            }
        }
        // True when the remainder is half of b2Space. With 120 that is frames 180, 300 and 420,
        // halfway between the bursts above.
        if (time >= 120 && (time - 120) % b2Space * 2 == b2Space) {
            if (!GameField.isFieldOutBullet2(x, y)) {
                rRand1 = randI(0, 90);
                for (int cnt1 = 0; cnt1 < b2Size; cnt1++) {
                    // The same cross with the speeds swapped: 45/225 at full speed and 135/315 at
                    // half.
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * b2Spd, rRand1 + 45);
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * b2Spd, rRand1 + 225);
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * (b2Spd / 2), rRand1 + 135);
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5, x, y, Action.DIRECT, (1f - cnt1 * 0.2f) * (b2Spd / 2), rRand1 + 315);
                }
            }
        }

        super.nextFrame();

    }

}
