/*
 * Holds contract data: platform company, bank, tax and service contacts, an explanatory text, and
 * a busine record describing one order between a buyer and a seller with sizes, costs and dates.
 * There are only public fields and no methods.
 */
package com.zensatro.feipeng.bean;

public class SellerContractBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public String platCellPhone;

        public String taxNumber;

        public String platBank;

        public String platformAddress;

        public String contractExplain;

        public String platBankNumber;

        public String customerServiceTel;

        public String platformCompanyName;

        public BusineBean busine;

        /**
         * ProductTotal, FreightCost, ServiceCost, TaxCost and OrderCost are separate doubles.
         * Nothing here computes one from the others, and binary doubles can show rounding errors
         * on money amounts.
         */
        public static class BusineBean {

            public long Id;

            public double ProductTotal;

            public double FreightCost;

            public String BuyerCompany;

            public double Length;

            public double ServiceCost;

            public String SellerTel;

            public String OrderDetail;

            public String BuyerRemark;

            public String SellerRemark;

            public String ProductCode;

            public int IsCut;

            public double OrderCost;

            public String Seller;

            public double TaxCost;

            public String BuyDate;

            public String SellerCompany;

            public long OrderId;

            public String CreateOrderDate;

            public double Thickness;

            public String BuyerTel;

            public String Code;

            public String BuyerAddress;

            public String SellerAddress;

            public int IsRule;

            public String Buyer;

            public int SaleType;

            public String SellerDate;

            public String Manufacturer;

            public double Width;
        }
    }
}
