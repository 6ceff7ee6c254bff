// Part of the stand-in for the app's backend (stubs/server): the logistics area. Vehicles (专车:
// PostAddCartInfos and the screens that list, show, edit and delete them) and trips (拼货: a
// driver seeking goods or goods seeking a driver, PostAddCartride and its lists, details and
// matches), each user's favourites of both, and the take-down of either through Posts. Vehicle
// types and packing ways are the reference data of picklists.json (cartTypes, packTypes).
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Logistics implements Posts.Store {

    /** The list screens take a page of 10 as full. */
    static final int PAGE_SIZE = 10;

    /** Trip kinds as the app sends "type": goods seeking a driver, a driver seeking goods. */
    static final int GOODS = 1;
    static final int DRIVER = 2;

    /** MyLogisticsMarketActivity's isProductState: every post, those on show, those taken down. */
    static final int ALL_STATES = 1;
    static final int ON_SHOW = 2;
    static final int TAKEN_DOWN = 3;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What LogisticalRegisterActivity sends; image paths are kept relative. */
    static final class Vehicle {
        long id;
        long ownerId;
        int typeId;
        String cartName;
        double gpsW;
        double gpsJ;
        double deadWeight;
        double length;
        String description;
        List<String> images;
        long regionId;
        String phone;
        String name;
        String address;
        String plate;
        LocalDateTime added;
        boolean takenDown;
    }

    /** What LogisticsMarketReleaseActivity sends; the date is the departure of a driver's trip and the latest arrival of goods. */
    static final class Trip {
        long id;
        long ownerId;
        int kind;
        int cartType;
        long leavingPlaceId;
        String leavingPlace;
        double gpsW;
        double gpsJ;
        long arrivePlaceId;
        String arrivePlace;
        double arriveGpsW;
        double arriveGpsJ;
        LocalDateTime date;
        String plate = "";
        List<Long> wayCities = new ArrayList<>();
        String goods = "";
        double weight;
        double volume;
        int packType;
        String description;
        List<String> images;
        String phone;
        String name;
        String address;
        LocalDateTime added;
        boolean takenDown;
    }

    private final BackendServer server;
    /** TypeId -> the cartTypes row (TypeName, Freight). */
    private final Map<Integer, JsonObject> cartTypes = new HashMap<>();
    /** Id -> Name of the packTypes rows. */
    private final Map<Integer, String> packTypes = new HashMap<>();
    private final Map<Long, Vehicle> vehicles = new LinkedHashMap<>();
    private final Map<Long, Trip> trips = new LinkedHashMap<>();
    /** user id -> favourite vehicle ids, and trip ids. */
    private final Map<Long, Set<Long>> vehicleFavourites = new HashMap<>();
    private final Map<Long, Set<Long>> tripFavourites = new HashMap<>();

    Logistics(BackendServer server) {
        this.server = server;
        JsonObject pickLists = server.data.json("picklists.json").getAsJsonObject();
        for (JsonElement e : pickLists.getAsJsonArray("cartTypes")) {
            cartTypes.put(e.getAsJsonObject().get("TypeId").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : pickLists.getAsJsonArray("packTypes")) {
            packTypes.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject().get("Name").getAsString());
        }
        server.posts.add(this);
    }

    void register(Router router) {
        router.post("/common/APILogin/PostAddCartInfos", this::addVehicle);
        router.post("/common/APILogin/PostUpdateCartinfos", this::updateVehicle);
        router.post("/common/APILogin/PostCartList", this::vehicleList);
        router.post("/common/APILogin/PostCartDetails", this::vehicleDetails);
        router.post("/common/APILogin/PostCartInfoList", this::myVehicles);
        router.post("/common/APILogin/PostDeleteCart", this::deleteVehicle);
        router.post("/common/APIUsercenter/PostAddCartStore", req -> favourite(req, vehicleFavourites, vehicles, true));
        router.post("/common/APIUsercenter/PostDeleteCartStore", req -> favourite(req, vehicleFavourites, vehicles, false));
        router.post("/common/APILogin/PostAddCartride", this::addTrip);
        router.post("/common/APILogin/PostUpdateCartride", this::updateTrip);
        router.post("/common/APILogin/PostCartrideInfoList", this::tripList);
        router.post("/common/APILogin/PostMatchingCart", this::matching);
        router.post("/common/APILogin/PostCartrideInfoDetails", this::tripDetails);
        router.post("/common/APILogin/PostCartrideList", this::myTrips);
        router.post("/common/APILogin/PostDeleteCartride", this::deleteTrip);
        router.post("/common/APIUsercenter/PostAddCartrideStore", req -> favourite(req, tripFavourites, trips, true));
        router.post("/common/APIUsercenter/PostDeleteCartrideStore", req -> favourite(req, tripFavourites, trips, false));
    }

    /**
     * A taken-down post leaves the market lists and matches; its owner still finds it in "my"
     * lists and its detail.
     */
    @Override
    public boolean takeDown(long postId) {
        if (vehicles.containsKey(postId)) {
            vehicles.get(postId).takenDown = true;
            return true;
        }
        if (trips.containsKey(postId)) {
            trips.get(postId).takenDown = true;
            return true;
        }
        return false;
    }

    // ---- vehicles ----

    /**
     * token, type (vehicle type id), cartName (its name as shown), gpsWVal, gpsJVal, deadWeight,
     * cartLength, description, cartImagePath (comma-joined), imageCount, region, phone, name,
     * address, plateNumber. Certified users only.
     */
    private JsonObject addVehicle(Req req) {
        Accounts.User user = certified(req);
        Vehicle v = new Vehicle();
        v.id = server.posts.nextId();
        v.ownerId = user.id;
        v.typeId = cartType(req.str("type"), "请选择车型");
        v.regionId = req.num("region", 0);
        fillVehicle(v, req);
        v.added = LocalDateTime.now();
        vehicles.put(v.id, v);
        return Router.ok(null);
    }

    /**
     * The same params plus id; type and region only when changed.
     */
    private JsonObject updateVehicle(Req req) {
        Accounts.User user = req.user();
        Vehicle v = owned(vehicles.get(idParam(req, "id")), user);
        if (req.has("type")) {
            v.typeId = cartType(req.str("type"), "请选择车型");
        }
        if (req.has("region")) {
            v.regionId = req.num("region", 0);
        }
        fillVehicle(v, req);
        return Router.ok(null);
    }

    private void fillVehicle(Vehicle v, Req req) {
        if (!req.has("name") || !req.has("phone") || !req.has("address") || server.regionsHome().regionName(v.regionId) == null) {
            throw Router.refuse("请添加联系方式");
        }
        require(req, "cartLength", "请输入车长");
        require(req, "deadWeight", "请输入车辆载重");
        String cartName = req.has("cartName") ? req.str("cartName") : cartTypes.get(v.typeId).get("TypeName").getAsString();
        if (!req.has("plateNumber") && !"叉车".equals(cartName)) {
            throw Router.refuse("请输入车牌号");
        }
        require(req, "description", "请对您的车辆做简单描述");
        List<String> images = paths(req.str("cartImagePath"));
        if (images.size() < 2) {
            throw Router.refuse("请上传车辆照片车头车尾各一张");
        }
        v.cartName = cartName;
        v.gpsW = req.dbl("gpsWVal", 0);
        v.gpsJ = req.dbl("gpsJVal", 0);
        v.deadWeight = req.dbl("deadWeight", 0);
        v.length = req.dbl("cartLength", 0);
        v.description = req.str("description");
        v.images = images;
        v.phone = req.str("phone");
        v.name = req.str("name");
        v.address = req.str("address");
        v.plate = req.str("plateNumber");
    }

    /**
     * cartType, deadWeight (at least this load), gpsWVal, gpsJVal (the viewer, for Stance),
     * title, sort (Stance1 nearest first, Stance2 farthest first, Date1 newest first, Date2
     * oldest first), page, regionId (the vehicle's contact region lies in it). CartListBean.
     */
    private JsonObject vehicleList(Req req) {
        long type = req.num("cartType", 0);
        String load = req.str("deadWeight");
        double minLoad = load.isEmpty() ? 0 : req.dbl("deadWeight", 0);
        String title = req.str("title").toLowerCase(Locale.ROOT);
        long regionId = req.num("regionId", 0);
        List<Vehicle> rows = new ArrayList<>();
        for (Vehicle v : vehicles.values()) {
            if (!v.takenDown && (type == 0 || v.typeId == type) && v.deadWeight >= minLoad
                    && (regionId == 0 || within(v.regionId, regionId))
                    && contains(title, v.cartName, typeName(v.typeId), v.description, v.plate, v.address)) {
                rows.add(v);
            }
        }
        String sort = req.str("sort");
        Comparator<Vehicle> order;
        if ("Date1".equals(sort) || "Date2".equals(sort)) {
            order = Comparator.comparing((Vehicle v) -> v.added).thenComparingLong(v -> v.id);
            if ("Date1".equals(sort)) {
                order = order.reversed();
            }
        } else {
            order = Comparator.comparingDouble((Vehicle v) -> stance(req, v.gpsW, v.gpsJ)).thenComparingLong(v -> -v.id);
            if ("Stance2".equals(sort)) {
                order = order.reversed();
            }
        }
        rows.sort(order);
        JsonArray list = new JsonArray();
        for (Vehicle v : page(rows, req.num("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("CartId", v.id);
            o.addProperty("DeadWeight", v.deadWeight);
            o.addProperty("Name", v.name);
            o.addProperty("Phone", v.phone);
            o.addProperty("AddedDate", TIME.format(v.added));
            o.addProperty("CartName", v.cartName);
            o.addProperty("TypeName", typeName(v.typeId));
            o.addProperty("Stance", stance(req, v.gpsW, v.gpsJ));
            list.add(o);
        }
        return Router.ok(pageOf(rows.size(), list));
    }

    /**
     * cartId, gpsWVal, gpsJVal, token (optional: with it IsCarts and isIRelease are the
     * viewer's). CartDetailBean.
     */
    private JsonObject vehicleDetails(Req req) {
        Vehicle v = vehicles.get(idParam(req, "cartId"));
        if (v == null) {
            throw Router.refuse("车辆不存在");
        }
        Accounts.User viewer = viewer(req);
        JsonObject o = new JsonObject();
        o.addProperty("CartId", v.id);
        o.addProperty("CartName", v.cartName);
        o.addProperty("TypeName", typeName(v.typeId));
        o.addProperty("Stance", stance(req, v.gpsW, v.gpsJ));
        o.addProperty("DeadWeight", v.deadWeight);
        o.addProperty("VehicleLength", v.length);
        o.addProperty("PlateNumber", v.plate);
        o.addProperty("Description", v.description);
        o.addProperty("Name", v.name);
        o.addProperty("Phone", v.phone);
        o.addProperty("Address", v.address);
        o.addProperty("AddedDate", TIME.format(v.added));
        o.addProperty("GpsWVal", v.gpsW);
        o.addProperty("GpsJVal", v.gpsJ);
        owner(o, v.ownerId);
        o.addProperty("IsCarts", viewer != null && favourites(vehicleFavourites, viewer.id).contains(v.id));
        o.addProperty("isIRelease", viewer != null && viewer.id == v.ownerId);
        o.add("ImagePathModel", imagePaths(v.images));
        return Router.ok(o);
    }

    /**
     * token, Page. The user's vehicles, newest first, taken down or not. CartInfoListBean.
     */
    private JsonObject myVehicles(Req req) {
        Accounts.User user = req.user();
        List<Vehicle> rows = new ArrayList<>();
        for (Vehicle v : vehicles.values()) {
            if (v.ownerId == user.id) {
                rows.add(v);
            }
        }
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (Vehicle v : page(rows, req.num("Page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("CartId", v.id);
            o.addProperty("CartType", String.valueOf(v.typeId));
            o.addProperty("cartName", v.cartName);
            o.addProperty("CartName", v.cartName);
            o.addProperty("TypeName", typeName(v.typeId));
            o.addProperty("DeadWeight", v.deadWeight);
            o.addProperty("Name", v.name);
            o.addProperty("Phone", v.phone);
            o.addProperty("PlateNumber", v.plate);
            o.addProperty("AddedDate", TIME.format(v.added));
            o.addProperty("CreateTime", TIME.format(v.added));
            list.add(o);
        }
        return Router.ok(pageOf(rows.size(), list));
    }

    /**
     * Token (capitalised, as TaxiDetailActivity sends it), cartId.
     */
    private JsonObject deleteVehicle(Req req) {
        Accounts.User user = tokenUser(req.str("Token"));
        Vehicle v = owned(vehicles.get(idParam(req, "cartId")), user);
        vehicles.remove(v.id);
        for (Set<Long> ids : vehicleFavourites.values()) {
            ids.remove(v.id);
        }
        return Router.ok(null);
    }

    // ---- trips ----

    /**
     * token, type (1 goods, 2 driver), leavingPlace, leavingPlaceId, gpsWVal, gpsJVal,
     * arrivePlace, arrivePlaceId, arriveGpsWVal, arriveGpsJVal, cartType, description,
     * imagePath, imageCount, name, phone, address; a driver's trip leavingDate, plateNumber and
     * wayCity (region ids, comma-joined); goods arriveDate, goods, weight, volume, packType.
     * Certified users only; a missing required field is refused with the screen's message.
     */
    private JsonObject addTrip(Req req) {
        Accounts.User user = certified(req);
        long kind = req.num("type", 0);
        if (kind != GOODS && kind != DRIVER) {
            throw Router.refuse("请选择物流类型");
        }
        Trip t = new Trip();
        t.kind = (int) kind;
        t.ownerId = user.id;
        t.cartType = cartType(req.str("cartType"), "请选择汽车类型");
        fillTrip(t, req);
        if (t.kind == DRIVER) {
            for (String id : req.str("wayCity").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                long regionId = parseId(id.trim());
                if (server.regionsHome().regionName(regionId) == null) {
                    throw Router.refuse("途经站点不存在");
                }
                t.wayCities.add(regionId);
            }
        }
        t.id = server.posts.nextId();
        t.added = LocalDateTime.now();
        trips.put(t.id, t);
        return Router.ok(null);
    }

    /**
     * The same params (no wayCity: the stations stay) plus cartId; cartType and packType only
     * when changed.
     */
    private JsonObject updateTrip(Req req) {
        Accounts.User user = req.user();
        Trip t = owned(trips.get(idParam(req, "cartId")), user);
        if (req.has("cartType")) {
            t.cartType = cartType(req.str("cartType"), "请选择汽车类型");
        }
        fillTrip(t, req);
        return Router.ok(null);
    }

    private void fillTrip(Trip t, Req req) {
        LocalDateTime date;
        if (t.kind == DRIVER) {
            require(req, "plateNumber", "请输入车牌号");
            date = time(req.str("leavingDate"), false);
            if (date == null) {
                throw Router.refuse("请选择发车时间");
            }
        } else {
            date = time(req.str("arriveDate"), false);
            if (date == null) {
                throw Router.refuse("请选择最晚到达时间");
            }
            require(req, "goods", "请输入货物名称");
            require(req, "weight", "请输入货物重量");
            require(req, "volume", "请输入货物体积");
            if (req.has("packType")) {
                long pack = req.num("packType", 0);
                if (!packTypes.containsKey((int) pack)) {
                    throw Router.refuse("请选择包装方式");
                }
                t.packType = (int) pack;
            } else if (t.packType == 0) {
                throw Router.refuse("请选择包装方式");
            }
        }
        long leaving = req.num("leavingPlaceId", 0);
        if (server.regionsHome().regionName(leaving) == null) {
            throw Router.refuse("请选择出发地");
        }
        long arrive = req.num("arrivePlaceId", 0);
        if (server.regionsHome().regionName(arrive) == null) {
            throw Router.refuse("请选择目的地");
        }
        require(req, "description", "请输入描述内容");
        require(req, "name", "请输入联系人");
        require(req, "phone", "请输入联系电话");
        List<String> images = paths(req.str("imagePath"));
        if (images.isEmpty()) {
            throw Router.refuse("请选择上传图片");
        }
        t.date = date;
        if (t.kind == DRIVER) {
            t.plate = req.str("plateNumber");
        } else {
            t.goods = req.str("goods");
            t.weight = req.dbl("weight", 0);
            t.volume = req.dbl("volume", 0);
        }
        t.leavingPlaceId = leaving;
        t.leavingPlace = req.str("leavingPlace");
        t.gpsW = req.dbl("gpsWVal", 0);
        t.gpsJ = req.dbl("gpsJVal", 0);
        t.arrivePlaceId = arrive;
        t.arrivePlace = req.str("arrivePlace");
        t.arriveGpsW = req.dbl("arriveGpsWVal", 0);
        t.arriveGpsJ = req.dbl("arriveGpsJVal", 0);
        t.description = req.str("description");
        t.images = images;
        t.name = req.str("name");
        t.phone = req.str("phone");
        t.address = req.str("address");
    }

    /**
     * type (the kind listed), sort ("" nearest first, Stance1 earliest date first, Stance2
     * latest first), leavingPlace, arrivePlace (region ids: the trip's place lies in them),
     * catyName (a driver's way station of that name), cartType, date ("from,to", "0" for an open
     * end, on the trip's date), title, gpsWVal, gpsJVal (the viewer), page, weight, volume (goods
     * of at most these), packType. LogisticsMarketListBean.
     */
    private JsonObject tripList(Req req) {
        List<Trip> rows = new ArrayList<>();
        Predicate<Trip> filter = tripFilter(req);
        for (Trip t : trips.values()) {
            if (!t.takenDown && filter.test(t)) {
                rows.add(t);
            }
        }
        String sort = req.str("sort");
        Comparator<Trip> order;
        if ("Stance1".equals(sort) || "Stance2".equals(sort)) {
            order = Comparator.comparing((Trip t) -> t.date).thenComparingLong(t -> t.id);
            if ("Stance2".equals(sort)) {
                order = order.reversed();
            }
        } else {
            order = Comparator.comparingDouble((Trip t) -> stance(req, t.gpsW, t.gpsJ)).thenComparingLong(t -> -t.id);
        }
        rows.sort(order);
        JsonArray list = new JsonArray();
        for (Trip t : page(rows, req.num("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("goods", t.goods);
            o.addProperty("leavingPlace", t.leavingPlace);
            o.addProperty("arrivePlace", t.arrivePlace);
            o.addProperty("leavingDate", t.kind == DRIVER ? TIME.format(t.date) : "");
            o.addProperty("arriveDate", t.kind == GOODS ? TIME.format(t.date) : "");
            o.addProperty("cartType", typeName(t.cartType));
            o.addProperty("WayCity", t.wayCities.size());
            o.addProperty("stance", stance(req, t.gpsW, t.gpsJ));
            o.addProperty("Volume", t.volume);
            o.addProperty("Weight", t.weight);
            o.addProperty("PackTypeId", t.packType);
            o.addProperty("PackTypeName", packTypeName(t.packType));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("cartModel", list);
        return Router.ok(o);
    }

    private Predicate<Trip> tripFilter(Req req) {
        long kind = req.num("type", 0);
        long leaving = req.num("leavingPlace", 0);
        long arrive = req.num("arrivePlace", 0);
        String station = req.str("catyName");
        long type = req.num("cartType", 0);
        long pack = req.num("packType", 0);
        double maxWeight = req.has("weight") ? req.dbl("weight", 0) : Double.MAX_VALUE;
        double maxVolume = req.has("volume") ? req.dbl("volume", 0) : Double.MAX_VALUE;
        String title = req.str("title").toLowerCase(Locale.ROOT);
        LocalDateTime from = null;
        LocalDateTime to = null;
        if (req.has("date")) {
            String[] range = req.str("date").split(",", -1);
            if (range.length != 2) {
                throw Router.refuse("参数错误: date");
            }
            from = bound(range[0], false);
            to = bound(range[1], true);
        }
        final LocalDateTime dateFrom = from;
        final LocalDateTime dateTo = to;
        return t -> t.kind == kind
                && (leaving == 0 || within(t.leavingPlaceId, leaving))
                && (arrive == 0 || within(t.arrivePlaceId, arrive))
                && (station.isEmpty() || passes(t, station))
                && (type == 0 || t.cartType == type)
                && (pack == 0 || t.packType == pack)
                && t.weight <= maxWeight && t.volume <= maxVolume
                && (dateFrom == null || !t.date.isBefore(dateFrom))
                && (dateTo == null || !t.date.isAfter(dateTo))
                && contains(title, t.goods, t.leavingPlace, t.arrivePlace, t.description, typeName(t.cartType));
    }

    /**
     * type (the kind just posted), arriveDate (its date), cartType, leavingPlace, arrivePlace.
     * Count: the posts of the other kind that LogisticsMatchActivity then lists for these values
     * (a driver's trip matches goods needing a vehicle by its departure, goods match drivers
     * leaving from their date on). MatchLogisticsBean.
     */
    private JsonObject matching(Req req) {
        long kind = req.num("type", 0);
        if (kind != GOODS && kind != DRIVER) {
            throw Router.refuse("请选择物流类型");
        }
        LocalDateTime date = time(req.str("arriveDate"), false);
        long leaving = req.num("leavingPlace", 0);
        long arrive = req.num("arrivePlace", 0);
        long type = req.num("cartType", 0);
        int count = 0;
        for (Trip t : trips.values()) {
            if (!t.takenDown && t.kind != kind
                    && (leaving == 0 || within(t.leavingPlaceId, leaving))
                    && (arrive == 0 || within(t.arrivePlaceId, arrive))
                    && (type == 0 || t.cartType == type)
                    && (date == null || (kind == GOODS ? !t.date.isBefore(date) : !t.date.isAfter(date)))) {
                count++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Count", count);
        return Router.ok(o);
    }

    /**
     * id, gpsWVal, gpsJVal, token (optional). RideSharingDetailBean, with what the edit screen
     * reads back (ids, names, coordinates, way stations).
     */
    private JsonObject tripDetails(Req req) {
        Trip t = trips.get(idParam(req, "id"));
        if (t == null) {
            throw Router.refuse("信息不存在");
        }
        Accounts.User viewer = viewer(req);
        JsonObject o = new JsonObject();
        o.addProperty("CartId", t.id);
        o.addProperty("CartType", typeName(t.cartType));
        o.addProperty("CarName", typeName(t.cartType));
        o.addProperty("Freight", cartTypes.get(t.cartType).get("Freight").getAsDouble());
        o.addProperty("LeavingPlaceId", t.leavingPlaceId);
        o.addProperty("LeavingPlaceName", server.regionsHome().regionName(t.leavingPlaceId));
        o.addProperty("LeavingPlace", t.leavingPlace);
        o.addProperty("GpsWVal", t.gpsW);
        o.addProperty("GpsJVal", t.gpsJ);
        o.addProperty("ArrivePlaceId", t.arrivePlaceId);
        o.addProperty("ArrivePlaceName", server.regionsHome().regionName(t.arrivePlaceId));
        o.addProperty("ArrivePlace", t.arrivePlace);
        o.addProperty("ArriveGpsWVal", t.arriveGpsW);
        o.addProperty("ArriveGpsJVal", t.arriveGpsJ);
        o.addProperty("LeavingDate", t.kind == DRIVER ? TIME.format(t.date) : "");
        o.addProperty("ArriveDate", t.kind == GOODS ? TIME.format(t.date) : "");
        o.addProperty("PlateNumber", t.plate);
        o.addProperty("WayCity", t.wayCities.size());
        JsonArray stations = new JsonArray();
        for (long regionId : t.wayCities) {
            JsonObject s = new JsonObject();
            s.addProperty("RegionId", regionId);
            s.addProperty("RegionName", server.regionsHome().regionName(regionId));
            stations.add(s);
        }
        o.add("WayCityList", stations);
        o.addProperty("Goods", t.goods);
        o.addProperty("Weight", t.weight);
        o.addProperty("Volume", t.volume);
        o.addProperty("PackageId", t.packType);
        o.addProperty("PackTypeName", packTypeName(t.packType));
        o.addProperty("Description", t.description);
        o.addProperty("Name", t.name);
        o.addProperty("Phone", t.phone);
        o.addProperty("Address", t.address);
        o.addProperty("AddDate", TIME.format(t.added));
        o.addProperty("stance", stance(req, t.gpsW, t.gpsJ));
        o.addProperty("ShopId", t.ownerId);
        owner(o, t.ownerId);
        o.addProperty("IsCarts", viewer != null && favourites(tripFavourites, viewer.id).contains(t.id));
        o.addProperty("isIRelease", viewer != null && viewer.id == t.ownerId);
        List<String> urls = new ArrayList<>();
        for (String p : t.images) {
            urls.add(server.absoluteUrl(p));
        }
        o.addProperty("ImageCount", t.images.size());
        o.addProperty("ImagePath", String.join(",", urls));
        o.add("ImagePathModel", imagePaths(t.images));
        return Router.ok(o);
    }

    /**
     * token, type (the kind), isProductState, page. The user's trips of that kind, newest first.
     * LogisticsListBean.
     */
    private JsonObject myTrips(Req req) {
        Accounts.User user = req.user();
        long kind = req.num("type", 0);
        long state = req.num("isProductState", ALL_STATES);
        List<Trip> rows = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (t.ownerId == user.id && t.kind == kind
                    && (state == ALL_STATES || (state == ON_SHOW) != t.takenDown)) {
                rows.add(t);
            }
        }
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (Trip t : page(rows, req.num("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("goods", t.goods);
            o.addProperty("leavingPlace", t.leavingPlace);
            o.addProperty("arrivePlace", t.arrivePlace);
            o.addProperty("leavingDate", t.kind == DRIVER ? TIME.format(t.date) : "");
            o.addProperty("arriveDate", t.kind == GOODS ? TIME.format(t.date) : "");
            o.addProperty("cartType", typeName(t.cartType));
            o.addProperty("plateNumber", t.plate);
            o.addProperty("PlateNumber", t.plate);
            o.addProperty("Volume", t.volume);
            o.addProperty("Weight", t.weight);
            o.addProperty("WayCity", t.wayCities.size());
            o.addProperty("PackTypeId", String.valueOf(t.packType));
            o.addProperty("PackTypeName", packTypeName(t.packType));
            o.addProperty("addDate", TIME.format(t.added));
            o.addProperty("CreateTime", TIME.format(t.added));
            o.addProperty("isProductState", !t.takenDown);
            list.add(o);
        }
        return Router.ok(pageOf(rows.size(), list));
    }

    /**
     * Token, CartrideId (as RideSharingDetailActivity sends them).
     */
    private JsonObject deleteTrip(Req req) {
        Accounts.User user = tokenUser(req.str("Token"));
        Trip t = owned(trips.get(idParam(req, "CartrideId")), user);
        trips.remove(t.id);
        for (Set<Long> ids : tripFavourites.values()) {
            ids.remove(t.id);
        }
        return Router.ok(null);
    }

    // ---- favourites ----

    /**
     * token, cartId: the vehicle or trip joins (add) or leaves the user's favourites.
     */
    private JsonObject favourite(Req req, Map<Long, Set<Long>> favourites, Map<Long, ?> posts, boolean add) {
        Accounts.User user = req.user();
        long id = idParam(req, "cartId");
        Set<Long> ids = favourites(favourites, user.id);
        if (add) {
            if (!posts.containsKey(id)) {
                throw Router.refuse("信息不存在");
            }
            if (!ids.add(id)) {
                throw Router.refuse("已收藏");
            }
        } else if (!ids.remove(id)) {
            throw Router.refuse("未收藏");
        }
        return Router.ok(null);
    }

    /**
     * The vehicles the user keeps as favourites, newest first.
     */
    List<Vehicle> favouriteVehicles(long userId) {
        List<Vehicle> list = new ArrayList<>();
        for (long id : favourites(vehicleFavourites, userId)) {
            list.add(vehicles.get(id));
        }
        list.sort(Comparator.comparingLong((Vehicle v) -> v.id).reversed());
        return list;
    }

    /**
     * The trips the user keeps as favourites, newest first.
     */
    List<Trip> favouriteTrips(long userId) {
        List<Trip> list = new ArrayList<>();
        for (long id : favourites(tripFavourites, userId)) {
            list.add(trips.get(id));
        }
        list.sort(Comparator.comparingLong((Trip t) -> t.id).reversed());
        return list;
    }

    private static Set<Long> favourites(Map<Long, Set<Long>> favourites, long userId) {
        return favourites.computeIfAbsent(userId, k -> new HashSet<>());
    }

    // ---- helpers ----

    private Accounts.User certified(Req req) {
        Accounts.User user = req.user();
        if (user.isAttestation != Accounts.CERTIFIED) {
            throw Router.refuse("请先完成认证");
        }
        return user;
    }

    /**
     * The user a token names, or -5 (login expired), for the params spelt Token.
     */
    private Accounts.User tokenUser(String token) {
        Long id = server.tokens.userOf(token);
        Accounts.User user = id == null ? null : server.accounts().user(id);
        if (user == null) {
            throw new Router.Refusal(Router.LOGIN_EXPIRED, "登录已失效，请重新登录");
        }
        return user;
    }

    /**
     * The viewer of a detail: the token's user, or null for a visitor.
     */
    private Accounts.User viewer(Req req) {
        Long id = server.tokens.userOf(req.str("token"));
        return id == null ? null : server.accounts().user(id);
    }

    private static Vehicle owned(Vehicle v, Accounts.User user) {
        if (v == null) {
            throw Router.refuse("车辆不存在");
        }
        checkOwner(v.ownerId, user);
        return v;
    }

    private static Trip owned(Trip t, Accounts.User user) {
        if (t == null) {
            throw Router.refuse("信息不存在");
        }
        checkOwner(t.ownerId, user);
        return t;
    }

    private static void checkOwner(long ownerId, Accounts.User user) {
        if (ownerId != user.id) {
            throw Router.refuse("无权操作该信息");
        }
    }

    /**
     * The publisher as the detail screens read them (chat with them): FriendId, userNick,
     * userImage (relative), Easemobuserid.
     */
    private void owner(JsonObject o, long ownerId) {
        Accounts.User owner = server.accounts().user(ownerId);
        o.addProperty("FriendId", ownerId);
        o.addProperty("userNick", owner == null ? "" : owner.nick);
        o.addProperty("userImage", owner == null ? "" : owner.image);
        o.addProperty("Easemobuserid", owner == null ? "" : owner.easemobUserId);
    }

    private int cartType(String id, String unknown) {
        int type;
        try {
            type = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw Router.refuse(unknown);
        }
        if (!cartTypes.containsKey(type)) {
            throw Router.refuse(unknown);
        }
        return type;
    }

    String typeName(int typeId) {
        JsonObject row = cartTypes.get(typeId);
        return row == null ? "" : row.get("TypeName").getAsString();
    }

    String packTypeName(int packType) {
        String name = packTypes.get(packType);
        return name == null ? "" : name;
    }

    private static void require(Req req, String key, String msg) {
        if (!req.has(key)) {
            throw Router.refuse(msg);
        }
    }

    private static long idParam(Req req, String key) {
        return parseId(req.str(key));
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether a region lies in an area (the same region, or one of its cities or counties).
     */
    private boolean within(long regionId, long areaId) {
        String region = server.regionsHome().regionName(regionId);
        String area = server.regionsHome().regionName(areaId);
        return region != null && area != null && (region.equals(area) || region.startsWith(area + " "));
    }

    /**
     * Whether a driver's trip passes a way station of this name (the last word of its full
     * name, as RideSharDriverFragment sends it).
     */
    private boolean passes(Trip t, String station) {
        for (long regionId : t.wayCities) {
            String name = server.regionsHome().regionName(regionId);
            if (name != null && name.substring(name.lastIndexOf(' ') + 1).equals(station)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String keyword, String... fields) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The viewer's distance in km (one decimal) from the sent gpsWVal/gpsJVal to a point; 0 when
     * the viewer sent no location.
     */
    static double stance(Req req, double lat, double lng) {
        if (!req.has("gpsWVal") || !req.has("gpsJVal")) {
            return 0;
        }
        double lat1 = Math.toRadians(req.dbl("gpsWVal", 0));
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - req.dbl("gpsJVal", 0));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(km * 10) / 10.0;
    }

    /**
     * A time as the app writes it, without zero padding ("2026-3-5 9:5:7", or a date alone,
     * "2026-3-5", taken as the start of the day, or its end when endOfDay); null when it is no
     * date.
     */
    static LocalDateTime time(String s, boolean endOfDay) {
        String[] f = s.trim().split("\\D+");
        if (s.trim().isEmpty() || f.length < 3) {
            return null;
        }
        int[] n = endOfDay ? new int[]{0, 0, 0, 23, 59, 59} : new int[6];
        try {
            for (int i = 0; i < Math.min(6, f.length); i++) {
                n[i] = Integer.parseInt(f[i]);
            }
            return LocalDateTime.of(n[0], n[1], n[2], n[3], n[4], n[5]);
        } catch (NumberFormatException | DateTimeException e) {
            return null;
        }
    }

    private static LocalDateTime bound(String s, boolean end) {
        if (s.trim().isEmpty() || "0".equals(s.trim())) {
            return null;
        }
        LocalDateTime t = time(s, end);
        if (t == null) {
            throw Router.refuse("参数错误: date");
        }
        return t;
    }

    private List<String> paths(String joined) {
        List<String> list = new ArrayList<>();
        for (String p : joined.split(",")) {
            if (!p.trim().isEmpty()) {
                list.add(server.relativePath(p.trim()));
            }
        }
        return list;
    }

    private JsonArray imagePaths(List<String> paths) {
        JsonArray a = new JsonArray();
        for (String p : paths) {
            JsonObject o = new JsonObject();
            o.addProperty("ImagePath", server.absoluteUrl(p));
            a.add(o);
        }
        return a;
    }

    private static <T> List<T> page(List<T> rows, long page) {
        int from = (int) Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? Collections.<T>emptyList() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static JsonObject pageOf(int total, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("cartModel", rows);
        return o;
    }
}
