/*
 * Binds MainActivity's pager and its four tab views. The pager is only a field. Each tab is stored
 * in its field and gets a debounced listener that calls onTabClicked, which maps the view id to a
 * page index. The binder keeps the four tab views in its own fields so unbind can remove the
 * listeners after nulling the activity's fields.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for MainActivity. The four tab texts run onTabClicked.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * The listeners capture the constructor's final target parameter, not this field. unbind nulls
     * this field, and the field guards against a second call.
     */
    protected T target;

    private View tvTabHomeView;
    private View tvTabAutoView;
    private View tvTabPartsView;
    private View tvTabMeView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws, naming "field 'vp'", if the layout has no ViewPager under id vp.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        View view;
        // Each tab is found once as a View, cast to TextView for the field, and kept for unbind.
        // The same listener body serves all four tabs.
        view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onTabClicked'");
        target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        tvTabHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_auto, "field 'tvTabAuto' and method 'onTabClicked'");
        target.tvTabAuto = Utils.castView(view, R.id.tv_tab_auto, "field 'tvTabAuto'", TextView.class);
        tvTabAutoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_parts, "field 'tvTabParts' and method 'onTabClicked'");
        target.tvTabParts = Utils.castView(view, R.id.tv_tab_parts, "field 'tvTabParts'", TextView.class);
        tvTabPartsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_me, "field 'tvTabMe' and method 'onTabClicked'");
        target.tvTabMe = Utils.castView(view, R.id.tv_tab_me, "field 'tvTabMe'", TextView.class);
        tvTabMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's fields are cleared first; the views stay reachable through this binder's
        // own fields until their listeners are removed.
        target.vp = null;
        target.tvTabHome = null;
        target.tvTabAuto = null;
        target.tvTabParts = null;
        target.tvTabMe = null;

        // Removing each listener releases the target it captured.
        tvTabHomeView.setOnClickListener(null);
        tvTabHomeView = null;
        tvTabAutoView.setOnClickListener(null);
        tvTabAutoView = null;
        tvTabPartsView.setOnClickListener(null);
        tvTabPartsView = null;
        tvTabMeView.setOnClickListener(null);
        tvTabMeView = null;

        this.target = null;
    }
}
