/*
 * Binds the goods in the right-hand list. convert fills in the name, current and original price
 * and sales count, and loads the first picture. It also registers the add-to-cart button, so its
 * taps reach the adapter's child click listener.
 */
package cn.melnonix.team.demo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.PartsIntegralMall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScrollRightAdapter extends BaseQuickAdapter<PartsIntegralMall, BaseViewHolder> {


    public ScrollRightAdapter(int layout, List<PartsIntegralMall> list) {
        // The caller picks the row layout, which must hold every view id that convert sets.
        super(layout, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, PartsIntegralMall item) {

        helper.addOnClickListener(R.id.iv_addCart);
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, "现价  ￥："+item.price)
                .setText(R.id.tv_retailPrice, "原价  ￥："+item.retailPrice)
                .setText(R.id.tv_salesVolume, "销量："+item.salesVolume);

        // Only the first comma-separated URL in goodsPic is loaded. A null or empty goodsPic shows
        // the placeholder.
        if (TextUtils.isEmpty(item.goodsPic)) {
            ((ImageView) helper.getView(R.id.icon)).setImageResource(R.mipmap.ic_placeholder);
        } else {
            String[] pics = item.goodsPic.split(",");
            // A goodsPic made only of commas splits into zero pieces, so no load starts and the
            // icon is left as it was.
            if (pics.length > 0) {
                ILFactory.getLoader().loadNet(helper.getView(R.id.icon), pics[0], new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
            }
        }
    }

}
