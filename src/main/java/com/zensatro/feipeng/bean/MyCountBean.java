package com.zensatro.feipeng.bean;

/**
 * PostUser: the user's account as MyAccountActivity shows it.
 */
public class MyCountBean extends BaseBean {

    private ListBean list;

    public int getStatus() {
        return status;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The avatar's path relative to the server; "" when none is set.
         */
        private String Img;
        private String Phone;
        private String Name;
        /**
         * True once a payout account is saved.
         */
        private boolean IsBank;

        public String getImg() {
            return Img;
        }

        public String getPhone() {
            return Phone;
        }

        public String getName() {
            return Name;
        }

        public boolean isBank() {
            return IsBank;
        }
    }
}
