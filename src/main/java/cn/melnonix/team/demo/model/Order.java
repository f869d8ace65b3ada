package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Order with its lines; orderType 1 is points, 2 charging pile, 3 insurance; status 4 means
 * deleted.
 */
public class Order implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long orderId;
    //订单编号
    public String orderNo;
    //用户id
    public Long userId;
    //订单类型  1积分订单  2是充电桩订单  3是保险订单
    public Integer orderType;
    //收货地址
    public Long addressId;
    //状态 1未支付   2已支付   3取消支付  4删除订单
    public Integer status;
    //金额 合计
    public BigDecimal price;
    //创建时间
    public String createTime;
    //支付时间
    public String payTime;
    //是否删除 用于刷新订单书语用
    public Integer isDelete;

    /**
     * Full address object carried next to addressId.
     */
    public Address address;
    public String mark;

    public List<OrderCart> orderCartList;
}
