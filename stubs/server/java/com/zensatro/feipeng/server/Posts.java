// Part of the stand-in for the app's backend (stubs/server): what every kind of post shares
// (market listings, processing posts, vehicles, trips): one id sequence, and the take-down
// (PostUserHandlings) that the four detail screens call with the post's id alone.
package com.zensatro.feipeng.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each area that stores posts takes its ids from nextId() and adds itself as a Store, so a
 * take-down finds the post in whichever area holds it.
 */
final class Posts {

    interface Store {
        /**
         * Takes down the post with this id; false when this store holds no such post.
         */
        boolean takeDown(long postId);
    }

    private final List<Store> stores = new ArrayList<>();
    private long lastId;

    long nextId() {
        return ++lastId;
    }

    void add(Store store) {
        stores.add(store);
    }

    void register(Router router) {
        router.post("/common/APILogin/PostUserHandlings", this::takeDown);
    }

    /**
     * handId (the post's id; the callers send no token).
     */
    private JsonObject takeDown(Req req) {
        long id = req.num("handId", 0);
        for (Store store : stores) {
            if (store.takeDown(id)) {
                return Router.ok(null);
            }
        }
        throw Router.refuse("该信息不存在");
    }
}
