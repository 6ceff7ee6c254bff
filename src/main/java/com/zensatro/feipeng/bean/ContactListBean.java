/*
 * A list of contacts with only chat id, name and Photo, fewer fields than ContactsListBean, which
 * adds FriendId and Phone.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class ContactListBean extends BaseBean {
    public List<ListBean> list;

    public static class ListBean {
        /**
         * EasemobUserId : 1880
         * Photo : photo
         */

        public String EasemobUserId;
        public String Name;
        public String Photo;
    }
}
