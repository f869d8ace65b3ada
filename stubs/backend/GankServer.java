/*
 * Stand-in for the app's own REST server (every path of cn.melnonix.team.demo.net.GankService), which
 * can't be had: a small com.sun.net.httpserver server bound to localhost that keeps its data in memory,
 * seeded from backend/seed.json (field names are the app's model field names; its _readme lists the
 * seeded logins and status codes). Replies are BaseModel JSON {"code","msg","data"}: 200 "ok", 401
 * "请先登录" when the "token" header is missing or unknown on a user-bound path, 500 with a Chinese
 * message for business errors. Lists page by limit/page (1-based) into Datas {"data","maxPizes"}.
 * sendSmsCode prints "SMS code for <phone>: <code>" to System.out. Uploads are kept in memory and,
 * like the solid-colour PNGs named in the seed's "images", served from /files/<name>.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class GankServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Charset UTF8 = StandardCharsets.UTF_8, LATIN1 = StandardCharsets.ISO_8859_1;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private JsonObject colours = new JsonObject();
    private long seq = 1000; // ids of new rows

    private interface Handler {
        Object handle(Req r);
    }

    /** A failed request: the reply carries this code and message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private GankServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + http.getAddress().getPort();
        load();
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static GankServer start(int port) {
        try {
            return new GankServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public static void main(String[] args) {
        GankServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18321);
        System.out.println("GankServer listening on " + s.base + "/");
    }

    private void load() throws IOException {
        String text;
        try (InputStream in = GankServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new FileNotFoundException("/backend/seed.json");
            text = new String(readAll(in), UTF8);
        }
        // "/files/x.png" at the start of a value, after a comma (lists) or in an HTML attribute
        JsonObject seed = new JsonParser().parse(text.replaceAll("([\"',])/files/", "$1" + base + "/files/")).getAsJsonObject();
        if (seed.has("images")) colours = seed.getAsJsonObject("images");
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray()) t(e.getKey()).addAll(list(seed, e.getKey()));
    }

    // ---------------------------------------------------------------- the endpoints

    private void routes() {
        // catalogue
        routes.put("getHomeData", r -> {
            List<JsonObject> hot = sorted(parts(), byNum("salesVolume").reversed());
            JsonObject d = obj("data", arr(t("adverts"), null), "mallData", arr(hot.subList(0, Math.min(4, hot.size())), null),
                    "newsData", arr(sorted(where("news", n -> true), byStr("createTime").reversed()), null));
            for (String agent : new String[]{"car", "part", "road"})
                d.add(agent + "user", arr(where("users", u -> agent.equals(s(u, "agent"))), this::userView));
            return d;
        });
        routes.put("getNewsDetailed", r -> {
            JsonObject n = need("news", "newsId", r.ql("newsId"), "资讯不存在");
            return put(n, "clickNum", i(n, "clickNum") + 1).deepCopy();
        });
        routes.put("getCatTypeData", r -> obj("list", arr(t("carTypes"), null)));
        routes.put("getAutoMallList", r -> {
            String name = r.q("carName");
            Long type = r.ql("carType");
            List<JsonObject> rows = where("autoMalls", m -> contains(s(m, "carName"), name)
                    && (type == null || type == 0 || type.equals(l(m, "carType"))));
            // the app's price menu: 0 综合 (newest first), 1 从高到低, 2 从低到高
            rows.sort(order(byNum("carPrice"), r.qi("price", 0)).thenComparing(newest("mallId")));
            return page(r, rows, this::autoMallView);
        });
        routes.put("getAutoMallDetailed", r -> autoMallView(need("autoMalls", "mallId", r.ql("mallId"), "车辆不存在")));
        routes.put("getUsedCarList", r -> {
            String title = r.q("carTitle");
            int time = r.qi("cardTimeType", 0);
            // price, kilometres: 1 high to low, 2 low to high; card time: 1 从远到近 (oldest first), 2 从近到远
            Comparator<JsonObject> c = order(byNum("price"), r.qi("priceType", 0))
                    .thenComparing(order(byNum("kilometres"), r.qi("kilometresType", 0)))
                    .thenComparing(order(byStr("cardTime"), time == 0 ? 0 : 3 - time)).thenComparing(byNum("carId").reversed());
            return page(r, sorted(where("usedCars", u -> i(u, "status") == 1 && contains(s(u, "carTitle"), title)), c), null);
        });
        routes.put("getUseCarDetailed", r -> need("usedCars", "carId", r.ql("carId"), "车辆不存在").deepCopy());
        routes.put("getPartsIntegralMallData", r -> { // top categories; goods on sale by category, best-selling first
            List<JsonObject> goods = sorted(parts(),
                    Comparator.comparingLong(this::topType).thenComparing(byNum("salesVolume").reversed()));
            return obj("goodTypeList", arr(where("goodTypes", g -> i(g, "pid") == 0), null), "dataList", arr(goods, null));
        });
        routes.put("getPartsIntegralMallPidData", r -> {
            Long pid = r.ql("pid"), typeId = r.ql("typeId");
            check(pid != null, "请选择分类");
            List<JsonObject> goods = parts();
            goods.removeIf(g -> topType(g) != pid || typeId != null && !typeId.equals(l(g, "goodsType")));
            return obj("goodTypeList", arr(where("goodTypes", g -> pid.equals(l(g, "pid"))), null),
                    "dataList", arr(sorted(goods, byNum("salesVolume").reversed()), null));
        });
        routes.put("getPartsIntegralMallDataPage", r -> {
            List<JsonObject> goods = parts();
            goods.removeIf(g -> !contains(s(g, "name"), r.q("name")));
            return page(r, sorted(goods, byNum("salesVolume").reversed()), null);
        });
        routes.put("getPartsIntegralMallList", r -> page(r, sorted(where("goods",
                g -> i(g, "type") == 2 && i(g, "status") == 1), byNum("salesVolume").reversed()), null));
        routes.put("getPartsIntegralMallDetailed", r ->
                need("goods", "partsIntegralId", r.ql("partsIntegralId"), "商品不存在").deepCopy());

        // users
        routes.put("sendSmsCode", r -> {
            String phone = r.q("phone");
            checkPhone(phone);
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return null;
        });
        routes.put("registerUser", r -> {
            String phone = s(r.body, "phone"), nick = s(r.body, "nickName");
            checkPhone(phone);
            check(find("users", "phone", phone) == null, "手机号已注册");
            String pass = newPassword(r, phone);
            JsonObject u = put(copy(r.body, "sex", "carNo", "headIcon"), "userId", ++seq, "phone", phone, "password", pass,
                    "nickName", blank(nick) ? "车友" + phone.substring(7) : nick.trim(), "integralPoint", 0, "roadStatus", 0,
                    "type", 1, "status", 1);
            t("users").add(u);
            return login(u);
        });
        routes.put("loginApp", r -> {
            String phone = s(r.body, "phone"), pass = s(r.body, "password");
            required(r.body, "phone", "请输入手机号", "password", "请输入密码");
            JsonObject u = find("users", "phone", phone.trim());
            check(u != null, "该手机号未注册");
            check(pass.equals(s(u, "password")), "密码错误");
            return login(u);
        });
        routes.put("getPersonalData", r -> userView(r.user()));
        routes.put("setCarNo", setter("carNo", "请输入车牌号"));
        routes.put("setSex", setter("sex", "请选择性别"));
        routes.put("setNickName", setter("nickName", "请输入昵称"));
        routes.put("setHeadImage", setter("headIcon", "请上传头像"));
        routes.put("reNewPass", r -> { // the body's phone, else the logged-in user's
            JsonObject me = r.optUser();
            String phone = blank(s(r.body, "phone")) && me != null ? s(me, "phone") : s(r.body, "phone");
            check(!blank(phone), "请输入手机号");
            JsonObject u = find("users", "phone", phone);
            check(u != null, "该手机号未注册");
            put(u, "password", newPassword(r, phone));
            return null;
        });

        // cart
        routes.put("addCart", r -> {
            long uid = r.uid();
            Long gid = l(r.body, "partsIntegralId");
            JsonObject g = need("goods", "partsIntegralId", gid, "商品不存在");
            check(i(g, "status") == 1, "商品已下架");
            int n = in(r.body, "num") == null ? 1 : i(r.body, "num");
            check(n > 0, "数量不正确");
            JsonObject c = first(where("carts", x -> eq(x, "userId", uid) && eq(x, "partsIntegralId", gid)));
            if (c == null)
                t("carts").add(c = obj("cartId", ++seq, "partsIntegralId", gid, "num", 0, "createTime", now(), "userId", uid));
            return cartView(put(c, "num", i(c, "num") + n));
        });
        routes.put("getMallCartList", r -> cartList(r.uid()));
        routes.put("deleteCart", r -> {
            long uid = r.uid();
            Set<Long> ids = new HashSet<>();
            for (JsonObject row : list(r.body, "list")) ids.add(l(row, "cartId"));
            check(t("carts").removeIf(c -> eq(c, "userId", uid) && ids.contains(l(c, "cartId"))), "购物车商品不存在");
            return cartList(uid);
        });

        // orders
        routes.put("saveOrder", r -> {
            long uid = r.uid(), oid = ++seq;
            List<JsonObject> rows = list(r.body, "list");
            check(!rows.isEmpty(), "请选择商品");
            JsonObject addr = find("addresses", "addressId", l(r.body, "addressId"));
            check(addr != null && eq(addr, "userId", uid) && i(addr, "status") != 3, "请选择收货地址");
            JsonArray lines = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            Set<Integer> types = new HashSet<>();
            Set<Long> cartIds = new HashSet<>();
            for (JsonObject row : rows) {
                Long gid = l(row, "partsIntegralId");
                if (gid == null && row.has("partsIntegralMall") && row.get("partsIntegralMall").isJsonObject())
                    gid = l(row.getAsJsonObject("partsIntegralMall"), "partsIntegralId");
                JsonObject g = need("goods", "partsIntegralId", gid, "商品不存在");
                check(i(g, "status") == 1, "商品已下架：" + s(g, "name"));
                int n = i(row, "num");
                check(n > 0, "购买数量不正确");
                types.add(i(g, "type"));
                total = total.add(bd(g, "price").multiply(BigDecimal.valueOf(n)));
                lines.add(line(oid, gid, bd(g, "price"), n, g.deepCopy()));
                if (l(row, "cartId") != null) cartIds.add(l(row, "cartId"));
            }
            check(types.size() == 1, "积分商品与普通商品请分开下单");
            t("orders").add(order(oid, uid, types.contains(2) ? 2 : 1, l(addr, "addressId"), total, lines, ""));
            t("carts").removeIf(c -> eq(c, "userId", uid) && cartIds.contains(l(c, "cartId")));
            return String.valueOf(oid);
        });
        routes.put("getOrderInfo", r -> orderView(myOrder(r)));
        routes.put("getMyOrderList", r -> {
            long uid = r.uid();
            int type = r.qi("type", -1);
            return page(r, sorted(where("orders", o -> eq(o, "userId", uid) && i(o, "isDelete") != 1
                    && (type == -1 || i(o, "status") == type)), newest("orderId")), this::orderView);
        });
        routes.put("deleteOrder", r -> {
            put(myOrder(r), "isDelete", 1);
            return null;
        });
        routes.put("confirm", r -> {
            JsonObject o = myOrder(r);
            check(i(o, "status") != 1, "订单未支付");
            check(i(o, "status") != 4, "订单已完成");
            put(o, "status", 4);
            return null;
        });
        routes.put("exchange", r -> {
            JsonObject u = r.user(), o = myOrder(r);
            check(i(o, "orderType") == 2, "该订单不是积分订单");
            check(i(o, "status") == 1, "该订单已兑换");
            BigDecimal points = bd(u, "integralPoint"), cost = bd(o, "price");
            check(points.compareTo(cost) >= 0, "积分不足");
            put(u, "integralPoint", points.subtract(cost));
            put(o, "status", 2, "payTime", now());
            for (JsonObject x : list(o, "orderCartList")) {
                JsonObject g = find("goods", "partsIntegralId", l(x, "mallId"));
                if (g != null) put(g, "salesVolume", i(g, "salesVolume") + i(x, "num"));
            }
            return null;
        });
        routes.put("getPayParams", r -> { // WeChat app-pay parameters for the order, signed
            JsonObject o = myOrder(r);
            check(i(o, "orderType") != 2, "积分订单请使用积分兑换");
            check(i(o, "status") == 1, "该订单已支付");
            Map<String, String> p = new TreeMap<>();
            p.put("appid", "wxstandin");
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + s(o, "orderNo"));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", Long.toHexString(random.nextLong()));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sign = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
            p.put("sign", md5(sign.append("key=standin").toString()));
            return GSON.toJson(p);
        });

        // addresses (status 1 default, 2 normal, 3 deleted)
        routes.put("getAddressList", r -> page(r, sorted(liveAddresses(r.uid()),
                Comparator.comparingInt((JsonObject a) -> i(a, "status")).thenComparing(byNum("addressId").reversed())), null));
        routes.put("saveAddress", r -> {
            long uid = r.uid();
            required(r.body, "name", "请输入收货人姓名", "phone", "请输入手机号", "ssq", "请选择所在地区", "address", "请输入详细地址");
            JsonObject a = find("addresses", "addressId", l(r.body, "addressId"));
            boolean isNew = a == null;
            check(isNew || eq(a, "userId", uid) && i(a, "status") != 3, "地址不存在");
            if (isNew) t("addresses").add(a = obj("addressId", ++seq, "userId", uid, "status", 2));
            List<JsonObject> others = liveAddresses(uid);
            others.remove(a);
            Integer st = in(r.body, "status");
            int status = st != null ? (st == 1 ? 1 : 2) : isNew && others.isEmpty() ? 1 : i(a, "status");
            if (status == 1) for (JsonObject o : others) put(o, "status", 2);
            return put(a, "status", status, "name", s(r.body, "name").trim(), "phone", s(r.body, "phone").trim(),
                    "ssq", s(r.body, "ssq").trim(), "address", s(r.body, "address").trim()).deepCopy();
        });
        routes.put("deleteAddress", r -> {
            long uid = r.uid();
            JsonObject a = find("addresses", "addressId", l(r.body, "addressId"));
            check(a != null && eq(a, "userId", uid) && i(a, "status") != 3, "地址不存在");
            boolean wasDefault = i(a, "status") == 1;
            put(a, "status", 3);
            List<JsonObject> rest = sorted(liveAddresses(uid), byNum("addressId").reversed());
            if (wasDefault && !rest.isEmpty()) put(rest.get(0), "status", 1);
            return a.deepCopy();
        });

        // road rescue (status 0 等待救援, 1 等待付款, 2 已完成)
        routes.put("saveRoadRescue", r -> {
            long uid = r.uid();
            required(r.body, "name", "请输入联系人姓名", "tel", "请输入联系电话", "lng", "请先定位", "lat", "请先定位");
            JsonObject x = put(copy(r.body, "name", "tel", "carPic", "explains", "lng", "lat"),
                    "roadId", ++seq, "userId", uid, "createTime", now(), "status", 0);
            t("rescues").add(x);
            return x.deepCopy();
        });
        routes.put("getMyRoadRescueList", r -> myPage(r, "rescues", "roadId"));
        routes.put("getWaitRoadRescueList", r -> {
            rescuer(r);
            int status = r.qi("status", 0);
            return page(r, sorted(where("rescues", x -> i(x, "status") == status), newest("roadId")), null);
        });
        routes.put("editRoadRescuePice", r -> {
            rescuer(r);
            JsonObject x = need("rescues", "roadId", l(r.body, "roadId"), "救援单不存在");
            check(i(x, "status") != 2, "救援已完成");
            BigDecimal price = bd(r.body, "price");
            check(price.signum() > 0, "请输入正确的价格");
            return put(x, "price", price, "status", i(r.body, "status") == 2 ? 2 : 1).deepCopy();
        });
        routes.put("completeRoadRescue", r -> {
            JsonObject x = myRescue(r, l(r.body, "roadId"));
            check(i(x, "status") != 2, "救援已完成");
            // the owner's confirm leaves it 等待付款; a rescuer's complete from the queue ends it
            return put(x, "status", eq(x, "userId", r.uid()) ? 1 : 2).deepCopy();
        });
        routes.put("getRoadRescueDetailed", r -> myRescue(r, r.ql("roadId")).deepCopy());
        routes.put("saveRoadOrder", r -> { // an order for the rescue's price; an unpaid one is reused
            long uid = r.uid();
            JsonObject x = need("rescues", "roadId", r.ql("roadId"), "救援单不存在");
            check(eq(x, "userId", uid), "救援单不存在");
            BigDecimal price = bd(x, "price");
            check(price.signum() > 0, "救援人员尚未报价");
            JsonObject old = find("orders", "orderId", l(x, "orderId"));
            if (old != null && i(old, "isDelete") != 1 && i(old, "status") == 1) return s(old, "orderId");
            long oid = ++seq;
            JsonObject service = obj("name", "道路救援服务费", "type", 3, "price", price, "retailPrice", price,
                    "goodsPic", s(x, "carPic") == null ? "" : s(x, "carPic"), "salesVolume", 0, "status", 1);
            JsonArray lines = new JsonArray();
            lines.add(line(oid, null, price, 1, service));
            t("orders").add(order(oid, uid, 3, null, price, lines, "道路救援 " + s(x, "roadId")));
            put(x, "orderId", oid);
            return String.valueOf(oid);
        });

        // repair booking (status 0 待审核, 1 待维修, 2 未通过, 3 已完成)
        routes.put("saveSubscribeRepair", r -> {
            long uid = r.uid(), id = ++seq;
            required(r.body, "name", "请输入联系人姓名", "phone", "请输入联系电话", "cph", "请输入车牌号");
            JsonObject x = put(copy(r.body, "clgzPic", "name", "phone", "carType", "cph", "fdj", "cjh", "cx", "pp", "xslc",
                    "yynr", "yyyq"), "repairId", id, "userId", uid, "orderNo", "WX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                    "createTime", now(), "status", 0);
            t("repairs").add(x);
            return x.deepCopy();
        });
        routes.put("getMySubscribeRepairList", r -> myPage(r, "repairs", "repairId"));
        routes.put("getSubscribeRepairDetailed", r -> mine(r, "repairs", "repairId", r.ql("repairId"), "预约单不存在").deepCopy());
        routes.put("complete", r -> {
            JsonObject x = mine(r, "repairs", "repairId", l(r.body, "repairId"), "预约单不存在");
            check(i(x, "status") == 1, i(x, "status") == 3 ? "维修已完成" : "当前状态不能确认完成");
            return put(x, "status", 3).deepCopy();
        });

        // recruitment (status 1 online, 0 offline)
        routes.put("getRecruitList", r -> page(r, sorted(where("recruits", x -> i(x, "status") == 1), newest("recruitId")), null));
        routes.put("getMyRecruitList", r -> myPage(r, "recruits", "recruitId"));
        routes.put("saveRecruit", r -> {
            long uid = r.uid();
            required(r.body, "title", "请输入标题", "name", "请输入联系人姓名", "tel", "请输入联系电话", "recruitNumber", "请输入招聘人数",
                    "drivingAge", "请选择驾龄", "price", "请选择工资区间", "address", "请输入工作地址");
            JsonObject x = put(copy(r.body, "title", "recruitNumber", "name", "tel", "address", "price", "drivingAge", "ask"),
                    "recruitId", ++seq, "createTime", now(), "status", 1, "userId", uid);
            t("recruits").add(x);
            return x.deepCopy();
        });
        routes.put("recruitOffline", r -> {
            JsonObject x = mine(r, "recruits", "recruitId", l(r.body, "recruitId"), "招聘信息不存在");
            return put(x, "status", i(x, "status") == 1 ? 0 : 1).deepCopy();
        });
        routes.put("deleteRecruit", r -> {
            t("recruits").remove(mine(r, "recruits", "recruitId", l(r.body, "recruitId"), "招聘信息不存在"));
            return null;
        });
        routes.put("getRecruitDetailed", r -> { // t: the viewer posted it; list: the poster's other online postings
            JsonObject x = need("recruits", "recruitId", r.ql("recruitId"), "招聘信息不存在"), me = r.optUser();
            JsonObject poster = find("users", "userId", l(x, "userId"));
            return obj("recruit", x.deepCopy(), "t", me != null && eq(me, "userId", l(x, "userId")),
                    "user", poster == null ? null : userView(poster), "list", arr(sorted(where("recruits",
                            o -> o != x && eq(o, "userId", l(x, "userId")) && i(o, "status") == 1), newest("recruitId")), null));
        });

        routes.put("saveEvaluate", r -> {
            JsonObject u = r.user();
            required(r.body, "context", "请输入评价内容");
            JsonObject x = put(copy(r.body, "context"), "evaluateId", ++seq, "userId", l(u, "userId"),
                    "num", i(r.body, "num"), "userPhone", s(u, "phone"), "createTime", now());
            t("evaluates").add(x);
            return x.deepCopy();
        });

        routes.put("upload", r -> { // multipart: every part with a filename is kept; answers their URLs
            String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
            check(ct != null && ct.contains("boundary="), "请选择文件");
            String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            JsonArray urls = new JsonArray();
            for (String part : new String(r.raw, LATIN1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                String fn = new String(m.group(1).getBytes(LATIN1), UTF8);
                String ext = fn.matches(".*\\.[A-Za-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : "";
                String body = part.substring(h + 4);
                if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
                String name = "up" + (++seq) + ext;
                files.put(name, body.getBytes(LATIN1));
                urls.add(base + "/files/" + name);
            }
            check(urls.size() > 0, "请选择文件");
            return urls;
        });
    }

    // ---------------------------------------------------------------- endpoint helpers

    private Handler setter(String field, String emptyMsg) {
        return r -> {
            JsonObject u = r.user();
            required(r.body, field, emptyMsg);
            return userView(put(u, field, s(r.body, field).trim()));
        };
    }

    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, l(u, "userId"));
        return obj("token", token, "nickName", u.get("nickName"), "headIcon", u.get("headIcon"), "phone", u.get("phone"),
                "sex", u.get("sex"), "carNo", u.get("carNo"));
    }

    /** Checks (and uses up) the phone's SMS code, and returns the body's password. */
    private String newPassword(Req r, String phone) {
        String code = s(r.body, "smsCode"), pass = s(r.body, "password");
        check(code != null && code.trim().equals(smsCodes.get(phone)), "验证码错误");
        check(pass != null && pass.length() >= 6, "密码长度不能少于6位");
        smsCodes.remove(phone);
        return pass;
    }

    private static void checkPhone(String phone) {
        check(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
    }

    private void rescuer(Req r) {
        check(i(r.user(), "roadStatus") == 1, "您还不是救援人员");
    }

    /** A rescue its owner or any rescuer may see and complete. */
    private JsonObject myRescue(Req r, Long id) {
        JsonObject u = r.user(), x = need("rescues", "roadId", id, "救援单不存在");
        check(eq(x, "userId", l(u, "userId")) || i(u, "roadStatus") == 1, "救援单不存在");
        return x;
    }

    /** A row of the requesting user. */
    private JsonObject mine(Req r, String table, String key, Long id, String msg) {
        long uid = r.uid();
        JsonObject x = need(table, key, id, msg);
        check(eq(x, "userId", uid), msg);
        return x;
    }

    /** A page of the requesting user's rows, newest first. */
    private JsonObject myPage(Req r, String table, String idKey) {
        long uid = r.uid();
        return page(r, sorted(where(table, x -> eq(x, "userId", uid)), newest(idKey)), null);
    }

    private JsonObject myOrder(Req r) {
        JsonObject o = mine(r, "orders", "orderId", r.ql("orderId"), "订单不存在");
        check(i(o, "isDelete") != 1, "订单不存在");
        return o;
    }

    /** A new order: status 1 (待付款); orderType 1 goods, 2 points, 3 road rescue. */
    private JsonObject order(long oid, long uid, int type, Long addressId, BigDecimal price, JsonArray lines, String mark) {
        return obj("orderId", oid, "orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + oid, "userId", uid,
                "orderType", type, "addressId", addressId, "status", 1, "price", price, "createTime", now(), "isDelete", 0,
                "mark", mark, "orderCartList", lines);
    }

    private JsonObject line(long oid, Long mallId, BigDecimal price, int num, JsonObject mall) {
        return obj("orderMallId", ++seq, "orderId", oid, "mallId", mallId, "price", price, "num", num, "mall", mall);
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy(), a = find("addresses", "addressId", l(o, "addressId"));
        if (a != null) v.add("address", a.deepCopy());
        for (JsonObject x : list(v, "orderCartList")) {
            JsonObject g = find("goods", "partsIntegralId", l(x, "mallId"));
            if (!x.has("mall") && g != null) x.add("mall", g.deepCopy());
        }
        return v;
    }

    /** A cart row with its goods, their current price, and status 1 on sale / 2 not. */
    private JsonObject cartView(JsonObject c) {
        JsonObject g = find("goods", "partsIntegralId", l(c, "partsIntegralId"));
        return g == null ? c.deepCopy() : put(c.deepCopy(), "price", g.get("price"), "status", i(g, "status") == 1 ? 1 : 2,
                "partsIntegralMall", g.deepCopy());
    }

    private JsonObject cartList(long uid) {
        return obj("list", arr(sorted(where("carts", c -> eq(c, "userId", uid)), byNum("cartId").reversed()), this::cartView));
    }

    private JsonObject autoMallView(JsonObject m) {
        JsonObject type = find("carTypes", "typeId", l(m, "carType"));
        return put(m.deepCopy(), "typeName", type == null ? null : s(type, "carName"));
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        return v;
    }

    private List<JsonObject> liveAddresses(long uid) {
        return where("addresses", a -> eq(a, "userId", uid) && i(a, "status") != 3);
    }

    /** Parts (money) goods on sale. */
    private List<JsonObject> parts() { return where("goods", g -> i(g, "type") == 1 && i(g, "status") == 1); }

    /** The top category of a goods item: its goods type, or that type's parent. */
    private long topType(JsonObject g) {
        JsonObject type = find("goodTypes", "typeId", l(g, "goodsType"));
        return type == null ? 0 : i(type, "pid") == 0 ? l(type, "typeId") : l(type, "pid");
    }

    // ---------------------------------------------------------------- data helpers

    private List<JsonObject> t(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    private JsonObject find(String table, String key, Object value) {
        return value == null ? null : first(where(table, o -> eq(o, key, value)));
    }

    private JsonObject need(String table, String key, Object value, String msg) {
        JsonObject o = find(table, key, value);
        check(o != null, msg);
        return o;
    }

    private static JsonObject first(List<JsonObject> rows) { return rows.isEmpty() ? null : rows.get(0); }

    private static List<JsonObject> sorted(List<JsonObject> rows, Comparator<JsonObject> c) {
        rows.sort(c);
        return rows;
    }

    private static JsonArray arr(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(view == null ? o.deepCopy() : view.apply(o));
        return a;
    }

    private static JsonObject obj(Object... keyValues) { return put(new JsonObject(), keyValues); }

    /** Sets key/value pairs on o (values: JSON, number, boolean, text or null). */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** The given text fields of from, trimmed, "" when absent. */
    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k) == null ? "" : s(from, k).trim());
        return o;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Datas {"data": the rows of the page, "maxPizes": page count}. */
    private static JsonObject page(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int limit = Math.max(1, r.qi("limit", 10)), page = Math.max(1, r.qi("page", 1));
        long from = (long) (page - 1) * limit;
        return obj("data", arr(from >= rows.size() ? new ArrayList<>() : rows.subList((int) from,
                (int) Math.min(rows.size(), from + limit)), view), "maxPizes", (rows.size() + limit - 1) / limit);
    }

    private static Comparator<JsonObject> byNum(String k) { return Comparator.comparing((JsonObject o) -> bd(o, k)); }

    private static Comparator<JsonObject> byStr(String k) {
        return Comparator.comparing((JsonObject o) -> s(o, k) == null ? "" : s(o, k));
    }

    /** A menu's order: 1 descending, 2 ascending, else none. */
    private static Comparator<JsonObject> order(Comparator<JsonObject> c, int type) {
        return type == 1 ? c.reversed() : type == 2 ? c : (a, b) -> 0;
    }

    private static Comparator<JsonObject> newest(String idKey) {
        return byStr("createTime").reversed().thenComparing(byNum(idKey).reversed());
    }

    private static boolean eq(JsonObject o, String key, Object value) {
        if (value instanceof Number) return Objects.equals(l(o, key), ((Number) value).longValue());
        return value != null && value.toString().equals(s(o, key));
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Long l(JsonObject o, String k) {
        BigDecimal v = blank(s(o, k)) ? null : bd(o, k);
        return v == null ? null : v.longValue();
    }

    private static Integer in(JsonObject o, String k) {
        Long v = l(o, k);
        return v == null ? null : v.intValue();
    }

    private static int i(JsonObject o, String k) {
        Integer v = in(o, k);
        return v == null ? 0 : v;
    }

    private static BigDecimal bd(JsonObject o, String k) {
        try {
            return blank(s(o, k)) ? BigDecimal.ZERO : new BigDecimal(s(o, k).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static boolean contains(String hay, String needle) {
        return blank(needle) || hay != null && hay.toLowerCase().contains(needle.trim().toLowerCase());
    }

    /** Fails with the message of the first blank field: key, message, key, message... */
    private static void required(JsonObject body, String... keyMsg) {
        for (int k = 0; k < keyMsg.length; k += 2) check(!blank(s(body, keyMsg[k])), keyMsg[k + 1]);
    }

    private static void check(boolean ok, String msg) { if (!ok) throw new Fail(500, msg); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8))) out.append(String.format("%02X", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: query parameters, JSON body (if any), raw bytes, and the user of its token. */
    private final class Req {
        final HttpExchange ex;
        final byte[] raw;
        final Map<String, List<String>> query = new HashMap<>();
        final JsonObject body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            raw = readAll(ex.getRequestBody());
            String q = ex.getRequestURI().getRawQuery(), ct = ex.getRequestHeaders().getFirst("Content-Type");
            for (String kv : q == null ? new String[0] : q.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty())
                    query.computeIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), k -> new ArrayList<>())
                            .add(i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            boolean json = raw.length > 0 && (ct == null || !ct.startsWith("multipart"));
            JsonElement b = json ? new JsonParser().parse(new String(raw, UTF8)) : null;
            body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Long ql(String k) {
            String v = q(k);
            if (blank(v) || "null".equals(v)) return null;
            try {
                return Long.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(500, "参数错误：" + k);
            }
        }

        int qi(String k, int def) {
            Long v = ql(k);
            return v == null ? def : v.intValue();
        }

        JsonObject user() {
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject u = find("users", "userId", token == null ? null : tokens.get(token));
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }

        JsonObject optUser() {
            try {
                return user();
            } catch (Fail f) {
                return null;
            }
        }

        long uid() {
            return l(user(), "userId");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), name;
            int f = path.indexOf("/files/");
            if (f >= 0) {
                byte[] data = colours.has(name = path.substring(f + 7))
                        ? files.computeIfAbsent(name, n -> png(Integer.parseInt(s(colours, n), 16))) : files.get(name);
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(UTF8));
                else send(ex, 200, name.endsWith(".png") ? "image/png"
                        : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", data);
                return;
            }
            Handler h = routes.get(name = path.substring(path.lastIndexOf('/') + 1));
            JsonObject reply = obj("code", 200, "msg", "ok", "data", null);
            try {
                if (h == null) throw new Fail(404, "接口不存在");
                Req r = new Req(ex);
                synchronized (this) {
                    Object out = h.handle(r);
                    put(reply, "data", out == null || out instanceof JsonElement ? out : GSON.toJsonTree(out));
                }
            } catch (Fail e) {
                put(reply, "code", e.code, "msg", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                put(reply, "code", 500, "msg", "服务器错误：" + e);
            }
            System.out.println("[GankServer] " + ex.getRequestMethod() + " " + name + " -> " + s(reply, "code")
                    + " " + s(reply, "msg"));
            send(ex, h == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 64x64 PNG of one colour (0xRRGGBB). */
    private static byte[] png(int rgb) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 64; y++) {
                z.write(0); // no filter
                for (int x = 0; x < 64; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typed = ByteBuffer.allocate(4 + data.length).put(type.getBytes(LATIN1)).put(data).array();
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typed, 0, typed.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
