/*
 * An empty screen that only inflates activity_cart and creates a PBase presenter. Every hook the
 * base class requires has an empty body, so it loads no data and handles no results.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.present.PBase;

public class CartActivity extends BaseActivity<PBase> {


    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int tag, int page, Object data) {

    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

}
