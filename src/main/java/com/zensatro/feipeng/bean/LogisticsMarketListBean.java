/*
 * Holds under list only a cartModel list of market logistics entries with route, dates, vehicle
 * type and size, volume, weight and packing. PackTypeId is an int here but a String in
 * LogisticsListBean and CollectLogisticsBean, so moving values between them needs conversion.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class LogisticsMarketListBean extends BaseBean {


    public ListBean list;

    public static class ListBean {

        public List<CartModelBean> cartModel;

        public static class CartModelBean {
            public long id;
            public String goods;
            public String leavingPlace;
            public String arrivePlace;
            public String leavingDate;
            public String arriveDate;
            public String cartType;//车辆类型
            public int WayCity;//0零担(整车：发车)/1短驳/2专线(长驳)（大货中为类型）
            public double stance;//米重(车长)
            public double Volume;//方数
            public double Weight;//吨数
            public int PackTypeId;//1.袋装/2.捆装/3.裸装
            public String PackTypeName;//1.袋装/2.捆装/3.裸装

        }
    }
}
