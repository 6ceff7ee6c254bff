/*
 * Has the same county fields as CountyBean, but list holds one entry, not a List.
 */
package com.zensatro.feipeng.bean;

public class CountyBean2 extends BaseBean {
    public ListBean list;

    public static class ListBean {
        public long CountyId;
        public String CountyName;
    }
}
