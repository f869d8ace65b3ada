/*
 * Searches the parts mall by the text in etNam and lists the results in pages, with refresh and
 * load-more going through the same presenter call. Page 1 results replace the shared list and
 * later pages are appended to it. Tapping a row opens the detail screen with the item id, a row's
 * child view adds the item to the cart, and the cart icon opens the cart after the login check.
 * The presenter reports back through resultData (flag 0 for a page, flag 1 for a cart add) or asks
 * for an emptied list through notifyClearUI.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.ScrollRightAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.PartsIntegralMall;
import cn.melnonix.team.demo.present.PBase;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索配件
 */

public class PartsIntegralMallSearchActivity extends BaseActivity<PBase> {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;
    @BindView(R.id.iv_addCart)
    ImageView ivAddCart;
    @BindView(R.id.et_nam)
    EditText etNam;
    /**
     * The adapter is created over this same list, so changes made here and then notified show up
     * in the rows.
     */
    List<PartsIntegralMall> list = new ArrayList<>();
    private ScrollRightAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load asks for page 1 with the field's current text, which may be empty.
        getP().getPartsIntegralMallDataPage(1, etNam.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parts_integral_mall_search;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText("配件查询");
        initAdapter();
        // afterTextChanged runs on every edit, so each typed character fires a new page-1 query.
        etNam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getP().getPartsIntegralMallDataPage(1, etNam.getText().toString());
            }
        });
    }

    @Override
    public void getNetData() {

    }

    private void initAdapter() {
        contentLayout.getRecyclerView()
                .verticalLayoutManager(context);

        adapter = new ScrollRightAdapter(R.layout.scroll_right, list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is sent as a String extra because the detail screen reads it with
                // getStringExtra.
                PartsIntegralMall partsIntegralMall = (PartsIntegralMall) adapter.getData().get(position);
                Router.newIntent(PartsIntegralMallSearchActivity.this)
                        .to(PartsIntegralMallDetailedActivity.class)
                        .putString("partsIntegralId", partsIntegralMall.partsIntegralId + "")
                        .launch();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row's child click goes to addCart instead of opening the detail screen.
                PartsIntegralMall partsIntegralMall = (PartsIntegralMall) adapter.getData().get(position);
                addCart(partsIntegralMall);
            }
        });
        contentLayout.getRecyclerView()
                .setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh and load-more read the text again, so paging always follows the
                        // current search text.
                        getP().getPartsIntegralMallDataPage(1, etNam.getText().toString());
                    }

                    @Override
                    public void onLoadMore(int page) {
                        getP().getPartsIntegralMallDataPage(page, etNam.getText().toString());
                    }
                });
        contentLayout.getRecyclerView()
                .useDefLoadMoreView();

    }

    private void addCart(PartsIntegralMall partsIntegralMall) {
        MallCart mallCart = new MallCart();
        mallCart.partsIntegralId = partsIntegralMall.partsIntegralId;
        mallCart.num = 1;
        getP().addCart(mallCart);
    }

    @Override
    public void resultData(int flag, int page, Object data) {
        switch (flag) {
            case 0:
                // setPage is given the page number and datas.maxPizes so the list view can tell
                // whether more pages remain.
                Datas<PartsIntegralMall> datas = (Datas<PartsIntegralMall>) data;
                contentLayout.getRecyclerView()
                        .setPage(page, datas.maxPizes);

                // Page 1 replaces the list, so a new query never mixes with old results; any other
                // page adds its rows at the end.
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
                    // When the first page is empty, notifyContent updates the content layout to
                    // reflect that no rows were added.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    list.addAll(datas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                getvDelegate().toastLong("添加成功！");
                break;
        }
    }

    @OnClick(R.id.iv_addCart)
    public void onViewClicked() {
        // The cart screen opens only when isLogin passes; otherwise the tap does nothing here.
        if (isLogin()) {
            Router.newIntent(PartsIntegralMallSearchActivity.this).to(ShopCartActivity.class).launch();
        }
    }

    @Override
    public void notifyClearUI() {
        // Empties the shared list and refreshes the rows, so the screen matches the cleared data.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }
}
