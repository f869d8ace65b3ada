/*
 * Writes the content text view into WebActivity on bind and clears it on unbind; a missing view or
 * wrong type throws at bind time, naming the field.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for WebActivity.
 */
public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_webContent, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;

        // Dropping target makes any later unbind throw rather than run twice.
        this.target = null;
    }
}
