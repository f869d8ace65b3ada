/*
 * Binds the views of AddRecruitActivity's layout into its fields and routes clicks on the
 * driving-age, price and submit views to onViewClicked. The constructor looks up each view by id
 * and fails if a view is missing or has the wrong type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears the activity's fields and these references, and
 * a second call throws.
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

import cn.melnonix.team.demo.R;

import com.allen.library.SuperButton;

public class AddRecruitActivity_ViewBinding<T extends AddRecruitActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These views are kept only so that unbind can remove the click listener set on each of them.
   */
  private View tvDrivingAgeView;

  private View btnLoginView;

  private View tvPriceView;

  @UiThread
  public AddRecruitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    // Clickable views are found and cast in two steps because the same View object is needed for
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_drivingAge, "field 'tvDrivingAge' and method 'onViewClicked'");
    target.tvDrivingAge = Utils.castView(view, R.id.tv_drivingAge, "field 'tvDrivingAge'", TextView.class);
    tvDrivingAgeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", SuperButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of reaching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvNumber = null;
    target.tvDrivingAge = null;
    target.tvAsk = null;
    target.btnLogin = null;
    target.tvPrice = null;
    target.tvAddress = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    tvDrivingAgeView.setOnClickListener(null);
    tvDrivingAgeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;

    this.target = null;
  }
}
