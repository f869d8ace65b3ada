/*
 * Runs the parts mall tab: categories on the left, goods on the right, a header naming the chosen
 * category, and a one-tap add-to-cart. initData asks the presenter for the mall data; resultData
 * under code 0 refills both lists and selects the first category, and under code 1 reports a cart
 * addition. Selecting a category only stores it and updates the header; the header tap then opens
 * that category's page.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.ScrollLeftAdapter;
import cn.melnonix.team.demo.adapter.ScrollRightAdapter;
import cn.melnonix.team.demo.model.GoodType;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.PartsIntegralMall;
import cn.melnonix.team.demo.model.PartsIntegralMallData;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.PartsIntegralMallChildActivity;
import cn.melnonix.team.demo.ui.PartsIntegralMallDetailedActivity;
import cn.melnonix.team.demo.ui.PartsIntegralMallSearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件商城：左侧分类，右侧商品；分类入口进入分类商品页
 */
public class PartsMallFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.rec_left)
    RecyclerView recLeft;
    @BindView(R.id.rec_right)
    RecyclerView recRight;
    @BindView(R.id.tv_type)
    TextView tvType;

    private ScrollLeftAdapter leftAdapter;
    private ScrollRightAdapter rightAdapter;
    /**
     * Both lists are shared with their adapters and refilled in place by resultData.
     */
    private List<GoodType> left = new ArrayList<>();
    private List<PartsIntegralMall> right = new ArrayList<>();
    /**
     * 当前选中的分类，分类入口打开它
     */
    private GoodType goodType;

    public static PartsMallFragment newInstance() {
        return new PartsMallFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parts_mall;
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void initView() {
        hideLoading();
        recLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new ScrollLeftAdapter(R.layout.scroll_left, left);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter highlight and the stored category change together, so the header tap
                // opens what is highlighted.
                leftAdapter.selectItem(position);
                selectType(left.get(position));
            }
        });
        recLeft.setAdapter(leftAdapter);

        recRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new ScrollRightAdapter(R.layout.scroll_right, right);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the right list, so the position matches
                // the visible row.
                PartsIntegralMall mall = (PartsIntegralMall) adapter.getData().get(position);
                Router.newIntent(getActivity())
                        .to(PartsIntegralMallDetailedActivity.class)
                        .putString("partsIntegralId", mall.partsIntegralId + "")
                        .launch();
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PartsIntegralMall mall = (PartsIntegralMall) adapter.getData().get(position);
                // A child-view tap adds exactly one unit of that goods item to the cart; the toast
                // appears when the result comes back under code 1.
                MallCart cart = new MallCart();
                cart.partsIntegralId = mall.partsIntegralId;
                cart.num = 1;
                getP().addCart(cart);
            }
        });
        recRight.setAdapter(rightAdapter);
    }

    private void selectType(GoodType type) {
        // Stores the category for the header tap; for a category named X the header reads X, two
        // spaces, then 全部商品 >.
        goodType = type;
        tvType.setText(type.typeName + "  全部商品 >");
    }

    @Override
    public void initData(Bundle bundle) {
        getP().getPartsIntegralMallData();
    }

    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 0:
                PartsIntegralMallData mallData = (PartsIntegralMallData) data;
                // Null lists from the server become empty lists, and both adapters are still reset
                // so stale rows vanish.
                left.clear();
                if (mallData.goodTypeList != null) {
                    left.addAll(mallData.goodTypeList);
                }
                right.clear();
                if (mallData.dataList != null) {
                    right.addAll(mallData.dataList);
                }
                leftAdapter.setNewData(left);
                rightAdapter.setNewData(right);
                // 适配器绑定完后会高亮第一个分类
                if (!left.isEmpty()) {
                    // Every reload moves the selection back to the first category; with no
                    // categories, goodType keeps whatever it held, null on the first load.
                    selectType(left.get(0));
                }
                break;
            case 1:
                getvDelegate().toastLong("添加成功！");
                break;
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Router.newIntent(getActivity())
                        .to(PartsIntegralMallSearchActivity.class)
                        .launch();
                break;
            case R.id.tv_type:
                // Before any data arrives, or if no category was ever loaded, goodType is null and
                // the tap does nothing.
                if (goodType != null) {
                    // The category id travels as a string under pid and its name under name.
                    Router.newIntent(getActivity())
                            .to(PartsIntegralMallChildActivity.class)
                            .putString("pid", goodType.typeId + "")
                            .putString("name", goodType.typeName)
                            .launch();
                }
                break;
        }
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }
}
