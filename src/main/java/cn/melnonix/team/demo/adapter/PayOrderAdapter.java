/*
 * Binds the cart entries of an order being paid. Each row reads the goods record inside its cart
 * entry for the picture, name and price, and uses the entry itself only for the bought quantity.
 * Points goods show the price with a points suffix; other goods add a struck-through retail price.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.PartsIntegralMall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayOrderAdapter extends BaseQuickAdapter<MallCart, BaseViewHolder> {

    public PayOrderAdapter(@Nullable List<MallCart> data) {
        super(R.layout.adapter_pay_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCart cart) {
        ImageView imageView = helper.getView(R.id.goods_image);
        PartsIntegralMall item = cart.partsIntegralMall;
        // Only the first comma-separated URL is loaded, with car_zw as both placeholder and error
        // image. A string made only of commas yields no pieces and starts no load.
        String[] pics = item.goodsPic.split(",");
        if (pics.length > 0) {
            ILFactory.getLoader().loadNet(imageView, pics[0], new ILoader.Options(R.mipmap.car_zw, R.mipmap.car_zw));
        }
        helper.setText(R.id.goods_name, item.name);
        helper.setText(R.id.goods_price, String.valueOf(item.price));
        // Type 2 goods are priced in points and overwrite the plain price set above; a reused row
        // drops the retail price and quantity. Other types get a struck-through retail price and
        // the quantity.
        if(item.type == 2){
            helper.setText(R.id.goods_price, item.price+"积分")
                    .setText(R.id.goods_prime_price, "")
                    .setText(R.id.goods_buyNum, "");
        }else {
            SpannableString spannableString = new SpannableString("￥" + item.retailPrice);
            // The span runs from 0 to the full length, since length() - 1 + 1 equals length(). For
            // "￥12.5" it strikes all five characters.
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length() - 1 + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            helper.setText(R.id.goods_prime_price, spannableString)
                    .setText(R.id.goods_buyNum, "" + cart.num);
        }

    }
}
