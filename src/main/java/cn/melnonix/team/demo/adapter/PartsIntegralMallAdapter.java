/*
 * Binds integral-mall goods to list rows. The framework calls convert for each bound row, which
 * fills in the name, the price labelled as points and the sales count, then loads the first
 * picture or a placeholder.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.PartsIntegralMall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsIntegralMallAdapter extends BaseQuickAdapter<PartsIntegralMall, BaseViewHolder> {

    public PartsIntegralMallAdapter(@Nullable List<PartsIntegralMall> data) {
        // Every row inflates this one fixed layout, whatever the item holds.
        super(R.layout.adapter_parts_integral_mall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsIntegralMall item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, "积分数：" + item.price)
                .setText(R.id.tv_salesVolume, "销量：" + item.salesVolume);

        // goodsPic holds comma-separated image URLs and only the first is loaded, so "a.jpg,b.jpg"
        // shows a.jpg. A null or empty goodsPic shows the placeholder.
        if (TextUtils.isEmpty(item.goodsPic)) {
            ((ImageView) helper.getView(R.id.icon)).setImageResource(R.mipmap.ic_placeholder);
        } else {
            String[] pics = item.goodsPic.split(",");
            // A goodsPic made only of commas, such as ",,", splits into zero pieces, so no load
            // starts and the icon is left as it was.
            if (pics.length > 0) {
                ILFactory.getLoader().loadNet(helper.getView(R.id.icon), pics[0], new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
            }
        }
    }
}
