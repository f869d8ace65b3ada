/*
 * A list entry that MultipleItem.getItemType reports as TYPE_4 because of its class.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class HomeTtile1 extends MultipleItem implements Serializable {


    public HomeTtile1(int itemType) {
        super(itemType);
    }
}
