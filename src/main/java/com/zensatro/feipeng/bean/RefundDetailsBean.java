/*
 * Holds one refund's details together with its log entries under msg.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

/**
 * Unlike the other beans, it does not extend BaseBean and declares status, success and msg itself.
 */
public class RefundDetailsBean {


    public int status;
    public boolean success;
    public MsgBean msg;

    public static class MsgBean {

        public long RefundId;
        public long OrderId;
        public double RefundAmount;
        public String RefundReasons;
        public String RefundWay;

        public List<RefundLogBean> RefundLog;

        public static class RefundLogBean {

            public long LogId;
            public String OperateDate;
            public String OperateContent;

        }
    }
}
