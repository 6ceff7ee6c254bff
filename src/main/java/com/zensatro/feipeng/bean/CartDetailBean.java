/*
 * Holds one vehicle's details under list: type, size and weight figures, plate, owner contact and
 * chat id, GPS coordinates and a list of image paths. The outer bean, ListBean and
 * ImagePathModelBean are all Serializable, so the whole detail can go through Java serialization.
 */
package com.zensatro.feipeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * BaseBean is not Serializable, so status, msg and success are not written; on reading back,
 * BaseBean's no-arg constructor runs and they return as 0, null and false.
 */
public class CartDetailBean extends BaseBean implements Serializable {

    public ListBean list;

    public static class ListBean implements Serializable {
        public int CartId;
        public String CartName;
        public String TypeName;
        public double Stance;
        public double DeadWeight;
        public String PlateNumber;
        public String Description;
        public String userNick;
        public String userImage;
        public String Name;
        public String Phone;
        /**
         * The contact address as registered (LogisticalRegisterActivity's region and detail).
         */
        public String Address;
        public String Easemobuserid;
        public long FriendId;
        public String AddedDate;
        public boolean IsCarts;
        public double GpsJVal;
        public double GpsWVal;

        public double VehicleLength;

        public boolean isIRelease;



        public List<ImagePathModelBean> ImagePathModel;

        public static class ImagePathModelBean implements Serializable {
            public String ImagePath;
        }
    }
}
