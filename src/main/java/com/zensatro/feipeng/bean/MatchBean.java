/*
 * One int count under list; it is 0 until set.
 */
package com.zensatro.feipeng.bean;

public class MatchBean extends BaseBean {


    public ListBean list;

    public static class ListBean {
        public int count;
    }
}
