/*
 * Click listener that ends the video through MyVideoView.finishVideo on any click of its view.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.view.View;

final class VideoClickListener implements android.view.View.OnClickListener {
	final MyVideoView videoView;

	VideoClickListener(MyVideoView myVideoView) {
		videoView = myVideoView;
	}

	public final void onClick(View view) {
		videoView.finishVideo();
	}
}
