/*
 * Shows the detail screen for one car listing: initData asks the presenter for the record named by
 * the "mallId" intent extra, and resultData with type 0 takes the resulting AutoMall and fills the
 * title, name and price labels, the picture banner and a three-tab pager of detail fragments. A
 * video entry is shown only when the record has a video URL; tapping it builds and starts the
 * player in an overlay, the close control hides and pauses it, and onDestroy releases it. The call
 * and tv_wechat buttons both parse a JSON user list saved in shared preferences under
 * "caruserList" and pick one user at random, then either confirm and dial that user's phone or
 * open ChatActivity with them. autoMall is assigned only in resultData, and the video click
 * handler reads it.
 */
package cn.melnonix.team.demo.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.jIM.ChatActivity;
import cn.melnonix.team.demo.model.AutoMall;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.ui.fragment.AutoMallDetailedFragment;
import cn.melnonix.team.demo.utils.GlideImageLoader;
import cn.melnonix.team.demo.widget.WrapContentHeightViewPager;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description:汽车商城详情
 */
public class AutoMallDetailedActivity extends BaseActivity<PBase> {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    @BindView(R.id.tv_carName)
    TextView tvCarName;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.vp)
    WrapContentHeightViewPager vp;
    @BindView(R.id.vedioRoot)
    RelativeLayout vedioRoot;
    @BindView(R.id.video)
    LinearLayout video;
    @BindView(R.id.player)
    VideoView player;
    /**
     * Set only by resultData type 0; the video click handler reads its video URL from here.
     */
    private AutoMall autoMall;

    @Override
    public void initData(Bundle bundle) {
        // The id comes from the "mallId" string extra of the launching intent.
        getP().getAutoMallDetailed(getIntent().getStringExtra("mallId"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_mall_detailed;
    }

    @Override
    public void initView() {

    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void getNetData() {

    }

    /**
     * Tab titles; index 0, 1 and 2 line up with the fragment order built in resultData and are
     * read back by getPageTitle.
     */
    private final String[] mTitles = {"车型亮点", "车型配置", "购车说明"};
    /**
     * Banner picture URLs, cleared and refilled on each initBanner call.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Backing list for MyPagerAdapter; the adapter reads it live, so its size is the page count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * 初始化视频播放
     *
     * @param url 视频地址
     */
    private void initVideo(String url) {
        // The player sits inside vedioRoot, which the video click handler shows once this setup is
        // done.
        player.setVisibility(View.VISIBLE);
        player.setUrl(url);
        player.setLock(true);
        //创建StandardVideoController，具有控制全屏、偏移播放位置，显示切换分辨率View功能。
        StandardVideoController controller = new StandardVideoController(this);
        player.setVideoController(controller);
        // The listener only logs the video size once the player reports it is prepared.
        player.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        //设置画面比例
        player.setScreenScale(1);

        //循环播放，不回调setOnCompletionListener
        player.setLooping(true);

        //开始播放，不调用则不自动播放
        player.start();
    }

    /**
     * Only type 0 is handled and page is ignored; data must be an AutoMall, otherwise the cast
     * throws. With carPrice 150000 the price label reads "现价  ￥：150000".
     */
    @Override
    public void resultData(int type, int page, Object data) {
        if (type == 0) {
            autoMall = (AutoMall) data;
            setTitlebarText(autoMall.carName);
            tvCarName.setText(autoMall.carName);
            tvCarPrice.setText("现价  ￥：" + autoMall.carPrice);
            tvOriginalPrice.setText("厂商指导价  ￥：" + autoMall.originalPrice);
            // The video entry is hidden when the record has no video URL, so the video click
            // branch normally sees a non-empty URL.
            if (!TextUtils.isEmpty(autoMall.video)) {
                video.setVisibility(View.VISIBLE);
            } else {
                video.setVisibility(View.GONE);
            }
            initBanner(autoMall.carPic);
            // Index i picks the content for tab i: highlights HTML, configuration, then purchase
            // notes, matching mTitles so each tab title sits over the right fragment.
            for (int i = 0; i < mTitles.length; i++) {
                switch (i) {
                    case 0:
                        mFragments.add(AutoMallDetailedFragment.newInstance(autoMall.carHtml));
                        break;
                    case 1:
                        mFragments.add(AutoMallDetailedFragment.newInstance(autoMall.carConfig));
                        break;
                    case 2:
                        mFragments.add(AutoMallDetailedFragment.newInstance(autoMall.buyExplain));
                        break;
                }
            }
            // The adapter is attached only after the fragments exist, and the tab strip is bound
            // afterwards so it can read the page titles from the adapter.
            vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
            tl2.setViewPager(vp);
        }
    }

    /**
     * carPic is a comma-separated URL list, e.g. "a.jpg,b.jpg" gives two images; split drops
     * trailing empty pieces, so "a.jpg," gives one. A null or empty value leaves the banner
     * untouched and not made visible here.
     */
    private void initBanner(String carPic) {
        images.clear();
        if (carPic != null && !TextUtils.isEmpty(carPic)) {
            String[] picList = carPic.split(",");
            for (int i = 0; i < picList.length; i++) {
                images.add(picList[i]);
            }
            banner.setVisibility(View.VISIBLE);
            //设置banner样式
            banner.setBannerStyle(2);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(7);

            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播，默认为true
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(8000);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

    }

    /**
     * Serves pages straight from mFragments and titles from mTitles by the same position, so the
     * two lists must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * One handler for two views, told apart by id: colse hides the overlay and pauses playback,
     * video builds the player and shows the overlay only when the record has a URL.
     */
    @OnClick({R.id.colse, R.id.video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.colse:
                vedioRoot.setVisibility(View.GONE);
                player.pause();
                break;
            case R.id.video:
                if (!TextUtils.isEmpty(autoMall.video)) {
                    initVideo(autoMall.video);
                    vedioRoot.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Does nothing unless the user is logged in. A missing or empty saved list shows a busy toast;
     * a picked user with an empty phone makes the tap do nothing. The phone number is passed as
     * the chat target id and the nickname as the conversation title.
     */
    @OnClick(R.id.tv_wechat)
    public void onViewClicked() {
        if (isLogin()) {
            String carUserListJson = SharedPref.getInstance(this).getString("caruserList", "");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(carUserListJson)) {
                List<RegisterUser> userList = gson.fromJson(carUserListJson, new TypeToken<List<RegisterUser>>() {
                }.getType());
                if (userList != null && !userList.isEmpty()) {
                    Random random = new Random();// 定义随机类
                    // nextInt(n) returns 0 to n-1, so with three users the index is 0, 1 or 2 and
                    // never out of range.
                    int number = random.nextInt(userList.size()); // 返回[0,userList.size()>范围内的随机数
                    RegisterUser user = userList.get(number);
                    if (user != null && !TextUtils.isEmpty(user.phone)) {
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("conv_title", user.nickName);
                        intent.putExtra("targetId", user.phone);
                        intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                        startActivity(intent);
                    }
                } else {
                    getvDelegate().toastShort("当前客服忙");
                }
            } else {
                getvDelegate().toastShort("当前客服忙");
            }

        }

    }

    // 视频播放状态监听
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        // Only the prepared state is handled; getVideoSize returns width at index 0 and height at
        // index 1.
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARED:
                    int[] videoSize = player.getVideoSize();
                    L.d("视频宽：" + videoSize[0]);
                    L.d("视频高：" + videoSize[1]);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void notifyClearUI() {

    }

    /**
     * Frees the player's media resources when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Same random pick from "caruserList" as the tv_wechat handler but needs no login; instead of
     * chatting it asks for confirmation and only dials after the user taps the confirm button.
     */
    @OnClick(R.id.tv_call)
    public void onViewClicked1(View view) {
        String carUserListJson = SharedPref.getInstance(this).getString("caruserList", "");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(carUserListJson)) {
            List<RegisterUser> userList = gson.fromJson(carUserListJson, new TypeToken<List<RegisterUser>>() {
            }.getType());
            if (userList != null && !userList.isEmpty()) {
                Random random = new Random();// 定义随机类
                int number = random.nextInt(userList.size()); // 返回[0,userList.size()>范围内的随机数
                RegisterUser user = userList.get(number);
                if (user != null && !TextUtils.isEmpty(user.phone)) {
                    if (!TextUtils.isEmpty(user.phone)) {
                        new XPopup.Builder(this)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onDismiss() {

                                    }

                                    @Override
                                    public boolean onBackPressed() {
                                        return true;//点击返回按钮或手势退出，是否禁用
                                    }

                                    @Override
                                    public void onCreated() {

                                    }
                                }).asConfirm("提示", "确认拨打对方电话吗?",
                                        "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                callPhone(user.phone);
                                            }
                                        }, null, false)
                                .show();
                    } else {
                        getvDelegate().toastShort("当前客服正忙");
                    }

                }
            } else {
                getvDelegate().toastShort("当前客服忙");
            }
        } else {
            getvDelegate().toastShort("当前客服忙");
        }


    }

    /**
     * Builds an ACTION_CALL intent with a "tel:" URI for the given number. It dials only when
     * CALL_PHONE is already granted; otherwise it requests the permission and returns without
     * starting the call.
     */
    public void callPhone(String telPhone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + telPhone);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The result only matters on denial, which shows a toast; a grant here does not start
            // the call, so dialing happens on a later tap once permission is held.
            getRxPermissions().
                    request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (!granted) {
                                getvDelegate().toastShort("取消将不能进行拨打电话");
                            }
                        }
                    }

            );
            return;
        }
        startActivity(intent);
    }


}
