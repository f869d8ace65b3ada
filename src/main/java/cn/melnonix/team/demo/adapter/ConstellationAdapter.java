package cn.melnonix.team.demo.adapter;

import android.content.Context;

import cn.melnonix.team.demo.R;

import java.util.List;

/**
 * Cells of the brand/type grid menu; the checked cell is highlighted. Nothing is checked until a
 * cell is tapped.
 */
public class ConstellationAdapter extends ListDropDownAdapter {

    public ConstellationAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_constellation_layout, -1);
    }
}
