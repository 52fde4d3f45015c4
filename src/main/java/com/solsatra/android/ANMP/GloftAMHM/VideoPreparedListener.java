/*
 * Prepared listener that mutes the video by setting both left and right volume to 0 once the
 * player is prepared.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.media.MediaPlayer;

final class VideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
	final MyVideoView videoView;

	VideoPreparedListener(MyVideoView myVideoView) {
		videoView = myVideoView;
	}

	public final void onPrepared(MediaPlayer mediaplayer) {
		mediaplayer.setVolume(0.0F, 0.0F);
	}
}
