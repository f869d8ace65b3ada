/*
 * Shows one tab of the user's orders, filtered by the type passed to newInstance, with
 * pull-to-refresh, paging, delete and confirm-receipt actions. initData reads the type,
 * onStartLazy loads page 1, and resultData merges pages into the list shared with the adapter; a
 * successful delete or confirm reloads page 1.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.OrderAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.Order;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.ConfirmOrderActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表，type：-1全部 1待付款 2待发货 3待收货 4已完成
 */
public class OrderFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;

    private OrderAdapter adapter;
    /**
     * Backing list owned by this fragment and handed to OrderAdapter; resultData and notifyClearUI
     * change it in place.
     */
    private List<Order> list = new ArrayList<>();
    /**
     * Order filter sent with every list request; -1 when the argument is missing.
     */
    private int type;

    public static OrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void initView() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new OrderAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        // A tap on the row body and a tap on its pay button both end in openOrder.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOrder((Order) adapter.getData().get(position));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order is fixed at tap time, so the confirm dialog acts on that order even if
                // the list reloads before the user answers.
                final Order order = (Order) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_orderDelete:
                        // Nothing is sent until the user confirms; cancelling just closes the
                        // dialog, as no cancel listener is given.
                        new XPopup.Builder(getContext())
                                .asConfirm("提示", "确认删除该订单吗?", "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        getP().deleteOrder(order.orderId);
                                    }
                                }, null, false)
                                .show();
                        break;
                    case R.id.tv_orderConfirm:
                        new XPopup.Builder(getContext())
                                .asConfirm("提示", "确认已收到商品吗?", "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        getP().confirm(order.orderId);
                                    }
                                }, null, false)
                                .show();
                        break;
                    case R.id.tv_orderPay:
                        openOrder(order);
                        break;
                }
            }
        });
        // type is read when each request fires, so these callbacks use the value initData set, not
        // the one at wiring time.
        contentLayout.getRecyclerView()
                .setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        getP().getMyOrderList(1, type);
                    }

                    @Override
                    public void onLoadMore(int page) {
                        getP().getMyOrderList(page, type);
                    }
                });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    private void openOrder(Order order) {
        Router.newIntent(getActivity())
                .to(ConfirmOrderActivity.class)
                .putString("orderId", order.orderId + "")
                .launch();
    }

    @Override
    public void initData(Bundle bundle) {
        // Defaults to -1 when the arguments lack type; getArguments() itself must be non-null, so
        // the fragment has to come from newInstance.
        type = getArguments().getInt("type", -1);
    }

    /**
     * 每次显示该标签（含支付后返回）都重新加载第一页
     */
    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        getP().getMyOrderList(1, type);
    }

    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 0:
                Datas datas = (Datas) data;
                // Passing the page number together with the total from maxPizes lets the list
                // decide whether load-more stays available.
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                // Page 1 replaces the rows, as after a refresh or a delete; later pages append, so
                // page 2 with ten orders after ten on page 1 leaves twenty.
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
                    // Only when page 1 comes back with nothing is the content layout notified of
                    // the empty result.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    list.addAll(datas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                getvDelegate().toastShort("删除成功");
                // Reloading page 1 drops the deleted order and restarts paging.
                getP().getMyOrderList(1, type);
                break;
            case 2:
                getvDelegate().toastShort("确认收货成功");
                getP().getMyOrderList(1, type);
                break;
        }
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {
        // Empties the shared list and refreshes both the adapter and the layout so no stale orders
        // stay visible.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }
}
