/*
 * Shows the profile tab: avatar, name, points, plate number and links to personal screens. Each
 * time the tab becomes visible it checks for a stored token. With a token it asks the presenter
 * for personal data, which comes back through resultData tag 3, gets cached as head and name in
 * SharedPref and fills the views. Without a token it shows a login prompt and the cached avatar.
 * Every link click is gated by isLogin().
 */
package cn.melnonix.team.demo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.AddressActivity;
import cn.melnonix.team.demo.ui.MyRecruitActivity;
import cn.melnonix.team.demo.ui.MyRoadRescueActivity;
import cn.melnonix.team.demo.ui.MySubscribeRepairActivity;
import cn.melnonix.team.demo.ui.OrderActivity;
import cn.melnonix.team.demo.ui.PersonDataActivity;
import cn.melnonix.team.demo.ui.SettingActivity;
import cn.melnonix.team.demo.ui.ShopCartActivity;
import cn.melnonix.team.demo.ui.WaitRoadRescueActivity;

public class MeFragment extends BaseLazyFragment<PBaseFragment> {


    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integralPoint)
    TextView tvIntegralPoint;
    @BindView(R.id.tv_carNo)
    TextView tvCarNo;

    @BindView(R.id.root_setting)
    LinearLayout rootSetting;
    /**
     * This row shows only while the user's roadStatus equals 1.
     */
    @BindView(R.id.jiuyuan)
    LinearLayout jiuyuan;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void getNetData() {

    }

    /**
     * Visibility can change before the views are bound, hence the tvTitle null check in the
     * logged-out branch. The logged-in branch only starts a request, and its result arrives later
     * through resultData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            String token = SharedPref.getInstance(getContext()).getString("token", "");
            if (!TextUtils.isEmpty(token)) {
                //登录了
                getP().getPersonalData();
            } else if (tvTitle != null) {
                tvTitle.setText("点击登录");
                // Uses the cached avatar URL, passing default_head for both option slots of the
                // loader.
                String headUrl = SharedPref.getInstance(getContext()).getString("head", "");
                ILFactory.getLoader().loadCircle(headUrl, head,
                        new ILoader.Options(R.mipmap.default_head, R.mipmap.default_head));
            }
        }
    }

    @Override
    public void initView() {
        hideLoading();
    }


    @Override
    public void resultData(int tag, int totalPage, Object data) {
        switch (tag) {
            case 3:
                // Tag 3 carries the personal data requested in setUserVisibleHint.
                RegisterUser userInfo = (RegisterUser) data;
                SharedPref.getInstance(getContext()).putString("head", userInfo.headIcon);
                SharedPref.getInstance(getContext()).putString("name", userInfo.nickName);
                // The name is written and then read back with an empty default, so an empty stored
                // name shows the prompt to fill in the profile.
                String name = SharedPref.getInstance(getContext()).getString("name", "");
                tvTitle.setText("".equals(name) ? "请填写个人资料" : name);
                tvIntegralPoint.setText("积分：" + userInfo.integralPoint);
                String headUrl = SharedPref.getInstance(getContext()).getString("head", "");
                ILFactory.getLoader().loadCircle(headUrl, head,
                        new ILoader.Options(R.mipmap.default_head, R.mipmap.default_head));
                // The null check avoids unboxing a null Integer when comparing roadStatus with 1.
                if(userInfo.roadStatus!=null&&userInfo.roadStatus==1){
                    jiuyuan.setVisibility(View.VISIBLE);
                }else {
                    jiuyuan.setVisibility(View.GONE);
                }
                // An empty plate number leaves the text view as it was.
                if(!TextUtils.isEmpty(userInfo.carNo)){
                    tvCarNo.setText("车牌号："+userInfo.carNo);
                }

                break;
        }
    }

    @Override
    public void notifyClearUI() {

    }

    /**
     * Each listed id maps to one screen, and every branch calls isLogin() before launching.
     */
    @OnClick({R.id.root_setting, R.id.persoanData, R.id.address, R.id.order, R.id.subscribeRepair, R.id.roadRescue, R.id.jiuyuan, R.id.recruit, R.id.cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.persoanData:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(PersonDataActivity.class)
                            .launch();
                }
                break;
            case R.id.address:
                if(isLogin()){
                    // This is launched with request code 1000, so a result is expected back from
                    // the address screen.
                    Router.newIntent(getActivity())
                            .to(AddressActivity.class)
                            .requestCode(1000)
                            .launch();
                }
                break;
            case R.id.order:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(OrderActivity.class)
                            .launch();
                }
                break;
            case R.id.cart:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(ShopCartActivity.class)
                            .launch();
                }
                break;
            case R.id.subscribeRepair:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(MySubscribeRepairActivity.class)
                            .launch();
                }
                break;
            case R.id.roadRescue:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(MyRoadRescueActivity.class)
                            .launch();
                }
                break;
            case R.id.jiuyuan:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(WaitRoadRescueActivity.class)
                            .launch();
                }
                break;
            case R.id.recruit:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(MyRecruitActivity.class)
                            .launch();
                }
                break;
            case R.id.root_setting:
                if(isLogin()){
                    Router.newIntent(getActivity())
                            .to(SettingActivity.class)
                            .launch();
                }

                break;
        }
    }
}
