/*
 * Lists saved addresses in a paged recycler view. Page 1 is requested from initData and again on
 * every resume, and further pages are appended as the user scrolls. When the screen is launched
 * with an int extra "type" of 1, tapping a row returns that Address as the "address" extra with
 * result code 2000 and closes the screen; otherwise a row tap does nothing. A delete child button
 * calls getP().deleteAddress, and resultData type 1 then reloads page 1. The right title-bar text
 * opens CreateAddressActivity.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.AddressAdapter;
import cn.melnonix.team.demo.model.Address;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.present.PBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity<PBase> {

    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;

    private AddressAdapter adapter;
    /**
     * This single list is shared with the adapter. Page 1 replaces its contents, later pages
     * append to it, and notifyClearUI empties it.
     */
    private List<Address> list = new ArrayList<>();
    @Override
    public void notifyClearUI() {
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getAddressList(1);
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void getNetData() {

    }


    /**
     * resultData and notifyClearUI dereference adapter, so they depend on this method having run;
     * it is called at the end of initView, after the title bar is set up.
     */
    private void initAdapter(){
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new AddressAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type defaults to 0 when the extra is absent, and item taps are then ignored.
                int type = getIntent().getIntExtra("type",0);
               if(type==1){
                   Address address = (Address) adapter.getData().get(position);
                   Intent intent = new Intent();
                   intent.putExtra("address", address);
                   // The caller receives 2000 as the result code, together with the chosen
                   // Address.
                   setResult(2000, intent);
                   finish();
               }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's Address is fetched by position before the clicked child is checked,
                // and only R.id.delete acts on it.
                Address address = (Address) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.delete:
                        getP().deleteAddress(address);
                        break;
                }
            }
        });
        contentLayout.getRecyclerView()
                .setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh restarts at page 1, while onLoadMore passes the page
                        // number supplied by the recycler view.
                        getP().getAddressList(1);
                    }

                    @Override
                    public void onLoadMore(int page) {
                        getP().getAddressList(page);
                    }
                });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText("收货地址");
        TextView rightTextView =  getToolbar().getRightTextView();
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.blue_30));
        rightTextView.setText("添加");
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                    return;
                }
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    Router.newIntent(AddressActivity.this)
                            .to(CreateAddressActivity.class)
                            .launch();
                }
            }
        });
        initAdapter();
    }

    @Override
    public void resultData(int type, int page, Object data) {
        // Type 0 is a page of addresses, and type 1 is a completed delete.
        switch (type) {
            case 0:
                Datas datas = (Datas) data;
                contentLayout.getRecyclerView().setPage(page, datas.maxPizes);
                // A first page replaces the whole list, and notifyContent is called only when that
                // page leaves the adapter empty. Later pages append and just refresh the adapter.
                if (page == 1) {
                    list.clear();
                    list.addAll(datas.data);
                    adapter.setNewData(list);
                    if(adapter.getItemCount() < 1){
                        contentLayout.notifyContent();
                    }
                } else {
                    list.addAll(datas.data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                getvDelegate().toastShort("删除成功");
                getP().getAddressList(1);
                break;
        }
    }

    /**
     * Page 1 is reloaded every time the activity returns to the foreground, so an address added in
     * CreateAddressActivity shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getP().getAddressList(1);
    }
}
