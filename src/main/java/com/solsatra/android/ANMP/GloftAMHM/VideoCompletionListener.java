/*
 * Completion listener that calls MyVideoView.finishVideo once the media player reaches the end of
 * playback.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.media.MediaPlayer;

final class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
	final MyVideoView videoView;

	VideoCompletionListener(MyVideoView myVideoView) {
		videoView = myVideoView;
	}

	public final void onCompletion(MediaPlayer mediaplayer) {
		videoView.finishVideo();
	}
}
