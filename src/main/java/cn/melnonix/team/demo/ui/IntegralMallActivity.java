/*
 * Shows the points-mall parts list with pull-to-refresh and paging through the presenter's
 * getPartsIntegralMallList(page). Replies come back to resultData as code 20 with a Datas value.
 * Page 1 replaces the shared list and any later page appends to it. Tapping a row opens
 * PartsIntegralMallDetailedActivity with that item's partsIntegralId.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.PartsIntegralMallAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.PartsIntegralMall;
import cn.melnonix.team.demo.present.PBase;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity<PBase> {
    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;

    private PartsIntegralMallAdapter adapter;
    /**
     * The adapter's backing list. resultData and notifyClearUI change it in place and then tell
     * the adapter.
     */
    private List<PartsIntegralMall> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("积分商城");
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new PartsIntegralMallAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, so the item is read from there rather
                // than from the field.
                PartsIntegralMall mall = (PartsIntegralMall) adapter.getData().get(position);
                Router.newIntent(IntegralMallActivity.this)
                        .to(PartsIntegralMallDetailedActivity.class)
                        .putString("partsIntegralId", mall.partsIntegralId + "")
                        .launch();
            }
        });
        contentLayout.getRecyclerView()
                .setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always asks for page 1, which resultData treats as a full
                        // replacement of the list.
                        getP().getPartsIntegralMallList(1);
                    }

                    @Override
                    public void onLoadMore(int page) {
                        getP().getPartsIntegralMallList(page);
                    }
                });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load also requests page 1, so the first reply clears the list before filling
        // it.
        getP().getPartsIntegralMallList(1);
    }

    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 20:
                Datas datas = (Datas) data;
                // page and datas.maxPizes are passed as the current page and the total page count,
                // which the recycler view uses to decide whether more pages can load.
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
                    // When page 1 brings no items, notifyContent lets the content layout re-check
                    // its adapter and change what it shows.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    // Later pages append to the same list. notifyDataSetChanged then redraws every
                    // row, not just the new ones.
                    list.addAll(datas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {
        // Empties the list and refreshes both the adapter and the content layout's state.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }
}
