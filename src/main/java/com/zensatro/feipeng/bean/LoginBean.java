/*
 * The login result under list: user and shop ids, nick, chat id, image, token, an int attestation
 * code and a group-purchase flag.
 */
package com.zensatro.feipeng.bean;

public class LoginBean extends BaseBean {


    public ListBean list;

    public static class ListBean {

        public long userId;
        public String userNick;
        public String easemobuserid;
        public String userImage;
        public long shopId;
        public String token;
        public int IsAttestation;
        public boolean IsGroupPurchase;
    }
}
