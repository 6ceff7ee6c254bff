/*
 * A list of attribute values, each with an int id, a name and an int display sequence.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class AttributeBean extends BaseBean {
    public List<ListBean> list;

    public static class ListBean {
        public int AttValueId;
        public String AttName;
        public int AttDisplaySequence;
    }
}
