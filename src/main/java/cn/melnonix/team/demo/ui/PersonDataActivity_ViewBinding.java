/*
 * Finds the five profile views in the root view and stores them on the activity. It then attaches
 * a debouncing click listener to each of the five rows, forwarding the tapped view to onClick,
 * which tells the rows apart by id. The rows are kept in fields here because unbind must detach
 * those listeners. unbind then nulls the fields and the activity reference, so a second unbind
 * throws.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for PersonDataActivity. The five rows all run onClick(View).
 */
public class PersonDataActivity_ViewBinding<T extends PersonDataActivity> implements Unbinder {
    protected T target;

    /**
     * The row views are held only for unbind; the activity has no fields for them.
     */
    private View rootHeadView;
    private View rootNickNameView;
    private View rootSexView;
    private View rootCarNoView;
    private View rootPassView;

    @UiThread
    public PersonDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws at once with the quoted field name, so the
        // layout must contain all five of these views.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_carNo, "field 'tvCarNo'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        // The row has no field on the activity, so findRequiredView is used without a cast; the
        // message names the method it feeds.
        view = Utils.findRequiredView(source, R.id.root_head, "method 'onClick'");
        rootHeadView = view;
        // The debouncing listener ignores a click that arrives before the main thread has run
        // again, so a double tap on one row does not open two popups or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_nickName, "method 'onClick'");
        rootNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_sex, "method 'onClick'");
        rootSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_carNo, "method 'onClick'");
        rootCarNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_pass, "method 'onClick'");
        rootPassView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.head = null;
        target.tvNickName = null;
        target.tvSex = null;
        target.tvCarNo = null;
        target.tvPhone = null;

        // Each listener is removed before its view reference is dropped, since the listener holds
        // the activity.
        rootHeadView.setOnClickListener(null);
        rootHeadView = null;
        rootNickNameView.setOnClickListener(null);
        rootNickNameView = null;
        rootSexView.setOnClickListener(null);
        rootSexView = null;
        rootCarNoView.setOnClickListener(null);
        rootCarNoView = null;
        rootPassView.setOnClickListener(null);
        rootPassView = null;

        // Clearing target last is what makes a second unbind hit the throw above.
        this.target = null;
    }
}
