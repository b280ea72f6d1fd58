// Part of the stand-in for the shop's backend (see ShopServer): one route per path of the app's Api.java.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import server.ShopServer.Fail;
import server.ShopServer.Req;
import server.Store.Address;
import server.Store.CartRow;
import server.Store.Coupon;
import server.Store.Item;
import server.Store.Notice;
import server.Store.Order;
import server.Store.Pending;
import server.Store.User;

import static server.Store.d;
import static server.Store.money;
import static server.Store.now;
import static server.Store.plain;
import static server.Store.s;

/**
 * Api.java 的每个接口：读请求、按 Store 中的数据计算、拼成 app 的 bean 形状（Gson 字段名即 JSON 键）。
 */
class Handlers {
    interface Route {
        Object run(Req r) throws IOException;
    }

    /** 分页结果：ShopServer 另加 pageInfo.total */
    static class Page {
        final JsonArray rows;
        final long total;

        Page(JsonArray rows, long total) {
            this.rows = rows;
            this.total = total;
        }
    }

    private final Store st;
    private final Path uploads, seedDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    Handlers(Store st, Path uploads, Path seedDir) {
        this.st = st;
        this.uploads = uploads;
        this.seedDir = seedDir;
        accounts();
        profile();
        catalogue();
        cart();
        orders();
        pay();
    }

    Object dispatch(Req r) throws IOException {
        if (r.method.equals("GET") && r.path.startsWith("/api/city/qualifications/")) {
            return s(st.storeOf(r.path.substring(25)), "qualifications");
        }
        String key = r.method + " " + r.path;
        Route route = routes.get(key);
        if (route == null) throw new Fail(404, "接口不存在");
        r.session = r.token == null ? null : st.sessions.get(r.token);
        if (r.session == null && !open.contains(key)) throw new Fail(401, "请先登录");
        return route.run(r);
    }

    byte[] file(String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")) return null;
        for (Path dir : new Path[]{uploads, seedDir}) {
            if (Files.isRegularFile(dir.resolve(name))) return Files.readAllBytes(dir.resolve(name));
        }
        return null;
    }

    private void on(String key, Route r) {
        routes.put(key, r);
    }

    private void open(String key, Route r) {
        routes.put(key, r);
        open.add(key);
    }

    // ---------- JSON ----------

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) j.add(k, (JsonElement) v);
            else if (v instanceof Number) j.addProperty(k, (Number) v);
            else if (v instanceof Boolean) j.addProperty(k, (Boolean) v);
            else if (v != null) j.addProperty(k, v.toString());
        }
        return j;
    }

    static <T> JsonArray arr(Iterable<T> items, Function<T, ? extends JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static <T> Page page(Req r, List<T> all, Function<T, ? extends JsonElement> f) {
        long page = Math.max(1, r.integer("page", 1)), size = Math.max(1, r.integer("pageSize", 20));
        JsonArray rows = new JsonArray();
        for (long i = (page - 1) * size; i < all.size() && i < page * size; i++) rows.add(f.apply(all.get((int) i)));
        return new Page(rows, all.size());
    }

    private static User u(Req r) {
        return r.session.user;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private String text(String k) {
        return s(st.seed.getAsJsonObject("texts"), k);
    }

    private static long adcode(JsonObject store) {
        return store.get("adcode").getAsLong();
    }

    private static long adcode(String code) {
        try {
            return Long.parseLong(plain(code.trim()));
        } catch (NumberFormatException e) {
            throw new Fail("地区不存在");
        }
    }

    // ---------- 账号、地区、文本 ----------

    private void accounts() {
        open("GET /api/check/getCode", r -> {
            st.sendCode(phone(r.str("phone")));
            return null;
        });
        open("POST /api/user/register", r -> {
            String phone = phone(r.str("phone")), code = r.need("code", "请输入验证码"), storeId = r.need("companyId", "请选择门店");
            st.storeOf(storeId);
            User u = st.byPhone(phone);
            if (u != null && u.stores.contains(storeId)) throw new Fail("该手机号已在此门店注册，请直接登录");
            st.checkCode(phone, code);
            if (u != null) {
                u.stores.add(storeId);
                return null;
            }
            u = st.newUser(phone, storeId);
            return null;
        });
        open("POST /api/user/login", r -> {
            String phone = phone(r.str("phone")), code = r.need("code", "请输入验证码"), storeId = r.need("companyId", "请选择门店");
            User u = st.byPhone(phone);
            if (u == null) throw new Fail("该手机号还没有注册，请先注册");
            if (!u.stores.contains(storeId)) throw new Fail("该手机号没有在此门店注册");
            st.checkCode(phone, code);
            return o("token", st.login(u, storeId).token);
        });
        open("GET /api/user/login/out", r -> {
            if (r.token != null) st.sessions.remove(r.token);
            return null;
        });
        open("GET /api/user/region", r -> {
            User u = st.byPhone(phone(r.str("phone")));
            Map<Long, JsonArray> byArea = new LinkedHashMap<>();
            if (u != null) {
                for (String id : u.stores) {
                    JsonObject store = st.stores.get(id);
                    byArea.computeIfAbsent(adcode(store), k -> new JsonArray()).add(o("id", id, "company", s(store, "company")));
                }
            }
            return arr(byArea.entrySet(), e -> o("name", st.regionName(e.getKey()), "adcode", e.getKey(), "agents", e.getValue()));
        });
        open("GET /api/user/agent", r -> {
            User u = st.byPhone(phone(r.str("phone")));
            return arr(u == null ? Collections.<String>emptyList() : u.stores, id -> storeBean(st.stores.get(id)));
        });
        open("GET /api/city/agent/list", r -> {
            long area = adcode(r.need("adcode", "请选择城市"));
            String q = r.str("search") == null ? "" : r.str("search").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject store : st.stores.values()) {
                if (st.within(adcode(store), area) && (s(store, "company").contains(q) || s(store, "address").contains(q))) found.add(store);
            }
            return arr(found, this::storeBean);
        });
        open("GET /api/region/agent", r -> {
            String a = r.str("adcode");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject store : st.stores.values()) if (a == null || st.within(adcode(store), adcode(a))) found.add(store);
            return arr(found, store -> o("company", s(store, "company")));
        });
        open("GET /api/region/province", r -> areas(null, 0));
        open("GET /api/region/city", r -> areas(r.str("adcode"), 1));
        open("GET /api/region/district", r -> areas(r.str("adcode"), 2));
        open("GET /api/city/list", r -> openCities());
        open("GET /api/city/exist", r -> openCities());
        for (String k : new String[]{"help", "privacy", "user"}) open("GET /api/text/" + k, r -> text(k));
        open("GET /api/text/advert", r -> st.url(text("advert")));
        open("GET /api/text/join", r -> st.url(text("join")));
        open("GET /api/text/about", r -> o("cooperate", text("cooperate")));
        open("GET /api/check/dict", r -> st.seed.get("dict"));
    }

    private JsonObject storeBean(JsonObject store) {
        return o("id", s(store, "id"), "company", s(store, "company"), "shopImg", st.url(s(store, "shopImg")),
                "address", s(store, "address"), "phone", s(store, "phone"));
    }

    /** parent 为空时按层级（0 省 1 市 2 区县）列出，否则列出 parent 的下级 */
    private JsonArray areas(String parent, int depth) {
        JsonArray a = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : st.regions.entrySet()) {
            Long p = st.regionParent.get(e.getKey());
            int level = 0;
            for (Long c = p; c != null; c = st.regionParent.get(c)) level++;
            if (parent == null ? level == depth : p != null && p == adcode(parent)) {
                a.add(o("adcode", e.getKey(), "name", s(e.getValue(), "name"), "center", s(e.getValue(), "center")));
            }
        }
        return a;
    }

    /** 开通的城市：省 -> 开通的市 -> 区县 */
    private JsonArray openCities() {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(st.seed.getAsJsonArray("regions"))) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : list(p.getAsJsonArray("children"))) {
                if (c.has("open") && c.get("open").getAsBoolean()) {
                    cities.add(o("adcode", c.get("adcode").getAsLong(), "name", s(c, "name"), "district",
                            arr(list(c.getAsJsonArray("children")), k -> o("adcode", k.get("adcode").getAsLong(), "name", s(k, "name")))));
                }
            }
            if (cities.size() > 0) out.add(o("adcode", p.get("adcode").getAsLong(), "name", s(p, "name"), "city", cities));
        }
        return out;
    }

    // ---------- 我的 ----------

    private void profile() {
        on("GET /api/user/personal/info", r -> o("avatar", u(r).avatar, "nickname", u(r).nickname, "phone", u(r).phone));
        on("POST /api/user/personal/update", r -> {
            User u = u(r);
            String nickname = r.str("nickname"), avatar = r.str("avatar"), phone = r.str("phone");
            if (nickname == null && avatar == null && phone == null) throw new Fail("没有要修改的信息");
            if (nickname != null && nickname.trim().isEmpty()) throw new Fail("请输入昵称");
            if (phone != null) {
                User other = st.byPhone(phone(phone));
                if (other != null && other != u) throw new Fail("该手机号已被其他账号使用");
                st.checkCode(phone, r.need("code", "请输入验证码"));
                u.phone = phone;
            }
            if (nickname != null) u.nickname = nickname.trim();
            if (avatar != null) u.avatar = avatar;
            return null;
        });
        on("GET /api/user/personal/index", r -> o("avatar", u(r).avatar, "experience", u(r).experience, "amount", st.surplus(u(r)),
                "balance", u(r).balance, "coupon", coupons(u(r), c -> !c.used && !c.expired()).size()));
        on("GET /api/user/personal/credit", r -> {
            double line = st.seed.get("creditLine").getAsDouble();
            return o("amount", line, "usedAmount", u(r).creditUsed, "surplusAmount", st.surplus(u(r)),
                    "repaymentTime", LocalDate.now().plusMonths(1).withDayOfMonth(10).format(Store.DAY));
        });
        on("GET /api/member/grade", r -> arr(list(st.seed.getAsJsonArray("grades")),
                g -> o("memberName", s(g, "memberName"), "exp", g.get("exp").getAsInt(), "discount", d(g, "discount"))));
        on("GET /api/user/personal/exp", r -> {
            List<JsonObject> grades = list(st.seed.getAsJsonArray("grades"));
            int exp = u(r).experience, i = 0;
            while (i + 1 < grades.size() && grades.get(i + 1).get("exp").getAsInt() <= exp) i++;
            JsonObject next = grades.get(Math.min(i + 1, grades.size() - 1));
            return o("grade", s(grades.get(i), "memberName"), "experience", exp,
                    "nextGeadeMinExp", grades.get(i).get("exp").getAsInt(), "nextGeadeMaxExp", next.get("exp").getAsInt());
        });
        on("GET /api/user/personal/sale", r -> st.storeOf(r.session.storeId).getAsJsonObject("salesman"));
        on("GET /api/user/personal/referral", r -> {
            List<User> refs = new ArrayList<>();
            for (User x : st.users.values()) if (u(r).id.equals(x.referrerId)) refs.add(0, x);
            return page(r, refs, x -> o("phone", x.phone.substring(0, 3) + "****" + x.phone.substring(7), "nickname", x.nickname,
                    "createTime", x.createTime));
        });
        on("GET /api/user/personal/royalty", r -> {
            double sum = 0;
            for (Order o : st.orders) {
                if (u(r).id.equals(st.users.get(o.userId).referrerId)) for (double[] p : o.payments) sum += p[1];
            }
            return o("referralCode", u(r).referralCode, "royalty", String.format("%.2f", sum * st.seed.get("royaltyRate").getAsDouble()));
        });
        on("POST /api/user/weixin/bind", r -> {
            u(r).openid = r.need("openid", "缺少微信 openid");
            return null;
        });
        on("POST /api/user/switch-city", r -> {
            String id = r.str("companyId"), area = r.str("adcode");
            for (String sid : u(r).stores) {
                if (sid.equals(id) || id == null && area != null && st.within(adcode(st.stores.get(sid)), adcode(area))) {
                    r.session.storeId = sid;
                    return null;
                }
            }
            throw new Fail(id == null && area == null ? "请选择城市" : "您在该城市没有注册的门店");
        });
        on("GET /api/coupon/workable", r -> page(r, coupons(u(r), c -> !c.used && !c.expired()), this::couponBean));
        on("GET /api/coupon/used", r -> page(r, coupons(u(r), c -> c.used), this::couponBean));
        on("GET /api/coupon/expire", r -> page(r, coupons(u(r), c -> !c.used && c.expired()), this::couponBean));
        on("GET /api/recharge/list", r -> st.seed.get("recharges"));
        on("GET /api/logistics/pick_up", r -> arr(st.pickups.values(), p -> o("id", s(p, "id"), "address", s(p, "address"),
                "extractTime", s(p, "extractTime"), "phone", s(p, "phone"), "position", s(p, "position"),
                "choice", s(p, "id").equals(u(r).lastPickupId))));
        on("GET /api/address/list", r -> arr(u(r).addresses, a -> o("id", a.id, "consignee", a.consignee, "phone", a.phone,
                "address", a.address, "region", a.region, "isDefault", a.isDefault)));
        on("POST /api/address/add", r -> {
            Address a = new Address();
            a.id = st.nextId();
            fillAddress(a, r);
            a.isDefault = u(r).addresses.isEmpty();
            u(r).addresses.add(a);
            return null;
        });
        on("POST /api/address/update", r -> {
            fillAddress(address(u(r), r.need("id", "地址不存在")), r);
            return null;
        });
        on("POST /api/address/delete", r -> {
            Address a = address(u(r), r.need("id", "地址不存在"));
            u(r).addresses.remove(a);
            if (a.isDefault && !u(r).addresses.isEmpty()) u(r).addresses.get(0).isDefault = true;
            return null;
        });
        on("POST /api/address/updateDefault", r -> {
            Address a = address(u(r), r.need("id", "地址不存在"));
            for (Address x : u(r).addresses) x.isDefault = x == a;
            return null;
        });
        on("GET /api/record/consume", r -> {
            String type = r.str("type");
            List<Store.Rec> recs = new ArrayList<>();
            for (Store.Rec x : u(r).balanceRecs) if (type == null || type.isEmpty() || type.equals("" + x.type)) recs.add(x);
            return page(r, recs, this::recBean);
        });
        on("GET /api/record/credit", r -> page(r, u(r).creditRecs, this::recBean));
        on("GET /api/notice/frozen_user/count", r -> {
            long n = 0;
            for (Notice x : notices(u(r))) if (!u(r).read.contains(x.id)) n++;
            return n;
        });
        on("GET /api/notice/frozen_user/list", r -> page(r, notices(u(r)), x -> noticeBean(u(r), x)));
        on("GET /api/notice/frozen_user/detail", r -> {
            String id = r.need("noticeId", "消息不存在");
            for (Notice x : notices(u(r))) {
                if (x.id.equals(id)) {
                    u(r).read.add(id);
                    return noticeBean(u(r), x);
                }
            }
            throw new Fail("消息不存在");
        });
        on("GET /api/notice/read/all", r -> {
            for (Notice x : notices(u(r))) u(r).read.add(x.id);
            return null;
        });
        on("POST /api/join/add", r -> {
            st.joins.add(o("userId", u(r).id, "area", r.need("area", "请选择您的省份"), "exp", r.str("exp"), "quota", r.str("quota"),
                    "sex", r.str("sex"), "phone", r.need("phone", "请输入您的联系方式"), "username", r.need("username", "请输入您的昵称"),
                    "proposal", r.str("proposal"), "createTime", now()));
            return null;
        });
        on("POST /api/join/advise", r -> {
            st.advises.add(o("userId", u(r).id, "content", r.need("content", "请输入反馈内容"), "createTime", now()));
            return null;
        });
        on("POST /api/file/upload", r -> {
            byte[][] part = filePart(r);
            String ext = new String(part[0], StandardCharsets.UTF_8).replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
            String name = "u" + st.nextId() + (ext.isEmpty() ? ".png" : ext.toLowerCase());
            Files.write(uploads.resolve(name), part[1]);
            return st.url(name);
        });
    }

    private void fillAddress(Address a, Req r) {
        String region = r.need("region", "请选择所在地区");
        if (!st.regions.containsKey(adcode(region))) throw new Fail("所在地区不存在");
        a.region = region;
        a.consignee = r.need("consignee", "请输入收货人");
        a.phone = phone(r.str("phone"));
        a.address = r.need("address", "请输入详细地址");
    }

    private Address address(User u, String id) {
        for (Address a : u.addresses) if (a.id.equals(id)) return a;
        throw new Fail("地址不存在");
    }

    private List<Coupon> coupons(User u, Predicate<Coupon> p) {
        List<Coupon> l = new ArrayList<>();
        for (Coupon c : u.coupons) if (p.test(c)) l.add(c);
        return l;
    }

    private JsonObject couponBean(Coupon c) {
        return o("id", c.id, "couponType", c.type, "couponPanel", c.panel, "couponTitle", c.title, "beginTime", c.begin, "expiresTime", c.expires);
    }

    private JsonObject recBean(Store.Rec x) {
        return o("total", x.total, "createTime", x.time, "dictLabel", x.label, "consumeType", x.type);
    }

    private List<Notice> notices(User u) {
        List<Notice> all = new ArrayList<>(st.notices);
        all.addAll(u.notices);
        all.sort((a, b) -> b.time.compareTo(a.time));
        return all;
    }

    private JsonObject noticeBean(User u, Notice x) {
        return o("id", x.id, "title", x.title, "introduce", x.introduce, "content", x.content, "createTime", x.time, "isRead", u.read.contains(x.id));
    }

    /** multipart 中名为 file（或第一个带文件名）的部分：{文件名, 内容} */
    private static byte[][] filePart(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) throw new Fail("请选择要上传的文件");
        String boundary = "--" + r.contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (int i = s.indexOf(boundary); i >= 0; ) {
            int head = i + boundary.length(), body = s.indexOf("\r\n\r\n", head), end = s.indexOf("\r\n" + boundary, body + 4);
            if (body < 0 || end < 0) break;
            String headers = s.substring(head, body);
            if (headers.contains("name=\"file\"") || headers.contains("filename=")) {
                String fn = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                return new byte[][]{(fn.equals(headers) ? "" : fn).getBytes(StandardCharsets.ISO_8859_1),
                        Arrays.copyOfRange(r.raw, body + 4, end)};
            }
            i = end + 2;
        }
        throw new Fail("请选择要上传的文件");
    }

    // ---------- 分类与商品 ----------

    private void catalogue() {
        on("GET /api/category/level_1", r -> arr(topCategories(Integer.MAX_VALUE), c -> o("id", s(c, "id"), "categoryName", s(c, "name"))));
        on("GET /api/category/index/level_1", r -> arr(topCategories(r.integer("number", 10)),
                c -> o("id", s(c, "id"), "icon", st.url(s(c, "icon")), "categoryName", s(c, "name"))));
        on("GET /api/category/level_2_3", r -> {
            JsonObject c = st.categories.get(r.need("categoryId", "请选择分类"));
            if (c == null) throw new Fail("分类不存在");
            return arr(list(c.getAsJsonArray("children")), l2 -> o("categoryName", s(l2, "name"), "level3",
                    arr(list(l2.getAsJsonArray("children")), l3 -> o("id", s(l3, "id"), "icon", st.url(s(l3, "icon")), "categoryName", s(l3, "name")))));
        });
        on("GET /api/banner/list", r -> banners(null));
        on("GET /api/category/banner/list", r -> banners(r.need("categoryId", "请选择分类")));
        on("GET /api/category/brand", r -> {
            String cat = r.need("categoryId", "请选择分类");
            int max = r.integer("number", 1000);
            JsonArray a = new JsonArray();
            for (JsonObject b : list(st.seed.getAsJsonArray("brands"))) {
                boolean has = false;
                for (JsonObject g : st.goods.values()) has |= s(b, "id").equals(s(g, "brandId")) && st.inCategory(g, cat);
                if (has && a.size() < max) a.add(o("id", s(b, "id"), "categoryName", s(b, "name")));
            }
            return a;
        });
        on("GET /api/category/all_brand", r -> arr(list(st.seed.getAsJsonArray("brands")),
                b -> o("id", s(b, "id"), "icon", st.url(s(b, "icon")), "categoryName", s(b, "name"))));
        on("GET /api/check/unionId", r -> {
            String brand = r.need("unionId", "缺少品牌");
            for (CartRow c : u(r).cart) if (!brand.equals(s(st.goods.get(st.normsGoods.get(c.normsId)), "brandId"))) return false;
            return true;
        });
        on("POST /api/goods/list", r -> {
            String label = r.str("label"), cat = r.str("categoryId"), brand = r.str("brandId"), q = r.str("searchValue");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : newest()) {
                if (label != null && !label.isEmpty() && !label.equals("0") && !st.hasLabel(g, label)) continue;
                if (cat != null && !cat.isEmpty() && !st.inCategory(g, cat)) continue;
                if (brand != null && !brand.isEmpty() && !brand.equals(s(g, "brandId"))) continue;
                if (q != null && !q.trim().isEmpty() && !matches(g, q.trim())) continue;
                found.add(g);
            }
            return page(r, found, g -> goodsRow(u(r), g));
        });
        Route detail = r -> {
            User u = u(r);
            JsonObject g = st.goodsOf(r.need("goodsId", "商品不存在"));
            u.browse.remove(s(g, "id"));
            u.browse.addFirst(s(g, "id"));
            if (u.browse.size() > 50) u.browse.removeLast();
            String labels = "";
            for (JsonElement l : g.getAsJsonArray("labels")) labels += " " + st.labelNames.getOrDefault(plain(l.getAsString()), "");
            String dictLabel = labels.trim();
            return o("goodsName", s(g, "name"), "details", s(g, "details"), "isCollect", u.collect.contains(s(g, "id")),
                    "imgs", arr(g.getAsJsonArray("imgs"), i -> o("goodsImg", st.url(i.getAsString()))),
                    "norms", arr(list(g.getAsJsonArray("norms")), n -> o("id", s(n, "id"), "normsName", s(n, "name"),
                            "dictLabel", dictLabel.isEmpty() ? null : dictLabel, "price", d(n, "price"), "specialPrice", d(n, "specialPrice"),
                            "handsel", d(n, "handsel"))));
        };
        on("GET /api/goods/details", detail);
        on("GET /api/goods/advance_details", detail);
        on("GET /api/browse/list", r -> page(r, ids(u(r).browse), g -> goodsRow(u(r), g)));
        on("GET /api/collect/list", r -> {
            List<String> l = new ArrayList<>(u(r).collect);
            Collections.reverse(l);
            return page(r, ids(l), g -> goodsRow(u(r), g));
        });
        on("GET /api/collect/goods", r -> {
            String id = s(st.goodsOf(r.need("goodsId", "商品不存在")), "id");
            if (r.bool("isCollect")) u(r).collect.add(id);
            else u(r).collect.remove(id);
            return null;
        });
        on("GET /api/goods/often", r -> {
            Map<String, Integer> count = new HashMap<>();
            for (Order o : st.orders) {
                if (o.userId.equals(u(r).id) && o.status != 0 && o.status != 9 && o.status != 10) {
                    for (Item i : o.items) count.merge(st.normsGoods.get(i.normsId), i.number, Integer::sum);
                }
            }
            List<String> l = new ArrayList<>(count.keySet());
            l.sort((a, b) -> count.get(b) - count.get(a));
            return page(r, ids(l), g -> goodsRow(u(r), g));
        });
    }

    private List<JsonObject> topCategories(int max) {
        List<JsonObject> l = list(st.seed.getAsJsonArray("categories"));
        return l.subList(0, Math.max(0, Math.min(max, l.size())));
    }

    private JsonArray banners(String categoryId) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list(st.seed.getAsJsonArray("banners"))) {
            if (categoryId == null ? !b.has("categoryId") : categoryId.equals(s(b, "categoryId"))) {
                a.add(o("img", st.url(s(b, "img")), "type", b.get("type").getAsInt(), "url", s(b, "url")));
            }
        }
        return a;
    }

    private List<JsonObject> newest() {
        List<JsonObject> l = new ArrayList<>(st.goods.values());
        Collections.reverse(l);
        return l;
    }

    private List<JsonObject> ids(List<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) if (st.goods.containsKey(id)) l.add(st.goods.get(id));
        return l;
    }

    private boolean matches(JsonObject g, String q) {
        String text = s(g, "name") + " " + s(st.categories.get(s(g, "categoryId")), "name");
        for (JsonObject b : list(st.seed.getAsJsonArray("brands"))) if (s(b, "id").equals(s(g, "brandId"))) text += " " + s(b, "name");
        for (JsonObject n : list(g.getAsJsonArray("norms"))) text += " " + s(n, "name");
        return text.contains(q);
    }

    /** 商品行：以第一个规格为准，number 为购物车中该规格的数量 */
    private JsonObject goodsRow(User u, JsonObject g) {
        JsonObject n = g.getAsJsonArray("norms").get(0).getAsJsonObject();
        long number = 0;
        for (CartRow c : u.cart) if (c.normsId.equals(s(n, "id"))) number = c.number;
        List<String> labels = new ArrayList<>();
        for (JsonElement l : g.getAsJsonArray("labels")) labels.add(plain(l.getAsString()));
        return o("id", s(g, "id"), "normsId", s(n, "id"), "goodsName", s(g, "name"), "normsName", s(n, "name"), "normsImg", img(g),
                "price", d(n, "price"), "specialPrice", d(n, "specialPrice"), "number", number, "collect", u.collect.contains(s(g, "id")),
                "label", String.join(",", labels));
    }

    private String img(JsonObject g) {
        return st.url(s(g, "imgs", 0));
    }

    // ---------- 购物车 ----------

    private void cart() {
        on("POST /api/cart/add", r -> {
            JsonObject n = st.normsOf(r.need("normsId", "请选择商品规格"));
            if (d(n, "handsel") != null) throw new Fail("预售商品请在商品详情中预订");
            int number = Math.max(1, r.integer("number", 1));
            for (CartRow c : u(r).cart) {
                if (c.normsId.equals(s(n, "id"))) {
                    c.number += number;
                    return null;
                }
            }
            CartRow c = new CartRow();
            c.id = st.nextId();
            c.normsId = s(n, "id");
            c.number = number;
            u(r).cart.add(c);
            return null;
        });
        on("POST /api/cart/subtract", r -> {
            String normsId = r.need("normsId", "请选择商品规格");
            for (CartRow c : u(r).cart) {
                if (c.normsId.equals(normsId)) {
                    if (--c.number <= 0) u(r).cart.remove(c);
                    return null;
                }
            }
            throw new Fail("购物车中没有该商品");
        });
        on("POST /api/cart/update", r -> {
            CartRow c = cartRow(u(r), r.need("id", "购物车商品不存在"));
            int number = r.integer("number", 0);
            if (number <= 0) u(r).cart.remove(c);
            else c.number = number;
            return null;
        });
        on("POST /api/cart/delete", r -> {
            List<CartRow> rows = new ArrayList<>();
            for (String id : ("" + r.str("ids")).split(",")) {
                if (!id.trim().isEmpty()) rows.add(cartRow(u(r), plain(id.trim())));
            }
            if (rows.isEmpty()) throw new Fail("请选择要删除的商品");
            u(r).cart.removeAll(rows);
            return null;
        });
        on("GET /api/cart/list", r -> page(r, u(r).cart, c -> {
            JsonObject n = st.norms.get(c.normsId), g = st.goods.get(st.normsGoods.get(c.normsId));
            return o("id", c.id, "goodsId", s(g, "id"), "goodsName", s(g, "name"), "normsName", s(n, "name"), "normsImg", img(g),
                    "price", d(n, "price"), "specialPrice", d(n, "specialPrice"), "number", c.number);
        }));
        on("GET /api/cart/number_price", r -> {
            long number = 0;
            for (CartRow c : u(r).cart) number += c.number;
            return o("number", number, "totalPrice", goodsTotal(u(r).cart));
        });
        on("POST /api/cart/calculation", r -> o("price", goodsTotal(selected(u(r), r))));
        on("POST /api/cart/select-price", r -> {
            List<CartRow> rows = selected(u(r), r);
            Coupon c = coupon(u(r), r.str("couponId"));
            double total = goodsTotal(rows), freight = st.freight(total);
            long number = 0;
            for (CartRow x : rows) number += x.number;
            return o("totalNumber", number, "totalPrice", total, "freight", freight,
                    "subtotal", money(total - (c == null ? 0 : c.discount(total)) + freight));
        });
        on("GET /api/cart/recommend", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : newest()) if (st.hasLabel(g, "2") && !st.presale(g) && l.size() < r.integer("number", 20)) l.add(g);
            return arr(l, g -> goodsRow(u(r), g));
        });
    }

    private CartRow cartRow(User u, String id) {
        for (CartRow c : u.cart) if (c.id.equals(id)) return c;
        throw new Fail("购物车商品已变更，请刷新后重试");
    }

    /** cartIds：数组（数字或字符串）或逗号分隔的字符串 */
    private List<CartRow> selected(User u, Req r) {
        JsonElement e = r.get("cartIds");
        List<CartRow> rows = new ArrayList<>();
        if (e != null) {
            for (JsonElement id : e.isJsonArray() ? e.getAsJsonArray() : arr(Arrays.asList(e.getAsString().split(",")), JsonPrimitive::new)) {
                if (!id.getAsString().trim().isEmpty()) rows.add(cartRow(u, plain(id.getAsString().trim())));
            }
        }
        if (rows.isEmpty()) throw new Fail("请选择要购买的商品");
        return rows;
    }

    private double goodsTotal(List<CartRow> rows) {
        double t = 0;
        for (CartRow c : rows) t += Store.unit(st.norms.get(c.normsId)) * c.number;
        return money(t);
    }

    private Coupon coupon(User u, String id) {
        if (id == null || id.isEmpty()) return null;
        for (Coupon c : u.coupons) if (c.id.equals(id) && !c.used && !c.expired()) return c;
        throw new Fail("优惠券不可用");
    }

    // ---------- 订单 ----------

    private void orders() {
        on("POST /api/orders/create", r -> {
            User u = u(r);
            List<CartRow> rows = selected(u, r);
            Coupon c = coupon(u, r.str("couponId"));
            Order o = stamp(new Order(), r);
            delivery(o, u, r);
            for (CartRow x : rows) addItem(o, st.norms.get(x.normsId), (int) x.number);
            o.discount = c == null ? 0 : c.discount(o.total);
            o.express = st.freight(o.total);
            o.coupon = c;
            if (c != null) c.used = true;
            u.cart.removeAll(rows);
            st.orders.add(o);
            return o("orderId", o.id, "orderNo", o.orderNo);
        });
        Route list = r -> {
            String status = r.str("status");
            Set<Integer> want = new HashSet<>();
            if (status != null && !status.trim().isEmpty() && !status.trim().equals("-1")) {
                for (String x : status.split(",")) if (!x.trim().isEmpty()) want.add(Integer.parseInt(plain(x.trim())));
            }
            List<Order> mine = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Order o = st.orders.get(i);
                if (!o.userId.equals(u(r).id)) continue;
                st.expire(o);
                if (want.isEmpty() || want.contains(o.status)) mine.add(o);
            }
            return page(r, mine, o -> o("id", o.id, "orderNo", o.orderNo, "ordersTime", o.createTime, "status", o.status,
                    "realPrice", st.realPrice(o), "goods", arr(o.items, i -> o("normsImg", img(goodsOfNorms(i.normsId)), "number", i.number))));
        };
        on("POST /api/orders/list", list);
        on("GET /api/orders/list", list);
        Route details = r -> detail(st.order(u(r), r.need("id", "订单不存在")));
        on("GET /api/orders/details", details);
        on("GET /api/orders/details_advance", details);
        on("POST /api/orders/cancel", r -> {
            Order o = st.order(u(r), r.need("id", "订单不存在"));
            if (!Arrays.asList(0, 1, 2, 10, 11).contains(o.status)) throw new Fail("订单当前状态不能取消");
            st.cancel(o, "已取消");
            return null;
        });
        on("POST /api/orders/delivery", r -> {
            Order o = st.order(u(r), r.need("id", "订单不存在"));
            if (o.status != 3 && o.status != 5) throw new Fail("订单当前状态不能确认收货");
            o.status = 4;
            o.receiveTime = now();
            return null;
        });
        on("POST /api/orders/delete", r -> {
            Order o = st.order(u(r), r.need("id", "订单不存在"));
            if (!Arrays.asList(4, 9, 21, 22).contains(o.status)) throw new Fail("订单当前状态不能删除");
            st.orders.remove(o);
            return null;
        });
        on("POST /api/orders/after", r -> {
            Order o = st.order(u(r), r.need("orderId", "订单不存在"));
            if (o.status != 3 && o.status != 4 && o.status != 5) throw new Fail("订单当前状态不能申请售后");
            o.after = o("reason", r.need("reason", "请选择售后原因"), "remark", r.str("remark"), "images", r.str("images"), "createTime", now());
            o.status = 20;
            return null;
        });
        on("GET /api/orders/call/seller", r -> s(st.storeOf(r.session.storeId), "phone"));
        on("POST /api/orders/create_advance", r -> {
            Order o = advance(r);
            return o("handsel", o.handsel, "balance", money(o.total - o.handsel), "estimatedShippingTime", o.shipDay,
                    "goods", arr(o.items, i -> {
                        JsonObject n = st.norms.get(i.normsId), g = goodsOfNorms(i.normsId);
                        return o("normsId", i.normsId, "normsImg", img(g), "goodsName", s(g, "name"), "normsName", s(n, "name"),
                                "price", i.price, "specialPrice", i.special, "number", i.number);
                    }));
        });
        on("POST /api/orders/submit_advance", r -> {
            Order o = advance(r);
            if (o.items.isEmpty()) throw new Fail("请选择商品数量");
            stamp(o, r).status = 10;
            o.express = st.freight(o.total);
            st.orders.add(o);
            return o("orderId", o.id, "orderNo", o.orderNo);
        });
        on("POST /api/orders/advance_norms", r -> {
            Order o = st.order(u(r), r.need("orderId", "订单不存在"));
            return arr(o.items, i -> {
                JsonObject n = st.norms.get(i.normsId), g = goodsOfNorms(i.normsId);
                return o("goodsId", s(g, "id"), "normsId", i.normsId, "goodsName", s(g, "name"), "normsImg", img(g),
                        "normsName", s(n, "name"), "number", i.number, "price", i.price, "specialPrice", i.special);
            });
        });
        on("POST /api/orders/advance_price", r -> {
            Order o = st.order(u(r), r.need("orderId", "订单不存在"));
            int number = 0;
            for (Item i : o.items) number += i.number;
            return o("totalNumber", number, "totalPrice", o.total, "freight", o.express, "subtotal", st.tail(o));
        });
        on("POST /api/orders/advance_pay", r -> {
            Order o = st.order(u(r), r.need("orderId", "订单不存在"));
            if (o.status == 10) throw new Fail("请先支付定金");
            if (o.status != 11) throw new Fail("订单当前状态不能支付尾款");
            delivery(o, u(r), r);
            o.tailReady = true;
            return o("orderId", o.id, "orderNo", o.orderNo);
        });
    }

    private JsonObject goodsOfNorms(String normsId) {
        return st.goods.get(st.normsGoods.get(normsId));
    }

    private Order stamp(Order o, Req r) {
        o.id = st.nextId();
        o.orderNo = st.orderNo();
        o.userId = u(r).id;
        o.storeId = r.session.storeId;
        o.createTime = now();
        return o;
    }

    private void addItem(Order o, JsonObject n, int number) {
        Item i = new Item();
        i.normsId = s(n, "id");
        i.number = number;
        i.price = d(n, "price");
        i.special = d(n, "specialPrice");
        i.handsel = d(n, "handsel");
        o.items.add(i);
        o.total = money(o.total + Store.unit(n) * number);
        if (i.handsel != null) o.handsel = money(o.handsel + i.handsel * number);
    }

    /** 预售：请求体为 [{normsId, number}]，只计算不保存 */
    private Order advance(Req r) {
        if (!r.body.isJsonArray()) throw new Fail(400, "请求格式错误");
        Order o = new Order();
        o.presale = true;
        int days = 0;
        for (JsonObject x : list(r.body.getAsJsonArray())) {
            JsonObject n = st.normsOf(plain(s(x, "normsId")));
            if (d(n, "handsel") == null) throw new Fail("该商品不是预售商品");
            int number = x.has("number") ? x.get("number").getAsInt() : 0;
            if (number <= 0) continue;
            addItem(o, n, number);
            JsonElement ship = goodsOfNorms(s(n, "id")).get("shipDays");
            days = Math.max(days, ship == null ? 7 : ship.getAsInt());
        }
        o.shipDay = o.items.isEmpty() ? null : LocalDate.now().plusDays(days).format(Store.DAY);
        return o;
    }

    /** 配送（deliveryType 0：frozenAddressId、serviceTime）或自提（1：agentAddressId） */
    private void delivery(Order o, User u, Req r) {
        o.deliveryType = r.integer("deliveryType", 0);
        if (o.deliveryType == 0) {
            Address a = address(u, r.need("frozenAddressId", "请选择收货地址"));
            o.serviceTime = r.need("serviceTime", "请选择送达时间");
            o.consignee = o("consignee", a.consignee, "phone", a.phone, "address", st.regionName(Long.parseLong(a.region)) + a.address);
        } else if (o.deliveryType == 1) {
            JsonObject p = st.pickups.get(r.need("agentAddressId", "请选择自提点"));
            if (p == null) throw new Fail("自提点不存在");
            o.agentAddress = o("address", s(p, "address"), "shopName", s(p, "name"), "phone", s(p, "phone"));
            u.lastPickupId = s(p, "id");
        } else {
            throw new Fail("请选择配送方式");
        }
        o.invoice = r.bool("invoice");
        o.remark = r.str("remark");
    }

    private JsonObject detail(Order o) {
        List<String> quarantines = new ArrayList<>();
        for (Item i : o.items) {
            for (JsonElement q : goodsOfNorms(i.normsId).getAsJsonArray("quarantines")) {
                if (!quarantines.contains(st.url(q.getAsString()))) quarantines.add(st.url(q.getAsString()));
            }
        }
        return o("id", o.id, "orderNo", o.orderNo, "status", o.status, "deliveryType", o.deliveryType, "consignee", o.consignee,
                "agentAddress", o.agentAddress, "coupon", o.coupon == null ? null : o("couponType", o.coupon.type, "couponPanel", o.coupon.panel),
                "serviceTime", o.serviceTime, "courierName", o.courierName, "courierPhone", o.courierPhone, "createTime", o.createTime,
                "payByTime", o.payTime, "receiveTime", o.receiveTime, "deliveryTime", o.deliveryTime, "estimatedShippingTime", o.shipDay,
                "handsel", o.presale ? o.handsel : null, "balance", o.presale ? money(o.total - o.handsel) : null, "express", o.express,
                "total", o.total, "realPrice", st.realPrice(o), "quarantines", arr(quarantines, JsonPrimitive::new),
                "goods", arr(o.items, i -> {
                    JsonObject g = goodsOfNorms(i.normsId);
                    return o("normsImg", img(g), "goodsName", s(g, "name"), "normsName", s(st.norms.get(i.normsId), "name"),
                            "price", i.price, "specialPrice", i.special, "number", i.number);
                }));
    }

    // ---------- 支付与充值 ----------

    private void pay() {
        on("POST /api/pay/create", r -> {
            User u = u(r);
            Order o = st.order(u, r.need("orderNo", "订单不存在"));
            int payType = r.integer("payType", 0);
            double due = st.due(o);
            if (payType == 3) {
                if (u.balance < due) throw new Fail("余额不足");
                u.balance = money(u.balance - due);
                st.record(u.balanceRecs, 1, -due, "余额支付");
            } else if (payType == 4) {
                if (st.surplus(u) < due) throw new Fail("授信额度不足");
                u.creditUsed = money(u.creditUsed + due);
                st.record(u.creditRecs, 1, -due, "授信支付");
            } else {
                return payParams(u, o.orderNo, payType, due, false);
            }
            st.paid(o, payType, due);
            return o("orderNo", o.orderNo, "payType", "" + payType);
        });
        on("POST /api/pay/callBack", r -> {
            Order o = st.order(u(r), r.need("orderNo", "订单不存在"));
            int payType = r.integer("payType", 0);
            for (Pending p : st.pendings.values()) {
                if (!p.recharge && !p.done && p.orderNo.equals(o.orderNo) && p.payType == payType) {
                    p.done = true;
                    st.paid(o, payType, p.amount);
                    return null;
                }
            }
            for (double[] p : o.payments) if (p[0] == payType) return null;
            throw new Fail("未查询到支付结果");
        });
        on("POST /api/pay/recharge/pre", r -> {
            double amount;
            try {
                amount = money(Double.parseDouble(r.need("amount", "请输入充值金额")));
            } catch (NumberFormatException e) {
                throw new Fail("请输入正确的充值金额");
            }
            if (amount <= 0) throw new Fail("请输入正确的充值金额");
            return payParams(u(r), "R" + st.orderNo(), r.integer("payType", 0), amount, true);
        });
        on("POST /api/pay/recharge/callBack", r -> {
            String orderNo = r.need("orderNo", "充值订单不存在"), config = r.str("payConfigId");
            for (Pending p : st.pendings.values()) {
                if (!p.recharge || !p.orderNo.equals(orderNo) || !p.userId.equals(u(r).id)) continue;
                if (config != null && !config.equals(p.configId)) throw new Fail("支付信息不匹配");
                if (p.done) return null;
                p.done = true;
                double give = 0;
                int exp = 0;
                for (JsonObject x : list(st.seed.getAsJsonArray("recharges"))) {
                    if (d(x, "amount") == p.amount) {
                        give = d(x, "amountGive");
                        exp = x.get("exp").getAsInt();
                    }
                }
                User u = u(r);
                u.balance = money(u.balance + p.amount + give);
                u.experience += exp;
                st.record(u.balanceRecs, 3, p.amount + give, p.payType == 1 ? "支付宝充值" : "微信充值");
                return null;
            }
            throw new Fail("充值订单不存在");
        });
    }

    /** 支付宝（1）/微信（2）的调起参数，值都是字符串；支付结果等回调 */
    private JsonObject payParams(User u, String orderNo, int payType, double amount, boolean recharge) {
        if (payType != 1 && payType != 2) throw new Fail("请选择支付方式");
        Pending p = new Pending();
        p.configId = st.nextId();
        p.orderNo = orderNo;
        p.userId = u.id;
        p.payType = payType;
        p.amount = amount;
        p.recharge = recharge;
        st.pendings.put(p.configId, p);
        // The sign here is only the hex of Java's String.hashCode over orderNo, the amount and
        // configId. Alipay and WeChat Pay check a signature made with the merchant's key, so these
        // parameters cannot start a real payment. The order or recharge counts as paid only when
        // the app calls the matching callBack route, which marks the Pending done.
        String total = String.format("%.2f", amount), sign = Integer.toHexString((orderNo + total + p.configId).hashCode());
        if (payType == 1) {
            return o("orderNo", orderNo, "payConfigId", p.configId, "aliPaySdk", "app_id=2021000000000000&method=alipay.trade.app.pay"
                    + "&out_trade_no=" + orderNo + "&total_amount=" + total + "&sign=" + sign);
        }
        return o("orderNo", orderNo, "payConfigId", p.configId, "appid", "wx0000000000000000", "partnerid", "1600000000",
                "prepayid", "wx" + orderNo, "noncestr", Store.random(16), "timestamp", "" + System.currentTimeMillis() / 1000,
                "sign", sign.toUpperCase());
    }
}
