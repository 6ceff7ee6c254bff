/*
 * Holds a page of product entries along with totalstock and total counts. Each product carries
 * sizes, prices, seller data, flags and one attribute record that nests one named value, all as
 * public fields with no methods.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class ProductListBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public int totalstock;

        public int total;

        public List<ProductModelsBean> productModels;

        public static class ProductModelsBean {

            public long ProductId;

            public String ProductCode;

            public String ProductName;

            public String ImagePath;

            public double MarketPrice;

            public int SaleLimitCount;

            public int SaleType;

            /**
             * IsCut and IsRule are ints, while IsCuts and IsRules below are Strings; the two pairs
             * are separate fields, and nothing here keeps them in step.
             */
            public int IsCut;

            public int IsRule;

            public String Manufacturer;

            public String Provenance;

            public String EndDate;

            public double Stance;

            public double Width;

            public double Thickness;

            public double Length;

            public double Percentage;

            public String SaleAddress;

            public String CompanyName;

            public int BusinessType;

            public String CategoryName;

            public int Kind;

            public String IsCuts;

            public String IsRules;

            public int Stock;

            /**
             * AttributeModel and its AttributevaluesModel are single objects, not lists, and
             * either is null when unset.
             */
            public AttributeModelBean AttributeModel;

            public static class AttributeModelBean {

                public String Name;

                public AttributevaluesModelBean AttributevaluesModel;

                public static class AttributevaluesModelBean {

                    public String Name;
                }
            }
        }
    }
}
