/*
 * Moves a boss toward (160, 80), then to a random point every 120 frames, and from frame 120 fires
 * rings of bullets whose spread is shifted toward the player. stageStart fills the static ring
 * size, interval and speeds from the difficulty level and must run before nextFrame, which reads
 * them. The gap between rings starts at b1Space frames and shrinks by 5 after each ring until it
 * is no longer above 30.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 * <pre>
 * 大蛇。
 *
 * Boss5_2_Serpent クラス
 * </pre>
 *
 */
public class Boss5_2_Serpent extends Boss {
  public static int b1CircleSize;
  public static int b1Space;
  public static float b1Spd1;
  public static float b1Spd2;
  public static float bAngle;
  /**
   * cTime is the current gap between rings in frames; coolTime counts down to the next ring.
   */
  public int cTime;
  public int coolTime;

  /**
   * コンストラクタ
   */
  public Boss5_2_Serpent() {
    super.reset();
    // 敵ID
    this.enemyId = 14;
    // 出現後の無敵時間（帧）
    this.invisibleTime = 60;
    // 闘争時间（帧）
    this.battleTime = 3000;
    // MAXライフ
    this.maxLife = 30000;
    // 現在ライフ
    this.life = this.maxLife;
    // あたり判定サイズ
    this.collisionLength = 50;
    // 得点
    this.score = 1000000;
    // アイテムドロップ確率
    this.itemRate[0] = 100;
    this.itemRate[1] = 50;
    this.itemRate[2] = 0;
    this.itemRate[3] = 0;
    this.itemRate[4] = 500;
  }

  @Override
  public void stageStart() {
    switch (Constants.gameLevel) {
      case Constants.VERY_EASY:
        b1Space = 120;
        b1CircleSize = 8;
        b1Spd1 = 1.5f;
        b1Spd2 = 0.6f;
        break;
      case Constants.EASY:
        b1Space = 110;
        b1CircleSize = 10;
        b1Spd1 = 1.5f;
        b1Spd2 = 0.6f;
        break;
      case Constants.NORMAL:
        b1Space = 100;
        b1CircleSize = 12;
        b1Spd1 = 1.8f;
        b1Spd2 = 0.7f;
        break;
      case Constants.HARD:
        b1Space = 90;
        b1CircleSize = 16;
        b1Spd1 = 1.8f;
        b1Spd2 = 0.7f;
        break;
      case Constants.VERY_HARD:
        if (!Constants.veryHardFlg) {
          b1Space = 80;
          b1CircleSize = 20;
          b1Spd1 = 2.1f;
          b1Spd2 = 0.8f;
        } else {
          b1Space = 70;
          b1CircleSize = 24;
          b1Spd1 = 2.4f;
          b1Spd2 = 0.9f;
        }
        break;
      default:
        b1Space = 70;
        b1CircleSize = 24;
        b1Spd1 = 2.4f;
        b1Spd2 = 0.9f;
        break;
    }
  }

  @Override
  public void nextFrame() {
    if (time == 0) {
      this.moveType = 3;
      this.toX = 160;
      this.toY = 80;
      this.spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50;
      bAngle = 0;
      coolTime = 0;
      cTime = b1Space;
    }

    // モーション
    if (time % 30 == 0) {
      // The motion frame alternates every 15 frames.
      this.motionNo = 0;
    } else if (time % 30 == 15) {
      this.motionNo = 1;
    }

    // 移動
    if (time > 0 && time % 120 == 0) {
      this.moveType = 3;
      // Targets x in [40, 280) and y in [40, 100).
      this.toX = (float) (40 + 240 * Math.random());
      this.toY = (float) (40 + 60 * Math.random());
      this.spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50;
    }

    // 弾発射
    if (time >= 120) {
      // coolTime stays 0 until frame 120, so the first ring fires then. After each ring coolTime
      // is set to cTime and decremented in the same frame, so rings come exactly cTime frames
      // apart: 100, 95, 90, ... 30 on NORMAL.
      if (coolTime <= 0) {
        float pAngle = this.getAngleToPlayer();
        float circleAngle = 360f / b1CircleSize;
        int r1 = randI(0, 360);
        for (int cnt = 0; cnt < b1CircleSize; cnt++) {
          // Each velocity sums a ring term (rotated by the random r1, with x stretched by 1.6) and
          // a b1Spd1 term along pAngle; the pAngle sine is subtracted in vy.
          float vx = b1Spd2 * (float) Math
              .cos((cnt * circleAngle + r1) / 180 * Math.PI) * 1.6f
              + b1Spd1 * (float) Math
              .cos(pAngle / 180 * Math.PI);
          float vy = b1Spd2 * (float) Math.sin((cnt * circleAngle + r1) / 180 * Math.PI) - b1Spd1 * (float) Math
              .sin(pAngle / 180 * Math.PI);
          // The summed vector is turned back into an angle and a speed for createEnemyBullet; on
          // NORMAL with r1 0, cnt 0 and pAngle 90 this gives vx 1.12, vy -1.8 and a speed of about
          // 2.12.
          float shotAngle = GameField.getAngleToPossition(0, 0, vx, vy);
          float bSpd = (float) Math.sqrt(vx * vx + vy * vy);
          GameManager.createEnemyBullet(EnemyBullet.BLUE_4, x, y, Action.DIRECT, bSpd, shotAngle);
        }
        this.coolTime = cTime;
        if (cTime > 30) {
          cTime -= 5;
        }
      }
      this.coolTime--;
    }

    super.nextFrame();
  }
}
