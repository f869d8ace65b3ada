/*
 * Carries goods categories together with a product list, in the same shape as
 * PartsIntegralMallData.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

public class PartsIntegralMallPidData {

    public List<GoodType> goodTypeList;
    public List<PartsIntegralMall> dataList;

}
