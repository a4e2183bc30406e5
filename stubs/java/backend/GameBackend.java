// Stand-in for the game's backend server: answers https://api.app.example/index.php?s=/api/<Ctrl>/<action> (over https only), the Baidu IP lookup and the public-IP fetch from in-memory state, reached through the JVM's http(s).proxyHost/http(s).proxyPort.
package backend;

import com.game.cjgzxyone.utils.aes.AesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Success is {"code":200,"msg":...,"data":...}; a refused request has code 0 (401 when the token is
 * missing or unknown). Every endpoint whose DataRepository call sends a token header needs a valid one,
 * except the two that authenticate by SMS code (User/verificationLogin, User/resetpwd).
 */
public final class GameBackend {
    private static final String API_HOST = "api.app.example";
    private static final String BASE = "http://" + API_HOST;
    /** AesUtils' key (private there). */
    private static final String AES_KEY = "cjgzxyone2024key";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Endpoints that need no logged-in user. */
    private static final Set<String> OPEN = Set.of("Game/getGame", "Version/getVersion", "Sms/sms", "User/login",
            "User/verificationLogin", "User/mobilelogin", "User/weixinlogin", "User/resetpwd");
    /** The wheel's prizes (RewardBean: rewardName, rewardIcon = drawable name) with the coins and draw weight of each. */
    private static final String REWARDS = "[{\"rewardName\":\"1金币\",\"rewardIcon\":\"icon_wheel_coin\",\"coin\":1,\"weight\":30},"
            + "{\"rewardName\":\"谢谢参与\",\"rewardIcon\":\"icon_wheel_thanks\",\"coin\":0,\"weight\":20},"
            + "{\"rewardName\":\"2金币\",\"rewardIcon\":\"icon_wheel_coin\",\"coin\":2,\"weight\":25},"
            + "{\"rewardName\":\"5金币红包\",\"rewardIcon\":\"icon_wheel_red_packet\",\"coin\":5,\"weight\":12},"
            + "{\"rewardName\":\"3金币\",\"rewardIcon\":\"icon_wheel_coin\",\"coin\":3,\"weight\":10},"
            + "{\"rewardName\":\"10金币礼包\",\"rewardIcon\":\"icon_wheel_gift\",\"coin\":10,\"weight\":3}]";
    private static final String[][] GOODS = {
            {"10元话费", "全国通用话费充值，审核通过后3个工作日内到账", "10"},
            {"视频会员月卡", "主流视频平台会员月卡一张，审核通过后发放兑换码", "15"},
            {"精美保温杯", "304不锈钢保温杯，包邮到家", "30"},
            {"蓝牙耳机", "无线蓝牙耳机一副，包邮到家", "80"}};

    /** The public-IP fetch's host (BaseActivity.fetchPublicIp); it and API_HOST are the https hosts the app calls. */
    private static final String PUBLIC_IP_HOST = "api.ipify.org";

    private static HttpServer server;
    private static ServerSocket tunnel;
    private static final Map<String, JsonObject> games = new LinkedHashMap<>();
    private static final Map<String, JsonObject> versions = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<Long, User> users = new LinkedHashMap<>();
    private static final Map<String, Long> tokens = new HashMap<>();
    private static final Map<String, Sms> smsCodes = new HashMap<>();
    private static final Map<String, String> lastSms = new HashMap<>();
    private static final Set<Long> flaggedUsers = new HashSet<>();
    private static long nextUserId, nextAddressId, nextRecordId;
    private static Integer nextPrize;

    private record Sms(String code, long issuedAt) {
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private static final class User {
        final long id;
        final String createTime = now();
        String mobile, password, username, name, openid, gamekey, realName, cardNo;
        long referrer, countdown, onlineSeconds;
        int coin, coinRedeemed, freezeCoin, canLottery = 1, realnameEnable, lotteryCoins, draws, adDraws;
        String drawDate = "";
        /** The prize clickLottery chose, until its raffleStatistics report pays it out. */
        JsonObject pending;
        final List<JsonObject> addresses = new ArrayList<>(), records = new ArrayList<>(), uploads = new ArrayList<>();

        User(long id) {
            this.id = id;
        }
    }

    static {
        reset();
    }

    private GameBackend() {
    }

    // ---- control and test hooks ----

    /** Starts the server on a free loopback port (once) and points the JVM's HTTP proxy at it; returns the port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", GameBackend::handle);
            server.setExecutor(Executors.newCachedThreadPool(GameBackend::daemon));
            server.start();
        }
        if (tunnel == null) tunnel = startTls();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return port;
    }

    /**
     * https: an HTTPS server with the same handler, under a self-signed certificate for {@link #PUBLIC_IP_HOST} and {@link #API_HOST}
     * (made by the JDK's keytool) that HttpsURLConnection is set to trust, and a CONNECT proxy in front
     * of it. Returns the proxy's socket.
     */
    private static ServerSocket startTls() {
        try {
            Path store = Files.createTempDirectory("backend").resolve("tls.p12");
            char[] pass = "backend".toCharArray();
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "backend",
                    "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + PUBLIC_IP_HOST, "-ext", "san=dns:" + PUBLIC_IP_HOST + ",dns:" + API_HOST).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("backend", keys.getCertificate("backend"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", GameBackend::handle);
            https.setExecutor(Executors.newCachedThreadPool(GameBackend::daemon));
            https.start();
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (true) {
                    try {
                        Socket client = proxy.accept();
                        daemon(() -> connect(client, https.getAddress())).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
            return proxy;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a CONNECT (whatever host it names) and pipes the tunnel to the HTTPS server. */
    private static void connect(Socket client, InetSocketAddress https) {
        try (client; Socket backend = new Socket(https.getAddress(), https.getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.append((char) b);
            if (!head.toString().startsWith("CONNECT ")) return;
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pipe(backend, client)).start();
            pipe(client, backend);
        } catch (IOException ignored) {
            // The client hung up.
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // Either side closed.
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "game-backend");
        t.setDaemon(true);
        return t;
    }

    /** Forgets every user, token, code, flag, game and version. */
    public static synchronized void reset() {
        games.clear();
        versions.clear();
        files.clear();
        users.clear();
        tokens.clear();
        smsCodes.clear();
        lastSms.clear();
        flaggedUsers.clear();
        nextUserId = 10001;
        nextAddressId = 1;
        nextRecordId = 1;
        nextPrize = null;
        files.put("/static/wxlogin_bg.png", png(0x07C160));
        for (int i = 0; i < GOODS.length; i++) files.put("/static/good_" + (i + 1) + ".png", png(0xFF8A00 - i * 0x2200));
        files.put("/kefu", html("在线客服", "<p id=\"u\"></p><p>客服在线时间 9:00-21:00</p>"
                + "<script>u.textContent='您好，'+decodeURIComponent(location.search.replace('?user=',''))</script>"));
    }

    /** The last SMS code issued for a phone (any event), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The live config of a game (created with defaults on first use): tests may change any field. */
    public static synchronized JsonObject game(String gamekey) {
        return games.computeIfAbsent(gamekey, GameBackend::newGame);
    }

    public static synchronized void setFullGame(String gamekey, boolean fullGame) {
        game(gamekey).addProperty("is_full_game", fullGame ? 1 : 0);
    }

    public static synchronized void setWechat(String gamekey, String appId, String secret) {
        game(gamekey).addProperty("wx_appid", appId);
        game(gamekey).addProperty("wx_secert", secret);
    }

    /** Risk/checkRiskIdentification answers mark_code 1 for this user. */
    public static synchronized void flagUser(long userId) {
        flaggedUsers.add(userId);
    }

    /** Registers a phone user with a password (stored as the app sends it: lower-case hex MD5); returns the user id. */
    public static synchronized long createUser(String mobile, String password) {
        return newUser(mobile, md5(password.getBytes(StandardCharsets.UTF_8)), 0).id;
    }

    /** The user's info as User/getUserInfo gives it (without token), or null. */
    public static synchronized JsonObject userInfo(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : userJson(u, null);
    }

    /** The prize index (into raffle_cont) the next Lottery/clickLottery gives. */
    public static synchronized void setNextPrize(int index) {
        nextPrize = index;
    }

    /** Publishes a version for Version/getVersion; the apk (generated bytes) is served at its down_url. */
    public static synchronized JsonObject publishVersion(String gamekey, int code, String name, boolean force, String log) {
        byte[] apk = new byte[1 << 20];
        new Random((gamekey + code).hashCode()).nextBytes(apk);
        String path = "/download/" + gamekey + "/" + name + ".apk";
        files.put(path, apk);
        JsonObject v = new JsonObject();
        v.addProperty("version_code", code);
        v.addProperty("version_name", name);
        v.addProperty("down_url", BASE + path);
        v.addProperty("md5", md5(apk));
        v.addProperty("size", String.format("%.1fM", apk.length / 1048576.0));
        v.addProperty("is_force_update", force ? 1 : 0);
        v.addProperty("update_log", log);
        versions.put(gamekey, v);
        return v;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Map<String, String> params = query(uri.getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = null;
            if (text.startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
            else params.putAll(query(text));
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token != null && (token.isBlank() || token.equals("null"))) token = null;
            String remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            synchronized (GameBackend.class) {
                // The API takes no request over plain http.
                reply = !(exchange instanceof HttpsExchange) && host.equals(API_HOST) && "/index.php".equals(uri.getPath())
                        ? fail(403, "请使用 https 访问") : route(host, uri.getPath() == null ? "/" : uri.getPath(), params, body, token, remote);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private static Reply route(String host, String path, Map<String, String> params, JsonObject body, String token, String remote) {
        if (host.equals("opendata.baidu.com")) return json(ipLookup(params.getOrDefault("query", "")));
        // Replies with the connection's remote address, here a loopback one, where api.ipify.org
        // gives the caller's public IP.
        if (host.equals(PUBLIC_IP_HOST)) return new Reply(200, "text/plain", remote.getBytes(StandardCharsets.UTF_8));
        if (path.equals("/index.php")) {
            User u = token == null ? null : users.get(tokens.get(token));
            String route = params.getOrDefault("s", "").replaceFirst("^/?api/", "");
            if (!OPEN.contains(route) && u == null) return fail(401, "请先登录");
            JsonObject in;
            try {
                in = body == null ? new JsonObject()
                        : body.has("data") ? JsonParser.parseString(decrypt(body.get("data").getAsString())).getAsJsonObject() : body;
            } catch (Exception e) {
                return fail(0, "数据解密失败");
            }
            return api(route, params, in, u, token);
        }
        byte[] file = files.get(path);
        if (file != null) {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : "text/html; charset=utf-8";
            return new Reply(200, type, file);
        }
        return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Reply api(String route, Map<String, String> params, JsonObject in, User u, String token) {
        switch (route) {
            case "Game/getGame": {
                String key = params.getOrDefault("gamekey", "");
                return key.isEmpty() ? fail(0, "游戏不存在") : ok("获取成功", game(key));
            }
            case "Version/getVersion": {
                String key = params.getOrDefault("gamekey", "");
                if (key.isEmpty()) return fail(0, "参数错误");
                JsonObject version = versions.get(key);
                return ok("获取成功", version != null ? version : publishVersion(key, 519, "5.1.9", false, "当前已是最新版本"));
            }
            case "Sms/sms": {
                String mobile = field(in, "mobile"), event = field(in, "event");
                if (!isMobile(mobile)) return fail(0, "手机号格式不正确");
                if (event.isEmpty()) return fail(0, "参数错误");
                User owner = byMobile(mobile);
                if (event.equals("mobilelogin") && owner != null) return fail(0, "该手机号已注册");
                if (event.equals("resetpwd") && owner == null) return fail(0, "该手机号未注册");
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                smsCodes.put(mobile + "|" + event, new Sms(code, System.currentTimeMillis()));
                lastSms.put(mobile, code);
                return ok("发送成功", null);
            }
            case "User/login": {
                User account = byMobile(field(in, "mobile"));
                if (account == null) return fail(0, "账号不存在");
                if (account.password == null || !account.password.equalsIgnoreCase(field(in, "password"))) return fail(0, "密码错误");
                return login(account, in, "登录成功");
            }
            case "User/verificationLogin": {
                // An SMS login of an unknown phone opens its account (without a password).
                String mobile = field(in, "mobile");
                if (!takeCode(mobile, "verificationLogin", field(in, "captcha"))) return fail(0, "验证码错误");
                User account = byMobile(mobile);
                return login(account != null ? account : newUser(mobile, null, 0), in, "登录成功");
            }
            case "User/mobilelogin": {
                String mobile = field(in, "mobile"), pwd = field(in, "password");
                if (byMobile(mobile) != null) return fail(0, "该手机号已注册");
                if (pwd.isEmpty()) return fail(0, "请输入密码");
                if (!takeCode(mobile, "mobilelogin", field(in, "captcha"))) return fail(0, "验证码错误");
                return login(newUser(mobile, pwd, num(field(in, "userId"))), in, "注册成功");
            }
            case "User/weixinlogin": {
                // No WeChat server here to trade the code for an openid: the code itself names the account.
                String code = field(in, "code");
                JsonObject game = games.get(field(in, "gamekey"));
                if (game == null || game.get("wx_appid").getAsString().isEmpty()) return fail(0, "未配置微信登录");
                if (code.isEmpty()) return fail(0, "参数错误");
                User account = users.values().stream().filter(v -> code.equals(v.openid)).findFirst().orElse(null);
                if (account == null) {
                    account = newUser(null, null, num(field(in, "userId")));
                    account.openid = code;
                    account.username = "wx" + account.id;
                    account.name = "微信用户" + account.id;
                }
                return login(account, in, "登录成功");
            }
            case "User/resetpwd": {
                String mobile = field(in, "mobile"), pwd = field(in, "newpassword");
                User account = byMobile(mobile);
                if (account == null) return fail(0, "该手机号未注册");
                if (pwd.isEmpty()) return fail(0, "请输入新密码");
                if (!takeCode(mobile, "resetpwd", field(in, "captcha"))) return fail(0, "验证码错误");
                account.password = pwd;
                return ok("重置密码成功", null);
            }
            case "User/getUserInfo":
                return ok("获取成功", userJson(u, token));
            case "Online/ucenter": {
                JsonObject info = userJson(u, token);
                info.addProperty("online_time", u.onlineSeconds);
                return ok("获取成功", info);
            }
            case "User/logout":
                tokens.remove(token);
                return ok("退出成功", null);
            case "User/real": {
                if (u.realnameEnable == 1) return fail(0, "已经实名认证过了");
                String name = field(in, "real_name"), card = field(in, "card_no").toUpperCase();
                if (name.isEmpty()) return fail(0, "请输入正确的真实姓名");
                if (!idCardValid(card)) return fail(0, "请输入正确的身份证号码");
                u.realName = name;
                u.cardNo = card;
                u.realnameEnable = 1;
                return ok("实名认证成功", userJson(u, token));
            }
            case "User/storeUserDevices":
            case "User/storeUserData": {
                if (in.size() == 0) return fail(0, "参数错误");
                JsonObject upload = in.deepCopy();
                upload.addProperty("type", route);
                upload.addProperty("create_time", now());
                u.uploads.add(upload);
                return ok("保存成功", null);
            }
            case "Online/add": {
                long seconds = num(field(in, "times"));
                if (seconds < 0 || seconds > 86400) return fail(0, "参数错误");
                u.onlineSeconds += seconds;
                return ok("上报成功", objectOf("times", u.onlineSeconds));
            }
            case "User/getReferrerList": {
                JsonArray list = new JsonArray();
                for (User invited : users.values()) {
                    if (invited.referrer != u.id) continue;
                    JsonObject entry = new JsonObject();
                    entry.addProperty("username", invited.username);
                    entry.addProperty("create_time", invited.createTime);
                    list.add(entry);
                }
                return ok("获取成功", list);
            }
            case "User/getDistributionIncome": {
                // A referrer earns a tenth of the coins the users he invited win.
                int sum = users.values().stream().filter(v -> v.referrer == u.id).mapToInt(v -> v.lotteryCoins).sum();
                return ok("获取成功", objectOf("distribution_income", sum / 10.0));
            }
            case "Lottery/countDown":
                return ok("获取成功", objectOf("countdown", u.countdown));
            case "Lottery/setcountDown": {
                long nextTime = num(params.get("nextTime"));
                if (nextTime < 0) return fail(0, "参数错误");
                u.countdown = nextTime;
                return ok("设置成功", objectOf("countdown", nextTime));
            }
            case "Lottery/raffleStatisticsNum":
                return ok("获取成功", objectOf("available_num", available(u)));
            case "Lottery/clickLottery": {
                if (u.canLottery == 0) return fail(0, "检测到您设备存在风险，无法抽奖");
                if (available(u) <= 0) return fail(0, "今日抽奖次数已用完");
                JsonArray prizes = prizes(u);
                int prizeIndex = nextPrize != null && nextPrize < prizes.size() ? nextPrize : pick(prizes);
                nextPrize = null;
                JsonObject lottery = new JsonObject();
                lottery.addProperty("lottery_key", prizeIndex);
                lottery.addProperty("lottery_name", prizes.get(prizeIndex).getAsJsonObject().get("rewardName").getAsString());
                lottery.addProperty("lottery_code", hex(8));
                u.pending = lottery;
                return ok("点击成功", lottery);
            }
            case "Lottery/raffleStatistics2":
            case "Lottery/raffleStatisticsFail2": {
                // raffleStatistics2 reports a draw paid by a watched reward video, Fail2 one whose video failed.
                JsonObject lottery = u.pending;
                if (lottery == null || !lottery.get("lottery_code").getAsString().equals(field(in, "lottery_code"))) return fail(0, "抽奖记录不存在");
                if (u.canLottery == 0) return fail(0, "检测到您设备存在风险，无法抽奖");
                if (available(u) <= 0) return fail(0, "今日抽奖次数已用完");
                u.pending = null;
                u.draws++;
                if (route.equals("Lottery/raffleStatistics2")) u.adDraws++;
                JsonArray prizes = prizes(u);
                int prizeIndex = lottery.get("lottery_key").getAsInt();
                JsonObject prize = prizeIndex < prizes.size() ? prizes.get(prizeIndex).getAsJsonObject() : new JsonObject();
                int coin = prize.has("coin") ? prize.get("coin").getAsInt() : 0;
                u.coin += coin;
                u.lotteryCoins += coin;
                JsonObject result = objectOf("available_num", available(u));
                result.addProperty("price", coin);
                result.addProperty("game_addiction_enable", u.adDraws >= gameOf(u).get("game_addiction_num").getAsInt() ? 1 : 0);
                return ok("发放成功", result);
            }
            case "Risk/checkRiskIdentification": {
                boolean risky = flaggedUsers.contains(u.id) || u.canLottery == 0;
                return ok(risky ? "设备存在风险" : "检测通过", objectOf("mark_code", risky ? 1 : 0));
            }
            case "Risk/ban": {
                // A banned user may not draw any more and his coins are frozen.
                if (num(params.get("user_id")) != u.id) return fail(0, "用户信息不匹配");
                u.canLottery = 0;
                u.freezeCoin += u.coin;
                u.coin = 0;
                u.pending = null;
                return ok("封禁成功", null);
            }
            case "Good/lists": {
                JsonArray list = new JsonArray();
                for (int i = 1; i <= GOODS.length; i++) list.add(good(i));
                return ok("获取成功", list);
            }
            case "Good/getExchangeGood": {
                JsonObject good = good(num(params.get("exchange_good_id")));
                return good == null ? fail(0, "商品不存在") : ok("获取成功", good);
            }
            case "Record/add": {
                // Success has an empty msg: the app then shows its own "申请兑换成功" text.
                JsonObject good = good(num(field(in, "exchange_good_id")));
                if (good == null) return fail(0, "商品不存在");
                long addressId = num(field(in, "address_id"));
                JsonObject address = u.addresses.stream().filter(x -> x.get("id").getAsLong() == addressId).findFirst().orElse(null);
                if (address == null) return fail(0, "请选择收货地址");
                long count = num(field(in, "num"));
                if (count < 1 || count > 1000) return fail(0, "请选择兑换数量");
                int cost = (int) (good.get("exchange_value").getAsInt() * count);
                if (u.coin < cost) return fail(0, "金币不足");
                u.coin -= cost;
                u.coinRedeemed += cost;
                JsonObject record = new JsonObject();
                record.addProperty("id", nextRecordId++);
                record.add("good_id", good.get("id"));
                for (String k : new String[]{"name", "content", "image_url"}) record.add(k, good.get(k));
                record.addProperty("exchange_value", cost);
                record.addProperty("num", count);
                record.addProperty("status", 0);
                record.addProperty("status_text", "审核中");
                for (String k : new String[]{"receive_name", "receive_tel", "receive_address"}) record.add(k, address.get(k));
                record.addProperty("create_time", now());
                u.records.add(0, record);
                return ok("", record);
            }
            case "Record/lists": {
                JsonArray list = new JsonArray();
                u.records.forEach(list::add);
                return ok("获取成功", list);
            }
            case "Address/lists": {
                JsonArray list = new JsonArray();
                u.addresses.forEach(list::add);
                return ok("获取成功", list);
            }
            case "Address/add": {
                String name = field(in, "receive_name"), tel = field(in, "receive_tel"), address = field(in, "receive_address");
                if (name.isEmpty()) return fail(0, "请输入收货人姓名");
                if (!isMobile(tel)) return fail(0, "请输入正确的手机号");
                if (address.isEmpty()) return fail(0, "请输入详细地址");
                // The first address, or one sent with default_status 1, becomes the only default.
                boolean isDefault = u.addresses.isEmpty() || num(field(in, "default_status")) == 1;
                if (isDefault) u.addresses.forEach(x -> x.addProperty("default_status", 0));
                JsonObject added = in.deepCopy();
                added.addProperty("id", nextAddressId++);
                added.addProperty("receive_name", name);
                added.addProperty("receive_tel", tel);
                added.addProperty("receive_address", address);
                added.addProperty("default_status", isDefault ? 1 : 0);
                added.addProperty("create_time", now());
                u.addresses.add(added);
                return ok("添加成功", added);
            }
            case "Address/conditionQuery": {
                JsonObject address = u.addresses.stream().filter(x -> x.get("default_status").getAsInt() == 1).findFirst().orElse(null);
                return address == null ? fail(0, "暂无收货地址") : ok("获取成功", address);
            }
            default:
                return fail(0, "接口不存在");
        }
    }

    // ---- state helpers ----

    private static JsonObject newGame(String key) {
        long id = games.size() + 1;
        JsonObject game = new JsonObject();
        game.addProperty("id", id);
        game.addProperty("gamekey", key);
        game.addProperty("game_url", BASE + "/game/" + id + "/index.html");
        game.addProperty("is_landscape", 0);
        game.addProperty("is_full_game", 0);
        game.addProperty("wx_appid", "");
        game.addProperty("wx_secert", "");
        game.addProperty("wx_share_url", "");
        game.addProperty("wxlogin_bg", BASE + "/static/wxlogin_bg.png");
        game.addProperty("raffle_cont", REWARDS);
        game.addProperty("raffle_num", 10);
        game.addProperty("game_addiction_num", 5);
        game.addProperty("star_countdown", 1);
        game.addProperty("over_countdown", 3);
        game.addProperty("star_countdown2", 2);
        game.addProperty("over_countdown2", 5);
        game.addProperty("ad_status", 1);
        game.addProperty("game_ad_app_id", String.valueOf(5100000 + id));
        game.addProperty("game_app_name", "游戏盒子");
        String[] ads = {"incentive_video", "open_screen_video", "plaque", "banner", "full_screen_video"};
        for (int i = 0; i < ads.length; i++) {
            game.addProperty("ad_" + ads[i] + "_status", 1);
            game.addProperty("ad_" + ads[i] + "_code_id", String.valueOf(102000000 + id * 10 + i));
        }
        game.addProperty("game_unionfcm", String.valueOf(30000 + id));
        for (String feature : new String[]{"exchange", "invite", "raffle", "notice", "daytask", "kefu"}) game.addProperty("is_app_" + feature, 1);
        game.addProperty("is_app_kefu_url", BASE + "/kefu?user=");
        files.put("/game/" + id + "/index.html", html(key, "<p id=\"m\">游戏进行中</p>"
                + "<button onclick=\"android.callAndroid(JSON.stringify({adName:'reward'}))\">看视频领金币</button>"
                + "<button onclick=\"android.fakeLogin()\">同步账号</button><button onclick=\"android.exitLogin()\">退出登录</button>"
                + "<script>function adCloseCallGame(j){m.textContent='获得奖励 '+j}function tokenCallGame(t){m.textContent='已登录 '+t}"
                + "function returnMessage(s){m.textContent='暂无福利 '+s}</script>"));
        return game;
    }

    private static User newUser(String mobile, String password, long referrer) {
        User u = new User(nextUserId++);
        u.mobile = mobile;
        u.password = password;
        u.username = mobile != null ? mobile : "user" + u.id;
        u.name = mobile != null ? "玩家" + mobile.substring(mobile.length() - 4) : "玩家" + u.id;
        u.referrer = users.containsKey(referrer) ? referrer : 0;
        users.put(u.id, u);
        return u;
    }

    private static User byMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        return users.values().stream().filter(v -> mobile.equals(v.mobile)).findFirst().orElse(null);
    }

    private static Reply login(User u, JsonObject in, String msg) {
        if (!field(in, "gamekey").isEmpty()) u.gamekey = field(in, "gamekey");
        String token = hex(16);
        tokens.put(token, u.id);
        return ok(msg, userJson(u, token));
    }

    /** A code is good once, for the phone and event it was sent for, within 10 minutes. */
    private static boolean takeCode(String mobile, String event, String code) {
        Sms sms = smsCodes.get(mobile + "|" + event);
        if (sms == null || !sms.code().equals(code) || System.currentTimeMillis() - sms.issuedAt() > 600_000) return false;
        smsCodes.remove(mobile + "|" + event);
        return true;
    }

    /** Draws left today: the game's raffle_num a day. */
    private static int available(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.drawDate)) {
            u.drawDate = today;
            u.draws = 0;
            u.adDraws = 0;
        }
        return Math.max(0, gameOf(u).get("raffle_num").getAsInt() - u.draws);
    }

    /** The game the user last logged in to (the first game known when he never did). */
    private static JsonObject gameOf(User u) {
        if (u.gamekey != null) return game(u.gamekey);
        return games.isEmpty() ? game("com.game.cjgzxyone") : games.values().iterator().next();
    }

    private static JsonArray prizes(User u) {
        return JsonParser.parseString(gameOf(u).get("raffle_cont").getAsString()).getAsJsonArray();
    }

    private static int pick(JsonArray prizes) {
        int total = 0;
        for (JsonElement prize : prizes) total += weight(prize);
        int roll = RANDOM.nextInt(Math.max(total, 1));
        for (int i = 0; i < prizes.size(); i++) {
            roll -= weight(prizes.get(i));
            if (roll < 0) return i;
        }
        return 0;
    }

    private static int weight(JsonElement prize) {
        return prize.getAsJsonObject().has("weight") ? prize.getAsJsonObject().get("weight").getAsInt() : 1;
    }

    private static JsonObject good(long id) {
        if (id < 1 || id > GOODS.length) return null;
        String[] row = GOODS[(int) id - 1];
        JsonObject good = new JsonObject();
        good.addProperty("id", id);
        good.addProperty("name", row[0]);
        good.addProperty("content", row[1]);
        good.addProperty("exchange_value", Integer.parseInt(row[2]));
        good.addProperty("image_url", BASE + "/static/good_" + id + ".png");
        return good;
    }

    private static JsonObject userJson(User u, String token) {
        JsonObject game = gameOf(u);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", u.id);
        info.addProperty("username", u.username);
        info.addProperty("name", u.name);
        info.addProperty("mobile", u.mobile);
        info.addProperty("coin", u.coin);
        info.addProperty("coin_redeemed", u.coinRedeemed);
        info.addProperty("freeze_coin", u.freezeCoin);
        info.addProperty("can_lottery", u.canLottery);
        info.addProperty("realname_enable", u.realnameEnable);
        info.addProperty("real_name", u.realName);
        info.addProperty("card_no", u.cardNo);
        info.addProperty("raffle_open", 0);
        for (String k : new String[]{"star_countdown", "over_countdown", "star_countdown2", "over_countdown2"}) info.add(k, game.get(k));
        User referrer = users.get(u.referrer);
        info.add("agent", objectOf("name", referrer != null ? referrer.name : "平台"));
        info.addProperty("create_time", u.createTime);
        if (token != null) info.add("token_data", objectOf("token", token));
        return info;
    }

    private static JsonObject ipLookup(String ip) {
        JsonArray data = new JsonArray();
        if (ip.matches("\\d{1,3}(\\.\\d{1,3}){3}") || ip.matches("[0-9a-fA-F:]+:[0-9a-fA-F:.]*")) {
            try {
                InetAddress address = InetAddress.getByName(ip);
                JsonObject entry = new JsonObject();
                entry.addProperty("origip", ip);
                entry.addProperty("origipquery", ip);
                // Only three coarse places, where Baidu's service names the address's real region.
                entry.addProperty("location", address.isLoopbackAddress() ? "本机地址"
                        : address.isSiteLocalAddress() || address.isLinkLocalAddress() ? "局域网" : "中国");
                entry.addProperty("titlecont", "IP地址查询");
                entry.addProperty("resourceid", "6006");
                data.add(entry);
            } catch (IOException ignored) {
                // not an address: no entry
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("t", "");
        answer.add("data", data);
        return answer;
    }

    // ---- small utilities ----

    private static Reply ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", msg);
        if (data != null) answer.add("data", data);
        answer.addProperty("time", System.currentTimeMillis() / 1000);
        return json(answer);
    }

    private static Reply fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.addProperty("time", System.currentTimeMillis() / 1000);
        return json(answer);
    }

    private static Reply json(JsonObject answer) {
        return new Reply(200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject objectOf(String key, Number value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static JsonObject objectOf(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    /** The key's value as text ("" when it is absent). */
    private static String field(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value != null && !value.isJsonNull()) return value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
        return "";
    }

    private static long num(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** 18-character resident ID: 17 digits and the ISO 7064 mod 11-2 check character. */
    private static boolean idCardValid(String card) {
        if (!card.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The inverse of AesUtils.aesEncrypt: AES/CBC/PKCS5Padding with its key and VIPARA, Base64 text. */
    private static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AesUtils.VIPARA.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }
}
