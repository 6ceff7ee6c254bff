/*
 * Wraps one boolean, IsNexts, under list; it reads false until set.
 */
package com.zensatro.feipeng.bean;

public class IsNextBean extends BaseBean {
    public ListBean list;

    public static class ListBean {
        public boolean IsNexts;
    }
}
