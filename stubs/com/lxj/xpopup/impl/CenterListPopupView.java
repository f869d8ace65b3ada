// Stand-in for XPopup's CenterListPopupView: a title and one tappable row per item.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class CenterListPopupView extends BasePopupView {

    public CenterListPopupView(Context context, SimpleCallback callback, CharSequence title, String[] items,
                               final OnSelectListener listener) {
        super(context, callback);
        setOrientation(VERTICAL);
        setMinimumWidth(dp(220));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        addView(titleView);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items[i]);
            row.setTextSize(16);
            row.setPadding(0, dp(12), 0, dp(12));
            row.setOnClickListener(v -> {
                listener.onSelect(position, items[position]);
                // Always dismisses after a pick; XPopup dismisses only when its autoDismiss option
                // is on, which is the default.
                dismiss();
            });
            addView(row);
        }
    }
}
