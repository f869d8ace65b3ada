/*
 * Groups a list of mall cars with a list of car types.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

public class AutoMallP {

    public List<AutoMall> listMall;
    public List<CarType> carTypeList;


}
