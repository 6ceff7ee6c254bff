/*
 * status, msg and success are shared by every bean here except AccountInfo, which extends nothing.
 */
package com.zensatro.feipeng.bean;

public class BaseBean {

    public int status;
    public String msg;
    public boolean success;
}
