/*
 * Enemy that fires one homing fan at frame 30 and, when end() runs, pairs of bullets at 0 and 180
 * degrees. Otherwise it moves with the scroll and then through super.nextFrame. stageStart sets
 * the static sizes and speeds per difficulty; all instances share these fields, and nextFrame and
 * end read them.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy2_3_AsianRacoon extends Enemy {

    public static int b1WaySize;

    public static float b1Spd;

    public static int b2StraightSize;

    public static float b2Spd;

    public Enemy2_3_AsianRacoon() {

        enemyId = 7;

        life = 200;
        collisionLength = 16.0f;

        score = 3500;

        itemRate[0] = 0;
        itemRate[1] = 0;
        itemRate[2] = 3;
        itemRate[3] = 5;
        itemRate[4] = 5;

    }

    @Override
    public void stageStart() {

        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:

                b1WaySize = 1;
                b1Spd = 2.0f;
                // With zero, end() fires nothing on the three easiest levels.
                b2StraightSize = 0;
                b2Spd = 2.0f;

                break;
            case Constants.EASY:

                b1WaySize = 1;
                b1Spd = 2.5f;
                b2StraightSize = 0;
                b2Spd = 2.0f;

                break;
            case Constants.NORMAL:

                b1WaySize = 3;
                b1Spd = 2.5f;
                b2StraightSize = 0;
                b2Spd = 2.0f;

                break;
            case Constants.HARD:

                b1WaySize = 3;
                b1Spd = 3.0f;
                b2StraightSize = 1;
                b2Spd = 2.0f;

                break;
            case Constants.VERY_HARD:

                if (!Constants.veryHardFlg) {
                    b1WaySize = 5;
                    b1Spd = 4.0f;
                    b2StraightSize = 3;
                    b2Spd = 2.0f;
                } else {
                    b1WaySize = 5;
                    b1Spd = 5.0f;
                    b2StraightSize = 5;
                    b2Spd = 4.0f;
                }

                break;
            default:

                b1WaySize = 5;
                b1Spd = 5.0f;
                b2StraightSize = 5;
                b2Spd = 4.0f;

                break;
        }

    }

    @Override
    public void nextFrame() {

        if (time == 30) {

            // Angles are centred on 0 in 30-degree steps, so width 5 gives 60, 30, 0, -30 and -60.
            // Bullets start at speed 0, with b1Spd/120, 0 and b1Spd passed as the extra arguments.
            for (int cnt1 = 0; cnt1 < b1WaySize; cnt1++) {
                GameManager.createEnemyBullet(EnemyBullet.ORANGE_4, x, y, Action.HOMING, 0, -30 * ((cnt1 * 2 + 1 - b1WaySize) / 2.0f), b1Spd / 120, 0, b1Spd);
            }

        }

        // The scroll is added each frame before the base class moves the enemy.
        y += GameManager.stage.scrollSpd;

        super.nextFrame();

    }

    @Override
    public void end() {

        // Each step adds one bullet on each side, 20 percent slower than the step before: 5 gives
        // 1, 0.8, 0.6, 0.4 and 0.2 times b2Spd.
        for (int cnt1 = 0; cnt1 < b2StraightSize; cnt1++) {
            GameManager.createEnemyBullet(EnemyBullet.SYAN_4, x, y, Action.DIRECT, b2Spd * (1.0f - cnt1 * 0.2f), 0);
            GameManager.createEnemyBullet(EnemyBullet.SYAN_4, x, y, Action.DIRECT, b2Spd * (1.0f - cnt1 * 0.2f), 180);
        }

        // The bullets spawn at the current x and y before super.end() runs.
        super.end();

    }

}
