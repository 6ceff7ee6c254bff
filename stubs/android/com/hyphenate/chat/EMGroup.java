// Stand-in for the Hyphenate chat SDK's group (com.hyphenate.chat.EMGroup), part of the in-memory
// chat service EMClient stands in for. The object is the stored group itself, so one fetched
// earlier sees later changes of its members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String owner;
    /** Everyone but the owner, in the order they joined. */
    private final List<String> members = new ArrayList<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * The members other than the owner.
     */
    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    /**
     * The owner and the members.
     */
    public synchronized int getMemberCount() {
        return members.size() + 1;
    }

    synchronized boolean has(String user) {
        return owner.equals(user) || members.contains(user);
    }

    synchronized void join(String user) {
        if (!has(user)) {
            members.add(user);
        }
    }

    synchronized void leave(String user) {
        members.remove(user);
    }
}
