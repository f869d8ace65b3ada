/*
 * Shows the goods of one parts category named by the intent's pid: a five-column grid of goods
 * types sits in a header above a vertical product list. initData requests data for the pid with no
 * type. Tapping a type repeats the request with its typeId, and resultData type 0 refills both the
 * type grid and the product list. Tapping a product opens its detail screen, a child click in a
 * row adds one unit to the cart and shows a toast on result type 1, and the cart icon opens the
 * cart for logged-in users.
 */
package cn.melnonix.team.demo.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.GoodsTypeAdapter;
import cn.melnonix.team.demo.adapter.ScrollRightAdapter;
import cn.melnonix.team.demo.model.GoodType;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.PartsIntegralMall;
import cn.melnonix.team.demo.model.PartsIntegralMallPidData;
import cn.melnonix.team.demo.present.PBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件商城分类商品页面
 */
public class PartsIntegralMallChildActivity extends BaseActivity<PBase> {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.rec_right)
    RecyclerView recRight;
    @BindView(R.id.iv_addCart)
    ImageView ivAddCart;

    private ScrollRightAdapter rightAdapter;
    private GoodsTypeAdapter typeAdapter;
    /**
     * Type list shared with typeAdapter and refilled in place by initDatas.
     */
    private List<GoodType> left = new ArrayList<>();

    @Override
    public void notifyClearUI() {
    }

    @Override
    public void initData(Bundle bundle) {
        // A null type asks for the category without a goods-type filter.
        getP().getPartsIntegralMallPidData(getIntent().getStringExtra("pid"), null);
    }

    @Override
    public void getNetData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parts_integral_mall_child;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText(getIntent().getStringExtra("name"));
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recRight.setLayoutManager(rightLayoutManager);
        recRight.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                Context self = PartsIntegralMallChildActivity.this;
                // The same dp-based value is applied to the left, right and bottom, with top 0;
                // getDimens turns the resource back into dp and dpToPx converts it to pixels.
                outRect.set(dpToPx(self, getDimens(self, R.dimen.dp_0)), 0, dpToPx(self, getDimens(self, R.dimen.dp_0)), dpToPx(self, getDimens(self, R.dimen.dp_0)));
            }
        });

        // Starts with null data; rows arrive later through setNewData in initDatas.
        rightAdapter = new ScrollRightAdapter(R.layout.scroll_right, null);
        recRight.setAdapter(rightAdapter);

        // The type grid lives inside a header view, so it scrolls together with the product list.
        View header = View.inflate(this, R.layout.item_parts_integral_pid_mall, null);
        RecyclerView recyclerView = header.findViewById(R.id.lv_recyclerView);
        GridLayoutManager mangr = new GridLayoutManager(this, 5);
        mangr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mangr);
        typeAdapter = new GoodsTypeAdapter(left);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodType goodType = (GoodType) adapter.getData().get(position);
                // Reuses the intent's pid and sends the typeId as a string; the reply again comes
                // through resultData type 0.
                getP().getPartsIntegralMallPidData(getIntent().getStringExtra("pid"), "" + goodType.typeId);
            }
        });
        recyclerView.setAdapter(typeAdapter);
        rightAdapter.addHeaderView(header);


        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PartsIntegralMall partsIntegralMall = (PartsIntegralMall) adapter.getData().get(position);
                Router.newIntent(PartsIntegralMallChildActivity.this)
                        .to(PartsIntegralMallDetailedActivity.class)
                        .putString("partsIntegralId", "" + partsIntegralMall.partsIntegralId)
                        .launch();
            }
        });

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PartsIntegralMall partsIntegralMall = (PartsIntegralMall) adapter.getData().get(position);
                // A child click in a product row adds that product to the cart without leaving the
                // screen.
                addCart(partsIntegralMall);
            }
        });
    }

    private void addCart(PartsIntegralMall item) {
        MallCart mallCart = new MallCart();
        mallCart.partsIntegralId = item.partsIntegralId;
        // Each tap adds exactly one unit.
        mallCart.num = 1;
        getP().addCart(mallCart);
    }

    @Override
    public void resultData(int type, int page, Object data) {
        switch (type) {
            case 0:
                initDatas((PartsIntegralMallPidData) data);
                break;
            case 1:
                // Type 1 is treated as the add-to-cart result; "添加成功！" means added successfully.
                getvDelegate().toastLong("添加成功！");
                break;
        }
    }

    private void initDatas(PartsIntegralMallPidData integralMallPidData) {
        left.clear();
        // A null type list is replaced by an empty one, so the grid empties instead of failing;
        // dataList is passed on unchanged.
        left.addAll(integralMallPidData.goodTypeList == null ? new ArrayList<GoodType>() : integralMallPidData.goodTypeList);
        typeAdapter.setNewData(left);
        rightAdapter.setNewData(integralMallPidData.dataList);
    }

    /**
     * Reads a dimension in pixels and divides it by the density to get dp; 12dp at density 2.0
     * reads as 24 px and returns 12.
     */
    public float getDimens(Context context, int rid) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float scale = dm.density;
        return context.getResources().getDimension(rid) / scale;
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 7 dp at density 1.5
     * gives 10.5 + 0.5 = 11.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @OnClick(R.id.iv_addCart)
    public void onViewClicked() {
        // The cart screen opens only when isLogin returns true.
        if (isLogin()) {
            Router.newIntent(this)
                    .to(ShopCartActivity.class)
                    .launch();
        }
    }
}
