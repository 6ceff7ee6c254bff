/*
 * Holds a page of logistics records under list: a total beside a cartModel list of entries with
 * route, dates, vehicle, volume, weight and packing fields.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class LogisticsListBean extends BaseBean {


    public ListBean list;

    public static class ListBean {

        public int total;
        public List<CartModelBean> cartModel;

        public static class CartModelBean {

            public String addDate;
            public String goods;
            public long id;
            public String leavingPlace;
            public String arrivePlace;
            public String leavingDate;
            public String arriveDate;
            public String cartType;
            /**
             * plateNumber and PlateNumber are separate fields, since Java names are
             * case-sensitive; a value set in one never appears in the other.
             */
            public String plateNumber;
            public double Volume;
            public double Weight;
            public int WayCity;//零担类型 0零担(整车: 发车)/1短驳/2专线(长驳)
            public String PackTypeId;//1.袋装/2.捆装/3.裸装
            public String PackTypeName;//1.袋装/2.捆装/3.裸装
            public String CreateTime;//出发日期
            public String PlateNumber;//车型

            //代理商信息状态
            public boolean isProductState;


        }
    }
}
