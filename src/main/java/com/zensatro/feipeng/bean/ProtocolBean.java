/*
 * Carries a single String in list rather than a nested record.
 */
package com.zensatro.feipeng.bean;

public class ProtocolBean extends BaseBean {

    public String list;
}
