// Part of the stand-in for the app's backend (stubs/server): the processing area (加工 / 采购中心).
// Purchasing requests (type 2) and factories (type 1) as users post them, their lists, details,
// favourites and matches, the user's own posts, and the demand types, crafts and services from
// stubs/server/data/processing.json.
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Processing implements Posts.Store {

    /** Post types as the app sends them in "type". */
    public static final int FACTORY = 1;
    public static final int PURCHASE = 2;

    /** The lists take a page of 10 as full. */
    static final int PAGE_SIZE = 10;

    /**
     * One post as stored; image and licence paths are relative.
     */
    public static final class Post {
        public final long id;
        public final int type;
        public final long ownerId;
        public final String createTime;
        /** The factory's name, or a purchasing request's category name. */
        public String company;
        /** A purchasing request's category (HandCategories id), 0 for a factory. */
        public long categoryId;
        public String description;
        public String contact;
        public String phone;
        public String address;
        public long regionId;
        public double gpsW;
        public double gpsJ;
        public List<Integer> types;
        public List<Integer> crafts;
        public List<String> images;
        public String licensePath = "";
        public String deadLine = "";
        public String purchasings = "";
        public boolean takenDown;

        Post(long id, int type, long ownerId, String createTime) {
            this.id = id;
            this.type = type;
            this.ownerId = ownerId;
            this.createTime = createTime;
        }
    }

    private final BackendServer server;
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    /** userId -> ids of the posts the user keeps as favourites. */
    private final Map<Long, Set<Long>> favourites = new HashMap<>();
    /** Demand/industry types, in file order, and their crafts. */
    final Map<Integer, String> typeNames = new LinkedHashMap<>();
    final Map<Integer, String> craftNames = new LinkedHashMap<>();
    private final Map<Integer, Integer> craftType = new HashMap<>();
    private final JsonArray services;

    Processing(BackendServer server) {
        this.server = server;
        JsonObject data = server.data.json("processing.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("id").getAsInt();
            typeNames.put(id, t.get("typeName").getAsString());
            for (JsonElement c : t.getAsJsonArray("crafts")) {
                int craft = c.getAsJsonObject().get("id").getAsInt();
                craftNames.put(craft, c.getAsJsonObject().get("typeName").getAsString());
                craftType.put(craft, id);
            }
        }
        services = data.getAsJsonArray("services");
        server.posts.add(this);
    }

    void register(Router router) {
        router.post("/common/APILogin/PostHandlingScreen", this::typeList);
        router.post("/common/APILogin/PostHandlingScreen2", this::craftList);
        router.post("/common/APILogin/PostServicesMap", req -> Router.ok(services));
        router.post("/common/APILogin/PostAddHandling", this::add);
        router.post("/common/APILogin/PostUpdateHandling", this::update);
        router.post("/common/APILogin/PostDeleteHand", this::delete);
        router.post("/common/APILogin/PostHandlingList", this::list);
        router.post("/common/APILogin/PostHandlingDetails", this::details);
        router.post("/common/APILogin/PostMatchingHandling", this::matching);
        router.post("/common/APILogin/PostUserHandlingList", this::userList);
        router.post("/common/APIUsercenter/PostAddHandlingStore", this::addFavourite);
        router.post("/common/APIUsercenter/PostDeleteHandlingStore", this::deleteFavourite);
    }

    // ---- accessors (tests) ----

    /**
     * The post with this id, or null.
     */
    public Post post(long id) {
        synchronized (server) {
            return posts.get(id);
        }
    }

    /**
     * The user who released the post, or null.
     */
    public Accounts.User owner(long postId) {
        synchronized (server) {
            Post p = posts.get(postId);
            return p == null ? null : server.accounts().user(p.ownerId);
        }
    }

    /**
     * Ids of the posts the user keeps as favourites.
     */
    public Set<Long> favourites(long userId) {
        synchronized (server) {
            return new LinkedHashSet<>(favourites.getOrDefault(userId, new LinkedHashSet<Long>()));
        }
    }

    @Override
    public boolean takeDown(long postId) {
        Post p = posts.get(postId);
        if (p == null) {
            return false;
        }
        p.takenDown = true;
        return true;
    }

    // ---- reference data ----

    /**
     * parentId (empty). ProcessTypeBean.list.HandlingType1: every type.
     */
    private JsonObject typeList(Req req) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, String> t : typeNames.entrySet()) {
            rows.add(idName(t.getKey(), t.getValue()));
        }
        JsonObject list = new JsonObject();
        list.add("HandlingType1", rows);
        return Router.ok(list);
    }

    /**
     * parentId: comma-joined type ids. ProcessTypeBean.list.HandlingType2: the crafts of those
     * types.
     */
    private JsonObject craftList(Req req) {
        List<Integer> parents = ids(req.str("parentId"), typeNames, "需求类型不存在");
        if (parents.isEmpty()) {
            throw Router.refuse("请先选择需求类型");
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, String> c : craftNames.entrySet()) {
            if (parents.contains(craftType.get(c.getKey()))) {
                rows.add(idName(c.getKey(), c.getValue()));
            }
        }
        JsonObject list = new JsonObject();
        list.add("HandlingType2", rows);
        return Router.ok(list);
    }

    private static JsonObject idName(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("typeName", name);
        return o;
    }

    // ---- posting ----

    /**
     * ProcessMarketReleaseActivity (type 2) and FactoryRegisterActivity (type 1): token, type,
     * gpsWVal, gpsJVal, handlingType1, handlingType2, description, phone, name, address,
     * imagePath, imageCount, regionId; type 2 also HandCategories ("id,name"), deadLine,
     * Purchasings; type 1 companyName and licensePath. Only certified users post.
     */
    private JsonObject add(Req req) {
        Accounts.User user = req.user();
        if (user.isAttestation != Accounts.CERTIFIED) {
            throw Router.refuse("请先完成认证");
        }
        int type = (int) req.num("type", 0);
        if (type != FACTORY && type != PURCHASE) {
            throw Router.refuse("发布类型错误");
        }
        Post p = new Post(server.posts.nextId(), type, user.id,
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        p.types = new ArrayList<>();
        p.crafts = new ArrayList<>();
        p.images = new ArrayList<>();
        fill(p, req);
        posts.put(p.id, p);
        return Router.ok(null);
    }

    /**
     * The same params as add plus handId; what the screen leaves out (types not picked again, a
     * category not picked again, coordinates not set) keeps its stored value.
     */
    private JsonObject update(Req req) {
        Post p = own(req, req.num("handId", 0));
        fill(p, req);
        return Router.ok(null);
    }

    /**
     * Sets the params present on the post, then checks it is complete, so a refused update leaves
     * the post as it was.
     */
    private void fill(Post p, Req req) {
        Post next = new Post(p.id, p.type, p.ownerId, p.createTime);
        next.company = p.company;
        next.categoryId = p.categoryId;
        next.types = p.types;
        next.crafts = p.crafts;
        next.licensePath = p.licensePath;
        next.gpsW = p.gpsW;
        next.gpsJ = p.gpsJ;
        if (req.has("handlingType1")) {
            next.types = ids(req.str("handlingType1"), typeNames, "需求类型不存在");
        }
        if (req.has("handlingType2")) {
            next.crafts = ids(req.str("handlingType2"), craftNames, "需求工艺不存在");
        }
        if (req.has("gpsWVal")) {
            next.gpsW = req.dbl("gpsWVal", 0);
        }
        if (req.has("gpsJVal")) {
            next.gpsJ = req.dbl("gpsJVal", 0);
        }
        next.description = req.str("description");
        next.contact = req.str("name");
        next.phone = req.str("phone");
        next.address = req.str("address");
        next.regionId = req.num("regionId", 0);
        next.images = paths(req.str("imagePath"));
        boolean factory = p.type == FACTORY;
        if (factory) {
            next.company = req.str("companyName");
            if (req.has("licensePath")) {
                next.licensePath = server.relativePath(req.str("licensePath"));
            }
        } else {
            if (req.has("HandCategories")) {
                String[] category = req.str("HandCategories").split(",", 2);
                next.categoryId = category[0].trim().matches("\\d+") ? Long.parseLong(category[0].trim()) : 0;
                next.company = category.length > 1 && next.categoryId > 0 ? category[1].trim() : "";
            }
            next.deadLine = req.str("deadLine");
            next.purchasings = req.str("Purchasings");
        }

        if (next.contact.isEmpty() || next.phone.isEmpty() || next.address.isEmpty()) {
            throw Router.refuse("请添加联系方式");
        }
        if (server.regionsHome().regionName(next.regionId) == null) {
            throw Router.refuse("请添加联系方式");
        }
        if (factory && next.company.isEmpty()) {
            throw Router.refuse("请输入公司名称");
        }
        if (!factory && (next.company == null || next.company.isEmpty())) {
            throw Router.refuse("请选择分类选择");
        }
        if (next.types.isEmpty()) {
            throw Router.refuse(factory ? "请选择行业类型" : "请选择需求类型");
        }
        if (next.crafts.isEmpty()) {
            throw Router.refuse(factory ? "请选择加工工艺" : "请选择需求工艺");
        }
        for (int craft : next.crafts) {
            if (!next.types.contains(craftType.get(craft))) {
                throw Router.refuse("工艺" + craftNames.get(craft) + "不属于所选类型");
            }
        }
        if (next.description.isEmpty()) {
            throw Router.refuse(factory ? "请对您的公司做简单描述" : "请输入描述内容");
        }
        if (factory && next.images.isEmpty()) {
            throw Router.refuse("请上传场地设备图片");
        }
        if (!factory && next.purchasings.isEmpty()) {
            throw Router.refuse("请输入采购量");
        }
        if (!factory && next.deadLine.isEmpty()) {
            throw Router.refuse("请选择截止时间");
        }
        if (next.images.size() > 5) {
            throw Router.refuse("最多上传5张图片");
        }

        p.company = next.company;
        p.categoryId = next.categoryId;
        p.description = next.description;
        p.contact = next.contact;
        p.phone = next.phone;
        p.address = next.address;
        p.regionId = next.regionId;
        p.gpsW = next.gpsW;
        p.gpsJ = next.gpsJ;
        p.types = next.types;
        p.crafts = next.crafts;
        p.images = next.images;
        p.licensePath = next.licensePath;
        p.deadLine = next.deadLine;
        p.purchasings = next.purchasings;
    }

    /**
     * token, handlingId: the owner deletes the post; it leaves every list and favourite.
     */
    private JsonObject delete(Req req) {
        Post p = own(req, req.num("handlingId", 0));
        posts.remove(p.id);
        for (Set<Long> ids : favourites.values()) {
            ids.remove(p.id);
        }
        return Router.ok(null);
    }

    private Post own(Req req, long id) {
        Accounts.User user = req.user();
        Post p = posts.get(id);
        if (p == null) {
            throw Router.refuse("该信息不存在");
        }
        if (p.ownerId != user.id) {
            throw Router.refuse("只能修改自己发布的信息");
        }
        return p;
    }

    // ---- lists and detail ----

    /**
     * ProcessNeedFragment (type 2) and ProcessProvideFragment (type 1): type, page, gpsWVal,
     * gpsJVal (the user's place, may be empty), handlingType1 / handlingType2 (comma-joined ids:
     * posts with any of them), title (a keyword), sort ("" newest first, Stance1 nearest first,
     * Stance2 farthest first), regionId (the region or any place inside it), address (a part of
     * the address). ProcessListBean.list: total and the page's handlingModel. Taken-down posts
     * are left out.
     */
    private JsonObject list(Req req) {
        int type = (int) req.num("type", 0);
        final double w = req.dbl("gpsWVal", Double.NaN);
        final double j = req.dbl("gpsJVal", Double.NaN);
        List<Post> found = matches(type, req.str("handlingType1"), req.str("handlingType2"));
        String keyword = req.str("title");
        String regionFilter = req.num("regionId", 0) == 0 ? null : server.regionsHome().regionName(req.num("regionId", 0));
        if (req.num("regionId", 0) != 0 && regionFilter == null) {
            throw Router.refuse("地区不存在");
        }
        String address = req.str("address");
        List<Post> rows = new ArrayList<>();
        for (Post p : found) {
            if (!keyword.isEmpty() && !p.company.contains(keyword) && !p.description.contains(keyword)) {
                continue;
            }
            if (regionFilter != null && !inRegion(p.regionId, regionFilter)) {
                continue;
            }
            if (!address.isEmpty() && !p.address.contains(address)) {
                continue;
            }
            rows.add(p);
        }
        String sort = req.str("sort");
        if ("Stance1".equals(sort)) {
            rows.sort(Comparator.comparingDouble(p -> distance(w, j, p)));
        } else if ("Stance2".equals(sort)) {
            rows.sort(Comparator.comparingDouble((Post p) -> distance(w, j, p)).reversed());
        }
        int page = (int) Math.max(1, req.num("page", 1));
        JsonArray models = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            Post p = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("HandId", p.id);
            o.addProperty("Company", p.company);
            o.addProperty("Description", p.description);
            o.addProperty("SaleContact", p.contact);
            o.addProperty("stance", km(distance(w, j, p)));
            o.add("HandlingType1", tags(p.types, typeNames));
            o.add("HandlingType2", tags(p.crafts, craftNames));
            models.add(o);
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", rows.size());
        list.add("handlingModel", models);
        return Router.ok(list);
    }

    /**
     * The live posts of a type, newest first, with any of the given types and any of the given
     * crafts (an empty filter lets all through).
     */
    private List<Post> matches(int type, String typeIds, String craftIds) {
        List<Integer> wantTypes = ids(typeIds, typeNames, "需求类型不存在");
        List<Integer> wantCrafts = ids(craftIds, craftNames, "需求工艺不存在");
        List<Post> rows = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.type != type || p.takenDown) {
                continue;
            }
            if (!wantTypes.isEmpty() && !anyOf(p.types, wantTypes)) {
                continue;
            }
            if (!wantCrafts.isEmpty() && !anyOf(p.crafts, wantCrafts)) {
                continue;
            }
            rows.add(0, p);
        }
        return rows;
    }

    /**
     * handlingId, gpsWVal, gpsJVal, token (may be absent). ProcessDetailBean.list: the post, its
     * owner for chat, isIRelease (the viewer's own), IsHandling (the viewer's favourite).
     */
    private JsonObject details(Req req) {
        Accounts.User viewer = viewer(req);
        Post p = posts.get(req.num("handlingId", 0));
        boolean mine = p != null && viewer != null && p.ownerId == viewer.id;
        if (p == null || (p.takenDown && !mine)) {
            throw Router.refuse(p == null ? "该信息不存在" : "该信息已下架");
        }
        Accounts.User owner = server.accounts().user(p.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.id);
        o.addProperty("Type", p.type);
        o.addProperty("Title", p.company);
        o.addProperty("Company", p.company);
        o.addProperty("Description", p.description);
        o.addProperty("SaleContact", p.contact);
        o.addProperty("SaleTel", p.phone);
        o.addProperty("Address", p.address);
        o.addProperty("RegionId", p.regionId);
        o.addProperty("Regions", server.regionsHome().regionName(p.regionId));
        o.addProperty("GpsWVal", p.gpsW);
        o.addProperty("GpsJVal", p.gpsJ);
        o.addProperty("stance", km(distance(req.dbl("gpsWVal", Double.NaN), req.dbl("gpsJVal", Double.NaN), p)));
        o.addProperty("CreateTime", p.createTime);
        o.addProperty("DeadLine", p.deadLine);
        o.addProperty("Purchasings", p.purchasings);
        o.addProperty("LicensePath", server.absoluteUrl(p.licensePath));
        JsonArray images = new JsonArray();
        for (String path : p.images) {
            JsonObject i = new JsonObject();
            i.addProperty("ImagePath", server.absoluteUrl(path));
            images.add(i);
        }
        o.add("ImagePathModel", images);
        o.add("HandlingType1", tags(p.types, typeNames));
        o.add("HandlingType2", tags(p.crafts, craftNames));
        o.addProperty("isIRelease", mine);
        o.addProperty("IsHandling", viewer != null && favourites.getOrDefault(viewer.id, new LinkedHashSet<Long>()).contains(p.id));
        o.addProperty("Easemobuserid", owner.easemobUserId);
        o.addProperty("userImage", owner.image);
        o.addProperty("userNick", owner.nick);
        o.addProperty("FriendId", owner.id);
        return Router.ok(o);
    }

    /**
     * type (the type just posted), handlingType1, handlingType2. MatchProcessBean.list.HandCount:
     * the live posts of the other type that the market list shows for the same types and crafts.
     */
    private JsonObject matching(Req req) {
        int type = (int) req.num("type", 0);
        if (type != FACTORY && type != PURCHASE) {
            throw Router.refuse("发布类型错误");
        }
        JsonObject list = new JsonObject();
        list.addProperty("HandCount",
                matches(type == PURCHASE ? FACTORY : PURCHASE, req.str("handlingType1"), req.str("handlingType2")).size());
        return Router.ok(list);
    }

    /**
     * token, type, page. MyProcessListBean.list: the user's posts of that type, newest first,
     * taken-down ones included.
     */
    private JsonObject userList(Req req) {
        Accounts.User user = req.user();
        int type = (int) req.num("type", 0);
        List<Post> rows = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.ownerId == user.id && p.type == type) {
                rows.add(0, p);
            }
        }
        int page = (int) Math.max(1, req.num("page", 1));
        JsonArray handling = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            Post p = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("Id", p.id);
            o.addProperty("Type", p.type);
            o.addProperty("Company", p.company);
            o.addProperty("Description", p.description);
            o.addProperty("SaleContact", p.contact);
            o.add("HandlingType1", tags(p.types, typeNames));
            o.add("HandlingType2", tags(p.crafts, craftNames));
            handling.add(o);
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", rows.size());
        list.add("handling", handling);
        return Router.ok(list);
    }

    // ---- favourites ----

    /**
     * token, handId.
     */
    private JsonObject addFavourite(Req req) {
        Accounts.User user = req.user();
        Post p = posts.get(req.num("handId", 0));
        if (p == null || p.takenDown) {
            throw Router.refuse("该信息不存在");
        }
        favourites.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(p.id);
        return Router.ok(null);
    }

    /**
     * token, handId.
     */
    private JsonObject deleteFavourite(Req req) {
        Accounts.User user = req.user();
        Set<Long> ids = favourites.get(user.id);
        if (ids == null || !ids.remove(req.num("handId", 0))) {
            throw Router.refuse("未收藏该信息");
        }
        return Router.ok(null);
    }

    // ---- helpers ----

    private Accounts.User viewer(Req req) {
        Long id = server.tokens.userOf(req.str("token"));
        return id == null ? null : server.accounts().user(id);
    }

    /**
     * Comma-joined ids, each one known; "" gives none.
     */
    private static List<Integer> ids(String joined, Map<Integer, String> known, String unknown) {
        List<Integer> ids = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            int id;
            try {
                id = Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                throw Router.refuse(unknown);
            }
            if (!known.containsKey(id)) {
                throw Router.refuse(unknown);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static boolean anyOf(List<Integer> have, List<Integer> wanted) {
        for (int id : wanted) {
            if (have.contains(id)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray tags(List<Integer> ids, Map<Integer, String> names) {
        JsonArray a = new JsonArray();
        for (int id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("types", id);
            o.addProperty("typeName", names.get(id));
            a.add(o);
        }
        return a;
    }

    /**
     * Comma-joined image paths as relative paths (edits send back the full URLs they were given).
     */
    private List<String> paths(String joined) {
        List<String> list = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(server.relativePath(s.trim()));
            }
        }
        return list;
    }

    /**
     * The region's full name is the filter's, or starts with it (a county inside a city).
     */
    private boolean inRegion(long regionId, String filter) {
        String name = server.regionsHome().regionName(regionId);
        return name != null && (name.equals(filter) || name.startsWith(filter + " "));
    }

    /**
     * Great-circle distance in km from (lat, lng) to the post; 0 when the place is unknown (NaN).
     */
    static double distance(double lat, double lng, Post p) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return 0;
        }
        double dLat = Math.toRadians(p.gpsW - lat);
        double dLng = Math.toRadians(p.gpsJ - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.gpsW)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Kilometres to two decimals, as the screens print them ("3.25km").
     */
    static double km(double d) {
        return Math.round(d * 100) / 100.0;
    }
}
