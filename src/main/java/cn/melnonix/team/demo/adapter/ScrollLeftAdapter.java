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
     * nameViews holds each row view's name view, once, and markerViews the matching tv_color view.
     * Each name view's tag is the position it was last bound to, which selectItem compares.
     */
    private List<TextView> nameViews = new ArrayList<>();
    private List<TextView> markerViews = new ArrayList<>();
    /** The highlighted position; the first category until another is selected. */
    private int selected = 0;
    public ScrollLeftAdapter(int layoutResId, @Nullable List<GoodType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodType item) {

        helper.setText(R.id.left_text, item.typeName)
                .addOnClickListener(R.id.item);

        TextView name = helper.getView(R.id.left_text);
        name.setTag(helper.getLayoutPosition() - getHeaderLayoutCount());
        if (!nameViews.contains(name)) {
            nameViews.add(name);
            markerViews.add(helper.getView(R.id.tv_color));
        }

        // Each bind restyles the rows, so a new or reused row shows the current selection.
        selectItem(selected);

        helper.getView(R.id.item).setSelected(true);

    }

    /**
     * The selected row shows its tv_color marker, a tinted background and a looping marquee title.
     * Other rows get white, ellipsized text. Rows bound later take the selection when they are
     * bound.
     */
    public void selectItem(int position){
        selected = position;
        //选中第position个Item
        for (int i = 0; i < nameViews.size(); i++) {
            if (nameViews.get(i).getTag().equals(position)) {
                markerViews.get(i).setVisibility(View.VISIBLE);
                ((LinearLayout)nameViews.get(i).getParent()).setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorF1F1F1));
                nameViews.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.pink_30));
                nameViews.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                nameViews.get(i).setFocusable(true);
                nameViews.get(i).setFocusableInTouchMode(true);
                // -1 makes the marquee repeat without limit.
                nameViews.get(i).setMarqueeRepeatLimit(-1);

            } else {
                ((LinearLayout)nameViews.get(i).getParent()).setBackgroundColor(Color.WHITE);
                nameViews.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.black));
                markerViews.get(i).setVisibility(View.GONE);
                nameViews.get(i).setEllipsize(TextUtils.TruncateAt.END);
                nameViews.get(i).setFocusable(false);
                nameViews.get(i).setFocusableInTouchMode(false);
                nameViews.get(i).setMarqueeRepeatLimit(0);
            }
        }
    }
}
