/*
 * Fills AutoMallDetailedFragment's HTML text view from the inflated layout and clears it again on
 * unbind; binding fails at once if the view is absent or not a TextView.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binds the HTML text view onto AutoMallDetailedFragment.
 */
public class AutoMallDetailedFragment_ViewBinding<T extends AutoMallDetailedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AutoMallDetailedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHtml = null;

    // A null target is the marker that a second unbind checks and rejects.
    this.target = null;
  }
}
