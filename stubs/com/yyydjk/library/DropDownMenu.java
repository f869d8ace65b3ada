// Stand-in for DropDownMenu (com.yyydjk.library): only the members this app calls
// (AutoMallActivity, PartsIntegralMallActivity, UsedCarActivity). Views are built in code.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs above a content view. Tapping a tab shows its popup view over the content with a
 * grey mask below it; tapping the same tab, the mask or calling closeMenu hides it again.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private int currentTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        // Passes attrs only to LinearLayout: DropDownMenu's own XML attributes for colours, text
        // size, arrow icons and mask colour are ignored, and fixed values are used instead.
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
    }

    /** One tab per text; popupViews.get(i) opens under tab i; contentView fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Sizes are not compared: DropDownMenu throws IllegalArgumentException when tabTexts and
        // popupViews differ in size, while here a shorter popupViews throws from get(i) and extra
        // popups are left out.
        tabMenuView.removeAllViews();
        popupMenuViews.removeAllViews();
        containerView.removeAllViews();
        currentTab = -1;
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setSingleLine(true);
            tab.setTextColor(0xFF333333);
            tab.setText(tabTexts.get(i) + " ▼");
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab == index) {
                        closeMenu();
                    } else {
                        openTab(index);
                    }
                }
            });
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            View popup = popupViews.get(i);
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void openTab(int index) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean open = i == index;
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(open ? 0xFF1E88E5 : 0xFF333333);
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        // Popup and mask show at once; DropDownMenu animates both in and out.
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTab = index;
    }

    /** Sets the text of the tab whose popup is open (nothing when none is open). */
    public void setTabText(String text) {
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text + " ▼");
        }
    }

    public void closeMenu() {
        if (currentTab == -1) {
            return;
        }
        ((TextView) tabMenuView.getChildAt(currentTab)).setTextColor(0xFF333333);
        popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }

    public boolean isShowing() {
        return currentTab != -1;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
