// Stand-in for the shop's backend (the app's server cannot be had): see the class comment below.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 商城后台的替身（the stand-in for the shop's backend）：app 通过 Api.java 调用的每个接口都在这里按
 * 内存中的数据计算作答，数据从 stubs/server/seed.json 载入（系统属性 server.seed 可改路径）。
 * 只用 JDK 的 HttpServer 和 Gson，监听 127.0.0.1。
 *
 * 启动（项目根目录）：
 *   mvn -q test-compile exec:java -Dexec.mainClass=server.ShopServer -Dexec.classpathScope=test [-Dserver.port=9090]
 * 控制台命令（商家一侧，不属于 app）：code PHONE | accept ORDER | ship ORDER | refund ORDER | reject ORDER | quit
 * （ORDER 为订单 id 或订单号；短信验证码也打印在控制台：[sms] PHONE code 123456）
 *
 * 测试（同一 JVM）：
 *   ShopServer s = ShopServer.start(0);                    // 0 = 任意空闲端口；数据读 server.seed 或 stubs/server/seed.json
 *   System.setProperty("app.baseUrl", s.getBaseUrl());     // "http://127.0.0.1:PORT/"，另有 s.getPort()
 *   s.lastCode(phone)   最近发给该手机号的验证码（没有则为 null；验证码 5 分钟内有效，用一次即失效）
 *   s.accept(order)     商家接单 1 -> 2
 *   s.ship(order)       商家发货 1/2 -> 3 待收货（配送）或 5 待自提
 *   s.refund(order)     同意售后 20 -> 21，原路退款；s.reject(order) 驳回售后 20 -> 22
 *   s.failNext(path)    该路径（如 "/api/order/list"）的下一次请求作答失败（code 500）
 *   s.stop()
 * 状态不允许时这些方法抛出 IllegalStateException（消息即原因）。
 *
 * 订单状态：0 待付款 -> 1 待接单 -> 2 待发货 -> 3 待收货 / 5 待自提 -> 4 已完成 -> 20 售后申请中 -> 21 售后完成 / 22 售后驳回；
 * 预售：10 待付定金 -> 11 已付定金（advance_pay 选好收货方式后付尾款）-> 1 …；9 已取消（待付款、待付定金 30 分钟未付也会取消）。
 */
public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final String baseUrl;
    final Store store;
    private final Handlers handlers;
    private final CountDownLatch stopped = new CountDownLatch(1);
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    });

    private ShopServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(seed, baseUrl);
        handlers = new Handlers(store, Files.createTempDirectory("shop-files"), seed.toAbsolutePath().getParent());
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port, Paths.get(System.getProperty("server.seed", "stubs/server/seed.json")));
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        stopped.countDown();
    }

    public void failNext(String path) {
        failing.add(path);
    }

    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    public void accept(String order) {
        synchronized (store) {
            store.accept(store.anyOrder(order));
        }
    }

    public void ship(String order) {
        synchronized (store) {
            store.ship(store.anyOrder(order));
        }
    }

    public void refund(String order) {
        synchronized (store) {
            store.refund(store.anyOrder(order));
        }
    }

    public void reject(String order) {
        synchronized (store) {
            store.reject(store.anyOrder(order));
        }
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(Integer.getInteger("server.port", 9090));
        System.out.println("[server] shop stand-in at " + s.getBaseUrl()
                + " (commands: code PHONE | accept ORDER | ship ORDER | refund ORDER | reject ORDER | quit)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "quit": s.stop(); return;
                    case "code": System.out.println(s.lastCode(w[1])); break;
                    case "accept": s.accept(w[1]); System.out.println("ok"); break;
                    case "ship": s.ship(w[1]); System.out.println("ok"); break;
                    case "refund": s.refund(w[1]); System.out.println("ok"); break;
                    case "reject": s.reject(w[1]); System.out.println("ok"); break;
                    case "": break;
                    default: System.out.println("?");
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        s.stopped.await(); // 没有控制台输入时一直运行
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI(); // "//api/..." 会被解析成主机名 api
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath();
            path = path.replaceAll("/{2,}", "/");
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                byte[] file = handlers.file(path.substring(7));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg")
                            ? "image/jpeg" : "application/octet-stream", file);
                }
                return;
            }
            JsonObject out = new JsonObject();
            try {
                Req r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestBody().readAllBytes(),
                        ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("token"));
                if (failing.remove(path)) {
                    throw new Fail("服务器繁忙，请稍后重试");
                }
                Object data;
                synchronized (store) {
                    data = handlers.dispatch(r);
                }
                out.addProperty("code", 200);
                out.addProperty("message", "success");
                if (data instanceof Handlers.Page) {
                    Handlers.Page p = (Handlers.Page) data;
                    out.add("data", p.rows);
                    JsonObject info = new JsonObject();
                    info.addProperty("total", p.total);
                    out.add("pageInfo", info);
                } else if (data != null) {
                    out.add("data", GSON.toJsonTree(data));
                }
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("message", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = new JsonObject();
                out.addProperty("code", 500);
                out.addProperty("message", "服务器繁忙，请稍后重试");
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** 失败作答：code 非 200，message 给用户看 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(500, message);
        }
    }

    /** 一个请求：查询参数与 JSON 请求体（对象或数组）按同样的键读取 */
    static class Req {
        final String method, path, contentType, token;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final JsonElement body;
        Store.Session session;

        Req(String method, String path, String rawQuery, byte[] raw, String contentType, String token) {
            this.method = method;
            this.path = path;
            this.raw = raw;
            this.contentType = contentType == null ? "" : contentType;
            this.token = token;
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                    }
                }
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonElement b = new JsonObject();
            if (!text.isEmpty() && !this.contentType.startsWith("multipart/")) {
                try {
                    b = new JsonParser().parse(text);
                } catch (JsonSyntaxException e) {
                    throw new Fail(400, "请求格式错误");
                }
            }
            body = b;
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        JsonElement get(String k) {
            if (query.containsKey(k)) {
                return GSON.toJsonTree(query.get(k));
            }
            JsonElement e = body.isJsonObject() ? body.getAsJsonObject().get(k) : null;
            return e == null || e.isJsonNull() ? null : e;
        }

        String str(String k) {
            JsonElement e = get(k);
            return e == null ? null : e.isJsonPrimitive() ? Store.plain(e.getAsString()) : e.toString();
        }

        String need(String k, String message) {
            String s = str(k);
            if (s == null || s.trim().isEmpty()) {
                throw new Fail(message);
            }
            return s.trim();
        }

        int integer(String k, int def) {
            String s = str(k);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误：" + k);
            }
        }

        boolean bool(String k) {
            return "true".equalsIgnoreCase(str(k));
        }
    }
}
