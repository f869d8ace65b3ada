/*
 * Shows one status's page of road-rescue requests to the rescuer and lets each row be priced,
 * completed or phoned. newInstance stores the status in the arguments, initView reads it back and
 * builds the adapter over the shared list, and every list request to the presenter carries that
 * status. The presenter answers through resultData: type 0 fills or extends the list, and types 1
 * and 3 show a toast and request page 1 again.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.RoadRescueAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.RoadRescue;
import cn.melnonix.team.demo.present.PBaseFragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One status tab of the rescuer's queue: set a price, complete an unfinished rescue, call the
 * requester. The list is reloaded after each change and whenever the tab is shown.
 */
public class WaitRoadRescueFragment extends BaseLazyFragment<PBaseFragment> {

    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;
    private RoadRescueAdapter adapter;
    /**
     * Owned here and handed to the adapter, so rows change by clearing or appending to this list
     * and then notifying the adapter.
     */
    private List<RoadRescue> list = new ArrayList<>();
    private int status;

    /**
     * The status has to arrive through here, because initView reads it from the arguments under
     * the key status.
     */
    public static WaitRoadRescueFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        WaitRoadRescueFragment fragment = new WaitRoadRescueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_road_rescue;
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void initView() {
        hideLoading();
        status = getArguments().getInt("status");
        initAdapter();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Loads each time the tab is shown: a change made on another tab moves rows between statuses.
     */
    @Override
    protected void onStartLazy() {
        getP().getWaitRoadRescueList(1, status);
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {
        // Empties the shared list and then notifies both the adapter and the container, so the old
        // rows disappear at once.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new RoadRescueAdapter(list, context, true) {
            @Override
            protected void convert(BaseViewHolder helper, RoadRescue item) {
                super.convert(helper, item);
                helper.setText(R.id.tel, "联系车主");
                // RoadRescueAdapter shows confirm only at status 0; the rescuer completes any
                // unfinished rescue with it.
                helper.setGone(R.id.confirm, item.status != 2);
            }
        };
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The request bean carries only the row's roadId, plus a price when one is set, so no
            // other field of the row is sent back.
            RoadRescue item = (RoadRescue) adapter.getData().get(position);
            RoadRescue bean = new RoadRescue();
            bean.roadId = item.roadId;
            switch (view.getId()) {
                case R.id.price:
                    new XPopup.Builder(getContext()).asInputConfirm("设置价格", "请输入救援价格（元）", text -> {
                        // new BigDecimal throws NumberFormatException for empty or non-numeric
                        // text such as "abc". That case, zero and negatives are refused with a
                        // toast and no request, while "12.5" is sent as 12.5.
                        try {
                            bean.price = new BigDecimal(text);
                        } catch (NumberFormatException e) {
                            bean.price = null;
                        }
                        if (bean.price == null || bean.price.signum() <= 0) {
                            getvDelegate().toastShort("请输入正确的价格");
                            return;
                        }
                        getP().editRoadRescuePice(bean);
                    }).show();
                    break;
                case R.id.confirm:
                    // Sent at once with no confirm dialog; the reply comes back as resultData type
                    // 1.
                    getP().completeRoadRescue(bean);
                    break;
                case R.id.tel:
                    // The call is made only after the user confirms, and callPhone may ask for the
                    // permission instead.
                    new XPopup.Builder(getContext())
                            .asConfirm("提示", "确认拨打对方电话吗?", "取消", "确定",
                                    () -> callPhone(item.tel), null, false)
                            .show();
                    break;
            }
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1, which resultData treats as a
                // replacement of all rows.
                getP().getWaitRoadRescueList(1, status);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getWaitRoadRescueList(page, status);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * 0 a page of rescues; 1 completed and 3 priced (both a BaseModel) reload the list.
     */
    @Override
    public void resultData(int type, int page, Object data) {
        switch (type) {
            case 0:
                Datas datas = (Datas) data;
                // Gives the recycler the current page and the page total from the reply, so it
                // knows whether more pages can load.
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                // Page 1 replaces the rows, and any later page is appended, so page 2's rows go
                // after page 1's.
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
                    // With no rows the container is told to show its state; the return skips
                    // nothing, since break follows anyway.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                        return;
                    }
                } else {
                    list.addAll(datas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
            case 3:
                getvDelegate().toastShort(type == 1 ? "救援已完成" : "价格设置成功");
                // Page 1 is reloaded because a completed or re-priced row may now belong to
                // another status tab.
                getP().getWaitRoadRescueList(1, status);
                break;
        }
    }

    /**
     * As HomeFragment.callPhone: asks for CALL_PHONE first when it is not granted.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        // Without CALL_PHONE the method only asks for it and returns, so this tap starts no call
        // even if the permission is then granted; the user has to tap again.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (!granted) {
                    getvDelegate().toastShort("取消将不能进行拨打电话");
                }
            });
            return;
        }
        startActivity(intent);
    }
}
