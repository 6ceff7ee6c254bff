// Part of the stand-in for the app's backend (stubs/server): the table of paths each area
// registers, and the status/msg/list envelope every reply travels in.
package com.zensatro.feipeng.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Paths are matched without regard to case, since the app spells the same prefix both
 * /common/APILogin and /common/APIlogin.
 */
public final class Router {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Status the app reads as success. */
    static final int OK = 1;
    /** Status the app reads as "login expired" (OkHttpUtils opens the login screen). */
    static final int LOGIN_EXPIRED = -5;
    /** Status of every refusal: the callers show msg. */
    static final int REFUSED = 0;

    public interface Handler {
        JsonObject handle(Req req);
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    public void post(String path, Handler handler) {
        handlers.put(path.toLowerCase(Locale.ROOT), handler);
    }

    boolean knows(String path) {
        return handlers.containsKey(path.toLowerCase(Locale.ROOT));
    }

    JsonObject dispatch(Req req, String path) {
        Handler handler = handlers.get(path.toLowerCase(Locale.ROOT));
        if (handler == null) {
            return envelope(REFUSED, "接口不存在: " + path, null);
        }
        try {
            req.parse();
            return handler.handle(req);
        } catch (Refusal e) {
            return envelope(e.status, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(REFUSED, "服务器错误: " + e, null);
        }
    }

    /**
     * A success; list is the reply's data (left out when null).
     */
    static JsonObject ok(JsonElement list) {
        return envelope(OK, "操作成功", list);
    }

    /**
     * Refusals carry no list, so OkHttpUtils hands them to the caller's onSuccess, which shows msg.
     */
    static JsonObject envelope(int status, String msg, JsonElement list) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("success", status == OK);
        if (list != null) {
            o.add("list", list);
        }
        return o;
    }

    /**
     * Thrown by a handler to refuse a request with a message (status 0), or with status -5 when
     * the request needs a login it doesn't carry.
     */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Refusal refuse(String msg) {
        return new Refusal(REFUSED, msg);
    }
}
