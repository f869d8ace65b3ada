/*
 * Shows the user's own posted recruitments as a paged list that supports pull-to-refresh and
 * load-more. Tapping a row opens its detail screen, and each row's delete and offline buttons send
 * a request through the PBase presenter. Every answer comes back through resultData, keyed by
 * type: 0 is a page of Datas, 1 is the offline result and 2 is the delete result. The recruit
 * field remembers the row last acted on, so the delete result knows which entry to drop from list.
 * Page 1 replaces list, and any later page is appended to it.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.MyRecruitAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.Recruit;
import cn.melnonix.team.demo.present.PBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的招聘
 */
public class MyRecruitActivity extends BaseActivity<PBase> {

    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;
    private MyRecruitAdapter adapter;
    private List<Recruit> list = new ArrayList<>();
    /**
     * The row targeted by the most recent child-button tap. Case 2 of resultData removes exactly
     * this object from list, so a new tap before a delete answer arrives changes which row gets
     * removed.
     */
    private Recruit recruit;

    @Override
    public void notifyClearUI() {
        // Empties the shared list and redraws it, then asks the content layout to re-evaluate what
        // it shows.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Only page 1 is requested at start; any later page is requested by onLoadMore.
        getP().getMyRecruitList(1);
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText("我发布的招聘");
        initAdapter();
    }

    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        // The adapter is built on the list field that resultData later clears and fills.
        adapter = new MyRecruitAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data, which is the list filled by resultData.
            Recruit bean = (Recruit) adapter.getData().get(position);
            // The detail screen receives the id as a String, made by concatenating it with "".
            Router.newIntent(MyRecruitActivity.this).to(RecruitDetailedActivity.class)
                    .putString("recruitId",bean.recruitId+"")
                    .launch();
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored in the field rather than a local so that resultData case 2 can remove the
            // same object later.
            recruit = (Recruit) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.delete:
                    delete(recruit);
                    break;
                case R.id.offline:
                    offline(recruit);
                    break;


            }
        });
        // A refresh always restarts at page 1, while load-more requests whatever page number
        // XRecyclerView passes in.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getMyRecruitList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getMyRecruitList(page);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    private void delete(Recruit bean) {
        // The delete request carries only the id, copied into a fresh Recruit.
        Recruit recruit = new Recruit();
        recruit.recruitId = bean.recruitId;
        getP().deleteRecruit(recruit);
    }

    /**
     * The status is changed locally before the request is sent: 1 becomes 0, and any other value,
     * for example 0 or 2, becomes 1. The request carries only recruitId, not the new status. The
     * changed row shows only after resultData case 1 redraws the list.
     */
    private void offline(Recruit recruit) {
        // toggle the status between 1 and 0
        if (recruit.status == 1) {
            recruit.status = 0;
        } else {
            recruit.status = 1;
        }
        Recruit request = new Recruit();
        request.recruitId = recruit.recruitId;
        getP().recruitOffline(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit;
    }


    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        Router.newIntent(context)
                .to(AddRecruitActivity.class)
                .launch();
    }

    @Override
    public void resultData(int type, int page, Object data) {
        switch (type) {
            case 0:
                Datas datas = (Datas) data;
                // Passes the current page and maxPizes to the recycler, which decides from them
                // whether more pages can load.
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                // Page 1 replaces the contents. If page 1 brings 0 items, notifyContent runs and
                // the method returns early. Any other page, for example 3, appends to what is
                // already loaded.
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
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
                // Only redraws the list; the toggled status was already written into the row by
                // offline().
                adapter.notifyDataSetChanged();
                getvDelegate().toastLong("操作成功");
                break;
            case 2:
                // Drops the row saved in the recruit field by the last child-button tap.
                list.remove(recruit);
                adapter.notifyDataSetChanged();
                getvDelegate().toastLong("删除成功");
                break;
        }
    }
}
