package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Rescue request; explains picks the content kind, and lng and lat are kept as strings.
 */
public class RoadRescue  implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long roadId;
    //用户
    public Long userId;
    //头像
    public String carPic;
    //昵称
    public String name;
    //电话号
    public String tel;
    //拯救设置  1图片  空字符串文字 2定位点
    public String explains;
    //创建时间
    public String createTime;
    //1等待派送，2派送中，3派送完成
    public Integer status;
    //价钱
    public BigDecimal price;
    public String lng;
    public String lat;
}
