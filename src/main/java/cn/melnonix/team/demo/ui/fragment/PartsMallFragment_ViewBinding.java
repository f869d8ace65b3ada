/*
 * Writes the two RecyclerViews and the category header into PartsMallFragment and sends taps on
 * the header and the search entry to onViewClicked, which branches on view id. The clickable views
 * are kept here so unbind can detach their listeners.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binds the two lists and the category entry onto PartsMallFragment; the search and category
 * entries run onViewClicked.
 */
public class PartsMallFragment_ViewBinding<T extends PartsMallFragment> implements Unbinder {
  protected T target;

  private View tvTypeView;
  private View tvSearchView;

  @UiThread
  public PartsMallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recLeft = Utils.findRequiredViewAsType(source, R.id.rec_left, "field 'recLeft'", RecyclerView.class);
    target.recRight = Utils.findRequiredViewAsType(source, R.id.rec_right, "field 'recRight'", RecyclerView.class);
    View view;
    // tv_type is bound both as the tvType field, which the fragment writes the category name into,
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener ignores a repeat tap until the main thread has re-enabled clicks, so
    // a fast double tap launches one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recLeft = null;
    target.recRight = null;
    target.tvType = null;

    // Detaching the listeners keeps retained views from calling into a fragment whose fields are
    // already null.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
