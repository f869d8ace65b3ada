/*
 * Lists used cars in a paged recycler view placed inside a drop-down filter menu. Three sort menus
 * (price, mileage, registration time) and the title-bar search set priceType, kilometresType,
 * cardTimeType and carName. Each change asks the presenter for page 1 with all four current
 * values. Results come back through resultData: page 1 replaces the shared list and later pages
 * are appended to it. Tapping a car opens UsedCarDetailedActivity with its carId. initView must
 * create contentLayout and the adapter before dorpMenu hands contentLayout to the menu.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.ListDropDownAdapter;
import cn.melnonix.team.demo.adapter.UsedCarAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.UsedCar;
import cn.melnonix.team.demo.present.PBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UsedCarActivity extends BaseActivity<PBase> {

    /**
     * This list object is given to the adapter, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    private List<UsedCar> list = new ArrayList<>();
    private UsedCarAdapter adapter;
    private XRecyclerContentLayout contentLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * An empty string means no name filter. The search submit sets it and pull-to-refresh clears
     * it.
     */
    private String carName="";

    @Override
    public void notifyClearUI() {
        // Relies on adapter and contentLayout, which initView creates, so this works only after
        // initView has run.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First load is page 1 with all three sort types at 0 and an empty name filter.
        getP().getUsedCarList(1, priceType, kilometresType, cardTimeType,"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_mall;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initView() {
        // contentLayout is inflated from its own layout with no parent; dorpMenu later installs it
        // as the menu's content view, so it must exist first.
        contentLayout= View.inflate(this, R.layout.content_dropdownmenu, null).findViewById(R.id.xRecycler);
        getToolbar().setVisibility(View.GONE);
        getRightToolbar().setVisibility(View.VISIBLE);
        setTitlebarText("二手车");
        titlebars.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        finish();
                        break;
                    case CommonTitleBar.ACTION_SEARCH_SUBMIT:
                        // The search text is kept so that later sort changes and load-more pages
                        // keep the same name filter.
                        carName=extra;
                        getP().getUsedCarList(1, priceType, kilometresType, cardTimeType,carName);
                        break;
                }
            }
        });
        initAdapter();
        dorpMenu();
    }





    /**
     * These arrays line up by index. headers[i] names tab i, and the position picked in a sort
     * list is sent as that sort's type, so position 2 sends type 2.
     */
    private String[] headers = {"价格", "公里数", "上牌时间"};
    private String[] price = {"综合", "从高到低", "从低到高"};
    private String[] kilometres = {"不限", "从高到低", "从低到高"};
    private String[] carTime = {"不限", "从远到近", "从近到远"};

    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter priceAdapter;
    private ListDropDownAdapter kilometresAdapter;
    private ListDropDownAdapter cardTimeViewAdapter;

    private int priceType = 0;
    private int cardTimeType = 0;
    private int kilometresType = 0;
    private void dorpMenu() {
        //价格
        final ListView priceView = new ListView(this);
        priceView.setDividerHeight(0);
        priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
        priceView.setAdapter(priceAdapter);
        //公里数
        final ListView kilometresView = new ListView(this);
        kilometresView.setDividerHeight(0);
        kilometresAdapter = new ListDropDownAdapter(this, Arrays.asList(kilometres));
        kilometresView.setAdapter(kilometresAdapter);
        //上牌时间
        final ListView cardTimeView = new ListView(this);
        cardTimeView.setDividerHeight(0);
        cardTimeViewAdapter = new ListDropDownAdapter(this, Arrays.asList(carTime));
        cardTimeView.setAdapter(cardTimeViewAdapter);

        popupViews.add(priceView);
        popupViews.add(kilometresView);
        popupViews.add(cardTimeView);

        priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.setCheckItem(position);
                // Position 0 puts the tab's header text back; any other position shows the chosen
                // option, so price position 2 shows price[2] on the tab.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : price[position]);
                mDropDownMenu.closeMenu();
                // The type is stored before the request so that this call and later paging use it.
                // The other two types keep their last values, so the filters combine.
                priceType = position;
                getP().getUsedCarList(1, priceType, kilometresType, cardTimeType,carName);
            }
        });
        kilometresView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kilometresAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : kilometres[position]);
                mDropDownMenu.closeMenu();
                kilometresType = position;
                getP().getUsedCarList(1, priceType, kilometresType, cardTimeType,carName);
            }
        });
        cardTimeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cardTimeViewAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : carTime[position]);
                mDropDownMenu.closeMenu();
                cardTimeType = position;
                getP().getUsedCarList(1, priceType, kilometresType, cardTimeType,carName);
            }
        });
        // popupViews was filled in header order, and the menu pairs header i with popup view i.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLayout);
    }

    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new UsedCarAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UsedCar usedCar = (UsedCar) adapter.getData().get(position);
                Router.newIntent(UsedCarActivity.this)
                        .to(UsedCarDetailedActivity.class)
                        .putString("carId", usedCar.carId+"")
                        .launch();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the name filter but keeps all three sort types.
                carName="";
                getP().getUsedCarList(1, priceType, kilometresType, cardTimeType,carName);
            }

            @Override
            public void onLoadMore(int nextPage) {
                // nextPage comes from the recycler view, whose paging state is set by setPage in
                // resultData.
                getP().getUsedCarList(nextPage, priceType, kilometresType, cardTimeType,carName);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();

    }


    @Override
    public void resultData(int requestType, int currentPage, Object result) {
        switch (requestType) {
            case 0:
                Datas usedCarDatas = (Datas) result;
                // setPage passes the current page and the total page count (maxPizes); the
                // recycler view uses these to decide whether more pages can load.
                contentLayout.getRecyclerView().setPage(currentPage, usedCarDatas.maxPizes);
                // Page 1 replaces everything. After scrolling to page 3, a new sort clears those
                // three pages and shows only the new first page.
                if (currentPage == 1) {
                    list.clear();
                    list.addAll(usedCarDatas.data);
                    adapter.setNewData(list);
                    // When page 1 comes back with no items, contentLayout is told to refresh its
                    // content state.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    // Pages after 1 are appended to the shared list, and the adapter is only
                    // notified of the change.
                    list.addAll(usedCarDatas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter menu; only a back press with the menu closed leaves the
        // screen.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }
}
