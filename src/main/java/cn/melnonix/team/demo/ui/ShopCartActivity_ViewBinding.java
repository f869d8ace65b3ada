/*
 * Connects ShopCartActivity to its layout. The constructor looks up the cart list and the total
 * label into the activity's fields and routes tv_settle taps through a debouncing listener to
 * onViewClicked. unbind clears the fields and the listener, and it may run only once.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for ShopCartActivity. Tapping tv_settle runs onViewClicked (settle).
 */
public class ShopCartActivity_ViewBinding<T extends ShopCartActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View tvSettleView;

    @UiThread
    public ShopCartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_settle, "method 'onViewClicked'");
        tvSettleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // After a first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvCart = null;
        target.tvTotal = null;

        tvSettleView.setOnClickListener(null);
        tvSettleView = null;

        this.target = null;
    }
}
