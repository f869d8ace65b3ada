package cn.melnonix.team.demo.model;

import java.io.Serializable;

/**
 * Plain address record; status 1 marks the default address, 2 a normal one, 3 a deleted one.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;
    //地址编号 主键
    public Long addressId;
    //收货人姓名
    public String name;
    //收货人手机号
    public String phone;
    //收货地址：省市区
    public String ssq;
    //收货地址 详细信息
    public String address;
    //1默认收货地址 2 普通 3删除
    public Integer status;
    //所属用户
    public Long userId;
}
