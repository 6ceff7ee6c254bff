// Part of the stand-in for the app's backend (stubs/server): the orders area. Placing an order on
// a listing (PostConfirmOrder, PostInvoiceContexts, PostContracts, PostAddOrder), the pay strings
// (GetPayStr) and the offline voucher (PostLowerLine), and shipping an order (PostConfirmSendGood,
// from DeliverGoodsActivity, WaitFaHuoActivity and OrderFragment). It never marks an order paid:
// Alipay and WeChat can't be reached from here, so tests of later steps store orders as paid.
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
    }

    private final BackendServer server;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final JsonObject platform;
    private final SecureRandom random = new SecureRandom();
    private long nextOrderId = 1;
    private long nextItemId = 1;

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
     * Stands in for the seller's confirmation of the contract (PostPaymentExamine, which comes
     * with the orders issue): the order then waits for payment.
     */
    public void storeContractConfirmed(long orderId) {
        synchronized (server) {
            orders.get(orderId).contractConfirmed = true;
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
        o.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        orders.put(o.id, o);
        listing.stock -= number;

        JsonArray ids = new JsonArray();
        ids.add(o.id);
        JsonObject list = new JsonObject();
        list.add("orderIds", ids);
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
        if (!order.paid) {
            throw Router.refuse("订单未付款");
        }
        if (order.shipped) {
            throw Router.refuse("订单已发货");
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
        return Router.ok(null);
    }

    // ---- helpers ----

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
