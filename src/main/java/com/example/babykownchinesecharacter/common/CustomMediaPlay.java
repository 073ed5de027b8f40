/*
 * Playback controls the game calls on a platform media player.
 */
package com.example.babykownchinesecharacter.common;

public interface CustomMediaPlay
{
	//开始播放
   public void mediaplay(int resource, int replay);
   public void mediastop();
   public void mediadestroy();
   public float getMediaDuration();
}
