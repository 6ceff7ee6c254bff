/*
 * Holds a list of entries, each an Id, a Name and a DisplaySequence.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class ServiceListBean extends BaseBean {
    public List<ListBean> list;

    public static class ListBean {
        public int Id;
        public String Name;
        public int DisplaySequence;
    }
}
