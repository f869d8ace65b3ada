package cn.melnonix.team.demo.model;

import java.util.List;

/**
 * One page of a paged list; maxPizes is the page count.
 */
public class Datas<T> {
    public List<T> data;
    public int maxPizes;
}
