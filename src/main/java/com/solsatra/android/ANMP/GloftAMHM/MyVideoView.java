package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * Plays a video muted over the game. A tap, the end or an error finishes it; while it runs,
 * VideoHandler polls it every 100 ms in case playback stops with no callback.
 */
final class MyVideoView extends VideoView {
    boolean running;
    final VideoHandler handler = new VideoHandler(this);

    MyVideoView(Context context) {
        super(context);
        setOnClickListener(new VideoClickListener(this));
        setOnCompletionListener(new VideoCompletionListener(this));
        setOnErrorListener(new VideoErrorListener(this));
        setOnPreparedListener(new VideoPreparedListener(this));
    }

    void play(String path) {
        setVideoPath(path);
        start();
        running = true;
        handler.sendEmptyMessage(0);
    }

    /** Stops the video, removes it, stops the poll and tells the engine. */
    void finishVideo() {
        running = false;
        handler.removeMessages(0);
        stopPlayback();
        ((ViewGroup) getParent()).removeView(this);
        Game.nativeVideoFinished();
    }

    /**
     * One step of the poll: 1 while the video plays or is still being prepared (its duration is
     * not known yet); once playback has stopped, finishes the video and answers 0.
     */
    static int pollPlayback(MyVideoView view) {
        if (view.isPlaying() || view.getDuration() < 0) {
            return 1;
        }
        view.finishVideo();
        return 0;
    }
}
