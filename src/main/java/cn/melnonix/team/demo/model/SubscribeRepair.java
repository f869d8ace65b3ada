package cn.melnonix.team.demo.model;

import java.io.Serializable;

/**
 * Repair booking; status runs 1 to 11 through review, pickup, repair and return, with 11 waiting
 * for repair photos. All other fields are strings.
 */
public class SubscribeRepair implements Serializable {
    private static final long serialVersionUID = 1L;
    //相片
    public String clgzPic;
    //主键
    public Long repairId;
    //用户
    public Long userId;
    //订单号
    public String orderNo;
    //联系人名字
    public String name;
    //联系人电话-
    public String phone;
    //车型
    public String carType;

    //车牌号
    public String cph;
    //发动机编号
    public String fdj;
    //车架号
    public String cjh;
    // '车座
            public String cx;
    //车品牌
    public String pp;
    //行驶里程(KM)
    public String xslc;
    //预约内容
    public String yynr;

    //预约接车或送货时间:
    public String yyyq;
    //创建时间
    public String createTime;
    //1为审核中，2为待接车，3为专属专员
    //4为专员已上门接车，
    // 5为专员已到达修理厂，
    // 6为修理时间及配件具体确认，
    // 7为维修进行中，8为维修完成，
    // 9为专员已经返回，并送车至指定地点或客户家，
    // 10为交车完成，
    // 11为待上传已维修照片
    public Integer status;
}
