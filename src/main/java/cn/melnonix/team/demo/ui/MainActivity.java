/*
 * Hosts four fragments in a ViewPager, with four text tabs below it. tabs[i] and mFragments[i]
 * describe the same page. A swipe or a tab tap ends in onPageSelected, which recolours the tabs
 * through selectTab. The activity also listens on RxBus for the string "finish" to close itself,
 * and it unregisters in onDestroy.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.ui.fragment.AutoMallFragment;
import cn.melnonix.team.demo.ui.fragment.HomeFragment;
import cn.melnonix.team.demo.ui.fragment.MeFragment;
import cn.melnonix.team.demo.ui.fragment.PartsMallFragment;

import com.blankj.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：首页、汽车商城、配件商城、我的 四个标签
 */
public class MainActivity extends BaseActivity<PBase> {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_auto)
    TextView tvTabAuto;
    @BindView(R.id.tv_tab_parts)
    TextView tvTabParts;
    @BindView(R.id.tv_tab_me)
    TextView tvTabMe;

    /**
     * The add order in initView must match the order of tabs and the indices in onTabClicked.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public PBase newP() {
        return null;
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        hideLoading();
        // Built here because the bound fields exist only after binding. Index 0 to 3 matches the
        // page positions.
        tabs = new TextView[]{tvTabHome, tvTabAuto, tvTabParts, tvTabMe};
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(AutoMallFragment.newInstance());
        mFragments.add(PartsMallFragment.newInstance());
        mFragments.add(MeFragment.newInstance());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // 四个页面都保留，切换到"我的"时其Fragment已经attach
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager does not report its starting page through onPageSelected, so the first tab is
        // coloured here.
        selectTab(0);
        // 退出登录时关闭首页
        RxBus.getDefault().subscribe(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                if ("finish".equals(s)) {
                    finish();
                }
            }
        });
    }

    private void selectTab(int position) {
        // Loops over every tab so the previous selection is reset. The selected tab gets pink_30
        // and the rest get black.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.pink_30 : R.color.black));
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_auto, R.id.tv_tab_parts, R.id.tv_tab_me})
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                // false switches pages without scroll animation. onPageSelected still fires, so
                // the tab colours follow.
                vp.setCurrentItem(0, false);
                break;
            case R.id.tv_tab_auto:
                vp.setCurrentItem(1, false);
                break;
            case R.id.tv_tab_parts:
                vp.setCurrentItem(2, false);
                break;
            case R.id.tv_tab_me:
                vp.setCurrentItem(3, false);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int code, int page, Object data) {

    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering "finish" to an activity that is already destroyed.
        RxBus.getDefault().unregister(this);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Follows mFragments, which initView fills with four entries.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView. FragmentPagerAdapter asks for a page only
            // when its manager has no fragment for that position yet.
            return mFragments.get(position);
        }
    }
}
