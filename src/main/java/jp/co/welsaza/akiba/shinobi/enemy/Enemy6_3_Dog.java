/*
 * Runs a short-lived enemy that dashes sideways, fires one homing ring, and scatters a delayed
 * ring of bullets when it ends. stageStart writes ring sizes and speeds for the current difficulty
 * into static fields, which both nextFrame and end read. nextFrame acts only at times 0 and 75 and
 * otherwise leaves the work to super.nextFrame(). end() spawns its ring before calling
 * super.end().
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy6_3_Dog extends Enemy {
    /**
     * Static and shared by all instances, last written by stageStart. b1 sets the ring fired at
     * time 75, and b2 sets the ring spawned in end().
     */
    public static int b1CircleSize;
    public static float b1Spd;
    public static int b2CircleSize;
    public static float b2Spd;

    public Enemy6_3_Dog() {
        enemyId = 23;
        life = 300;
        collisionLength = 24;
        score = 2000;
        itemRate[0] = 1;
        itemRate[1] = 1;
        itemRate[2] = 1;
        itemRate[3] = 1;
        itemRate[4] = 100;
    }

    /** ステージ開始時処理 */
    @Override
    public void stageStart() {
        // VERY_HARD with veryHardFlg set and any unlisted level both use the largest rings: 24 and
        // 8 bullets at speed 5.
        switch (Constants.gameLevel) {
            case Constants.VERY_EASY: {
                b1CircleSize = 6;
                b1Spd = 2.0f;
                b2CircleSize = 3;
                b2Spd = 2.0f;
                break;
            }
            case Constants.EASY: {
                b1CircleSize = 12;
                b1Spd = 2.5f;
                b2CircleSize = 4;
                b2Spd = 2.5f;
                break;
            }
            case Constants.NORMAL: {
                b1CircleSize = 12;
                b1Spd = 2.5f;
                b2CircleSize = 5;
                b2Spd = 2.5f;
                break;
            }
            case Constants.HARD: {
                b1CircleSize = 16;
                b1Spd = 3.0f;
                b2CircleSize = 6;
                b2Spd = 3.0f;
                break;
            }
            case Constants.VERY_HARD: {
                if (!Constants.veryHardFlg) {
                    b1CircleSize = 20;
                    b1Spd = 4.0f;
                    b2CircleSize = 6;
                    b2Spd = 4.0f;
                } else {
                    b1CircleSize = 24;
                    b1Spd = 5.0f;
                    b2CircleSize = 8;
                    b2Spd = 5.0f;
                }
                break;
            }
            default: {
                b1CircleSize = 24;
                b1Spd = 5.0f;
                b2CircleSize = 8;
                b2Spd = 5.0f;
                break;
            }
        }
    }

    /** フレームの次のステップ処理 */
    @Override
    public void nextFrame() {
        float bAngle;
        //初期化
        if (time == 0) {
            // The dash direction depends only on which side of x = 160 the enemy starts: angle 0
            // when x is below 160, otherwise 180.
            spd = 6;
            if (x < 160) {
                angle = 0;
            } else {
                angle = 180;
            }
            vSpd = -0.1f;
            minMaxSpd = 0;
        }
        //円状弾
        if (time == 75) {
            // Even spacing: 360 divided by the ring size, so EASY's 12 bullets sit 30 degrees
            // apart starting at 0.
            bAngle = 360.0f / b1CircleSize;
            for (int cnt = 0; cnt < b1CircleSize; cnt++) {
                GameManager.createEnemyBullet(EnemyBullet.RED_1, x, y, Action.HOMING, 0, bAngle * cnt, b1Spd / 15.0f, 0, b1Spd);
            }
            // After firing, the dash speed is cleared and new movement values take over, which
            // also makes getMotionNo return 1.
            spd = 0;
            vSpd = 0.1f;
            minMaxSpd = 3;
        }
        //基底クラスメソッド呼び出し
        super.nextFrame();
    }

    /** 終了時処理 */
    @Override
    public void end() {
        float bAngle;
        //円状に弾を配置
        bAngle = 360.0f / b2CircleSize;
        for (int cnt = 0; cnt < b2CircleSize; cnt++) {
            // Each bullet is created without a final speed, and setEnemyBullet is called right
            // after it with no bullet argument, so the two calls stay paired in every loop pass.
            // The follow-up speed is 0.8 of b2Spd, for example 2.0 at NORMAL.
            GameManager.createEnemyBullet(EnemyBullet.ORANGE_1, x, y, Action.DIRECT, 5, bAngle * cnt, -1.0f / 3.0f, 0, 0);
            GameManager.setEnemyBullet(30, EnemyBullet.GREEN_1, Action.HOMING, b2Spd * 0.8f, 0);
        }
        super.end();
    }

    /**
     * getMotionNo() モーション番号取得
     * <pre>
     * 動作に従ったモーション番号を返すようにする
     * </pre>
     */
    @Override
    public int getMotionNo() {
        if (spd >= 1) {
            return 0;
        } else {
            return 1;
        }
    }

}
