/*
 * Shows one used car. initData requests details for the "carId" extra, and resultData passes type
 * 0 to showUI, which fills the banner, title, prices, mileage, registration date and HTML
 * description. Both contact buttons parse the user list saved as JSON under "caruserList" in
 * shared preferences and pick one entry at random. The chat button requires a login and opens
 * ChatActivity with that user. The phone button asks for confirmation and then dials the user's
 * phone through callPhone, which first checks the CALL_PHONE permission.
 */
package cn.melnonix.team.demo.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.jIM.ChatActivity;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.model.UsedCar;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.utils.GlideImageLoader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UsedCarDetailedActivity extends BaseActivity<PBase> {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_cardTime)
    TextView tvCardTime;
    @BindView(R.id.tv_kilometres)
    TextView tvKilometres;
    @BindView(R.id.tv_newCarPrice)
    TextView tvNewCarPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_carTitle)
    TextView tvCarTitle;
    @BindView(R.id.tv_goodsDetails)
    TextView tvGoodsDetails;
    /**
     * This list is reused for every result; initBanner clears it before filling it, so images from
     * an earlier result don't repeat.
     */
    private List<String> images = new ArrayList<>();
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @Override
    public void notifyClearUI() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getUseCarDetailed(getIntent().getStringExtra("carId"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_used_car_detailed;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initView() {
        setTitlebarText("商品详情");
    }

    @Override
    public void resultData(int requestType, int currentPage, Object result) {
        switch (requestType) {
            case 0:
                showUI((UsedCar) result);
                break;
        }
    }

    private void showUI(UsedCar result) {
        initBanner(result.carPic);
        tvCarTitle.setText(result.carTitle);
        tvPrice.setText("￥" + result.price);
        tvNewCarPrice.setText("新车指导价：" + result.newCarPrice);
        tvNewCarPrice.getPaint().setFlags(tvNewCarPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
        tvKilometres.setText("公里数：" + result.kilometres + "KM");
        // Shows at most the first 7 characters of cardTime (the year and month); null shows nothing.
        tvCardTime.setText("上牌时间：" + (result.cardTime == null ? "" : result.cardTime.substring(0, Math.min(7, result.cardTime.length()))));
        // The description is rendered as HTML only when present; otherwise tvGoodsDetails keeps
        // whatever text the layout gave it.
        if (!TextUtils.isEmpty(result.des))
            RichText.fromHtml(result.des).into(tvGoodsDetails);


    }

    private void initBanner(String carPic) {
        images.clear();
        // With no pictures the banner is neither filled nor made visible, so it stays as the
        // layout declares. Paths are split on commas, so "a.jpg,b.jpg" gives two slides.
        if (carPic != null && !TextUtils.isEmpty(carPic)) {
            String[] pics = carPic.split(",");
            for (int i = 0; i < pics.length; i++) {
                images.add(pics[i]);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_wechat, R.id.tv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                // When isLogin returns false, the chat branch does nothing.
                if (isLogin()) {
                    SharedPref pref=SharedPref.getInstance(this);
                    String json=pref.getString("caruserList","");
                    Gson gson=new Gson();
                   if(!TextUtils.isEmpty(json)){
                      // A missing or empty preference string goes straight to the busy toast and
                      // is never parsed; otherwise the JSON is read as a List<RegisterUser>.
                      List<RegisterUser> list= gson.fromJson(json, new TypeToken<List<RegisterUser>>() {}.getType());
                      if(list!=null&&!list.isEmpty()){
                          // nextInt(size) returns a value from 0 to size-1, so with 3 users the
                          // index is 0, 1 or 2, and each tap may reach a different user.
                          int index=  new Random().nextInt(list.size());
                          RegisterUser user=list.get(index);
                          if(user!=null&&!TextUtils.isEmpty(user.phone)){
                              Intent intent = new Intent(UsedCarDetailedActivity.this, ChatActivity.class);
                              intent.putExtra("conv_title",user.nickName);
                              intent.putExtra("targetId", user.phone); //此处的id为 JMessage 账号
                              intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                              startActivity(intent);
                          }
                      }else {
                          getvDelegate().toastShort("当前客服忙");
                      }
                   }else {
                       getvDelegate().toastShort("当前客服忙");
                   }
                }
                break;
            case R.id.tv_tel:
               SharedPref pref=SharedPref.getInstance(this);
                String json=pref.getString("caruserList","");
                Gson gson=new Gson();
                if(!TextUtils.isEmpty(json)){
                    List<RegisterUser> list= gson.fromJson(json, new TypeToken<List<RegisterUser>>() {}.getType());
                    if(list!=null&&!list.isEmpty()){
                        int index=  new Random().nextInt(list.size());
                        // final lets the confirm listener below read this user after the method
                        // has returned.
                        final RegisterUser registerUser=list.get(index);
                        if(registerUser!=null&&!TextUtils.isEmpty(registerUser.phone)){
                            if (!TextUtils.isEmpty(registerUser.phone))
                                new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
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
                                }).asConfirm("提示", "确认拨打对方电话吗?", "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                callPhone(registerUser.phone);
                                            }
                                        }, null, false).show();
                            else {
                                getvDelegate().toastShort("当前客服正忙");
                            }
                        }
                    }else {
                        getvDelegate().toastShort("当前客服忙");
                    }
                }else {
                    getvDelegate().toastShort("当前客服忙");
                }
                break;
        }
    }

    public void callPhone(String phone) {
        //直接拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        // Without CALL_PHONE, the permission request is shown and the method returns without
        // dialing, so the user has to tap again after granting. A denial only shows a toast.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (!granted)
                        getvDelegate().toastShort("取消将不能进行拨打电话");
                }
            });
            return;
        }
        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // permission check comes first.
        startActivity(intent);

    }
}
