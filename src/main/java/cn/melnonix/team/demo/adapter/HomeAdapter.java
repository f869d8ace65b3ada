/*
 * Drives the mixed home feed. Each MultipleItem's getItemType picks one of four layouts registered
 * in the constructor, and convert casts the item to the matching model to fill the row. News and
 * goods rows show item data, while the two title rows show fixed headings. The goods row's cart
 * icon is the only child view wired for clicks.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.MultipleItem;
import cn.melnonix.team.demo.model.News;
import cn.melnonix.team.demo.model.PartsIntegralMall;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Home feed rows: news (1), hot goods title (2), goods (3) with an add-to-cart icon that raises a
 * child click, news title (4).
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public HomeAdapter(@Nullable List<MultipleItem> data) {
        super(data);
        // These type values must match what getItemType returns, or the base adapter has no layout
        // for the row.
        addItemType(MultipleItem.TYPE_1, R.layout.adapter_home_news);
        addItemType(MultipleItem.TYPE_2, R.layout.adapter_home_title);
        addItemType(MultipleItem.TYPE_3, R.layout.adapter_home_goods);
        // Types 2 and 4 share adapter_home_title, so only the heading text set in convert tells
        // them apart.
        addItemType(MultipleItem.TYPE_4, R.layout.adapter_home_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case MultipleItem.TYPE_1:
                // The cast holds only while TYPE_1 items are News instances; an item of another
                // class carrying this type would throw ClassCastException here.
                News news = (News) item;
                helper.setText(R.id.tv_title, news.newsTitle)
                        .setText(R.id.tv_des, news.newsDes)
                        .setText(R.id.tv_time, news.createTime)
                        .setText(R.id.tv_clickNum, "浏览：" + news.clickNum);
                if (TextUtils.isEmpty(news.newsIcon)) {
                    ((ImageView) helper.getView(R.id.icon)).setImageResource(R.mipmap.ic_placeholder);
                } else {
                    // newsIcon is loaded as a single URL and is not split on commas the way
                    // goodsPic is.
                    ILFactory.getLoader().loadNet(helper.getView(R.id.icon), news.newsIcon, new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
                }
                break;
            case MultipleItem.TYPE_2:
                helper.setText(R.id.tv_title, "热门商品");
                break;
            case MultipleItem.TYPE_3:
                // Same rule as above: TYPE_3 items must be PartsIntegralMall instances for this
                // cast.
                PartsIntegralMall mall = (PartsIntegralMall) item;
                // The host receives taps on iv_addCart through its item child click listener,
                // together with the row position.
                helper.addOnClickListener(R.id.iv_addCart);
                helper.setText(R.id.tv_name, mall.name)
                        .setText(R.id.tv_price, "现价  ￥：" + mall.price)
                        .setText(R.id.tv_salesVolume, "销量：" + mall.salesVolume);
                // goodsPic holds comma-separated URLs; the first one is the thumbnail.
                if (TextUtils.isEmpty(mall.goodsPic)) {
                    ((ImageView) helper.getView(R.id.icon)).setImageResource(R.mipmap.ic_placeholder);
                } else {
                    ILFactory.getLoader().loadNet(helper.getView(R.id.icon), mall.goodsPic.split(",")[0], new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
                }
                break;
            case MultipleItem.TYPE_4:
                helper.setText(R.id.tv_title, "新闻资讯");
                break;
        }
    }
}
