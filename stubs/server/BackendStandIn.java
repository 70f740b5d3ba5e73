/*
 * Stand-in for the app's backend (not the real server): a small working replacement of the REST
 * API (app.race.api.ApiService) and of the three socket.io servers of app.event.SocketManager.
 * REST is on the given port, the chat, race-board and live-tote sockets on port+1, +2 and +3, all
 * on 127.0.0.1. Users, payments, chat messages and notifications are kept in memory; the race day
 * (races, horses, odds, results, packages, agents, announcements) comes from data.json.
 */
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStandIn {
    /** Names of the socket servers for {@link #emit}. */
    public static final String CHAT = "chat", RACE = "race", LIVE = "live";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 86_400_000L;
    // createdate, lastLogin and chat createdOn use ISO; duedate and notification dates use PLAIN,
    // as the app's readers parse them.
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss", PLAIN = "yyyy-MM-dd HH:mm:ss";

    private final long startedAt = System.currentTimeMillis();
    private final LocalDate today = LocalDate.now();
    private final JsonObject data;
    private final List<User> users = new ArrayList<>();
    private final List<Map<String, Object>> payments = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, SocketIOServer> sockets = new LinkedHashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private ScheduledExecutorService timer;
    private long lastStoredAt;
    private int next;

    private static final class User {
        int rowid;
        long due;
        String userName, password, email, phone, fullName, agentId, created, lastLogin = "", uuid = "", serial = "";
    }

    private BackendStandIn(String dataFile) throws IOException {
        String text = Files.readString(Path.of(dataFile), UTF_8).replace("{d}", fmt("yyMMdd", startedAt));
        data = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement m : data.getAsJsonArray("chat")) store(m.getAsJsonObject());
        lastStoredAt = 0;
        for (JsonElement n : data.getAsJsonArray("notifications")) notifications.add(n.getAsJsonObject());
    }

    /** Starts with the data file of the system property hk.server.data, else stubs/server/data.json. */
    public static BackendStandIn start(int port) throws IOException {
        return start(port, System.getProperty("hk.server.data", "stubs/server/data.json"));
    }

    public static BackendStandIn start(int port, String dataFile) throws IOException {
        BackendStandIn s = new BackendStandIn(dataFile);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        SocketIOServer chat = socket(port + 1);
        chat.addEventListener("chatMessage", Object.class, (client, msg, ack) -> {
            JsonObject m;
            synchronized (s) {
                m = s.store(JsonParser.parseString(text(msg)).getAsJsonObject());
            }
            chat.getBroadcastOperations().sendEvent("chatMessage", GSON.toJson(m));
        });
        // A Login goes on to the other clients, so another device of the same user logs out.
        chat.addEventListener("Login", Object.class,
                (client, msg, ack) -> chat.getBroadcastOperations().sendEvent("Login", client, text(msg)));
        s.sockets.put(CHAT, chat);
        s.sockets.put(RACE, socket(port + 2));
        s.sockets.put(LIVE, socket(port + 3));
        s.sockets.values().forEach(SocketIOServer::start);
        int every = Integer.getInteger("hk.server.schedule", i(s.data, "scheduleSeconds"));
        if (every > 0) {
            s.timer = Executors.newSingleThreadScheduledExecutor();
            s.timer.scheduleAtFixedRate(() -> {
                try {
                    s.emitNext();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }, every, every, TimeUnit.SECONDS);
        }
        return s;
    }

    public void stop() {
        if (timer != null) timer.shutdownNow();
        http.stop(0);
        // Each socket server takes a few seconds to wind down, so they stop side by side.
        List<Thread> stopping = new ArrayList<>();
        for (SocketIOServer socket : sockets.values()) {
            Thread t = new Thread(socket::stop);
            t.start();
            stopping.add(t);
        }
        for (Thread t : stopping) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Sends event to every client of server (CHAT, RACE or LIVE); a payload that is not a String goes as JSON text. */
    public void emit(String server, String event, Object payload) {
        sockets.get(server).getBroadcastOperations().sendEvent(event, payload instanceof String ? payload : GSON.toJson(payload));
    }

    /** Sends the next item of the data's schedule now; the items go round in turn. */
    public synchronized void emitNext() {
        JsonArray schedule = data.getAsJsonArray("schedule");
        JsonObject item = schedule.get(next++ % schedule.size()).getAsJsonObject();
        JsonObject race = race(s(item, "race"));
        String event = s(item, "event");
        Object payload = item.get("payload");
        long now = System.currentTimeMillis();
        if (event.equals("StartTime")) {
            // [race no, post time in ms, seconds left]; once the post time has passed, StopTime.
            long post = startedAt + i(race, "post") * 60_000L, left = Math.max(0, (post - now) / 1000);
            if (left == 0) event = "StopTime";
            payload = "[" + i(race, "no") + "," + post + "," + left + "]";
        } else if (event.equals("RefreshLiveTote")) {
            payload = tote(race, item.getAsJsonObject("win"), item.getAsJsonObject("place"), now);
        } else if (event.equals("RefreshRaceBoardResult") && item.has("race")) {
            payload = s(item, "payload") + GSON.toJson(board(race).get(0));
        } else if (event.equals("pushNotification")) {
            JsonObject p = item.getAsJsonObject("payload"), n = new JsonObject();
            n.addProperty("id", String.valueOf(notifications.size() + 1));
            for (String k : new String[]{"Title", "TitleCN", "Content", "ContentCN"}) n.addProperty(k, s(p, k));
            n.addProperty("CreatedDate", fmt(PLAIN, now));
            n.addProperty("Status", "1");
            notifications.add(n);
        }
        emit(s(item, "server"), event, payload instanceof JsonElement && ((JsonElement) payload).isJsonPrimitive()
                ? ((JsonElement) payload).getAsString() : payload);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Backend stand-in: REST http://127.0.0.1:" + port + "/, sockets: chat " + (port + 1)
                + ", race board " + (port + 2) + ", live tote " + (port + 3));
    }

    private static SocketIOServer socket(int port) {
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.getSocketConfig().setReuseAddress(true);
        return new SocketIOServer(c);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object res;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject in = type.contains("urlencoded") ? form(body)
                    : body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            synchronized (this) {
                res = answer(ex.getRequestURI().getPath(), in);
            }
            if (res == null) {
                code = 404;
                res = map("stt", 0, "mes", "Not found");
            }
        } catch (RuntimeException e) {
            code = 400;
            res = map("stt", 0, "mes", String.valueOf(e.getMessage()));
        }
        byte[] out = (res instanceof String ? (String) res : GSON.toJson(res)).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object answer(String path, JsonObject in) {
        String c = "/newapp/WebViewHorse_controller/";
        switch (path) {
            case "/api/User/register": return register(in);
            case "/api/User/check-email-phone": return checkEmailPhone(in);
            case "/api/User/check-login-hk": return login(in);
            case "/api/User/changepass": return changePassword(in);
            case "/api/User/changeUsername": return changeUsername(in);
            case "/api/User/forgetpassword": return forgetPassword(in);
            case "/api/User/update-lastLogin": return lastLogin(in);
            case "/api/User/update-paymentdatecount": return paymentDateCount(in);
            case "/api/User/get-all-payment-date": return map("mes", "", "res", data.get("packages"), "stt", 1);
            case "/api/Payment/getpaymentstatus": return paymentStatus(in);
            case "/api/Payment/GetPaymentByUUid": return paymentHistory(in);
            case "/api/user/check-payment-by-agent": return checkAgent(in);
            case "/api/Chat/getallchat":
                return map("mes", "", "stt", 1, "total", messages.size(),
                        "value", page(messages, i(in, "currPage"), i(in, "recordOnePage")));
            case "/api/Chat/addchatmessage": return map("mes", "", "res", store(in), "stt", 1);
            case "/api/Video/get-day-race-available": return GSON.toJson(raceDays(""));
            case "/app/horse/GetAllNotification": return notificationPage(i(in, "currentPage"), i(in, "pageSize"));
            case "/version.json": return map("check", true, "value", s(data, "version"));
            case "/api/get_current_version/": return map("version", s(data, "version"), "url", s(data, "versionUrl"));
            default: break;
        }
        if (!path.startsWith(c)) return null;
        switch (path.substring(c.length())) {
            case "loadRCID": return map("RCID", raceList());
            case "GetLiveByRaceCard": return map("Status", s(race(s(in, "RaceCardId")), "status"));
            case "getListHorseInfo": return header(race(s(in, "object")), s(in, "object"));
            case "getListHorseInfoByRaceId": return horseList(race(s(in, "raceCardId")));
            case "LoadResultBoardByRaceID": return board(race(s(in, "RaceCardID")));
            case "getQuinellaByRaceID": return quinella(race(s(in, "RaceCardID")));
            case "getCheckHeader": return checkHeader(race(s(in, "RaceCardID")), s(in, "RaceCardID"));
            case "loadRaceResul_Date":
                List<Map<String, Object>> days = new ArrayList<>();
                for (String d : raceDays(s(in, "date"))) days.add(map("RaceDay", d));
                return map("RaceDate_U", days);
            case "get_live_url": return data.get("liveUrls");
            default: return null;
        }
    }

    // ---- users and payments

    private User user(String key) {
        for (User u : users) {
            if (!key.isEmpty() && (key.equals(u.userName) || key.equalsIgnoreCase(u.email) || key.equals(String.valueOf(u.rowid)))) return u;
        }
        return null;
    }

    private int daysLeft(User u) {
        long left = u.due - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    /** "1" active, "0A" ending soon (3 days or fewer), "0" expired. */
    private String paymentStatusOf(User u) {
        int left = daysLeft(u);
        return left > 3 ? "1" : left > 0 ? "0A" : "0";
    }

    private Map<String, Object> json(User u) {
        int left = daysLeft(u);
        String status = left > 0 ? "1" : "0";
        int pidd = u.agentId.matches("\\d{1,9}") ? Integer.parseInt(u.agentId) : 0;
        return map("canChat", "1", "canFeedback", "1", "createdate", u.created, "currency", "USD",
                "duedate", fmt(PLAIN, u.due), "email", u.email, "fees", 0, "foc", "0", "fullname", u.fullName,
                "id", String.valueOf(u.rowid), "imieNo", "", "lastLogin", u.lastLogin, "level", "1", "oneDevice", "1",
                "phonenumber", u.phone, "pid", u.agentId, "pidd", pidd, "rowid", u.rowid, "serialNo", u.serial,
                "showpcontact", 0, "status", status, "userType", "1", "uuid", u.uuid, "paymentDateCount", left,
                "dayPassForever", 0, "dayPassLeft", left,
                // read by the app's callers under names the model lacks
                "userId", u.userName, "name", u.userName, "username", u.userName,
                "paymentStatus", paymentStatusOf(u), "accountType", 0, "virtual", 0);
    }

    private Object register(JsonObject in) {
        String name = s(in, "userName"), email = s(in, "email"), agent = s(in, "agentId");
        if (name.isEmpty() || s(in, "password").isEmpty()) return map("mes", "Phone number and password are required", "stt", 0);
        if (user(name) != null) return map("mes", "Phone number already exists", "stt", 0);
        if (!email.isEmpty() && user(email) != null) return map("mes", "Email already exists", "stt", 0);
        if (!agent.isEmpty() && agent(agent) == null) return map("mes", "Agent not found", "stt", 0);
        User u = new User();
        // Row ids come from the count of stored users, so the first user is 1001 and the second
        // 1002. Users live only in memory and are gone after stop.
        u.rowid = 1001 + users.size();
        u.userName = name;
        u.password = s(in, "password");
        u.email = email;
        u.phone = s(in, "phone");
        u.fullName = s(in, "fullName");
        u.agentId = agent;
        // A new user's due time is the registration moment, so days left start at 0 until
        // update-paymentdatecount moves it on.
        u.due = System.currentTimeMillis();
        u.created = fmt(ISO, u.due);
        users.add(u);
        return map("mes", "Success", "stt", 1, "value", json(u));
    }

    private Object checkEmailPhone(JsonObject in) {
        String email = s(in, "email"), phone = s(in, "phone");
        int e = 0, p = 0;
        for (User u : users) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) e = 1;
            if (!phone.isEmpty() && (phone.equals(u.phone) || phone.equals(u.userName))) p = 1;
        }
        return map("email", e, "phone", p, "stt", 1);
    }

    private Object login(JsonObject in) {
        User u = user(s(in, "username"));
        if (u == null || !u.password.equals(s(in, "password"))) return map("mes", "Wrong username or password", "stt", 0);
        u.uuid = s(in, "uuid");
        u.serial = s(in, "serial");
        return map("mes", "Success", "res", json(u), "stt", 1);
    }

    private Object changePassword(JsonObject in) {
        User u = user(s(in, "userId"));
        if (u == null || !u.password.equals(s(in, "oldPassword")) || s(in, "newPassword").isEmpty()) {
            return map("mes", "Check your password", "stt", 0);
        }
        u.password = s(in, "newPassword");
        return map("mes", "Success", "res", json(u), "stt", 1);
    }

    private Object changeUsername(JsonObject in) {
        User u = user(s(in, "userName"));
        if (u == null) return map("mes", "User not found", "stt", 0);
        u.fullName = s(in, "fullName");
        return map("mes", "Success", "res", json(u), "stt", 1);
    }

    private Object forgetPassword(JsonObject in) {
        User u = user(s(in, "email"));
        if (u == null || !u.email.equalsIgnoreCase(s(in, "email"))) return map("mes", "Email not found", "stt", 0);
        u.password = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("Backend stand-in: new password for " + u.email + ": " + u.password);
        return map("mes", "New password has been sent to your email", "stt", 1);
    }

    private Object lastLogin(JsonObject in) {
        User u = user(s(in, "username"));
        if (u == null) return map("mes", "User not found", "stt", 0);
        u.lastLogin = fmt(ISO, System.currentTimeMillis());
        return map("mes", "Success", "stt", 1);
    }

    /** The app sends the new day balance (package days + days left); the days added make a payment record. */
    private Object paymentDateCount(JsonObject in) {
        User u = user(s(in, "username"));
        if (u == null) return map("mes", "User not found", "stt", 0);
        long now = System.currentTimeMillis();
        int count = Math.max(0, i(in, "paymentDateCount")), added = count - daysLeft(u);
        u.due = now + count * DAY;
        if (added > 0) {
            String price = "";
            for (JsonElement p : data.getAsJsonArray("packages")) {
                if (s(p.getAsJsonObject(), "value").equals(String.valueOf(added))) price = s(p.getAsJsonObject(), "price");
            }
            // No payment is taken. The record is made from the day count alone, with PayPal, USD
            // and status "1" fixed. The price comes from the package whose value equals the days
            // added, else payInfo shows the days. For example, 30 days added with no 30-day
            // package gives "30 days".
            payments.add(map("app", "HKHorse", "createdBy", u.userName, "createdDate", fmt(ISO, now), "currency", "USD",
                    "dayleft", count, "duedate", fmt(PLAIN, u.due), "id", payments.size() + 1, "payAmount", added,
                    "payFor", "HKHorse", "payInfo", price.isEmpty() ? added + " days" : price + " USD",
                    "paymentStatus", "1", "paymentType", "PayPal", "refNo", "", "status", "1",
                    "transactionId", "T" + now + payments.size()));
        }
        return map("mes", "Success", "stt", 1);
    }

    private List<Map<String, Object>> paymentsOf(User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : payments) if (u != null && p.get("createdBy").equals(u.userName)) l.add(p);
        return l;
    }

    private Object paymentStatus(JsonObject in) {
        User u = user(s(in, "userid"));
        if (u == null) return map("mes", "User not found", "stt", 0);
        List<Map<String, Object>> paid = paymentsOf(u);
        Map<String, Object> v = paid.isEmpty()
                ? map("app", "HKHorse", "createdBy", u.userName, "createdDate", u.created, "currency", "USD", "id", 0,
                      "payAmount", 0, "payFor", "HKHorse", "payInfo", "", "paymentType", "", "refNo", "", "transactionId", "")
                : new LinkedHashMap<>(paid.get(paid.size() - 1));
        v.put("dayleft", daysLeft(u));
        v.put("duedate", fmt(PLAIN, u.due));
        v.put("paymentStatus", paymentStatusOf(u));
        v.put("status", daysLeft(u) > 0 ? "1" : "0");
        return map("mes", "", "stt", 1, "value", v);
    }

    /** uuid is the user's device uuid or, without one, the user id. */
    private Object paymentHistory(JsonObject in) {
        String key = s(in, "uuid");
        User u = user(key);
        for (User x : users) if (u == null && !key.isEmpty() && key.equals(x.uuid)) u = x;
        List<Map<String, Object>> paid = paymentsOf(u);
        return map("mes", "", "stt", 1, "total", paid.size(), "value", page(paid, i(in, "currPage"), i(in, "recordOnePage")));
    }

    private JsonObject agent(String id) {
        for (JsonElement a : data.getAsJsonArray("agents")) if (s(a.getAsJsonObject(), "id").equals(id)) return a.getAsJsonObject();
        return null;
    }

    private Object checkAgent(JsonObject in) {
        JsonObject a = agent(s(in, "uid"));
        if (a == null) return map("mes", "Agent not found", "stt", 0);
        return a.get("supported").getAsBoolean() ? map("mes", "The agent supports payment", "stt", 1)
                : map("mes", "The agent does not support payment", "stt", 0);
    }

    // ---- chat and notifications

    /** Stores a ChatMessageReq as a MessageModel; the copy the app also sends the other way within 5 s is kept once. */
    private JsonObject store(JsonObject req) {
        long now = System.currentTimeMillis();
        JsonObject last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        if (last != null && now - lastStoredAt < 5000 && s(last, "senderId").equals(s(req, "senderId"))
                && s(last, "message").equals(s(req, "message"))) return last;
        JsonObject m = new JsonObject();
        m.addProperty("app", s(req, "app").isEmpty() ? "HKHorse" : s(req, "app"));
        m.addProperty("createdOn", req.has("createdOn") ? s(req, "createdOn") : fmt(ISO, now));
        m.addProperty("id", messages.size() + 1);
        m.addProperty("message", s(req, "message"));
        m.addProperty("reciever", s(req, "reciever").isEmpty() ? "[ALL]" : s(req, "reciever"));
        m.addProperty("senderId", s(req, "senderId"));
        m.addProperty("senderName", s(req, "senderName"));
        m.addProperty("status", s(req, "status").isEmpty() ? "1" : s(req, "status"));
        messages.add(m);
        lastStoredAt = now;
        return m;
    }

    private Object notificationPage(int page, int size) {
        size = size > 0 ? size : 50;
        return map("index", Math.max(page, 1), "result", page(notifications, page, size), "total", notifications.size(),
                "totalPage", (notifications.size() + size - 1) / size);
    }

    /** One page of a list kept oldest first, newest first. */
    private static <T> List<T> page(List<T> oldestFirst, int page, int size) {
        List<T> l = new ArrayList<>(oldestFirst);
        Collections.reverse(l);
        size = size > 0 ? size : 50;
        int from = Math.min(l.size(), (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    // ---- race day

    /** Race by id, in either of the app's forms (HM... or HK...); an empty object when unknown. */
    private JsonObject race(String id) {
        for (JsonElement r : data.getAsJsonArray("races")) {
            if (s(r.getAsJsonObject(), "id").equals(id.replace('K', 'M'))) return r.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonArray horses(JsonObject race) {
        return race.has("horses") ? race.getAsJsonArray("horses") : new JsonArray();
    }

    /** Race days (yyyyMMdd, newest first) starting with prefix, e.g. a month yyyyMM. */
    private List<String> raceDays(String prefix) {
        List<String> days = new ArrayList<>();
        for (JsonElement d : data.getAsJsonArray("raceDays")) {
            // Race days are not stored dates: each entry of raceDays is a day offset from the
            // start day. For example, -7 gives the date one week earlier.
            String day = today.plusDays(d.getAsInt()).format(DateTimeFormatter.BASIC_ISO_DATE);
            if (day.startsWith(prefix)) days.add(day);
        }
        days.sort(Comparator.reverseOrder());
        return days;
    }

    private List<Map<String, Object>> raceList() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement r : data.getAsJsonArray("races")) {
            JsonObject o = r.getAsJsonObject();
            l.add(map("RaceID", s(o, "id"), "Meter", s(o, "meter"), "rowid", s(o, "no")));
        }
        return l;
    }

    /** The HeaderResponse: headers, the runners with live odds (SCR as -1.00) and the horse numbers by odds. */
    private Map<String, Object> header(JsonObject race, String id) {
        List<Map<String, Object>> runners = new ArrayList<>();
        List<JsonObject> favourites = new ArrayList<>();
        for (JsonElement e : horses(race)) {
            JsonObject h = e.getAsJsonObject();
            boolean scr = s(h, "win").equals("SCR");
            if (!scr) favourites.add(h);
            runners.add(map("HorseNo", s(h, "no"), "HorseName", s(h, "name"), "HorseNameCN", s(h, "cn"),
                    "Jocket", s(h, "jockey"), "JocketCN", s(h, "jockeyCn"), "Wt", s(h, "wt"), "Wgt", s(h, "wgt"),
                    "Win", scr ? "-1.00" : s(h, "win"), "Place", scr ? "-1.00" : s(h, "place"), "RaceNo", s(race, "no"),
                    "RaceCard", s(race, "id"), "RaceCountry", "HK", "RaceDay", today.format(DateTimeFormatter.BASIC_ISO_DATE),
                    "RaceBoard", "", "hdp", ""));
        }
        favourites.sort(Comparator.comparingDouble(h -> Double.parseDouble(s(h, "win"))));
        List<String> winNo = new ArrayList<>();
        for (JsonObject h : favourites) winNo.add(s(h, "no"));
        Map<String, Object> m = map("raceID", race.has("id") ? s(race, "id") : id, "LWinNo", winNo, "LLivetoSIN", runners);
        for (int i = 0; i < 5; i++) {
            m.put("header" + i, at(race, "header", i));
            m.put("header" + i + "cn", at(race, "headerCN", i));
        }
        return m;
    }

    private static String at(JsonObject o, String key, int i) {
        return o.has(key) && o.getAsJsonArray(key).size() > i ? o.getAsJsonArray(key).get(i).getAsString() : "";
    }

    private List<Map<String, Object>> horseList(JsonObject race) {
        List<Map<String, Object>> l = new ArrayList<>();
        String id = s(race, "id").replace('M', 'K');
        for (JsonElement e : horses(race)) {
            JsonObject h = e.getAsJsonObject();
            l.add(map("RaceCardID", id, "RaceCountry", "HK", "RaceNo", s(race, "no"), "HorseNo", s(h, "no"),
                    "HorseName", s(h, "name"), "itemcn", s(h, "cn"), "itemhk", s(h, "cn"), "itemmy", s(h, "jockeyCn"),
                    "Jocket", s(h, "jockey"), "Wt", s(h, "wt"), "Wgt", s(h, "wgt"), "Hdp", "", "rowid", id + "-" + s(h, "no")));
        }
        return l;
    }

    /** The result board of a finished race, with the winners' names; empty before the result. */
    private List<JsonObject> board(JsonObject race) {
        if (!race.has("result")) return new ArrayList<>();
        JsonObject b = race.getAsJsonObject("result").deepCopy();
        String id = s(race, "id").replace('M', 'K');
        b.addProperty("Id", s(race, "no"));
        b.addProperty("RaceCardId", id);
        b.addProperty("RaceCardID", id);
        b.addProperty("CreatedDate", fmt(PLAIN, startedAt));
        for (int i = 1; i <= 4; i++) {
            for (JsonElement e : horses(race)) {
                JsonObject h = e.getAsJsonObject();
                if (s(h, "no").equals(s(b, "WinNo" + i))) {
                    b.addProperty("WinName" + i, s(h, "name"));
                    b.addProperty("WinName" + i + "CN", s(h, "cn"));
                }
            }
        }
        return new ArrayList<>(List.of(b));
    }

    /** Quinella and quinella-place odds of the four favourites, worked out from their win odds. */
    private Object quinella(JsonObject race) {
        if (!race.has("id")) return map("quinella", new ArrayList<>());
        List<JsonObject> h = new ArrayList<>();
        for (JsonElement e : horses(race)) if (!s(e.getAsJsonObject(), "win").equals("SCR")) h.add(e.getAsJsonObject());
        h.sort(Comparator.comparingDouble(x -> Double.parseDouble(s(x, "win"))));
        StringBuilder pairs = new StringBuilder(), qin = new StringBuilder(), qpl = new StringBuilder();
        for (int i = 0; i < Math.min(4, h.size()); i++) {
            for (int j = i + 1; j < Math.min(4, h.size()); j++) {
                // These odds are made up, not taken from a pool. The quinella is the product of
                // the two win odds halved, and the place figure is a third of that, but at least
                // 1.1. For example, win odds 2.0 and 5.0 give 5.0 and 1.7.
                double q = Double.parseDouble(s(h.get(i), "win")) * Double.parseDouble(s(h.get(j), "win")) / 2;
                pairs.append("<td class=\"tdColorNum1\">").append(s(h.get(i), "no")).append('-').append(s(h.get(j), "no")).append("</td>");
                qin.append(String.format("<td class=\"tdColorNum2\">%.1f</td>", q));
                qpl.append(String.format("<td class=\"tdColorNum2\">%.1f</td>", Math.max(1.1, q / 3)));
            }
        }
        String bf = "<table><tr><td class=\"tdColorNum1\">Quinella</td>" + pairs + "</tr><tr><td></td>" + qin + "</tr></table>";
        String place = "<table><tr><td class=\"tdColorNum1\">Quinella Place</td>" + pairs + "</tr><tr><td></td>" + qpl + "</tr></table>";
        return map("quinella", List.of(map("CreatedBy", "system", "CreatedDate", fmt(PLAIN, System.currentTimeMillis()),
                "id", s(race, "no"), "QuinelaAF", bf, "QuinelaBF", bf, "QuinelaPlaceAF", place, "QuinelaPlaceBF", place,
                "RaceCardId", s(race, "id"), "Single", "", "SingleCN", "")));
    }

    private Object checkHeader(JsonObject race, String id) {
        if (!race.has("show")) return map("header", new ArrayList<>());
        return map("header", List.of(map("RaceCardId", id, "Header1", at(race, "show", 0), "Header2", at(race, "show", 1),
                "Header3", at(race, "show", 2), "Header4", at(race, "show", 3))));
    }

    /**
     * Applies the odds changes (horse no to odds, or SCR) and makes the live-tote string:
     * "HM<race id, K form>|<race no>/<changed win nos>#<changed place nos>|<time>|<meter>|[{win by index},{place by index}]".
     */
    private String tote(JsonObject race, JsonObject win, JsonObject place, long now) {
        JsonObject w = new JsonObject(), p = new JsonObject();
        JsonArray horses = horses(race);
        for (int i = 0; i < horses.size(); i++) {
            JsonObject h = horses.get(i).getAsJsonObject();
            if (win != null && win.has(s(h, "no"))) h.addProperty("win", s(win, s(h, "no")));
            if (place != null && place.has(s(h, "no"))) h.addProperty("place", s(place, s(h, "no")));
            w.addProperty(String.valueOf(i), s(h, "win"));
            p.addProperty(String.valueOf(i), s(h, "place"));
        }
        return "HM" + s(race, "id").replace('M', 'K') + "|" + s(race, "no") + "/" + changed(win) + "#" + changed(place)
                + "|" + fmt("HH:mm:ss", now) + "|" + s(race, "meter") + "|[" + w + "," + p + "]";
    }

    private static String changed(JsonObject o) {
        return o == null || o.size() == 0 ? "undefined" : String.join(",", o.keySet());
    }

    // ---- helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object socketData) {
        return socketData instanceof String ? (String) socketData : GSON.toJson(socketData);
    }

    private static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        for (String kv : body.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) o.addProperty(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
        }
        return o;
    }

    private static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
