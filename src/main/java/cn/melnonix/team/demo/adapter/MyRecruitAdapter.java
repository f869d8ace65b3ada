/*
 * Lists the user's Recruit posts in adapter_my_recruit rows, each showing a status text and a
 * toggle button whose label follows the current status.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.Recruit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The user's own posts, with delete and an offline toggle (status 1 online, 0 offline).
 */
public class MyRecruitAdapter extends BaseQuickAdapter<Recruit, BaseViewHolder> {

    public MyRecruitAdapter(@Nullable List<Recruit> data) {
        super(R.layout.adapter_my_recruit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recruit item) {
        // A null status counts as offline, so the row shows "已下线" and the button offers "上线".
        boolean online = item.status != null && item.status == 1;
        // Taps on delete and offline both arrive through the item child click listener, and the
        // host tells them apart by view id.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price, item.price)
                .setText(R.id.tv_recruitNumber, item.recruitNumber + "人")
                .setText(R.id.tv_createTime, item.createTime)
                .setText(R.id.tv_status, online ? "招聘中" : "已下线")
                .setText(R.id.offline, online ? "下线" : "上线")
                .addOnClickListener(R.id.delete, R.id.offline);
    }
}
