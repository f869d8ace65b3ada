// Stand-in for SuperTextView (com.allen.library): only the members this app calls
// (ConfirmOrderActivity). A row built in code: left text, a center column of two lines, a right icon.
// Without the library's attributes, a layout gives the left text through android:text.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView leftView;
    private final TextView centerView;
    private final TextView centerBottomView;
    private final ImageView rightIconView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setMinimumHeight(pad * 3);

        leftView = new TextView(context);
        leftView.setTextSize(15);
        leftView.setTextColor(0xFF333333);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(a.getText(0));
        a.recycle();
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setPadding(pad, 0, pad, 0);
        centerView = new TextView(context);
        centerView.setTextSize(15);
        centerView.setTextColor(0xFF333333);
        centerBottomView = new TextView(context);
        centerBottomView.setTextSize(13);
        centerBottomView.setTextColor(0xFF777777);
        center.addView(centerView);
        center.addView(centerBottomView);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightIconView = new ImageView(context);
        int icon = pad * 3 / 2;
        addView(rightIconView, new LayoutParams(icon, icon));
        updateVisibility();
    }

    public SuperTextView setLeftString(String text) {
        leftView.setText(text);
        updateVisibility();
        return this;
    }

    public SuperTextView setCenterString(String text) {
        centerView.setText(text);
        updateVisibility();
        return this;
    }

    public SuperTextView setCenterBottomString(String text) {
        centerBottomView.setText(text);
        updateVisibility();
        return this;
    }

    /** null removes the icon. */
    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
        return this;
    }

    private void updateVisibility() {
        leftView.setVisibility(TextUtils.isEmpty(leftView.getText()) ? GONE : VISIBLE);
        centerView.setVisibility(TextUtils.isEmpty(centerView.getText()) ? GONE : VISIBLE);
        centerBottomView.setVisibility(TextUtils.isEmpty(centerBottomView.getText()) ? GONE : VISIBLE);
    }
}
