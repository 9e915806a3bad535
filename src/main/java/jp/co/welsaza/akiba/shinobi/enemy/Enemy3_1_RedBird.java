/*
 * Enemy that reduces its speed at the start, scatters a burst at frame 120, then from frame 240
 * speeds up again while firing pairs of bullets to its sides. stageStart sets the static
 * parameters per difficulty, shared by all instances. nextFrame reads them and lets
 * super.nextFrame apply the speed fields.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy3_1_RedBird extends Enemy {

    public static int b1Space;

    public static int b1Size;

    public static float b1Spd;

    public static int b2Space;

    public static float b2Spd;

    public Enemy3_1_RedBird() {

        enemyId = 9;

        life = 1300;
        collisionLength = 16.0f;

        score = 5000;

        itemRate[0] = 0;
        itemRate[1] = 5;
        itemRate[2] = 3;
        itemRate[3] = 5;
        itemRate[4] = 20;

    }

    @Override
    public void stageStart() {

        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:

                b1Space = 20;
                b1Size = 4;
                b1Spd = 2.0f;
                b2Space = 50;
                b2Spd = 1.0f;

                break;
            case Constants.EASY:

                b1Space = 20;
                b1Size = 4;
                b1Spd = 2.5f;
                b2Space = 50;
                b2Spd = 1.3f;

                break;
            case Constants.NORMAL:

                b1Space = 30;
                b1Size = 6;
                b1Spd = 2.5f;
                b2Space = 40;
                b2Spd = 1.3f;

                break;
            case Constants.HARD:

                b1Space = 30;
                b1Size = 6;
                b1Spd = 3.0f;
                b2Space = 40;
                b2Spd = 1.6f;

                break;
            case Constants.VERY_HARD:

                if (!Constants.veryHardFlg) {
                    b1Space = 40;
                    b1Size = 8;
                    b1Spd = 4.0f;
                    b2Space = 30;
                    b2Spd = 2.2f;
                } else {
                    b1Space = 40;
                    b1Size = 8;
                    b1Spd = 5.0f;
                    b2Space = 20;
                    b2Spd = 2.8f;
                }

                break;
            default:

                b1Space = 40;
                b1Size = 8;
                b1Spd = 5.0f;
                b2Space = 20;
                b2Spd = 2.8f;

                break;
        }

    }

    @Override
    public void nextFrame() {

        if (time == 0) {
            // Uses the spd already set at frame 0: vSpd is minus one thirtieth of it, so speed 3
            // gives -0.1.
            vSpd = -spd / 30;
            minMaxSpd = 0.0f;
        }
        if (time == 120) {

            for (int cnt1 = 0; cnt1 < b1Size; cnt1++) {
                // Each bullet spawns at a random offset of up to b1Space from the enemy on each
                // axis. It starts still and aimed at 270, with b1Spd/30, 0 and b1Spd passed as the
                // extra arguments.
                GameManager.createEnemyBullet(EnemyBullet.RED_3, x + randI(-b1Space, b1Space), y + randI(-b1Space, b1Space), Action.DIRECT, 0, 270, b1Spd / 30, 0, b1Spd);
                // Odd indices also add an orange bullet at a random angle from 240 to 300, 10
                // percent faster per index. b1Size 8 gives four of them, at 1.1, 1.3, 1.5 and 1.7
                // times b1Spd/4.
                if (cnt1 % 2 != 0) {
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_1, x, y, Action.DIRECT, b1Spd / 4f * (1 + 0.1f * cnt1), randI(240, 300));
                }
            }

        }
        if (time == 240) {
            // From here vSpd is positive and minMaxSpd is 6.
            vSpd = 0.2f;
            minMaxSpd = 6.0f;
        }

        // Fires from frame 240 every b2Space frames, so 40 gives frames 240, 280 and 320.
        if (time >= 240 && (time - 240) % b2Space == 0) {
            // Two bullets at right angles to the current heading. Each starts at three times
            // b2Spd, with -b2Spd/10, 0 and b2Spd as the extra arguments.
            GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x, y, Action.DIRECT, b2Spd * 3, angle - 90, -b2Spd / 10, 0, b2Spd);
            GameManager.createEnemyBullet(EnemyBullet.GREEN_3, x, y, Action.DIRECT, b2Spd * 3, angle + 90, -b2Spd / 10, 0, b2Spd);
        }

        super.nextFrame();

    }

}
