/*
 * Binds LoginActivity's layout. Four views go straight into fields, and the submit button and
 * switch link are both fields and click sources. The send-code link is only a click source, with
 * no field. Each listener is debounced and calls the shared onClick, which branches on the view
 * id. unbind clears the fields, detaches all three listeners and then drops the target.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for LoginActivity. tv_sendCode, btn_submit and tv_switch all run onClick(View).
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses it to detect a repeated
     * call.
     */
    protected T target;

    private View tvSendCodeView;
    private View btnSubmitView;
    private View tvSwitchView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rootCode = Utils.findRequiredViewAsType(source, R.id.root_code, "field 'rootCode'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View view;
        // One findRequiredView serves both the field and the listener; castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as the submit button: cast into tvSwitch and kept in tvSwitchView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        tvSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_sendCode is bound only for clicks, so tvSendCodeView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_sendCode, "method 'onClick'");
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind rather than calling setOnClickListener on views whose fields
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.rootCode = null;
        target.etCode = null;
        target.etPassword = null;
        target.btnSubmit = null;
        target.tvSwitch = null;

        // Detaching the listeners drops their captured target, so the views no longer keep the
        // activity reachable.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;

        this.target = null;
    }
}
