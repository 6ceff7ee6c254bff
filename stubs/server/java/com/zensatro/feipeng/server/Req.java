// Part of the stand-in for the app's backend (stubs/server): one request as a handler sees it,
// the JSON body's params (or the raw multipart body) and the user its token names.
package com.zensatro.feipeng.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

public final class Req {

    final BackendServer server;
    final String contentType;
    final byte[] body;
    private JsonObject params = new JsonObject();

    Req(BackendServer server, String contentType, byte[] body) {
        this.server = server;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
    }

    /**
     * The app posts a JSON object, or an empty body when it has no params (OkHttpUtils sends ""
     * for null params). Multipart bodies are left to their handler.
     */
    void parse() {
        if (body.length == 0 || contentType.startsWith("multipart/")) {
            return;
        }
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                params = e.getAsJsonObject();
            } else if (!e.isJsonNull()) {
                throw Router.refuse("参数格式错误");
            }
        } catch (JsonParseException e) {
            throw Router.refuse("参数格式错误");
        }
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    /**
     * The param as trimmed text ("" when absent); numbers come as the app wrote them.
     */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /**
     * A whole number sent either as a JSON number or as a numeric string; def when absent or "".
     */
    long num(String key, long def) {
        String s = str(key);
        if (s.isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw Router.refuse("参数错误: " + key);
        }
    }

    double dbl(String key, double def) {
        String s = str(key);
        if (s.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw Router.refuse("参数错误: " + key);
        }
    }

    /**
     * The user the token param names; a missing, unknown or expired token answers -5, which
     * sends the app to its login screen.
     */
    Accounts.User user() {
        Long id = server.tokens.userOf(str("token"));
        Accounts.User user = id == null ? null : server.accounts().user(id);
        if (user == null) {
            throw new Router.Refusal(Router.LOGIN_EXPIRED, "登录已失效，请重新登录");
        }
        return user;
    }
}
