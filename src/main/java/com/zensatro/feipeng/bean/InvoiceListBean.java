/*
 * Holds under list a total and an invoice list whose entries carry an id and content text; total
 * is a separate int, and in the sample it is 2 with two entries.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class InvoiceListBean extends BaseBean {
    /**
     * total : 2
     * invoice : [{"Id":2,"Content":"107080"},{"Id":1,"Content":"测试物流"}]
     */



    /**
     * total : 2
     * invoice : [{"Id":2,"Content":"107080"},{"Id":1,"Content":"测试物流"}]
     */

    public ListBean list;

    public static class ListBean {
        public int total;
        /**
         * Id : 2
         * Content : 107080
         */

        public List<InvoiceBean> invoice;

        public static class InvoiceBean {
            public long Id;
            public String Content;
        }
    }
}
