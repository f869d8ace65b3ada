/*
 * Shows one order's details and carries out its payment or points exchange. initData reads the
 * "orderId" extra and asks the presenter for the order. initView builds the list with a header and
 * a footer of payment choices. The presenter's results come back through resultData by tag: 0
 * fills the header and list from the Order, 1 parses WeChat pay parameters and starts JPay, 2
 * confirms an exchange, and 3 starts an Alipay payment. The go_pay click uses the loaded order and
 * the pay choice to send either an exchange request or a pay-parameter request. The tv_wechat
 * click opens a chat with a random support partner read from SharedPref.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.ComfirmOrderAdapter;
import cn.melnonix.team.demo.jIM.ChatActivity;
import cn.melnonix.team.demo.model.Order;
import cn.melnonix.team.demo.model.OrderCart;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jpay.wxpay.JPay;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity<PBase> {
    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;
    //订单号
    private TextView tv_orderNo;
    //订单时间
    private TextView tv_time;
    //订单地址
    private SuperTextView address_tv;
    /**
     * This same list instance is handed to the adapter; resultData clears and refills it in place
     * and then notifies, so replacing the reference would stop the adapter seeing updates.
     */
    private List<OrderCart> list = new ArrayList<>();
    /**
     * Null until a tag 0 result arrives; onViewClicked returns early while it is null.
     */
    private Order order;
    @BindView(R.id.go_pay)
    TextView goPay;
    private String orderId;
    /**
     * Payment choice from the footer: 0 means nothing chosen, 1 the WeChat row and 2 the Alipay
     * row.
     */
    private int pay = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void getNetData() {
    }

    @Override
    public PBase newP() {
        return new PBase();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The same orderId is reused later for the exchange and pay-parameter requests.
        orderId = getIntent().getStringExtra("orderId");
        getP().getOrderInfo(orderId);
    }


    @Override
    public void initView() {
        setTitlebarText("订单详情");
        initAdapter(list);
        getIntent().getIntExtra("orderType", 0);
    }

    /**
     * 初始化列表
     *
     * @param list
     */
    private void initAdapter(List<OrderCart> list) {
        // The header views are kept in fields so a later tag 0 result can fill them. This method
        // must therefore run before that result arrives.
        View headView = View.inflate(this, R.layout.head_confirm_order_item, null);
        tv_orderNo = headView.findViewById(R.id.tv_orderNo);
        tv_time = headView.findViewById(R.id.tv_time);
        address_tv = headView.findViewById(R.id.address_Tv);



        contentLayout.getRecyclerView().verticalLayoutManager(context);
        ComfirmOrderAdapter adapter = new ComfirmOrderAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        contentLayout.getRecyclerView().setRefreshEnabled(false);
        contentLayout.getRecyclerView().addHeaderView(headView);


        View footView = View.inflate(this, R.layout.bottom_confirm_order_item, null);
        final SuperTextView weixin_tv = footView.findViewById(R.id.weixin_tv);
        final SuperTextView alipay_Tv = footView.findViewById(R.id.alipay_Tv);
        // Each row marks itself with the wg icon and clears the other's icon, so only one choice
        // is shown selected; pay records which one.
        weixin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixin_tv.setRightIcon(ContextCompat.getDrawable(ConfirmOrderActivity.this, R.drawable.wg));
                alipay_Tv.setRightIcon(null);
                pay = 1;
            }
        });
        alipay_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipay_Tv.setRightIcon(ContextCompat.getDrawable(ConfirmOrderActivity.this, R.drawable.wg));
                weixin_tv.setRightIcon(null);
                pay = 2;
            }
        });
        contentLayout.getRecyclerView().addFooterView(footView);

    }

    @Override
    public void resultData(int tag, int type, Object data) {
        switch (tag) {
            case 0://订单信息
                // Assumes the presenter passes an Order for tag 0; the list is refilled from its
                // orderCartList.
                order = (Order) data;
                list.clear();
                list.addAll(order.orderCartList);
                contentLayout.getRecyclerView().getAdapter().notifyDataSetChanged();
                tv_orderNo.setText("订单号:" + order.orderNo);
                tv_time.setText("下单时间:" + order.createTime);
                // The address lines are set only when order.address is non-null; otherwise they
                // keep whatever the layout shows.
                address_tv.setLeftString("");
                if (order.address != null) {
                    address_tv.setCenterString(order.address.name + "    " + order.address.phone);
                    address_tv.setCenterBottomString(order.address.ssq + order.address.address);
                }
                // An orderType of 2 is handled as a points exchange: the payment-choice footer is
                // removed and the button is relabelled, matching the exchange branch in
                // onViewClicked.
                if (order.orderType == 2) {
                    contentLayout.getRecyclerView().removeAllFootView();
                    goPay.setText("立即兑换");
                }
                // Any status other than 1 hides the pay button, so only orders in status 1 can be
                // paid or exchanged.
                if (order.status != 1) {
                    goPay.setVisibility(View.GONE);
                }
                break;
            case 1://微信支付
                // If the JSON is malformed, the error is logged and the method returns without
                // starting a payment. A key missing from valid JSON reaches JPay as "", because
                // optString returns an empty string.
                String payJson = (String) data;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(payJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                JPay.getIntance(ConfirmOrderActivity.this)
                        .toWxPay(
                                jsonObject.optString("appid"),
                                jsonObject.optString("partnerid"),
                                jsonObject.optString("prepayid"),
                                jsonObject.optString("noncestr"),
                                jsonObject.optString("timestamp"),
                                jsonObject.optString("sign"),
                                new JPay.WxPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        // Only success leads on to OrderActivity; an error or a
                                        // cancel just shows a toast and leaves this screen open.
                                        Router.newIntent(ConfirmOrderActivity.this).to(OrderActivity.class).launch();
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {
                                        Toast.makeText(ConfirmOrderActivity.this, "支付失败>" + error_code + " " + message, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        Toast.makeText(ConfirmOrderActivity.this, "取消了支付", Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                break;
            case 2://兑换

                Toast.makeText(ConfirmOrderActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                Router.newIntent(this).to(OrderActivity.class).launch();

                break;
            case 3://支付宝支付
                // Unlike tag 1, the result data is not read here, and success only shows a toast
                // without opening OrderActivity.
                com.jpay.alipay.JPay.getIntance(ConfirmOrderActivity.this).toAliPay("123456789", new com.jpay.alipay.JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败>" + error_code + " " + message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPayCancel() {
                        Toast.makeText(ConfirmOrderActivity.this, "取消了支付", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    /**
     * Adds price × num for each cart line, multiplying in BigDecimal and then accumulating as a
     * double. For example, lines at 12.50 × 3 and 10 × 1 give 37.5 + 10.0 = 47.5. This needs order
     * to be loaded.
     */
    private double calulate() {
        double price = 0;
        for (int i = 0; i < order.orderCartList.size(); i++) {
            // 购物车当前对象
            OrderCart cart = order.orderCartList.get(i);
            price += cart.price.multiply(new java.math.BigDecimal(cart.num)).doubleValue();
        }
        return price;
    }

    @OnClick(R.id.go_pay)
    public void onViewClicked() {
        if (order == null) return;
        // Exchange orders skip the pay choice: a confirm dialog shows the calulate() total as
        // points, and only onConfirm sends the exchange request.
        if (order.orderType == 2) {
            new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated() {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public boolean onBackPressed() {

                            return true;
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asConfirm("提示",
                            "确认花费" + calulate() + "积分兑换该商品吗?",
                            "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    showloadingPopup("正在请求支付");
                                    getP().exchange(orderId);
                                }
                            },
                            null,
                            false)
                    .show();
            return;
        }
        // Non-exchange orders need a footer choice first; otherwise a toast is shown and no
        // request is sent.
        if (pay == 0) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        showloadingPopup("正在请求支付");
        // pay 1 requests WeChat parameters with the single-argument call; any other non-zero value
        // (only 2 is ever set) uses the overload with 3.
        if (pay == 1) {
            getP().getPayParams(orderId);
        } else {
            getP().getPayParams(orderId, 3);
        }
    }


    @OnClick(R.id.tv_wechat)
    public void onViewClicked(View view) {
        // Does nothing at all when isLogin() is false.
        if (isLogin()) {
            //        客服
            String partnerStr = SharedPref.getInstance(this).getString("partuserList", "");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(partnerStr)) {
                List<RegisterUser> partnerList = gson.fromJson(partnerStr, new TypeToken<List<RegisterUser>>() {
                }.getType());
                if (partnerList != null && !partnerList.isEmpty()) {
                    // nextInt(size) picks an index from 0 to size-1, so with 3 partners it returns
                    // 0, 1 or 2.
                    int index = new Random().nextInt(partnerList.size());

                    RegisterUser partner = partnerList.get(index);
                    // A null partner or one without a phone is silently skipped, with no toast.
                    if (partner != null && !TextUtils.isEmpty(partner.phone)) {
                        Intent intentSend = new Intent();
                        intentSend.setClass(this, ChatActivity.class);
                        intentSend.putExtra("conv_title", partner.nickName);
                        // The chat target is identified by the partner's phone, and the
                        // conversation title is the partner's nickName.
                        intentSend.putExtra("targetId", partner.phone);
                        intentSend.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                        startActivity(intentSend);
                    }
                } else {
                    getvDelegate().toastShort("当前客服忙");
                }
            } else {
                getvDelegate().toastShort("当前客服忙");
            }
        }
    }

    @Override
    public void notifyClearUI() {

    }
}
