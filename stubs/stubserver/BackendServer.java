/* Stand-in for the app's backend server (not available): a small HTTP server on 127.0.0.1 that
 * answers the app's "json/" methods (form posts of header/param, the multipart upload), update.json,
 * splash/splash.json, the APK download, the images and the uploaded files. Channels, news, the
 * subject, the demo user and the version come from backend-data.json beside this class; users,
 * tokens, SMS codes, favourites, comments, feedback and uploads live in memory for the run. It
 * stands in for the SMS gateway too: every code it "sends" is printed as "SMS to PHONE: CODE". */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Runs an HTTP server on a free loopback port, chosen by the system, and answers two kinds of
 * request. A POST to json/ goes to api(), which reads a form or multipart body. Every method
 * except "token" then needs a token that is still valid, and the header's method picks a case in
 * call(). A GET is served by get() as update.json, splash.json, the APK, a bundled PNG or an
 * earlier upload. start() and the synchronized get() and api() hold the class lock, so requests
 * that touch the static maps run one at a time. Unknown methods and refused checks come back as
 * code 3 with the refusal text, and a stale token comes back as code 2.
 */
public final class BackendServer {

    /** How long an issued token stays valid; the system property "dcf.tokenTtlSeconds" shortens it. */
    private static final long TOKEN_TTL_MS = Long.getLong("dcf.tokenTtlSeconds", 2 * 60 * 60) * 1000;
    private static final String JSON_TYPE = "application/json;charset=UTF-8";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private static String sBaseUrl;
    private static JSONObject sData;
    private static final Map<Integer, JSONObject> sNews = new LinkedHashMap<>();
    private static final Map<Integer, JSONObject> sSubjects = new HashMap<>();
    private static final Map<Integer, User> sUsers = new LinkedHashMap<>();
    private static final Map<String, Integer> sThirdIds = new HashMap<>();  // third-party id -> userId
    private static final Map<String, Long> sTokens = new HashMap<>();       // token -> expiry time
    private static final Map<String, String> sCodes = new HashMap<>();      // phone -> last SMS code
    private static final Set<String> sVerifiedPhones = new HashSet<>();     // passed validateModifySm
    private static final List<JSONObject> sFeedback = new ArrayList<>();
    private static final Map<String, byte[]> sUploads = new HashMap<>();    // "upload/NAME.jpg" -> bytes
    private static byte[] sApk;
    private static String sApkMd5;
    private static int sNextUserId;

    private BackendServer() {
    }

    /**
     * Starts the server once per JVM and returns its base URL, also set as the system property
     * "dcf.baseUrl". A server started by another class loader is reused through that property.
     */
    public static synchronized String start() {
        if (sBaseUrl != null) {
            return sBaseUrl;
        }
        String running = System.getProperty("dcf.baseUrl");
        if (running != null) {
            return running;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/", BackendServer::handle);
            load();
            // started from a daemon thread, so that its threads are daemons too and never keep the JVM alive
            Thread starter = new Thread(server::start, "backend-stand-in");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            sBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        System.setProperty("dcf.baseUrl", sBaseUrl);
        return sBaseUrl;
    }

    /** The last SMS code sent to that phone, or null. Kept in a system property so every class loader sees it. */
    public static String lastSmsCode(String phone) {
        return System.getProperty("dcf.sms." + phone);
    }

    // ---- data ----

    private static void load() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
            sData = JSON.parseObject(new String(in.readAllBytes(), UTF_8), Feature.OrderedField);
        }
        for (JSONObject n : objects(sData.getJSONArray("news"))) {
            sNews.put(n.getInteger("newsId"), n);
        }
        for (JSONObject s : objects(sData.getJSONArray("subjects"))) {
            sSubjects.put(s.getInteger("subjectId"), s);
        }
        for (JSONObject u : objects(sData.getJSONArray("users"))) {
            User user = new User(u.getIntValue("userId"), u.getString("phoneNum"), u.getString("password"));
            user.nickName = u.getString("nickName");
            user.headImg = u.getString("headImg");
            user.birthday = u.getString("birthday");
            user.gender = u.getIntValue("gender");
            user.favourites.addAll(objects(u.getJSONArray("favourites")));
            user.comments.addAll(objects(u.getJSONArray("comments")));
            for (Object thirdId : u.getJSONArray("thirdIds")) {
                sThirdIds.put((String) thirdId, user.userId);
            }
            sUsers.put(user.userId, user);
            sNextUserId = Math.max(sNextUserId, user.userId + 1);
        }
        JSONObject version = sData.getJSONObject("version");
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        // The package served as the APK is a zip holding only README.txt, so it has no
        // AndroidManifest.xml and cannot be installed as a real Android package could. What does
        // match is the download and the MD5 that update.json reports, since both come from these
        // same bytes.
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in APK, version " + version.getString("versionName")).getBytes(UTF_8));
            zip.closeEntry();
        }
        sApk = apk.toByteArray();
        try {
            sApkMd5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(sApk));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (Object o : array) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    /** Completes a name relative to the server's base URL; empty and absolute ones are kept. */
    private static String abs(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name == null ? "" : name;
        }
        return sBaseUrl + name;
    }

    private static List<String> images(JSONObject news) {
        List<String> imgs = new ArrayList<>();
        if (news.containsKey("imgs")) {
            for (Object img : news.getJSONArray("imgs")) {
                imgs.add(abs((String) img));
            }
        }
        return imgs;
    }

    private static String firstImage(JSONObject news) {
        List<String> imgs = images(news);
        return imgs.isEmpty() ? "" : imgs.get(0);
    }

    /** The NewsSummary shape of a news entry. */
    private static JSONObject summary(JSONObject n) {
        JSONObject s = new JSONObject(true);
        s.put("title", n.getString("title"));
        s.put("time", n.getString("time"));
        s.put("img", firstImage(n));
        s.put("imgs", images(n));
        s.put("newsId", n.getIntValue("newsId"));
        s.put("subjectId", n.getIntValue("subjectId"));
        s.put("type", n.getIntValue("type"));
        s.put("imgType", n.getIntValue("imgType"));
        s.put("isSubject", n.getIntValue("isSubject"));
        s.put("isTop", n.getIntValue("isTop"));
        s.put("linkUrl", abs(n.getString("linkUrl")));
        return s;
    }

    /** The NewsDetailVo shape of a news entry. */
    private static JSONObject detail(JSONObject n) {
        JSONObject d = new JSONObject(true);
        d.put("img", firstImage(n));
        d.put("newsId", n.getIntValue("newsId"));
        d.put("commentType", 1);
        d.put("time", n.getString("time"));
        d.put("title", n.getString("title"));
        d.put("origin", "本报讯");
        d.put("videoUrl", abs(n.getString("video")));
        d.put("type", n.getIntValue("type"));
        return d;
    }

    private static List<JSONObject> summaries(List<JSONObject> items) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : items) {
            list.add(summary(n));
        }
        return list;
    }

    /** One page (1-based, "page" and "rows" of the param) of the items, as NewsSummary list. */
    private static List<JSONObject> page(List<JSONObject> items, JSONObject p) {
        int rows = p.getIntValue("rows") > 0 ? p.getIntValue("rows") : 10;
        int from = Math.min(items.size(), (Math.max(1, p.getIntValue("page")) - 1) * rows);
        return summaries(items.subList(from, Math.min(items.size(), from + rows)));
    }

    private static List<JSONObject> newsWhere(String key, int value) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : sNews.values()) {
            if (n.getIntValue(key) == value) {
                list.add(n);
            }
        }
        return list;
    }

    private static JSONObject news(int newsId) {
        JSONObject n = sNews.get(newsId);
        if (n == null) {
            throw new Refusal("新闻不存在");
        }
        return n;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if ("POST".equals(ex.getRequestMethod()) && (path.equals("json/") || path.equals("json"))) {
                JSONObject reply = api(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
                send(ex, 200, JSON_TYPE, JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON_TYPE, JSON.toJSONBytes(reply(3, null, "服务器内部错误", null)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static synchronized void get(HttpExchange ex, String path) throws IOException {
        JSONObject version = sData.getJSONObject("version");
        if (path.equals("update.json")) {
            JSONObject update = new JSONObject(true);
            update.put("modifyContent", version.getString("modifyContent"));
            update.put("versionCode", version.getIntValue("versionNum"));
            update.put("downloadUrl", abs(version.getString("apk")));
            update.put("versionName", version.getString("versionName"));
            update.put("apkMd5", sApkMd5);
            send(ex, 200, JSON_TYPE, JSON.toJSONBytes(update));
        } else if (path.equals("splash/splash.json")) {
            send(ex, 200, JSON_TYPE, JSON.toJSONBytes(Map.of("img", abs(sData.getString("splash")))));
        } else if (path.equals(version.getString("apk"))) {
            send(ex, 200, "application/vnd.android.package-archive", sApk);
        } else if (path.matches("img/[\\w-]+\\.png")
                && BackendServer.class.getResource(path.substring(4)) != null) {
            try (InputStream in = BackendServer.class.getResourceAsStream(path.substring(4))) {
                send(ex, 200, "image/png", in.readAllBytes());
            }
        } else if (sUploads.containsKey(path)) {
            send(ex, 200, "image/jpeg", sUploads.get(path));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    /** Answers one POST to json/: a url-encoded form, or multipart for the upload. */
    private static synchronized JSONObject api(String contentType, byte[] body) {
        Map<String, byte[]> form = contentType != null && contentType.startsWith("multipart/")
                ? multipart(contentType, body) : urlEncoded(body);
        try {
            JSONObject header = parse(form.get("header"));
            String method = header.getString("method");
            if ("token".equals(method)) {
                String token = HexFormat.of().formatHex(bytes(16));
                sTokens.put(token, System.currentTimeMillis() + TOKEN_TTL_MS);
                return ok("获取成功", Map.of("token", token));
            }
            Long expiry = sTokens.get(header.getString("token"));
            if (expiry == null || expiry < System.currentTimeMillis()) {
                return reply(2, null, "token无效或已过期", null);
            }
            if ("upload".equals(method)) {
                return upload(form.get("fileName"));
            }
            return call(method, parse(form.get("param")));
        } catch (Refusal r) {
            return reply(3, null, r.getMessage(), null);
        } catch (JSONException | NumberFormatException e) {
            return reply(3, null, "参数格式错误", null);
        }
    }

    private static Map<String, byte[]> urlEncoded(byte[] body) {
        Map<String, byte[]> form = new HashMap<>();
        for (String pair : new String(body, UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8).getBytes(UTF_8));
            }
        }
        return form;
    }

    /** Minimal multipart/form-data reader: part name -> raw bytes of its body. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find() && part.endsWith("\r\n")) {
                parts.put(name.group(1), part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1));
            }
        }
        return parts;
    }

    private static JSONObject parse(byte[] json) {
        String text = json == null ? "" : new String(json, UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
    }

    private static byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static JSONObject reply(int code, String sucMsg, String errMsg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("sucMsg", sucMsg);
        reply.put("errMsg", errMsg);
        reply.put("data", data);
        return reply;
    }

    private static JSONObject ok(String sucMsg, Object data) {
        return reply(0, sucMsg, null, data);
    }

    private static JSONObject upload(byte[] file) {
        if (file == null || file.length == 0) {
            throw new Refusal("没有收到文件");
        }
        String path = "upload/" + HexFormat.of().formatHex(bytes(6)) + ".jpg";
        sUploads.put(path, file);
        JSONObject reply = new JSONObject(true);
        reply.put("list", List.of(Map.of("filepath", "/" + path)));
        return reply;
    }

    // ---- methods ----

    private static JSONObject call(String method, JSONObject p) {
        switch (method == null ? "" : method) {
            case "news.columnList":
                return ok("获取成功", sData.getJSONArray("columns"));
            case "news.columnCal": {
                List<JSONObject> carousel = newsWhere("col", p.getIntValue("columnId"));
                carousel.removeIf(n -> n.getIntValue("cal") != 1);
                return ok("获取成功", summaries(carousel));
            }
            case "news.newList":
                return ok("获取成功", page(newsWhere("col", p.getIntValue("columnId")), p));
            case "news.kxlist":
                return ok("获取成功", summaries(newsWhere("kx", 1)));
            case "news.generalDetail":
                return ok("获取成功", detail(news(p.getIntValue("newsId"))));
            case "news.videoDetail": {
                JSONObject n = news(p.getIntValue("newsId"));
                if (n.getIntValue("type") != 4) {
                    throw new Refusal("该新闻不是视频");
                }
                return ok("获取成功", detail(n));
            }
            case "news.appQuery4key": {
                String key = p.getString("key") == null ? "" : p.getString("key");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject n : sNews.values()) {
                    if (n.getString("title").contains(key)) {
                        found.add(n);
                    }
                }
                return ok("获取成功", page(found, p));
            }
            case "subject.appDetail":
                return ok("获取成功", topic(subject(p)));
            case "subject.appNews": {
                List<JSONObject> items = new ArrayList<>();
                for (Object newsId : subject(p).getJSONArray("news")) {
                    items.add(news((Integer) newsId));
                }
                return ok("获取成功", page(items, p));
            }
            case "appUser.smCode": {
                String phone = required(p, "phoneNum", "手机号不能为空");
                // No text message goes out from here. The six-digit code is zero-padded, so a draw
                // of 42 gives "000042". It is stored for checkCode, printed to standard output and
                // copied into a system property, where lastSmsCode can read it back.
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                sCodes.put(phone, code);
                System.setProperty("dcf.sms." + phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "appUser.regist": {
                String phone = required(p, "phoneNum", "手机号不能为空");
                checkCode(phone, p.getString("code"));
                checkPhoneFree(phone);
                User user = newUser(phone, required(p, "password", "密码不能为空"));
                sCodes.remove(phone);
                return ok("注册成功", user.info());
            }
            case "appUser.login": {
                User user = userByPhone(p.getString("phoneNum"));
                if (user == null) {
                    throw new Refusal("该手机号未注册");
                }
                if (!user.password.equals(p.getString("password"))) {
                    throw new Refusal("密码错误");
                }
                return ok("登录成功", user.info());
            }
            case "appUser.getInfo":
                return ok("获取成功", user(p).info());
            case "appUser.setInfo": {
                User user = user(p);
                user.nickName = p.containsKey("nickName") ? p.getString("nickName") : user.nickName;
                user.birthday = p.containsKey("birthday") ? p.getString("birthday") : user.birthday;
                user.gender = p.containsKey("gender") ? p.getIntValue("gender") : user.gender;
                user.headImg = p.containsKey("headImg") ? p.getString("headImg") : user.headImg;
                return ok("保存成功", null);
            }
            case "appUser.modifyPassword": {
                User user = user(p);
                if (!user.password.equals(p.getString("oldPassword"))) {
                    throw new Refusal("原密码错误");
                }
                user.password = required(p, "newPassword", "新密码不能为空");
                return ok("成功", null);
            }
            case "appUser.validateModifySm": {
                String phone = required(p, "phoneNum", "手机号不能为空");
                checkCode(phone, p.getString("code"));
                if (userByPhone(phone) == null) {
                    throw new Refusal("该手机号未注册");
                }
                sCodes.remove(phone);
                sVerifiedPhones.add(phone);
                return ok("验证成功", null);
            }
            case "appUser.forgetPassword": {
                String phone = p.getString("phoneNum");
                String password = required(p, "newPassword", "新密码不能为空");
                User user = userByPhone(phone);
                if (!sVerifiedPhones.remove(phone) || user == null) {
                    throw new Refusal("请先验证手机号");
                }
                user.password = password;
                return ok("密码重置成功", null);
            }
            case "appUser.replacePhoneNum": {
                User user = user(p);
                String phone = required(p, "phoneNum", "手机号不能为空");
                checkCode(phone, p.getString("code"));
                checkPhoneFree(phone);
                user.phoneNum = phone;
                sCodes.remove(phone);
                return ok("更换成功", null);
            }
            case "appUserThird.hasBand": {
                Integer userId = sThirdIds.get(p.getString("thirdId"));
                return ok("查询成功", Map.of("userId", userId == null ? -1 : userId));
            }
            case "appUserThird.bandHasRegist": {
                String thirdId = required(p, "thirdId", "第三方账号信息不完整");
                String phone = required(p, "phoneNum", "手机号不能为空");
                checkCode(phone, p.getString("code"));
                User user = userByPhone(phone);
                if (user == null) {
                    return ok("该手机号未注册", Map.of("userId", -1));
                }
                sThirdIds.put(thirdId, user.userId);
                sCodes.remove(phone);
                return ok("绑定成功", Map.of("userId", user.userId));
            }
            case "appUserThird.thirdRegist": {
                String thirdId = required(p, "thirdId", "第三方账号信息不完整");
                String phone = required(p, "phoneNum", "手机号不能为空");
                checkCode(phone, p.getString("code"));
                checkPhoneFree(phone);
                User user = newUser(phone, required(p, "password", "密码不能为空"));
                String nickName = p.getString("nickName");
                user.nickName = nickName == null || nickName.isEmpty() ? user.nickName : nickName;
                user.headImg = p.getString("headImg") == null ? "" : p.getString("headImg");
                sThirdIds.put(thirdId, user.userId);
                sCodes.remove(phone);
                return ok("注册成功", Map.of("userId", user.userId));
            }
            case "favorite.get": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject fav : user(p).favourites) {
                    JSONObject n = news(fav.getIntValue("newsId"));
                    JSONObject f = new JSONObject(true);
                    f.put("image", firstImage(n));
                    f.put("title", n.getString("title"));
                    f.put("createTime", fav.getString("time"));
                    f.put("id", n.getIntValue("newsId"));
                    f.put("type", n.getIntValue("type"));
                    list.add(f);
                }
                return ok("获取成功", list);
            }
            case "comment.myList": {
                User user = user(p);
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject comment : user.comments) {
                    JSONObject n = news(comment.getIntValue("newsId"));
                    JSONObject c = new JSONObject(true);
                    c.put("headImg", abs(user.headImg));
                    c.put("nickName", user.nickName);
                    c.put("content", comment.getString("content"));
                    c.put("zanCount", String.valueOf(comment.getIntValue("zan")));
                    c.put("relationImg", firstImage(n));
                    c.put("relationTitle", n.getString("title"));
                    c.put("time", comment.getString("time"));
                    c.put("relationId", n.getIntValue("newsId"));
                    c.put("newsType", n.getIntValue("type"));
                    list.add(c);
                }
                return ok("获取成功", list);
            }
            case "feedback.add": {
                JSONObject feedback = new JSONObject(true);
                feedback.put("userId", user(p).userId);
                feedback.put("feedbackContent", required(p, "feedbackContent", "反馈内容不能为空"));
                feedback.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                sFeedback.add(feedback);
                return ok("提交成功", null);
            }
            case "clientInfo": {
                JSONObject version = sData.getJSONObject("version");
                JSONObject v = new JSONObject(true);
                v.put("versionNum", version.getIntValue("versionNum"));
                v.put("apkUrl", abs(version.getString("apk")));
                return ok("获取成功", v);
            }
            default:
                throw new Refusal("未知的接口：" + method);
        }
    }

    private static JSONObject subject(JSONObject p) {
        JSONObject s = sSubjects.get(p.getIntValue("subjectId"));
        if (s == null) {
            throw new Refusal("专题不存在");
        }
        return s;
    }

    /** The NewsTopicVo shape of a subject. */
    private static JSONObject topic(JSONObject s) {
        JSONObject topic = new JSONObject(true);
        topic.put("subjectId", s.getIntValue("subjectId"));
        topic.put("title", s.getString("title"));
        topic.put("img", abs(s.getString("img")));
        topic.put("time", s.getString("time"));
        topic.put("description", s.getString("description"));
        return topic;
    }

    private static String required(JSONObject p, String key, String refusal) {
        String value = p.getString(key);
        if (value == null || value.isEmpty()) {
            throw new Refusal(refusal);
        }
        return value;
    }

    /** A code is good for the phone it was last sent to until it is used (the caller removes it then). */
    private static void checkCode(String phone, String code) {
        if (code == null || !code.equals(sCodes.get(phone))) {
            throw new Refusal("验证码错误");
        }
    }

    private static void checkPhoneFree(String phone) {
        if (userByPhone(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
    }

    private static User userByPhone(String phone) {
        for (User user : sUsers.values()) {
            if (user.phoneNum.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static User user(JSONObject p) {
        User user = sUsers.get(p.getIntValue("userId"));
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return user;
    }

    private static User newUser(String phone, String password) {
        User user = new User(sNextUserId++, phone, password);
        sUsers.put(user.userId, user);
        return user;
    }

    /** A user account; a new one has nickName "*", no avatar and no birthday. */
    private static final class User {
        final int userId;
        String phoneNum;
        String password;
        String nickName = "*";
        String headImg = "";
        String birthday = "";
        int gender = 1;
        final List<JSONObject> favourites = new ArrayList<>();
        final List<JSONObject> comments = new ArrayList<>();

        User(int userId, String phoneNum, String password) {
            this.userId = userId;
            this.phoneNum = phoneNum;
            this.password = password;
        }

        /** The UserInfo shape; headImg, nickName and birthday are never null. */
        JSONObject info() {
            JSONObject info = new JSONObject(true);
            info.put("userId", userId);
            info.put("headImg", abs(headImg));
            info.put("nickName", nickName == null ? "" : nickName);
            info.put("birthday", birthday == null ? "" : birthday);
            info.put("gender", gender);
            info.put("phoneNum", phoneNum);
            return info;
        }
    }

    /** A refusal of the request, answered with code 3 and the message as errMsg. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }
}
