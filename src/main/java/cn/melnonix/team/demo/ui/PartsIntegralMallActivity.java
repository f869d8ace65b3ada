/*
 * Shows a paged list of AutoMall items beneath a drop-down menu with two tabs, one for price order
 * and one for brand. initData requests the brand list and the first page for the intent's id.
 * Results return through resultData: type 1 fills the brand names and only then builds the menu
 * with dorpMenu, and type 0 replaces or extends the shared list the adapter shows. The fields
 * priceType, id and carName hold the current filter, and search, menu picks, refresh and load-more
 * each read or reset them before calling getAutoMallList. Tapping an item opens its detail screen
 * by mallId.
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

public class PartsIntegralMallActivity extends BaseActivity<PBase> {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Backing list shared with the adapter; resultData clears and refills this same object instead
     * of replacing it.
     */
    private List<AutoMall> list = new ArrayList<>();
    private AutoMallAdapter adapter;
    private XRecyclerContentLayout contentLayout;
    /**
     * Search text from the title bar, reused by load-more so later pages keep the search; price
     * picks, brand picks and refresh reset it to empty and start again at page 1.
     */
    private String carName = "";
    /**
     * Brand list from resultData type 1; carType holds its carName values in the same order, so
     * one grid position indexes both.
     */
    private List<CarType> carList;
    private String[] headers = {"价格", "品牌"};
    /**
     * Price options; the tapped index becomes priceType, so 0, 1 or 2 is sent for 综合, 从高到低 or
     * 从低到高.
     */
    private String[] price = {"综合", "从高到低", "从低到高"};
    private String[] carType;
    private ListDropDownAdapter priceAdapter;
    private ConstellationAdapter constellationAdapter;
    /**
     * Brand grid selection; it starts at 0, so pressing OK without tapping a brand applies the
     * first entry.
     */
    private int constellationPosition = 0;
    private List<View> popupViews = new ArrayList<>();
    /**
     * Brand filter sent with every list request: the intent's id at start, then the typeId of the
     * confirmed brand.
     */
    private Long id;
    private int priceType = 0;

    @Override
    public void notifyClearUI() {
        // Empties the shared list, then redraws both the adapter and the content layout.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void initData(Bundle bundle) {
        // Both requests go out together; the brand menu is built whenever its result arrives,
        // independent of the first page.
        getP().getCatTypeData();
        // A missing extra gives 0L.
        id = getIntent().getLongExtra("id", 0L);
        getP().getAutoMallList(priceType, "", id, 1);
    }

    @Override
    public void getNetData() {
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
    public void initView() {
        // The list layout is inflated apart from the activity layout, so it only appears once
        // dorpMenu passes it to the drop-down menu as its content, which needs the brand list
        // first.
        View contentView = View.inflate(this, R.layout.content_dropdownmenu, null);
        contentLayout = contentView.findViewById(R.id.xRecycler);
        // The default toolbar is hidden; the title bar whose listener is set below handles back
        // and search.
        getToolbar().setVisibility(View.GONE);
        getRightToolbar().setVisibility(View.VISIBLE);
        setTitlebarText(getIntent().getStringExtra("carType"));
        titlebars.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 1: back, 6: search submitted with the entered car name
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_SEARCH_SUBMIT) {
                    carName = extra;
                    getP().getAutoMallList(priceType, carName, id, 1);
                }
            }
        });
        // The adapter is created here, before any request can answer, because resultData and
        // notifyClearUI use it without a null check.
        initAdapter();
    }

    /**
     * Builds the two popups in the same order as headers: the price list first, then the brand
     * grid with its OK button.
     */
    private void dorpMenu() {
        ListView priceView = new ListView(this);
        priceView.setDividerHeight(0);
        priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
        priceView.setAdapter(priceAdapter);
        //init constellation view
        View carTypeview = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView carTypeGrid = ButterKnife.findById(carTypeview, R.id.constellation);
        constellationAdapter = new ConstellationAdapter(this, Arrays.asList(carType));
        carTypeGrid.setAdapter(constellationAdapter);
        TextView carTypeOK = ButterKnife.findById(carTypeview, R.id.ok);
        carTypeOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button, not the grid tap, applies the brand: tab text, id and the query
                // all use the position the grid listener last stored.
                mDropDownMenu.setTabText(carType[constellationPosition]);
                mDropDownMenu.closeMenu();
                id = carList.get(constellationPosition).typeId;
                // This query uses the chosen brand's typeId with an empty name, which carName also
                // drops. The id field keeps the brand for refresh and load-more.
                carName = "";
                getP().getAutoMallList(priceType, "", carList.get(constellationPosition).typeId, 1);
            }
        });

        // Order must match headers: index 0 is price, index 1 is brand.
        popupViews.add(priceView);
        popupViews.add(carTypeview);

        //add item click event
        priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(price[position]);
                mDropDownMenu.closeMenu();
                // Only the order changes; the current brand id is kept and the search text is
                // dropped.
                priceType = position;
                carName = "";
                // Qualified with the outer class because the listener's long id parameter shadows
                // the field.
                getP().getAutoMallList(priceType, "", PartsIntegralMallActivity.this.id, 1);

            }
        });

        carTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only marks the choice; no request is made until OK is pressed.
                constellationAdapter.setCheckItem(position);
                constellationPosition = position;
            }
        });

        // This call is what puts contentLayout, and so the list, on screen.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLayout);
    }

    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new AutoMallAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter passed in, which shadows the field; mallId
                // becomes text by concatenation with an empty string.
                AutoMall autoMall = (AutoMall) adapter.getData().get(position);
                Router.newIntent(PartsIntegralMallActivity.this)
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

        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with the current price order and brand, but without the
                // search text.
                carName = "";
                getP().getAutoMallList(priceType, "", id, 1);
            }

            @Override
            public void onLoadMore(int page) {
                // page comes from the recycler view; carName keeps the last search, so appended
                // pages match the first one.
                getP().getAutoMallList(priceType, carName, id, page);
            }
        });

        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    @Override
    public void resultData(int type, int page, Object data) {
        switch (type) {
            case 0:
                Datas datas = (Datas) data;
                // The page and datas.maxPizes go to the recycler view, which uses them to drive
                // later onLoadMore calls.
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                // Page 1 replaces the contents, as after any new filter; higher pages append to
                // what is shown.
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
                    // notifyContent is called only when the first page yields no items.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    list.addAll(datas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                CarTypeList carTypes = (CarTypeList) data;
                // A null result leaves the menu unbuilt, so the list is never attached to it.
                if (carTypes != null) {
                    carList = carTypes.list;
                    // For example, three brands give names at indexes 0 to 2, matching their
                    // carList positions.
                    carType = new String[carList.size()];
                    for (int i = 0; i < carList.size(); i++) {
                        carType[i] = carList.get(i).carName;
                    }
                    dorpMenu();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first and only leaves the screen when no menu is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

}
