/*
 * Runs a timed attack pattern for one enemy type, branching on the time counter each time
 * nextFrame is called. stageStart writes a difficulty-dependent fan interval and two bullet speeds
 * into static fields, and nextFrame reads them. Before time 120 the enemy moves with the stage
 * scroll, between 180 and 270 it fires two sweeping fans, and from 330 it takes new movement
 * values and fires sideways pairs. All of this runs before super.nextFrame(), and getMotionNo
 * picks the animation from spd. stageStart must run before time 180, because b1Space is used as a
 * modulus there.
 */
package jp.co.welsaza.akiba.shinobi.enemy;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Enemy6_2_SpearSoldier extends Enemy {
    /**
     * Static, so every instance shares the values last written by stageStart. b1Space is the frame
     * gap between fan shots and must be nonzero, because an int field left at its default 0 makes
     * time % b1Space throw ArithmeticException.
     */
    public static int b1Space;
    public static float b1Spd;
    public static float b2Spd;

    /**
     * Fixed per-enemy values such as life, score, hit size and the five itemRate entries; only the
     * bullet tuning varies with difficulty.
     */
    public Enemy6_2_SpearSoldier() {
        enemyId = 22;
        life = 1500;
        collisionLength = 24;
        score = 5000;
        itemRate[0] = 3;
        itemRate[1] = 5;
        itemRate[2] = 0;
        itemRate[3] = 50;
        itemRate[4] = 0;
    }

    /** ステージ開始時処理 */
    @Override
    public void stageStart() {
        // Every branch writes all three fields, so no value from an earlier stage is left over.
        // VERY_HARD with veryHardFlg set and any unlisted level share the hardest settings: a shot
        // every frame at speed 6.
        switch (Constants.gameLevel) {
            case Constants.VERY_EASY: {
                b1Space = 6;
                b1Spd = 2.0f;
                b2Spd = 2.0f;
                break;
            }
            case Constants.EASY: {
                b1Space = 4;
                b1Spd = 2.5f;
                b2Spd = 2.5f;
                break;
            }
            case Constants.NORMAL: {
                b1Space = 3;
                b1Spd = 2.5f;
                b2Spd = 2.5f;
                break;
            }
            case Constants.HARD: {
                b1Space = 3;
                b1Spd = 3.0f;
                b2Spd = 3.0f;
                break;
            }
            case Constants.VERY_HARD: {
                if (!Constants.veryHardFlg) {
                    b1Space = 2;
                    b1Spd = 4.0f;
                    b2Spd = 4.0f;
                } else {
                    b1Space = 1;
                    b1Spd = 6.0f;
                    b2Spd = 6.0f;
                }
                break;
            }
            default: {
                b1Space = 1;
                b1Spd = 6.0f;
                b2Spd = 6.0f;
                break;
            }
        }
    }

    /** フレームの次のステップ処理 */
    @Override
    public void nextFrame() {
        //初期化
        if (time == 0) {
            spd = 1.2f;
            vSpd = -0.010000001f;
            minMaxSpd = 0;
            angle = 270;
        }
        //扇状弾発射中（角度を増やしながら）
        if (time >= 180 && time < 210 && (time % b1Space) == 0 && !GameField.isFieldOutBullet2(x, y)) {
            // The angle grows by 9 degrees per frame from 135. With NORMAL's b1Space of 3, shots
            // go out at times 180, 183 … 207, which is 10 shots at 135, 162 … 378 degrees.
            GameManager.createEnemyBullet(EnemyBullet.PURPLE_4, x, y, Action.DIRECT, 0, (float) ((time - 180) * 9 + 135), b1Spd / 15.0f, 0, b1Spd);
            // Levels at or above NORMAL add a green copy at 0.8 of the speed. VERY_HARD and above
            // also add a cyan copy at 0.6, so at NORMAL the speeds are 2.5 and 2.0.
            if (Constants.gameLevel >= Constants.NORMAL) {
                GameManager.createEnemyBullet(EnemyBullet.GREEN_4, x, y, Action.DIRECT, 0, (float) ((time - 180) * 9 + 135), (b1Spd / 15.0f) * 0.8f, 0, b1Spd * 0.8f);
                if (Constants.gameLevel >= Constants.VERY_HARD) {
                    GameManager.createEnemyBullet(EnemyBullet.SYAN_4, x, y, Action.DIRECT, 0, (float) ((time - 180) * 9 + 135), (b1Spd / 15.0f) * 0.6f, 0, b1Spd * 0.6f);
                }
            }
        }
        //扇状弾発射中（角度を減らしながら）
        if (time >= 240 && time < 270 && (time % b1Space) == 0 && !GameField.isFieldOutBullet2(x, y)) {
            // This is the mirror sweep: the angle starts at 45 and falls 9 degrees per frame. With
            // b1Space 3 it runs from 45 down to -198 over times 240 to 267.
            GameManager.createEnemyBullet(EnemyBullet.PURPLE_4, x, y, Action.DIRECT, 0, 45 - ((time - 240) * 9), b1Spd / 15.0f, 0, b1Spd);
            if (Constants.gameLevel >= Constants.NORMAL) {
                GameManager.createEnemyBullet(EnemyBullet.GREEN_4, x, y, Action.DIRECT, 0, 45 - ((time - 240) * 9), (b1Spd / 15.0f) * 0.8f, 0, b1Spd * 0.8f);
                if (Constants.gameLevel >= Constants.VERY_HARD) {
                    GameManager.createEnemyBullet(EnemyBullet.SYAN_4, x, y, Action.DIRECT, 0, 45 - ((time - 240) * 9), (b1Spd / 15.0f) * 0.6f, 0, b1Spd * 0.6f);
                }
            }
        }
        //移動開始
        if (time == 330) {
            // Replaces the slow drift set at time 0, which puts spd at 0 so getMotionNo switches
            // to motion 1. Only the value of time picks this moment.
            spd = 0;
            vSpd = 0.1f;
            minMaxSpd = 6;
            angle = 270;
        }
        //左右への弾発射中
        if (time >= 330 && !GameField.isFieldOutBullet2(x, y)) {
            // From NORMAL up, a purple pair fires at 0 and 180 degrees every 18 frames, and the
            // later checks fill the gaps between those frames.
            if (Constants.gameLevel >= Constants.NORMAL && (time % 18) == 0) {
                GameManager.createEnemyBullet(EnemyBullet.PURPLE_2, x, y, Action.DIRECT, 0, 0, b2Spd / 15.0f, 0, b2Spd);
                GameManager.createEnemyBullet(EnemyBullet.PURPLE_2, x, y, Action.DIRECT, 0, 180, b2Spd / 15.0f, 0, b2Spd);
            }
            // HARD alone adds green pairs halfway between the purple ones, at remainder 9. The
            // equality test means VERY_HARD does not get these.
            if (Constants.gameLevel == Constants.HARD && (time % 18) == 9) {
                GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x, y, Action.DIRECT, 0, 0, b2Spd / 15.0f, 0, b2Spd);
                GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x, y, Action.DIRECT, 0, 180, b2Spd / 15.0f, 0, b2Spd);
            }
            // VERY_HARD instead splits each 18-frame cycle into thirds: purple at 0, green at 6
            // and cyan at 12.
            if (Constants.gameLevel == Constants.VERY_HARD) {
                if ((time % 18) == 6) {
                    GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x, y, Action.DIRECT, 0, 0, b2Spd / 15.0f, 0, b2Spd);
                    GameManager.createEnemyBullet(EnemyBullet.GREEN_2, x, y, Action.DIRECT, 0, 180, b2Spd / 15.0f, 0, b2Spd);
                }
                if ((time % 18) == 12) {
                    GameManager.createEnemyBullet(EnemyBullet.SYAN_2, x, y, Action.DIRECT, 0, 0, b2Spd / 15.0f, 0, b2Spd);
                    GameManager.createEnemyBullet(EnemyBullet.SYAN_2, x, y, Action.DIRECT, 0, 180, b2Spd / 15.0f, 0, b2Spd);
                }
            }
        }
        //登場時はスクロールに合わせて移動
        if (time < 120) {
            // Adding scrollSpd directly to y keeps the enemy fixed relative to the scrolling stage
            // for the first 120 frames, in addition to whatever movement super.nextFrame()
            // applies.
            y = y + GameManager.stage.scrollSpd;
        }
        //基底クラスメソッド呼び出し
        super.nextFrame();
    }

    /** 終了時処理 */
    @Override
    public void end() {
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
        // The threshold is 1, so the initial spd of 1.2 gives motion 0, and the 0 set at time 330
        // gives motion 1.
        if (spd >= 1) {
            return 0;
        } else {
            return 1;
        }
    }
}
