/*
 * Holds a list of provinces, each a ProvinceId with its name.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class ProvinceBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {

        public long ProvinceId;

        public String ProvincName;
    }
}
