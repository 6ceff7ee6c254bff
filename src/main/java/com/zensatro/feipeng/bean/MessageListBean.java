/*
 * A list of messages with title, content, date, image and a read flag, plus ids for an article, a
 * product, an order and a handling record, and the int codes Types, Kind, OrderType, SellerIs and
 * IsRefunds.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class MessageListBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {
        public long Id;
        public String Title;
        public String Content;
        public String AddDate;
        public String ImagePath;
        public long ArticleId;
        public boolean IsRead;
        public int Types;
        public String Name;
        public double Price;
        public int Quantity;
        public long ProductId;
        public long OrderId;
        public long HandlingId;
        public int Kind;
    public int OrderType;//1物流2报价

        public int SellerIs;//1我是卖方0我是买方

        public int IsRefunds;//1是否申请退单(1申请退单)

    }
}
