// Stand-in for the Hyphenate chat SDK's group manager (com.hyphenate.chat.EMGroupManager), part
// of the in-memory chat service EMClient stands in for: the groups of every chat user of this
// process, each seen only by its owner and members. Groups are made as the app asks for them
// (private, members may invite, invitees join without confirming), so invitees join at once.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateMemberCanInvite
    }

    /**
     * The options the app sets when it creates a group.
     */
    public static class EMGroupOptions {
        public int maxUsers;
        public EMGroupStyle style;
        public boolean inviteNeedConfirm;
    }

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> listeners = new ArrayList<>();
    private long nextId = 100001;

    /**
     * The SDK reads the stored groups into memory here; the stand-in keeps them in memory
     * already, so there is nothing to load.
     */
    public void loadAllGroups() {
    }

    /**
     * The group, or null when there is none of that id or the logged-in user is not in it.
     */
    public synchronized EMGroup getGroup(String groupId) {
        EMGroup group = groups.get(groupId);
        return group != null && group.has(EMClient.getInstance().getCurrentUser()) ? group : null;
    }

    /**
     * The groups the logged-in user owns or is a member of, oldest first.
     */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> list = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.has(EMClient.getInstance().getCurrentUser())) {
                list.add(group);
            }
        }
        return list;
    }

    /**
     * A new group owned by the logged-in user, with allMembers in it.
     */
    public synchronized EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                                            EMGroupOptions option) throws HyphenateException {
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner == null) {
            throw new HyphenateException("未登录");
        }
        EMGroup group = new EMGroup(String.valueOf(nextId++), groupName, owner);
        for (String member : allMembers) {
            group.join(member);
        }
        groups.put(group.getGroupId(), group);
        return group;
    }

    /**
     * The service is local, so the stored group is already up to date.
     */
    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws HyphenateException {
        return member(groupId);
    }

    /**
     * The owner adds users directly.
     */
    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        EMGroup group = owned(groupId);
        for (String user : newmembers) {
            group.join(user);
        }
    }

    /**
     * A member invites users; each joins at once, and the listeners hear that the invitation was
     * accepted.
     */
    public void inviteUser(String groupId, String[] beInvitedUsernames, String reason) throws HyphenateException {
        EMGroup group = member(groupId);
        List<EMGroupChangeListener> toCall;
        synchronized (this) {
            for (String user : beInvitedUsernames) {
                group.join(user);
            }
            toCall = new ArrayList<>(listeners);
        }
        for (String user : beInvitedUsernames) {
            for (EMGroupChangeListener listener : toCall) {
                listener.onInvitationAccepted(groupId, user, reason);
            }
        }
    }

    /**
     * A member other than the owner leaves; the group's conversation goes from the user's list.
     */
    public void leaveGroup(String groupId) throws HyphenateException {
        EMGroup group = member(groupId);
        String user = EMClient.getInstance().getCurrentUser();
        if (group.getOwner().equals(user)) {
            throw new HyphenateException("群主不能退出群组");
        }
        group.leave(user);
        EMClient.getInstance().chatManager().removeConversation(user, groupId);
    }

    /**
     * The owner ends the group; its conversation goes from every member's list.
     */
    public void destroyGroup(String groupId) throws HyphenateException {
        EMGroup group = owned(groupId);
        synchronized (this) {
            groups.remove(groupId);
        }
        EMClient.getInstance().chatManager().removeConversation(group.getOwner(), groupId);
        for (String user : group.getMembers()) {
            EMClient.getInstance().chatManager().removeConversation(user, groupId);
        }
    }

    public synchronized void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    private EMGroup member(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException("群组不存在");
        }
        return group;
    }

    private EMGroup owned(String groupId) throws HyphenateException {
        EMGroup group = member(groupId);
        if (!group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
            throw new HyphenateException("只有群主可以操作");
        }
        return group;
    }
}
