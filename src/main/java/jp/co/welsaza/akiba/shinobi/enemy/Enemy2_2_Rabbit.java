/*
 * Enemy that starts turning at frame 50, fires a fan of bullet columns at that moment, and stops
 * turning at frame 150, moving with the scroll throughout. stageStart sets the static fan width,
 * column depth and speed per difficulty, shared by all instances, for nextFrame to read.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy2_2_Rabbit extends Enemy {

    public static int b1WaySize;

    public static int b1StraightSize;

    public static float b1Spd;

    public Enemy2_2_Rabbit() {

        enemyId = 6;

        life = 300;
        collisionLength = 16.0f;

        score = 3000;

        itemRate[0] = 1;
        itemRate[1] = 0;
        itemRate[2] = 5;
        itemRate[3] = 0;
        itemRate[4] = 15;

    }

    @Override
    public void stageStart() {

        switch (Constants.gameLevel) {
            case Constants.VERY_EASY:

                b1WaySize = 1;
                b1StraightSize = 1;
                b1Spd = 1.6f;

                break;
            case Constants.EASY:

                b1WaySize = 1;
                b1StraightSize = 2;
                b1Spd = 2.0f;

                break;
            case Constants.NORMAL:

                b1WaySize = 2;
                b1StraightSize = 2;
                b1Spd = 2.0f;

                break;
            case Constants.HARD:

                b1WaySize = 2;
                b1StraightSize = 3;
                b1Spd = 2.4f;

                break;
            case Constants.VERY_HARD:

                if (!Constants.veryHardFlg) {
                    b1WaySize = 3;
                    b1StraightSize = 3;
                    b1Spd = 3.2f;
                } else {
                    b1WaySize = 3;
                    b1StraightSize = 4;
                    b1Spd = 5.0f;
                }

                break;
            default:

                b1WaySize = 3;
                b1StraightSize = 4;
                b1Spd = 5.0f;

                break;
        }

    }

    @Override
    public void nextFrame() {

        if (time == 50) {
            // Turns one way in the left half (x below 160) and the other way in the right half.
            if (x < 160.0f) {
                vAngle = -1.0f;
            } else {
                vAngle = 1.0f;
            }

            // While the stage clock is between 1440 and 2639 the turn direction is flipped.
            if (GameManager.stage.time >= 1440 && GameManager.stage.time < 2640) {
                vAngle *= -1.0f;
            }

            for (int cnt1 = 0; cnt1 < b1WaySize; cnt1++) {
                for (int cnt2 = 0; cnt2 < b1StraightSize; cnt2++) {
                    // The fan is centred on 270 with 30-degree gaps: width 3 gives 300, 270 and
                    // 240, and width 2 gives 285 and 255. Within a column each bullet is a quarter
                    // slower than the one before, so depth 4 gives 1, 0.75, 0.5 and 0.25 times
                    // b1Spd.
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_3, x, y, Action.DIRECT, b1Spd * (1.0f - cnt2 * 0.25f), 270 - 30 * ((cnt1 * 2 + 1 - b1WaySize) / 2.0f));
                }
            }
        }
        if (time == 150) {
            // Ends the turn, so the heading stays where 100 frames of vAngle left it.
            vAngle = 0.0f;
        }

        // The scroll is added each frame so the enemy keeps pace with the stage.
        y += GameManager.stage.scrollSpd;

        super.nextFrame();

    }

}
