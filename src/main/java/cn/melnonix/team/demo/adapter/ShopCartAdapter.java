/*
 * Binds shopping-cart entries. Each row shows the goods picture, name, price, struck-through
 * retail price, quantity and a check box taken from the entry. The quantity, increase, decrease
 * and check-box views are registered as child clicks. Changing the count or the selection is
 * therefore left to the adapter's child click listener, which must update the entry for the next
 * bind to show it.
 */
package cn.melnonix.team.demo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.PartsIntegralMall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<MallCart, BaseViewHolder> {

    private Context mContext;



    public ShopCartAdapter(@Nullable List<MallCart> data,Context context) {
        super(R.layout.adapter_shop_cart, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MallCart cart) {

        ImageView imageView = helper.getView(R.id.goods_image);
        PartsIntegralMall item = cart.partsIntegralMall;
        String[] pics = item.goodsPic.split(",");
        if (pics.length > 0) {
            ILFactory.getLoader().loadNet(imageView, pics[0], new ILoader.Options(R.mipmap.car_zw, R.mipmap.car_zw));
        }
        helper.setText(R.id.goods_name, item.name);
        helper.setText(R.id.goods_price, String.valueOf(item.price));
        SpannableString spannableString = new SpannableString("￥" + item.retailPrice);
        // The end index length() - 1 + 1 is just length(), so the strike covers the whole label,
        // including the ￥ sign.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length() - 1 + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setText(R.id.goods_prime_price, spannableString)
                .setText(R.id.goods_Num,""+cart.num);

        helper.addOnClickListener(R.id.goods_Num)
                .addOnClickListener(R.id.increase_goods_Num)
                .addOnClickListener(R.id.reduce_goodsNum)
                .addOnClickListener(R.id.single_checkBox);

        CheckBox checkBox = helper.getView(R.id.single_checkBox);
        // The check box is set from isCheck on every bind, so a reused row shows this entry's
        // state rather than the one it last held.
        checkBox.setChecked(cart.isCheck);

    }
}
