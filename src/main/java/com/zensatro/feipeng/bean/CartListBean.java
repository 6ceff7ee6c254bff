/*
 * A paged vehicle list like CartInfoListBean, but each record carries Stance and has no plate or
 * check fields; total is its own int and is not derived from cartModel's size.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CartListBean extends BaseBean {
    public ListBean list;

    public static class ListBean {
        public int total;
        public List<CartModelBean> cartModel;

        public static class CartModelBean {
            public long CartId;
            public double DeadWeight;
            public String Name;
            public String Phone;
            public String AddedDate;
            public String CartName;
            public String TypeName;
            public double Stance;
        }
    }
}
