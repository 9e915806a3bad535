/*
 * Value read by BGMPlayer.start: segment is the first segment queued, and continueFlag makes start
 * also queue segment + 1 after it.
 */
package jp.co.welsaza.bgm;

/**
 * One track of the JET file: its title, its first segment, and whether it goes on in the next
 * segment (a lead-in, then the part that repeats).
 */
public class Music {
	final String name;
	final int segment;
	final boolean continueFlag;

	public Music(String name, int segment, boolean continueFlag) {
		this.name = name;
		this.segment = segment;
		this.continueFlag = continueFlag;
	}
}
