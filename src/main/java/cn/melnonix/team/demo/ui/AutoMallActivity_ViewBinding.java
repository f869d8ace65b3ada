/*
 * Puts the DropDownMenu with id dropDownMenu into AutoMallActivity.mDropDownMenu when bound, and
 * nulls that field on unbind.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

import com.yyydjk.library.DropDownMenu;

/**
 * Binds the drop-down menu of AutoMallActivity's layout onto its field.
 */
public class AutoMallActivity_ViewBinding<T extends AutoMallActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AutoMallActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails with an exception if the id is missing or is not a DropDownMenu.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDropDownMenu = null;

    this.target = null;
  }
}
