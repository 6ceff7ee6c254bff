/*
 * Holds a list of entries, each an Id, a Name and a DisplaySequence number.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class PackWayBean extends BaseBean {
    public List<ListBean> list;

    public static class ListBean {

        public int Id;
        public String Name;
        public int DisplaySequence;
    }
}
