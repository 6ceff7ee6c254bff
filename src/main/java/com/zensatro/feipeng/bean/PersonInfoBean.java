/*
 * Holds one user's profile fields under list: phone, id, addresses, nick name and a business type,
 * with no methods.
 */
package com.zensatro.feipeng.bean;

public class PersonInfoBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public String phone;

        public long userId;

        public String address;

        public String nickName;

        public int BusinessType;
        public String CompanyAddress;
    }
}
