/*
 * Checks the JetPlayer calls the game makes, as recorded in ShadowJetPlayer.calls. Setup clears
 * the list after building the host, so only calls from then on count. Each entry is a call name,
 * with queue also giving the segment and repeat count.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	private GameHost host;

	@Before
	public void start() {
		host = new GameHost();
		ShadowJetPlayer.calls.clear();
		host.frames(2);
	}

	@Test
	public void titleMusicPlaysOnce() {
		// The title track is segment 0x11, played once.
		assertEquals(Arrays.asList("pause", "clear", "queue 17 0", "play"), ShadowJetPlayer.calls);
	}

	@Test
	public void stageMusicPlaysItsLeadInThenLoops() {
		host.tap(160, 240);
		host.tap(200, 260);
		host.tap(150, 240);
		host.frame();
		host.tap(160, 448);
		// Calls are cleared just before the stage tap, so only the stage track's start is
		// compared.
		ShadowJetPlayer.calls.clear();
		host.tap(160, 110);
		// Stage 1's track begins in segment 0 and repeats segment 1 for ever.
		assertEquals(Arrays.asList("pause", "clear", "queue 0 0", "queue 1 -1", "play"), ShadowJetPlayer.calls);
	}

	@Test
	public void soundTestPausesAndGoesOn() {
		host.tap(160, 240);
		host.tap(200, 380);
		host.tap(160, 450);
		assertEquals(Constants.SOUND_TEST, Constants.gameStatus);
		host.tap(224, 340);
		ShadowJetPlayer.calls.clear();
		// The earlier tap started a track. This tap pauses it, and the next one plays on from the
		// pause with no new queue.
		host.tap(224, 340);
		assertEquals(Arrays.asList("pause"), ShadowJetPlayer.calls);
		host.tap(224, 340);
		assertEquals(Arrays.asList("pause", "play"), ShadowJetPlayer.calls);
	}
}
