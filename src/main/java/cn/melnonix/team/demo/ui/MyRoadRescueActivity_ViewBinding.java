/*
 * Finds the XRecyclerContentLayout with id xRecycler and stores it in MyRoadRescueActivity's
 * contentLayout field. unbind clears that field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.demo.R;

/**
 * Binds the list container of MyRoadRescueActivity's layout onto its field.
 */
public class MyRoadRescueActivity_ViewBinding<T extends MyRoadRescueActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRoadRescueActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming "field 'contentLayout'", if the id is missing from the source view or the
    // view is not an XRecyclerContentLayout.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.xRecycler, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;

    this.target = null;
  }
}
