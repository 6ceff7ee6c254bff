/*
 * Lists logistics entries that cover two kinds of record, told apart by Kind: departure-vehicle
 * fields such as places, dates and cartrideId, and bulk-cargo fields such as WayCity, packing and
 * Volume.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CollectLogisticsBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {
        public long id;//订单id
        public int Kind;//1.发车或2.大货
        public int WayCity;//0零担(整车：发车)/1短驳/2专线(长驳)(大货需求)
        public String PackTypeId;//1.袋装/2.捆装/3.裸装(大货需求)
        public String PackTypeName;//1.袋装/2.捆装/3.裸装(大货需求)
        public String leavingPlace;//出发地址(发车需求)
        public String leavingDate;//出发日期(发车需求)(时间格式)
        public String arrivePlace;//到达地址(发车需求)
        public String arriveDate;//到达时间(发车需求)(时间格式)
        public long cartrideId;//车辆id(发车需求)
        public double stance;//车长(发车需求)//车型
        public String cartType;
        /**
         * Weight and Volume are Strings here, unlike the doubles in LogisticsListBean, so numeric
         * use needs parsing, which throws NumberFormatException on empty or non-numeric text.
         */
        public String Weight;//吨数(发车or大货需求)
        public String goods;//货物(发车或大货需求)

         public String Volume;//方数(大货需求)


    }
}
