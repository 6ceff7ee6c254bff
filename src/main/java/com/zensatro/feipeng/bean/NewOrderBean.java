package com.zensatro.feipeng.bean;

import java.util.List;

/**
 * Response to placing an order (PostAddOrder): the ids of the orders made. Read through getters.
 */
public class NewOrderBean extends BaseBean {

    private ListBean list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<Long> orderIds;

        public List<Long> getOrderIds() {
            return orderIds;
        }
    }
}
