/*
 * One category's price history under list: an id, a name and dated entries with three float
 * prices.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class DailyMarketBean extends BaseBean {

    public ListBean list;

    public static class ListBean {
        public long categroyId;
        public String categroyName;
        public List<CategroyListBean> categroyList;

        public static class CategroyListBean {

            public String addDate;
            /**
             * A float keeps only about seven significant digits; for example, 16777217 is stored
             * as 16777216.
             */
            public float usedReferencePrice;
            public float price;
            public float newPrice;

        }
    }
}
