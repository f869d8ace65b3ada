/*
 * Wraps a list of car types in one serializable object.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;
import java.util.List;

public class CarTypeList implements Serializable {
    public List<CarType> list;


}
