package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Handler;
import android.os.Message;

final class VideoHandler extends Handler {
	final MyVideoView videoView;

	VideoHandler(MyVideoView myVideoView) {
		super();
		videoView = myVideoView;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Re-arms itself every 100 ms only while running and MyVideoView.pollPlayback returns 1.
		// Otherwise polling stops until something sends a new message.
		if(videoView.running && MyVideoView.pollPlayback(videoView) == 1)
			videoView.handler.sendEmptyMessageDelayed(0, 100L);
	}
}
