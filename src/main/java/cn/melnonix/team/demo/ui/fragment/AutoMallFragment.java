/*
 * Lists car types and opens the car list for a tapped type. initView builds the adapter over the
 * list field, initData asks the presenter for the types, and resultData refills that same list
 * when the result arrives under code 1.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.CarType;
import cn.melnonix.team.demo.model.CarTypeList;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.AutoMallActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车商城：车型列表，点击进入该车型的汽车列表
 */
public class AutoMallFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.rv_carType)
    RecyclerView rvCarType;

    /**
     * Backing list shared with the adapter; resultData changes it in place and then hands it back
     * to the adapter.
     */
    private List<CarType> list = new ArrayList<>();
    private BaseQuickAdapter<CarType, BaseViewHolder> adapter;

    public static AutoMallFragment newInstance() {
        return new AutoMallFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_mall;
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void initView() {
        hideLoading();
        rvCarType.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<CarType, BaseViewHolder>(R.layout.adapter_car_type, list) {
            @Override
            protected void convert(BaseViewHolder helper, CarType item) {
                helper.setText(R.id.tv_carName, item.carName);
                // The same placeholder image is given for both option slots, so an icon that is
                // still loading and one that failed look alike.
                ILFactory.getLoader().loadNet(helper.getView(R.id.iv_icon), item.carIcon,
                        new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the tapped row matches what is on
                // screen; the type id goes as a long under id and the name under carType.
                CarType carType = (CarType) adapter.getData().get(position);
                Router.newIntent(getActivity())
                        .to(AutoMallActivity.class)
                        .putLong("id", carType.typeId)
                        .putString("carType", carType.carName)
                        .launch();
            }
        });
        rvCarType.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle bundle) {
        getP().getCatTypeData();
    }

    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 1:
                CarTypeList carTypeList = (CarTypeList) data;
                // Clearing first means a null result or a null list leaves an empty list, and
                // setNewData still runs so stale rows disappear; any other code is ignored.
                list.clear();
                if (carTypeList != null && carTypeList.list != null) {
                    list.addAll(carTypeList.list);
                }
                adapter.setNewData(list);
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
