/*
 * Pairs a shipping address id with the list of cart entries being paid for.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.util.List;

public class PayMall implements Serializable {
    private static final long serialVersionUID = 1L;
    //收货地址
    public Long addressId;
    //列表
    public List<MallCart> list;
}
