package com.zensatro.feipeng.bean;

import java.util.List;

/**
 * A list of linked accounts, each with a type name, photo, int status, nick, user name, its own id
 * and a separate userId.
 */
public class ConnectAccountBean extends BaseBean {
    public List<ListBean> list;

    public static class ListBean {
        public String typeName;
        public String photo;
        public int status;
        public String nick;
        public String userName;
        public long id;
        public long userId;

    }
}
