package com.zensatro.feipeng.server;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Test side only: stands in for a payment that went through (Alipay, WeChat or the platform's
 * review of a transfer), which the backend replacement never makes. The order then waits to be
 * shipped. It sets the order's fields as a payment would, under the server's lock.
 */
public final class PaidOrders {

    private PaidOrders() {
    }

    /**
     * Marks the order orderId, placed on a listing of sellerId, as paid now.
     */
    public static void storePaid(BackendServer server, long sellerId, long orderId) {
        synchronized (server) {
            for (Orders.Order o : server.orders().ordersSoldBy(sellerId)) {
                if (o.id == orderId) {
                    o.paid = true;
                    o.payDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no order " + orderId + " sold by " + sellerId);
    }
}
