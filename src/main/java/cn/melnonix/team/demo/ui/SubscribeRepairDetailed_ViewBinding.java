/*
 * Links SubscribeRepairDetailed's annotated fields to real views: the constructor looks up each id
 * in the source view and stores the typed view in the matching field, and unbind sets those same
 * fields back to null. The binding keeps its target until unbind, and unbind can succeed only
 * once.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;

import com.allen.library.SuperButton;

public class SubscribeRepairDetailed_ViewBinding<T extends SubscribeRepairDetailed> implements Unbinder {
  protected T target;

  @UiThread
  public SubscribeRepairDetailed_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tvCph'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", TextView.class);
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    target.tvFdj = Utils.findRequiredViewAsType(source, R.id.tv_fdj, "field 'tvFdj'", TextView.class);
    target.tvCjh = Utils.findRequiredViewAsType(source, R.id.tv_cjh, "field 'tvCjh'", TextView.class);
    target.tvXslc = Utils.findRequiredViewAsType(source, R.id.tv_xslc, "field 'tvXslc'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", LinearLayout.class);
    target.tvFuyq = Utils.findRequiredViewAsType(source, R.id.tv_fuyq, "field 'tvFuyq'", EditText.class);
    target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'snplMomentAddPhotos'", BGANinePhotoLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", SuperButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCph = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvCarType = null;
    target.tvPp = null;
    target.tvCx = null;
    target.tvFdj = null;
    target.tvCjh = null;
    target.tvXslc = null;
    target.checkBox = null;
    target.tvFuyq = null;
    target.snplMomentAddPhotos = null;
    target.btnLogin = null;

    // Clearing target last means this binding no longer holds a reference to the activity.
    this.target = null;
  }
}
