/*
 * A list of customer service contacts, each with an image, a chat id and a name.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CustomerServiceBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {
        public String img;
        public String EasemobUserId;
        public String Name;
    }
}
