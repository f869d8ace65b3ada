/*
 * Base class for rows in a multi-type RecyclerView adapter, which calls getItemType to choose each
 * row's layout.
 */
package cn.melnonix.team.demo.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    private int itemType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public MultipleItem() {
    }

    /**
     * The type is chosen by runtime class: News gives 1, HomeTtile 2, PartsIntegralMall 3 and
     * HomeTtile1 4. Any other instance falls back to 1.
     */
    @Override
    public int getItemType() {
        if (this instanceof News) {
            return TYPE_1;
        } else if (this instanceof HomeTtile) {
            return TYPE_2;
        } else if (this instanceof HomeTtile1) {
            return TYPE_4;
        } else if (this instanceof PartsIntegralMall) {
            return TYPE_3;
        }
        return TYPE_1;
    }
}
