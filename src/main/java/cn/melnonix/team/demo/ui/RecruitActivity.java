/*
 * Pages through recruitment postings. initData and pull-to-refresh both ask the presenter for page
 * 1, and load-more asks for the page the recycler view reports. Every reply arrives in resultData
 * under code 27, where page 1 replaces list and later pages append to it.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.RecruitAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.Recruit;
import cn.melnonix.team.demo.present.PBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘信息: the public, paged list of postings; a tap opens the posting.
 */
public class RecruitActivity extends BaseActivity<PBase> {

    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;
    private RecruitAdapter adapter;
    /**
     * Backing list shared with the adapter; resultData fills it and notifyClearUI empties it.
     */
    private List<Recruit> list = new ArrayList<>();

    @Override
    public void notifyClearUI() {
        // Clears the postings and redraws the list before the content layout is told to update.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle bundle) {
        getP().getRecruitList(1);
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_list;
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText("招聘信息");
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new RecruitAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        // The posting id is passed as a string under "recruitId", the extra
        // RecruitDetailedActivity reads.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Recruit bean = (Recruit) adapter.getData().get(position);
            Router.newIntent(RecruitActivity.this).to(RecruitDetailedActivity.class)
                    .putString("recruitId", bean.recruitId + "")
                    .launch();
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getRecruitList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getRecruitList(page);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * 27 is a page of postings.
     */
    @Override
    public void resultData(int type, int page, Object data) {
        if (type == 27) {
            Datas datas = (Datas) data;
            // The recycler view is given this page number and maxPizes from the reply before the
            // list changes.
            contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
            if (page == 1) {
                list.clear();
                list.addAll(datas.data);
                adapter.setNewData(list);
                // Only an empty first page, for example a refresh that returns no postings, makes
                // the content layout update here.
                if (adapter.getItemCount() < 1) {
                    contentLayout.notifyContent();
                }
            } else {
                // Later pages are appended; e.g. page 2 with 10 postings after a first page of 10
                // leaves 20 rows.
                list.addAll(datas.data);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
