package com.zensatro.feipeng.bean;

/**
 * Response to the refund form's start (PostRefundInfo): the most that may be refunded for the
 * order item, under msg. Read through getters.
 */
public class TuiKuanDeatilBean {

    private int status;
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private double MaxRefundAmount;

        public double getMaxRefundAmount() {
            return MaxRefundAmount;
        }
    }
}
