/*
 * Nests the order data under list: a ListBean holds a SKU, a commission total, one product line
 * and invoice details, and the product line in turn holds one shipping address. The fields are
 * public with no logic, so values are set and read directly, and any field left unset stays null,
 * 0 or false.
 */
package com.zensatro.feipeng.bean;

public class AddOrderBean extends BaseBean {

    public ListBean list;

    public static class ListBean {
        public String skuId;
        public double CommisTotalAmount;
        public ConProductBean conProduct;
        public InvoiceBean invoice;

        public static class ConProductBean {
            public long ProductId;
            public int Number;
            public double Price;
            public double TotalPrice;
            public boolean IsTax;
            /**
             * Holds one address object, not a collection.
             */
            public UserShippingAddressListBean UserShippingAddressList;

            public static class UserShippingAddressListBean {
                public String Address;
                public String ShipTo;
                public String Phone;
                public long AddressId;
                public String RegionName;
                public boolean IsDefault;
            }
        }

        public static class InvoiceBean {
            public String taxNumber;
            public String bank;
            public String bankCard;
            public String companyName;
            public String companyAddress;
            public String phone;
            public String productName;
        }
    }
}
