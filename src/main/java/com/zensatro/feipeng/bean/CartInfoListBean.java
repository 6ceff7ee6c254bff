/*
 * Holds a page of vehicle records under list: a total plus a cartModel list, each record carrying
 * a check state and check description beside the vehicle fields.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CartInfoListBean extends BaseBean {

    public ListBean list;

    public static class ListBean {
        public int total;
        public List<CartModelBean> cartModel;

        public static class CartModelBean {

            /**
             * cartName and CartName are separate fields, since Java names are case-sensitive; a
             * value set in one never shows in the other.
             */
            public String cartName;
            public long CartId;
            public String CartType;
            public double DeadWeight;
            public String Name;
            public String Phone;
            public String PlateNumber;
            public String AddedDate;
            public String CartName;
            public String TypeName;
            public String CheckState;
            public String CheckDescription;
            public String CreateTime;

        }
    }
}
