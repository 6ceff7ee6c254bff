/*
 * Holds one ride sharing record: leaving and arriving places with ids, names, dates and Gps
 * values, weight and volume, contact data, images and a list of cities on the way. All classes
 * implement Serializable, so the record is written as one tree.
 */
package com.zensatro.feipeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields breaks the loading of earlier serialized
 * copies.
 */
public class RideSharingDetailBean extends BaseBean implements Serializable {

    public ListBean list;

    public static class ListBean implements Serializable {

        public long CartId;
        public String CartType;
        public String CarName;

        public long LeavingPlaceId;

        public String LeavingPlace;

        public String LeavingDate;

        public long ArrivePlaceId;

        public String ArrivePlace;

        public String ArriveDate;

        public double Weight;

        public double Volume;

        public int PackageId;

        public double Freight;

        public String Goods;

        public String Description;

        public double GpsWVal;

        public double GpsJVal;

        public int ImageCount;

        public long ShopId;

        public String AddDate;

        public String Address;

        public String Phone;

        public String Name;

        public double stance;

        public String LeavingPlaceName;

        public String ArrivePlaceName;

        public String PlateNumber;

        public String PackTypeName;

        public String ImagePath;

        /**
         * WayCity is a single int held apart from WayCityList, and nothing here ties it to the
         * list's size.
         */
        public int WayCity;

        public boolean isIRelease;

        public String userImage;

        public String userNick;

        public boolean IsCarts;

        public long FriendId;

        public String Easemobuserid;

        public double ArriveGpsWVal;

        public double ArriveGpsJVal;

        public List<WayCityListBean> WayCityList;

        public List<ImagePathModelBean> ImagePathModel;

        /**
         * ImagePathModelBean and WayCityListBean must stay Serializable, since their instances are
         * written whenever ListBean is serialized.
         */
        public static class ImagePathModelBean implements Serializable {

            public String ImagePath;
        }

        public static class WayCityListBean implements Serializable {

            public long RegionId;

            public String RegionName;
        }
    }
}
