/*
 * One int, Count, under list; it is 0 until set.
 */
package com.zensatro.feipeng.bean;

public class MatchLogisticsBean extends BaseBean {


    public ListBean list;

    public static class ListBean {

        public int Count;
    }
}
