// Plain stand-in for the DK video player (a renderer, not rebuilt): only the members this app calls.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
