/*
 * Connects HomeFragment's annotated fields to its views. The constructor looks up the list
 * container and the cart button in the source view and assigns them to the target. Cart clicks are
 * routed to onViewClicked through a debouncing listener. unbind undoes all of this and may run
 * only once, since a second call throws.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.demo.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so that unbind can remove its click listener.
   */
  private View ivAddCartView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the quoted
    // field name identifies which view.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.xRecycler, "field 'contentLayout'", XRecyclerContentLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_addCart, "field 'ivAddCart' and method 'onViewClicked'");
    target.ivAddCart = Utils.castView(view, R.id.iv_addCart, "field 'ivAddCart'", ImageView.class);
    ivAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.ivAddCart = null;

    ivAddCartView.setOnClickListener(null);
    ivAddCartView = null;

    this.target = null;
  }
}
