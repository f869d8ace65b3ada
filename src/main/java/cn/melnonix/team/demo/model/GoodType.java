/*
 * Names one goods category with its id, display name and creation time.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class GoodType implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long typeId;
    //类型名称
    public String typeName;
    //创建时间
    public String createTime;
}
