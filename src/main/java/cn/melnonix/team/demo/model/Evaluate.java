/*
 * Holds one user comment: its id, the author's id and phone, the text, the creation time and an
 * integer type code.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class Evaluate implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long evaluateId;
    //用户
    public Long userId;
    //评论内容
    public String context;
    //创建时间
    public String createTime;
    //评论类型
    public Integer num;
    public String userPhone;


}
