/*
 * Holds one used-car listing: title, contact phone, description, new and used prices as
 * BigDecimal, registration date, mileage text, picture and an integer status.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class UsedCar implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long carId;
    //主题
    public String carTitle;
    //联系电话
    public String tel;
    //车辆描述
    public String des;
    //车辆新车预售
    public BigDecimal newCarPrice;
    //车辆二手车预售
    public BigDecimal price;
    //车辆上牌时间
    public String cardTime;
    //车辆多少公里
    public String kilometres;
    //车辆图片
    public String carPic;
    //状态
    public Integer status;
}
