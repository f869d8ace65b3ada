/*
 * Shows three swipeable tabs, each a WaitRoadRescueFragment created with its tab index. initView
 * builds the fragments and gives them to a FragmentPagerAdapter on the ViewPager. It then links
 * the SlidingTabLayout to the pager with the titles. This activity loads nothing itself;
 * resultData and the other callbacks are empty.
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
import cn.melnonix.team.demo.ui.fragment.WaitRoadRescueFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 救援处理: the rescuer's queue, one tab per status (the tab index is the status).
 */
public class WaitRoadRescueActivity extends BaseActivity<PBase> {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The length of this array sets how many fragments are made, and its order decides the index
     * each fragment receives.
     */
    private final String[] mTitles = {"待处理", "待支付", "已完成"};

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("救援处理");
        hideLoading();
        for (int i = 0; i < mTitles.length; i++) {
            // All fragments are created up front, one per title, fragment i getting index i.
            mFragments.add(WaitRoadRescueFragment.newInstance(i));
        }
        // getCount reads mFragments, which was filled from mTitles, so the page count and the
        // title count stay equal.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        });
        // Must come after setAdapter: SlidingTabLayout builds its tabs from the pager's adapter
        // and needs as many titles as pages.
        tl2.setViewPager(vp, mTitles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_road_rescue;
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
}
