// Stand-in for XPopup's LoadingPopupView: a spinner with a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(Context context, SimpleCallback callback, CharSequence title) {
        super(context, callback);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(new ProgressBar(context));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setPadding(dp(12), 0, 0, 0);
        addView(titleView);
    }
}
