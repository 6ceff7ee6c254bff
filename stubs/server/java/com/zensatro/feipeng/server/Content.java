// Part of the stand-in for the app's backend (stubs/server): the content area. Articles (industry
// news and the beginner's guide), the registration agreement, and the feedback and reports users
// send (PostMessage).
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class Content {

    /** Article types as the callers send them in "types". */
    static final int NEWS = 0;
    static final int GUIDE = 1;

    /** HeadlineActivity and GreenhandActivity take a page of 10 as full. */
    static final int PAGE_SIZE = 10;

    /** PostMessage types the callers send: 1 a report (ReportActivity), 2 feedback (MySuggestActivity). */
    public static final int REPORT = 1;
    public static final int FEEDBACK = 2;

    public static final class Message {
        public final long id;
        public final long userId;
        public final int type;
        public final String message;
        /** The reported product, 0 for feedback. */
        public final long productId;
        public final String addDate;

        Message(long id, long userId, int type, String message, long productId, String addDate) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.message = message;
            this.productId = productId;
            this.addDate = addDate;
        }
    }

    private final BackendServer server;
    /** Newest first. */
    private final List<JsonObject> articles = new ArrayList<>();
    private final JsonObject agreements;
    private final List<Message> messages = new ArrayList<>();

    Content(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.data.json("articles.json").getAsJsonArray()) {
            articles.add(e.getAsJsonObject());
        }
        articles.sort(Comparator.comparing((JsonObject a) -> a.get("addDate").getAsString())
                .thenComparingLong(a -> a.get("Id").getAsLong()).reversed());
        agreements = server.data.json("agreements.json").getAsJsonObject();
    }

    void register(Router router) {
        router.post("/common/APIlogin/PostJournalism", this::journalism);
        router.post("/common/APIlogin/PostJournalismDetails", this::journalismDetails);
        router.post("/common/APILogin/PostManagement", this::management);
        router.post("/common/APIuserCenter/PostMessage", this::message);
    }

    /**
     * The feedback and reports stored so far, oldest first.
     */
    public List<Message> messages() {
        synchronized (server) {
            return Collections.unmodifiableList(new ArrayList<>(messages));
        }
    }

    /**
     * The newest articles of a type, as HomeBean's ArticleModels.
     */
    JsonArray newest(int type, int count) {
        JsonArray list = new JsonArray();
        for (JsonObject a : articles) {
            if (list.size() == count) {
                break;
            }
            if (a.get("types").getAsInt() == type) {
                list.add(article(a));
            }
        }
        return list;
    }

    /**
     * page (from 1), types (0 news, 1 guide; code "News"/"xinshou" goes with it). HeadlineListBean:
     * that page of the type's articles, newest first; past the end an empty list.
     */
    private JsonObject journalism(Req req) {
        if (!req.has("types")) {
            throw Router.refuse("缺少文章类型");
        }
        int type = (int) req.num("types", NEWS);
        long page = Math.max(1, req.num("page", 1));
        long skip = (page - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject a : articles) {
            if (a.get("types").getAsInt() != type) {
                continue;
            }
            if (skip > 0) {
                skip--;
            } else if (list.size() < PAGE_SIZE) {
                list.add(article(a));
            }
        }
        return Router.ok(list);
    }

    /**
     * id. HeadlineDetailBean: the article with its HTML body.
     */
    private JsonObject journalismDetails(Req req) {
        long id = req.num("id", 0);
        for (JsonObject a : articles) {
            if (a.get("Id").getAsLong() == id) {
                return Router.ok(article(a));
            }
        }
        throw Router.refuse("文章不存在");
    }

    /**
     * agreementType ("0" the registration agreement). ProtocolBean: list is the HTML.
     */
    private JsonObject management(Req req) {
        JsonElement html = agreements.get(req.str("agreementType"));
        if (html == null) {
            throw Router.refuse("协议不存在");
        }
        return Router.ok(html);
    }

    /**
     * token, message, type (1 report, 2 feedback), productId (reports). Stored with its type.
     */
    private JsonObject message(Req req) {
        Accounts.User user = req.user();
        String text = req.str("message");
        if (text.isEmpty()) {
            throw Router.refuse("内容不能为空");
        }
        int type = (int) req.num("type", 0);
        if (type != REPORT && type != FEEDBACK) {
            throw Router.refuse("类型错误");
        }
        long productId = type == REPORT ? req.num("productId", 0) : 0;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        messages.add(new Message(messages.size() + 1, user.id, type, text, productId, now));
        return Router.ok(null);
    }

    /**
     * An article row as HeadlineListBean / HeadlineDetailBean / HomeBean read it; IconUrl is a
     * full URL (the list rows show it with setImageURI).
     */
    private JsonObject article(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", a.get("Id").getAsLong());
        o.addProperty("IconUrl", server.absoluteUrl(a.get("IconUrl").getAsString()));
        o.addProperty("title", a.get("title").getAsString());
        o.addProperty("addDate", a.get("addDate").getAsString());
        o.addProperty("Content", a.get("Content").getAsString());
        return o;
    }
}
