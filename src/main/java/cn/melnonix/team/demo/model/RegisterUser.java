package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * User record; type 1 is ordinary, 2 claims, 3 road rescue. type is a primitive int, so it
 * defaults to 0.
 */
public class RegisterUser  implements Serializable {
    private static final long serialVersionUID = 1L;
    //用户编号
    public Long userId;
    //用户头像
    public String headIcon;
    //手机号
    public String phone;
    //密码
    public String password;
    //昵称
    public String nickName;
    //性别
    public String sex;
    //状态
    public Integer status;
    //车牌号   用于注册
    public String carNo;
    //积分点
    public BigDecimal integralPoint;
    public Integer roadStatus;
    // 1为普通用户,2是理赔用户,3是道路拯救
    public int type;
    //短信验证码
    public String smsCode;
}
