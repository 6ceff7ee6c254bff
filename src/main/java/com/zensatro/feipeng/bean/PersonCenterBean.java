/*
 * Groups the data for one user: a nested user record, a message count, an OrderState block of
 * eight counters and several flags. The classes have no methods, and every field is public.
 */
package com.zensatro.feipeng.bean;

public class PersonCenterBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public UserBean user;
        public int messageCount;
        public OrderStateBean OrderState;
        public boolean isCart;
        public boolean IsRead;
        public int IsAttestation;
        public boolean IsGroupPurchase;

        public int BusinessType;

        /**
         * Each counter is an int, so a count that was never filled in reads as 0 rather than as
         * missing.
         */
        public static class OrderStateBean {

            public int WaitPay;

            public int WaitReceiving;

            public int OrderRefunds;

            public int WaitDelivery;

            public int SellerWaitPay;

            public int SellerWaitReceiving;

            public int SellerOrderRefunds;

            public int SellerWaitDelivery;
        }

        public static class UserBean {

            public String ImagePath;

            public String Phone;

            public long shopId;

            public String Name;

            public String CompanyName;
        }
    }
}
