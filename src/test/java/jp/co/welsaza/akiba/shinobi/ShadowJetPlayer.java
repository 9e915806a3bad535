/*
 * Robolectric shadow for JetPlayer that turns each queue, clear, play and pause call into a text
 * entry in one shared static list and reports success, so a test can read the order of music
 * commands the game issued.
 */
package jp.co.welsaza.akiba.shinobi;

import android.media.JetPlayer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records what the game hands JetPlayer, which makes no sound here. */
@Implements(JetPlayer.class)
public class ShadowJetPlayer {
	/**
	 * Every JetPlayer instance shares this list, so entries from earlier tests stay until a test
	 * clears it.
	 */
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected boolean queueJetSegment(int segmentNum, int libNum, int repeatCount, int transpose, int muteFlags, byte userID) {
		// Only the segment number and repeat count are logged, for example "queue 2 -1"; the
		// library number, transpose, mute flags and userID are dropped.
		calls.add("queue " + segmentNum + " " + repeatCount);
		return true;
	}

	@Implementation
	protected boolean clearQueue() {
		calls.add("clear");
		return true;
	}

	@Implementation
	protected boolean play() {
		calls.add("play");
		return true;
	}

	@Implementation
	protected boolean pause() {
		calls.add("pause");
		return true;
	}
}
