/*
 * Holds a login token with the user's nickname, avatar, phone, sex and car number.
 */
package cn.melnonix.team.demo.model;

public class Login{
    public String token;
    public String nickName;
    public String headIcon;
    public String phone;
    public String sex;
    public String carNo;

}
