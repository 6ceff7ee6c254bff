// Part of the stand-in for the app's backend (stubs/server): the orders area. For now only
// shipping an order (PostConfirmSendGood, from DeliverGoodsActivity, WaitFaHuoActivity and
// OrderFragment); the orders issue adds placing and listing orders to this file.
package com.zensatro.feipeng.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Orders {

    /** ShippingType the callers send: 1 delivered by the seller's own contact, 2 by an express company. */
    static final String OWN_DELIVERY = "1";

    static final class Order {
        long id;
        long sellerId;
        boolean paid;
        boolean shipped;
        String shippingType;
        String expressCompany;
        String trackingNumber;
        String contact;
        String contactTel;
    }

    private final BackendServer server;
    /** No order is placed yet (that comes with the markets and orders), so every id is unknown. */
    private final Map<Long, Order> orders = new HashMap<>();

    Orders(BackendServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.post("/common/APIUserCenter/PostConfirmSendGood", this::confirmSendGood);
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
}
