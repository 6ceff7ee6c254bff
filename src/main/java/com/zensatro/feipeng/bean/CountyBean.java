/*
 * A list of counties, each with a long id and a name.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CountyBean extends BaseBean {
    public List<ListBean> list;

    public static class ListBean {
        public long CountyId;
        public String CountyName;
    }
}
