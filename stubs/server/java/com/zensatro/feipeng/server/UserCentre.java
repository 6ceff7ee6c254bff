// Part of the stand-in for the app's backend (stubs/server): the user-centre area. The 我的 tab's
// summary (PostPersonalCenter: certification and order and message counts), the profile, avatar,
// password and payout account, the about-us page, each user's messages (recorded here by what the
// other areas do: an order's state change, an answer to an ask-buy, a certification result), the
// lists of the favourites the market, processing and logistics areas keep, and the links between
// accounts.
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class UserCentre {

    /**
     * The message categories recorded here, by the ids MessageListActivity tells apart (the
     * others, 1 violations and 3 platform news, list no messages).
     */
    public static final int TRADE = 2;
    public static final int CERTIFICATION = 4;
    public static final int SUPPLY = 5;

    /** Link states as ConnectAccountAdapter shows them. */
    public static final int PENDING = 0;
    public static final int ACCEPTED = 1;
    public static final int REFUSED = 2;
    public static final int CANCELLED = 3;

    /** PostNextUser status: 1 the named user is to be the requester's superior, 2 its subordinate. */
    static final int AS_SUPERIOR = 1;
    static final int AS_SUBORDINATE = 2;
    /** PostUpdateNextUser Status: 1 accept, 2 refuse (the addressee), 4 unlink (either party). */
    static final int ACCEPT = 1;
    static final int REFUSE = 2;
    static final int UNLINK = 4;

    /** The tabs of ConnectAccountActivity, as its type param names them. */
    static final int LINKED_TAB = 0;
    static final int SENT_TAB = 1;
    static final int RECEIVED_TAB = 2;

    static final int NICK_MAX = 10;
    static final int PASSWORD_MIN = 6;
    static final int PASSWORD_MAX = 20;
    static final int PAGE_SIZE = 10;

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /**
     * One message to one user; the fields are those MessageListBean reads, the ids naming what
     * the message is about.
     */
    public static final class Message {
        public final long id;
        public final long userId;
        public final int category;
        public final String title;
        public final String addDate;
        public boolean read;
        /** Relative path of the image shown with it, "" for none. */
        public String imagePath = "";
        public String name = "";
        public double price;
        public int quantity;
        public long productId;
        public long orderId;
        /** 0 the user is the order's seller, 1 its buyer (as MessageListAdapter reads it). */
        public int sellerIs;
        /** 1 while a refund of the order is under way. */
        public int isRefunds;

        Message(long id, long userId, int category, String title) {
            this.id = id;
            this.userId = userId;
            this.category = category;
            this.title = title;
            this.addDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        }
    }

    /**
     * A link request between two accounts and what became of it.
     */
    public static final class Link {
        public final long id;
        public final long requesterId;
        public final long addresseeId;
        /** The addressee is to be the requester's superior (else its subordinate). */
        public final boolean addresseeIsSuperior;
        public int state = PENDING;
        /** "userId:tab" for each tab of each party where the link shows a change not yet seen. */
        final Set<String> unseen = new HashSet<>();

        Link(long id, long requesterId, long addresseeId, boolean addresseeIsSuperior) {
            this.id = id;
            this.requesterId = requesterId;
            this.addresseeId = addresseeId;
            this.addresseeIsSuperior = addresseeIsSuperior;
        }

        long superiorId() {
            return addresseeIsSuperior ? addresseeId : requesterId;
        }

        long subordinateId() {
            return addresseeIsSuperior ? requesterId : addresseeId;
        }

        long other(long userId) {
            return userId == requesterId ? addresseeId : requesterId;
        }
    }

    /** What the profile and payout screens keep beside the account. */
    private static final class Profile {
        String phone;
        String bankName = "";
        String bankUserName = "";
        String bankNumber = "";
    }

    private final BackendServer server;
    private final JsonArray categories;
    private final Map<Long, Profile> profiles = new HashMap<>();
    private final Map<Long, Message> messages = new LinkedHashMap<>();
    private final Map<Long, Link> links = new LinkedHashMap<>();
    private long nextMessageId = 1;
    private long nextLinkId = 1;

    UserCentre(BackendServer server) {
        this.server = server;
        categories = server.data.json("message_categories.json").getAsJsonArray();
    }

    void register(Router router) {
        router.post("/common/APIUsercenter/PostPersonalCenter", this::personalCenter);
        router.post("/common/APIUserCenter/PostUser", this::user);
        router.post("/common/APIUserCenter/PostEditUser", this::editUser);
        router.post("/common/APIlogin/UpdateUserPhoto", this::updatePhoto);
        router.post("/common/APILogin/PostUpdatePassword", this::updatePassword);
        router.post("/common/APIUserCenter/PostUpdateBanks", this::banks);
        router.post("/common/APILogin/PostAboutUs", this::aboutUs);
        router.post("/common/APILogin/PostMessageCategores", this::messageCategories);
        router.post("/common/APILogin/PostMessageList", this::messageList);
        router.post("/common/APILogin/PostMessageDel", this::deleteMessage);
        router.post("/common/APIUsercenter/PostProductStore", this::productFavourites);
        router.post("/common/APIUsercenter/PostHandlingStore", this::processingFavourites);
        router.post("/common/APIUsercenter/PostCartInfoStore", this::vehicleFavourites);
        router.post("/common/APIUsercenter/PostCartrideStore", this::tripFavourites);
        router.post("/common/APIUserCenter/PostNextUserList", this::linkList);
        router.post("/common/APIUserCenter/PostNextUsersReads", this::linkBadges);
        router.post("/common/APIUserCenter/PostIsNexts", this::hasSuperior);
        router.post("/common/APIUserCenter/PostNextUser", this::requestLink);
        router.post("/common/APIUserCenter/PostUpdateNextUser", this::updateLink);
        router.post("/common/APIUserCenter/PostNextUsers", this::linkedProfile);
    }

    // ---- recording messages (other areas) ----

    /**
     * The certification a user sent was approved.
     */
    void certificationApproved(Accounts.User user) {
        record(user.id, CERTIFICATION, "实名认证已通过");
    }

    /**
     * An order changed state through what one party did: the other party is told, with the
     * order's state as that party's tabs name it.
     */
    void orderChanged(Orders.Order o, long actorId) {
        boolean toSeller = actorId == o.buyerId;
        Orders.Item item = o.items.get(0);
        String state = server.orders().statusText(o, toSeller);
        Message m = record(toSeller ? o.sellerId : o.buyerId, TRADE, "订单" + state);
        m.name = item.name;
        m.price = item.price;
        m.quantity = item.quantity;
        m.orderId = o.id;
        m.productId = item.productId;
        Markets.Listing listing = server.markets().bySku(item.sku);
        m.imagePath = listing == null || listing.images.isEmpty() ? "" : listing.images.get(0);
        // MessageListAdapter opens the buyer's side of the order for SellerIs 1, the seller's for 0.
        m.sellerIs = toSeller ? 0 : 1;
        for (Orders.Refund r : server.orders().refundsOf(o.id)) {
            if (r.status != Orders.REFUND_DONE) {
                m.isRefunds = 1;
            }
        }
    }

    /**
     * A seller offered one of their supplies for an ask-buy (PostJPushTests): its owner is told.
     */
    void supplyOffered(Markets.Listing ask, Markets.Listing supply) {
        Message m = record(ask.shopId, SUPPLY, "有卖家回应了您的求购「" + ask.productName + "」");
        m.name = supply.productName;
        m.price = supply.marketPrice;
        m.productId = supply.id;
        m.imagePath = supply.images.isEmpty() ? "" : supply.images.get(0);
    }

    // ---- accessors (tests, other areas) ----

    /**
     * The user's messages, oldest first.
     */
    public List<Message> messagesOf(long userId) {
        synchronized (server) {
            List<Message> list = new ArrayList<>();
            for (Message m : messages.values()) {
                if (m.userId == userId) {
                    list.add(m);
                }
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * The links the user is a party of, oldest first.
     */
    public List<Link> linksOf(long userId) {
        synchronized (server) {
            List<Link> list = new ArrayList<>();
            for (Link l : links.values()) {
                if (l.requesterId == userId || l.addresseeId == userId) {
                    list.add(l);
                }
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * The payout account as {bank, holder, number}.
     */
    public String[] bankOf(long userId) {
        synchronized (server) {
            Profile p = profile(server.accounts().user(userId));
            return new String[]{p.bankName, p.bankUserName, p.bankNumber};
        }
    }

    /**
     * The phone the profile shows (the registered one until changed).
     */
    public String phoneOf(long userId) {
        synchronized (server) {
            return profile(server.accounts().user(userId)).phone;
        }
    }

    // ---- the 我的 tab, profile, password, payout account ----

    /**
     * token. PersonCenterBean.list: BusinessType, IsAttestation (7 certified), IsGroupPurchase
     * (read by the markets' release gates too), the unread messages, the user's name and avatar
     * (a full URL, as Glide loads it), and the order counts by state as buyer and as seller.
     */
    private JsonObject personalCenter(Req req) {
        Accounts.User user = req.user();
        JsonObject u = new JsonObject();
        u.addProperty("Name", user.nick);
        u.addProperty("ImagePath", user.image.isEmpty() ? "" : server.absoluteUrl(user.image));

        int unread = 0;
        for (Message m : messages.values()) {
            if (m.userId == user.id && !m.read) {
                unread++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("BusinessType", user.businessType);
        o.addProperty("IsAttestation", user.isAttestation);
        o.addProperty("IsGroupPurchase", user.isGroupPurchase);
        o.addProperty("messageCount", unread);
        o.add("user", u);
        o.add("OrderState", orderCounts(user));
        return Router.ok(o);
    }

    /**
     * OrderState: the user's orders waiting for payment, delivery and receipt, and those in
     * after-sales, as buyer and (Seller*) as seller, by the state the orders area gives them.
     */
    private JsonObject orderCounts(Accounts.User user) {
        JsonObject s = new JsonObject();
        String[] buyerKeys = {"WaitPay", "WaitDelivery", "WaitReceiving", "OrderRefunds"};
        String[] sellerKeys = {"SellerWaitPay", "SellerWaitDelivery", "SellerWaitReceiving", "SellerOrderRefunds"};
        for (String key : buyerKeys) {
            s.addProperty(key, 0);
        }
        for (String key : sellerKeys) {
            s.addProperty(key, 0);
        }
        for (Orders.Order o : server.orders().ordersOf(user.id)) {
            count(s, buyerKeys, server.orders().statusText(o, false), "待收货");
        }
        for (Orders.Order o : server.orders().ordersSoldBy(user.id)) {
            count(s, sellerKeys, server.orders().statusText(o, true), "已发货");
        }
        return s;
    }

    private static void count(JsonObject counts, String[] keys, String state, String shipped) {
        int i = "待付款".equals(state) ? 0 : "待发货".equals(state) ? 1 : shipped.equals(state) ? 2
                : "申请售后".equals(state) ? 3 : -1;
        if (i >= 0) {
            counts.addProperty(keys[i], counts.get(keys[i]).getAsInt() + 1);
        }
    }

    /**
     * token. MyCountBean.list: Img (relative; the app prefixes its base URL), Phone, Name, IsBank
     * (a payout account is set).
     */
    private JsonObject user(Req req) {
        Accounts.User user = req.user();
        Profile p = profile(user);
        JsonObject o = new JsonObject();
        o.addProperty("Img", user.image);
        o.addProperty("Phone", p.phone);
        o.addProperty("Name", user.nick);
        o.addProperty("IsBank", !p.bankNumber.isEmpty());
        return Router.ok(o);
    }

    /**
     * token, name (the nickname, 1 to 10 characters), phone (the profile's phone; the login stays
     * with the registered one).
     */
    private JsonObject editUser(Req req) {
        Accounts.User user = req.user();
        String name = req.str("name");
        int length = name.codePointCount(0, name.length());
        if (length < 1 || length > NICK_MAX) {
            throw Router.refuse("昵称为1-10个字符组成");
        }
        String phone = req.str("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw Router.refuse("请输入正确的手机号");
        }
        user.nick = name;
        profile(user).phone = phone;
        return Router.envelope(Router.OK, "修改成功", null);
    }

    /**
     * token, photo: the path UploadPicMobile gave for the new avatar.
     */
    private JsonObject updatePhoto(Req req) {
        Accounts.User user = req.user();
        String path = server.relativePath(req.str("photo"));
        if (server.uploads.find(path) == null) {
            throw Router.refuse("请先上传头像");
        }
        user.image = path;
        return Router.ok(null);
    }

    /**
     * token, password (the old one), Password1 and password2 (the new one twice, 6 to 20
     * characters). Earlier tokens of the user end; LoginBean.list carries a new one.
     */
    private JsonObject updatePassword(Req req) {
        Accounts.User user = req.user();
        if (!user.passwordHash.equals(Accounts.hash(req.str("password")))) {
            throw Router.refuse("原密码错误");
        }
        String password = req.str("Password1");
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            throw Router.refuse("密码为6-20位字符");
        }
        if (!password.equals(req.str("password2"))) {
            throw Router.refuse("两次密码输入不一致");
        }
        user.passwordHash = Accounts.hash(password);
        server.tokens.endAll(user.id);
        return Router.ok(Accounts.loginInfo(user, server.tokens.issue(user.id)));
    }

    /**
     * token, type (0 read, 1 save), banks, bankUserName, bankNumber. GatherBean.list: the payout
     * account as kept.
     */
    private JsonObject banks(Req req) {
        Accounts.User user = req.user();
        Profile p = profile(user);
        if (req.num("type", 0) == 1) {
            if (!req.has("banks")) {
                throw Router.refuse("银行名称不能为空");
            }
            if (!req.has("bankUserName")) {
                throw Router.refuse("银行开户名不能为空");
            }
            if (!req.has("bankNumber")) {
                throw Router.refuse("银行账号不能为空");
            }
            p.bankName = req.str("banks");
            p.bankUserName = req.str("bankUserName");
            p.bankNumber = req.str("bankNumber");
        }
        JsonObject o = new JsonObject();
        o.addProperty("BankName", p.bankName);
        o.addProperty("BankUserName", p.bankUserName);
        o.addProperty("BankNumber", p.bankNumber);
        return Router.ok(o);
    }

    /**
     * agreementType ("2"). ProtocolBean: list is the page's HTML, kept with the agreements.
     */
    private JsonObject aboutUs(Req req) {
        JsonElement html = server.data.json("agreements.json").getAsJsonObject().get(req.str("agreementType"));
        if (html == null) {
            throw Router.refuse("页面不存在");
        }
        return Router.ok(html);
    }

    // ---- messages ----

    /**
     * token. MyMessageListBean: every category with its newest message's title and date and the
     * user's unread count in it.
     */
    private JsonObject messageCategories(Req req) {
        Accounts.User user = req.user();
        JsonArray list = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            int category = c.get("Id").getAsInt();
            Message newest = null;
            int unread = 0;
            for (Message m : messages.values()) {
                if (m.userId == user.id && m.category == category) {
                    newest = m;
                    unread += m.read ? 0 : 1;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", category);
            o.addProperty("Name", c.get("Name").getAsString());
            o.addProperty("Icon", "");
            o.addProperty("Title", newest == null ? "" : newest.title);
            o.addProperty("AddDate", newest == null ? "" : newest.addDate);
            o.addProperty("IsReadCount", unread);
            list.add(o);
        }
        return Router.ok(list);
    }

    /**
     * token, CategoreId, page (from 1), num. MessageListBean: that page of the user's messages in
     * the category, newest first; those sent count as read from then on.
     */
    private JsonObject messageList(Req req) {
        Accounts.User user = req.user();
        long category = req.num("CategoreId", 0);
        long num = Math.max(1, req.num("num", PAGE_SIZE));
        long skip = (Math.max(1, req.num("page", 1)) - 1) * num;
        List<Message> mine = new ArrayList<>();
        for (Message m : messages.values()) {
            if (m.userId == user.id && m.category == category) {
                mine.add(0, m);
            }
        }
        JsonArray list = new JsonArray();
        for (long i = skip; i < mine.size() && list.size() < num; i++) {
            Message m = mine.get((int) i);
            list.add(row(m));
            m.read = true;
        }
        return Router.ok(list);
    }

    /**
     * messId (the app sends no token, so the message is found by its id alone).
     */
    private JsonObject deleteMessage(Req req) {
        if (messages.remove(req.num("messId", 0)) == null) {
            throw Router.refuse("消息不存在");
        }
        return Router.ok(null);
    }

    private JsonObject row(Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", m.id);
        o.addProperty("Title", m.title);
        o.addProperty("AddDate", m.addDate);
        o.addProperty("ImagePath", m.imagePath.isEmpty() ? "" : server.absoluteUrl(m.imagePath));
        o.addProperty("Name", m.name);
        o.addProperty("Price", m.price);
        o.addProperty("Quantity", m.quantity);
        o.addProperty("ProductId", m.productId);
        o.addProperty("OrderId", m.orderId);
        o.addProperty("SellerIs", m.sellerIs);
        o.addProperty("IsRefunds", m.isRefunds);
        return o;
    }

    private Message record(long userId, int category, String title) {
        Message m = new Message(nextMessageId++, userId, category, title);
        messages.put(m.id, m);
        return m;
    }

    // ---- favourites (kept by the market, processing and logistics areas) ----

    /**
     * token, page, saleType, gpsWVal, gpsJVal. CollectMetalBean: a page of the listings of that
     * market the user keeps as favourites, the last one kept first (taken-down ones left out), as
     * the market lists show them.
     */
    private JsonObject productFavourites(Req req) {
        Accounts.User user = req.user();
        long saleType = req.num("saleType", 0);
        List<Markets.Listing> kept = new ArrayList<>();
        for (Markets.Listing l : server.markets().favouritesOf(user.id)) {
            if (l.onSale && l.saleType == saleType) {
                kept.add(l);
            }
        }
        double[] from = Markets.coordinates(req);
        JsonArray list = new JsonArray();
        for (Markets.Listing l : page(kept, req)) {
            list.add(server.markets().listJson(l, from));
        }
        return Router.ok(list);
    }

    /**
     * token, page, gpsWVal, gpsJVal. CollectProcessBean: a page of the processing posts the user
     * keeps as favourites, the last one kept first (taken-down posts left out), with their
     * distance from the user.
     */
    private JsonObject processingFavourites(Req req) {
        Accounts.User user = req.user();
        Processing processing = server.processing();
        List<Processing.Post> kept = new ArrayList<>();
        for (long id : processing.favourites(user.id)) {
            Processing.Post p = processing.post(id);
            if (p != null && !p.takenDown) {
                kept.add(0, p);
            }
        }
        double lat = req.dbl("gpsWVal", Double.NaN);
        double lng = req.dbl("gpsJVal", Double.NaN);
        JsonArray list = new JsonArray();
        for (Processing.Post p : page(kept, req)) {
            JsonObject o = new JsonObject();
            o.addProperty("HandId", p.id);
            o.addProperty("Kind", p.type);
            o.addProperty("Company", p.company);
            o.addProperty("Description", p.description);
            o.addProperty("SaleContact", p.contact);
            o.addProperty("Phone", p.phone);
            o.addProperty("AddDate", p.createTime);
            o.addProperty("stance", Processing.km(Processing.distance(lat, lng, p)));
            o.add("HandlingType1", Processing.tags(p.types, processing.typeNames));
            o.add("HandlingType2", Processing.tags(p.crafts, processing.craftNames));
            list.add(o);
        }
        return Router.ok(list);
    }

    /**
     * token, page. CollectTailoredTaxiBean: a page of the vehicles the user keeps as favourites,
     * newest first (taken-down ones left out); no location is sent, so no distance.
     */
    private JsonObject vehicleFavourites(Req req) {
        Accounts.User user = req.user();
        Logistics logistics = server.logistics();
        List<Logistics.Vehicle> kept = new ArrayList<>();
        for (Logistics.Vehicle v : logistics.favouriteVehicles(user.id)) {
            if (!v.takenDown) {
                kept.add(v);
            }
        }
        JsonArray list = new JsonArray();
        for (Logistics.Vehicle v : page(kept, req)) {
            JsonObject o = new JsonObject();
            o.addProperty("CartId", v.id);
            o.addProperty("Name", v.name);
            o.addProperty("Phone", v.phone);
            o.addProperty("TypeName", logistics.typeName(v.typeId));
            o.addProperty("DeadWeight", v.deadWeight);
            o.addProperty("Stance", Logistics.stance(req, v.gpsW, v.gpsJ));
            o.addProperty("CartName", v.cartName);
            o.addProperty("AddedDate", Logistics.TIME.format(v.added));
            list.add(o);
        }
        return Router.ok(list);
    }

    /**
     * token, page, gpsWVal, gpsJVal. CollectLogisticsBean: a page of the trips (drivers seeking
     * goods, Kind 2, and goods seeking drivers, Kind 1) the user keeps as favourites, newest
     * first (taken-down ones left out), with their distance from the user.
     */
    private JsonObject tripFavourites(Req req) {
        Accounts.User user = req.user();
        Logistics logistics = server.logistics();
        List<Logistics.Trip> kept = new ArrayList<>();
        for (Logistics.Trip t : logistics.favouriteTrips(user.id)) {
            if (!t.takenDown) {
                kept.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (Logistics.Trip t : page(kept, req)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("cartrideId", t.id);
            o.addProperty("Kind", t.kind);
            o.addProperty("goods", t.goods);
            o.addProperty("leavingPlace", t.leavingPlace);
            o.addProperty("arrivePlace", t.arrivePlace);
            o.addProperty("leavingDate", t.kind == Logistics.DRIVER ? Logistics.TIME.format(t.date) : "");
            o.addProperty("arriveDate", t.kind == Logistics.GOODS ? Logistics.TIME.format(t.date) : "");
            o.addProperty("cartType", logistics.typeName(t.cartType));
            o.addProperty("WayCity", t.wayCities.size());
            o.addProperty("stance", Logistics.stance(req, t.gpsW, t.gpsJ));
            o.addProperty("Weight", t.weight);
            o.addProperty("Volume", t.volume);
            o.addProperty("PackTypeId", t.packType);
            o.addProperty("PackTypeName", logistics.packTypeName(t.packType));
            list.add(o);
        }
        return Router.ok(list);
    }

    /**
     * The page (from 1) the request asks for, of PAGE_SIZE rows.
     */
    private static <T> List<T> page(List<T> rows, Req req) {
        long from = (Math.max(1, req.num("page", 1)) - 1) * PAGE_SIZE;
        return from >= rows.size() ? Collections.<T>emptyList()
                : rows.subList((int) from, (int) Math.min(rows.size(), from + PAGE_SIZE));
    }

    // ---- links between accounts ----

    /**
     * token, type (0 linked, 1 the user's requests, 2 requests to the user, pending), page, num
     * (Status and addDate come along and say no more). ConnectAccountBean: the links, newest
     * first, each with the other account and what it is to the user (typeName 上级 / 下级); the
     * page's changes count as seen.
     */
    private JsonObject linkList(Req req) {
        Accounts.User user = req.user();
        int tab = (int) req.num("type", LINKED_TAB);
        List<Link> mine = new ArrayList<>();
        for (Link l : links.values()) {
            if (inTab(l, user.id, tab)) {
                mine.add(0, l);
            }
        }
        long num = Math.max(1, req.num("num", PAGE_SIZE));
        long skip = (Math.max(1, req.num("page", 1)) - 1) * num;
        JsonArray list = new JsonArray();
        for (long i = skip; i < mine.size() && list.size() < num; i++) {
            Link l = mine.get((int) i);
            Accounts.User other = server.accounts().user(l.other(user.id));
            JsonObject o = new JsonObject();
            o.addProperty("id", l.id);
            o.addProperty("userId", other.id);
            o.addProperty("userName", other.phone);
            o.addProperty("nick", other.nick);
            o.addProperty("photo", other.image.isEmpty() ? "" : server.absoluteUrl(other.image));
            o.addProperty("status", l.state);
            o.addProperty("typeName", l.superiorId() == other.id ? "上级" : "下级");
            list.add(o);
            l.unseen.remove(user.id + ":" + tab);
        }
        return Router.ok(list);
    }

    private static boolean inTab(Link l, long userId, int tab) {
        if (tab == SENT_TAB) {
            return l.requesterId == userId;
        }
        if (tab == RECEIVED_TAB) {
            return l.addresseeId == userId && l.state == PENDING;
        }
        return l.state == ACCEPTED && (l.requesterId == userId || l.addresseeId == userId);
    }

    /**
     * token. RelevanceLockStatusBean.list: type0..type2, whether each tab holds a change the user
     * has not seen.
     */
    private JsonObject linkBadges(Req req) {
        Accounts.User user = req.user();
        JsonObject o = new JsonObject();
        for (int tab = LINKED_TAB; tab <= RECEIVED_TAB; tab++) {
            boolean any = false;
            for (Link l : links.values()) {
                any |= l.unseen.contains(user.id + ":" + tab);
            }
            o.addProperty("type" + tab, any);
        }
        return Router.ok(o);
    }

    /**
     * token. IsNextBean.list.IsNexts: the user already has a superior.
     */
    private JsonObject hasSuperior(Req req) {
        Accounts.User user = req.user();
        JsonObject o = new JsonObject();
        o.addProperty("IsNexts", superiorOf(user.id) != null);
        return Router.ok(o);
    }

    /**
     * token, userName (the other account's phone), status (1 it is to be the user's superior, 2
     * its subordinate). A user has at most one superior.
     */
    private JsonObject requestLink(Req req) {
        Accounts.User user = req.user();
        Accounts.User other = server.accounts().user(req.str("userName"));
        if (other == null) {
            throw Router.refuse("该用户不存在");
        }
        if (other.id == user.id) {
            throw Router.refuse("不能关联自己");
        }
        long status = req.num("status", 0);
        if (status != AS_SUPERIOR && status != AS_SUBORDINATE) {
            throw Router.refuse("关联类型错误");
        }
        for (Link l : links.values()) {
            if ((l.state == PENDING || l.state == ACCEPTED) && l.other(user.id) == other.id
                    && (l.requesterId == user.id || l.addresseeId == user.id)) {
                throw Router.refuse("已申请关联或已关联该用户");
            }
        }
        Link link = new Link(nextLinkId++, user.id, other.id, status == AS_SUPERIOR);
        checkNoSuperior(link);
        link.unseen.add(other.id + ":" + RECEIVED_TAB);
        links.put(link.id, link);
        return Router.ok(null);
    }

    /**
     * token, Status (1 accept, 2 refuse: the addressee of a pending request; 4 unlink: either
     * party of a link), memberNextId (the link's id).
     */
    private JsonObject updateLink(Req req) {
        Accounts.User user = req.user();
        Link l = links.get(req.num("memberNextId", 0));
        if (l == null || (l.requesterId != user.id && l.addresseeId != user.id)) {
            throw Router.refuse("关联记录不存在");
        }
        long status = req.num("Status", 0);
        if ((status == ACCEPT || status == REFUSE) && l.addresseeId == user.id && l.state == PENDING) {
            if (status == ACCEPT) {
                checkNoSuperior(l);
                l.state = ACCEPTED;
                l.unseen.add(l.requesterId + ":" + LINKED_TAB);
            } else {
                l.state = REFUSED;
            }
            l.unseen.add(l.requesterId + ":" + SENT_TAB);
        } else if (status == UNLINK && l.state == ACCEPTED) {
            l.state = CANCELLED;
            if (l.requesterId != user.id) {
                l.unseen.add(l.requesterId + ":" + SENT_TAB);
            }
        } else {
            throw Router.refuse("该关联不能这样操作");
        }
        return Router.ok(null);
    }

    /**
     * userId (no token). PersonInfoBean.list: the account as its certification gives it (or its
     * registration, before one).
     */
    private JsonObject linkedProfile(Req req) {
        Accounts.User u = server.accounts().user(req.num("userId", 0));
        if (u == null) {
            throw Router.refuse("该用户不存在");
        }
        Accounts.Certification c = u.certification;
        String region = c == null ? null : server.regionsHome().regionName(c.regionId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("nickName", u.nick);
        o.addProperty("BusinessType", u.businessType);
        o.addProperty("phone", c == null ? profile(u).phone : c.phone);
        o.addProperty("address", region == null ? "" : region);
        o.addProperty("CompanyAddress", c == null ? "" : c.address);
        return Router.ok(o);
    }

    private Link superiorOf(long userId) {
        for (Link l : links.values()) {
            if (l.state == ACCEPTED && l.subordinateId() == userId) {
                return l;
            }
        }
        return null;
    }

    private void checkNoSuperior(Link l) {
        if (superiorOf(l.subordinateId()) != null) {
            throw Router.refuse(l.subordinateId() == l.requesterId ? "您的账号已经关联过上级" : "对方已关联上级");
        }
    }

    // ---- helpers ----

    private Profile profile(Accounts.User user) {
        Profile p = profiles.get(user.id);
        if (p == null) {
            p = new Profile();
            p.phone = user.phone;
            profiles.put(user.id, p);
        }
        return p;
    }
}
