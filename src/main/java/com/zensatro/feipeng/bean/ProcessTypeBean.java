/*
 * Holds two type lists as serializable records. Unlike the type classes in other beans, these
 * carry an id, and the first kind also carries a Freight value.
 */
package com.zensatro.feipeng.bean;

import java.io.Serializable;
import java.util.List;

public class ProcessTypeBean extends BaseBean implements Serializable {

    public ListBean list;

    public static class ListBean implements Serializable {

        public List<HandlingType1Bean> HandlingType1;

        public List<HandlingType2Bean> HandlingType2;

        public static class HandlingType1Bean implements Serializable{

            public int id;

            public int types;

            /**
             * Freight exists only on HandlingType1Bean, so HandlingType2Bean entries have no such
             * field.
             */
            public double Freight;

            public String typeName;
        }

        public static class HandlingType2Bean implements Serializable {

            public int id;

            public int types;

            public String typeName;
        }
    }
}
