/*
 * Fills one adapter_auto_mall row per AutoMall, loading only the first picture URL over the
 * network and falling back to a local placeholder when there is none.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.AutoMall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Car mall rows: first picture, name, type, current and guide price.
 */
public class AutoMallAdapter extends BaseQuickAdapter<AutoMall, BaseViewHolder> {

    public AutoMallAdapter(@Nullable List<AutoMall> data) {
        super(R.layout.adapter_auto_mall, data);
    }

    /**
     * Prices are appended as they are, so a carPrice of 12.5 shows as "现价  ￥：12.5".
     */
    @Override
    protected void convert(BaseViewHolder helper, AutoMall item) {
        helper.setText(R.id.tv_carName, item.carName)
                .setText(R.id.tv_typeName, item.typeName)
                .setText(R.id.tv_carPrice, "现价  ￥：" + item.carPrice)
                .setText(R.id.tv_originalPrice, "厂商指导价  ￥：" + item.originalPrice);
        // A null or empty carPic sets the placeholder directly, which also replaces any image left
        // on a recycled row.
        if (TextUtils.isEmpty(item.carPic)) {
            ((ImageView) helper.getView(R.id.icon)).setImageResource(R.mipmap.ic_placeholder);
        } else {
            // carPic is comma-separated, so "a.jpg,b.jpg" loads "a.jpg" and a value without a
            // comma loads whole; the placeholder shows while loading and on failure.
            ILFactory.getLoader().loadNet(helper.getView(R.id.icon), item.carPic.split(",")[0], new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        }
    }
}
