/*
 * Holds a page of handling entries. The list field carries a total and a handling list, and each
 * entry carries its own two lists of type-name pairs. The classes have no methods, so callers fill
 * and read the public fields directly.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class MyProcessListBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        /**
         * total is held apart from handling, and nothing here keeps it equal to handling.size().
         */
        public int total;

        public List<HandlingBean> handling;

        public static class HandlingBean {

            public long HandId;
            public long Id;

            public String Address;

            public String Purchasings;

            public String CheckState;

            public boolean isIRelease;

            public String Company;

            public double GpsWVal;

            public double GpsJVal;

            public String Title;

            public String SaleTel;

            public String DeadLine;

            public int Type;

            public int StateName;

            public String Description;

            public String SaleContact;

            public String CreateTime;

            /**
             * HandlingType1Bean and HandlingType2Bean have the same fields but are distinct types,
             * so a list of one cannot be assigned to a field of the other.
             */
            public List<HandlingType1Bean> HandlingType1;

            public List<HandlingType2Bean> HandlingType2;

            public static class HandlingType2Bean {
                public int types;

                public String typeName;
            }

            public static class HandlingType1Bean {
                public int types;

                public String typeName;
            }
        }
    }
}
