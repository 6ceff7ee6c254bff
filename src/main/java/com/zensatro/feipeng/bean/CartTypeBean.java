/*
 * A list of vehicle types, each with a name, an int id and a double freight value.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CartTypeBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {
        public String TypeName;
        public int TypeId;
        public double Freight;

    }
}
