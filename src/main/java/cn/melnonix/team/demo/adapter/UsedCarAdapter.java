/*
 * Binds used-car listings. convert writes the title, price, a shortened registration time and the
 * mileage, then loads the first car picture or a placeholder.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.UsedCar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UsedCarAdapter extends BaseQuickAdapter<UsedCar, BaseViewHolder> {

    public UsedCarAdapter(@Nullable List<UsedCar> data) {
        super(R.layout.adapter_used_card, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCar item) {

        // cardTime is cut to at most 7 characters. A 10-character value shows its first 7, a
        // 5-character one shows all 5, and null shows only the label.
        helper.setText(R.id.tv_carTitle, item.carTitle)
                .setText(R.id.tv_price, "￥："+item.price)
                .setText(R.id.tv_cardTime, "上牌时间:" + (item.cardTime == null ? "" : item.cardTime.substring(0, Math.min(7, item.cardTime.length()))))
                .setText(R.id.tv_kilometres, "行驶公里数："+item.kilometres);

        // Only the first comma-separated URL in carPic is loaded. A null or empty carPic shows the
        // placeholder.
        if (TextUtils.isEmpty(item.carPic)) {
            ((ImageView) helper.getView(R.id.icon)).setImageResource(R.mipmap.ic_placeholder);
        } else {
            String[] pics = item.carPic.split(",");
            // A carPic made only of commas splits into zero pieces, so no load starts and the icon
            // is left unchanged.
            if (pics.length > 0) {
                ILFactory.getLoader().loadNet(helper.getView(R.id.icon), pics[0], new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
            }
        }
    }
}
