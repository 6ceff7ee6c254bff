/*
 * Holds a page of handling entries for a listing: a total plus handlingModel, where each entry has
 * a title, contact, Gps values, a stance value and two type lists.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class ProcessListBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public int total;

        public List<HandlingModelBean> handlingModel;

        public static class HandlingModelBean {

            public long HandId;

            public String Address;

            public String SaleContact;

            public String Company;

            public double GpsWVal;

            public double GpsJVal;

            public String Title;

            public String Description;

            public int Type;

            public double stance;

            public List<HandlingType1Bean> HandlingType1;

            public List<HandlingType2Bean> HandlingType2;

            /**
             * These nested type classes share their names with classes in other beans but are
             * separate types, so entries cannot be moved between beans without copying their
             * fields.
             */
            public static class HandlingType1Bean {
                public int types;

                public String typeName;
            }

            public static class HandlingType2Bean {
                public int types;

                public String typeName;
            }
        }


    }
}
