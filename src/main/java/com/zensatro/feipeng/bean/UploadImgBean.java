/*
 * Carries a single String in list, with no nested record.
 */
package com.zensatro.feipeng.bean;

public class UploadImgBean extends BaseBean {

    public String list;
}
