package com.zensatro.feipeng.bean;

import java.util.List;

/**
 * Response to the order lists (PostOrderList): one page of orders, ten to a full page. Read
 * through getters.
 */
public class OrderlistBean extends BaseBean {

    private ListBean list;

    public int getStatus() {
        return status;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * One order (one line of goods) as the lists show it. OrderStatus is the text of its
         * state for the side that asked (e.g. 待付款, 待发货, 已完成).
         */
        public static class OrderListBean {
            private long OrderId;
            private long OrderItemId;
            private String ProductName;
            private double MarketPrice;
            private int Quantity;
            private String OrderStatus;
            /** What the buyer pays for the order. */
            private double ProductTotalAmount;
            private int InvoiceType;
            /** 2 when the buyer chose the offline transfer. */
            private int PaymentType;
            /** An offline voucher was sent and waits for the platform's review. */
            private boolean IsLowerLine;
            /** The seller's reason when the contract was refused, "" otherwise. */
            private String RefuseReason;
            /** Set here once an action on the row succeeded; not from the server. */
            private boolean isChectet;

            public long getOrderId() {
                return OrderId;
            }

            public long getOrderItemId() {
                return OrderItemId;
            }

            public String getProductName() {
                return ProductName;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public int getQuantity() {
                return Quantity;
            }

            public String getOrderStatus() {
                return OrderStatus;
            }

            public double getProductTotalAmount() {
                return ProductTotalAmount;
            }

            public int getInvoiceType() {
                return InvoiceType;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public boolean isLowerLine() {
                return IsLowerLine;
            }

            public String getRefuseReason() {
                return RefuseReason;
            }

            public boolean getIsChectet() {
                return isChectet;
            }

            public void setIsChectet(boolean isChectet) {
                this.isChectet = isChectet;
            }
        }
    }
}
