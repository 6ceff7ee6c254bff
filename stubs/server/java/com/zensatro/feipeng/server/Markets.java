// Part of the stand-in for the app's backend (stubs/server): the markets area. For now only the
// store of listings that orders are placed on, which tests fill through add(); the markets issue
// adds releasing (PostAddProduct), the lists and the detail to this file.
package com.zensatro.feipeng.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Markets {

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
        public String productName = "";
        /** MarketPrice: the unit price. */
        public double marketPrice;
        public int stock;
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

        /** IsRules, the text the app shows for isRule. */
        public String isRulesText() {
            return isRule == 1 ? "有标准" : "无标准";
        }

        /** IsCuts, the text the app shows for isCut. */
        public String isCutsText() {
            return isCut == 1 ? "可切" : "不可切";
        }
    }

    private final BackendServer server;
    private final Map<Long, Listing> listings = new LinkedHashMap<>();

    Markets(BackendServer server) {
        this.server = server;
    }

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
}
