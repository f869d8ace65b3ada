/*
 * Binding for the settings screen. It assigns tvVer and both row layouts, and sends taps on the
 * rows to onClick and onClick1 through DebouncingOnClickListener, which drops clicks that arrive
 * in quick succession. The raw row views are kept in their own fields so unbind can detach the
 * listeners after nulling the activity fields.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept apart from the target's fields because unbind nulls those fields first and
     * still needs the views to remove the listeners.
     */
    private View rootOutView;
    private View rootOut1View;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
        View view;
        // The view is found once and then cast separately, so the same instance serves as both the
        // field and the click source.
        view = Utils.findRequiredView(source, R.id.root_out, "field 'rootOut' and method 'onClick'");
        target.rootOut = Utils.castView(view, R.id.root_out, "field 'rootOut'", LinearLayout.class);
        rootOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.root_out1, "field 'rootOut1' and method 'onClick1'");
        target.rootOut1 = Utils.castView(view, R.id.root_out1, "field 'rootOut1'", LinearLayout.class);
        rootOut1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick1();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvVer = null;
        target.rootOut = null;
        target.rootOut1 = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        rootOutView.setOnClickListener(null);
        rootOutView = null;
        rootOut1View.setOnClickListener(null);
        rootOut1View = null;

        this.target = null;
    }
}
