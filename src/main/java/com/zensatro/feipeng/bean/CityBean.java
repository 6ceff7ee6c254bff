/*
 * A list of cities, each with a name and a long id.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CityBean extends BaseBean {


    public List<ListBean> list;

    public static class ListBean {

        public String CityName;
        public long CityId;

    }
}
