/*
 * Looks up the tab strip and the view pager in the inflated source view, writes them into
 * WaitRoadRescueActivity's fields, and nulls them on unbind. A missing view, or one of the wrong
 * type, fails at bind time with the quoted field name in the message.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binder for WaitRoadRescueActivity: the status tabs and their pager.
 */
public class WaitRoadRescueActivity_ViewBinding<T extends WaitRoadRescueActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WaitRoadRescueActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tl2 = null;
        target.vp = null;

        // Clearing target is what makes a second unbind throw instead of running again.
        this.target = null;
    }
}
