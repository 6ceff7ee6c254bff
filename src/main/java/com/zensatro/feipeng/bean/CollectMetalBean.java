/*
 * Lists metal product entries with size, price and delivery fields, seller contact data, stock,
 * sale terms, and one nested attribute holding a name and a single value. Several flags come in
 * two forms, int IsCut and IsRule beside String IsCuts and IsRules, and nothing here keeps each
 * pair in step.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CollectMetalBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {

        public long ProductId;//订单id
        public String ProductCode;
        public String Image;
        public String ProductName;
        public String Category;//子别
        /**
         * Width, Thickness, Length and MarketPrice are Strings, unlike the doubles in
         * MyMetalMarketBean, so arithmetic needs parsing, which throws NumberFormatException on
         * empty or non-numeric text.
         */
        public String Width;//宽度
        public String Thickness;//厚度
        public double Percentage;//配比
        public String Length;//长度
        public double Stance;//米重
        public String Provenance;//原产地
        public String MarketPrice;//含税价
        public int IsCut;//是否产地交割(0否1是)
        public String IsCuts;
        public int IsRule;//是否车板交割(0否1是)
        public String IsRules;//是否车板交割(0否1是)

        public int Kind;//0有现货或1无现货
        public int BusinessType;// 1.商家0.经纪人
        public String CompanyName;// 公司
        public String Phone;   //电话
        public String Name;//联系人
        public int Stock;//库存量
        public String Manufacturer;
        public String EndDate;//交易止日期
        public String SaleAddress;//销售付款说明
        public int SaleType ;
        public int SaleLimitCount ;
        public AttributeModelBean AttributeModel;

        public static class AttributeModelBean {
            /**
             * Name : 去头宽
             * AttributevaluesModel : {"Name":"1220"}
             */

            public String Name;
            public AttributevaluesModelBean AttributevaluesModel;

            public static class AttributevaluesModelBean {
                /**
                 * Name : 1220
                 */

                public String Name;
            }
        }
    }
}
