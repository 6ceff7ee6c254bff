// Stand-in for the Hyphenate chat SDK's client (com.hyphenate.chat.EMClient): a small in-memory
// chat service inside the app. The service is local, so logging in succeeds for any user and
// only records who is logged in; logging out clears it. Callbacks run at once on the caller's
// thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();

    /**
     * The logged-in chat user's name, or null.
     */
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        callback.onSuccess();
    }

    /**
     * unbindToken is kept for the call form: there is no push token to unbind here.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
