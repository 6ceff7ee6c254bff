// Stand-in for the Hyphenate chat SDK's conversation (com.hyphenate.chat.EMConversation), part of
// the in-memory chat service EMClient stands in for: one user's messages with a peer or in a
// group, in the order sent, and how many of them that user has not read.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat
    }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    /**
     * The peer's chat name, or the group id.
     */
    public String conversationId() {
        return id;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * The newest message, or null while there is none.
     */
    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public void markAllMessagesAsRead() {
        unread = 0;
    }

    void add(EMMessage message, boolean unreadByOwner) {
        messages.add(message);
        if (unreadByOwner) {
            unread++;
        }
    }
}
