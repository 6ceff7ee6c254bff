package com.zensatro.feipeng.bean;

/**
 * One contact's details under list: chat id, image, name, phone, the address in Adderss, a friend
 * flag, an int Type and a RegionId.
 */
public class ContactDetailsBean extends BaseBean {
    public ListBean list;

    public static class ListBean {
        public String EasemobUserId;
        public String img;
        public String Name;
        public String Phone;
        public String Adderss;
        public boolean IsFriend;
        public int Type;
        public int RegionId;
    }
}
