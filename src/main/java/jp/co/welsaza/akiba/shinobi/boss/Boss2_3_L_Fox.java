/*
 * Runs a two-phase fox boss keyed on step. Phase 0 loops a spinning blue ring, homing stacks and
 * spreads with random repositioning, and a fixed-angle volley fired while sliding across at y 40.
 * Phase 1 loops counter-spinning orange and cyan rings plus homing shots. hit and timeOver both
 * switch phase 0 to phase 1 in the same way: they pin life at 20000, zero time, restore battleTime
 * and invisibleTime, clear bullets and call move1. In phase 1 a kill or timeout calls end.
 * stageStart sets the static difficulty values that nextFrame reads, so it must run first.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.player.Bomb;

public class Boss2_3_L_Fox extends Boss{

    /**
     * Phase 1 starts once life reaches 20000, so the first 15000 of the 35000 HP belong to phase
     * 0.
     */
    public Boss2_3_L_Fox() {
        super.reset();
        enemyId = 6;    // 敵ID
        invisibleTime = 120;     // 無敵時間
        battleTime = 3000;      // 制限時間
        maxLife = 35000;        // HP
        life = maxLife;     // 現在のHP
        collisionLength = 80;   // 当たり判定距離

        score = 1000000;  // 倒したときのスコア

        itemRate[0]=0;    // 武器アップ
        itemRate[1]=100;     // ちゃくれい
        itemRate[2]=0;
        itemRate[3]=500;      // 爆弾
        itemRate[4]=0;    // ボーナス点

    }

    // 難易度別パラメータ 1-1,2,5
    public static int b1Space, b1CircleSize;
    /**
     * The b1 values drive the phase 0 blue ring fired from 120 to 149.
     */
    public static float b1Spd;

    // 難易度別パラメータ 1,3-5
    public static float b2Spd;
    /**
     * On VERY_EASY and EASY this is 0, so the side loops are skipped and only the seven-bullet
     * stacks fire.
     */
    public static int b2WaySize;       // 片側の弾数

    // 難易度別パラメータ 共通
    public static int b3CircleSize;
    /**
     * The b3 values are read only by the phase 1 rings.
     */
    public static float b3Spd;

    // 難易度別パラメータ 1-3-5,4
    public static int b4Space;
    /**
     * b4Space is the number of frames between phase 1 homing shots.
     */
    public static float b4Spd;

    // 難易度別パラメータ
    public static float bAngle1;       // 弾発射角

    @Override
    public void stageStart(){

        // 難易度別パラメータ設定
        switch(Constants.gameLevel){
            // The default branch repeats the special VERY_HARD values.
            case Constants.VERY_EASY:
                b1Space = 4;
                b1CircleSize = 3;
                b1Spd = 1.4f;
                b2WaySize = 0;
                b2Spd = 1.6f;
                b3CircleSize = 2;
                b3Spd = 1.5f;
                b4Space = 15;
                b4Spd = 2.0f;
                break;
            case Constants.EASY:
                b1Space = 4;
                b1CircleSize = 3;
                b1Spd = 1.8f;
                b2WaySize = 0;
                b2Spd = 2f;
                b3CircleSize = 2;
                b3Spd = 2f;
                b4Space = 12;
                b4Spd = 2.5f;
                break;
            case Constants.NORMAL:
                b1Space = 3;
                b1CircleSize = 6;
                b1Spd = 2.2f;
                b2WaySize = 3;
                b2Spd = 2.4f;
                b3CircleSize = 3;
                b3Spd = 2f;
                b4Space = 12;
                b4Spd = 2.5f;
                break;
            case Constants.HARD:
                b1Space = 3;
                b1CircleSize = 6;
                b1Spd = 2.2f;
                b2WaySize = 3;
                b2Spd = 2.8f;
                b3CircleSize = 3;
                b3Spd = 2.5f;
                b4Space = 8;
                b4Spd = 3.75f;
                break;
            case Constants.VERY_HARD:
                if(!Constants.veryHardFlg){
                    // 普通のVERYHARD
                    b1Space = 2;
                    b1CircleSize = 9;
                    b1Spd = 2.6f;
                    b2WaySize = 5;
                    b2Spd = 3.2f;
                    b3CircleSize = 4;
                    b3Spd = 3f;
                    b4Space = 6;
                    b4Spd = 5f;
                }else{
                    // スペシャルVERYHARD
                    b1Space = 2;
                    b1CircleSize = 13;
                    b1Spd = 4f;
                    b2WaySize = 7;
                    b2Spd = 8f;
                    b3CircleSize = 5;
                    b3Spd = 3.5f;
                    b4Space = 5;
                    b4Spd = 6f;
                }
                break;
            default:
                b1Space = 2;
                b1CircleSize = 13;
                b1Spd = 4f;
                b2WaySize = 7;
                b2Spd = 8f;
                b3CircleSize = 5;
                b3Spd = 3.5f;
                b4Space = 5;
                b4Spd = 6f;
                break;
        }

    }

    @Override
    public void nextFrame() {

        if(time == 0){
            // 画面上部に移動
            move1();
        }

        // モーション
        if(motionNo!=2){
            // Pose 2 is held until the script resets it, because this toggle is skipped while
            // motionNo is 2.
            if(time % 30 == 0){
                motionNo = 0;       // 正面
            }else if(time % 30 == 15){
                motionNo = 1;       // 少し斜め
            }
        }

        // step selects the phase, and only hit and timeOver move it from 0 to 1.
        switch(step){
            // 第１形態
            case 0:

                // スピードアップモーション
                if(time==110||time==590){
                    // Pose 2 at 110 occurs only on the first pass, since the loop rewinds to 119.
                    // Set at 590, it lasts across the rewind until time 160 sets pose 0.
                    motionNo=2;
                }
                if(time==160){
                    motionNo=0;
                }

                // ホーミング
                if(time == 120){
                    // This is a random offset within one gap of the ring, for example 0–60° when
                    // the ring has six bullets.
                    bAngle1 = randF(0,360f/b1CircleSize);
                }
                // A ring of b1CircleSize bullets fires every b1Space frames for 30 frames, turning
                // 5° per elapsed frame. On NORMAL that is ten volleys of six bullets 60° apart,
                // each volley 15° on from the last.
                if(time>=120){
                    if(time<150){
                        if((time-120)%b1Space==0){
                            float a0 = 360f/b1CircleSize;
                            for(int cnt1=0;cnt1<b1CircleSize;cnt1++){
                                GameManager.createEnemyBullet(EnemyBullet.BLUE_4,x,y,Action.DIRECT,b1Spd/2,cnt1*a0+(time-120)*5+bAngle1,b1Spd/60,0,b1Spd);
                            }
                        }
                    }
                }

                // Fires at 270, 300 and 330. Each volley stacks seven homing bullets at 100% down
                // to 40% of b2Spd, adds b2WaySize pairs of side bullets, then calls move2 to pick
                // a new spot.
                if(time >=270 && time<360){

                    if(time%30==0){
                        // 円
                        for(int cnt1=0;cnt1<7;cnt1++){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_2,x,y,Action.HOMING,b2Spd*(1-0.1f*cnt1),0);
                        }

                        // way弾
                        float s1;
                        if(b2WaySize>-1){
                            // s1 splits 50° into b2WaySize+1 steps, and the offsets start at 2*s1.
                            // On NORMAL (3) s1 is 12.5, giving angles ±25, ±37.5 and ±50.
                            s1 = 50f/(b2WaySize+1);
                        }else{
                            s1 = 0;
                        }
                        for(int cnt2=0;cnt2<b2WaySize;cnt2++){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_1,x,y,Action.HOMING,b2Spd*0.8f,(cnt2+2)*s1);
                        }
                        for(int cnt2=0;cnt2<b2WaySize;cnt2++){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_1,x,y,Action.HOMING,b2Spd*0.8f,-s1*(cnt2+2));
                        }
                        // カメ(弾幕ごとに移動)
                        move2();
                    }
                }

                // 1レーン弾幕
                if(time == 360){
                    // This moves the boss to (40,40) ahead of the straight slide that starts at
                    // 390.
                    moveType = 3;   // スプライン移動
                    toX = 40;
                    toY = 40;
                    spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10;
                }
                if(time == 390){
                    // spd is the signed x gap over 60 and ignores y; starting from x 40 it is
                    // (280-40)/60 = 4.
                    moveType = 2;   // 直線移動
                    toX = 280;
                    toY = 40;
                    spd = (toX - x)/60.0f;
                }
                // The range is inclusive, so volleys fire at 390, 405, 420, 435 and 450. They use
                // the same stack and side-pair layout as above, but as DIRECT bullets at fixed
                // angles around 270.
                if(time>=390&&time<=450){
                    if(time%15==0){
                        // 円
                        for(int cnt1=0;cnt1<7;cnt1++){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_2,x,y,Action.DIRECT,b2Spd*(1-0.1f*cnt1),270);
                        }

                        // way弾
                        float s1;
                        if(b2WaySize>-1){
                            s1 = 50f/(b2WaySize+1);
                        }else{
                            s1 = 0;
                        }
                        for(int cnt2=0;cnt2<b2WaySize;cnt2++){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_1,x,y,Action.DIRECT,b2Spd*0.8f,270+(cnt2+2)*s1);
                        }
                        for(int cnt2=0;cnt2<b2WaySize;cnt2++){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_1,x,y,Action.DIRECT,b2Spd*0.8f,270-(cnt2+2)*s1);
                        }
                    }
                }

                // 3カメ弾幕
                if(time == 540){
                    // カメ(弾幕ごとに移動)
                    move2();
                }

                // Rewinds so frames 120–599 loop in phase 0.
                if(time==599){
                    time = 119;
                }

                break;
            // 第２形態
            case 1:
                // Each phase 1 cycle has two 60-frame ring bursts, at 120 and 360, and each burst
                // gets a fresh random base angle.
                if(time==120||time==360){
                    // ターゲット方向を決定
                    bAngle1 = randF(0,360);
                }
                if(time>=120){
                    // 横弾幕1
                    if(time<180){
                        // Every 5 frames for 60 frames (12 volleys), orange rings turn +4° per
                        // frame and cyan rings turn -4°, so the two spin opposite ways. Each
                        // bullet is followed by a PLUS setEnemyBullet call with b3Spd for orange
                        // and half of it for cyan.
                        if(time%5==0){
                            float s1 = 360f/b3CircleSize;
                            for(int cnt1=0;cnt1<b3CircleSize;cnt1++){
                                GameManager.createEnemyBullet(EnemyBullet.ORANGE_3,x,y,Action.DIRECT,6,cnt1*s1+bAngle1+(time-120)%60*4,0,6,3f);
                                GameManager.setEnemyBullet(60,EnemyBullet.ORANGE_3,Action.PLUS,b3Spd,0);
                            }
                            for(int cnt1=0;cnt1<b3CircleSize;cnt1++){
                                GameManager.createEnemyBullet(EnemyBullet.SYAN_3,x,y,Action.DIRECT,6,-s1*cnt1-bAngle1-(time-120)%60*4,0,6,3f);
                                GameManager.setEnemyBullet(60,EnemyBullet.SYAN_3,Action.PLUS,b3Spd/2,0);
                            }
                        }
                    }else{
                        // 横弾幕2
                        if(time>=360&&time<420){
                            // This matches the 120 burst with the spin directions swapped: orange
                            // turns -4° per frame and cyan turns +4°.
                            if(time%5==0){
                                float s1 = 360f/b3CircleSize;
                                for(int cnt1=0;cnt1<b3CircleSize;cnt1++){
                                    GameManager.createEnemyBullet(EnemyBullet.ORANGE_3,x,y,Action.DIRECT,6,-s1*cnt1-bAngle1-(time-360)%60*4,0,6,3f);
                                    GameManager.setEnemyBullet(60,EnemyBullet.ORANGE_3,Action.PLUS,b3Spd,0);
                                }
                                for(int cnt1=0;cnt1<b3CircleSize;cnt1++){
                                    GameManager.createEnemyBullet(EnemyBullet.SYAN_3,x,y,Action.DIRECT,6,cnt1*s1+bAngle1+(time-360)%60*4,0,6,3f);
                                    GameManager.setEnemyBullet(60,EnemyBullet.SYAN_3,Action.PLUS,b3Spd/2,0);
                                }
                            }
                        }
                    }
                }

                // Pose 2 is kept from 230 to 310 and from 470 to 550, since the toggle above skips
                // it.
                if(time==230||time==470){
                    // 斜め移動
                    motionNo = 2;
                }
                if(time==310||time==550){
                    // 正面
                    motionNo = 0;
                }

                // One homing shot fires every b4Space frames from 240 to 299. HARD adds a pair at
                // ±35°, and VERY_HARD or any higher level adds a pair at ±25°. On NORMAL (12) the
                // shots fire at 240, 252, 264, 276 and 288.
                if(time>=240&&time<300){
                    if((time-240)%b4Space==0){
                        GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,0);
                         if(Constants.gameLevel == Constants.HARD){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,-35);
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,35);
                        }else if(Constants.gameLevel >= Constants.VERY_HARD){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,-25);
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,25);
                         }
                    }
                }
                // This repeats the 240 block for frames 480–539.
                if(time>=480&&time<540){
                    if((time-480)%b4Space==0){
                        GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,0);
                        if(Constants.gameLevel == Constants.HARD){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,-35);
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,35);
                        }else if(Constants.gameLevel >= Constants.VERY_HARD){
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,-25);
                            GameManager.createEnemyBullet(EnemyBullet.ORANGE_5,x,y,Action.HOMING,b4Spd,25);
                        }
                    }
                }

                // Phase 1 loops frames 120–659.
                if(time==659){
                    time = 119;
                }
                break;
        }

        super.nextFrame();

        // ボーナスアイテム出現
        if(deleteTime==90){
            // Runs after super.nextFrame on the frame deleteTime equals 90; a phase 1 timeout sets
            // deleteTime to 120.
            GameManager.itemCollection();
        }
    }

    @Override
    public void hit(int dmg){

        // ダメージ
        if(invisibleTime <= 0){
            // Damage counts only while invisibleTime is 0 or less. In special VERY_HARD with a
            // bomb active, it is halved by integer division, so 7 becomes 3 and 1 becomes 0.
            if(Constants.veryHardFlg && Bomb.mBombFlag){
                // スペシャルVERYHARDでボム中はダメージ半減
                life -= dmg/2;
            }else{
                // 通常状態
                life -= dmg;
            }
        }

        switch(step){
            // 第１形態
            case 0:
                // Clamping life at 20000 keeps excess damage out of phase 1. For example, life
                // 20500 hit for 800 ends at 20000, not 19700.
                if(life <= 20000){

                    // 2カウントにし、無敵持続時間をセット
                    life = 20000;
                    time = 0;
                    // The score is taken from battleTime before it is restored to 3000, so the
                    // bonus uses the phase 0 value.
                    Constants.setScore(battleTime * 10);
                    battleTime = 3000;      // 制限時間
                    invisibleTime = 120;
                    step = 1;
                    // 移動
                    move1();
                    // 攻撃をリセット
                    GameManager.removeEnemyBullet();
                    // time was just set to 0, so this picks pose 0.
                    if(time%30<15){
                        motionNo = 0;       // 正面
                    }else{
                        motionNo = 1;       // 少し斜め
                    }
                }
                break;
            // 第２形態
            case 1:
                // A phase 1 kill scores battleTime*10 and then calls end().
                if(life<=0){
                    // クリア
                    Constants.setScore(battleTime * 10);
                    end();
                }
                break;
        }

    }

    @Override
    public void timeOver(){

        // A phase 0 timeout performs the same switch as a hit down to 20000 but adds no battleTime
        // bonus. A phase 1 timeout sets life to 0, calls end without a bonus, clears bullets and
        // sets deleteTime to 120.
        switch(step){
            // 第１形態
            case 0:
                // 2カウントにし、無敵持続時間をセット
                life = 20000;
                time = 0;
                battleTime = 3000;      // 制限時間
                invisibleTime = 120;
                step = 1;
                // 移動
                move1();
                // 攻撃をリセット
                GameManager.removeEnemyBullet();
                if(time%30<15){
                    motionNo = 0;       // 正面
                }else{
                    motionNo = 1;       // 少し斜め
                }
                break;
            // 第２形態
            case 1:
                // 死亡
                life = 0;
                end();
                // 弾を消す
                GameManager.removeEnemyBullet();
                deleteTime = 120;       // 消えるタイマー
                break;
        }
    }

    // 移動
    public void move1(){
        // The boss moves to (160,100) with spd equal to the distance over 50. Both the first frame
        // and each phase switch call this.
        moveType = 3;   // スプライン移動
        toX = 160;
        toY = 100;
        spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50;
    }

    // 移動2
    public void move2(){
        moveType = 3;   // スプライン移動
        // toX is one of 70, 130, 190 or 250, toY falls in 80–140, and spd is the distance over 10.
        toX = (int)(4*Math.random())*60+70;
        toY = (float)(80+60*Math.random());
        spd = (float)Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 10;
    }
}
