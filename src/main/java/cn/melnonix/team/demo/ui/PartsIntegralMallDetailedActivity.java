/*
 * Shows one parts-mall item fetched by the id passed in the "partsIntegralId" extra and lets the
 * user preview its images, play its video, chat with a randomly picked customer-service user, add
 * it to the cart or buy it now. initData asks the presenter for the item, and the presenter
 * answers through resultData, where flag 0 stores the item and fills the screen and flag 1
 * confirms a cart add. The stored item is shared by the click handler, so the buy and cart actions
 * depend on that first load having finished. The video player is paused in onPause, its overlay is
 * hidden in onResume and the player is released in onDestroy.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.jIM.ChatActivity;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.PartsIntegralMall;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.utils.GlideImageLoader;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PartsIntegralMallDetailedActivity extends BaseActivity<PBase> {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_goodPrice)
    TextView tvGoodPrice;
    @BindView(R.id.tv_retailPrice)
    TextView tvRetailPrice;
    @BindView(R.id.tv_salesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_goodsDetails)
    TextView tvGoodsDetails;
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.vedioRoot)
    RelativeLayout vedioRoot;
    @BindView(R.id.video)
    LinearLayout video;
    /**
     * Stays null until resultData receives flag 0, so every action that reads it must check it
     * first.
     */
    private PartsIntegralMall partsIntegralMall;
    /**
     * Holds the image URLs from the last loaded goodsPic; the banner shows this list and the
     * preview gets a copy of it.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; the required lookups throw if the
        // content view lacks any of those ids when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id arrives as a String; the search screen builds it as partsIntegralId + "". The
        // loaded item comes back through resultData with flag 0.
        getP().getPartsIntegralMallDetailed(getIntent().getStringExtra("partsIntegralId"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_partsintegral_mall_detailed;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int flag, int page, Object item) {
        // Flag 0 carries the loaded PartsIntegralMall and flag 1 confirms that addCart succeeded;
        // other flags are ignored.
        switch (flag) {
            case 0:
                partsIntegralMall = (PartsIntegralMall) item;
                showUI(partsIntegralMall);
                break;
           case 1:
                getvDelegate().toastLong("添加成功！");
                break;
        }
    }

    private void showUI(PartsIntegralMall item) {
        // The banner is built first, and the text fields get fixed Chinese prefixes in front of
        // the raw price, retail price and sales values.
        initBanner(item.goodsPic);
        tvGoodName.setText(item.name);
        tvGoodPrice.setText("促销价  ￥：" + item.price);
        tvRetailPrice.setText("原价  ￥：" + item.retailPrice);
        tvSalesVolume.setText("销量：" + item.salesVolume);
        setTitlebarText(item.name);
        // Empty details leave tvGoodsDetails with whatever text it already had, instead of
        // rendering an empty HTML string.
        if (!TextUtils.isEmpty(item.goodsDetails)) {
            RichText.fromHtml(item.goodsDetails).into(tvGoodsDetails);
        }
        // The video entry only appears when a URL exists, which keeps the R.id.video tap from
        // reaching an item that has no video.
        if (!TextUtils.isEmpty(item.video)){
            video.setVisibility(View.VISIBLE);
        }else {
            video.setVisibility(View.GONE);
        }

    }

    private void initBanner(String goodsPic) {
        // Clearing first stops a second load from adding its URLs after the old ones.
        images.clear();
        // With no pictures the method returns before the listener, the images and start are
        // applied, so the banner keeps its previous state.
        if (goodsPic == null || TextUtils.isEmpty(goodsPic)) {
            return;
        }
        // For example, "a.jpg,b.jpg" gives two entries. Java's split drops trailing empty strings,
        // so "a.jpg," gives one entry, while "a.jpg,,b.jpg" keeps an empty middle entry.
        String[] split = goodsPic.split(",");
        for (int i = 0; i < split.length; i++) {
            images.add(split[i]);
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Builds the full-screen preview intent from the application context; saveImgDir
                // is given null.
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getApplicationContext())
                        .saveImgDir(null);

                // The preview gets a copy of the list as it is at the time of the tap, opened at
                // the tapped index; tapping index 1 of the example above opens b.jpg.
                photoPreviewIntentBuilder.previewPhotos(new ArrayList<String>(images))
                        .currentPosition(position);
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(2);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(5);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
//设置自动轮播
        banner.isAutoPlay(true);
//设置轮播时间
        banner.setDelayTime(1000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * All tap targets share this switch. The default label sits mid-switch but only catches ids
     * that are not listed. Add-to-cart and buy-now do nothing until the item has loaded.
     */
    @OnClick({R.id.tv_wechat, R.id.tv_call, R.id.tv_addCart, R.id.tv_submit, R.id.video, R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.colse:
                vedioRoot.setVisibility(View.GONE);
                player.pause();
                break;
            case R.id.tv_addCart:
                if (partsIntegralMall != null) addCart(partsIntegralMall);
                break;
            default:
                break;
            case R.id.tv_wechat:
                // Reads a JSON list of RegisterUser from the "partuserList" preference, picks one
                // user and opens a chat titled with that user's nickName, using the phone as the
                // target id. A missing or empty list shows the busy toast.
                if (isLogin()){
                    String partuserList = SharedPref.getInstance(this).getString("partuserList","");
                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(partuserList)){
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<RegisterUser>, so Gson builds RegisterUser elements rather than
                        // maps.
                        List<RegisterUser> list = gson.fromJson(partuserList, new TypeToken<List<RegisterUser>>() {
                        }.getType());
                        if (list!=null&&!list.isEmpty()){
                            // 随机选择一位客服
                            int ran = new Random().nextInt(list.size());
                            RegisterUser registerUser = list.get(ran);
                            // A picked user with no phone is skipped without any toast, so the tap
                            // can do nothing at all.
                            if (registerUser!=null&&!TextUtils.isEmpty(registerUser.phone)){
                                Intent intent = new Intent(this, ChatActivity.class);
                                intent.putExtra("conv_title", registerUser.nickName);
                                intent.putExtra("targetId", registerUser.phone);
                                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                                startActivity(intent);
                            }


                        }else {
                            getvDelegate().toastShort("当前客服忙");
                        }

                    }  else {
                        getvDelegate().toastShort("当前客服忙");
                    }
                }
                break;
            case R.id.tv_call:
                // This button opens the shopping cart screen, but only after the login check
                // passes.
                if (isLogin()) {
                    Router.newIntent(this).to(ShopCartActivity.class).launch();
                }
                break;
            case R.id.tv_submit:
                if (partsIntegralMall == null) break;
                // Builds a one-line order for PayOrderActivity: quantity 1, cartId 0L, already
                // checked, with the full item attached, so it skips the cart.
                List<MallCart> mallCartList = new ArrayList<>();
                MallCart mallCart = new MallCart();
                mallCart.partsIntegralMall = partsIntegralMall;
                mallCart.num = 1;
                mallCart.partsIntegralId = partsIntegralMall.partsIntegralId;
                mallCart.cartId = 0L;
                mallCart.isCheck = true;
                mallCartList.add(mallCart);

                // The cast holds because mallCartList is created as an ArrayList; the Parcelable
                // bound is not checked at runtime.
                Router.newIntent(PartsIntegralMallDetailedActivity.this).to(PayOrderActivity.class)
                        .putParcelableArrayList("mallCartList", (ArrayList<? extends Parcelable>) mallCartList)
                        .launch();
                break;
            case  R.id.video:
                // This reads partsIntegralMall without a null check, and the video entry only
                // becomes visible after showUI has run for an item that has a video URL.
                if (!TextUtils.isEmpty(partsIntegralMall.video)){
                    initVideo(partsIntegralMall.video);
                    vedioRoot.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Each call sets the URL, locks the player, installs a new StandardVideoController, registers
     * the state listener, applies scale mode 1, turns looping on and starts playback.
     */
    private void initVideo( String url) {
        player.setVisibility(View.VISIBLE);
        player.setUrl(url);
        player.setLock(true);

        StandardVideoController controller = new StandardVideoController(this);
        player.setVideoController(controller);
        //添加视频播放状态监听
        player.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        int screenScale = 1;
        player.setScreenScale(screenScale);

        player.setLooping(true);
        player.start();
    }

    /**
     * Only the play-state callback does anything: once the video is prepared it logs the width and
     * height that getVideoSize returns.
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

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
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the screen leaves the foreground.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen hides the video overlay, so a video paused in onPause is only
        // seen again after another tap on the video entry.
        vedioRoot.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the superclass teardown.
        player.release();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only if the player reports that it did not handle Back itself.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Sends only the id and a quantity of 1; success comes back as flag 1 in resultData.
     */
    private void addCart(PartsIntegralMall partsIntegralMall) {
        MallCart mallCart = new MallCart();
        mallCart.partsIntegralId = partsIntegralMall.partsIntegralId;
        mallCart.num = 1;
        getP().addCart(mallCart);
    }

    @Override
    public void notifyClearUI() {

    }
}
