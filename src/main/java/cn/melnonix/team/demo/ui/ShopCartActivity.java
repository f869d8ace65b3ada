/*
 * Shows the server cart, lets the user tick items and change quantities, and keeps a running total
 * of the ticked items. onResume asks the presenter for the cart, and resultData refills list and
 * redraws. Taps on item children change the MallCart objects in list in place and then recompute
 * the total. Delete (the title bar's right text) and settle (tv_settle) both act only on the
 * ticked items: delete sends them to the presenter, and settle hands them to PayOrderActivity.
 * list is the instance the adapter renders, so it is refilled in place, never reassigned.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.ShopCartAdapter;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.MallCartList;
import cn.melnonix.team.demo.present.PBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：勾选、增减数量、删除勾选商品、结算勾选商品
 */
public class ShopCartActivity extends BaseActivity<PBase> {
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private ShopCartAdapter adapter;
    /**
     * Backing list shared with the adapter; click handlers and resultData both change it in place.
     */
    private List<MallCart> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("购物车");
        getToolbar().getRightTextView().setText("删除");
        // Left text closes the screen; right text, labelled "删除" just above, deletes the ticked
        // items.
        getToolbar().setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    deleteChecked();
                }
            }
        });
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCartAdapter(list, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, which the adapter also renders, so it names the tapped
                // row's MallCart.
                MallCart cart = list.get(position);
                switch (view.getId()) {
                    case R.id.single_checkBox:
                        // Only the model flag changes; the checkbox already shows its new state,
                        // so no redraw is needed.
                        cart.isCheck = ((CheckBox) view).isChecked();
                        break;
                    case R.id.increase_goods_Num:
                        cart.num++;
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.reduce_goodsNum:
                        // Quantity never drops below 1; reducing an item at 1 leaves it unchanged.
                        if (cart.num > 1) {
                            cart.num--;
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
                // Runs after every child tap, even on unmatched views, so the label always matches
                // the current flags and counts.
                showTotal();
            }
        });
        rvCart.setAdapter(adapter);
        // Drawn before any data arrives, so the first label reads "合计：￥0".
        showTotal();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到购物车都重新加载（下单后已结算的商品会被移除）
        getP().getMallCartList();
    }

    /**
     * Builds a new list of ticked items in cart order; it is empty when nothing is ticked, which
     * both delete and settle refuse.
     */
    private ArrayList<MallCart> checkedList() {
        ArrayList<MallCart> checked = new ArrayList<>();
        for (MallCart cart : list) {
            if (cart.isCheck) {
                checked.add(cart);
            }
        }
        return checked;
    }

    /**
     * Adds price × num of each ticked item into money or points; items with no partsIntegralMall
     * or no price add nothing.
     */
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal points = BigDecimal.ZERO;
        for (MallCart cart : checkedList()) {
            if (cart.partsIntegralMall != null && cart.partsIntegralMall.price != null) {
                BigDecimal sum = cart.partsIntegralMall.price.multiply(new BigDecimal(cart.num));
                // 积分商品（type 2）以积分计价，单独合计
                if (cart.partsIntegralMall.type != null && cart.partsIntegralMall.type == 2) {
                    points = points.add(sum);
                } else {
                    total = total.add(sum);
                }
            }
        }
        String text = "合计：￥" + total;
        // Examples with price 10.00 × 2 = 20.00: money only gives "合计：￥20.00"; money 20.00 plus
        // 300 points gives "合计：￥20.00 + 300积分"; points only gives "合计：300积分".
        if (points.signum() > 0) {
            text = total.signum() > 0 ? text + " + " + points + "积分" : "合计：" + points + "积分";
        }
        tvTotal.setText(text);
    }

    private void deleteChecked() {
        ArrayList<MallCart> checked = checkedList();
        if (checked.isEmpty()) {
            getvDelegate().toastShort("请选择要删除的商品");
            return;
        }
        // The ticked items are wrapped in MallCartList for the delete request; the reply comes
        // back as code 22.
        MallCartList data = new MallCartList();
        data.list = checked;
        getP().deleteCart(data);
    }

    @OnClick(R.id.tv_settle)
    public void onViewClicked() {
        ArrayList<MallCart> checked = checkedList();
        if (checked.isEmpty()) {
            getvDelegate().toastShort("请选择要结算的商品");
            return;
        }
        // Ticked items go to PayOrderActivity as a parcelable list under the key "mallCartList".
        Router.newIntent(this)
                .to(PayOrderActivity.class)
                .putParcelableArrayList("mallCartList", checked)
                .launch();
    }

    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 22:
                // 删除后返回剩余的购物车，接着与 21 一样显示
                getvDelegate().toastShort("删除成功");
            case 21:
                MallCartList cartList = (MallCartList) data;
                list.clear();
                // A null reply or a null list leaves the cart empty instead of throwing.
                if (cartList != null && cartList.list != null) {
                    list.addAll(cartList.list);
                }
                // Gets the same list instance that was just refilled, so the adapter and the click
                // handlers keep sharing it.
                adapter.setNewData(list);
                showTotal();
                break;
        }
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }
}
