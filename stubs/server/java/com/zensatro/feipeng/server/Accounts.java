// Part of the stand-in for the app's backend (stubs/server): the accounts area. SMS codes,
// registration, login, password reset, the push id, and certification (PostAuthentication,
// PostShop), where it stands in for the platform's review.
package com.zensatro.feipeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Accounts {

    /** Certification states as the app reads IsAttestation (see MyFragment). */
    public static final int NOT_CERTIFIED = 1;
    public static final int CERTIFIED = 7;

    /** Registration / certification types: BusinessType 0 is a company, 1 a person. */
    public static final int COMPANY = 0;
    public static final int PERSON = 1;

    /** PostSendCode type for resetting a password; any other type is for registering. */
    static final String CODE_FOR_RESET = "2";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    public static final class User {
        public final long id;
        public final String phone;
        String passwordHash;
        public final int businessType;
        public String companyName;
        public String nick;
        public final String position;
        public final String profession;
        public final String interests;
        public int isAttestation = NOT_CERTIFIED;
        public boolean isGroupPurchase;
        /** Relative path of the avatar, "" for none. */
        public String image = "";
        public final String easemobUserId;
        public String registrationId = "";
        /** The last approved certification, or null. */
        public Certification certification;

        User(long id, String phone, String passwordHash, int businessType, String companyName, String nick,
             String position, String profession, String interests) {
            this.id = id;
            this.phone = phone;
            this.passwordHash = passwordHash;
            this.businessType = businessType;
            this.companyName = companyName;
            this.nick = nick;
            this.position = position;
            this.profession = profession;
            this.interests = interests;
            this.easemobUserId = "fp" + id;
        }
    }

    /**
     * What PostAuthentication sent; image paths are kept relative.
     */
    public static final class Certification {
        public String companyName;
        public String name;
        public String phone;
        public long regionId;
        public String address;
        public List<String> idCardImages;
        public List<String> businessPhotos;
        public double gpsW;
        public double gpsJ;
    }

    private final BackendServer server;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    Accounts(BackendServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.post("/common/APILogin/PostSendCode", this::sendCode);
        router.post("/common/APILogin/PostRegister", this::register);
        router.post("/common/APILogin/PostLogins", this::login);
        router.post("/common/APILogin/PostFindPassword", this::findPassword);
        router.post("/common/APILogin/UpDateRegistrationId", this::updateRegistrationId);
        router.post("/common/APILogin/PostAuthentication", this::authenticate);
        router.post("/common/APIUserCenter/PostShop", this::shop);
    }

    // ---- accessors (tests, other areas) ----

    String smsCode(String phone) {
        return codes.get(phone);
    }

    public User user(String phone) {
        synchronized (server) {
            return byPhone.get(phone);
        }
    }

    User user(long id) {
        return users.get(id);
    }

    // ---- endpoints ----

    /**
     * phone, type ("2" = reset password, else register). The code stands in for the SMS: it is
     * printed to this server's log and kept until used or replaced.
     */
    private JsonObject sendCode(Req req) {
        String phone = req.str("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw Router.refuse("请输入正确的手机号");
        }
        boolean registered = byPhone.containsKey(phone);
        if (CODE_FOR_RESET.equals(req.str("type"))) {
            if (!registered) {
                throw Router.refuse("该手机号未注册");
            }
        } else if (registered) {
            throw Router.refuse("该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
        return Router.ok(null);
    }

    /**
     * RegisterNextStepActivity: phone, password, password2, code, type, companyName, Position,
     * profession, beInterested, userNick. The new user is logged in (LoginBean with token).
     */
    private JsonObject register(Req req) {
        String phone = req.str("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw Router.refuse("请输入正确的手机号");
        }
        if (byPhone.containsKey(phone)) {
            throw Router.refuse("该手机号已注册");
        }
        String password = checkedPassword(req);
        checkCode(phone, req.str("code"));
        int type = (int) req.num("type", COMPANY);
        if (type != COMPANY && type != PERSON) {
            throw Router.refuse("注册类型错误");
        }
        if (type == COMPANY && !req.has("companyName")) {
            throw Router.refuse("公司名称不能为空");
        }
        if (!req.has("userNick")) {
            throw Router.refuse("姓名不能为空");
        }
        User user = new User(nextId++, phone, hash(password), type, req.str("companyName"), req.str("userNick"),
                req.str("Position"), req.str("profession"), req.str("beInterested"));
        users.put(user.id, user);
        byPhone.put(phone, user);
        codes.remove(phone);
        return Router.ok(loginInfo(user, server.tokens.issue(user.id)));
    }

    /**
     * phone, password (as the app sends it).
     */
    private JsonObject login(Req req) {
        User user = byPhone.get(req.str("phone"));
        if (user == null) {
            throw Router.refuse("该手机号未注册");
        }
        if (!user.passwordHash.equals(hash(req.str("password")))) {
            throw Router.refuse("密码错误");
        }
        return Router.ok(loginInfo(user, server.tokens.issue(user.id)));
    }

    /**
     * RetrievePasswordActivity: phone, password, password2, code. Earlier tokens of the user end;
     * the reply carries a new one.
     */
    private JsonObject findPassword(Req req) {
        String phone = req.str("phone");
        User user = byPhone.get(phone);
        if (user == null) {
            throw Router.refuse("该手机号未注册");
        }
        String password = checkedPassword(req);
        checkCode(phone, req.str("code"));
        codes.remove(phone);
        user.passwordHash = hash(password);
        server.tokens.endAll(user.id);
        return Router.ok(loginInfo(user, server.tokens.issue(user.id)));
    }

    /**
     * token, registrationId (the push id).
     */
    private JsonObject updateRegistrationId(Req req) {
        User user = req.user();
        user.registrationId = req.str("registrationId");
        return Router.ok(null);
    }

    /**
     * CompanyCertificationActivity / PersonalCertificateActivity: token, phone, name, regionId,
     * address, imgRoute (ID card images, comma-joined), companyName, ShopGpsWVal, shopGpsJVal, and
     * for a company businessPhoto (comma-joined). A complete one is approved at once
     * (IsAttestation 7), standing in for the platform's review; an incomplete one is refused.
     */
    private JsonObject authenticate(Req req) {
        User user = req.user();
        boolean company = user.businessType == COMPANY;
        if (company && !req.has("companyName")) {
            throw Router.refuse("公司名称不能为空");
        }
        if (!req.has("name")) {
            throw Router.refuse("真实姓名不能为空");
        }
        if (!req.has("phone")) {
            throw Router.refuse("联系电话不能为空");
        }
        long regionId = req.num("regionId", 0);
        if (server.regionsHome().regionName(regionId) == null) {
            throw Router.refuse("请选择所在地");
        }
        if (!req.has("address")) {
            throw Router.refuse("联系地址不能为空");
        }
        List<String> businessPhotos = paths(req.str("businessPhoto"));
        if (company && businessPhotos.isEmpty()) {
            throw Router.refuse("请上传营业执照和证书");
        }
        List<String> idCards = paths(req.str("imgRoute"));
        if (idCards.isEmpty()) {
            throw Router.refuse("必须上传一张照片");
        }
        Certification c = new Certification();
        c.companyName = req.str("companyName");
        c.name = req.str("name");
        c.phone = req.str("phone");
        c.regionId = regionId;
        c.address = req.str("address");
        c.idCardImages = idCards;
        c.businessPhotos = company ? businessPhotos : Collections.<String>emptyList();
        c.gpsW = req.dbl("ShopGpsWVal", 0);
        c.gpsJ = req.dbl("shopGpsJVal", 0);
        user.certification = c;
        if (!c.companyName.isEmpty()) {
            user.companyName = c.companyName;
        }
        user.isAttestation = CERTIFIED;
        server.userCentre().certificationApproved(user);
        return Router.ok(null);
    }

    /**
     * token. The user's certification as sent (CertificateInfoBean); before any, what
     * registration gave (company name, nick, phone) and IsFirst true.
     */
    private JsonObject shop(Req req) {
        User user = req.user();
        Certification c = user.certification;
        JsonObject o = new JsonObject();
        o.addProperty("IsFirst", c == null);
        o.addProperty("BusinessType", user.businessType);
        o.addProperty("CompanyName", c == null ? user.companyName : c.companyName);
        o.addProperty("CompanyAddress", c == null ? "" : c.address);
        String regions = c == null ? null : server.regionsHome().regionName(c.regionId);
        o.addProperty("Regions", regions == null ? "" : regions);
        o.addProperty("CompanyRegionId", c == null ? 0 : c.regionId);
        o.addProperty("ContactsName", c == null ? user.nick : c.name);
        o.addProperty("ContactsPhone", c == null ? user.phone : c.phone);
        o.addProperty("RefuseReason", "");
        o.add("IDCardUrl", imagePaths(c == null ? Collections.<String>emptyList() : c.idCardImages));
        o.add("BusinesPhoto", imagePaths(c == null ? Collections.<String>emptyList() : c.businessPhotos));
        return Router.ok(o);
    }

    // ---- helpers ----

    /**
     * LoginBean.list: what RegisterNextStepActivity stores after login (token, user keys).
     * userImage is relative; the app prefixes its base URL.
     */
    static JsonObject loginInfo(User user, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.id);
        o.addProperty("userNick", user.nick);
        o.addProperty("easemobuserid", user.easemobUserId);
        o.addProperty("userImage", user.image);
        o.addProperty("shopId", user.id);
        o.addProperty("token", token);
        o.addProperty("IsAttestation", user.isAttestation);
        o.addProperty("IsGroupPurchase", user.isGroupPurchase);
        return o;
    }

    private static String checkedPassword(Req req) {
        String password = req.str("password");
        if (password.isEmpty()) {
            throw Router.refuse("密码不能为空");
        }
        if (!password.equals(req.str("password2"))) {
            throw Router.refuse("两次输入的密码不一致");
        }
        return password;
    }

    private void checkCode(String phone, String code) {
        String sent = codes.get(phone);
        if (code.isEmpty()) {
            throw Router.refuse("请输入验证码");
        }
        if (sent == null || !sent.equals(code)) {
            throw Router.refuse("验证码错误");
        }
    }

    /**
     * Comma-joined image paths as relative paths (the app may send back the full URLs PostShop
     * gave it).
     */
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

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
