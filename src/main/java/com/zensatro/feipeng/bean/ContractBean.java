/*
 * Holds one contract under list: explanation text, seller and buyer details, order dates, a cost
 * breakdown in doubles, platform company and bank data, and a nested product model with size,
 * delivery flags and sale type. The fields are independent, and nothing here ties OrderCost to the
 * freight, product, tax and service parts.
 */
package com.zensatro.feipeng.bean;

public class ContractBean extends BaseBean {


    public ListBean list;

    public static class ListBean {
        public String contractExplain;
        public String Seller;
        public String SellerAddress;
        public String SellerPhone;
        public String SellerCompany;
        public String SellerRemark;
        public String Buyer;
        public String BuyerCompany;
        public String BuyPhone;
        public String BuyAddress;
        public String BuyDate;
        /**
         * These costs are doubles, so sums carry binary rounding; for example 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or comparison.
         */
        public double OrderCost;
        public double FreightCost;
        public double ProductTotal;
        public double TaxCost;
        public double ServiceCost;
        public String OrderDetail;
        public String customerServiceTel;
        public String platformCompanyName;
        public String platformAddress;
        public String platBank;
        public String platBankNumber;
        public String platCellPhone;
        public String CreateOrderDate;
        public String taxNumber;
        public ProductModelBean productModel;

        public static class ProductModelBean {
            public long ProductId;
            public String ProductCode;
            public String ProductName;
            public double Width;
            public double Thickness;
            public double Length;
            public String IsRules;
            public String IsCuts;
            public String Manufacturer;
            public int SaleType;
        }
    }
}
