// Stand-in for the Hyphenate chat SDK's chat manager (com.hyphenate.chat.EMChatManager), part of
// the in-memory chat service EMClient stands in for.
package com.hyphenate.chat;

public class EMChatManager {

    /**
     * The SDK reads the stored conversations into memory here; the stand-in keeps them in memory
     * already, so there is nothing to load.
     */
    public void loadAllConversations() {
    }
}
