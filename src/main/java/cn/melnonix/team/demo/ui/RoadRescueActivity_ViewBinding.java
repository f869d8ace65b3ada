/*
 * Connects RoadRescueActivity to its inflated layout. The constructor looks up five views by id
 * into the activity's fields and routes taps on two views to its onClick. unbind undoes all of
 * this, and a binder can be unbound only once.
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

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;

/**
 * Binder for RoadRescueActivity. tv_addPic and btn_submit run onClick(View).
 */
public class RoadRescueActivity_ViewBinding<T extends RoadRescueActivity> implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View tvAddPicView;
    private View btnSubmitView;

    @UiThread
    public RoadRescueActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvExplains = Utils.findRequiredViewAsType(source, R.id.tv_explains, "field 'tvExplains'", EditText.class);
        target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'snplMomentAddPhotos'", BGANinePhotoLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_addPic, "method 'onClick'");
        tvAddPicView = view;
        // The debouncing listener drops taps that arrive before the previous tap's re-enable has
        // been posted back to the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // A second unbind fails with an exception instead of silently working on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvPhone = null;
        target.tvExplains = null;
        target.snplMomentAddPhotos = null;
        target.tvLocation = null;

        // Listeners are detached before the references are dropped, so the views stop holding a
        // reference to the activity.
        tvAddPicView.setOnClickListener(null);
        tvAddPicView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
