/*
 * Holds one address under list, with region, default flag and two GPS coordinates.
 */
package com.zensatro.feipeng.bean;

public class AddressInfoBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public String Address;
        public String ShipTo;
        public String Phone;
        /**
         * RegionId and AddressId are int here but long in AddressListBean, so copying from that
         * bean needs a narrowing cast.
         */
        public int RegionId;
        public String RegionName;
        public int AddressId;
        public boolean IsDefault;
        public double GpsWVal;
        public double GpsJVal;
    }
}
