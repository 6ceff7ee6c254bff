/*
 * Carries a list of refund line entries, each naming a shop, a product, amounts and refund codes,
 * held as public fields with no methods.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class OrderRefundBean extends BaseBean {
    /**
     * Stays null until assigned, so callers that iterate it must check for null.
     */
    public List<ListBean> list;

    public static class ListBean {
        public boolean isChectet;
        public long ShopId;
        public String ShopName;
        public long RefundId;

        public long ProductId;
        public String ProductName;
        public String ProductImg;
        public double ProductPrice;
        public int ProductQuantity;
        public double RefundAmount;
        public double RealTotalPrice;
        public int RefundMode;
        public int RefundStatus;
    }
}
