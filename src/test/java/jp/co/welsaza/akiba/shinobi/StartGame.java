/*
 * Robolectric tests that drive the game one frame at a time through GameHost and check the static
 * fields of Constants. The first test checks that loading finishes within three frames and the
 * first title image is drawn at the origin. It then checks that a tap moves gameStatus to TITLE_2
 * with four menu images drawn. The second test stores settings through MyController.dbs and checks
 * that a fresh host reads them back.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.db.SystemData;
import jp.co.welsaza.akiba.shinobi.manager.ImgData;
import jp.co.welsaza.akiba.shinobi.manager.MyController;

/** The start: runs the game until the title menu is up, printing what it reached. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void startReachesTheTitleMenu() {
		GameHost host = new GameHost();
		Set<Integer> reached = new LinkedHashSet<Integer>();
		// The loop stops as soon as loadOk is set. The LinkedHashSet keeps each gameStatus once,
		// in the order it was first seen, for the printout.
		for (int i = 0; i < 3 && !Constants.loadOk; i++) {
			host.frame();
			reached.add(Constants.gameStatus);
		}
		assertTrue(Constants.imgLoadFlg && Constants.loadOk);
		assertNotNull(TopActivity.SaveData);
		ImgData img = SampleGLSurfaceView.renderer.img;
		assertTrue(host.drew(img.titleImgList.get(0), 0, 0));

		host.tap(160, 240);
		reached.add(Constants.gameStatus);
		assertEquals(Constants.TITLE_2, Constants.gameStatus);
		for (int i = 1; i <= 4; i++) {
			// Menu items are drawn 60 apart, starting at y 180, all at x 120: i=1 is at 180 and
			// i=4 is at 360.
			assertTrue(host.drew(img.titleImgList.get(i), 120, 120 + 60 * i));
		}
		System.out.println("gameStatus reached: " + reached + ", images drawn in the last frame: " + host.gl.frame.size());
	}

	@Test
	public void storedSettingsAreLoaded() {
		GameHost first = new GameHost();
		// The first host's two frames prepare MyController.dbs, so the update below has a store to
		// write to.
		first.frames(2);
		SystemData sys = new SystemData();
		sys.setData(0, 1, 1);
		MyController.dbs.updateSystemData(sys);

		GameHost host = new GameHost();
		// This fresh host must read the stored row during its own frames: the 0 passed to setData
		// comes back as mBgmFlg false, and each 1 as true.
		host.frames(2);
		assertEquals(false, Constants.mBgmFlg);
		assertEquals(true, Constants.mSeFlg);
		assertEquals(true, Constants.buttonTypeFlg);
	}
}
