/*
 * A list of logistics companies, each with only a name, as the sample shows.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class LogisticsCompanyBean extends BaseBean {

    /**
     * list : [{"Name":"测试"}]
     */

    public List<ListBean> list;

    public static class ListBean {
        /**
         * Name : 测试
         */

        public String Name;
    }
}
