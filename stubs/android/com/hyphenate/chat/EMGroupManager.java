// Stand-in for the Hyphenate chat SDK's group manager (com.hyphenate.chat.EMGroupManager), part
// of the in-memory chat service EMClient stands in for.
package com.hyphenate.chat;

public class EMGroupManager {

    /**
     * The SDK reads the stored groups into memory here; the stand-in keeps them in memory
     * already, so there is nothing to load.
     */
    public void loadAllGroups() {
    }
}
