package com.zensatro.feipeng.bean;

/**
 * Response to the order detail (PostOrderDetails): one order as the side that asked sees it.
 */
public class OrderDetailBean extends BaseBean {

    public ListBean list;

    public static class ListBean {
        public long OrderId;
        public long OrderItemId;
        /** The text of its state for the side that asked, as in the lists. */
        public String OrderStatus;
        public String CreateDate;
        public String PayDate;
        public String ShipDate;
        public String FinishDate;

        public String ProductName;
        public double MarketPrice;
        public int Quantity;
        public int SaleType;

        public String ShipTo;
        public String Phone;
        public String RegionName;
        public String Address;

        public double ProductTotal;
        public double TaxCost;
        public double FreightCost;
        public double OrderCost;

        /** 0 none, 1 the VAT special invoice, 2 a plain invoice; with its title. */
        public int InvoiceType;
        public String InvoiceTitle;
        /** 2 when the buyer chose the offline transfer. */
        public int PaymentType;
        public boolean IsLowerLine;
        /** The seller's reason when the contract was refused, "" otherwise. */
        public String RefuseReason;

        /** 1 delivered by the seller's contact, 2 by an express company; 0 before shipping. */
        public int ShippingType;
        public String ExpressCompany;
        public String ShipOrderNumber;
        public String Contacts;
        public String ContactsTel;
    }
}
