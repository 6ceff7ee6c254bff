// Part of the stand-in for the app's backend (stubs/server): the chat area. The customer service
// staff (reference data), each user's friends, the profiles of chat users, and the new-message
// notice the chat screen asks for after each message it sends (PostMembers).
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Chat {

    private final BackendServer server;
    /** From customer_service.json: EasemobUserId, Name, img (relative or ""). */
    private final JsonArray staff;
    /** Each user's friends (user ids), in the order added; a friendship is the adding user's own. */
    private final Map<Long, Set<Long>> friends = new HashMap<>();
    /** New-message notices per user. */
    private final Map<Long, Integer> notices = new HashMap<>();

    Chat(BackendServer server) {
        this.server = server;
        staff = server.data.json("customer_service.json").getAsJsonArray();
    }

    void register(Router router) {
        router.post("/common/APILogin/PostCustomerService", this::customerService);
        router.post("/common/APILogin/PostMembers", this::members);
        router.post("/common/APIUserCenter/PostFriendList", this::friendList);
        router.post("/common/APIUsercenter/PostImFriends", this::imFriends);
        router.post("/common/APIUsercenter/PostFriend", this::friend);
        router.post("/common/APIUsercenter/PostAddImFriends", this::addImFriends);
        router.post("/common/APIUsercenter/PostDeleteFriends", this::deleteFriends);
    }

    // ---- accessors (tests) ----

    /**
     * How many new-message notices the user has been sent (PostMembers).
     */
    public int notices(long userId) {
        synchronized (server) {
            return notices.getOrDefault(userId, 0);
        }
    }

    // ---- endpoints ----

    /**
     * No params. The staff, in file order.
     */
    private JsonObject customerService(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : staff) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("EasemobUserId", s.get("EasemobUserId").getAsString());
            o.addProperty("Name", s.get("Name").getAsString());
            o.addProperty("img", server.absoluteUrl(s.get("img").getAsString()));
            list.add(o);
        }
        return Router.ok(list);
    }

    /**
     * userId: the app user a chat message was just sent to. Stands in for the push that tells
     * them; the notice is counted.
     */
    private JsonObject members(Req req) {
        Accounts.User user = server.accounts().user(req.num("userId", 0));
        if (user == null) {
            throw Router.refuse("用户不存在");
        }
        notices.merge(user.id, 1, Integer::sum);
        return Router.ok(null);
    }

    /**
     * easemobUserIdList: chat names joined by commas ("0" for none). Their profiles
     * (EasemobUserId, Name, Photo) in that order; names of no user are left out.
     */
    private JsonObject friendList(Req req) {
        JsonArray list = new JsonArray();
        for (String id : req.str("easemobUserIdList").split(",")) {
            Accounts.User user = byChatName(id.trim());
            if (user != null) {
                JsonObject o = new JsonObject();
                o.addProperty("EasemobUserId", user.easemobUserId);
                o.addProperty("Name", user.nick);
                o.addProperty("Photo", server.absoluteUrl(user.image));
                list.add(o);
            }
        }
        return Router.ok(list);
    }

    /**
     * token, friendName ("" for all, else part of the name). The user's friends in the order
     * added (FriendId is the friend's user id).
     */
    private JsonObject imFriends(Req req) {
        Accounts.User me = req.user();
        String name = req.str("friendName");
        JsonArray list = new JsonArray();
        for (long id : friendsOf(me.id)) {
            Accounts.User friend = server.accounts().user(id);
            if (friend.nick.contains(name)) {
                JsonObject o = new JsonObject();
                o.addProperty("FriendId", friend.id);
                o.addProperty("Name", friend.nick);
                o.addProperty("img", server.absoluteUrl(friend.image));
                o.addProperty("Phone", friend.phone);
                o.addProperty("EasemobUserId", friend.easemobUserId);
                list.add(o);
            }
        }
        return Router.ok(list);
    }

    /**
     * token, easemobUserId. The person's profile and whether they are the user's friend; img is
     * relative (the app prefixes its base URL), the region and address come from their
     * certification (0 and "" before one).
     */
    private JsonObject friend(Req req) {
        Accounts.User me = req.user();
        Accounts.User user = known(req.str("easemobUserId"));
        Accounts.Certification c = user.certification;
        JsonObject o = new JsonObject();
        o.addProperty("EasemobUserId", user.easemobUserId);
        o.addProperty("img", user.image);
        o.addProperty("Name", user.nick);
        o.addProperty("Phone", user.phone);
        o.addProperty("Adderss", c == null ? "" : c.address);
        o.addProperty("IsFriend", friendsOf(me.id).contains(user.id));
        o.addProperty("Type", user.businessType);
        o.addProperty("RegionId", c == null ? 0 : c.regionId);
        return Router.ok(o);
    }

    /**
     * token, easemobUserId: adds the person to the user's friends.
     */
    private JsonObject addImFriends(Req req) {
        Accounts.User me = req.user();
        Accounts.User user = known(req.str("easemobUserId"));
        if (user.id == me.id) {
            throw Router.refuse("不能添加自己为好友");
        }
        if (!friendsOf(me.id).add(user.id)) {
            throw Router.refuse("已是好友");
        }
        return Router.ok(null);
    }

    /**
     * token, easemobUserId: takes the person off the user's friends.
     */
    private JsonObject deleteFriends(Req req) {
        Accounts.User me = req.user();
        Accounts.User user = known(req.str("easemobUserId"));
        if (!friendsOf(me.id).remove(user.id)) {
            throw Router.refuse("对方不是您的好友");
        }
        return Router.ok(null);
    }

    // ---- helpers ----

    private Set<Long> friendsOf(long userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private Accounts.User known(String easemobUserId) {
        Accounts.User user = byChatName(easemobUserId);
        if (user == null) {
            throw Router.refuse("用户不存在");
        }
        return user;
    }

    /**
     * The user of a chat name: Accounts names each user "fp" + id.
     */
    private Accounts.User byChatName(String easemobUserId) {
        if (!easemobUserId.startsWith("fp")) {
            return null;
        }
        try {
            Accounts.User user = server.accounts().user(Long.parseLong(easemobUserId.substring(2)));
            return user != null && user.easemobUserId.equals(easemobUserId) ? user : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
