/*
 * Finds the title, time and content text views in the root view and stores them on the activity's
 * fields. unbind nulls those fields and then the activity reference, so a second unbind throws
 * IllegalStateException.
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
 * Binder for NewsDetailedActivity.
 */
public class NewsDetailedActivity_ViewBinding<T extends NewsDetailedActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewsDetailedActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView, and the quoted
        // field name appears in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_newsTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_newsTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_newsContent, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        this.target = null;
    }
}
