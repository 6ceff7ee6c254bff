// Stand-in for the Hyphenate chat SDK's chat manager (com.hyphenate.chat.EMChatManager), part of
// the in-memory chat service EMClient stands in for: the conversations of every chat user of this
// process. A message sent is delivered at once: it joins the sender's conversation and, unread,
// the receiver's (the peer, or each other member of the group).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    /**
     * Each chat user's conversations by id, the one with the newest message last.
     */
    private final Map<String, LinkedHashMap<String, EMConversation>> conversations = new HashMap<>();

    /**
     * The SDK reads the stored conversations into memory here; the stand-in keeps them in memory
     * already, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * The logged-in user's conversation with id (a peer, or a group), started when asked for and
     * missing; otherwise null while there is none.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        Map<String, EMConversation> own = of(EMClient.getInstance().getCurrentUser());
        EMConversation conversation = own.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            own.put(id, conversation);
        }
        return conversation;
    }

    /**
     * The logged-in user's conversations by id, the one with the newest message last.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(of(EMClient.getInstance().getCurrentUser()));
    }

    /**
     * The logged-in user's unread messages in all conversations.
     */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : of(EMClient.getInstance().getCurrentUser()).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Delivers the message; nothing is sent while no one is logged in.
     */
    public synchronized void sendMessage(EMMessage message) {
        String from = message.getFrom();
        if (from == null) {
            return;
        }
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        EMConversation.EMConversationType type = group
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        deliver(from, message.getTo(), type, message, false);
        if (group) {
            EMGroup to = EMClient.getInstance().groupManager().getGroup(message.getTo());
            if (to != null) {
                List<String> receivers = new ArrayList<>(to.getMembers());
                receivers.add(to.getOwner());
                receivers.remove(from);
                for (String user : receivers) {
                    deliver(user, to.getGroupId(), type, message, true);
                }
            }
        } else {
            deliver(message.getTo(), from, type, message, true);
        }
    }

    synchronized void removeConversation(String user, String id) {
        of(user).remove(id);
    }

    private void deliver(String user, String id, EMConversation.EMConversationType type, EMMessage message,
                         boolean unread) {
        LinkedHashMap<String, EMConversation> own = of(user);
        EMConversation conversation = own.remove(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
        }
        conversation.add(message, unread);
        own.put(id, conversation);
    }

    /**
     * A user's conversations; no one's (an empty map) while no one is logged in.
     */
    private LinkedHashMap<String, EMConversation> of(String user) {
        if (user == null) {
            return new LinkedHashMap<>();
        }
        LinkedHashMap<String, EMConversation> own = conversations.get(user);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(user, own);
        }
        return own;
    }
}
