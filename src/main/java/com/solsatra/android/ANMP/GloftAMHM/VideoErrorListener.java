/*
 * Error listener that ends the video through MyVideoView.finishVideo on any playback error.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.media.MediaPlayer;

final class VideoErrorListener implements android.media.MediaPlayer.OnErrorListener {
	final MyVideoView videoView;

	VideoErrorListener(MyVideoView myVideoView) {
		videoView = myVideoView;
	}

	public final boolean onError(MediaPlayer mediaplayer, int what, int extra) {
		videoView.finishVideo();
		// Returning true marks the error handled, so MediaPlayer does not also fire its completion
		// callback.
		return true;
	}
}
