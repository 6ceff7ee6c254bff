/*
 * Holds the full record of a single handling entry, with contact, address and Gps values, its two
 * type lists and an image list. Every class here implements Serializable, so the whole tree can be
 * written with Java serialization.
 */
package com.zensatro.feipeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field then makes earlier serialized instances fail to load.
 */
public class ProcessDetailBean extends BaseBean implements Serializable {

    public ListBean list;

    public static class ListBean implements Serializable {

        public boolean IsHandling;

        public long Id;

        public int Type;

        public String Company;

        public String Easemobuserid;

        public String LicensePath;

        public int CheckState;

        public String Regions;

        public String SaleContact;

        public int ImageCount;

        public String SaleTel;

        public double GpsWVal;

        public String Description;

        public int DisplaySequence;

        public double GpsJVal;

        public String ImagePath;

        public String Title;

        public String CreateTime;

        public String DeadLine;

        public long RegionId;

        public long ShopId;

        public String Address;

        public String Purchasings;

        public boolean isIRelease;

        public double stance;

        public String userImage;

        public String userNick;

        public long FriendId;

        public List<HandlingType1Bean> HandlingType1;

        public List<HandlingType2Bean> HandlingType2;

        public List<ImagePathModelBean> ImagePathModel;

        /**
         * The nested element types must stay Serializable, because serializing ListBean writes its
         * lists' elements, and a non-serializable element throws NotSerializableException.
         */
        public static class HandlingType1Bean implements Serializable {

            public int types;

            public String typeName;
        }

        public static class HandlingType2Bean implements Serializable{

            public int types;

            public String typeName;
        }

        public static class ImagePathModelBean implements Serializable {

            public String ImagePath;
        }
    }
}
