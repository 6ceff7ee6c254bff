// Part of the stand-in for the app's backend (stubs/server): the markets area. The listings of
// the five markets (余料, 特价, 团购, 电子余料, 配件耗材; supply and ask-buy), released and edited
// by their sellers and buyers, listed filtered, sorted and paged as each list asks, their detail,
// favourites per user, the answers to ask-buys, and the category tree (stubs/server/data/
// categories.json) the lists and release screens pick from.
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Markets implements Posts.Store {

    /** Kind: what a listing is. */
    public static final int ASK_BUY = 1;
    public static final int SUPPLY = 2;

    /** The three roots of the category tree, as the callers send them in "category". */
    static final long METAL = 1;
    static final long ELECTRONIC = 2;
    static final long ACCESSORIES = 453;

    /** PostProductList pages hold 15 listings; PostMarketplaceRelease pages 10. */
    static final int LIST_PAGE = 15;
    static final int MINE_PAGE = 10;

    /**
     * A listing, with the fields named as the beans read them (SupplyDetailBean, ProductListBean)
     * and set as the release screens send them (PostAddProduct).
     */
    public static final class Listing {
        /** ProductId, given by add(). */
        public long id;
        /** Sku: what the order screens send as skuId; add() makes it the id as text when unset. */
        public String sku;
        /** ShopId: the user who released it. */
        public long shopId;
        /** SaleType: 1 余料 (sold by weight, kg), 2 特价, 3 团购, 4 电子余料, 5 配件耗材. */
        public int saleType;
        /** Kind: 1 ask-buy, 2 supply. */
        public int kind = SUPPLY;
        public long categoryId;
        public String productName = "";
        /** MarketPrice: the unit price. */
        public double marketPrice;
        /** Stock: what is left to sell (supply) or still wanted (ask-buy). */
        public int stock;
        /** Quantity: the whole weight of a group purchase, as released (stock before any sale). */
        public int quantity;
        /** SaleLimitCount: the least quantity one order takes. */
        public int saleLimitCount;
        /** IsTax: the seller issues the 17% VAT invoice. */
        public boolean isTax;
        public double thickness;
        public double width;
        public double length;
        /** IsRule, IsCut: 1 yes, 0 no. */
        public int isRule;
        public int isCut;
        /** The surface treatment (PostAttribute's AttValueId), 0 for none. */
        public long attValueId;
        public String shortDescription = "";
        /** The photos, as relative paths ("/upload/3.png"). */
        public List<String> images = new ArrayList<>();
        /** Electronic listings: 厂牌, 厂家料号, 型号, 规格. */
        public String label = "";
        public String materialNumber = "";
        public String productCode = "";
        public String manufacturer = "";
        public String contactsName = "";
        public String contactsPhone = "";
        /** The region (county or city id) of the sale address, 0 for none. */
        public long saleRegion;
        public String saleAddress = "";
        /** GPS latitude and longitude of the goods, 0 for none. */
        public double gpsW;
        public double gpsJ;
        /** EndDate of a group purchase, as sent ("2026-12-31"). */
        public String endDate = "";
        public long addedAt = System.currentTimeMillis();
        /** False once taken down (PostUserHandlings): out of the market lists, still in the seller's. */
        public boolean onSale = true;

        /** IsRules, the text the app shows for isRule. */
        public String isRulesText() {
            return isRule == 1 ? "有标准" : "无标准";
        }

        /** IsCuts, the text the app shows for isCut. */
        public String isCutsText() {
            return isCut == 1 ? "可切" : "不可切";
        }
    }

    /**
     * A supply offered to an ask-buy (PostJPushTests): the buyer is told of it.
     */
    public static final class Offer {
        public final long askId;
        public final long supplyId;
        public final long sellerId;
        public final long buyerId;
        public final int type;
        public final long at = System.currentTimeMillis();

        Offer(long askId, long supplyId, long sellerId, long buyerId, int type) {
            this.askId = askId;
            this.supplyId = supplyId;
            this.sellerId = sellerId;
            this.buyerId = buyerId;
            this.type = type;
        }
    }

    /** A node of the category tree. */
    static final class Category {
        long id;
        String name;
        Category parent;
        int displaySequence;
        double[] prices = new double[3];
        final List<Category> children = new ArrayList<>();

        Category root() {
            Category c = this;
            while (c.parent != null) {
                c = c.parent;
            }
            return c;
        }

        boolean within(long ancestorId) {
            for (Category c = this; c != null; c = c.parent) {
                if (c.id == ancestorId) {
                    return true;
                }
            }
            return false;
        }
    }

    private final BackendServer server;
    private final Map<Long, Listing> listings = new LinkedHashMap<>();
    private final Map<Long, Category> categories = new HashMap<>();
    private final Map<Long, String> attributes = new HashMap<>();
    /** Per user, the ids of the listings they keep as favourites, in the order added. */
    private final Map<Long, Set<Long>> favourites = new HashMap<>();
    private final List<Offer> offers = new ArrayList<>();

    Markets(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.data.json("categories.json").getAsJsonArray()) {
            loadCategory(e.getAsJsonObject(), null);
        }
        for (JsonElement e : server.data.json("picklists.json").getAsJsonObject().getAsJsonArray("attributes")) {
            JsonObject a = e.getAsJsonObject();
            attributes.put(a.get("AttValueId").getAsLong(), a.get("AttName").getAsString());
        }
        server.posts.add(this);
    }

    private void loadCategory(JsonObject o, Category parent) {
        Category c = new Category();
        c.id = o.get("Id").getAsLong();
        c.name = o.get("Name").getAsString();
        c.parent = parent;
        c.displaySequence = parent == null ? 0 : parent.children.size() + 1;
        for (int i = 0; i < 3; i++) {
            String key = "UsedReferencePrice" + (i + 1);
            c.prices[i] = o.has(key) ? o.get(key).getAsDouble() : 0;
        }
        categories.put(c.id, c);
        if (parent != null) {
            parent.children.add(c);
        }
        if (o.has("children")) {
            for (JsonElement e : o.getAsJsonArray("children")) {
                loadCategory(e.getAsJsonObject(), c);
            }
        }
    }

    void register(Router router) {
        router.post("/common/APIMarketplace/PostIndustrialZoneCategory", this::categoryTree);
        router.post("/common/APIMarketplace/PostProductList", this::productList);
        router.post("/common/APIMarketplace/PostSupplyDetails", this::supplyDetails);
        router.post("/common/APILogin/PostAddProduct", this::addProduct);
        router.post("/common/APILogin/PostUpdateProduct", this::updateProduct);
        router.post("/common/APIUsercenter/PostDelete", this::delete);
        router.post("/common/APIUsercenter/PostAddFavoriteProduct", this::addFavourite);
        router.post("/common/APIUsercenter/PostDeleteFavoriteProduct", this::deleteFavourite);
        router.post("/common/APIUsercenter/PostMarketplaceRelease", this::myListings);
        router.post("/common/APIUsercenter/PostReleaseSuccess", this::metalMatches);
        router.post("/common/APIUsercenter/PostElectronicsMarket", this::electronicMatches);
        router.post("/common/APILogin/PostJPushTests", this::offerSupply);
    }

    // ---- accessors (tests, other areas) ----

    /**
     * Stores a listing under a new post id (the sequence every kind of post shares) and returns
     * it.
     */
    public Listing add(Listing listing) {
        synchronized (server) {
            listing.id = server.posts.nextId();
            if (listing.sku == null || listing.sku.isEmpty()) {
                listing.sku = String.valueOf(listing.id);
            }
            listings.put(listing.id, listing);
            return listing;
        }
    }

    /**
     * The listing with that sku, or null.
     */
    Listing bySku(String sku) {
        for (Listing l : listings.values()) {
            if (l.sku.equals(sku)) {
                return l;
            }
        }
        return null;
    }

    /**
     * The listings a user released, oldest first.
     */
    public List<Listing> listingsOf(long userId) {
        synchronized (server) {
            List<Listing> list = new ArrayList<>();
            for (Listing l : listings.values()) {
                if (l.shopId == userId) {
                    list.add(l);
                }
            }
            return list;
        }
    }

    public boolean isFavourite(long userId, long listingId) {
        synchronized (server) {
            Set<Long> set = favourites.get(userId);
            return set != null && set.contains(listingId);
        }
    }

    /**
     * The listings the user keeps as favourites, the last one kept first.
     */
    List<Listing> favouritesOf(long userId) {
        List<Listing> list = new ArrayList<>();
        for (long id : favourites.getOrDefault(userId, Collections.<Long>emptySet())) {
            list.add(0, listings.get(id));
        }
        return list;
    }

    /**
     * The supplies offered to a user's ask-buys, oldest first.
     */
    public List<Offer> offersTo(long buyerId) {
        synchronized (server) {
            List<Offer> list = new ArrayList<>();
            for (Offer o : offers) {
                if (o.buyerId == buyerId) {
                    list.add(o);
                }
            }
            return list;
        }
    }

    @Override
    public boolean takeDown(long postId) {
        Listing l = listings.get(postId);
        if (l == null) {
            return false;
        }
        l.onSale = false;
        return true;
    }

    // ---- endpoints ----

    /**
     * category: the root ("1" metal, "2" electronic, "453" accessories). Its children, each with
     * its own children as CategoryInfoModels (CategoryBean).
     */
    private JsonObject categoryTree(Req req) {
        Category root = categories.get(req.num("category", 0));
        if (root == null || root.parent != null) {
            throw Router.refuse("分类不存在");
        }
        JsonArray list = new JsonArray();
        for (Category c : root.children) {
            JsonObject o = categoryJson(c);
            JsonArray sub = new JsonArray();
            for (Category leaf : c.children) {
                sub.add(categoryJson(leaf));
            }
            o.add("CategoryInfoModels", sub);
            list.add(o);
        }
        return Router.ok(list);
    }

    private static JsonObject categoryJson(Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        o.addProperty("Name", c.name);
        o.addProperty("UsedReferencePrice1", c.prices[0]);
        o.addProperty("UsedReferencePrice2", c.prices[1]);
        o.addProperty("UsedReferencePrice3", c.prices[2]);
        o.addProperty("DisplaySequence", c.displaySequence);
        o.addProperty("ParentCategoryId", c.parent == null ? 0 : c.parent.id);
        o.addProperty("Icon", "");
        return o;
    }

    /**
     * The market lists (and MyReleaseSupplyActivity's, which sends a token: then only that user's
     * listings). saleType, kind, page; categoryId (the category or any below it) or else
     * categoryType (1 metal, 2 electronic, 3 accessories); the filters IsRule, IsCut ("1"/"0"),
     * thickness, width, length, marketPrice, date (end date) as "min,max" ranges where "0" leaves
     * a side open, saleLimitCount (at most), stock and totalStock (at least), title (keyword),
     * attValueId, productCode, manufacturer; sort ("" newest first, Thickness1/2, Price1/2,
     * Stance1/2: 1 ascending, 2 descending) and gpsWVal, gpsJVal (the distance is from there).
     * totalstock is the stock of all that match.
     */
    private JsonObject productList(Req req) {
        Accounts.User owner = req.has("token") ? req.user() : null;
        List<Listing> found = new ArrayList<>();
        for (Listing l : listings.values()) {
            if (l.onSale && (owner == null || l.shopId == owner.id) && matches(l, req)) {
                found.add(l);
            }
        }
        double[] from = coordinates(req);
        sort(found, req.str("sort"), from);
        int totalStock = 0;
        for (Listing l : found) {
            totalStock += l.stock;
        }
        JsonArray models = new JsonArray();
        for (Listing l : page(found, (int) req.num("page", 1), LIST_PAGE)) {
            models.add(listJson(l, from));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalstock", totalStock);
        o.addProperty("total", found.size());
        o.add("productModels", models);
        return Router.ok(o);
    }

    private boolean matches(Listing l, Req req) {
        if (req.has("saleType") && l.saleType != req.num("saleType", 0)) {
            return false;
        }
        if (req.has("kind") && l.kind != req.num("kind", 0)) {
            return false;
        }
        Category c = categories.get(l.categoryId);
        if (req.has("categoryId")) {
            if (c == null || !c.within(req.num("categoryId", 0))) {
                return false;
            }
        } else if (req.has("categoryType")) {
            long root = rootOfType(req.num("categoryType", 0));
            if (c == null || c.root().id != root) {
                return false;
            }
        }
        if (req.has("IsRule") && l.isRule != req.num("IsRule", 0)) {
            return false;
        }
        if (req.has("IsCut") && l.isCut != req.num("IsCut", 0)) {
            return false;
        }
        if (!inRange(l.thickness, req.str("thickness")) || !inRange(l.width, req.str("width"))
                || !inRange(l.length, req.str("length")) || !inRange(l.marketPrice, req.str("marketPrice"))) {
            return false;
        }
        if (req.has("date") && !inDateRange(l.endDate, req.str("date"))) {
            return false;
        }
        if (req.has("saleLimitCount") && l.saleLimitCount > req.num("saleLimitCount", 0)) {
            return false;
        }
        if (req.has("stock") && l.stock < req.num("stock", 0)) {
            return false;
        }
        if (req.has("totalStock") && l.quantity < req.num("totalStock", 0)) {
            return false;
        }
        if (req.num("attValueId", 0) != 0 && l.attValueId != req.num("attValueId", 0)) {
            return false;
        }
        if (!contains(l.productCode, req.str("productCode")) || !contains(l.manufacturer, req.str("manufacturer"))) {
            return false;
        }
        String title = req.str("title");
        return title.isEmpty() || contains(l.productName, title) || contains(categoryName(l), title)
                || contains(parentCategoryName(l), title) || contains(l.label, title)
                || contains(l.productCode, title) || contains(l.shortDescription, title);
    }

    private static long rootOfType(long categoryType) {
        return categoryType == 1 ? METAL : categoryType == 2 ? ELECTRONIC : ACCESSORIES;
    }

    /**
     * range "min,max"; "0" (or nothing) on a side leaves it open.
     */
    private static boolean inRange(double value, String range) {
        if (range.isEmpty()) {
            return true;
        }
        String[] parts = range.split(",", -1);
        try {
            double min = parts[0].trim().isEmpty() ? 0 : Double.parseDouble(parts[0].trim());
            double max = parts.length < 2 || parts[1].trim().isEmpty() ? 0 : Double.parseDouble(parts[1].trim());
            return (min == 0 || value >= min) && (max == 0 || value <= max);
        } catch (NumberFormatException e) {
            throw Router.refuse("参数错误: " + range);
        }
    }

    /**
     * range "start,end" of dates as the app writes them ("2026-3-5"); "0" leaves a side open.
     */
    private static boolean inDateRange(String date, String range) {
        String[] parts = range.split(",", -1);
        long d = dayNumber(date);
        long start = dayNumber(parts[0]);
        long end = parts.length < 2 ? 0 : dayNumber(parts[1]);
        if (start == 0 && end == 0) {
            return true;
        }
        return d != 0 && (start == 0 || d >= start) && (end == 0 || d <= end);
    }

    /**
     * "2026-3-5" as 20260305, 0 for anything else.
     */
    private static long dayNumber(String date) {
        String[] p = date.trim().split("-");
        if (p.length != 3) {
            return 0;
        }
        try {
            return Long.parseLong(p[0]) * 10000 + Long.parseLong(p[1]) * 100 + Long.parseLong(p[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean contains(String text, String part) {
        return part.isEmpty() || text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private void sort(List<Listing> list, String sort, final double[] from) {
        Comparator<Listing> newest = Comparator.comparingLong((Listing l) -> l.addedAt).thenComparingLong(l -> l.id).reversed();
        Comparator<Listing> by;
        if (sort.startsWith("Thickness")) {
            by = Comparator.comparingDouble((Listing l) -> l.thickness);
        } else if (sort.startsWith("Price")) {
            by = Comparator.comparingDouble((Listing l) -> l.marketPrice);
        } else if (sort.startsWith("Stance") && from != null) {
            by = Comparator.comparingDouble((Listing l) -> distance(from, l));
        } else {
            list.sort(newest);
            return;
        }
        if (sort.endsWith("2")) {
            by = by.reversed();
        }
        list.sort(by.thenComparing(newest));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * gpsWVal, gpsJVal as sent; null when either is empty.
     */
    static double[] coordinates(Req req) {
        if (!req.has("gpsWVal") || !req.has("gpsJVal")) {
            return null;
        }
        return new double[]{req.dbl("gpsWVal", 0), req.dbl("gpsJVal", 0)};
    }

    /**
     * Kilometres from the point to the listing (great circle), 0 when either has no place.
     */
    private static double distance(double[] from, Listing l) {
        if (from == null || (l.gpsW == 0 && l.gpsJ == 0)) {
            return 0;
        }
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(l.gpsW);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(l.gpsJ - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /**
     * ProductListBean's ProductModelsBean.
     */
    JsonObject listJson(Listing l, double[] from) {
        JsonObject o = new JsonObject();
        o.addProperty("ProductId", l.id);
        o.addProperty("ProductCode", l.productCode);
        o.addProperty("ProductName", l.productName);
        o.addProperty("ImagePath", firstImage(l));
        o.addProperty("MarketPrice", l.marketPrice);
        o.addProperty("SaleLimitCount", l.saleLimitCount);
        o.addProperty("SaleType", l.saleType);
        o.addProperty("IsCut", l.isCut);
        o.addProperty("IsRule", l.isRule);
        o.addProperty("IsCuts", l.isCutsText());
        o.addProperty("IsRules", l.isRulesText());
        o.addProperty("Manufacturer", l.manufacturer);
        o.addProperty("EndDate", l.endDate);
        o.addProperty("Stance", round2(distance(from, l)));
        o.addProperty("Width", l.width);
        o.addProperty("Thickness", l.thickness);
        o.addProperty("Length", l.length);
        o.addProperty("Percentage", percentage(l));
        o.addProperty("SaleAddress", l.saleAddress);
        Accounts.User seller = server.accounts().user(l.shopId);
        o.addProperty("CompanyName", seller == null ? "" : seller.companyName);
        o.addProperty("BusinessType", seller == null ? Accounts.COMPANY : seller.businessType);
        o.addProperty("CategoryName", categoryName(l));
        o.addProperty("Kind", l.kind);
        o.addProperty("Stock", l.stock);
        o.add("AttributeModel", attributeModel(l));
        return o;
    }

    /**
     * AttributeModel {Name, AttributevaluesModel {Name}}: the surface treatment ("" when none).
     */
    private JsonObject attributeModel(Listing l) {
        JsonObject value = new JsonObject();
        value.addProperty("Name", attributeName(l));
        JsonObject o = new JsonObject();
        o.addProperty("Name", "表面处理");
        o.add("AttributevaluesModel", value);
        return o;
    }

    private String attributeName(Listing l) {
        String name = attributes.get(l.attValueId);
        return name == null ? "" : name;
    }

    private String categoryName(Listing l) {
        Category c = categories.get(l.categoryId);
        return c == null ? "" : c.name;
    }

    private String parentCategoryName(Listing l) {
        Category c = categories.get(l.categoryId);
        return c == null || c.parent == null ? "" : c.parent.name;
    }

    /**
     * The category's reference price for the listing's market (余料, 特价, 团购; none for the
     * electronic markets).
     */
    private double referencePrice(Listing l) {
        Category c = categories.get(l.categoryId);
        return c == null || l.saleType < 1 || l.saleType > 3 ? 0 : c.prices[l.saleType - 1];
    }

    /**
     * 省 %: how far the price is below the reference price, 0 when it is not.
     */
    private double percentage(Listing l) {
        double ref = referencePrice(l);
        return ref <= 0 || l.marketPrice >= ref ? 0 : round2((ref - l.marketPrice) * 100 / ref);
    }

    private String firstImage(Listing l) {
        return l.images.isEmpty() ? "" : server.absoluteUrl(l.images.get(0));
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * productId, gpsWVal, gpsJVal, token (none when not logged in). SupplyDetailBean: the listing
     * as released, its seller, the distance from the coordinates sent, and whether it is the
     * viewer's own and among their favourites. A taken-down listing shows only to its seller.
     */
    private JsonObject supplyDetails(Req req) {
        Accounts.User viewer = optionalUser(req);
        Listing l = listings.get(req.num("productId", 0));
        if (l == null || (!l.onSale && (viewer == null || viewer.id != l.shopId))) {
            throw Router.refuse("该商品不存在或已下架");
        }
        Accounts.User seller = server.accounts().user(l.shopId);
        JsonObject o = new JsonObject();
        o.addProperty("isIRelease", viewer != null && viewer.id == l.shopId);
        o.addProperty("IsFavorite", viewer != null && isFavourite(viewer.id, l.id));
        o.addProperty("userNick", seller == null ? "" : seller.nick);
        o.addProperty("userImage", seller == null ? "" : server.absoluteUrl(seller.image));
        o.addProperty("Easemobuserid", seller == null ? "" : seller.easemobUserId);
        o.addProperty("FriendId", l.shopId);
        o.addProperty("ShopId", l.shopId);
        o.addProperty("BusinessType", seller == null ? Accounts.COMPANY : seller.businessType);
        o.addProperty("CompanyName", seller == null ? "" : seller.companyName);
        o.addProperty("ProductId", l.id);
        o.addProperty("Sku", l.sku);
        o.addProperty("Kind", l.kind);
        o.addProperty("SaleType", l.saleType);
        o.addProperty("CategoryId", l.categoryId);
        o.addProperty("CategoryName", categoryName(l));
        o.addProperty("ParentCategoryName", parentCategoryName(l));
        o.addProperty("ProductName", l.productName);
        o.addProperty("ProductCode", l.productCode);
        o.addProperty("Label", l.label);
        o.addProperty("MaterialNumber", l.materialNumber);
        o.addProperty("Manufacturer", l.manufacturer);
        o.addProperty("ShortDescription", l.shortDescription);
        o.addProperty("MarketPrice", l.marketPrice);
        o.addProperty("MinSalePrice", referencePrice(l));
        o.addProperty("Percentage", percentage(l));
        o.addProperty("Stock", l.stock);
        o.addProperty("Quantity", l.quantity);
        o.addProperty("SaleLimitCount", l.saleLimitCount);
        o.addProperty("Thickness", l.thickness);
        o.addProperty("Width", l.width);
        o.addProperty("Length", l.length);
        o.addProperty("IsRule", l.isRule);
        o.addProperty("IsCut", l.isCut);
        o.addProperty("IsRules", l.isRulesText());
        o.addProperty("IsCuts", l.isCutsText());
        o.addProperty("IsTax", l.isTax);
        o.addProperty("EndDate", l.endDate);
        o.addProperty("AddedDate", date(l.addedAt));
        o.addProperty("ContactsName", l.contactsName);
        o.addProperty("ContactsPhone", l.contactsPhone);
        String regions = server.regionsHome().regionName(l.saleRegion);
        o.addProperty("Regions", regions == null ? "" : regions);
        o.addProperty("SaleAddress", l.saleAddress);
        o.addProperty("GpsWVal", l.gpsW);
        o.addProperty("GpsJVal", l.gpsJ);
        o.addProperty("Stance", round2(distance(coordinates(req), l)));
        o.addProperty("ImagePath", firstImage(l));
        JsonArray images = new JsonArray();
        for (String path : l.images) {
            JsonObject image = new JsonObject();
            image.addProperty("ImagePath", server.absoluteUrl(path));
            images.add(image);
        }
        o.add("ImagePathModel", images);
        JsonArray values = new JsonArray();
        if (l.attValueId != 0) {
            JsonObject value = new JsonObject();
            value.addProperty("Id", l.attValueId);
            value.addProperty("Name", attributeName(l));
            values.add(value);
        }
        o.add("AttributevaluesModel", values);
        return Router.ok(o);
    }

    /**
     * The release screens (MetalMarketReleaseActivity, ElectronMarketReleaseActivity,
     * ReleaseMetalSupplyActivity, ReleaseElectronSupplyActivity): token, saleType, kind,
     * categoryId, isRule, isCut, thickness, width, length, shortDescription, imagePath (comma-
     * joined), marketPrice, stock, saleLimitCount, name, phone, IsTax, attValueId, saleRegion,
     * shopGpsWVal, shopGpsJVal, saleAddress, endDate; the electronic ones label, materialNumber,
     * productCode, manufacturer. Certified users only. AddProductBean: the new productId.
     */
    private JsonObject addProduct(Req req) {
        Accounts.User user = req.user();
        if (user.isAttestation != Accounts.CERTIFIED) {
            throw Router.refuse("请先完成认证");
        }
        Listing l = new Listing();
        l.shopId = user.id;
        l.saleType = (int) req.num("saleType", 0);
        if (l.saleType < 1 || l.saleType > 5) {
            throw Router.refuse("请选择发布类别");
        }
        l.kind = (int) req.num("kind", SUPPLY) == ASK_BUY ? ASK_BUY : SUPPLY;
        if (l.saleType == 3 && l.kind == SUPPLY && !user.isGroupPurchase) {
            throw Router.refuse("您暂无发布团购供应权限，请联系平台开通");
        }
        l.categoryId = req.num("categoryId", 0);
        l.contactsName = user.nick;
        l.contactsPhone = user.phone;
        fill(l, req);
        l.quantity = l.stock;
        add(l);
        JsonObject o = new JsonObject();
        o.addProperty("productId", l.id);
        return Router.ok(o);
    }

    /**
     * The same screens editing their own listing: token, productId and the fields as released
     * (saleRegion and the coordinates only when changed). The group weight already sold stays
     * sold.
     */
    private JsonObject updateProduct(Req req) {
        Listing l = own(req.user(), req.num("productId", 0));
        int sold = l.quantity - l.stock;
        if (req.has("categoryId")) {
            l.categoryId = req.num("categoryId", 0);
        }
        fill(l, req);
        l.quantity = l.stock + sold;
        return Router.ok(null);
    }

    /**
     * Sets the listing from the release params present in the request; checks what a listing
     * needs.
     */
    private void fill(Listing l, Req req) {
        Category c = categories.get(l.categoryId);
        long root = l.saleType == 4 ? ELECTRONIC : l.saleType == 5 ? ACCESSORIES : METAL;
        if (c == null || !c.children.isEmpty() || c.root().id != root) {
            throw Router.refuse("请选择商品分类");
        }
        l.productName = req.has("ProductName") ? req.str("ProductName") : c.name;
        if (req.has("marketPrice")) {
            l.marketPrice = req.dbl("marketPrice", 0);
        }
        if (l.marketPrice <= 0) {
            throw Router.refuse(l.kind == SUPPLY ? "请输入供应价格" : "请输入求购价格");
        }
        if (req.has("stock")) {
            l.stock = (int) req.num("stock", 0);
        }
        if (l.stock <= 0) {
            throw Router.refuse(l.kind == SUPPLY ? "请输入库存量" : "请输入求购量");
        }
        if (req.has("saleLimitCount")) {
            l.saleLimitCount = (int) req.num("saleLimitCount", 0);
        }
        if (req.has("isRule")) {
            l.isRule = (int) req.num("isRule", 0);
        }
        if (req.has("isCut")) {
            l.isCut = (int) req.num("isCut", 0);
        }
        if (req.has("thickness")) {
            l.thickness = req.dbl("thickness", 0);
        }
        if (req.has("width")) {
            l.width = req.dbl("width", 0);
        }
        if (req.has("length")) {
            l.length = req.dbl("length", 0);
        }
        if (req.has("attValueId")) {
            l.attValueId = req.num("attValueId", 0);
        }
        if (req.has("IsTax")) {
            l.isTax = "1".equals(req.str("IsTax"));
        }
        if (req.has("shortDescription")) {
            l.shortDescription = req.str("shortDescription");
        }
        if (req.has("endDate")) {
            l.endDate = req.str("endDate");
        }
        if (req.has("imagePath")) {
            l.images = new ArrayList<>();
            for (String p : req.str("imagePath").split(",")) {
                if (!p.trim().isEmpty()) {
                    l.images.add(server.relativePath(p.trim()));
                }
            }
        }
        if (l.kind == SUPPLY && l.images.isEmpty()) {
            throw Router.refuse("请上传商品图片");
        }
        if (req.has("label")) {
            l.label = req.str("label");
        }
        if (req.has("materialNumber")) {
            l.materialNumber = req.str("materialNumber");
        }
        if (req.has("productCode")) {
            l.productCode = req.str("productCode");
        }
        if (req.has("manufacturer")) {
            l.manufacturer = req.str("manufacturer");
        }
        if (req.has("name")) {
            l.contactsName = req.str("name");
        }
        if (req.has("phone")) {
            l.contactsPhone = req.str("phone");
        }
        if (req.num("saleRegion", 0) != 0) {
            l.saleRegion = req.num("saleRegion", 0);
        }
        if (req.has("saleAddress")) {
            l.saleAddress = req.str("saleAddress");
        }
        if (req.dbl("shopGpsWVal", 0) != 0) {
            l.gpsW = req.dbl("shopGpsWVal", 0);
        }
        if (req.dbl("shopGpsJVal", 0) != 0) {
            l.gpsJ = req.dbl("shopGpsJVal", 0);
        }
    }

    private Listing own(Accounts.User user, long id) {
        Listing l = listings.get(id);
        if (l == null) {
            throw Router.refuse("该商品不存在");
        }
        if (l.shopId != user.id) {
            throw Router.refuse("无权操作该商品");
        }
        return l;
    }

    /**
     * token, ids (comma-joined): the user's own listings are deleted, and dropped from every
     * favourites list.
     */
    private JsonObject delete(Req req) {
        Accounts.User user = req.user();
        List<Listing> gone = new ArrayList<>();
        for (String id : req.str("ids").split(",")) {
            try {
                gone.add(own(user, Long.parseLong(id.trim())));
            } catch (NumberFormatException e) {
                throw Router.refuse("参数错误: ids");
            }
        }
        for (Listing l : gone) {
            listings.remove(l.id);
            for (Set<Long> set : favourites.values()) {
                set.remove(l.id);
            }
        }
        return Router.ok(null);
    }

    /**
     * token, productId.
     */
    private JsonObject addFavourite(Req req) {
        Accounts.User user = req.user();
        Listing l = listings.get(req.num("productId", 0));
        if (l == null) {
            throw Router.refuse("该商品不存在");
        }
        Set<Long> set = favourites.get(user.id);
        if (set == null) {
            set = new LinkedHashSet<>();
            favourites.put(user.id, set);
        }
        set.add(l.id);
        return Router.ok(null);
    }

    /**
     * token, productId.
     */
    private JsonObject deleteFavourite(Req req) {
        Accounts.User user = req.user();
        Set<Long> set = favourites.get(user.id);
        if (set == null || !set.remove(req.num("productId", 0))) {
            throw Router.refuse("未收藏该商品");
        }
        return Router.ok(null);
    }

    /**
     * MyMetalMarketActivity, MyElectronMarketActivity: token, kind ("" both), saleType ("" all),
     * isProductState (the order: 1 newest first, 2 by thickness, 3 by distance from the user's
     * certified place), page. The user's own listings, taken-down ones too (isProductState false
     * for them), MyMetalMarketBean.
     */
    private JsonObject myListings(Req req) {
        Accounts.User user = req.user();
        List<Listing> found = new ArrayList<>();
        for (Listing l : listings.values()) {
            if (l.shopId == user.id && (!req.has("kind") || l.kind == req.num("kind", 0))
                    && (!req.has("saleType") || l.saleType == req.num("saleType", 0))) {
                found.add(l);
            }
        }
        long order = req.num("isProductState", 1);
        double[] place = user.certification == null || (user.certification.gpsW == 0 && user.certification.gpsJ == 0)
                ? null : new double[]{user.certification.gpsW, user.certification.gpsJ};
        sort(found, order == 2 ? "Thickness1" : order == 3 ? "Stance1" : "", place);
        JsonArray models = new JsonArray();
        for (Listing l : page(found, (int) req.num("page", 1), MINE_PAGE)) {
            JsonObject o = listJson(l, place);
            o.addProperty("kind", l.kind);
            o.addProperty("AddedDate", date(l.addedAt));
            o.addProperty("Label", l.label);
            o.addProperty("MaterialNumber", l.materialNumber);
            o.addProperty("IsTax", l.isTax);
            o.addProperty("isProductState", l.onSale);
            models.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("articleModels", models);
        return Router.ok(o);
    }

    /**
     * After a metal release: Token, kind, saleType, categoryId, isRule, isCut, thickness, width,
     * length. count: the other users' listings of the other kind it matches as its market list
     * would show them (same category; thickness within 0.5 mm; the same isRule and isCut outside
     * the group market, whose form has neither).
     */
    private JsonObject metalMatches(Req req) {
        Accounts.User user = optionalUser(req, "Token");
        int other = req.num("kind", SUPPLY) == SUPPLY ? ASK_BUY : SUPPLY;
        long saleType = req.num("saleType", 0);
        long categoryId = req.num("categoryId", 0);
        double thickness = req.dbl("thickness", 0);
        int count = 0;
        for (Listing l : listings.values()) {
            if (l.onSale && (user == null || l.shopId != user.id) && l.kind == other && l.saleType == saleType
                    && l.categoryId == categoryId && Math.abs(l.thickness - thickness) <= 0.5
                    && (saleType == 3 || (l.isRule == req.num("isRule", 0) && l.isCut == req.num("isCut", 0)))) {
                count++;
            }
        }
        return count(count);
    }

    /**
     * After an electronic release: Token, kind, categoryId, productCode. count: the other users'
     * listings of the other kind in that category with that model.
     */
    private JsonObject electronicMatches(Req req) {
        Accounts.User user = optionalUser(req, "Token");
        int other = req.num("kind", SUPPLY) == SUPPLY ? ASK_BUY : SUPPLY;
        long categoryId = req.num("categoryId", 0);
        String code = req.str("productCode");
        int count = 0;
        for (Listing l : listings.values()) {
            if (l.onSale && (user == null || l.shopId != user.id) && l.kind == other && l.categoryId == categoryId
                    && l.productCode.equalsIgnoreCase(code)) {
                count++;
            }
        }
        return count(count);
    }

    private static JsonObject count(int count) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        return Router.ok(o);
    }

    /**
     * A seller answers an ask-buy with one of their supplies: token, productId (the ask-buy),
     * myProductId (the supply), type, kind. The offer is kept for the buyer.
     */
    private JsonObject offerSupply(Req req) {
        Accounts.User seller = req.user();
        Listing ask = listings.get(req.num("productId", 0));
        if (ask == null || ask.kind != ASK_BUY || !ask.onSale) {
            throw Router.refuse("该求购信息不存在");
        }
        if (ask.shopId == seller.id) {
            throw Router.refuse("不能向自己的求购发起供应");
        }
        Listing supply = own(seller, req.num("myProductId", 0));
        if (supply.kind != SUPPLY) {
            throw Router.refuse("请选择供应信息");
        }
        offers.add(new Offer(ask.id, supply.id, seller.id, ask.shopId, (int) req.num("type", 0)));
        server.userCentre().supplyOffered(ask, supply);
        return Router.ok(null);
    }

    // ---- helpers ----

    private Accounts.User optionalUser(Req req) {
        return optionalUser(req, "token");
    }

    /**
     * The user the token param names, or null when it names none.
     */
    private Accounts.User optionalUser(Req req, String key) {
        Long id = server.tokens.userOf(req.str(key));
        return id == null ? null : server.accounts().user(id);
    }
}
