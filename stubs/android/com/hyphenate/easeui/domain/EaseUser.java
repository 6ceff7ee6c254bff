// Stand-in for EaseUI's chat contact (com.hyphenate.easeui.domain.EaseUser) of the customised
// Hyphenate EaseUI the app was built with, which also carries the app's own user id.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String nick;
    private final String userId;

    public EaseUser(String nick, String userId) {
        this.nick = nick;
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    /**
     * The app's user id as text; "" or "0" when the app did not know it.
     */
    public String getUserId() {
        return userId;
    }
}
