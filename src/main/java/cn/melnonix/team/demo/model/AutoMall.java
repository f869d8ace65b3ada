package cn.melnonix.team.demo.model;

import java.io.Serializable;

/**
 * Car listing entry; prices and creation time are kept as strings, so no arithmetic or date
 * handling is done on them here.
 */
public class AutoMall implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long mallId;
    //车名
    public String carName;
    //车辆图片
    public String carPic;
    //售价
    public String carPrice;
    //原价
    public String originalPrice;
    //创建时间
    public String createTime;
    //购买说明
    public String buyExplain;
    //详情
    public String carHtml;
    //配置
    public String carConfig;
    //视频
    public String video;
    //车型
    public Long carType;
    //车型名
    public String typeName;
}
