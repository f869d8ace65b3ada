/*
 * ButterKnife-style binder for ChatActivity. The constructor looks up the list and input views by
 * id into the activity's fields and wires the send button. unbind reverses each of these steps so
 * the activity no longer holds the views.
 */
package cn.melnonix.team.demo.jIM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for ChatActivity. tv_send runs onSend.
 */
public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
    protected T target;

    private View tvSendView;

    @UiThread
    public ChatActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // the message names the field.
        target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", ListView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSend'");
        tvSendView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap sends once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSend();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvMsg = null;
        target.etMsg = null;

        // Removing the listener drops the view's reference to the activity through the click
        // callback.
        tvSendView.setOnClickListener(null);
        tvSendView = null;

        this.target = null;
    }
}
