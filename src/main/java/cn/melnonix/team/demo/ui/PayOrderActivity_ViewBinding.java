/*
 * Finds the address row, goods list, total and submit button in the root view and stores the three
 * fields on the activity. Clicks on the address row and the submit button are routed to
 * onViewClicked. Both clickable views are also held here, so unbind can remove their listeners
 * before clearing the fields and the activity reference.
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
 * Binder for PayOrderActivity. The address row and the submit button run onViewClicked.
 */
public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvPayAddressView;
    private View tvPaySubmitView;

    @UiThread
    public PayOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the tvPayAddress field and the click hookup, and the message
        // names both in case the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_payAddress, "field 'tvPayAddress' and method 'onViewClicked'");
        target.tvPayAddress = Utils.castView(view, R.id.tv_payAddress, "field 'tvPayAddress'", TextView.class);
        tvPayAddressView = view;
        // The debouncing listener ignores a click that follows another before the main thread has
        // run again, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPayGoods = Utils.findRequiredViewAsType(source, R.id.rv_payGoods, "field 'rvPayGoods'", RecyclerView.class);
        target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_payTotal, "field 'tvPayTotal'", TextView.class);
        // The submit button has no field on the activity, so only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_paySubmit, "method 'onViewClicked'");
        tvPaySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPayAddress = null;
        target.rvPayGoods = null;
        target.tvPayTotal = null;

        // Listeners are removed before the views are dropped, because each listener holds the
        // activity.
        tvPayAddressView.setOnClickListener(null);
        tvPayAddressView = null;
        tvPaySubmitView.setOnClickListener(null);
        tvPaySubmitView = null;

        this.target = null;
    }
}
