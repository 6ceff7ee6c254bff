/*
 * A list of message categories, each with an id, name, title, icon, date, display order and unread
 * count. In the sample the entries come with DisplaySequence 100, 100, 9 and 2, so they are not in
 * ascending order.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class MyMessageListBean extends BaseBean {

    /**
     * list : [{"Id":8,"Name":"本星期货源（荒料）","Title":"","Icon":"","AddDate":"2017-12-25","DisplaySequence":100,"IsReadCount":0},{"Id":7,"Name":"本星期货源（板材）","Title":"","Icon":"","AddDate":"2017-12-21","DisplaySequence":100,"IsReadCount":0},{"Id":5,"Name":"推荐资讯1","Title":"","Icon":"","AddDate":"2017-11-29","DisplaySequence":9,"IsReadCount":0},{"Id":4,"Name":"推荐资讯","Title":"","Icon":"","AddDate":"2017-10-30","DisplaySequence":2,"IsReadCount":0}]
     */



    /**
     * Id : 8
     * Name : 本星期货源（荒料）
     * Title :
     * Icon :
     * AddDate : 2017-12-25
     * DisplaySequence : 100
     * IsReadCount : 0
     */

    public List<ListBean> list;

    public static class ListBean {
        public long Id;
        public String Name;
        public String Title;
        public String Icon;
        public String AddDate;
        public int DisplaySequence;
        /**
         * An int count, 0 in every sample entry, not a boolean.
         */
        public int IsReadCount;
    }
}
