// Part of the stand-in for the app's backend (stubs/server): the regions and home area. The
// region picker (provinces, cities, counties), the pick lists of the selection screens, the home
// tab's content (slides, daily prices, headlines) and the daily market of one category, all from
// the reference data files.
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RegionsHome {

    /** Headlines shown on the home tab. */
    static final int HOME_ARTICLES = 3;

    private static final class Region {
        final long id;
        final String name;
        final Region parent;
        final List<Region> children = new ArrayList<>();

        Region(long id, String name, Region parent) {
            this.id = id;
            this.name = name;
            this.parent = parent;
        }
    }

    private final BackendServer server;
    private final List<Region> provinces = new ArrayList<>();
    private final Map<Long, Region> regions = new HashMap<>();
    private final JsonObject pickLists;
    private final JsonArray slides;
    /** categroyId -> name, in file order. */
    private final Map<Long, String> categories = new LinkedHashMap<>();
    private final JsonArray prices;

    RegionsHome(BackendServer server) {
        this.server = server;
        for (JsonElement p : server.data.json("regions.json").getAsJsonArray()) {
            provinces.add(region(p.getAsJsonObject(), null));
        }
        pickLists = server.data.json("picklists.json").getAsJsonObject();
        slides = server.data.json("slides.json").getAsJsonArray();
        JsonObject daily = server.data.json("daily_prices.json").getAsJsonObject();
        for (JsonElement c : daily.getAsJsonArray("categories")) {
            categories.put(c.getAsJsonObject().get("categroyId").getAsLong(), c.getAsJsonObject().get("name").getAsString());
        }
        prices = daily.getAsJsonArray("prices");
    }

    private Region region(JsonObject o, Region parent) {
        Region r = new Region(o.get("id").getAsLong(), o.get("name").getAsString(), parent);
        regions.put(r.id, r);
        JsonArray children = o.has("cities") ? o.getAsJsonArray("cities") : o.getAsJsonArray("counties");
        if (children != null) {
            for (JsonElement c : children) {
                r.children.add(region(c.getAsJsonObject(), r));
            }
        }
        return r;
    }

    void register(Router router) {
        router.post("/common/APIlogin/PostProvince", this::provinces);
        router.post("/common/APIlogin/PostCity", this::cities);
        router.post("/common/APIlogin/PostCounty", this::counties);
        router.post("/common/APILogin/PostYouPosition", req -> pickList("positions", null));
        router.post("/common/APILogin/PostYouProfession", req -> pickList("professions", null));
        router.post("/common/APILogin/PostBeInterested", req -> pickList("interests", null));
        router.post("/common/APILogin/PostCartType", req -> pickList("cartTypes", null));
        router.post("/common/APILogin/PostPackType", req -> pickList("packTypes", "DisplaySequence"));
        router.post("/common/APIMarketplace/PostAttribute", req -> pickList("attributes", "AttDisplaySequence"));
        router.post("/common/APILogin/PostHanlingName", req -> pickList("handlingNames", null));
        router.post("/common/APIUserCenter/PostExpressList", req -> pickList("expressCompanies", null));
        router.post("/common/APILogin/PostHome", this::home);
        router.post("/common/APILogin/PostDailyMarket", this::dailyMarket);
    }

    /**
     * A region's full name, e.g. "广东省 深圳市 南山区" for a county or "广东省 深圳市" for a
     * city; null for an unknown id.
     */
    String regionName(long id) {
        Region r = regions.get(id);
        if (r == null) {
            return null;
        }
        String name = r.name;
        for (Region p = r.parent; p != null; p = p.parent) {
            name = p.name + " " + name;
        }
        return name;
    }

    private JsonObject provinces(Req req) {
        JsonArray list = new JsonArray();
        for (Region p : provinces) {
            JsonObject o = new JsonObject();
            o.addProperty("ProvinceId", p.id);
            o.addProperty("ProvincName", p.name);
            list.add(o);
        }
        return Router.ok(list);
    }

    /**
     * provinceid.
     */
    private JsonObject cities(Req req) {
        Region province = level(req.num("provinceid", 0), 0, "省份不存在");
        JsonArray list = new JsonArray();
        for (Region c : province.children) {
            JsonObject o = new JsonObject();
            o.addProperty("CityName", c.name);
            o.addProperty("CityId", c.id);
            list.add(o);
        }
        return Router.ok(list);
    }

    /**
     * provinceid, cityid. A city with a single county answers that county as one object rather
     * than a list, the form BaseActivity.queryCounties falls back to (CountyBean2).
     */
    private JsonObject counties(Req req) {
        Region province = level(req.num("provinceid", 0), 0, "省份不存在");
        Region city = level(req.num("cityid", 0), 1, "城市不存在");
        if (city.parent != province) {
            throw Router.refuse("城市不属于该省份");
        }
        JsonArray list = new JsonArray();
        for (Region c : city.children) {
            JsonObject o = new JsonObject();
            o.addProperty("CountyId", c.id);
            o.addProperty("CountyName", c.name);
            list.add(o);
        }
        return Router.ok(list.size() == 1 ? list.get(0) : list);
    }

    private Region level(long id, int depth, String unknown) {
        Region r = regions.get(id);
        int d = 0;
        for (Region p = r == null ? null : r.parent; p != null; p = p.parent) {
            d++;
        }
        if (r == null || d != depth) {
            throw Router.refuse(unknown);
        }
        return r;
    }

    /**
     * A pick list as the data file holds it, in the shape of its bean; sorted by sortKey when
     * given. Position, profession and interest rows gain Selected (false: the selection is the
     * screen's).
     */
    private JsonObject pickList(String name, final String sortKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : pickLists.getAsJsonArray(name)) {
            JsonObject row = copy(e.getAsJsonObject());
            if (row.has("Value") && row.has("Text")) {
                row.addProperty("Selected", false);
            }
            rows.add(row);
        }
        if (sortKey != null) {
            rows.sort(Comparator.comparingInt(r -> r.get(sortKey).getAsInt()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        return Router.ok(list);
    }

    /**
     * HomeBean.list: SlideModel (sorted by DisplaySequence, ImgUrl a full URL for the banner),
     * TypeExtendModel (each category's latest prices) and ArticleModels (the newest headlines).
     * HomeFragment calls it with no params.
     */
    private JsonObject home(Req req) {
        List<JsonObject> slideRows = new ArrayList<>();
        for (JsonElement e : slides) {
            JsonObject s = copy(e.getAsJsonObject());
            s.addProperty("ImgUrl", server.absoluteUrl(s.get("ImgUrl").getAsString()));
            slideRows.add(s);
        }
        slideRows.sort(Comparator.comparingInt(s -> s.get("DisplaySequence").getAsInt()));
        JsonArray slideList = new JsonArray();
        for (JsonObject s : slideRows) {
            slideList.add(s);
        }

        JsonArray typeList = new JsonArray();
        for (Map.Entry<Long, String> c : categories.entrySet()) {
            List<JsonObject> series = series(c.getKey());
            if (series.isEmpty()) {
                continue;
            }
            JsonObject latest = series.get(series.size() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("categroyId", c.getKey());
            o.addProperty("TypeName", c.getValue());
            o.addProperty("UsedReferencePrice", latest.get("usedReferencePrice").getAsDouble());
            o.addProperty("WastePrice", latest.get("price").getAsDouble());
            o.addProperty("NewReferencePrice", latest.get("newPrice").getAsDouble());
            typeList.add(o);
        }

        JsonObject list = new JsonObject();
        list.add("SlideModel", slideList);
        list.add("TypeExtendModel", typeList);
        list.add("ArticleModels", server.content().newest(Content.NEWS, HOME_ARTICLES));
        return Router.ok(list);
    }

    /**
     * categroyId. DailyMarketBean.list: the category and its prices, oldest date first.
     */
    private JsonObject dailyMarket(Req req) {
        long id = req.num("categroyId", 0);
        String name = categories.get(id);
        if (name == null) {
            throw Router.refuse("该品类不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject p : series(id)) {
            JsonObject o = new JsonObject();
            o.addProperty("addDate", p.get("addDate").getAsString());
            o.addProperty("usedReferencePrice", p.get("usedReferencePrice").getAsDouble());
            o.addProperty("price", p.get("price").getAsDouble());
            o.addProperty("newPrice", p.get("newPrice").getAsDouble());
            rows.add(o);
        }
        JsonObject list = new JsonObject();
        list.addProperty("categroyId", id);
        list.addProperty("categroyName", name);
        list.add("categroyList", rows);
        return Router.ok(list);
    }

    /**
     * One category's price rows, sorted by date (addDate is yyyy-MM-dd).
     */
    private List<JsonObject> series(long categroyId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : prices) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("categroyId").getAsLong() == categroyId) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparing(p -> p.get("addDate").getAsString()));
        return rows;
    }

    /**
     * A shallow copy of a data row, so a reply's changes never touch the data.
     */
    static JsonObject copy(JsonObject row) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }
}
