// Stand-in for XPopup's InputConfirmPopupView: a confirm popup with a text box whose text the confirm button hands on.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class InputConfirmPopupView extends ConfirmPopupView {

    public InputConfirmPopupView(Context context, SimpleCallback callback, CharSequence title, CharSequence content,
                                 OnInputConfirmListener listener) {
        this(context, callback, title, content, new EditText(context), listener);
    }

    private InputConfirmPopupView(Context context, SimpleCallback callback, CharSequence title, CharSequence content,
                                  final EditText input, final OnInputConfirmListener listener) {
        super(context, callback, title, content, null, null, () -> listener.onConfirm(input.getText().toString()), null, false);
        addView(input, getChildCount() - 1);
    }
}
