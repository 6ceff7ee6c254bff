package com.zensatro.feipeng.bean;

/**
 * PostEditUser: the reply to a changed nickname and phone.
 */
public class XiuGaiMyCountBean extends BaseBean {

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
