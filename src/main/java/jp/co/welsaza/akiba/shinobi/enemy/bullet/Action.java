/*
 * Holds one scheduled change for an enemy bullet. At frame exeTime the bullet takes this id,
 * speed, acceleration, turn rate and speed limit, and uses the angle as moveMode directs: DIRECT
 * sets it, HOMING aims at the player plus this offset, and PLUS adds it.
 */
package jp.co.welsaza.akiba.shinobi.enemy.bullet;

public class Action {

	public static final int DIRECT = 1;
	public static final int HOMING = 2;
	public static final int PLUS = 3;
	
	public int exeTime;
	public int moveMode;
	public int bulletId;
	
	public float spd;
	public float angle;
	public float vSpd;
	public float vAngle;
	public float minMaxSpd;
	
	public Action() {
		reset();
	}
	
	public void reset() {
		exeTime = 0;
		moveMode = DIRECT;
		bulletId = 0;
		spd = 0;
		angle = 0;
		vSpd = 0;
		vAngle = 0;
		minMaxSpd = 0;
	}
	
	public void set(
			int _exeTime,
			int _bulletId,
			int _moveMode,
			float _spd,
			float _angle,
			float _vSpd,
			float _vAngle,
			float _minMaxSpd) {
		exeTime = _exeTime;
		moveMode = _moveMode;
		bulletId = _bulletId;
		spd = _spd;
		angle = _angle;
		vSpd = _vSpd;
		vAngle = _vAngle;
		minMaxSpd = _minMaxSpd;
	}
}
