/*
 * Pairs a list of goods categories with a list of products.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

public class PartsIntegralMallData {


    public List<GoodType > goodTypeList;
    public List<PartsIntegralMall> dataList;

}
