/*
 * Holds the full record of one supply listing: product name, code, sizes, stock and prices, seller
 * and contact data, category, flags, and lists of images and attribute values. Every class is
 * Serializable, so the record is written with Java serialization as one tree.
 */
package com.zensatro.feipeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the derived one changes with any field change, and older
 * serialized copies then fail to load.
 */
public class SupplyDetailBean extends BaseBean implements Serializable {

    public ListBean list;

    public static class ListBean implements Serializable {

        public boolean isIRelease;

        public String userNick;

        public String userImage;

        public int BusinessType;

        public boolean IsFavorite;

        public String Easemobuserid;

        public long ShopId;

        public String CategoryName;

        public String ParentCategoryName;

        public String Label;
        public String SaleAddress;

        public double Percentage;

        public String EndDate;

        public String Sku;

        public double Thickness;

        public String CompanyName;

        public double Width;

        public long CategoryId;

        /**
         * Stock, Quantity and SaleLimitCount are separate ints, and nothing here checks one
         * against another.
         */
        public int Stock;

        public double MarketPrice;

        public int SaleLimitCount;

        public int SaleType;

        public String Manufacturer;

        public String Provenance;

        public double Length;

        /**
         * IsCut and IsRule are ints, while IsCuts and IsRules are Strings, and the pairs are not
         * kept in step here.
         */
        public int IsCut;

        public int IsRule;

        public int Kind;

        public String AddedDate;

        public String ProductName;

        public String ProductCode;

        public String ImagePath;

        public long TypeId;

        public long ProductId;

        public double Stance;

        public long FriendId;

        public List<ImagePathModelBean> ImagePathModel;

        public List<AttributevaluesModelBean> AttributevaluesModel;

        public String IsRules;

        public String IsCuts;

        public String Regions;

        public int Quantity;

        public double GpsWVal;

        public String ContactsName;

        public double GpsJVal;

        public String ContactsPhone;

        public int ImgCount;
        public double MinSalePrice;

        public String ShortDescription;

        public String MaterialNumber;

        public int DisplaySequence;

        public boolean IsTax;


        /**
         * Both nested element types must stay Serializable, since their instances are written when
         * ListBean's lists are serialized.
         */
        public static class ImagePathModelBean implements Serializable {

            public String ImagePath;
        }

        public static class AttributevaluesModelBean implements Serializable {
            public long Id;

            public String Name;
        }
    }
}
