/*
 * Moves a boss to (160, 80), then from frame 240 has it charge horizontally across the field while
 * firing paired bullets every b1Space frames. At each side it turns, with its y reset to the
 * player's. stageStart fills the static tuning fields from the difficulty level and must run
 * before nextFrame, because time % b1Space throws ArithmeticException while b1Space is 0. After
 * the ninth turn the boss returns to (160, 80) and the cycle restarts.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 * <pre>
 * サメ。
 *
 * Boss5_1_Shark クラス
 * </pre>
 *
 */
public class Boss5_1_Shark extends Boss {
  /**
   * Static, so all instances share these values, which stageStart sets.
   */
  public static int b1Space;
  public static float b1Spd;
  public static int b1StraightSize;
  public static float chargeSpd;
  public int chargeCnt;

  /**
   * コンストラクタ
   */
  public Boss5_1_Shark() {
    super.reset();
    // 敵ID
    this.enemyId = 13;
    // 出現後の無敵時間（帧）
    this.invisibleTime = 60;
    // 闘争時间（帧）
    this.battleTime = 3000;
    // MAXライフ
    this.maxLife = 10000;
    // 現在ライフ
    this.life = this.maxLife;
    // あたり判定サイズ
    this.collisionLength = 50;
    // 得点
    this.score = 500000;
    // アイテムドロップ確率
    this.itemRate[0] = 0;
    this.itemRate[1] = 50;
    this.itemRate[2] = 100;
    this.itemRate[3] = 0;
    this.itemRate[4] = 500;
  }

  @Override
  public void stageStart() {
    switch (Constants.gameLevel) {
      case Constants.VERY_EASY:
        b1Space = 50;
        b1StraightSize = 1;
        b1Spd = 3;
        chargeSpd = 0.5f;
        break;
      case Constants.EASY:
        b1Space = 41;
        b1StraightSize = 2;
        b1Spd = 4;
        chargeSpd = 0.6f;
        break;
      case Constants.NORMAL:
        b1Space = 33;
        b1StraightSize = 3;
        b1Spd = 4;
        chargeSpd = 0.7f;
        break;
      case Constants.HARD:
        b1Space = 26;
        b1StraightSize = 4;
        b1Spd = 5;
        chargeSpd = 0.8f;
        break;
      case Constants.VERY_HARD:
        if (!Constants.veryHardFlg) {
          b1Space = 20;
          b1StraightSize = 5;
          b1Spd = 6;
          chargeSpd = 0.9f;
        } else {
          b1Space = 15;
          b1StraightSize = 6;
          b1Spd = 7;
          chargeSpd = 1.2f;
        }
        break;
      default:
        b1Space = 15;
        b1StraightSize = 6;
        b1Spd = 7;
        chargeSpd = 1.2f;
        break;
    }
  }

  @Override
  public void nextFrame() {
    if (time == 0) {
      this.moveType = 3;
      this.toX = 160;
      this.toY = 80;
      // Speed is one fiftieth of the distance to the target; from (160, -20) that is 100 / 50 = 2.
      this.spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50;
      this.motionNo = 0;
      this.chargeCnt = 0;
    }
    // 突進開始
    if (time == 120) {
      this.moveType = 1;
      this.spd = 5;
      this.angle = 0;
      this.motionNo = 2;
      this.collisionLength = 25;
      this.chargeCnt = 0;
    }
    // The edge checks below assume angle 180 carries the boss toward x < -100 and angle 0 toward x
    // > 420.
    if (time == 240) {
      this.x = 380;
      this.y = GameManager.player.y;
      this.spd = 3 * chargeSpd;
      this.angle = 180;
      this.motionNo = 1;
    }

    // 突進繰り返し
    if (time > 240 && x < -100 && this.angle == 180) {
      this.y = GameManager.player.y;
      // Each turn adds 1.5 × chargeSpd; on NORMAL the speed runs 2.1, 3.15, ... up to 11.55 by the
      // ninth turn.
      this.spd += 1.5f * chargeSpd;
      this.angle = 0;
      this.motionNo = 2;
      this.chargeCnt++;
    }
    if (time > 240 && x > 420 && this.angle == 0) {
      this.y = GameManager.player.y;
      this.spd += 1.5f * chargeSpd;
      this.angle = 180;
      this.motionNo = 1;
      this.chargeCnt++;
    }

    // 弾発射
    if (time >= 240 && time % b1Space == 0 && !GameField.isFieldOutBullet2(x, y)) {
      // Each step makes two bullets, set up with 90 and 270, and both speed terms shrink with cnt:
      // with b1Spd 4 and cnt 2 they are 0.7 × 4/60 ≈ 0.047 and 4 × 0.8 = 3.2.
      for (int cnt = 0; cnt < b1StraightSize; cnt++) {
        GameManager.createEnemyBullet(EnemyBullet.BLUE_2, x, y, Action.DIRECT, 0, 0);
        GameManager.setEnemyBullet(90, EnemyBullet.BLUE_2, Action.DIRECT, 0, 90, (1 - 0.15f * cnt) * (b1Spd / 60),
            0, b1Spd * (1 - 0.1f * cnt));
        GameManager.createEnemyBullet(EnemyBullet.BLUE_2, x, y, Action.DIRECT, 0, 0);
        GameManager.setEnemyBullet(90, EnemyBullet.BLUE_2, Action.DIRECT, 0, 270, (1 - 0.15f * cnt) * (b1Spd / 60),
            0, b1Spd * (1 - 0.1f * cnt));
      }
    }

    // 終了
    if (chargeCnt == 9 && (x < -100 || x > 420)) {
      // Setting y first leaves only the horizontal distance, so from x = -101 the speed is 261 /
      // 50 = 5.22.
      this.y = 80;
      this.moveType = 3;
      this.toX = 160;
      this.toY = 80;
      this.spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50;
      this.time = 0;
      this.motionNo = 0;
      this.collisionLength = 50;
      this.chargeCnt = 0;
    }

    super.nextFrame();
  }
}
