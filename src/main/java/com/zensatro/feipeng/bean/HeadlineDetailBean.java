/*
 * One headline under list, with the same five fields as each entry in HeadlineListBean.
 */
package com.zensatro.feipeng.bean;

public class HeadlineDetailBean extends BaseBean {
    public ListBean list;

    public static class ListBean {
        public long Id;
        public String IconUrl;
        public String title;
        public String addDate;
        public String Content;
    }
}
