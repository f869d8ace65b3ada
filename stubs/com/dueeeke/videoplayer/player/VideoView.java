// Plain stand-in for the DK video player (a renderer, not rebuilt): only the members this app calls
// (AutoMallDetailedActivity, PartsIntegralMallDetailedActivity). No video is decoded: a dark
// placeholder shows the url and the play state, and the play states are reported to the listeners as
// the real player would (start: preparing, prepared, playing; pause: paused; release: idle).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private final TextView placeholder;
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private StandardVideoController controller;
    private String url;
    private int state = STATE_IDLE;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
        show();
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.add(listener);
    }

    /** Kept for the callers' setup; the placeholder has no lock, scale or loop to apply. */
    public void setLock(boolean lock) {
    }

    public void setScreenScale(int screenScale) {
    }

    public void setLooping(boolean looping) {
    }

    public void start() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
            return;
        }
        if (state == STATE_IDLE) {
            setState(STATE_PREPARING);
            setState(STATE_PREPARED);
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void release() {
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    /** Width and height of the decoded video; nothing is decoded here. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    /** Never in full screen, so the back press is left to the activity. */
    public boolean onBackPressed() {
        return false;
    }

    private void setState(int newState) {
        state = newState;
        show();
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(newState);
        }
    }

    private void show() {
        String[] names = {"未播放", "准备中", "已就绪", "播放中", "已暂停"};
        placeholder.setText("视频：" + (url == null ? "" : url) + "\n" + names[state]);
    }
}
