/*
 * Shows a paged list of AutoMall items filtered by a car type id, a price sort index and an
 * optional name search, with a drop-down menu for price order and car type. initData requests the
 * car type list and the first page. When the type list arrives as resultData type 1, its names
 * fill carType and dorpMenu builds the menu. Each filter change, search or refresh restarts at
 * page 1. Only a search submit sets carName, and only load-more reuses it; refresh and both menu
 * panels clear it. Tapping an item opens AutoMallDetailedActivity with its mallId as a string.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.AutoMallAdapter;
import cn.melnonix.team.demo.adapter.ConstellationAdapter;
import cn.melnonix.team.demo.adapter.ListDropDownAdapter;
import cn.melnonix.team.demo.model.AutoMall;
import cn.melnonix.team.demo.model.CarType;
import cn.melnonix.team.demo.model.CarTypeList;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.present.PBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutoMallActivity extends BaseActivity<PBase> {


    private AutoMallAdapter adapter;
    private XRecyclerContentLayout contentLayout;
    /**
     * This list is shared with the adapter: page 1 replaces its contents and later pages append to
     * it.
     */
    private List<AutoMall> list = new ArrayList<>();
    /**
     * This holds the current search text. Load-more requests pass it on, so later pages match the
     * same search.
     */
    private String carName = "";
    private String[] headers = {"价格", "品牌"};
    /**
     * A row's index in this array becomes the priceType sent to getAutoMallList; for example,
     * picking the third entry sends 2.
     */
    private String[] price = {"综合", "从高到低", "从低到高"};
    private String[] carType;
    private List<CarType> carList;
    private ListDropDownAdapter priceAdapter;
    private ConstellationAdapter constellationAdapter;
    /**
     * This is the index of the last tapped car type in the grid. It takes effect only when ok is
     * pressed, and it stays 0, the first type, if nothing was tapped.
     */
    private int constellationPosition = 0;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private List<View> popupViews = new ArrayList<>();
    /**
     * The current sort index is kept when the car type changes and across searches.
     */
    private int priceType = 0;
    /**
     * This car type id filter starts from the launch extra "id" (0 if absent) and is replaced by
     * the chosen type's typeId.
     */
    private Long id;

    @Override
    public void notifyClearUI() {
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getCatTypeData();
        // id is read before the first list request, which needs it as the type filter.
        id = getIntent().getLongExtra("id", 0);
        getP().getAutoMallList(priceType, "", id, 1);
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_mall;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initView() {
        // The recycler layout comes from content_dropdownmenu rather than this activity's layout,
        // so initAdapter can configure it before dorpMenu places it inside mDropDownMenu.
        contentLayout = View.inflate(this, R.layout.content_dropdownmenu, null).findViewById(R.id.xRecycler);
        // getToolbar() is hidden and getRightToolbar() is shown. Back presses and search submits
        // are handled by the listener on titlebars.
        getToolbar().setVisibility(View.GONE);
        getRightToolbar().setVisibility(View.VISIBLE);
        setTitlebarText(getIntent().getStringExtra("carType"));
        titlebars.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                    return;
                }
                if (action == CommonTitleBar.ACTION_SEARCH_SUBMIT) {
                    carName = extra;
                    getP().getAutoMallList(priceType, carName, id, 1);
                }
            }
        });
        initAdapter();
    }

    /**
     * This needs carType and carList to be filled, and it is called only from resultData type 1.
     * The order of popupViews must match headers, so the price list comes first and the type grid
     * second.
     */
    private void dorpMenu() {
        final ListView priceView = new ListView(this);
        priceView.setDividerHeight(0);
        priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
        priceView.setAdapter(priceAdapter);

        final View constellationView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellation = ButterKnife.findById(constellationView, R.id.constellation);
        constellationAdapter = new ConstellationAdapter(this, Arrays.asList(carType));
        constellation.setAdapter(constellationAdapter);
        TextView ok = ButterKnife.findById(constellationView, R.id.ok);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // carType and carList share indexes. For example, with constellationPosition 2 the
                // tab shows carType[2] and id becomes carList.get(2).typeId.
                mDropDownMenu.setTabText(carType[constellationPosition]);
                mDropDownMenu.closeMenu();
                id = carList.get(constellationPosition).typeId;
                carName = "";
                getP().getAutoMallList(priceType, "", carList.get(constellationPosition).typeId, 1);
            }
        });

        popupViews.add(priceView);
        popupViews.add(constellationView);

        //init priceView
        priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A price row sets priceType to its position and clears the search, but keeps the
                // current car type id.
                priceAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(price[position]);
                mDropDownMenu.closeMenu();
                priceType = position;
                carName = "";
                // AutoMallActivity.this.id is required here because the listener's parameter named
                // id hides the field.
                getP().getAutoMallList(priceType, "", AutoMallActivity.this.id, 1);
            }
        });

        constellation
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Grid taps only mark the selection; no request is made until ok is
                        // clicked.
                        constellationAdapter.setCheckItem(position);
                        constellationPosition = position;
                    }
                });
        // headers become the tab titles, popupViews become the panels in the same order, and
        // contentLayout becomes the body under the tabs.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLayout);
    }

    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new AutoMallAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AutoMall autoMall = (AutoMall) adapter.getData().get(position);
                Router.newIntent(AutoMallActivity.this)
                        .to(AutoMallDetailedActivity.class)
                        .putString("mallId", autoMall.mallId + "")
                        .launch();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        contentLayout.getRecyclerView()
                .setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Refreshing clears carName, so pulling down drops an active search, while
                        // load-more keeps it.
                        carName = "";
                        getP().getAutoMallList(priceType, carName, id, 1);
                    }

                    @Override
                    public void onLoadMore(int page) {
                        getP().getAutoMallList(priceType, carName, id, page);
                    }
                });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }


    @Override
    public void resultData(int type, int page, Object data) {
        // Type 0 is a page of items, and type 1 is the car type list.
        switch (type) {
            case 0:
                Datas datas = (Datas) data;
                // A first page replaces the list, and notifyContent is called only if the result
                // leaves it empty. Later pages append.
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    list.addAll(datas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                CarTypeList carTypeList = (CarTypeList) data;
                // A null type list returns early, so the menu is not built in that case.
                if (carTypeList == null)
                    return;
                carList = carTypeList.list;
                // carType is a parallel array of names, indexed the same way as carList.
                carType = new String[carList.size()];
                for (int i = 0; i < carList.size(); i++) {
                    carType[i] = carList.get(i).carName;
                }
                dorpMenu();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            // While a panel is open, back only closes it, and a further press reaches super.
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }
}
