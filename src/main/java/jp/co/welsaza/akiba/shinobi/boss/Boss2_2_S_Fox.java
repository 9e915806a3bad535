/*
 * Scripts a fox boss that flies to (160,80), then loops a two-sided attack. It dashes left while
 * firing a rotating green burst and sweeps a line of orange bullets, then dashes right and repeats
 * both sweeps mirrored. stageStart must run first, because it fills the static difficulty values
 * that nextFrame reads for spacing, counts and speeds. nextFrame is driven by the frame counter
 * time and passes each movement target to the Boss base through moveType, toX, toY and spd before
 * calling super.nextFrame.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Boss2_2_S_Fox extends Boss{

    public Boss2_2_S_Fox() {
        // super.reset() runs first so that the stats set below are not overwritten by it.
        super.reset();
        enemyId =5; // 敵ID
        invisibleTime = 60;     // 無敵時間
        battleTime = 3000;      // 制限時間
        maxLife = 8000;         // HP
        life = maxLife;     // 現在のHP
        collisionLength = 50;   // 当たり判定距離

        score = 400000;  // 倒したときのスコア

        itemRate[0]=100;    // 武器アップ
        itemRate[1]=50;     // ちゃくれい
        itemRate[2]=0;
        itemRate[3]=0;      // 爆弾
        itemRate[4]=500;    // ボーナス点
    }

    // 難易度別パラメータ
    public static int b1Space, b1CircleSize;
    /**
     * These are static, so every instance shares them, and they hold whatever the last stageStart
     * call chose.
     */
    public static float b1Spd;
    public static int b2Space;
    public static float b2Spd;

    @Override
    public void stageStart(){

        // 難易度別パラメータ設定
        switch(Constants.gameLevel){
            // The default branch and the special VERY_HARD branch (veryHardFlg set) use identical
            // values, so any level outside the named cases plays as the hardest.
            case Constants.VERY_EASY:
                b1Space = 3;           // 真っ直ぐ弾発射間隔
                b1CircleSize = 1;      // 真っ直ぐ弾発射数
                b1Spd = 1.5f;           // 真っ直ぐ弾速
                b2Space = 10;           // 円弾発射間隔
                b2Spd = 2.0f;           //  円弾弾速
                break;
            case Constants.EASY:
                b1Space = 3;
                b1CircleSize = 1;
                b1Spd = 2f;
                b2Space = 10;
                b2Spd = 2.5f;
                break;
            case Constants.NORMAL:
                b1Space = 3;
                b1CircleSize = 2;
                b1Spd = 2f;
                b2Space = 8;
                b2Spd = 2.5f;
                break;
            case Constants.HARD:
                b1Space = 2;
                b1CircleSize = 2;
                b1Spd = 2.5f;
                b2Space = 8;
                b2Spd = 3f;
                break;
            case Constants.VERY_HARD:
                if(!Constants.veryHardFlg){
                    b1Space = 2;
                    b1CircleSize = 3;
                    b1Spd = 3f;
                    b2Space = 5;
                    b2Spd = 3.5f;
                }else{
                    b1Space = 2;
                    b1CircleSize = 4;
                    b1Spd = 3.5f;
                    b2Space = 4;
                    b2Spd = 4f;
                }
                break;
            default:
                b1Space = 2;
                b1CircleSize = 4;
                b1Spd = 3.5f;
                b2Space = 4;
                b2Spd = 4f;
                break;
        }
    }

    /**
     * A fresh random base angle is drawn at each dash, so each green burst starts from a different
     * rotation.
     */
    public static int rand1;       // 乱数

    @Override
    public void nextFrame() {

        // Entry move: spd is the straight-line distance to the target divided by 50, so a
        // 100-pixel gap gives spd 2.
        if(time == 0){
            moveType = 3;   // スプライン移動
            toX = 160;
            toY = 80;
            spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50;
        }

        // モーション
        if(time % 30 == 0){
            // The pose toggles every 15 frames: 0 at multiples of 30 and 1 at 15 past.
            motionNo = 0;       // 正面
        }else if(time % 30 == 15){
            motionNo = 1;       // 少し斜め
        }

        if(time == 60){
            // 右側へ移動開始
            moveType = 3;   // スプライン移動
            toX = 280;
            toY = 80;
            // The divisor 10 instead of 50 makes spd five times larger for the same gap; a
            // 120-pixel gap gives 12.
            spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10;
        }

        // 1-2
        if(time == 120){
            moveType = 3;   // スプライン移動
            toX = 40;
            // toY is drawn from 40 up to 120.
            toY = (float)(40 + 80 * Math.random());
            spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 15;
            rand1 = randI(0, 360);
        }
        // The green burst fires during the 30 frames of the dash. On NORMAL (b1Space 3,
        // b1CircleSize 2) it fires at 120, 123 … 147: ten volleys of two bullets 180° apart. Each
        // volley is turned 12° per elapsed frame, so the one at 126 is offset 72°.
        if(time>=120&&time<150){
            if((time-120)%b1Space==0){
                // 難易度別に数値調整
                    int circleSize2 = b1CircleSize; // 発射数
                    float a0 = 360f/circleSize2;
                    for(int cnt1=0;cnt1<circleSize2;cnt1++){
                        GameManager.createEnemyBullet(EnemyBullet.GREEN_2,x,y,Action.DIRECT,4.5f,rand1+cnt1*a0+(time-120)*12,-0.15f,0,0);
                        // This check runs once per bullet. Volleys on multiples of 2*b1Space (120,
                        // 126 … on NORMAL) draw the setEnemyBullet angle from 240–260, and the
                        // volleys between draw it from 280–300.
                        if(((time-120)%(b1Space*2))==0){
                            GameManager.setEnemyBullet(30,EnemyBullet.GREEN_2,Action.DIRECT,0,randF(240,260),b1Spd/60,0,b1Spd);
                        }else{
                            GameManager.setEnemyBullet(30,EnemyBullet.GREEN_2,Action.DIRECT,0,randF(280,300),b1Spd/60,0,b1Spd);
                        }
                    }
                }
        }

        // One orange bullet fires every b2Space frames, with its angle falling 3° per frame from
        // 360. On NORMAL it fires at 180, 188, 196 and 204 with angles 360, 336, 312 and 288.
        if(time>=180&&time<210){
            if((time-180)%b2Space==0){
                GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.DIRECT,b2Spd,360-(time-180)*3);
            }
        }

        // 1-1
        if(time == 330){
            // This mirrors the 120 block: the boss dashes to x 280, and the green burst below
            // subtracts 12° per frame, so it turns the other way.
            moveType = 3;   // スプライン移動
            toX = 280;
            toY = (float)(40 + 80 * Math.random());
            spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 15;
            rand1 = randI(0, 360);
        }
        if(time>=330&&time<360){
            if((time-330)%b1Space==0){
                // 難易度別に数値調整
                int circleSize2 = b1CircleSize; // 発射数
                float a0 = 360f/circleSize2;
                for(int cnt1=0;cnt1<circleSize2;cnt1++){
                    GameManager.createEnemyBullet(EnemyBullet.GREEN_2,x,y,Action.DIRECT,4.5f,rand1+cnt1*a0-(time-330)*12,-0.15f,0,0);
                    if(((time-330)%(b1Space*2))==0){
                        GameManager.setEnemyBullet(30,EnemyBullet.GREEN_2,Action.DIRECT,0,randF(240,260),b1Spd/60,0,b1Spd);
                    }else{
                        GameManager.setEnemyBullet(30,EnemyBullet.GREEN_2,Action.DIRECT,0,randF(280,300),b1Spd/60,0,b1Spd);
                    }
                }
            }
        }

        if(time>=390&&time<420){
            if((time-390)%b2Space==0){
                // The angle rises 3° per frame from 180, reversing the sweep of the 180 block.
                GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.DIRECT,b2Spd,(time-390)*3+180);
            }
        }

        // Rewinding to 119, just before the time==120 dash, makes frames 120–539 repeat, while the
        // entry at 0 and the move at 60 are not reached again.
        if(time==539){
            time = 119;
        }

        super.nextFrame();
    }
}
