/*
 * Holds a list of entries, each pairing an int Id with a HandName string.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class ProcessNameBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {

        public int Id;

        public String HandName;
    }
}
