package cn.melnonix.team.demo.model;

import java.io.Serializable;

/**
 * Job posting; headcount, salary and driving age stay free-text strings, so no numeric checks
 * apply here.
 */
public class Recruit implements Serializable {
    private static final long serialVersionUID = 1L;
    //招聘主键
    public Long recruitId;
    //标题
    public String title;
    //招聘人数
    public String recruitNumber;
    //联系人
    public String name;
    //联系电话
    public String tel;
    //工作地点
    public String address;
    //开价 职位工资
    public String price;
    //驾龄要求
    public String drivingAge;
    //要求
    public String ask;

    //创建时间
    public String createTime;
    //状态
    public Integer status;
    //创建者
    public Long userId;
}
