/*
 * Binding for the password-setting screen. It assigns the phone text, the SMS-code field and both
 * new-password fields. The confirm and sendCode buttons both call the activity's single
 * onClick(View) with the tapped view, so that method has to tell them apart by the view. As in the
 * other bindings, the button views are kept for unbind, which nulls every field, detaches both
 * listeners and clears target.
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

public class SettingPassWordActivity_ViewBinding<T extends SettingPassWordActivity> implements Unbinder {
    protected T target;

    private View confirmView;
    private View sendCodeView;

    @UiThread
    public SettingPassWordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // The field is named like a TextView, but the cast asks for an EditText, so the layout
        // must hold an EditText under this id.
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_smsCode, "field 'tvSmsCode'", EditText.class);
        target.tvNewPass = Utils.findRequiredViewAsType(source, R.id.tv_newPass, "field 'tvNewPass'", EditText.class);
        target.tvReNewPass = Utils.findRequiredViewAsType(source, R.id.tv_reNewPass, "field 'tvReNewPass'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed straight through so onClick can check which
                // button was pressed.
                target.onClick(p0);
            }
        });
        // The second button shares the same handler method, and only the view passed in tells the
        // two apart.
        view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
        target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
        sendCodeView = view;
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
        // The check stops a second unbind, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.phone = null;
        target.tvSmsCode = null;
        target.tvNewPass = null;
        target.tvReNewPass = null;
        target.confirm = null;
        target.sendCode = null;

        // Removing both listeners drops their captured references to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;

        this.target = null;
    }
}
