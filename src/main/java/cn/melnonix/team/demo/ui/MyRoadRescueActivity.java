/*
 * Lists the user's road rescue requests in a paged, refreshable list, and tapping a row opens its
 * detail screen. Three row buttons act on a request: price asks the presenter to save an order,
 * tel offers to call a customer-service number, and confirm marks the rescue done. Answers arrive
 * in resultData: type 0 is a page of Datas, 1 redraws after a completion, and 2 carries a new
 * order id. On type 2 the screen opens ConfirmOrderActivity and then closes itself. The service
 * number is picked at random from a user list cached as JSON in SharedPref.
 */
package cn.melnonix.team.demo.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.RoadRescueAdapter;
import cn.melnonix.team.demo.model.BaseModel;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.model.RoadRescue;
import cn.melnonix.team.demo.present.PBase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 我的道路救援
 */
public class MyRoadRescueActivity extends BaseActivity<PBase> implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;
    private RoadRescueAdapter adapter;
    /**
     * The same list instance is handed to the adapter and refilled by resultData.
     */
    private List<RoadRescue> list = new ArrayList<>();

    @Override
    public void notifyClearUI() {
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Only page 1 is requested at start; further pages come through onLoadMore.
        getP().getMyRoadRescueList(1);
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_road_rescue;
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText("我的道路救援");
        initAdapter();
    }

    @Override
    public void resultData(int type, int page, Object data) {
        switch (type) {
            case 0:
                Datas datas = (Datas) data;
                // Gives the recycler the current page and the total maxPizes, which it uses to
                // decide whether more pages can load.
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                // Page 1 replaces everything. If page 1 brings 0 items, notifyContent runs and the
                // method returns. A later page, for example 2, appends to what is already loaded.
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
                // Only redraws the list, because the confirm branch already set the row's status
                // to 1 before sending the request.
                adapter.notifyDataSetChanged();
                getvDelegate().toastLong("确认成功");
                break;
            case 2:
                // Expects the model's data to be the new order id as a String; the cast fails
                // otherwise.
                BaseModel model = (BaseModel) data;
                String orderId = (String) model.data;
                Router.newIntent(this)
                        .to(ConfirmOrderActivity.class)
                        .putString("orderId",orderId)
                        .launch();
                // Finishing removes this list, so going back from the order screen does not return
                // here.
                finish();
                break;
        }

    }

    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new RoadRescueAdapter(list, this, false);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RoadRescue bean = (RoadRescue) adapter.getData().get(position);
            Router.newIntent(MyRoadRescueActivity.this).to(RoadRescueDetaledActivty.class)
                    .putString("roadId", bean.roadId + "")
                    .launch();
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.price:
                    RoadRescue rescue = (RoadRescue) adapter.getData().get(position);
                    // Only the rescue id, as a String, is sent to create the order.
                    getP().saveRoadOrder(rescue.roadId+"");
                    break;
                case R.id.tel:
                    // The cached JSON is read under the key "roaduserList". With nothing stored
                    // the default is "", which leads to the busy toast.
                    String json = SharedPref.getInstance(this).getString("roaduserList", "");
                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(json)) {
                        // The anonymous TypeToken subclass carries the generic type
                        // List<RegisterUser>, so Gson builds RegisterUser objects rather than
                        // maps.
                        List<RegisterUser> chatUserList = gson.fromJson(json, new TypeToken<List<RegisterUser>>() {
                        }.getType());
                        if (chatUserList != null && !chatUserList.isEmpty()) {
                            // pick a random customer service user to call
                            String customer_phone = chatUserList.get(new Random().nextInt(chatUserList.size())).phone;
                            if (!TextUtils.isEmpty(customer_phone)) {
                                new XPopup.Builder(MyRoadRescueActivity.this)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onCreated() {
                                            }

                                            @Override
                                            public void onShow() {
                                            }

                                            @Override
                                            public void onDismiss() {
                                            }

                                            @Override
                                            public boolean onBackPressed() {
                                                return true;
                                            }
                                        })
                                        .asConfirm("提示", "确认拨打客服电话吗?",
                                                "取消", "确定",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // Runs only when the user taps 确定. The cancel
                                                        // listener is null, so 取消 just closes the dialog.
                                                        callPhone(customer_phone);
                                                    }
                                                }, null, false)
                                        .show();
                            } else {
                                // Shown when the randomly chosen user has no phone number. Only
                                // one pick is made per tap, even if other cached users have
                                // numbers.
                                getvDelegate().toastShort("当前客服正忙");
                            }
                        } else {
                            getvDelegate().toastShort("当前客服忙");
                        }
                    } else {
                        getvDelegate().toastShort("当前客服忙");
                    }
                    break;
                case R.id.confirm:
                    RoadRescue row = (RoadRescue) adapter.getData().get(position);
                    // The status is set on the shown row before the request is sent. The request
                    // itself carries only roadId.
                    row.status = 1;
                    RoadRescue bean = new RoadRescue();
                    bean.roadId = row.roadId;
                    getP().completeRoadRescue(bean);
                    break;
            }
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1; load-more requests the page number XRecyclerView
                // supplies.
                getP().getMyRoadRescueList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getMyRoadRescueList(page);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * Builds a direct ACTION_CALL intent for the number. If CALL_PHONE is not granted, it only
     * asks for the permission and returns without dialing. A later tap places the call once
     * permission is granted, and a refusal shows a toast.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (!granted) {
                        getvDelegate().toastShort("取消将不能进行拨打电话");
                    }
                }
            });
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }
}
