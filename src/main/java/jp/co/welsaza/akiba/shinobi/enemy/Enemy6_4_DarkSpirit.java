/*
 * Runs a high-life enemy that slides in, stops, and holds position while firing. At time 30 it
 * fires one ring with a random rotation. From 120 to 899 it fires mirrored volleys at a fixed
 * interval from points 60 units left and right of its position. At 900 it starts moving again.
 * stageStart writes the ring sizes, the volley interval and the speeds into static fields that
 * nextFrame reads.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy6_4_DarkSpirit extends Enemy {
    public static int b1CircleSize;
    public static float b1Spd;
    public static int b2CircleSize;
    /**
     * b2Space is the volley interval, used as a modulus, so stageStart must set it before time 120
     * or a zero default would throw ArithmeticException.
     */
    public static int b2Space;
    public static float b2Spd;

    public Enemy6_4_DarkSpirit() {
        enemyId = 24;
        life = 10000;
        collisionLength = 16;
        score = 30000;
        itemRate[0] = 100;
        itemRate[1] = 100;
        itemRate[2] = 100;
        itemRate[3] = 0;
        itemRate[4] = 0;
    }

    /** ステージ開始時処理 */
    @Override
    public void stageStart() {
        switch (Constants.gameLevel) {
            case Constants.VERY_EASY: {
                b1CircleSize = 8;
                b1Spd = 2.0f;
                b2Space = 15;
                b2CircleSize = 6;
                b2Spd = 2.5f;
                break;
            }
            case Constants.EASY: {
                b1CircleSize = 8;
                b1Spd = 2.5f;
                b2Space = 15;
                b2CircleSize = 8;
                b2Spd = 3.0f;
                break;
            }
            case Constants.NORMAL: {
                b1CircleSize = 16;
                b1Spd = 2.5f;
                b2Space = 12;
                b2CircleSize = 10;
                b2Spd = 3.0f;
                break;
            }
            case Constants.HARD: {
                b1CircleSize = 16;
                b1Spd = 3.0f;
                b2Space = 12;
                b2CircleSize = 12;
                b2Spd = 3.5f;
                break;
            }
            case Constants.VERY_HARD: {
                if (!Constants.veryHardFlg) {
                    b1CircleSize = 24;
                    b1Spd = 4.0f;
                    b2Space = 10;
                    b2CircleSize = 14;
                    b2Spd = 4.5f;
                } else {
                    b1CircleSize = 32;
                    b1Spd = 5.0f;
                    b2Space = 10;
                    b2CircleSize = 16;
                    b2Spd = 6.0f;
                }
                break;
            }
            default: {
                b1CircleSize = 32;
                b1Spd = 5.0f;
                b2Space = 10;
                b2CircleSize = 16;
                b2Spd = 6.0f;
                break;
            }
        }
    }

    /** フレームの次のステップ処理 */
    @Override
    public void nextFrame() {
        float bAngle1;
        float bAngle2;
        int rRand1;
        int cnt1;
        //初期化
        if (time == 0) {
            // Starts fast and is given a negative vSpd, and the values are overwritten at time 30
            // when the enemy stops.
            spd = 7.5f;
            vSpd = -0.25f;
            minMaxSpd = 0;
        }
        //円状弾
        if (time == 30) {
            spd = 0;
            vSpd = 0;
            angle = 270;
            //ランダムな値を取得
            rRand1 = randI(0, 360);
            bAngle1 = 360.0f / b1CircleSize;
            for (cnt1 = 0; cnt1 < b1CircleSize; cnt1++) {
                GameManager.createEnemyBullet(EnemyBullet.PURPLE_1, x, y, Action.DIRECT, b1Spd, rRand1 + cnt1 * bAngle1);
            }
        }
        //左右から一定間隔で弾発射
        if (time >= 120 && time < 900 && ((time - 120) % b2Space) == 0) {
            // The launch angle turns 4 degrees per frame of elapsed time, for example 48 degrees
            // at time 132. The right-hand side adds 180 so the two sides point opposite ways.
            bAngle1 = (time - 120) * 4;
            bAngle2 = 360.0f / b2CircleSize;
            // Each pass creates a bullet at the shared launch angle, and the setEnemyBullet call
            // that follows gives it its own angle, 270 plus an even share of 360, along with
            // b2Spd.
            for (cnt1 = 0; cnt1 < b2CircleSize; cnt1++) {
                GameManager.createEnemyBullet(EnemyBullet.PURPLE_5, x - 60, y, Action.DIRECT, 3, bAngle1);
                GameManager.setEnemyBullet(15, EnemyBullet.PURPLE_4, Action.DIRECT, b2Spd, 270 + bAngle2 * cnt1);
            }
            for (cnt1 = 0; cnt1 < b2CircleSize; cnt1++) {
                GameManager.createEnemyBullet(EnemyBullet.SYAN_5, x + 60, y, Action.DIRECT, 3, bAngle1 + 180);
                GameManager.setEnemyBullet(15, EnemyBullet.SYAN_4, Action.DIRECT, b2Spd, 270 + bAngle2 * cnt1);
            }
        }
        //移動再開
        if (time == 900) {
            // Resumes slow movement at angle 90 once the volley window closes at 900.
            spd = 0.5f;
            angle = 90;
        }
        //基底クラスメソッド呼び出し
        super.nextFrame();
    }
}
