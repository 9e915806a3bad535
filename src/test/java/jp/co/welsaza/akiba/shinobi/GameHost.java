/*
 * Drives TopActivity under Robolectric the way a device would. Each frame idles the main looper
 * for 20 ms, then clears the GLStandIn's recorded draws and calls the renderer's onDrawFrame.
 * Taps, back presses and the title, single and arcade helpers all end in frames. Tests can then
 * assert on game statics and on the last frame's draws through drew and drewCentred. Each new
 * GameHost first clears the static database and save fields, so it loads them again from storage.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.robolectric.Robolectric;

import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.host.GLStandIn;
import jp.co.welsaza.akiba.shinobi.manager.MyController;

/**
 * The host's part, as a device does it: builds TopActivity, sets a 320x480 surface, and drives the
 * renderer with the GL stand-in once a frame while the main looper runs the game loop.
 */
public class GameHost {
	public final TopActivity activity;
	public final GLStandIn gl = new GLStandIn();

	public GameHost() {
		// A new process starts with these empty; the game keeps them in statics.
		MyController.dbs = null;
		TopActivity.SaveData = null;
		TopActivity.clearStageData = null;
		// setup() takes the activity through create, start and resume before the view is looked
		// up.
		activity = Robolectric.buildActivity(TopActivity.class).setup().get();
		SampleGLSurfaceView view = (SampleGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The view and renderer get the 320x480 size that every test coordinate assumes. The
		// renderer is created on gl.gl before any frame is drawn.
		view.surfaceChanged(view.getHolder(), 0, 320, 480);
		SampleGLSurfaceView.renderer.onSurfaceCreated(gl.gl, null);
		SampleGLSurfaceView.renderer.onSurfaceChanged(gl.gl, 320, 480);
	}

	/** Loads the game and opens the title menu. */
	public GameHost title() {
		// Two frames let the game load before the tap at the screen centre opens the title menu.
		frames(2);
		tap(160, 240);
		return this;
	}

	/** From the title menu: single mode, normal level, the centre character, then stage 1. */
	public GameHost singleStage1() {
		tap(200, 260);
		tap(150, 240);
		frame();
		tap(160, 448);
		tap(160, 110);
		return this;
	}

	/** From the title menu with no save: arcade, the level row at y, the centre character. */
	public GameHost arcadeStage1(int levelY) {
		tap(200, 200);
		tap(150, levelY);
		frame();
		tap(160, 448);
		return this;
	}

	public void back() {
		pressBack();
		frame();
	}

	/** The back key alone, with no frame after it. */
	public void pressBack() {
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
	}

	/** In play: loses the last life and lets the death effect run out. */
	public void loseLastLife() {
		// Zeroing damageTime and invisibleTime lets the damage take effect now. With life at 0,
		// damage() leads to game over, and 45 frames let the death effect run out.
		jp.co.welsaza.akiba.shinobi.manager.GameManager.player.damageTime = 0;
		jp.co.welsaza.akiba.shinobi.manager.GameManager.player.invisibleTime = 0;
		Constants.life = 0;
		Constants.damage();
		frames(45);
	}

	/** One 20 ms frame: the game loop, then a drawn frame. */
	public void frame() {
		// The looper runs first so the game step lands before drawing. The frame list is cleared
		// so drew and drewCentred see only this frame's draws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		gl.frame.clear();
		SampleGLSurfaceView.renderer.onDrawFrame(gl.gl);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** A tap at (x, y) of the 320x480 screen, y downward, then a frame. */
	public void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// DOWN and UP share one time and point, making a tap with no movement.
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	/** Whether the last frame drew texture t centred on (x, y), y downward. */
	public boolean drewCentred(jp.co.welsaza.akiba.shinobi.manager.Texture t, float x, float y) {
		for (GLStandIn.Draw d : gl.frame) {
			// GL's y grows upward, so the centre's screen y is 480 - (d.y + height / 2). A draw at
			// d.y 100 with height 40 is centred at screen y 360; a match within 1 pixel counts.
			if (d.texture == t.textureName && Math.abs(d.x + d.width / 2 - x) < 1 && Math.abs(480 - d.y - d.height / 2 - y) < 1) return true;
		}
		return false;
	}

	/** Runs the main looper until the condition holds (work handed to other threads comes back). */
	public void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of idle plus a 10 ms sleep, about 5 s, so results posted back from
		// other threads can arrive before it gives up.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		if (!condition.getAsBoolean()) throw new AssertionError("timed out");
		frame();
	}

	/** Whether the last frame drew texture t with its top-left corner at (x, y), y downward. */
	public boolean drew(jp.co.welsaza.akiba.shinobi.manager.Texture t, float x, float y) {
		for (GLStandIn.Draw d : gl.frame) {
			// The top edge in screen terms is 480 - d.y - height. A draw at d.y 100 with height 40
			// has its top at 340.
			if (d.texture == t.textureName && Math.abs(d.x - x) < 1 && Math.abs(480 - d.y - d.height - y) < 1) return true;
		}
		return false;
	}
}
