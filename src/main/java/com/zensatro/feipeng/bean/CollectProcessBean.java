/*
 * Lists handling entries, each with title, tags, description, company contact and a display order,
 * plus two lists of type entries. HandlingType1Bean and HandlingType2Bean have the same two
 * fields, types and typeName, but are separate types, so one list cannot be assigned to the other.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CollectProcessBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {
        public long HandId;//id
        public int Kind;//0办营业执照1办其他证/2范围供应广告/3商户端详情提供选择/
        public double stance;//拉货流程
        public String Title;//标题
        /**
         * AddDate is a String, so comparing dates needs parsing into a date type first.
         */
        public String AddDate;//1.有效时间(2.广告时间)
        public String Tags;//标签
        public String Description;//信息详情
        public List<HandlingType1Bean> HandlingType1;
        public List<HandlingType2Bean> HandlingType2;
        public String Company;//公司
        public String SaleContact;//销售联系人
        public String Phone;//电话
        public int DisplaySequence;//优先排序1,2,3

        public static class HandlingType2Bean {
            /**
             * types : 1
             * typeName : 仓库
             */
            /**
             * types : 1
             * typeName : 卡车
             */

            public int types;
            public String typeName;


        }

        public static class HandlingType1Bean {
            /**
             * types : 3
             * typeName : 其他
             */

            public int types;
            public String typeName;


        }
    }
}
