/*
 * Butter Knife binding for MyRecruitActivity. The constructor finds the recycler layout and the
 * floating button in source and stores the layout into the activity's field. It routes button
 * clicks to onFabClick through a debouncing listener. unbind reverses each of these steps.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.demo.R;

public class MyRecruitActivity_ViewBinding<T extends MyRecruitActivity> implements Unbinder {
  protected T target;

  private View fabButtonGroup;

  @UiThread
  public MyRecruitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.xRecycler, "field 'contentLayout'", XRecyclerContentLayout.class);
    View view;
    // findRequiredView throws if the id is absent from source; the string names the target method
    // for that error.
    view = Utils.findRequiredView(source, R.id.fab_button_group, "method 'onFabClick'");
    fabButtonGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;

    // Removing the listener drops the view's hold on the anonymous class, which references target.
    fabButtonGroup.setOnClickListener(null);
    fabButtonGroup = null;

    this.target = null;
  }
}
