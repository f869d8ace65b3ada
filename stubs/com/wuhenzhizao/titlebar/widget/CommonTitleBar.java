// Stand-in for CommonTitleBar (wuhenzhizao titlebar): a title bar built in code with a left "返回"
// text, a centre title (or a search box in search mode) and a right text. Only the members this app calls.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_SEARCH_SUBMIT = 6;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final EditText centerSearchEditText;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        // Only RelativeLayout sees attrs: the titlebar's own XML attributes (texts, left and right
        // types, colours) are never read, unlike CommonTitleBar, which builds the bar from them;
        // here the left side is always the text 返回.
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);

        leftTextView = text("返回", 16);
        leftTextView.setPadding(pad, 0, pad, 0);
        leftTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                report(v, ACTION_LEFT_TEXT, null);
            }
        });
        addView(leftTextView, side(ALIGN_PARENT_LEFT));

        rightTextView = text("", 16);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                report(v, ACTION_RIGHT_TEXT, null);
            }
        });
        addView(rightTextView, side(ALIGN_PARENT_RIGHT));

        centerTextView = text("", 18);
        centerTextView.setSingleLine();
        addView(centerTextView, side(CENTER_IN_PARENT));

        centerSearchEditText = new EditText(context);
        centerSearchEditText.setSingleLine();
        centerSearchEditText.setHint("搜索");
        centerSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    report(v, ACTION_SEARCH_SUBMIT, v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        centerSearchEditText.setVisibility(GONE);
        LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        searchParams.addRule(CENTER_VERTICAL);
        searchParams.leftMargin = searchParams.rightMargin = dp(64);
        addView(centerSearchEditText, searchParams);
    }

    /** true: the centre title gives way to the search box, whose search/enter key reports action 6. */
    public void setSearchMode(boolean search) {
        centerTextView.setVisibility(search ? GONE : VISIBLE);
        centerSearchEditText.setVisibility(search ? VISIBLE : GONE);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    private void report(View v, int action, String extra) {
        if (listener != null) {
            listener.onClicked(v, action, extra);
        }
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private LayoutParams side(int verb) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        params.addRule(verb);
        return params;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
