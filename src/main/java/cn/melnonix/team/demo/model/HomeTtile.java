/*
 * A list entry that MultipleItem.getItemType reports as TYPE_2 because of its class.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class HomeTtile extends MultipleItem implements Serializable {
    public HomeTtile(int itemType) {
        super(itemType);
    }
}
