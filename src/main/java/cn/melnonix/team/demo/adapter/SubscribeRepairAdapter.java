/*
 * Binds repair appointments. convert writes the time, order number and vehicle fields, then maps
 * the status code to a label and shows the confirm button only for entries waiting for repair.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.SubscribeRepair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubscribeRepairAdapter extends BaseQuickAdapter<SubscribeRepair, BaseViewHolder> {

    public SubscribeRepairAdapter(@Nullable List<SubscribeRepair> data) {
        super(R.layout.adapter_subscribe_repair, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeRepair item) {

        helper.setText(R.id.time, "时间：" + item.createTime);
        helper.setText(R.id.orderNo, item.orderNo);
        helper.setText(R.id.tv_cx, item.cx);
        helper.setText(R.id.tv_pp, item.pp);
        helper.setText(R.id.tv_cph, item.cph);
        // Confirm is hidden first, so a reused row that last showed a status-1 entry does not keep
        // the button; status 1 turns it back on below.
        helper.setGone(R.id.confirm, false)
                .addOnClickListener(R.id.tel)
                .addOnClickListener(R.id.confirm);
        // A code outside 0 to 3 sets no status text, so the view keeps whatever it last held.
        if (item.status == 0) {
            helper.setText(R.id.status, "待审核");
        } else if (item.status == 1) {
            helper.setText(R.id.status, "待维修");
            helper.setGone(R.id.confirm, true);
        } else if (item.status == 2) {
            helper.setText(R.id.status, "未通过");
        } else if (item.status == 3) {
            helper.setText(R.id.status, "已完成");
        }

    }
}
