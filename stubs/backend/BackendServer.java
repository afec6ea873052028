// Stand-in for the app's backend (the real one also sends SMS, commands the cars and takes payments): one small
// HTTP server on the JDK's com.sun.net.httpserver. The app reaches it through Java's HTTP proxy setting
// (http.proxyHost/http.proxyPort), so a call for http://203.0.113.10:20007/APP/LOGIN/REGISTER arrives here and is
// answered by the path after /APP/ (see Api). State lives in memory, in the public fields below, seeded from
// stubs/backend/data.json (or the file named by -Dbackend.data). SMS codes are printed to System.out instead of
// sent, car commands are only recorded, uploads are kept in memory and served at /files/<name>, nothing is paid.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** Address the app uses; upload URLs point here so that they come back through the same proxy. */
    public static final String BASE = "http://203.0.113.10:20007";

    public static class Lot {
        public String id, name, status;
        public double latitude, longitude;
        public int spaces;
    }

    public static class Car {
        public String id, plateNumber, brand, model, seat, carImg, ip, parkingId;
        public int percent, mileage, bottomConsumption;
        public double price, minimum, latitude, longitude;
        public boolean doorsLocked = true, engineOn, charging;
        public List<String> commands = new ArrayList<>();
    }

    /** Serialized as the app's LoginVO (extra fields are ignored there). */
    public static class User {
        public String userId, mobile, token, userName, city, sex, identityCardFlag, drivingLicenseFlag, depositFlag,
                deposit, headPortraitLink, aliAccount, aliAccountFlag, createTime, allTime,
                identityCardFaceLink, identityCardOppositeLink, drivingLicenseFaceLink, drivingLicenseOppositeLink,
                overseasDocumentsFaceLink, overseasDocumentsOppositeLink;
        public double balance, rewardgold;
        public boolean blocked;
    }

    public static class CardType {
        public String cardRechargeId, money, currency, typeImg;
    }

    /** A prepaid card: userId is the buyer (null = not bought yet). */
    public static class Card {
        public String cardCode, cardRechargeId, userId, payType;
        public boolean active;
    }

    /** Times are "yyyy-MM-dd HH:mm:ss"; status 0 reserved, 1 in use, 3 unpaid, 6 done, 2 cancelled. */
    public static class Order {
        public String orderCode, userId, plateNumber, status, planStartTime, planEndTime, actualStartTime,
                actualEndTime, cancelTime, createTime, pictureLink;
        public double paidCoins;
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    public List<Lot> lots;
    public List<Car> cars;
    public List<User> users;
    public List<CardType> cardTypes;
    public List<Card> cards;
    public List<Order> orders;
    /** help: title, url; events: ActivityVO fields; discounts: startTime, endTime (HH:mm:ss), color, price (折). */
    public List<JsonObject> help, events, discounts;
    /** records: account entries (userId + MyCardListVO fields); rewards: reward money entries (userId + fields). */
    public List<JsonObject> records, rewards;
    public String depositValue;
    public double overRate;
    /** Last SMS code sent to each mobile. */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded and seeded files by name, served at BASE + "/files/" + name. */
    public final Map<String, byte[]> files = new HashMap<>();
    int seq = 1000;
    private HttpServer http;
    private final Api api = new Api(this);

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.load(System.getProperty("backend.data", "stubs/backend/data.json"));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        System.out.println("Backend stand-in listening on 127.0.0.1:" + s.port());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 20007);
    }

    private void load(String path) throws IOException {
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        lots = list(d, "lots", Lot.class);
        cars = list(d, "cars", Car.class);
        users = list(d, "users", User.class);
        cardTypes = list(d, "cardTypes", CardType.class);
        cards = list(d, "cards", Card.class);
        orders = list(d, "orders", Order.class);
        help = list(d, "help", JsonObject.class);
        events = list(d, "events", JsonObject.class);
        discounts = list(d, "discounts", JsonObject.class);
        records = list(d, "records", JsonObject.class);
        rewards = list(d, "rewards", JsonObject.class);
        depositValue = d.get("depositValue").getAsString();
        overRate = d.get("overRate").getAsDouble();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
    }

    private static <T> List<T> list(JsonObject d, String key, Class<T> c) {
        List<T> l = new Gson().fromJson(d.get(key), TypeToken.getParameterized(List.class, c).getType());
        return l == null ? new ArrayList<T>() : l;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            int i = path.indexOf("/APP/");
            if (path.startsWith("/files/")) {
                out = files.get(path.substring(7));
                type = URLConnection.guessContentTypeFromName(path);
                if (out == null) {
                    code = 404;
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                }
            } else if (i < 0) {
                out = Api.fail("没有该接口").toString().getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> p = new HashMap<>();
                form(p, ex.getRequestURI().getRawQuery());
                List<Part> parts = new ArrayList<>();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (ct != null && ct.startsWith("multipart/")) {
                    multipart(body, ct, p, parts);
                } else if (text.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) {
                            p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } else {
                    form(p, text);
                }
                String route = path.substring(i + 5);
                JsonObject r = api.call(route, p, ex.getRequestHeaders().getFirst("USERID"),
                        ex.getRequestHeaders().getFirst("USERTOKEN"), parts);
                System.out.println("backend " + route + " " + p + " -> " + r);
                out = r.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = Api.fail("服务器错误").toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            o.write(b, 0, n);
        }
        return o.toByteArray();
    }

    private static void form(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8").trim(), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart/form-data body: text parts go into p, file parts into parts. */
    static void multipart(byte[] body, String ct, Map<String, String> p, List<Part> parts) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) {
            return;
        }
        String b = "--" + bm.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (int i = s.indexOf(b); i >= 0 && !s.startsWith("--", i + b.length()); ) {
            int head = s.indexOf("\r\n\r\n", i);
            int next = head < 0 ? -1 : s.indexOf("\r\n" + b, head + 4);
            if (next < 0) {
                return;
            }
            String h = s.substring(i + b.length(), head);
            Part part = new Part();
            part.name = group(h, "(?i)[; ]name=\"([^\"]*)\"");
            part.filename = group(h, "(?i)filename=\"([^\"]*)\"");
            part.data = Arrays.copyOfRange(body, head + 4, next);
            if (part.filename != null) {
                parts.add(part);
            } else if (part.name != null) {
                p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            i = next + 2;
        }
    }

    private static String group(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /** Keeps an uploaded file and gives its URL. */
    String store(String prefix, Part f) {
        String ext = f.filename == null ? "" : f.filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        String name = (prefix == null ? "file" : prefix.replaceAll("\\W", "")) + "-" + (seq++) + ext;
        files.put(name, f.data);
        return BASE + "/files/" + name;
    }
}
