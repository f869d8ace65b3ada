/*
 * Describes one car type: id, display name, icon, and a flag marking it as a main model.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class CarType implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键
    public Long typeId;
    //类型名称
    public String carName;
    //是否是主营车型
    public Boolean isHot;

    //车型图标
    public String carIcon;
}
