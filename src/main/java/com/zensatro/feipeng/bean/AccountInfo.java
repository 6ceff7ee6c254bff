package com.zensatro.feipeng.bean;

/**
 * Plain contact record. Unlike the response beans here, it does not extend BaseBean.
 */
public class AccountInfo {

    public long FriendId;//id
    public String Name;//姓名
    public String Phone;//电话
    public String img;//头像
    public String EasemobUserId;//圈互动id
    public String sortLetter;//A-Z索引

}
