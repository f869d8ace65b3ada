/*
 * Shows the user's orders as five swipeable tabs, with a SlidingTabLayout bound to a ViewPager.
 * Each tab is an OrderFragment created with a status argument derived from its index. The pages do
 * all loading themselves; this activity fetches nothing, and its data callbacks are empty.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.ui.fragment.OrderFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity<PBase> {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The order of these titles fixes each tab's fragment argument. Index 0 gets -1 and indexes 1
     * to 4 get their own index, so 待付款 gets 1 and 已完成 gets 4.
     */
    private final String[] mTitles = {
            "全部", "待付款", "待发货", "待收货", "已完成"
    };

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("我的订单");
        hideLoading();
        // the first tab shows all orders (-1), the others filter by tab index
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(OrderFragment.newInstance(-1));
            } else {
                mFragments.add(OrderFragment.newInstance(i));
            }
        }
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Keeps up to 3 pages on each side of the current one. On tab 0, tabs 1 to 3 are retained,
        // and tab 4 is created once tab 1 is shown.
        vp.setOffscreenPageLimit(3);
        // The tab strip takes its titles from the pager's adapter, so the adapter must be set
        // before this call.
        tl2.setViewPager(vp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    public void resultData(int type, int page, Object data) {

    }


    /**
     * Serves the fragments prebuilt in initView by position. mFragments and mTitles both hold five
     * entries, so getCount and getPageTitle cover the same positions.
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
}
