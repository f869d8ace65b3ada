/*
 * Confirms an order before it is placed. initView copies the cart lines from the "mallCartList"
 * extra into list, then shows them and their total. The address row opens AddressActivity for a
 * result that fills address. Submit sends the address id with the same list to the presenter, and
 * a code 23 reply moves on to ConfirmOrderActivity.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.PayOrderAdapter;
import cn.melnonix.team.demo.model.Address;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.PayMall;
import cn.melnonix.team.demo.present.PBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单：商品、合计、收货地址，提交后进入订单详情
 */
public class PayOrderActivity extends BaseActivity<PBase> {
    /**
     * onActivityResult matches this code to recognise the address picker's reply.
     */
    private static final int REQUEST_ADDRESS = 1001;

    @BindView(R.id.tv_payAddress)
    TextView tvPayAddress;
    @BindView(R.id.rv_payGoods)
    RecyclerView rvPayGoods;
    @BindView(R.id.tv_payTotal)
    TextView tvPayTotal;

    /**
     * Shared by the adapter and the submitted PayMall, so both see the same cart lines.
     */
    private List<MallCart> list = new ArrayList<>();
    private Address address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText("确认订单");
        List<MallCart> carts = getIntent().getParcelableArrayListExtra("mallCartList");
        // A missing extra leaves the list empty, and the total then shows as 合计：￥0.
        if (carts != null) {
            list.addAll(carts);
        }
        rvPayGoods.setLayoutManager(new LinearLayoutManager(this));
        rvPayGoods.setAdapter(new PayOrderAdapter(list));
        BigDecimal total = BigDecimal.ZERO;
        for (MallCart cart : list) {
            // Each line adds unit price times quantity; e.g. a line priced 12.5 with num 2 adds
            // 25.0, and a second line priced 3 with num 1 brings the total to 28.0.
            total = total.add(cart.partsIntegralMall.price.multiply(new BigDecimal(cart.num)));
        }
        // 积分商品（type 2）以积分计价
        boolean integral = !list.isEmpty() && list.get(0).partsIntegralMall.type != null
                && list.get(0).partsIntegralMall.type == 2;
        // Only the first line's type decides the unit. Type 2 puts 积分 after the total, while any
        // other type, a null type or an empty list puts ￥ before it.
        tvPayTotal.setText(integral ? "合计：" + total + "积分" : "合计：￥" + total);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_payAddress, R.id.tv_paySubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payAddress:
                // type 1 is passed to AddressActivity, and its reply returns through
                // onActivityResult under REQUEST_ADDRESS.
                Router.newIntent(this)
                        .to(AddressActivity.class)
                        .putInt("type", 1)
                        .requestCode(REQUEST_ADDRESS)
                        .launch();
                break;
            case R.id.tv_paySubmit:
                // Submit is refused with a toast until an address has come back from the picker.
                if (address == null) {
                    getvDelegate().toastShort("请选择收货地址");
                    return;
                }
                PayMall payMall = new PayMall();
                payMall.addressId = address.addressId;
                payMall.list = list;
                getP().saveOrder(payMall);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddressActivity 选中地址后以 2000 返回
        if (requestCode == REQUEST_ADDRESS && resultCode == 2000 && data != null) {
            // The chosen Address arrives as a Serializable extra; the row then shows name and
            // phone on one line and the full address below.
            address = (Address) data.getSerializableExtra("address");
            tvPayAddress.setText(address.name + "  " + address.phone + "\n" + address.ssq + address.address);
        }
    }

    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            // Code 23 carries the new order's id, turned into a string for ConfirmOrderActivity;
            // finish removes this screen so back does not return to an order already submitted.
            case 23:
                Router.newIntent(this)
                        .to(ConfirmOrderActivity.class)
                        .putString("orderId", String.valueOf(data))
                        .launch();
                finish();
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
