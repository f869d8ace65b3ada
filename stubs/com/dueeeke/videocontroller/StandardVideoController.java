// Plain stand-in for the DK video player (a renderer, not rebuilt): only the members this app calls
// (AutoMallDetailedActivity, PartsIntegralMallDetailedActivity). The controller has no controls of its
// own; VideoView lays it over its placeholder.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

public class StandardVideoController extends FrameLayout {
    public StandardVideoController(Context context) {
        super(context);
    }
}
