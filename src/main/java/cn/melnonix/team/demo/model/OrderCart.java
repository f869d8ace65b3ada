/*
 * Records one product line of an order: the order and product ids, price, quantity and the
 * embedded product object.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderCart implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long orderMallId;
    //订单id
    public Long orderId;
    //商品id
    public Long mallId;
    //商品价格
    public BigDecimal price;
    //商品数量
    public Integer num;

    public PartsIntegralMall mall;
}
