/*
 * A plain BaseAdapter for drop-down menus. It inflates a row layout holding a TextView with id
 * text and paints the row at checkItemPosition as selected. Callers move the selection with
 * setCheckItem, which redraws the list, and subclasses supply their own layout and initial
 * selection.
 */
package cn.melnonix.team.demo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melnonix.team.demo.R;

import java.util.List;

/**
 * Text rows of a drop-down menu; the checked row is highlighted.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private int layout;
    /**
     * Index of the highlighted row; any value outside 0 to size minus 1, such as -1, highlights no
     * row.
     */
    private int checkItemPosition;

    public ListDropDownAdapter(Context context, List<String> list) {
        // Defaults to item_list_drop_down with row 0 checked, so the first entry is highlighted
        // before any tap.
        this(context, list, R.layout.item_list_drop_down, 0);
    }

    protected ListDropDownAdapter(Context context, List<String> list, int layout, int checkItemPosition) {
        this.context = context;
        this.list = list;
        this.layout = layout;
        this.checkItemPosition = checkItemPosition;
    }

    /**
     * The position is not range-checked; an out-of-range value is stored and simply matches no
     * row.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, which is why both colours below are set on every
        // call and not only for the checked row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        boolean checked = position == checkItemPosition;
        text.setTextColor(ContextCompat.getColor(context, checked ? R.color.pink_30 : R.color.black));
        text.setBackgroundColor(ContextCompat.getColor(context, checked ? R.color.colorF1F1F1 : android.R.color.white));
        return convertView;
    }
}
