/*
 * Binds CreateAddressActivity's layout: it stores the four input and region views in the
 * activity's fields. It also attaches debounced listeners that pass the tapped view to
 * onViewClicked, which branches on the view id. The listener-bearing views are kept in two fields
 * so that unbind can detach them.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for CreateAddressActivity. The region row and the save button run onViewClicked.
 */
public class CreateAddressActivity_ViewBinding<T extends CreateAddressActivity> implements Unbinder {
    /**
     * Held until unbind. The anonymous listeners capture the constructor's final target parameter,
     * not this field.
     */
    protected T target;

    private View tvSsqView;
    private View tvAddrSaveView;

    @UiThread
    public CreateAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etAddrName = Utils.findRequiredViewAsType(source, R.id.et_addrName, "field 'etAddrName'", EditText.class);
        target.etAddrPhone = Utils.findRequiredViewAsType(source, R.id.et_addrPhone, "field 'etAddrPhone'", EditText.class);
        View view;
        // tv_ssq is both a field and a click source, so it is found once as a plain View and then
        // cast. The one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_ssq, "field 'tvSsq' and method 'onViewClicked'");
        target.tvSsq = Utils.castView(view, R.id.tv_ssq, "field 'tvSsq'", TextView.class);
        tvSsqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addrDetail, "field 'etAddrDetail'", EditText.class);
        // The save button has no field in the activity, so this binder's tvAddrSaveView is its
        // only reference.
        view = Utils.findRequiredView(source, R.id.tv_addrSave, "method 'onViewClicked'");
        tvAddrSaveView = view;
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
        // A second unbind finds target already null and throws instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etAddrName = null;
        target.etAddrPhone = null;
        target.tvSsq = null;
        target.etAddrDetail = null;

        // Removing the listeners drops their captured target, so views that outlive the activity
        // no longer keep it reachable.
        tvSsqView.setOnClickListener(null);
        tvSsqView = null;
        tvAddrSaveView.setOnClickListener(null);
        tvAddrSaveView = null;

        this.target = null;
    }
}
