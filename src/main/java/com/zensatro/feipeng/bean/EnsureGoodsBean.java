/*
 * Holds one product under list, with its images and a product model carrying price, guarantee
 * rate, region, SKU and contact data. All four classes are Serializable, but BaseBean is not, so
 * after deserialization status, msg and success are reset by BaseBean's constructor to 0, null and
 * false.
 */
package com.zensatro.feipeng.bean;

import java.io.Serializable;
import java.util.List;

public class EnsureGoodsBean extends BaseBean implements Serializable {
    public ListBean list;


    public static class ListBean implements Serializable {

        public List<ImagePathModelBean> imagePathModel;
        public ProductModelBean productModel;

        public static class ImagePathModelBean implements Serializable {

            public String ImagePath;
        }

        public static class ProductModelBean implements Serializable {
            public String ImagePath;
            public String ProductName;
            public String AddedDate;
            public double GuaranteeRate;
            public long ProductId;
            public String Regions;
            public double MarketPrice;
            public String ProductCode;
            public String ShortDescription;
            public String Sku;
            public String ContactsName;
            public String ContactsPhone;
        }
    }
}
