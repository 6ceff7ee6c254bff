/*
 * Holds one handling record under list: shop and category ids, sales contact, description,
 * deadline, an address with region and GPS, a license path, check state and text, and lists of two
 * type groups and of images. ImageCount is its own int and is not derived from ImagePathModel's
 * size.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class HandlingsBean extends BaseBean {
    public ListBean list;

    public static class ListBean {
        public long Id;
        public long ShopId;
        public String SaleContact;
        public String Company;
        public String SaleTel;
        public long CategoryId;
        public String Description;
        public String DeadLine;
        public String Address;
        public String LicensePath;
        public String CheckDescription;
        /**
         * CheckState is an int here but a String in CartInfoListBean.
         */
        public int CheckState;
        public String CreateTime;
        public long RegionId;
        public String Regions;
        public double GpsWVal;
        public double GpsJVal;
        public int ImageCount;
        public List<HandlingType1Bean> HandlingType1;
        public List<HandlingType2Bean> HandlingType2;
        public List<ImagePathModelBean> ImagePathModel;

        public static class ImagePathModelBean {
            public String ImagePath;
        }

        public static class HandlingType2Bean {
            public String typeName;
            public int types;
        }

        public static class HandlingType1Bean {
            public String typeName;
            public int types;
        }
    }
}
