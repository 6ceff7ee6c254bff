/*
 * A list of headlines, each with the same five fields as HeadlineDetailBean's single entry.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class HeadlineListBean extends BaseBean {
    public List<ListBean> list;

    public static class ListBean {

        public long Id;
        public String IconUrl;
        public String title;
        public String addDate;
        public String Content;
    }
}
