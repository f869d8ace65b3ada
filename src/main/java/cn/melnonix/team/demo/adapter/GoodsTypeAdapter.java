/*
 * Renders each GoodType as an adapter_goods_type cell that shows only its typeName, and adds no
 * child click listeners.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.GoodType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Sub-type cells of the parts category grid.
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<GoodType, BaseViewHolder> {

    public GoodsTypeAdapter(@Nullable List<GoodType> data) {
        super(R.layout.adapter_goods_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodType item) {
        // typeName is set as it is, so a null name leaves the cell blank.
        helper.setText(R.id.tv_typeName, item.typeName);
    }
}
