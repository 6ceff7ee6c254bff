/*
 * A list of friends with the same five fields as AccountInfo, minus sortLetter, so entries can be
 * copied across field by field.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class ContactsListBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {
        public long FriendId;//id
        public String Name;//名称
        public String img;//头像
        public String Phone;//电话
        public String EasemobUserId;//圈互动id
    }
}
