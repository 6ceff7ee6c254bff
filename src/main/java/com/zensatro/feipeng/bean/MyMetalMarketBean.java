/*
 * Holds under list an articleModels list of metal product entries with size, price, delivery and
 * sale fields, seller data and a nested attribute with one value. Unlike CollectMetalBean, the
 * sizes and MarketPrice are doubles here, and the attribute name is typed Object.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class MyMetalMarketBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public List<ArticleModelsBean> articleModels;

        public static class ArticleModelsBean {
            public long ProductId;
            public boolean IsTax;
            public String CategoryName;
            public String ProductName;
            public String AddedDate;
            public String Manufacturer;
            public String MaterialNumber;//料号
            public String CompanyName;//公司
            public int BusinessType;//1商家/0经纪人
            public double Length;//长度
            public double Thickness;//厚度
            /**
             * Each delivery flag exists twice, String IsCuts and IsRules beside int IsCut and
             * IsRule, and nothing here keeps each pair in step.
             */
            public String IsCuts;//是否产地交割(0否1是)
            public String IsRules;//是否车板交割(0否1是)
            public double Width;//宽度
            public double Percentage;//配比
            public String Label;//标签
            public double MarketPrice;//含税价
            public String EndDate;//交易止日期
            public String Category;//原材料类型
            /**
             * Kind and the lowercase kind below are separate fields, since Java names are
             * case-sensitive, and their value codes differ.
             */
            public int Kind;//产品标题类型（1有现货0无现货）
            public String SaleAddress;//销售付款说明

            public int IsCut;//是否产地交割（0否1是）
            public int IsRule;//是否车板交割（0否1是）
            public int SaleLimitCount;//销售限制字5增加集团采购(0关闭 1开启)
            public int SaleType;//销售类型:10：如果是集团采购，则显示该标签

            public int Stock;
            //美元锁价格
            public int kind; //1现货或0无现货并且人民币为空 0关闭 1锁美金 2锁人民币
            public AttributeModelBean AttributeModel;
            public String ProductCode;
            public String Provenance;//产地
            public boolean isProductState;


            /**
             * Name is typed Object, so reading it as text needs a cast or toString, while
             * AttributevaluesModel.Name is a String.
             */
            public static class AttributeModelBean {
                /**
                 * Name : 去头宽
                 * AttributevaluesModel : {"Name":"1220"}
                 */

                public Object Name;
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
}
