// Part of the stand-in for the app's backend (stubs/server): the orders area. Placing an order on
// a listing (PostConfirmOrder, PostInvoiceContexts, PostContracts, PostAddOrder), the pay strings
// (GetPayStr) and the offline voucher (PostLowerLine); after that the order lists and detail, the
// seller's contract confirmation, closing, shipping (PostConfirmSendGood, from DeliverGoodsActivity,
// WaitFaHuoActivity and OrderFragment), receipt, refunds and returns with their log, and secured
// trades (保障交易: a listing of one piece looked up by its number). It never marks an order paid:
// Alipay and WeChat can't be reached from here, so tests of later steps set an Order's paid
// fields themselves, from the test side.
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders {

    /** ShippingType the callers send: 1 delivered by the seller's own contact, 2 by an express company. */
    static final String OWN_DELIVERY = "1";

    /** invoiceType the callers send: 0 none, 1 the 17% VAT special invoice, 2 a plain invoice. */
    public static final int NO_INVOICE = 0;
    public static final int VAT_INVOICE = 1;
    public static final int PLAIN_INVOICE = 2;

    /** GetPayStr paytype for the offline transfer; the others are "alipay" and "weixin". */
    public static final String OFFLINE = "xianxia";

    public static final class Item {
        public long id;
        public long productId;
        public String sku;
        public String name;
        public int saleType;
        public double price;
        public int quantity;
        public double total;
    }

    public static final class Order {
        public long id;
        public long sellerId;
        public boolean paid;
        public boolean shipped;
        public String shippingType;
        public String expressCompany;
        public String trackingNumber;
        public String contact;
        public String contactTel;
        public long buyerId;
        public final List<Item> items = new ArrayList<>();
        /** The delivery address as it was when ordered. */
        public long addressId;
        public String shipTo;
        public String shipPhone;
        public String shipRegion;
        public String shipAddress;
        /** The invoice asked for: NO_INVOICE, VAT_INVOICE or PLAIN_INVOICE with its fields. */
        public int invoiceType;
        public String invoiceTitle = "";
        public String taxNumber = "";
        public String bank = "";
        public String bankCard = "";
        public String invoicePhone = "";
        public String companyAddress = "";
        public String invoiceProductName = "";
        /** The buyer party of the contract as the buyer confirmed it, with the buyer's remark. */
        public String buyer;
        public String buyerCompany;
        public String buyerPhone;
        public String buyerAddress;
        public String buyerRemark;
        public double productTotal;
        public double taxCost;
        /** The platform's fee, borne by the seller; not part of orderCost. */
        public double serviceCost;
        /** What the buyer pays: productTotal + taxCost. */
        public double orderCost;
        public String createDate;
        /** Set when the seller confirms the contract; until then the order waits for it (待确认). */
        public boolean contractConfirmed;
        /** The way the buyer last chose in GetPayStr ("alipay", "weixin", OFFLINE), "" before. */
        public String payType = "";
        /** The prepay id handed out for WeChat Pay. */
        public String prepayId = "";
        /** An offline voucher was sent (PostLowerLine) and waits for the platform's review. */
        public boolean lowerLine;
        public String voucherText = "";
        /** Relative path of the voucher image, "" for none. */
        public String voucherImage = "";
        public boolean closed;
        /** The seller's reason when refusing the contract (PostPaymentExamine), "" otherwise. */
        public String refuseReason = "";
        /** Received by the buyer (PostFinishOrder). */
        public boolean finished;
        /** When the seller confirmed the contract, was paid, shipped, received; "" before. */
        public String sellerDate = "";
        public String payDate = "";
        public String shipDate = "";
        public String finishDate = "";
    }

    /** RefundMode: refund only (type "1", before shipping), refund with the goods returned ("2"). */
    public static final int REFUND_ONLY = 1;
    public static final int REFUND_RETURN = 2;
    /** RefundStatus: the buyer is to send the goods back, the seller is to confirm, refunded. */
    public static final int REFUND_SEND_BACK = 1;
    public static final int REFUND_SELLER = 2;
    public static final int REFUND_DONE = 3;

    /**
     * A refund application on an order's item (PostOrderItemRefund). While one is open the order
     * is in after-sales (申请售后); once refunded the order is closed.
     */
    public static final class Refund {
        public long id;
        public long orderId;
        public long itemId;
        public int mode;
        public int status;
        public int quantity;
        public double amount;
        public String contact;
        public String contactPhone;
        public String reason;
        public String expressCompany = "";
        public String shipOrderNumber = "";
        public final List<LogEntry> log = new ArrayList<>();
    }

    public static final class LogEntry {
        public long id;
        public String date;
        public String content;
    }

    /**
     * A secured trade (PostAddProducts kind 3): a listing of one piece that buyers order as any
     * other, found by its number (ProductCode).
     */
    public static final class Secured {
        public String code;
        public Markets.Listing listing;
        public String description;
        public String contactsName;
        public String contactsPhone;
        /** Relative paths of the photos. */
        public List<String> images;
        /** The platform's fee the buyer sees beside the price. */
        public double guaranteeRate;
        public String addedDate;
    }

    private final BackendServer server;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final JsonObject platform;
    private final SecureRandom random = new SecureRandom();
    private long nextOrderId = 1;
    private long nextItemId = 1;
    private final Map<Long, Refund> refunds = new LinkedHashMap<>();
    private long nextRefundId = 1;
    private long nextLogId = 1;
    private final Map<String, Secured> secured = new LinkedHashMap<>();

    /** Listing.kind of a secured trade. */
    static final int SECURED_KIND = 3;

    /** Orders, refunds: rows on a page. */
    static final int PAGE = 10;

    Orders(BackendServer server) {
        this.server = server;
        platform = server.data.json("platform.json").getAsJsonObject();
    }

    void register(Router router) {
        router.post("/common/APIMarketplace/PostConfirmOrder", this::confirmOrder);
        router.post("/common/APIMarketplace/PostInvoiceContexts", this::invoiceContexts);
        router.post("/common/APILogin/PostContracts", this::contracts);
        router.post("/common/APIMarketplace/PostAddOrder", this::addOrder);
        router.post("/common/APIMarketplace/GetPayStr", this::payStr);
        router.post("/common/APIUserCenter/PostLowerLine", this::lowerLine);
        router.post("/common/APIUserCenter/PostConfirmSendGood", this::confirmSendGood);
        router.post("/common/APIUsercenter/PostOrderList", this::orderList);
        router.post("/common/APIUserCenter/PostOrderDetails", this::orderDetails);
        router.post("/common/APIUserCenter/PostBusinesss", this::business);
        router.post("/common/APIUserCenter/PostPaymentExamine", this::paymentExamine);
        router.post("/common/APIUserCenter/PostCloseOrder", this::closeOrder);
        router.post("/common/APIUserCenter/PostSellerCloseOrder", this::sellerCloseOrder);
        router.post("/common/APIUserCenter/PostFinishOrder", this::finishOrder);
        router.post("/common/APIUserCenter/PostRefundInfo", this::refundInfo);
        router.post("/common/APIUserCenter/PostOrderItemRefund", this::orderItemRefund);
        router.post("/common/APIUserCenter/PostRefundApplyList", this::refundApplyList);
        router.post("/common/APIUserCenter/PostUserConfirmRefundGood", this::confirmRefundGood);
        router.post("/common/APIUserCenter/PostRefundApplyInfo", this::refundApplyInfo);
        router.post("/common/APILogin/PostAddProducts", this::addSecured);
        router.post("/common/APIUsercenter/PostSecuredDetails", this::securedDetails);
    }

    // ---- accessors (tests) ----

    /**
     * The orders a buyer placed, oldest first.
     */
    public List<Order> ordersOf(long buyerId) {
        synchronized (server) {
            List<Order> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.buyerId == buyerId) {
                    list.add(o);
                }
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * The orders placed on a seller's listings, oldest first.
     */
    public List<Order> ordersSoldBy(long sellerId) {
        synchronized (server) {
            List<Order> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.sellerId == sellerId) {
                    list.add(o);
                }
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * Stands in for the seller's confirmation of the contract (what PostPaymentExamine does): the
     * order then waits for payment.
     */
    public void storeContractConfirmed(long orderId) {
        synchronized (server) {
            orders.get(orderId).contractConfirmed = true;
        }
    }

    /**
     * The refund applications on an order, oldest first.
     */
    public List<Refund> refundsOf(long orderId) {
        synchronized (server) {
            List<Refund> list = new ArrayList<>();
            for (Refund r : refunds.values()) {
                if (r.orderId == orderId) {
                    list.add(r);
                }
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * The secured trades a user published, oldest first.
     */
    public List<Secured> securedOf(long userId) {
        synchronized (server) {
            List<Secured> list = new ArrayList<>();
            for (Secured t : secured.values()) {
                if (t.listing.shopId == userId) {
                    list.add(t);
                }
            }
            return Collections.unmodifiableList(list);
        }
    }

    // ---- endpoints ----

    /**
     * token, skuId, number. AddOrderBean: the product line, the buyer's default address (AddressId
     * 0 when there is none) and the invoice details to start the billing form with.
     */
    private JsonObject confirmOrder(Req req) {
        Accounts.User buyer = req.user();
        Markets.Listing listing = orderable(buyer, req.str("skuId"), req.num("number", 0));
        int number = (int) req.num("number", 0);

        JsonObject address = new JsonObject();
        Addresses.Address a = server.addresses().defaultOf(buyer.id);
        address.addProperty("AddressId", a == null ? 0 : a.id);
        address.addProperty("ShipTo", a == null ? "" : a.shipTo);
        address.addProperty("Phone", a == null ? "" : a.phone);
        address.addProperty("RegionName", a == null ? "" : server.addresses().regionName(a));
        address.addProperty("Address", a == null ? "" : a.address);
        address.addProperty("IsDefault", a != null);

        JsonObject product = new JsonObject();
        product.addProperty("ProductId", listing.id);
        product.addProperty("Number", number);
        product.addProperty("Price", listing.marketPrice);
        product.addProperty("TotalPrice", money(listing.marketPrice * number));
        product.addProperty("IsTax", listing.isTax);
        product.add("UserShippingAddressList", address);

        JsonObject list = new JsonObject();
        list.add("conProduct", product);
        list.add("invoice", lastInvoice(buyer, listing));
        return Router.ok(list);
    }

    /**
     * No params. InvoiceListBean: the contents a plain invoice may name.
     */
    private JsonObject invoiceContexts(Req req) {
        JsonArray contents = platform.getAsJsonArray("invoiceContents");
        JsonObject list = new JsonObject();
        list.addProperty("total", contents.size());
        list.add("invoice", contents);
        return Router.ok(list);
    }

    /**
     * token, skuId, number, invoiceType. ContractBean: the contract the order would make, with the
     * buyer and seller as their accounts give them, the platform's terms and the amounts.
     */
    private JsonObject contracts(Req req) {
        Accounts.User buyer = req.user();
        int number = (int) req.num("number", 0);
        Markets.Listing listing = orderable(buyer, req.str("skuId"), number);
        int invoiceType = invoiceType(req, listing);
        Accounts.User seller = server.accounts().user(listing.shopId);
        double[] amounts = amounts(listing, number, invoiceType);

        JsonObject product = new JsonObject();
        product.addProperty("ProductName", listing.productName);
        product.addProperty("SaleType", listing.saleType);
        product.addProperty("IsRules", listing.isRulesText());
        product.addProperty("IsCuts", listing.isCutsText());
        product.addProperty("Thickness", listing.thickness);
        product.addProperty("Width", listing.width);
        product.addProperty("Length", listing.length);

        JsonObject list = new JsonObject();
        list.addProperty("Buyer", personName(buyer));
        list.addProperty("BuyerCompany", buyer.companyName);
        list.addProperty("BuyPhone", personPhone(buyer));
        list.addProperty("BuyAddress", personAddress(buyer));
        list.addProperty("Seller", personName(seller));
        list.addProperty("SellerCompany", seller.companyName);
        list.addProperty("SellerPhone", personPhone(seller));
        list.addProperty("SellerAddress", personAddress(seller));
        list.addProperty("SellerRemark", "");
        for (String key : new String[]{"platformCompanyName", "taxNumber", "platformAddress", "platCellPhone",
                "platBank", "platBankNumber", "customerServiceTel", "contractExplain"}) {
            list.add(key, platform.get(key));
        }
        list.addProperty("ProductTotal", amounts[0]);
        list.addProperty("TaxCost", amounts[1]);
        list.addProperty("ServiceCost", amounts[2]);
        list.addProperty("OrderCost", amounts[3]);
        list.add("productModel", product);
        return Router.ok(list);
    }

    /**
     * token, skuId, number, addressId, invoiceType (+ invoiceTitle, productName for type 2;
     * + taxNumber, bank, bankCard, phone, companyAddress for type 1), BuyerRemark, userName,
     * companyName, buyPhone, buyAddress (the buyer party as the contract showed it), serviceCost
     * (the amounts are worked out here, not taken from the app). The order waits for the seller
     * to confirm the contract; its quantity leaves the listing's stock. NewOrderBean: orderIds.
     */
    private JsonObject addOrder(Req req) {
        Accounts.User buyer = req.user();
        int number = (int) req.num("number", 0);
        Markets.Listing listing = orderable(buyer, req.str("skuId"), number);
        Addresses.Address address = server.addresses().of(buyer.id, req.num("addressId", 0));
        if (address == null) {
            throw Router.refuse("请选择收货地址");
        }
        int invoiceType = invoiceType(req, listing);
        double[] amounts = amounts(listing, number, invoiceType);

        Order o = new Order();
        if (invoiceType != NO_INVOICE) {
            o.invoiceTitle = required(req, "invoiceTitle", "公司名称不能为空");
            o.invoiceProductName = required(req, "productName", "商品名称不能为空");
        }
        if (invoiceType == VAT_INVOICE) {
            o.taxNumber = required(req, "taxNumber", "税号不能为空");
            o.bank = required(req, "bank", "开户银行不能为空");
            o.bankCard = required(req, "bankCard", "银行账号不能为空");
            o.invoicePhone = required(req, "phone", "电话不能为空");
            o.companyAddress = required(req, "companyAddress", "公司地址不能为空");
        }
        o.id = nextOrderId++;
        o.sellerId = listing.shopId;
        o.buyerId = buyer.id;
        Item item = new Item();
        item.id = nextItemId++;
        item.productId = listing.id;
        item.sku = listing.sku;
        item.name = listing.productName;
        item.saleType = listing.saleType;
        item.price = listing.marketPrice;
        item.quantity = number;
        item.total = amounts[0];
        o.items.add(item);
        o.addressId = address.id;
        o.shipTo = address.shipTo;
        o.shipPhone = address.phone;
        o.shipRegion = server.addresses().regionName(address);
        o.shipAddress = address.address;
        o.invoiceType = invoiceType;
        o.buyer = req.str("userName");
        o.buyerCompany = req.str("companyName");
        o.buyerPhone = req.str("buyPhone");
        o.buyerAddress = req.str("buyAddress");
        o.buyerRemark = req.str("BuyerRemark");
        o.productTotal = amounts[0];
        o.taxCost = amounts[1];
        o.serviceCost = amounts[2];
        o.orderCost = amounts[3];
        o.createDate = now();
        orders.put(o.id, o);
        listing.stock -= number;

        JsonArray ids = new JsonArray();
        ids.add(o.id);
        JsonObject list = new JsonObject();
        list.add("orderIds", ids);
        server.userCentre().orderChanged(o, buyer.id);
        return Router.ok(list);
    }

    /**
     * paytype ("alipay", "weixin", "xianxia"), orderIds (comma-joined), token: the buyer's orders
     * waiting for payment. Alipay gets res 1 and alipayLink, the order string its PayTask takes
     * (unsigned: no merchant key is held here); WeChat gets jsonstr with a prepayid; the offline
     * transfer is recorded as the way chosen, and the buyer then sends a voucher. Nothing is
     * paid here.
     */
    private JsonObject payStr(Req req) {
        Accounts.User buyer = req.user();
        List<Order> list = new ArrayList<>();
        for (String s : req.str("orderIds").split(",")) {
            list.add(payable(buyer, s));
        }
        String type = req.str("paytype");
        JsonObject reply = Router.ok(null);
        if ("alipay".equals(type)) {
            reply.addProperty("res", 1);
            reply.addProperty("alipayLink", alipayOrder(list));
        } else if ("weixin".equals(type)) {
            StringBuilder prepayId = new StringBuilder("wx");
            for (int i = 0; i < 28; i++) {
                prepayId.append(Integer.toHexString(random.nextInt(16)));
            }
            for (Order o : list) {
                o.prepayId = prepayId.toString();
            }
            JsonObject json = new JsonObject();
            json.addProperty("prepayid", prepayId.toString());
            reply.addProperty("jsonstr", json.toString());
        } else if (!OFFLINE.equals(type)) {
            throw Router.refuse("支付方式错误");
        }
        for (Order o : list) {
            o.payType = type;
        }
        return reply;
    }

    /**
     * token, orderId, NullahNumber (the remittance text), voucherImg (an uploaded image's path):
     * at least one of the two. The order then waits for the platform to review the transfer.
     */
    private JsonObject lowerLine(Req req) {
        Accounts.User buyer = req.user();
        Order o = payable(buyer, req.str("orderId"));
        String text = req.str("NullahNumber");
        String image = req.str("voucherImg");
        if (text.isEmpty() && image.isEmpty()) {
            throw Router.refuse("交易凭证或图片必填一项");
        }
        o.payType = OFFLINE;
        o.voucherText = text;
        o.voucherImage = image.isEmpty() ? "" : server.relativePath(image);
        o.lowerLine = true;
        return Router.ok(null);
    }

    /**
     * token, orderId, companyNames, shipOrderNumbers, Contacts, ContactsTel, ShippingType. The
     * seller of a paid order records how it was shipped.
     */
    private JsonObject confirmSendGood(Req req) {
        Accounts.User user = req.user();
        Order order;
        try {
            order = orders.get(Long.parseLong(req.str("orderId")));
        } catch (NumberFormatException e) {
            order = null;
        }
        if (order == null) {
            throw Router.refuse("订单不存在");
        }
        if (order.sellerId != user.id) {
            throw Router.refuse("无权操作该订单");
        }
        if (order.closed) {
            throw Router.refuse("订单已关闭");
        }
        if (!order.paid) {
            throw Router.refuse("订单未付款");
        }
        if (order.shipped) {
            throw Router.refuse("订单已发货");
        }
        if (openRefund(order) != null) {
            throw Router.refuse("订单退款处理中，不能发货");
        }
        String type = req.str("ShippingType");
        if (OWN_DELIVERY.equals(type)) {
            if (!req.has("Contacts") || !req.has("ContactsTel")) {
                throw Router.refuse("联系人和联系电话不能为空");
            }
        } else if (!req.has("companyNames") || !req.has("shipOrderNumbers")) {
            throw Router.refuse("请填写物流公司和运单号");
        }
        order.shipped = true;
        order.shippingType = type;
        order.expressCompany = req.str("companyNames");
        order.trackingNumber = req.str("shipOrderNumbers");
        order.contact = req.str("Contacts");
        order.contactTel = req.str("ContactsTel");
        order.shipDate = now();
        server.userCentre().orderChanged(order, user.id);
        return Router.ok(null);
    }

    /**
     * token, orderType (0 the orders the user bought, 1 sold), orserStatusId (the tab: 0 all,
     * 1 to confirm, 2 to pay, 3 to ship, 4 shipped, 5 closed, 6 completed), page. OrderlistBean,
     * newest first. Orders in after-sales show only under all.
     */
    private JsonObject orderList(Req req) {
        // MyOrderFragment, showing a linked account's orders, sends its userId and no token.
        Accounts.User user = req.has("token") || !req.has("userId") ? req.user()
                : server.accounts().user(req.num("userId", 0));
        if (user == null) {
            throw Router.refuse("该用户不存在");
        }
        boolean seller = side(req);
        long tab = req.num("orserStatusId", 0);
        List<Order> found = new ArrayList<>();
        for (Order o : orders.values()) {
            if ((seller ? o.sellerId : o.buyerId) == user.id && (tab == 0 || tab == tab(o))) {
                found.add(0, o);
            }
        }
        int page = (int) Math.max(1, req.num("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            Order o = found.get(i);
            Item item = o.items.get(0);
            JsonObject row = new JsonObject();
            row.addProperty("OrderId", o.id);
            row.addProperty("OrderItemId", item.id);
            row.addProperty("ProductName", item.name);
            row.addProperty("MarketPrice", item.price);
            row.addProperty("Quantity", item.quantity);
            row.addProperty("OrderStatus", statusText(o, seller));
            row.addProperty("ProductTotalAmount", o.orderCost);
            row.addProperty("InvoiceType", o.invoiceType);
            row.addProperty("PaymentType", paymentType(o));
            row.addProperty("IsLowerLine", o.lowerLine);
            row.addProperty("RefuseReason", o.refuseReason);
            rows.add(row);
        }
        JsonObject list = new JsonObject();
        list.add("orderList", rows);
        return Router.ok(list);
    }

    /**
     * token, orderId, orderType (the side the user looks from). OrderDetailBean.
     */
    private JsonObject orderDetails(Req req) {
        Accounts.User user = req.user();
        boolean seller = side(req);
        Order o = order(req.str("orderId"));
        if ((seller ? o.sellerId : o.buyerId) != user.id) {
            throw Router.refuse("无权查看该订单");
        }
        Item item = o.items.get(0);
        JsonObject d = new JsonObject();
        d.addProperty("OrderId", o.id);
        d.addProperty("OrderItemId", item.id);
        d.addProperty("OrderStatus", statusText(o, seller));
        d.addProperty("CreateDate", o.createDate);
        d.addProperty("PayDate", o.payDate);
        d.addProperty("ShipDate", o.shipDate);
        d.addProperty("FinishDate", o.finishDate);
        d.addProperty("ProductName", item.name);
        d.addProperty("MarketPrice", item.price);
        d.addProperty("Quantity", item.quantity);
        d.addProperty("SaleType", item.saleType);
        d.addProperty("ShipTo", o.shipTo);
        d.addProperty("Phone", o.shipPhone);
        d.addProperty("RegionName", o.shipRegion);
        d.addProperty("Address", o.shipAddress);
        d.addProperty("ProductTotal", o.productTotal);
        d.addProperty("TaxCost", o.taxCost);
        d.addProperty("FreightCost", 0);
        d.addProperty("OrderCost", o.orderCost);
        d.addProperty("InvoiceType", o.invoiceType);
        d.addProperty("InvoiceTitle", o.invoiceTitle);
        d.addProperty("PaymentType", paymentType(o));
        d.addProperty("IsLowerLine", o.lowerLine);
        d.addProperty("RefuseReason", o.refuseReason);
        d.addProperty("ShippingType", !o.shipped ? 0 : OWN_DELIVERY.equals(o.shippingType) ? 1 : 2);
        d.addProperty("ExpressCompany", o.shipped ? o.expressCompany : "");
        d.addProperty("ShipOrderNumber", o.shipped ? o.trackingNumber : "");
        d.addProperty("Contacts", o.shipped ? o.contact : "");
        d.addProperty("ContactsTel", o.shipped ? o.contactTel : "");
        return Router.ok(d);
    }

    /**
     * OrderId (no token: ContractInfoActivity sends none). SellerContractBean: the order's
     * contract, the buyer party as the buyer confirmed it, the seller's as the account gives it,
     * the platform's, the goods and the amounts; SellerDate once the seller confirmed.
     */
    private JsonObject business(Req req) {
        Order o = order(req.str("OrderId"));
        Item item = o.items.get(0);
        Markets.Listing listing = server.markets().bySku(item.sku);
        Accounts.User seller = server.accounts().user(o.sellerId);
        JsonObject b = new JsonObject();
        b.addProperty("Code", "HT" + o.createDate.substring(0, 10).replace("-", "") + String.format("%05d", o.id));
        b.addProperty("OrderId", o.id);
        b.addProperty("CreateOrderDate", o.createDate);
        b.addProperty("SellerDate", o.sellerDate);
        b.addProperty("Buyer", o.buyer);
        b.addProperty("BuyerCompany", o.buyerCompany);
        b.addProperty("BuyerTel", o.buyerPhone);
        b.addProperty("BuyerAddress", o.buyerAddress);
        b.addProperty("BuyerRemark", o.buyerRemark);
        b.addProperty("Seller", personName(seller));
        b.addProperty("SellerCompany", seller.companyName);
        b.addProperty("SellerTel", personPhone(seller));
        b.addProperty("SellerAddress", personAddress(seller));
        b.addProperty("SellerRemark", "");
        b.addProperty("OrderDetail", item.name);
        b.addProperty("SaleType", item.saleType);
        b.addProperty("IsRule", listing == null ? 0 : listing.isRule);
        b.addProperty("IsCut", listing == null ? 0 : listing.isCut);
        b.addProperty("Thickness", listing == null ? 0 : listing.thickness);
        b.addProperty("Width", listing == null ? 0 : listing.width);
        b.addProperty("Length", listing == null ? 0 : listing.length);
        b.addProperty("ProductTotal", o.productTotal);
        b.addProperty("TaxCost", o.taxCost);
        b.addProperty("ServiceCost", o.serviceCost);
        b.addProperty("FreightCost", 0);
        b.addProperty("OrderCost", o.orderCost);

        JsonObject list = new JsonObject();
        for (String key : new String[]{"platformCompanyName", "taxNumber", "platformAddress", "platCellPhone",
                "platBank", "platBankNumber", "customerServiceTel", "contractExplain"}) {
            list.add(key, platform.get(key));
        }
        list.add("busine", b);
        return Router.ok(list);
    }

    /**
     * OrderId, Status (1 confirm, 2 refuse), checkRemark (the reason, needed to refuse), token,
     * number (always "0"), OrderCost (the total as the seller left it, on confirming). Only the
     * seller, only while the contract waits: confirmed, the order waits for payment at that
     * total; refused, it is closed and its quantity goes back to the listing.
     */
    private JsonObject paymentExamine(Req req) {
        Accounts.User user = req.user();
        Order o = order(req.str("OrderId"));
        if (o.sellerId != user.id) {
            throw Router.refuse("无权操作该订单");
        }
        if (o.closed) {
            throw Router.refuse("订单已关闭");
        }
        if (o.contractConfirmed) {
            throw Router.refuse("合同已确认");
        }
        long status = req.num("Status", 0);
        if (status == 1) {
            if (req.has("OrderCost")) {
                double total = req.dbl("OrderCost", 0);
                if (total <= 0) {
                    throw Router.refuse("订单总价输入不正确");
                }
                o.orderCost = money(total);
            }
            o.contractConfirmed = true;
            o.sellerDate = now();
        } else if (status == 2) {
            o.refuseReason = required(req, "checkRemark", "原因不能为空");
            close(o);
        } else {
            throw Router.refuse("参数错误: Status");
        }
        server.userCentre().orderChanged(o, user.id);
        return Router.ok(null);
    }

    /**
     * orderId, token. The buyer closes an order not yet paid.
     */
    private JsonObject closeOrder(Req req) {
        Accounts.User user = req.user();
        Order o = order(req.str("orderId"));
        if (o.buyerId != user.id) {
            throw Router.refuse("无权操作该订单");
        }
        if (o.closed) {
            throw Router.refuse("订单已关闭");
        }
        if (o.paid) {
            throw Router.refuse("订单已付款，不能取消");
        }
        close(o);
        server.userCentre().orderChanged(o, user.id);
        return Router.ok(null);
    }

    /**
     * orderId, token. The seller closes an order whose contract they confirmed, before it is
     * paid (a new one is confirmed or refused in the contract).
     */
    private JsonObject sellerCloseOrder(Req req) {
        Accounts.User user = req.user();
        Order o = order(req.str("orderId"));
        if (o.sellerId != user.id) {
            throw Router.refuse("无权操作该订单");
        }
        if (o.closed) {
            throw Router.refuse("订单已关闭");
        }
        if (!o.contractConfirmed) {
            throw Router.refuse("请先审核合同");
        }
        if (o.paid) {
            throw Router.refuse("订单已付款，不能取消");
        }
        close(o);
        server.userCentre().orderChanged(o, user.id);
        return Router.ok(null);
    }

    /**
     * orderId, token. The buyer confirms receipt of a shipped order: it is completed.
     */
    private JsonObject finishOrder(Req req) {
        Accounts.User user = req.user();
        Order o = order(req.str("orderId"));
        if (o.buyerId != user.id) {
            throw Router.refuse("无权操作该订单");
        }
        if (o.closed || !o.shipped || o.finished) {
            throw Router.refuse(o.finished ? "订单已完成" : "订单不是待收货状态");
        }
        if (openRefund(o) != null) {
            throw Router.refuse("订单退款处理中");
        }
        o.finished = true;
        o.finishDate = now();
        server.userCentre().orderChanged(o, user.id);
        return Router.ok(null);
    }

    /**
     * orderId, token, itemid. TuiKuanDeatilBean: msg.MaxRefundAmount, what the buyer paid for
     * the item.
     */
    private JsonObject refundInfo(Req req) {
        Accounts.User user = req.user();
        Order o = order(req.str("orderId"));
        refundable(user, o, req.str("itemid"));
        JsonObject msg = new JsonObject();
        msg.addProperty("MaxRefundAmount", o.orderCost);
        return withMsg(msg);
    }

    /**
     * orderId, token, itemid, type ("1" refund only: paid, not shipped; "2" with the goods
     * returned: shipped), returnquantity, refundAmount (up to what was paid), contactPerson,
     * contactCellPhone, refundReason. One open application per order; a return waits for the
     * goods first, a refund only for the seller.
     */
    private JsonObject orderItemRefund(Req req) {
        Accounts.User user = req.user();
        Order o = order(req.str("orderId"));
        Item item = refundable(user, o, req.str("itemid"));
        String type = req.str("type");
        int mode;
        if ("1".equals(type)) {
            if (o.shipped) {
                throw Router.refuse("订单已发货，请申请退货");
            }
            mode = REFUND_ONLY;
        } else if ("2".equals(type)) {
            if (!o.shipped) {
                throw Router.refuse("订单未发货，请申请退款");
            }
            mode = REFUND_RETURN;
        } else {
            throw Router.refuse("参数错误: type");
        }
        int quantity = (int) req.num("returnquantity", item.quantity);
        if (quantity < 1 || quantity > item.quantity) {
            throw Router.refuse("退货数量不正确");
        }
        double amount = req.dbl("refundAmount", 0);
        if (amount <= 0 || amount > o.orderCost) {
            throw Router.refuse("退款金额不正确");
        }
        Refund r = new Refund();
        r.contact = required(req, "contactPerson", "联系人不能为空");
        r.contactPhone = required(req, "contactCellPhone", "联系电话不能为空");
        r.reason = required(req, "refundReason", mode == REFUND_ONLY ? "退款理由不能为空" : "退货理由不能为空");
        r.id = nextRefundId++;
        r.orderId = o.id;
        r.itemId = item.id;
        r.mode = mode;
        r.status = mode == REFUND_RETURN ? REFUND_SEND_BACK : REFUND_SELLER;
        r.quantity = quantity;
        r.amount = money(amount);
        refunds.put(r.id, r);
        log(r, (mode == REFUND_ONLY ? "买家申请退款" : "买家申请退货退款") + "，金额￥" + money(amount) + "，原因：" + r.reason);
        server.userCentre().orderChanged(o, user.id);
        return Router.ok(null);
    }

    /**
     * token, type (0), page, orderType (0 the buyer's applications, 1 those to the seller).
     * OrderRefundBean, newest first.
     */
    private JsonObject refundApplyList(Req req) {
        Accounts.User user = req.user();
        boolean seller = side(req);
        List<Refund> found = new ArrayList<>();
        for (Refund r : refunds.values()) {
            Order o = orders.get(r.orderId);
            if ((seller ? o.sellerId : o.buyerId) == user.id) {
                found.add(0, r);
            }
        }
        int page = (int) Math.max(1, req.num("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            Refund r = found.get(i);
            Order o = orders.get(r.orderId);
            Item item = o.items.get(0);
            Accounts.User shop = server.accounts().user(o.sellerId);
            JsonObject row = new JsonObject();
            row.addProperty("RefundId", r.id);
            row.addProperty("ShopId", o.sellerId);
            row.addProperty("ShopName", shop.companyName == null || shop.companyName.isEmpty() ? shop.nick : shop.companyName);
            row.addProperty("ProductId", item.productId);
            row.addProperty("ProductName", item.name);
            row.addProperty("ProductImg", "");
            row.addProperty("ProductPrice", item.price);
            row.addProperty("ProductQuantity", r.quantity);
            row.addProperty("RefundAmount", r.amount);
            row.addProperty("RealTotalPrice", o.orderCost);
            row.addProperty("RefundMode", r.mode);
            row.addProperty("RefundStatus", r.status);
            rows.add(row);
        }
        return Router.ok(rows);
    }

    /**
     * token, refundId; from the buyer of a return waiting for the goods, expressCompanyName and
     * shipOrderNumber: the goods are on their way back. From the seller, once it is theirs to
     * confirm (the goods back, or a refund only): refunded, the order is closed and its quantity
     * goes back to the listing.
     */
    private JsonObject confirmRefundGood(Req req) {
        Accounts.User user = req.user();
        Refund r;
        try {
            r = refunds.get(Long.parseLong(req.str("refundId")));
        } catch (NumberFormatException e) {
            r = null;
        }
        if (r == null) {
            throw Router.refuse("退款申请不存在");
        }
        Order o = orders.get(r.orderId);
        if (o.buyerId == user.id && r.mode == REFUND_RETURN && r.status == REFUND_SEND_BACK) {
            r.expressCompany = required(req, "expressCompanyName", "请输入物流公司");
            r.shipOrderNumber = required(req, "shipOrderNumber", "物流单号不能为空");
            r.status = REFUND_SELLER;
            log(r, "买家已寄回商品：" + r.expressCompany + " " + r.shipOrderNumber);
        } else if (o.sellerId == user.id && r.status == REFUND_SELLER) {
            r.status = REFUND_DONE;
            log(r, (r.mode == REFUND_RETURN ? "卖家已收到退货，" : "卖家同意退款，") + "退款￥" + r.amount + "成功");
            close(o);
        } else if (o.buyerId != user.id && o.sellerId != user.id) {
            throw Router.refuse("无权操作该退款");
        } else {
            throw Router.refuse("当前状态不能进行此操作");
        }
        server.userCentre().orderChanged(o, user.id);
        return Router.ok(null);
    }

    /**
     * token, refundId, orderType (the side). RefundDetailsBean: the application and its log
     * under msg.
     */
    private JsonObject refundApplyInfo(Req req) {
        Accounts.User user = req.user();
        boolean seller = side(req);
        Refund r;
        try {
            r = refunds.get(Long.parseLong(req.str("refundId")));
        } catch (NumberFormatException e) {
            r = null;
        }
        Order o = r == null ? null : orders.get(r.orderId);
        if (o == null || (seller ? o.sellerId : o.buyerId) != user.id) {
            throw Router.refuse("退款申请不存在");
        }
        JsonArray log = new JsonArray();
        for (LogEntry e : r.log) {
            JsonObject row = new JsonObject();
            row.addProperty("LogId", e.id);
            row.addProperty("OperateDate", e.date);
            row.addProperty("OperateContent", e.content);
            log.add(row);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("RefundId", r.id);
        msg.addProperty("OrderId", r.orderId);
        msg.addProperty("RefundAmount", r.amount);
        msg.addProperty("RefundReasons", r.reason);
        msg.addProperty("RefundWay", r.mode == REFUND_ONLY ? "仅退款" : "退款退货");
        msg.add("RefundLog", log);
        return withMsg(msg);
    }

    /**
     * token, kind ("3"), productName, marketPrice, shortDescription, imagePath (uploaded paths,
     * comma-joined), name, phone. A certified user publishes a secured trade: a listing of one
     * piece at that price, with a number of its own.
     */
    private JsonObject addSecured(Req req) {
        Accounts.User user = req.user();
        if (user.isAttestation != Accounts.CERTIFIED) {
            throw Router.refuse("请先完成认证");
        }
        if (req.num("kind", 0) != 3) {
            throw Router.refuse("参数错误: kind");
        }
        Secured t = new Secured();
        Markets.Listing listing = new Markets.Listing();
        listing.shopId = user.id;
        listing.productName = required(req, "productName", "请输入担保商品名称");
        listing.marketPrice = money(req.dbl("marketPrice", 0));
        if (listing.marketPrice <= 0) {
            throw Router.refuse("请输入金额");
        }
        t.description = required(req, "shortDescription", "请输入商品描述");
        t.contactsName = required(req, "name", "请输入联系人");
        t.contactsPhone = required(req, "phone", "请输入联系电话");
        t.images = new ArrayList<>();
        for (String path : req.str("imagePath").split(",")) {
            if (!path.trim().isEmpty()) {
                t.images.add(server.relativePath(path.trim()));
            }
        }
        if (t.images.isEmpty()) {
            throw Router.refuse("请上传商品图片");
        }
        listing.stock = 1;
        listing.saleLimitCount = 1;
        t.listing = server.markets().add(listing);
        t.code = String.format("DB%06d", listing.id);
        // Kind 3 and the number: how the user's listings (PostMarketplaceRelease kind "3") show it.
        listing.kind = SECURED_KIND;
        listing.productCode = t.code;
        t.guaranteeRate = money(listing.marketPrice * platform.get("serviceRate").getAsDouble());
        t.addedDate = now();
        secured.put(t.code, t);
        return Router.ok(null);
    }

    /**
     * productCode (no token). EnsureGoodsBean: the trade and its photos.
     */
    private JsonObject securedDetails(Req req) {
        Secured t = secured.get(req.str("productCode").toUpperCase());
        if (t == null) {
            throw Router.refuse("保障交易号不存在");
        }
        JsonObject product = new JsonObject();
        product.addProperty("ProductId", t.listing.id);
        product.addProperty("ProductCode", t.code);
        product.addProperty("Sku", t.listing.sku);
        product.addProperty("ProductName", t.listing.productName);
        product.addProperty("ShortDescription", t.description);
        product.addProperty("MarketPrice", t.listing.marketPrice);
        product.addProperty("GuaranteeRate", t.guaranteeRate);
        product.addProperty("ContactsName", t.contactsName);
        product.addProperty("ContactsPhone", t.contactsPhone);
        product.addProperty("AddedDate", t.addedDate);
        JsonArray images = new JsonArray();
        for (String path : t.images) {
            JsonObject image = new JsonObject();
            image.addProperty("ImagePath", server.absoluteUrl(path));
            images.add(image);
        }
        JsonObject list = new JsonObject();
        list.add("productModel", product);
        list.add("imagePathModel", images);
        return Router.ok(list);
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The orderType param: false for the buyer's side (0), true for the seller's (1).
     */
    private static boolean side(Req req) {
        long type = req.num("orderType", 0);
        if (type != 0 && type != 1) {
            throw Router.refuse("参数错误: orderType");
        }
        return type == 1;
    }

    /**
     * The order with that id as text.
     */
    private Order order(String id) {
        Order o;
        try {
            o = orders.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null) {
            throw Router.refuse("订单不存在");
        }
        return o;
    }

    private Refund openRefund(Order o) {
        for (Refund r : refunds.values()) {
            if (r.orderId == o.id && r.status != REFUND_DONE) {
                return r;
            }
        }
        return null;
    }

    /**
     * The item of the buyer's order a refund may be asked for: paid, not closed, none open.
     */
    private Item refundable(Accounts.User buyer, Order o, String itemId) {
        if (o.buyerId != buyer.id) {
            throw Router.refuse("无权操作该订单");
        }
        Item item = null;
        for (Item i : o.items) {
            if (String.valueOf(i.id).equals(itemId)) {
                item = i;
            }
        }
        if (item == null) {
            throw Router.refuse("订单商品不存在");
        }
        if (o.closed || !o.paid) {
            throw Router.refuse(o.closed ? "订单已关闭" : "订单未付款");
        }
        if (openRefund(o) != null) {
            throw Router.refuse("已有退款申请在处理中");
        }
        return item;
    }

    /**
     * Closes the order; its quantity goes back to the listing.
     */
    private void close(Order o) {
        o.closed = true;
        for (Item item : o.items) {
            Markets.Listing listing = server.markets().bySku(item.sku);
            if (listing != null) {
                listing.stock += item.quantity;
            }
        }
    }

    private void log(Refund r, String content) {
        LogEntry e = new LogEntry();
        e.id = nextLogId++;
        e.date = now();
        e.content = content;
        r.log.add(e);
    }

    /**
     * The tab of the order lists an order is under (orserStatusId); -1 for after-sales.
     */
    private int tab(Order o) {
        if (o.closed) {
            return 5;
        }
        if (openRefund(o) != null) {
            return -1;
        }
        if (!o.contractConfirmed) {
            return 1;
        }
        if (!o.paid) {
            return 2;
        }
        if (!o.shipped) {
            return 3;
        }
        return o.finished ? 6 : 4;
    }

    /**
     * OrderStatus: the order's state as the buyer's or the seller's tabs name it.
     */
    String statusText(Order o, boolean seller) {
        switch (tab(o)) {
            case 5:
                return "已关闭";
            case -1:
                return "申请售后";
            case 1:
                return seller ? "待审核" : "待确认";
            case 2:
                return "待付款";
            case 3:
                return "待发货";
            case 4:
                return seller ? "已发货" : "待收货";
            default:
                return "已完成";
        }
    }

    /**
     * PaymentType: 2 once the buyer chose the offline transfer, else 1.
     */
    private static int paymentType(Order o) {
        return OFFLINE.equals(o.payType) ? 2 : 1;
    }

    /**
     * A success whose data the app reads under msg (TuiKuanDeatilBean, RefundDetailsBean).
     */
    private static JsonObject withMsg(JsonObject msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", Router.OK);
        o.add("msg", msg);
        o.addProperty("success", true);
        return o;
    }

    /**
     * The listing a buyer may order that many of.
     */
    private Markets.Listing orderable(Accounts.User buyer, String sku, long number) {
        Markets.Listing listing = server.markets().bySku(sku);
        if (listing == null) {
            throw Router.refuse("商品不存在");
        }
        if (listing.shopId == buyer.id) {
            throw Router.refuse("不能购买自己发布的商品");
        }
        if (number < 1) {
            throw Router.refuse("购买数量必须大于0");
        }
        if (number < listing.saleLimitCount) {
            throw Router.refuse("购买数量不能少于起订量" + listing.saleLimitCount);
        }
        if (number > listing.stock) {
            throw Router.refuse("库存不足");
        }
        return listing;
    }

    /**
     * The invoiceType param; the VAT invoice only where the seller issues it.
     */
    private static int invoiceType(Req req, Markets.Listing listing) {
        int type = (int) req.num("invoiceType", NO_INVOICE);
        if (type != NO_INVOICE && type != VAT_INVOICE && type != PLAIN_INVOICE) {
            throw Router.refuse("发票类型错误");
        }
        if (type == VAT_INVOICE && !listing.isTax) {
            throw Router.refuse("此商品卖家无法提供17%增值税专用发票");
        }
        return type;
    }

    /**
     * {productTotal, taxCost, serviceCost, orderCost}, in yuan to the fen: the tax is the VAT
     * rate on the goods where the VAT invoice is asked for, the service cost the platform's rate
     * on the goods.
     */
    private double[] amounts(Markets.Listing listing, int number, int invoiceType) {
        double goods = money(listing.marketPrice * number);
        double tax = invoiceType == VAT_INVOICE ? money(goods * platform.get("taxRate").getAsDouble()) : 0;
        double service = money(goods * platform.get("serviceRate").getAsDouble());
        return new double[]{goods, tax, service, money(goods + tax)};
    }

    private static String required(Req req, String key, String refusal) {
        if (!req.has(key)) {
            throw Router.refuse(refusal);
        }
        return req.str(key);
    }

    private static double money(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * One of the buyer's orders that waits for payment, by its id as text.
     */
    private Order payable(Accounts.User buyer, String id) {
        Order o;
        try {
            o = orders.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || o.buyerId != buyer.id) {
            throw Router.refuse("订单不存在");
        }
        if (o.closed) {
            throw Router.refuse("订单已关闭");
        }
        if (o.paid) {
            throw Router.refuse("订单已付款");
        }
        if (!o.contractConfirmed) {
            throw Router.refuse("合同待卖家确认，暂不能付款");
        }
        return o;
    }

    /**
     * The invoice details the buyer gave on the last order with one, else the account's company
     * and the listing's name.
     */
    private JsonObject lastInvoice(Accounts.User buyer, Markets.Listing listing) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.buyerId == buyer.id && o.invoiceType != NO_INVOICE) {
                last = o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyName", last == null ? buyer.companyName : last.invoiceTitle);
        o.addProperty("taxNumber", last == null ? "" : last.taxNumber);
        o.addProperty("bank", last == null ? "" : last.bank);
        o.addProperty("bankCard", last == null ? "" : last.bankCard);
        o.addProperty("phone", last == null ? "" : last.invoicePhone);
        o.addProperty("companyAddress", last == null ? "" : last.companyAddress);
        o.addProperty("productName", listing.productName);
        return o;
    }

    private static String personName(Accounts.User u) {
        return u.certification == null ? u.nick : u.certification.name;
    }

    private static String personPhone(Accounts.User u) {
        return u.certification == null ? u.phone : u.certification.phone;
    }

    private String personAddress(Accounts.User u) {
        if (u.certification == null) {
            return "";
        }
        String region = server.regionsHome().regionName(u.certification.regionId);
        return (region == null ? "" : region + " ") + u.certification.address;
    }

    /**
     * The order string Alipay's PayTask takes for these orders (alipay.trade.app.pay).
     */
    private static String alipayOrder(List<Order> list) {
        StringBuilder tradeNo = new StringBuilder();
        double total = 0;
        for (Order o : list) {
            tradeNo.append(tradeNo.length() == 0 ? "" : "_").append(o.id);
            total += o.orderCost;
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo.toString());
        biz.addProperty("total_amount", BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
        biz.addProperty("subject", list.get(0).items.get(0).name);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        try {
            return "biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0&timestamp="
                    + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
