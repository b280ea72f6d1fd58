// Part of the stand-in for the shop's backend (see ShopServer): the in-memory store seeded from seed.json and its rules.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.ShopServer.Fail;

/**
 * 内存中的商城数据：种子数据（分类、商品、地区、门店……）加上用户、购物车、订单等运行状态，以及改变状态的业务规则。
 * 所有方法都在 ShopServer 对本对象加锁后调用。
 */
class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    final JsonObject seed;
    final Map<String, JsonObject> goods = new LinkedHashMap<>(), norms = new HashMap<>(), stores = new LinkedHashMap<>(),
            categories = new LinkedHashMap<>(), pickups = new LinkedHashMap<>();
    final Map<String, String> normsGoods = new HashMap<>(), categoryParent = new HashMap<>();
    final Map<Long, JsonObject> regions = new LinkedHashMap<>();
    final Map<Long, Long> regionParent = new HashMap<>();
    final Map<String, String> labelNames = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>(), validCodes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Pending> pendings = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<JsonObject> joins = new ArrayList<>(), advises = new ArrayList<>();
    private long seq = 1000;

    Store(Path seedFile, String base) throws IOException {
        this.base = base;
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            addCategory(c.getAsJsonObject(), null);
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(s(g, "id"), g);
            for (JsonElement n : g.getAsJsonArray("norms")) {
                norms.put(s(n.getAsJsonObject(), "id"), n.getAsJsonObject());
                normsGoods.put(s(n.getAsJsonObject(), "id"), s(g, "id"));
            }
        }
        for (JsonElement r : seed.getAsJsonArray("regions")) {
            addRegion(r.getAsJsonObject(), null);
        }
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            stores.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("pickups")) {
            pickups.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement d : seed.getAsJsonArray("dict")) {
            if ("商品标签".equals(s(d.getAsJsonObject(), "dictName"))) {
                for (JsonElement v : d.getAsJsonObject().getAsJsonArray("dictDatas")) {
                    labelNames.put(s(v.getAsJsonObject(), "dictValue"), s(v.getAsJsonObject(), "dictLabel"));
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            notices.add(new Notice(s(n, "id"), s(n, "title"), s(n, "introduce"), s(n, "content"), s(n, "createTime")));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(s(u, "phone"), s(u, "stores", 0));
            u.getAsJsonArray("stores").forEach(id -> { if (!user.stores.contains(id.getAsString())) user.stores.add(id.getAsString()); });
            user.nickname = s(u, "nickname");
            user.balance = d(u, "balance");
            User ref = s(u, "referrer") == null ? null : byPhone(s(u, "referrer"));
            user.referrerId = ref == null ? null : ref.id;
        }
    }

    private void addCategory(JsonObject c, String parent) {
        categories.put(s(c, "id"), c);
        if (parent != null) categoryParent.put(s(c, "id"), parent);
        if (c.has("children")) for (JsonElement k : c.getAsJsonArray("children")) addCategory(k.getAsJsonObject(), s(c, "id"));
    }

    private void addRegion(JsonObject r, Long parent) {
        long code = r.get("adcode").getAsLong();
        regions.put(code, r);
        if (parent != null) regionParent.put(code, parent);
        if (r.has("children")) for (JsonElement k : r.getAsJsonArray("children")) addRegion(k.getAsJsonObject(), code);
    }

    // ---------- 小工具 ----------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String s(JsonObject o, String k, int i) {
        JsonArray a = o.getAsJsonArray(k);
        return a == null || a.size() <= i ? null : a.get(i).getAsString();
    }

    static Double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    /** 数字按 Double 传来的 id（"5.0"）还原成 "5" */
    static String plain(String s) {
        return s != null && s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String orderNo() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
    }

    static String random(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    String url(String file) {
        return file == null || file.isEmpty() || file.startsWith("http") ? file : base + "files/" + file;
    }

    JsonObject storeOf(String id) {
        JsonObject st = stores.get(id);
        if (st == null) throw new Fail("门店不存在");
        return st;
    }

    JsonObject goodsOf(String id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    JsonObject normsOf(String id) {
        JsonObject n = norms.get(id);
        if (n == null) throw new Fail("商品规格不存在");
        return n;
    }

    static double unit(JsonObject n) {
        Double sp = d(n, "specialPrice");
        return sp != null ? sp : d(n, "price");
    }

    /** code 是否在 area（省/市/区 adcode）之内 */
    boolean within(long code, long area) {
        for (Long c = code; c != null; c = regionParent.get(c)) if (c == area) return true;
        return false;
    }

    String regionName(long code) {
        String name = "";
        for (Long c = code; c != null && regions.containsKey(c); c = regionParent.get(c)) name = s(regions.get(c), "name") + name;
        return name;
    }

    boolean inCategory(JsonObject g, String categoryId) {
        for (String c = s(g, "categoryId"); c != null; c = categoryParent.get(c)) if (c.equals(categoryId)) return true;
        return false;
    }

    boolean hasLabel(JsonObject g, String label) {
        for (JsonElement l : g.getAsJsonArray("labels")) if (plain(l.getAsString()).equals(label)) return true;
        return false;
    }

    boolean presale(JsonObject g) {
        return hasLabel(g, "3");
    }

    double freight(double goodsTotal) {
        JsonObject f = seed.getAsJsonObject("freight");
        return goodsTotal <= 0 || goodsTotal >= d(f, "freeOver") ? 0 : d(f, "base");
    }

    // ---------- 账号 ----------

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User newUser(String phone, String storeId) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.referralCode = "QP" + u.id;
        u.createTime = now();
        u.stores.add(storeId);
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = nextId();
            c.type = t.get("couponType").getAsInt();
            c.panel = d(t, "couponPanel");
            c.title = s(t, "couponTitle");
            c.begin = today.format(DAY);
            c.expires = today.plusDays(t.get("days").getAsLong()).format(DAY);
            u.coupons.add(c);
        }
        users.put(u.id, u);
        return u;
    }

    String sendCode(String phone) {
        String code = random(6);
        lastCodes.put(phone, code);
        validCodes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        System.out.println("[sms] " + phone + " code " + code);
        return code;
    }

    /** 验证码 5 分钟内有效，用过即失效 */
    void checkCode(String phone, String code) {
        String sent = validCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() - codeTimes.get(phone) > 5 * 60_000L) throw new Fail("验证码已过期，请重新获取");
        validCodes.remove(phone);
    }

    Session login(User u, String storeId) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.user = u;
        s.storeId = storeId;
        sessions.put(s.token, s);
        return s;
    }

    double surplus(User u) {
        return money(seed.get("creditLine").getAsDouble() - u.creditUsed);
    }

    void record(List<Rec> list, int type, double amount, String label) {
        Rec r = new Rec();
        r.type = type;
        r.total = (amount >= 0 ? "+" : "-") + String.format("%.2f", Math.abs(amount));
        r.label = label;
        r.time = now();
        list.add(0, r);
    }

    void notify(User u, String title, String content) {
        u.notices.add(new Notice(nextId(), title, content, "<p>" + content + "</p>", now()));
    }

    // ---------- 订单 ----------

    Order order(User u, String idOrNo) {
        for (Order o : orders) {
            if (o.userId.equals(u.id) && (o.id.equals(idOrNo) || o.orderNo.equals(idOrNo))) {
                expire(o);
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    Order anyOrder(String idOrNo) {
        for (Order o : orders) if (o.id.equals(idOrNo) || o.orderNo.equals(idOrNo)) return o;
        throw new IllegalStateException("订单不存在: " + idOrNo);
    }

    /** 待付款、待付定金超过支付时限自动取消 */
    void expire(Order o) {
        if ((o.status == 0 || o.status == 10) && LocalDateTime.parse(o.createTime, TIME)
                .plusMinutes(seed.get("payMinutes").getAsLong()).isBefore(LocalDateTime.now())) {
            cancel(o, "订单超时取消");
        }
    }

    double realPrice(Order o) {
        if (o.presale && o.status == 10) return o.handsel;
        if (o.presale && o.status == 11) return tail(o);
        return money(o.total - o.discount + o.express);
    }

    double tail(Order o) {
        return money(o.total - o.handsel + o.express);
    }

    /** 本次应付：待付款全款、待付定金、待付尾款 */
    double due(Order o) {
        switch (o.status) {
            case 0: return realPrice(o);
            case 10: return o.handsel;
            case 11:
                if (!o.tailReady) throw new Fail("请先确认尾款订单的收货方式");
                return tail(o);
            case 9: throw new Fail("订单已取消");
            default: throw new Fail("订单已支付");
        }
    }

    void paid(Order o, int payType, double amount) {
        o.payments.add(new double[]{payType, amount});
        o.payTime = now();
        o.status = o.status == 10 ? 11 : 1;
        User u = users.get(o.userId);
        u.experience += (int) amount;
    }

    /** 按原支付方式退回已付金额 */
    void refundPayments(Order o, String label) {
        User u = users.get(o.userId);
        for (double[] p : o.payments) {
            u.experience = Math.max(0, u.experience - (int) p[1]);
            if (p[0] == 3) {
                u.balance = money(u.balance + p[1]);
                record(u.balanceRecs, 2, p[1], label);
            } else if (p[0] == 4) {
                u.creditUsed = money(u.creditUsed - p[1]);
                record(u.creditRecs, 2, p[1], label);
            }
        }
        o.payments.clear();
    }

    void cancel(Order o, String why) {
        refundPayments(o, "订单取消退款");
        if (o.coupon != null) o.coupon.used = false;
        o.status = 9;
        notify(users.get(o.userId), "订单已取消", "订单 " + o.orderNo + " " + why + "。");
    }

    void accept(Order o) {
        if (o.status != 1) throw new IllegalStateException("只有待接单的订单可以接单");
        o.status = 2;
    }

    void ship(Order o) {
        if (o.status != 1 && o.status != 2) throw new IllegalStateException("只有已支付待发货的订单可以发货");
        o.status = o.deliveryType == 1 ? 5 : 3;
        o.deliveryTime = now();
        if (o.deliveryType != 1) {
            JsonObject courier = storeOf(o.storeId).getAsJsonObject("courier");
            o.courierName = s(courier, "name");
            o.courierPhone = s(courier, "phone");
        }
        notify(users.get(o.userId), o.status == 5 ? "订单可以自提了" : "订单已发货",
                "订单 " + o.orderNo + (o.status == 5 ? " 已到自提点，请及时提货。" : " 已发货，配送员 " + o.courierName + " " + o.courierPhone + "。"));
    }

    void refund(Order o) {
        if (o.status != 20) throw new IllegalStateException("只有售后申请中的订单可以退款");
        refundPayments(o, "售后退款");
        o.status = 21;
        notify(users.get(o.userId), "售后已完成", "订单 " + o.orderNo + " 的售后申请已同意，款项原路退回。");
    }

    void reject(Order o) {
        if (o.status != 20) throw new IllegalStateException("只有售后申请中的订单可以驳回");
        o.status = 22;
        notify(users.get(o.userId), "售后被驳回", "订单 " + o.orderNo + " 的售后申请未通过。");
    }

    // ---------- 数据 ----------

    static class User {
        String id, phone, nickname, avatar = "", referralCode, referrerId, openid, lastPickupId, createTime;
        double balance, creditUsed;
        int experience;
        final List<String> stores = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<CartRow> cart = new ArrayList<>();
        final Set<String> collect = new LinkedHashSet<>(), read = new HashSet<>();
        final LinkedList<String> browse = new LinkedList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Rec> balanceRecs = new ArrayList<>(), creditRecs = new ArrayList<>();
    }

    static class Session {
        String token, storeId;
        User user;
    }

    static class Coupon {
        String id, title, begin, expires;
        int type;
        double panel;
        boolean used;

        boolean expired() {
            return LocalDate.parse(expires, DAY).isBefore(LocalDate.now());
        }

        double discount(double total) {
            return money(type == 1 ? Math.min(panel, total) : total * (1 - panel / 10));
        }
    }

    static class Address {
        String id, consignee, phone, address, region;
        boolean isDefault;
    }

    static class CartRow {
        String id, normsId;
        long number;
    }

    static class Rec {
        int type;
        String total, label, time;
    }

    static class Notice {
        final String id, title, introduce, content, time;

        Notice(String id, String title, String introduce, String content, String time) {
            this.id = id;
            this.title = title;
            this.introduce = introduce;
            this.content = content;
            this.time = time;
        }
    }

    /** 订单中的一行：下单时的价格 */
    static class Item {
        String normsId;
        int number;
        double price;
        Double special, handsel;
    }

    static class Order {
        String id, orderNo, userId, storeId, createTime, payTime, deliveryTime, receiveTime, serviceTime, remark, shipDay,
                courierName, courierPhone;
        int status, deliveryType;
        boolean presale, invoice, tailReady;
        JsonObject consignee, agentAddress, after;
        Coupon coupon;
        double total, discount, express, handsel;
        final List<Item> items = new ArrayList<>();
        final List<double[]> payments = new ArrayList<>();
    }

    /** 等待支付宝/微信回调的支付 */
    static class Pending {
        String configId, orderNo, userId;
        int payType;
        double amount;
        boolean recharge, done;
    }
}
