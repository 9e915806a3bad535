/*
 * Runs one boss's timed bullet schedule, with its difficulty numbers kept in static fields.
 * stageStart picks spacing, ring sizes and speeds from Constants.gameLevel, and nextFrame reads
 * them each frame against the time counter. From 120 to 329 it fires pairs of spirals that turn in
 * opposite directions; from 420 to 479 it fires rings around points near the player, and it moves
 * the boss at set frames. After its own steps it calls the base class, and setting time back to
 * 119 at 599 repeats everything from the 120 window on.
 */
package jp.co.welsaza.akiba.shinobi.boss;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.Action;
import jp.co.welsaza.akiba.shinobi.enemy.bullet.EnemyBullet;
import jp.co.welsaza.akiba.shinobi.manager.GameField;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;

/**
 *
 * ステージ4ボスの定義クラスです。
 *
 */

public class Boss4_2_S_Lion extends Boss {

	// 弾の間隔
	public static int b1Space;
	// 弾を出す数
	public static int b1CircleSize;
	// 弾の速度
	public static float b1Spd;
	// 弾を出す数
	public static int b2CircleSize;
	// 弾の速度
	public static float b2Spd;

	// 弾を出す角度
	public static float bAngle;

	public Boss4_2_S_Lion() {
		reset();
		this.enemyId = 11;
		this.invisibleTime = 60;
		this.battleTime = 3000;
		this.maxLife = 28000;
		this.life = maxLife;
		this.collisionLength = 50;
		this.score = 800000;

		this.itemRate[0] = 100;
		this.itemRate[1] = 50;
		this.itemRate[2] = 0;
		this.itemRate[3] = 0;
		this.itemRate[4] = 500;
	}

	/**
	 * The fields are static, so the table chosen here is shared by all instances; b1Space must be
	 * set before the 120 window, since time % b1Space with 0 throws ArithmeticException.
	 */
	@Override
	public void stageStart() {
		// レベル設定
		switch (Constants.gameLevel) {
		case Constants.VERY_EASY:
			b1Space = 6;
			b1CircleSize = 2;
			b1Spd = 2.5f;
			b2CircleSize = 3;
			b2Spd = 2.0f;
			break;
		case Constants.EASY:
			b1Space = 6;
			b1CircleSize = 2;
			b1Spd = 3.0f;
			b2CircleSize = 4;
			b2Spd = 2.0f;
			break;
		case Constants.NORMAL:
			b1Space = 4;
			b1CircleSize = 3;
			b1Spd = 3.5f;
			b2CircleSize = 5;
			b2Spd = 2.5f;
			break;
		case Constants.HARD:
			b1Space = 4;
			b1CircleSize = 3;
			b1Spd = 4.0f;
			b2CircleSize = 6;
			b2Spd = 3.0f;
			break;
		case Constants.VERY_HARD:
			// When veryHardFlg is set, VERY_HARD uses the same numbers as the default branch.
			if (Constants.veryHardFlg) {
				// Very Hard Mode
				b1Space = 2;
				b1CircleSize = 8;
				b1Spd = 5.0f;
				b2CircleSize = 10;
				b2Spd = 5.0f;
			} else {
				b1Space = 3;
				b1CircleSize = 5;
				b1Spd = 4.5f;
				b2CircleSize = 8;
				b2Spd = 4.0f;
			}
			break;
		default:
			b1Space = 2;
			b1CircleSize = 8;
			b1Spd = 5.0f;
			b2CircleSize = 10;
			b2Spd = 5.0f;
		}

	}

	@Override
	public void nextFrame() {
		// 初回は、初期化処理を行う。
		if (time == 0) {
			this.moveType = 3;
			this.toX = 160;
			this.toY = 80;

			// Speed is the distance divided by 50, so starting 200 px from (160,80) gives spd 4.
			spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50f;

			bAngle = 0;
		}

		// 動きを判定
		if (time % 30 == 0) {
			this.motionNo = 0;
		} else if (time % 30 == 15) {
			this.motionNo = 1;
		}

		// 弾幕
		if (time == 120 || time == 240) {
			// A new random base angle is drawn for each spiral pair.
			bAngle = randI(0, 360);

		}
		float tempAr;
		// 二重旋回弾
		if (time >= 120 && time < 180 && time % b1Space == 0) {
			// This is the gap between ring bullets in degrees: on NORMAL, 3 bullets sit 120 apart,
			// and the 6*(time-120) term turns the ring 6 degrees a frame, e.g. 24 at time 124.
			tempAr = 360f / b1CircleSize;
			for (int cnt = 0; cnt < b1CircleSize; cnt++) {
				GameManager.createEnemyBullet(EnemyBullet.RED_3, x + 30, y + 15, Action.DIRECT, b1Spd, bAngle + tempAr * cnt + 6 * (time - 120),
						-b1Spd / 30, 0, b1Spd / 2);
			}
		}
		// 二重旋回弾
		if (time >= 150 && time < 210 && time % b1Space == 0) {
			tempAr = 360f / b1CircleSize;
			for (int cnt = 0; cnt < b1CircleSize; cnt++) {
				// The orange ring is shifted by b1Space*3 degrees (12 on NORMAL) and gets b1Spd/30
				// where the red ring gets -b1Spd/30.
				GameManager.createEnemyBullet(EnemyBullet.ORANGE_3, x + 30, y + 15, Action.DIRECT, b1Spd,
						bAngle + tempAr * cnt + 6 * (time - 120) + b1Space * 3, b1Spd / 30, 0, b1Spd);
			}
		}

		// 二重旋回弾
		if (time >= 240 && time < 300 && time % b1Space == 0) {
			tempAr = 360f / b1CircleSize;
			for (int cnt = 0; cnt < b1CircleSize; cnt++) {
				// The minus sign turns this ring the other way; at time 240 the offset is -720, a
				// whole number of turns, so it starts at the new bAngle.
				GameManager.createEnemyBullet(EnemyBullet.RED_3, x + 30, y + 15, Action.DIRECT, b1Spd, bAngle + tempAr * cnt - 6 * (time - 120),
						-b1Spd / 30, 0, b1Spd / 2);
			}
		}
		// 二重旋回弾
		if (time >= 270 && time < 330 && time % b1Space == 0) {
			tempAr = 360f / b1CircleSize;
			for (int cnt = 0; cnt < b1CircleSize; cnt++) {
				GameManager.createEnemyBullet(EnemyBullet.ORANGE_3, x + 30, y + 15, Action.DIRECT, b1Spd,
						bAngle + tempAr * cnt - 6 * (time - 120) + b1Space * 3, b1Spd / 30, 0, b1Spd);
			}
		}

		// 全方位弾
		if (time >= 420 && time < 480 && time % 12 == 0) {
			for (int cnt = 0; cnt < 5; cnt++) {
				// Each try picks a point 120 px from the player on the side of smaller y, since
				// the sine is subtracted; up to five tries are made.
				float direct = randF(0, (float) Math.PI);
				float x2 = GameManager.player.x + 120 * (float) Math.cos(direct);
				float y2 = GameManager.player.y - 120 * (float) Math.sin(direct);

				// フィールド外に出ていないかチェック
				if (!GameField.isFieldOutBullet2(x2, y2)) {
					tempAr = 360f / b2CircleSize;
					for (int cnt2 = 0; cnt2 < b2CircleSize; cnt2++) {
						// 弾生成
						GameManager.createEnemyBullet(EnemyBullet.RED_5, x2, y2, Action.DIRECT, 0, 0);
						// Each ring member is a still bullet at the point followed by
						// setEnemyBullet at angle tempAr*cnt2.
						GameManager.setEnemyBullet(60, EnemyBullet.RED_2, Action.HOMING, b2Spd, tempAr * cnt2, -b2Spd / 30, 0, b2Spd / 2);

					}
					// Stopping at the first point inside the field fires at most one ring per 12
					// frames; if all five points are outside, none is fired.
					break;
				}
			}
		}

		if (time == 240 || time == 330 || time == 480) {
			this.moveType = 3;
			// The new target is anywhere in x 40..280 and y 40..100.
			this.toX = (float) (40 + 240 * Math.random());
			this.toY = (float) (40 + 60 * Math.random());

			spd = (float) Math.sqrt((x - toX) * (x - toX) + (y - toY) * (y - toY)) / 50f;

		}

		// 規定フレーム数までいったら、初期化する
		if (time == 599) {
			// Going back to 119 skips the one-off start steps at time 0.
			time = 119;
		}

		super.nextFrame();
	}

}
