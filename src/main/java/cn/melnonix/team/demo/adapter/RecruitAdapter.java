/*
 * Binds recruitment posts to rows in one fixed layout, writing the title, pay, head count, driving
 * age, address and posting time into text views.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.Recruit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecruitAdapter extends BaseQuickAdapter<Recruit, BaseViewHolder> {

    public RecruitAdapter(@Nullable List<Recruit> data) {
        super(R.layout.adapter_recruit, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Recruit item) {
        // Head count gets a 人 suffix and driving age gets a label, while title, price, address and
        // time are shown exactly as stored.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price, item.price)
                .setText(R.id.tv_recruitNumber, item.recruitNumber + "人")
                .setText(R.id.tv_drivingAge, "驾龄：" + item.drivingAge)
                .setText(R.id.tv_address, item.address)
                .setText(R.id.tv_createTime, item.createTime);

    }
}
