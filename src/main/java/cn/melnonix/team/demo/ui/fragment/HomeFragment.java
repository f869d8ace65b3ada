/*
 * Builds the home tab: a pull-to-refresh list whose header holds an advert banner, address and
 * phone links and shortcut buttons, followed by a goods title, goods rows, a news title and news
 * rows. initView wires the adapter and the header. initData and each refresh ask the presenter for
 * home data, and resultData with tag 0 fills the banner, rebuilds the rows and stores three user
 * lists as JSON in SharedPref. A child click on a goods row sends a one-unit cart add through the
 * presenter, and its tag 1 reply shows a toast. A floating cart button shows while the goods
 * section is at the top of the list, and it opens the cart after a login check.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.HomeAdapter;
import cn.melnonix.team.demo.model.Advert;
import cn.melnonix.team.demo.model.HomeData;
import cn.melnonix.team.demo.model.HomeTtile;
import cn.melnonix.team.demo.model.HomeTtile1;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.MultipleItem;
import cn.melnonix.team.demo.model.News;
import cn.melnonix.team.demo.model.PartsIntegralMall;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.CompanyMapActivity;
import cn.melnonix.team.demo.ui.IntegralMallActivity;
import cn.melnonix.team.demo.ui.NewsDetailedActivity;
import cn.melnonix.team.demo.ui.PartsIntegralMallDetailedActivity;
import cn.melnonix.team.demo.ui.RecruitActivity;
import cn.melnonix.team.demo.ui.RoadRescueActivity;
import cn.melnonix.team.demo.ui.ShopCartActivity;
import cn.melnonix.team.demo.ui.SubscribeRepairActivity;
import cn.melnonix.team.demo.ui.UsedCarActivity;
import cn.melnonix.team.demo.ui.WebActivity;
import cn.melnonix.team.demo.utils.GlideImageLoader;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The presenter comes from newP, and every network request here goes through getP().
 */
public class HomeFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.iv_addCart)
    ImageView ivAddCart;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;

    /**
     * This list is shared with HomeAdapter. initNewsData clears and refills it in place and hands
     * the same object back to the adapter.
     */
    private List<MultipleItem> list = new ArrayList<>();

    private HomeAdapter adapter;

    private Banner banner;

    @Override
    public void initData(Bundle bundle) {
        getP().getHomeData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initView() {
        hideLoading();
        initAdapter();
    }


    /**
     * Builds a cart entry for one unit of the given goods item. Only partsIntegralId and num are
     * set before the presenter call.
     */
    private void addCart(PartsIntegralMall mall) {
        MallCart cart=new MallCart();
        cart.partsIntegralId=mall.partsIntegralId;
        cart.num=1;
        getP().addCart(cart);
    }

    /**
     * This must run before any resultData, because initNewsData uses adapter and initBanner uses
     * banner, and both are assigned here.
     */
    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new HomeAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        // Adapter positions count the header view added below, so the data index is position minus
        // one. For example, the first goods row is adapter position 2 and data index 1. The cast
        // assumes child clicks come from goods rows.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            PartsIntegralMall mall= (PartsIntegralMall) quickAdapter.getData().get(position-1);
            addCart(mall);
        });
        // Only news rows (TYPE_1) and goods rows (TYPE_3) navigate. The two title rows are TYPE_2
        // and TYPE_4, so they match no case and do nothing.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            MultipleItem item = (MultipleItem) quickAdapter.getData().get(position-1);
            switch (item.getItemType()) {
                case MultipleItem.TYPE_1:
                    News news = (News) item;
                    Router.newIntent(getActivity()).
                            to(NewsDetailedActivity.class)
                            .putString("title", news.newsTitle)
                            .putString("newsId", news.newsId+ "")
                            .launch();
                    break;
                case MultipleItem.TYPE_3:
                    PartsIntegralMall mall = (PartsIntegralMall) item;
                    Router.newIntent(getActivity()).
                            to(PartsIntegralMallDetailedActivity.class)
                            .putString("partsIntegralId", mall.partsIntegralId + "")
                            .launch();
                    break;
            }
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the same request as initData. The new rows arrive later through
                // resultData, which calls setNewData.
                getP().getHomeData();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore(int page) {
            }
        });
        // The header is inflated without a parent and then added to the recycler view, so every
        // data row moves down by one position.
        View headView = View.inflate(getContext(), R.layout.fragment_head, null);
        ImageView addressView = headView.findViewById(R.id.address);
        TextView telView = headView.findViewById(R.id.tv_tel);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(getActivity())
                        .to(CompanyMapActivity.class)
                        .launch();
            }
        });
        telView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a confirm dialog. Only its confirm button calls callPhone, because the
                // cancel listener is null.
                new XPopup.Builder(getContext())
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onCreated() {

                            }

                            @Override
                            public boolean onBackPressed() {
                                return true;
                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        })
                        .asConfirm("提示", "确认拨打对方电话吗?",
                                "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        callPhone("4000000000");
                                    }
                                }, null, false)
                        .show();
            }
        });

        LinearLayout repairLayout = headView.findViewById(R.id.repair);
        repairLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Router.newIntent(getActivity())
                        .to(SubscribeRepairActivity.class)
                        .launch();
            }
        });
        LinearLayout roadRescueLayout = headView.findViewById(R.id.roadRescue);
        // Unlike the other shortcuts, taps here are throttled: after one click, further clicks
        // within 2 seconds are dropped. bindToLifecycle ends the subscription with the fragment's
        // lifecycle.
        RxView.clicks(roadRescueLayout).throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Object>bindToLifecycle())
                .subscribe(click ->
                        Router.newIntent(getActivity())
                                .to(RoadRescueActivity.class)
                                .launch()
                );


        LinearLayout recruitLayout = headView.findViewById(R.id.recruit);
        recruitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(getActivity())
                        .to(RecruitActivity.class)
                        .launch();
            }
        });
        LinearLayout usedCarLayout = headView.findViewById(R.id.usedCar);
        usedCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Router.newIntent(getActivity())
                        .to(UsedCarActivity.class)
                        .launch();
            }
        });
        LinearLayout integralLayout = headView.findViewById(R.id.integral);
        integralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Router.newIntent(getActivity())
                        .to(IntegralMallActivity.class)
                        .launch();
            }
        });

        // Adding the header here shifts the data rows by one adapter position, which the click
        // handlers and the scroll check allow for.
        contentLayout.getRecyclerView().addHeaderView(headView);

        // The banner lives inside the header, so it can only be found after inflation.
        // onStartLazy, onStopLazy and initBanner all use this field.
        banner = headView.findViewById(R.id.banner);
        contentLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on verticalLayoutManager above having installed a
                // LinearLayoutManager.
                LinearLayoutManager manager
                        = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = manager.findFirstCompletelyVisibleItemPosition();//获得当前显示item下标
                // The cart button shows while the first fully visible row is the goods title or a
                // goods row (positions 1 to mallSize+1 after the header). With 4 goods, 1 to 5.
                if (position >= 1 && position <= mallSize+1) {
                    ivAddCart.setVisibility(View.VISIBLE);
                } else {
                    ivAddCart.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void resultData(int tag, int totalPage, Object data) {
        // The tag decides how data is read: 0 is cast to HomeData, 1 only shows a success toast,
        // and other tags are ignored.
        switch (tag) {
            case 0:
                HomeData homeData = (HomeData) data;
                // The adverts are kept in the field as well as passed on. The banner click
                // listener indexes this same list.
                advertData=homeData.data;
                initBanner(advertData);
                initNewsData(homeData.newsData,homeData.mallData);
                List<RegisterUser> caruser=homeData.caruser;
                List<RegisterUser> partuser=homeData.partuser;
                List<RegisterUser> roaduser=homeData.roaduser;
                // Each non-null user list is stored as a JSON string under its own key. A null
                // list leaves any value stored earlier in place.
                Gson gson=new Gson();
                if(caruser!=null){
                    SharedPref.getInstance(getContext()).putString("caruserList",gson.toJson(caruser));
                }

                if(partuser!=null){
                    SharedPref.getInstance(getContext()).putString("partuserList",gson.toJson(partuser));
                }

                if(roaduser!=null){
                    SharedPref.getInstance(getContext()).putString("roaduserList",gson.toJson(roaduser));
                }
                break;
            case 1:
                getvDelegate().toastLong("添加成功！");
                break;

        }
    }
    /**
     * Holds the number of goods rows from the last load, which the scroll listener uses to decide
     * whether the cart button shows. It stays zero until data arrives, so at first only position 1
     * shows the button.
     */
    private int mallSize = 0;

    /**
     * Rebuilds the rows in a fixed order: goods title, goods, news title, news. With 3 goods and 2
     * news the list has 7 items: the title at 0, goods at 1 to 3, the second title at 4 and news
     * at 5 to 6.
     */
    private void initNewsData(List<News> news,List<PartsIntegralMall> mallList) {
        list.clear();
        mallSize = mallList.size();
        list.add(new HomeTtile(MultipleItem.TYPE_2));
        list.addAll(mallList);
        list.add(new HomeTtile1(MultipleItem.TYPE_4));
        list.addAll(news);
        adapter.setNewData(list);
    }

    private List<String> images = new ArrayList<>();
    private List<Advert> advertData = new ArrayList<>();

    /**
     * images is cleared first so that a reload never appends to old URLs. A banner click position
     * maps straight into advertData because images is filled in the same order. With no adverts,
     * the banner is left as it was.
     */
    private void initBanner(List<Advert> advertData) {
        images.clear();
        if (advertData != null && !advertData.isEmpty()) {
            for (Advert advert : advertData
            ) {
                images.add(advert.adIcon);
            }
            this.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Router.newIntent(getActivity()).to(WebActivity.class)
                            .putString("title","详情")
                            .putString("desc", advertData.get(position).adDes)
                            .launch();
                }
            });
            this.banner.setVisibility(View.VISIBLE);
            this.banner.setBannerStyle(2);
            this.banner.setIndicatorGravity(7);
            this.banner.setImageLoader(new GlideImageLoader());
            this.banner.setImages(images);
            this.banner.setBannerAnimation(Transformer.Default);
            this.banner.isAutoPlay(true);
            // The delay is 8000 ms, so each slide stays for eight seconds before auto-play moves
            // on.
            this.banner.setDelayTime(8000);
            this.banner.start();
        }
    }


    @Override
    public void notifyClearUI() {

    }

    @Override
    protected void onStartLazy() {
        // Resumes banner scrolling when the lazy fragment starts, paired with stopAutoPlay in
        // onStopLazy. It needs banner to have been set by initView.
        super.onStartLazy();
        banner.startAutoPlay();
    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        banner.stopAutoPlay();
    }


    /**
     * HomeFragment_ViewBinding wires this handler to the cart button. isLogin() decides whether
     * the cart screen opens.
     */
    @OnClick(R.id.iv_addCart)
    public void onViewClicked() {
        if(isLogin()){
            Router.newIntent(getActivity())
                    .to(ShopCartActivity.class)
                    .launch();
        }

    }
    /**
     * If the CALL_PHONE permission is already granted, it starts a direct call to the given number
     * with a tel: URI. Otherwise it requests the permission and returns before startActivity, and
     * a denial shows a toast.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if(!granted){
                        getvDelegate().toastShort("取消将不能进行拨打电话");
                    }
                }
            });
            return;
        }
        startActivity(intent);
    }
}
