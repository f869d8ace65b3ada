package cn.melnonix.team.demo.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.GoodType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Left-hand category list that highlights one category at a time.
 */
public class ScrollLeftAdapter  extends BaseQuickAdapter<GoodType, BaseViewHolder> {

    /**
     * tv holds each bound row's name view and tv1 the matching tv_color view, in bind order.
     * selectItem indexes both by position.
     */
    private List<TextView> tv = new ArrayList<>();
    private List<TextView> tv1 = new ArrayList<>();
    public ScrollLeftAdapter(int layoutResId, @Nullable List<GoodType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodType item) {

        helper.setText(R.id.left_text, item.typeName)
                .addOnClickListener(R.id.item);

        tv.add((TextView) helper.getView(R.id.left_text));
        tv1.add((TextView) helper.getView(R.id.tv_color));

        // Once every item has been bound once, the first category is selected. The lists only
        // grow, so later rebinds make them longer than the data and this does not fire again.
        if(tv != null && getData() != null && tv.size() == getData().size()){
            selectItem(0);
        }

        helper.getView(R.id.item).setSelected(true);

    }

    /**
     * The selected row shows tv1, a tinted background and a looping marquee title. Other rows get
     * white, ellipsized text. tv and tv1 must hold at least getData().size() views.
     */
    public void selectItem(int position){

        //选中第position个Item
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                tv1.get(i).setVisibility(View.VISIBLE);
                ((LinearLayout)tv.get(i).getParent()).setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorF1F1F1));
                tv.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.pink_30));
                tv.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.get(i).setFocusable(true);
                tv.get(i).setFocusableInTouchMode(true);
                // -1 makes the marquee repeat without limit.
                tv.get(i).setMarqueeRepeatLimit(-1);

            } else {
                ((LinearLayout)tv.get(i).getParent()).setBackgroundColor(Color.WHITE);
                tv.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tv1.get(i).setVisibility(View.GONE);
                tv.get(i).setEllipsize(TextUtils.TruncateAt.END);
                tv.get(i).setFocusable(false);
                tv.get(i).setFocusableInTouchMode(false);
                tv.get(i).setMarqueeRepeatLimit(0);
            }
        }
    }
}
