/*
 * Wraps the JetPlayer singleton. init loads one JET file whose raw resource id a subclass
 * supplies, and play or playForOnce replace the queue with a Music's segments. The loaded flag
 * makes init do nothing until forceInit closes the file. The playing flag lets pause skip
 * JetPlayer when nothing plays, while forcePause and restart always reach it.
 */
package jp.co.welsaza.bgm;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.JetPlayer;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Plays the tracks of one JET file through JetPlayer. The subclass names the raw resource of the
 * file.
 */
public abstract class BGMPlayer {
	private boolean loaded = false;
	private boolean playing = false;

	protected abstract int getJetId();

	/** Opens and loads the JET file once. */
	public void init(Context context) throws FileNotFoundException {
		if (loaded)
			return;
		AssetFileDescriptor afd = context.getResources().openRawResourceFd(getJetId());
		if (afd == null)
			throw new FileNotFoundException("JET resource " + getJetId() + " can't be opened");
		JetPlayer.getJetPlayer().loadJetFile(afd);
		// The descriptor is closed as soon as the file is loaded. A failed close is ignored, so
		// the load still counts as done.
		try {
			afd.close();
		} catch (IOException e) {
		}
		loaded = true;
	}

	/** Loads the JET file afresh, dropping what was queued. */
	public void forceInit(Context context) throws FileNotFoundException {
		// forcePause clears playing before the file is closed. Setting loaded to false is what
		// makes init reload the file.
		forcePause();
		JetPlayer.getJetPlayer().closeJetFile();
		loaded = false;
		init(context);
	}

	/** Plays the track from its start, repeating, in place of what plays. */
	public void play(Music music) {
		start(music, -1);
	}

	/** Plays the track once, in place of what plays. */
	public void playForOnce(Music music) {
		start(music, 0);
	}

	private void start(Music music, int repeatCount) {
		JetPlayer jet = JetPlayer.getJetPlayer();
		// Pausing and clearing first makes the new track replace the old one instead of queueing
		// behind it.
		jet.pause();
		jet.clearQueue();
		if (music.continueFlag) {
			// A continuing track plays its lead-in segment once (repeat 0), then the next segment
			// with the requested count. With play's -1, segment + 1 loops forever; with
			// playForOnce's 0, it plays once.
			jet.queueJetSegment(music.segment, -1, 0, 0, 0, (byte) 0);
			jet.queueJetSegment(music.segment + 1, -1, repeatCount, 0, 0, (byte) 0);
		} else {
			jet.queueJetSegment(music.segment, -1, repeatCount, 0, 0, (byte) 0);
		}
		jet.play();
		playing = true;
	}

	/** Stops the music where it is, if it plays. */
	public void pause() {
		if (playing)
			forcePause();
	}

	/** Stops the music where it is, whatever its state. */
	public void forcePause() {
		JetPlayer.getJetPlayer().pause();
		playing = false;
	}

	/** Goes on from where the music was paused. */
	public void restart() {
		JetPlayer.getJetPlayer().play();
		playing = true;
	}
}
