/*
 * Carries the same address fields as AddressInfoBean, but list is a List of entries; it stays null
 * until assigned, so check it before iterating.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class AddressListBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {
        public String Address;
        public String ShipTo;
        public String Phone;
        public long RegionId;
        public String RegionName;
        public long AddressId;
        public double GpsWVal;
        public double GpsJVal;
        public boolean IsDefault;

    }
}
