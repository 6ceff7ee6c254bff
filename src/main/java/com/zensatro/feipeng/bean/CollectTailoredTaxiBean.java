package com.zensatro.feipeng.bean;

import java.util.List;

public class CollectTailoredTaxiBean extends BaseBean {


    public List<ListBean> list;

    public static class ListBean {
        public long CartId;//车辆id
        public String Name;
        public String Phone;
        public String TypeName;//卡车类型
        public double Stance;//车长
        public double DeadWeight;//吨位(载重)
        public String CartName;//车牌号
        public String AddedDate;//出发日期
        /**
         * Tags is a String even though its comment lists numeric codes, so compare it as text or
         * parse it first.
         */
        public String Tags;//0 4.2米高栏/ 1 4.2米箱式/2 4.2米平板/3 6.7米高栏/ 4 6.8米箱式/ 5 6.8米平板/6 7.8米高栏/7 7.8米箱式/8 7.8米平板/9 9.6米高栏/ 10 9.6米箱式/ 11 9.6平板/12 13米高栏/13 13米箱式/14 13米半挂平板/15 13米特长/16 17.5半挂平板/17 15 米半挂平板/18 16米半挂平板/19 7.5平板/20 3.8高栏/21 5.2箱式/22 17.5半挂高栏/23 高边托挂/24 低边托挂/25 铁笼/26 箱式/27 平板
        /**
         * DisplaySequence carries a state here, and 0, the unset value, is not one of the listed
         * states.
         */
        public int DisplaySequence;//定制状态(1已提仓位信息/2已提供仓位信息并选择云仓)
    }
}
