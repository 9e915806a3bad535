/*
 * Scripts a scorpion boss that flies to (160,80) and then loops two attack windows. In the first,
 * paired rings of green bullets fire from points 30 pixels left and right of it, alongside homing
 * purple shots. In the second, it moves straight toward the player's x while firing bursts of
 * randomly angled homing bullets. stageStart must run first, since it sets the static difficulty
 * values that nextFrame uses for counts, spacing and speeds. Movement is passed to the Boss base
 * through moveType, toX, toY and spd, and the cycle repeats by rewinding time to 119.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

public class Boss3_1_Scorpion extends Boss{

    public Boss3_1_Scorpion() {
        super.reset();
        enemyId =7; // 敵ID
        invisibleTime = 60;     // 無敵時間
        battleTime = 3000;      // 制限時間
        maxLife = 20000;        // HP
        life = maxLife;     // 現在のHP
        collisionLength = 50;   // 当たり判定距離

        score = 300000;  // 倒したときのスコア

        itemRate[0]=0;    // 武器アップ
        itemRate[1]=50;     // ちゃくれい
        itemRate[2]=100;
        itemRate[3]=0;      // 爆弾
        itemRate[4]=500;    // ボーナス点
    }

    // 難易度別パラメータ1-1
    public static int  b1CircleSize,b1StraightSize;
    /**
     * The b1 values shape the green rings: directions per ring, speed tiers per direction and top
     * speed.
     */
    public static float b1Spd;

    // 難易度別パラメータ1-2
    public static int b2Space;
    /**
     * These set the frames between purple homing shots and the speed of those shots.
     */
    public static float b2Spd;

    // 難易度別パラメータ1-3
    public static int b3Size;
    /**
     * These set the bullet count, the half-width in degrees of the random angle, and the speed of
     * the random burst.
     */
    public static float b3AngleRange,b3Spd;

    @Override
    public void stageStart(){
        // 難易度別パラメータ設定
        switch(Constants.gameLevel){
            // The default branch repeats the special VERY_HARD values.
            case Constants.VERY_EASY:
                b1CircleSize = 4;
                b1StraightSize = 1;
                b1Spd = 1.5f;
                b2Space = 20;
                b2Spd = 1.5f;
                b3Size = 6;
                b3AngleRange = 10;
                b3Spd = 2;
                break;
            case Constants.EASY:
                b1CircleSize = 4;
                b1StraightSize = 1;
                b1Spd = 1.8f;
                b2Space = 15;
                b2Spd = 2f;
                b3Size = 6;
                b3AngleRange = 12;
                b3Spd = 2.4f;
                break;
            case Constants.NORMAL:
                b1CircleSize = 6;
                b1StraightSize = 2;
                b1Spd = 1.8f;
                b2Space = 12;
                b2Spd = 2.5f;
                b3Size = 8;
                b3AngleRange = 14;
                b3Spd = 2.8f;
                break;
            case Constants.HARD:
                b1CircleSize = 6;
                b1StraightSize = 2;
                b1Spd = 2.1f;
                b2Space = 10;
                b2Spd = 3f;
                b3Size = 8;
                b3AngleRange = 16;
                b3Spd = 3.2f;
                break;
            case Constants.VERY_HARD:
                if(!Constants.veryHardFlg){
                    b1CircleSize = 8;
                    b1StraightSize = 3;
                    b1Spd = 2.4f;
                    b2Space = 8;
                    b2Spd = 3.75f;
                    b3Size = 10;
                    b3AngleRange = 18;
                    b3Spd = 3.6f;
                }else{
                    b1CircleSize = 10;
                    b1StraightSize = 4;
                    b1Spd = 3f;
                    b2Space = 4;
                    b2Spd = 7.5f;
                    b3Size = 12;
                    b3AngleRange = 30;
                    b3Spd = 4f;
                }
                break;
            default:
                b1CircleSize = 10;
                b1StraightSize = 4;
                b1Spd = 3f;
                b2Space = 4;
                b2Spd = 7.5f;
                b3Size = 12;
                b3AngleRange = 30;
                b3Spd = 4f;
                break;
        }

    }

    @Override
    public void nextFrame() {

        if(time == 0){
            moveType = 3;   // スプライン移動
            toX = 160;
            toY = 80;
            spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50;
        }

        // モーション
        if(time % 30 == 0){
            motionNo = 0;       // 正面
        }else if(time % 30 == 15){
            motionNo = 1;       // 少し斜め
        }

        // 分身ライン
        if(time >=120&&time<240){
            // Volleys fire at 120, 160 and 200. Each one fires b1CircleSize directions times
            // b1StraightSize speed tiers from both x-30 and x+30, with speeds stepping down 20%
            // per tier. On NORMAL that is 6×2×2 = 24 bullets.
            if((time-120)%40==0){
                float a0 = 360f/b1CircleSize;
                int rand1 = randI(0,360);
                for(int cnt1=0;cnt1<b1CircleSize;cnt1++){
                    for(int cnt2=0;cnt2<b1StraightSize;cnt2++){
                        // The left and right copies differ only in the sign of the speed argument
                        // after the angle.
                        GameManager.createEnemyBullet(EnemyBullet.GREEN_3,x-30,y+20,Action.DIRECT,b1Spd*(1-0.2f*cnt2),cnt1*a0+rand1,0,b1Spd*(1-0.2f*cnt2),0);
                        // The first argument is 80 over the bullet's speed, truncated, so slower
                        // tiers get larger values; for example, 1.8 × 0.8 = 1.44 gives 55.
                        GameManager.setEnemyBullet((int)(80/(b1Spd*(1-0.2f*cnt2))),EnemyBullet.GREEN_3,Action.PLUS,b1Spd*(1-0.2f*cnt2),0);
                        GameManager.createEnemyBullet(EnemyBullet.GREEN_3,x+30,y+20,Action.DIRECT,b1Spd*(1-0.2f*cnt2),cnt1*a0+rand1,0,-b1Spd*(1-0.2f*cnt2),0);
                        GameManager.setEnemyBullet((int)(80/(b1Spd*(1-0.2f*cnt2))),EnemyBullet.GREEN_3,Action.PLUS,b1Spd*(1-0.2f*cnt2),0);
                    }
                }
            }
        }
        if(time >= 120&&time<240){
            // A purple homing shot fires from (x-25,y-25) every b2Space frames; on NORMAL (12)
            // that is ten shots per cycle.
            if((time -120)%b2Space==0){
                GameManager.createEnemyBullet(EnemyBullet.PURPLE_3,x-25,y-25,Action.HOMING,b2Spd,0);
            }
        }

        // ホーミング
        if(time == 300){
            // This is a straight move to the player's current x. The y test compares the previous
            // target toY, not y, with player.y and steps 20 from y: +20 if the old toY is smaller,
            // otherwise -20. spd is the distance over 120.
            moveType = 2;   // 直線
            toX = GameManager.player.x;
            if(toY<GameManager.player.y){
                toY = y+20;
            }else{
                toY = y-20;
            }
            spd = (float)Math.sqrt((toX-x)*(toX-x)+(toY-y)*(toY-y)) / 120;
        }

        // ランダム方向弾
        if(time >=300&&time<480){
            // Bursts fire at 300, 360 and 420, each made of b3Size homing bullets starting at
            // speed 0 at random angles within ±b3AngleRange. Both speed arguments grow 4% per
            // bullet, so on NORMAL the eighth bullet gets 1.28 times the first.
            if((time-300)%60==0){
                for(int cnt=0;cnt<b3Size;cnt++){
                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y+20,Action.HOMING,0,randF(-b3AngleRange,b3AngleRange),b3Spd/60*(1+0.04f*cnt),0,b3Spd/2*(1+0.04f*cnt));
                }
            }
        }

        // Rewinds so frames 120–599 loop; frames 240–299 and 480–599 fire nothing.
        if(time==599){
            time = 119;
        }

        super.nextFrame();
    }
}
