/*
 * Connects SubscribeRepairActivity to its layout. The constructor looks up twelve views by id,
 * checks each one's type and stores it in the matching activity field. Taps on tv_addPic and
 * btn_submit are routed to onClick through debouncing listeners. unbind nulls every field,
 * detaches both listeners and clears target, so a second call throws.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;

/**
 * Binder for SubscribeRepairActivity. tv_addPic and btn_submit run onClick(View).
 */
public class SubscribeRepairActivity_ViewBinding<T extends SubscribeRepairActivity> implements Unbinder {
    /**
     * Activity being bound; null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View tvAddPicView;
    private View btnSubmitView;

    @UiThread
    public SubscribeRepairActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvCph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tvCph'", EditText.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", EditText.class);
        target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", EditText.class);
        target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", EditText.class);
        target.tvFdj = Utils.findRequiredViewAsType(source, R.id.tv_fdj, "field 'tvFdj'", EditText.class);
        target.tvCjh = Utils.findRequiredViewAsType(source, R.id.tv_cjh, "field 'tvCjh'", EditText.class);
        target.tvXslc = Utils.findRequiredViewAsType(source, R.id.tv_xslc, "field 'tvXslc'", EditText.class);
        // Bound only as a LinearLayout; saveData reads its children as checkboxes.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", LinearLayout.class);
        target.tvFuyq = Utils.findRequiredViewAsType(source, R.id.tv_fuyq, "field 'tvFuyq'", EditText.class);
        target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'snplMomentAddPhotos'", BGANinePhotoLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_addPic, "method 'onClick'");
        tvAddPicView = view;
        // The debouncing listener drops taps that arrive before the previous tap's re-enable is
        // posted back, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same handler as tv_addPic; onClick tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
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
        // A second unbind throws instead of working on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvPhone = null;
        target.tvCph = null;
        target.tvCarType = null;
        target.tvPp = null;
        target.tvCx = null;
        target.tvFdj = null;
        target.tvCjh = null;
        target.tvXslc = null;
        target.checkBox = null;
        target.tvFuyq = null;
        target.snplMomentAddPhotos = null;

        // Listeners are detached before the references are dropped, so the views stop holding the
        // activity.
        tvAddPicView.setOnClickListener(null);
        tvAddPicView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
