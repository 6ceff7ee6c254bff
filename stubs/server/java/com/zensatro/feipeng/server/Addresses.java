// Part of the stand-in for the app's backend (stubs/server): the delivery addresses area. Each
// user's addresses, listed, read, added, edited and deleted (MyAddressActivity,
// NewAddressActivity); the orders area takes an order's address from here.
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Addresses {

    /** MyAddressActivity takes a page of 10 as full. */
    static final int PAGE_SIZE = 10;

    static final class Address {
        final long id;
        final long userId;
        String shipTo;
        String phone;
        long regionId;
        String address;
        boolean isDefault;
        double gpsW;
        double gpsJ;

        Address(long id, long userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private final BackendServer server;
    private final Map<Long, Address> addresses = new LinkedHashMap<>();
    private long nextId = 1;

    Addresses(BackendServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.post("/common/APILogin/PostUserAddress", this::list);
        router.post("/common/APILogin/PostShippingAddressInfo", this::info);
        router.post("/common/APILogin/PostAddUserAddress", this::add);
        router.post("/common/APILogin/PostAddUpdateUserAddress", this::update);
        router.post("/common/APILogin/PostDelectUserAddress", this::delete);
    }

    // ---- accessors (other areas) ----

    /**
     * The user's address with that id, or null.
     */
    Address of(long userId, long id) {
        Address a = addresses.get(id);
        return a == null || a.userId != userId ? null : a;
    }

    /**
     * The user's default address, or null.
     */
    Address defaultOf(long userId) {
        for (Address a : addresses.values()) {
            if (a.userId == userId && a.isDefault) {
                return a;
            }
        }
        return null;
    }

    String regionName(Address a) {
        String name = server.regionsHome().regionName(a.regionId);
        return name == null ? "" : name;
    }

    // ---- endpoints ----

    /**
     * token, page (from 1). AddressListBean: that page of the user's addresses, the default first,
     * then the newest first.
     */
    private JsonObject list(Req req) {
        Accounts.User user = req.user();
        List<Address> mine = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.userId == user.id) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> x.isDefault != y.isDefault ? (x.isDefault ? -1 : 1) : Long.compare(y.id, x.id));
        long page = Math.max(1, req.num("page", 1));
        JsonArray list = new JsonArray();
        for (long i = (page - 1) * PAGE_SIZE; i < mine.size() && list.size() < PAGE_SIZE; i++) {
            list.add(row(mine.get((int) i)));
        }
        return Router.ok(list);
    }

    /**
     * addressId. AddressInfoBean: the address. The app sends no token here, so the address is
     * found by its id alone.
     */
    private JsonObject info(Req req) {
        Address a = addresses.get(req.num("addressId", 0));
        if (a == null) {
            throw Router.refuse("地址不存在");
        }
        return Router.ok(row(a));
    }

    /**
     * token, shipTo, phone, regionId, address, isdefault, gpsWVal (latitude), gpsJVal
     * (longitude).
     */
    private JsonObject add(Req req) {
        Accounts.User user = req.user();
        Address a = new Address(nextId, user.id);
        fill(a, req);
        nextId++;
        addresses.put(a.id, a);
        return Router.ok(null);
    }

    /**
     * The fields of add, and addressId: one of the user's addresses.
     */
    private JsonObject update(Req req) {
        Accounts.User user = req.user();
        Address a = of(user.id, req.num("addressId", 0));
        if (a == null) {
            throw Router.refuse("地址不存在");
        }
        fill(a, req);
        return Router.ok(null);
    }

    /**
     * token, addressIds ("3,7"): every one must be the user's, or none is deleted.
     */
    private JsonObject delete(Req req) {
        Accounts.User user = req.user();
        List<Long> ids = new ArrayList<>();
        for (String s : req.str("addressIds").split(",")) {
            Address a;
            try {
                a = of(user.id, Long.parseLong(s.trim()));
            } catch (NumberFormatException e) {
                a = null;
            }
            if (a == null) {
                throw Router.refuse("地址不存在");
            }
            ids.add(a.id);
        }
        for (Long id : ids) {
            addresses.remove(id);
        }
        return Router.ok(null);
    }

    // ---- helpers ----

    /**
     * Checks and copies the sent fields; a new default address ends the user's other default.
     */
    private void fill(Address a, Req req) {
        if (!req.has("shipTo")) {
            throw Router.refuse("联系人不能为空");
        }
        if (!req.has("phone")) {
            throw Router.refuse("手机号码不能为空");
        }
        long regionId = req.num("regionId", 0);
        if (server.regionsHome().regionName(regionId) == null) {
            throw Router.refuse("所在地区不能为空");
        }
        if (!req.has("address")) {
            throw Router.refuse("详细地址不能为空");
        }
        a.shipTo = req.str("shipTo");
        a.phone = req.str("phone");
        a.regionId = regionId;
        a.address = req.str("address");
        a.isDefault = Boolean.parseBoolean(req.str("isdefault"));
        a.gpsW = req.dbl("gpsWVal", 0);
        a.gpsJ = req.dbl("gpsJVal", 0);
        if (a.isDefault) {
            for (Address other : addresses.values()) {
                if (other.userId == a.userId && other.id != a.id) {
                    other.isDefault = false;
                }
            }
        }
    }

    /**
     * A row as AddressListBean and AddressInfoBean read it.
     */
    private JsonObject row(Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("AddressId", a.id);
        o.addProperty("ShipTo", a.shipTo);
        o.addProperty("Phone", a.phone);
        o.addProperty("RegionId", a.regionId);
        o.addProperty("RegionName", regionName(a));
        o.addProperty("Address", a.address);
        o.addProperty("IsDefault", a.isDefault);
        o.addProperty("GpsWVal", a.gpsW);
        o.addProperty("GpsJVal", a.gpsJ);
        return o;
    }
}
