/*
 * Audio playback calls the game makes to a host player: play, stop, release, duration.
 */
package com.calvemex.baby.study.chinese.character.common;

public interface CustomMediaPlay {
	public void mediaplay(int num, int state);
	public void hanzimediaplay(int num, int state);
	public void mediastop();
	public void mediadestroy();
	public float getMediaDuration();
	public void unitmediaplay(int unitId);
}
