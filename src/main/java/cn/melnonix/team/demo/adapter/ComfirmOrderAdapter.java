/*
 * Shows each OrderCart line of an order with the goods name, first picture, unit price and count,
 * and picks the price unit from the goods type.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.OrderCart;
import cn.melnonix.team.demo.model.PartsIntegralMall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Order lines on the order detail page; goods of type 2 are priced in points.
 */
public class ComfirmOrderAdapter extends BaseQuickAdapter<OrderCart, BaseViewHolder> {

    public ComfirmOrderAdapter(@Nullable List<OrderCart> data) {
        super(R.layout.adapter_comfirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCart item) {
        PartsIntegralMall mall = item.mall;
        // A null mall or type counts as cash, so a price of 50 with type 2 shows "50积分" and
        // otherwise "￥50".
        boolean points = mall != null && mall.type != null && mall.type == 2;
        helper.setText(R.id.goods_price, points ? item.price + "积分" : "￥" + item.price)
                .setText(R.id.goods_buyNum, "x" + item.num);
        // Without a mall, only price and count are set, and the name and picture stay as the
        // layout or the recycled row left them.
        if (mall != null) {
            helper.setText(R.id.goods_name, mall.name);
            if (TextUtils.isEmpty(mall.goodsPic)) {
                ((ImageView) helper.getView(R.id.goods_image)).setImageResource(R.mipmap.car_zw);
            } else {
                // Only the first of the comma-separated URLs is loaded, with car_zw shown while
                // loading and on failure.
                ILFactory.getLoader().loadNet(helper.getView(R.id.goods_image), mall.goodsPic.split(",")[0], new ILoader.Options(R.mipmap.car_zw, R.mipmap.car_zw));
            }
        }
    }
}
