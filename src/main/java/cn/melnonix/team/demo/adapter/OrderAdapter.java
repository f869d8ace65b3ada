/*
 * Fills one adapter_order row per Order: a status label from the STATUS table, every cart line
 * joined into one text, a total, and action buttons whose visibility follows the status.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.Order;
import cn.melnonix.team.demo.model.OrderCart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的订单列表：订单号、状态、商品、合计；删除、确认收货、去支付
 */
public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    /**
     * 状态文字与订单页的标签一致：1待付款 2待发货 3待收货 4已完成；已支付未完成的可确认收货
     */
    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "已完成"};

    public OrderAdapter(@Nullable List<Order> data) {
        super(R.layout.adapter_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order order) {
        // A null status becomes 0, which the bounds check below turns into an empty label and
        // which shows neither confirm nor pay.
        int status = order.status == null ? 0 : order.status;
        // 积分订单（orderType 2）以积分计价
        boolean points = order.orderType != null && order.orderType == 2;
        StringBuilder goods = new StringBuilder();
        if (order.orderCartList != null) {
            for (OrderCart cart : order.orderCartList) {
                if (goods.length() > 0) {
                    goods.append("\n");
                }
                // Each line reads name, price and count, for example "刹车片  ￥120 x2", or "  30积分
                // x1" in a points order whose mall is missing; lines are separated by newlines.
                goods.append(cart.mall == null ? "" : cart.mall.name).append(points ? "  " + cart.price + "积分" : "  ￥" + cart.price).append(" x").append(cart.num);
            }
        }
        // Status 4 gives "已完成", while 0, negatives and values of 5 or more give an empty label
        // instead of indexing out of range.
        helper.setText(R.id.tv_orderNo, "订单号：" + order.orderNo)
                .setText(R.id.tv_orderStatus, status > 0 && status < STATUS.length ? STATUS[status] : "")
                .setText(R.id.tv_orderGoods, goods.toString())
                .setText(R.id.tv_orderPay, points ? "去兑换" : "去支付")
                .setText(R.id.tv_orderPrice, "合计：" + (points ? order.price + "积分" : "￥" + order.price))
                .addOnClickListener(R.id.tv_orderDelete, R.id.tv_orderConfirm, R.id.tv_orderPay);
        // Visibility is set on every bind because rows are recycled: confirm shows for status 2 or
        // 3, pay only for status 1, and the visibility of delete is not touched here.
        helper.getView(R.id.tv_orderConfirm).setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_orderPay).setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }
}
