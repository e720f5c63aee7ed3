// A small working stand-in for the app's server (in memory), for the tests and the start command.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers every call of MainServices and AuthenticationServices with the JSON the app's models
 * read: {"value","msg","code","data"} plus "links":{"next"} on paged lists (10 a page, ?page=n).
 * A refused call answers HTTP 200 with value false and a msg that says why. Seeded at start: 12
 * services and 12 offers (two pages each) and the promo code WELCOME10 (10 %), which every user
 * may use; my_offers lists only the codes a user was given (the share reward).
 */
public final class StandInServer {

    static final int PAGE_SIZE = 10;
    static final double DELIVER_FEE = 15;
    static final double ORDER_FEES = 10;

    static final class User {
        int id;
        String name, lastName, email, mobile, password, country = "", image = "", notifications = "true";
        String deviceToken = "";
        byte[] imageBytes;
        int imageVersion;
        int ordersCount;
    }

    static final class Service {
        int id;
        String name;
        double price;
    }

    static final class Line {
        String name;
        int count;
        double price;
    }

    static final class Order {
        int id, userId, barberId;
        String status = "incomplete", lat, lng, address, notes = "", paymentType = "";
        int discountPercent;
        String createdAt, time;
        List<Line> lines = new ArrayList<>();
        double pendingAdditional;
        boolean paid;
        String barberLat = "", barberLng = "";
    }

    static final class Barber {
        int id;
        String name, mobile;
        double rate, baseRate;
        List<Map<String, Object>> rates = new ArrayList<>();
    }

    static final class Promo {
        String code;
        int discount, ownerId;
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private int nextId = 1;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, Boolean> resetChecked = new HashMap<>();
    private final List<Service> services = new ArrayList<>();
    private final List<Map<String, Object>> offers = new ArrayList<>();
    private final List<Promo> promos = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, Barber> barbers = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> addresses = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> notifications = new HashMap<>();
    private final List<String[]> contactMessages = new ArrayList<>();
    private final Map<Integer, List<Integer>> payments = new HashMap<>();
    private boolean paid;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        routes();
        seedServices(12);
        seedOffers(12);
        Promo welcome = new Promo();
        welcome.code = "WELCOME10";
        welcome.discount = 10;
        promos.add(welcome);
        server.start();
    }

    // ------------------------------------------------------------------ API for tests and start

    /** Starts on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        return new StandInServer(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last reset code made for this mobile, or null (there is no SMS). */
    public synchronized String lastResetCode(String mobile) {
        return resetCodes.get(mobile);
    }

    /** The device token the server holds for this account ("" once it logged out from that device). */
    public synchronized String deviceToken(String email) {
        return userByEmail(email).deviceToken;
    }

    /** The barber takes a searching order; returns the barber's id (one barber per mobile). */
    public synchronized int barberAccept(int orderId, String name, String mobile, double rate, double lat, double lng) {
        Order o = orderInState(orderId, "search");
        Barber b = null;
        for (Barber x : barbers.values()) {
            if (x.mobile.equals(mobile)) b = x;
        }
        if (b == null) {
            b = new Barber();
            b.id = nextId++;
            b.mobile = mobile;
            barbers.put(b.id, b);
        }
        b.name = name;
        b.rate = rate;
        b.baseRate = rate;
        o.barberId = b.id;
        o.barberLat = String.valueOf(lat);
        o.barberLng = String.valueOf(lng);
        o.status = "barber_accept";
        notifyUser(o, "Barber " + name + " accepted your order");
        return b.id;
    }

    public synchronized void barberOnTheWay(int orderId) {
        orderInState(orderId, "barber_accept").status = "barber_in_way";
        notifyUser(findOrder(orderId), "The barber is on the way");
    }

    public synchronized void barberOngoing(int orderId) {
        orderInState(orderId, "barber_in_way").status = "ongoing";
        notifyUser(findOrder(orderId), "The barber has started");
    }

    public synchronized void barberFinish(int orderId) {
        Order o = orderInState(orderId, "ongoing");
        o.status = "finish";
        o.pendingAdditional = 0;
        User u = userById(o.userId);
        if (u != null) u.ordersCount++;
        notifyUser(o, "Your order is finished");
    }

    /** The barber asks the user to accept additional services at this price (order ongoing). */
    public synchronized void askAdditional(int orderId, double price) {
        Order o = orderInState(orderId, "ongoing");
        o.pendingAdditional = price;
        notifyUser(o, "The barber asks for additional services: " + money(price));
    }

    public synchronized void seedServices(int n) {
        for (int i = 0; i < n; i++) {
            Service s = new Service();
            s.id = nextId++;
            s.name = "Service " + (services.size() + 1);
            s.price = 20 + 5 * (services.size() % 10);
            services.add(s);
        }
    }

    public synchronized void seedOffers(int n) {
        for (int i = 0; i < n; i++) {
            int k = offers.size() + 1;
            offers.add(obj("title", "Offer " + k, "image", base + "images/" + (100 + k) + ".png"));
        }
    }

    /** Adds n notifications to the user named by email or by id. */
    public synchronized void seedNotifications(String emailOrUserId, int n) {
        User u = null;
        for (User x : users) {
            if (x.email.equalsIgnoreCase(emailOrUserId) || String.valueOf(x.id).equals(emailOrUserId)) u = x;
        }
        if (u == null) throw new IllegalArgumentException("no user " + emailOrUserId);
        for (int i = 0; i < n; i++) addNotification(u.id, "Notification", "Message " + (i + 1));
    }

    /** The billing stand-in answers unpaid unless a test sets it to paid. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Http r = new Http(ex);
            synchronized (this) {
                reply = route(r);
            }
        } catch (RuntimeException e) {
            reply = json(500, fail(500, "server error: " + e));
        }
        Http.send(ex, reply.status, reply.type, reply.body);
    }

    private interface Call {
        Object answer(User u, Http r);
    }

    /** Calls by "METHOD path", where an id segment is written {}; open ones need no token. */
    private final Map<String, Call> open = new HashMap<>(), authed = new HashMap<>();

    private void routes() {
        open.put("GET images/{}", (u, r) -> image(r.arg));
        open.put("GET uploads/{}", (u, r) -> upload(r.arg));
        open.put("GET pay/{}", (u, r) -> payPage(parseId(r.arg)));
        open.put("POST login", (u, r) -> login(r));
        open.put("POST register", (u, r) -> register(r));
        open.put("POST forget_password", (u, r) -> forgetPassword(r));
        open.put("POST check_forget_code", (u, r) -> checkForgetCode(r));
        open.put("POST reset_password", (u, r) -> resetPassword(r));
        open.put("GET services", (u, r) -> paged(serviceList(), r, "services"));
        open.put("GET settings", (u, r) -> ok("settings", obj("about",
                "We bring the barber to your door: pick services, choose a place and follow your order.",
                "open_status", "1", "discount_fee", "10", "ios_link", base + "app/ios",
                "android_link", base + "app/android")));
        open.put("GET offers", (u, r) -> paged(offers, r, "offers"));
        open.put("GET barber_info/{}", (u, r) -> barberInfo(r.arg));
        authed.put("POST logout", this::logout);
        authed.put("POST change_old_password", this::changePassword);
        authed.put("POST update_profile", this::updateProfile);
        authed.put("GET my_offers", (u, r) -> ok("your promo codes", promoList(u)));
        authed.put("GET create_offer", (u, r) -> createOffer(u));
        authed.put("POST order_services", this::orderServices);
        authed.put("GET order/{}", (u, r) -> orderDetails(u, r.arg));
        authed.put("POST complete_order", this::completeOrder);
        authed.put("GET orders/current", (u, r) -> currentOrders(u));
        authed.put("GET orders/past", (u, r) -> paged(pastOrders(u), r, "orders/past"));
        authed.put("GET cancel_order/{}", (u, r) -> cancelOrder(u, r.arg));
        authed.put("GET delete_order/{}", (u, r) -> deleteOrder(u, r.arg));
        authed.put("GET resend_order_notification/{}", (u, r) -> resend(u, r.arg));
        authed.put("GET accept_additional_services/{}", (u, r) -> additional(u, r.arg, true));
        authed.put("GET refuse_additional_services/{}", (u, r) -> additional(u, r.arg, false));
        authed.put("POST rate", this::rate);
        authed.put("GET my_addresses", (u, r) -> paged(addressList(u), r, "my_addresses"));
        authed.put("POST address", this::addAddress);
        authed.put("DELETE delete_address/{}", (u, r) -> deleteAddress(u, r.arg));
        authed.put("GET notifications", (u, r) -> paged(notificationList(u), r, "notifications"));
        authed.put("DELETE notifications/{}", (u, r) -> deleteNotification(u, r.arg));
        authed.put("POST contacts", this::contact);
        authed.put("GET check_user_payment", (u, r) -> checkPayment(u));
        authed.put("POST payment", this::payment);
    }

    @SuppressWarnings("unchecked")
    private Reply route(Http r) {
        String[] s = r.segments;
        String key = r.method + " " + (s.length == 0 ? "" : s[0])
                + (s.length < 2 ? "" : s[0].equals("orders") ? "/" + s[1] : "/{}") + (s.length > 2 ? "/.." : "");
        Call call = open.get(key);
        User u = null;
        if (call == null) {
            call = authed.get(key);
            if (call == null) return json(404, fail(404, "no such call: " + r.method + " /" + String.join("/", s)));
            u = userOf(r);
            if (u == null) {
                return json(fail(401, bearer(r) == null ? "log in first: no Bearer token was sent"
                        : "your session has ended: log in again"));
            }
        }
        Object out = call.answer(u, r);
        return out instanceof Reply ? (Reply) out : json((Map<String, Object>) out);
    }

    private Reply image(String name) {
        int n = parseId(name.replace(".png", ""));
        return n < 0 ? json(404, fail(404, "no such image")) : new Reply(200, "image/png", Http.png(n));
    }

    private Reply upload(String name) {
        User u = userById(parseId(name.replace(".png", "")));
        if (u == null || u.imageBytes == null) return json(404, fail(404, "no such image"));
        boolean jpeg = u.imageBytes.length > 1 && (u.imageBytes[0] & 0xff) == 0xff && (u.imageBytes[1] & 0xff) == 0xd8;
        return new Reply(200, jpeg ? "image/jpeg" : "image/png", u.imageBytes);
    }

    private Reply json(Map<String, Object> body) {
        return json(200, body);
    }

    private Reply json(int status, Map<String, Object> body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ accounts

    private Map<String, Object> login(Http r) {
        String email = trim(r.field("email"));
        String password = r.field("password");
        if (email.isEmpty() || password == null || password.isEmpty()) {
            return fail(422, "enter your email and password");
        }
        User u = userByEmail(email);
        if (u == null) return fail(404, "no account with this email");
        if (!u.password.equals(password)) return fail(401, "wrong password");
        u.deviceToken = trim(r.field("device_token"));
        return ok("logged in", userJson(u, newToken(u)));
    }

    private Map<String, Object> register(Http r) {
        String name = trim(r.field("name")), lastName = trim(r.field("last_name"));
        String email = trim(r.field("email")), mobile = trim(r.field("mobile"));
        String password = r.field("password"), confirm = r.field("password_confirmation");
        List<String> missing = new ArrayList<>();
        if (name.isEmpty()) missing.add("first name");
        if (lastName.isEmpty()) missing.add("last name");
        if (email.isEmpty()) missing.add("email");
        if (mobile.isEmpty()) missing.add("mobile");
        if (password == null || password.isEmpty()) missing.add("password");
        if (confirm == null || confirm.isEmpty()) missing.add("password confirmation");
        if (!missing.isEmpty()) return fail(422, "missing: " + String.join(", ", missing));
        if (!email.contains("@")) return fail(422, "the email is not valid");
        if (!password.equals(confirm)) return fail(422, "the password and its confirmation do not match");
        if (userByEmail(email) != null) return fail(422, "this email is already registered");
        if (userByMobile(mobile) != null) return fail(422, "this mobile is already registered");
        User u = new User();
        u.id = nextId++;
        u.name = name;
        u.lastName = lastName;
        u.email = email;
        u.mobile = mobile;
        u.password = password;
        u.deviceToken = trim(r.field("device_token"));
        users.add(u);
        return ok("registered", userJson(u, newToken(u)));
    }

    private Map<String, Object> forgetPassword(Http r) {
        String mobile = trim(r.field("mobile"));
        if (mobile.isEmpty()) return fail(422, "enter your mobile");
        User u = userByMobile(mobile);
        if (u == null) return fail(404, "no account with this mobile");
        resetCodes.put(mobile, String.format("%04d", random.nextInt(10000)));
        resetChecked.put(mobile, false);
        return ok("a code was sent to your mobile", userJson(u, ""));
    }

    private Map<String, Object> checkForgetCode(Http r) {
        String mobile = trim(r.field("mobile")), code = trim(r.field("code"));
        User u = userByMobile(mobile);
        if (u == null) return fail(404, "no account with this mobile");
        if (resetCodes.get(mobile) == null) return fail(422, "ask for a code first");
        if (!resetCodes.get(mobile).equals(code)) return fail(422, "the code is wrong");
        resetChecked.put(mobile, true);
        return ok("the code is right", userJson(u, ""));
    }

    private Map<String, Object> resetPassword(Http r) {
        String mobile = trim(r.field("mobile"));
        String password = r.field("password"), confirm = r.field("password_confirmation");
        User u = userByMobile(mobile);
        if (u == null) return fail(404, "no account with this mobile");
        if (!Boolean.TRUE.equals(resetChecked.get(mobile))) {
            return fail(422, "check the code sent to your mobile first");
        }
        if (password == null || password.isEmpty()) return fail(422, "enter the new password");
        if (!password.equals(confirm)) return fail(422, "the password and its confirmation do not match");
        u.password = password;
        resetCodes.remove(mobile);
        resetChecked.remove(mobile);
        tokens.values().removeIf(x -> x == u);
        u.deviceToken = trim(r.field("device_token"));
        return ok("your password was changed", userJson(u, newToken(u)));
    }

    private Map<String, Object> logout(User u, Http r) {
        tokens.remove(bearer(r));
        if (u.deviceToken.equals(trim(r.field("device_token")))) u.deviceToken = "";
        return ok("logged out", "You have logged out");
    }

    private Map<String, Object> changePassword(User u, Http r) {
        String old = r.field("old_password"), pw = r.field("new_password"), confirm = r.field("new_password_confirmation");
        if (old == null || !u.password.equals(old)) return fail(422, "the current password is wrong");
        if (pw == null || pw.isEmpty()) return fail(422, "enter the new password");
        if (!pw.equals(confirm)) return fail(422, "the new password and its confirmation do not match");
        u.password = pw;
        return ok("password changed", userJson(u, bearer(r)));
    }

    private Map<String, Object> updateProfile(User u, Http r) {
        if (r.has("notifications")) {
            String n = trim(r.field("notifications"));
            if (!n.equals("true") && !n.equals("false")) return fail(422, "notifications must be true or false");
            u.notifications = n;
        }
        String email = r.field("email"), mobile = r.field("mobile");
        for (String f : new String[]{"name", "email", "mobile"}) {
            if (r.has(f) && trim(r.field(f)).isEmpty()) return fail(422, "the " + f + " must not be empty");
        }
        if (email != null) {
            User other = userByEmail(trim(email));
            if (other != null && other != u) return fail(422, "this email is already registered");
            if (!email.contains("@")) return fail(422, "the email is not valid");
        }
        if (mobile != null) {
            User other = userByMobile(trim(mobile));
            if (other != null && other != u) return fail(422, "this mobile is already registered");
        }
        if (r.has("name")) u.name = trim(r.field("name"));
        if (r.has("last_name")) u.lastName = trim(r.field("last_name"));
        if (email != null) u.email = trim(email);
        if (mobile != null) u.mobile = trim(mobile);
        if (r.has("country")) u.country = trim(r.field("country"));
        byte[] image = r.files.get("image");
        if (image != null && image.length > 0) {
            u.imageBytes = image;
            u.imageVersion++;
            u.image = base + "uploads/" + u.id + ".png?v=" + u.imageVersion;
        }
        return ok("profile updated", userJson(u, bearer(r)));
    }

    // ------------------------------------------------------------------ services, offers, codes

    private List<Map<String, Object>> serviceList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Service s : services) {
            out.add(obj("id", s.id, "name", s.name, "price", money(s.price),
                    "image", base + "images/" + s.id + ".png"));
        }
        return out;
    }

    private List<Map<String, Object>> promoList(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Promo p : promos) {
            if (p.ownerId == u.id) {
                out.add(obj("discount", String.valueOf(p.discount), "code", p.code));
            }
        }
        return out;
    }

    /** A share reward: one personal promo code (15 %) per user. */
    private Map<String, Object> createOffer(User u) {
        for (Promo p : promos) {
            if (p.ownerId == u.id) return fail(422, "you already have your share promo code " + p.code);
        }
        Promo p = new Promo();
        p.ownerId = u.id;
        p.discount = 15;
        p.code = "SHARE" + u.id + (1000 + random.nextInt(9000));
        promos.add(p);
        return ok("your promo code " + p.code + " was made", promoList(u));
    }

    private Promo promoFor(User u, String code) {
        for (Promo p : promos) {
            if ((p.ownerId == 0 || p.ownerId == u.id) && p.code.equalsIgnoreCase(code)) return p;
        }
        return null;
    }

    // ------------------------------------------------------------------ orders

    private Map<String, Object> orderServices(User u, Http r) {
        String[] ids = trim(r.field("services_id")).split("\\s*,\\s*");
        String[] counts = trim(r.field("services_counts")).split("\\s*,\\s*");
        if (ids.length == 0 || ids[0].isEmpty()) return fail(422, "pick at least one service");
        if (ids.length != counts.length) return fail(422, "each service needs its count");
        if (trim(r.field("lat")).isEmpty() || trim(r.field("lng")).isEmpty()) {
            return fail(422, "choose the place on the map");
        }
        if (trim(r.field("address")).isEmpty()) return fail(422, "write the address");
        Order o = new Order();
        for (int i = 0; i < ids.length; i++) {
            Service s = null;
            for (Service x : services) {
                if (String.valueOf(x.id).equals(ids[i])) s = x;
            }
            if (s == null) return fail(404, "no service with id " + ids[i]);
            int count = parseId(counts[i]);
            if (count < 1) return fail(422, "the count of " + s.name + " must be 1 or more");
            Line l = new Line();
            l.name = s.name;
            l.count = count;
            l.price = s.price;
            o.lines.add(l);
        }
        o.id = nextId++;
        o.userId = u.id;
        o.lat = trim(r.field("lat"));
        o.lng = trim(r.field("lng"));
        o.address = trim(r.field("address"));
        LocalDateTime now = LocalDateTime.now();
        o.createdAt = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        o.time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        orders.add(o);
        return ok("order made: complete it to send it to the barbers", String.valueOf(o.id));
    }

    private Map<String, Object> orderDetails(User u, String id) {
        Order o = usersOrder(u, id);
        return o == null ? fail(404, "no order " + id + " of yours") : ok("order details", details(o));
    }

    private Map<String, Object> completeOrder(User u, Http r) {
        Order o = usersOrder(u, r.field("order_id"));
        if (o == null) return fail(404, "no order " + r.field("order_id") + " of yours");
        if (!o.status.equals("incomplete")) return fail(422, "this order is already " + o.status);
        String type = trim(r.field("payment_type"));
        if (!type.equals("cash") && !type.equals("visa")) return fail(422, "choose cash or visa");
        String code = trim(r.field("discount_code"));
        Promo p = null;
        if (!code.isEmpty()) {
            p = promoFor(u, code);
            if (p == null) return fail(404, "the promo code " + code + " does not exist");
        }
        o.paymentType = type;
        o.notes = trim(r.field("notes"));
        o.discountPercent = p == null ? 0 : p.discount;
        o.status = "search";
        return ok("your order was sent to the barbers", details(o));
    }

    private Map<String, Object> currentOrders(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        // The user's latest order once it is sent, whatever became of it: the app shows a finished
        // one on its tracker and a cancelled one as no current order.
        for (int i = orders.size() - 1; i >= 0 && out.isEmpty(); i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && !o.status.equals("incomplete")) out.add(orderJson(o));
        }
        return page(out, 1, "orders/current", out.isEmpty() ? "no current order" : "current order");
    }

    private List<Map<String, Object>> pastOrders(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && (o.status.equals("finish") || o.status.equals("canceled"))) out.add(orderJson(o));
        }
        return out;
    }

    private Map<String, Object> cancelOrder(User u, String id) {
        Order o = usersOrder(u, id);
        if (o == null) return fail(404, "no order " + id + " of yours");
        if (o.status.equals("canceled")) return fail(422, "this order is already cancelled");
        if (!o.status.equals("incomplete") && !o.status.equals("search")) {
            return fail(422, o.status.equals("finish") ? "this order is finished and cannot be cancelled"
                    : "a barber has taken this order: it cannot be cancelled now");
        }
        o.status = "canceled";
        return ok("order cancelled", "Your order was cancelled");
    }

    private Map<String, Object> deleteOrder(User u, String id) {
        Order o = usersOrder(u, id);
        if (o == null) return fail(404, "no order " + id + " of yours");
        if (!o.status.equals("finish") && !o.status.equals("canceled")) {
            return fail(422, "only finished or cancelled orders can be deleted");
        }
        orders.remove(o);
        return page(pastOrders(u), 1, "orders/past", "order deleted");
    }

    private Map<String, Object> resend(User u, String id) {
        Order o = usersOrder(u, id);
        if (o == null) return fail(404, "no order " + id + " of yours");
        if (!o.status.equals("search")) {
            return fail(422, "only an order still searching for a barber can be sent again");
        }
        return ok("your order was sent to the barbers again", details(o));
    }

    private Map<String, Object> additional(User u, String id, boolean accept) {
        Order o = usersOrder(u, id);
        if (o == null) return fail(404, "no order " + id + " of yours");
        if (o.pendingAdditional <= 0) return fail(422, "no additional services wait for your answer on this order");
        if (accept) {
            Line l = new Line();
            l.name = "Additional services";
            l.count = 1;
            l.price = o.pendingAdditional;
            o.lines.add(l);
        }
        o.pendingAdditional = 0;
        return ok(accept ? "additional services accepted" : "additional services refused", details(o));
    }

    private Map<String, Object> rate(User u, Http r) {
        Barber b = barbers.get(parseId(r.field("barber_id")));
        if (b == null) return fail(404, "no barber " + r.field("barber_id"));
        boolean served = false;
        for (Order o : orders) served |= o.userId == u.id && o.barberId == b.id && o.status.equals("finish");
        if (!served) return fail(422, "you can rate a barber only after a finished order with them");
        double stars;
        try {
            stars = Double.parseDouble(trim(r.field("rate")));
        } catch (NumberFormatException e) {
            return fail(422, "the rate must be a number");
        }
        if (stars < 0 || stars > 5) return fail(422, "the rate must be from 0 to 5");
        b.rates.add(0, obj("id", nextId++, "rated_name", u.name + " " + u.lastName,
                "since", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                "body", trim(r.field("body")), "rate", String.valueOf(stars)));
        double sum = b.baseRate;
        for (Map<String, Object> x : b.rates) sum += Double.parseDouble((String) x.get("rate"));
        b.rate = Math.round(sum / (b.rates.size() + 1) * 10) / 10.0;
        return ok("rated", "Thank you for your rating");
    }

    private Map<String, Object> barberInfo(String id) {
        Barber b = barbers.get(parseId(id));
        if (b == null) return fail(404, "no barber " + id);
        return ok("barber info", obj("rates", new ArrayList<>(b.rates), "mobile", b.mobile,
                "name", b.name, "rate", String.valueOf(b.rate)));
    }

    private Map<String, Object> details(Order o) {
        double services = servicesPrice(o);
        double discount = services * o.discountPercent / 100.0;
        double all = services + DELIVER_FEE + ORDER_FEES;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Line l : o.lines) {
            lines.add(obj("service_name", l.name, "count", String.valueOf(l.count), "price", money(l.price * l.count)));
        }
        Barber b = barbers.get(o.barberId);
        return obj("services", lines, "deliver_fee", money(DELIVER_FEE), "services_price", money(services),
                "order_fees", money(ORDER_FEES), "all_price", money(all), "total_price", money(all - discount),
                "discount_amount", money(discount),
                "discount_percent", o.discountPercent == 0 ? "" : String.valueOf(o.discountPercent),
                "address", o.address, "status", o.status, "barber_mobile", b == null ? "" : b.mobile,
                "notes", o.notes, "payment_type", o.paymentType);
    }

    private Map<String, Object> orderJson(Order o) {
        Map<String, Object> d = details(o);
        Barber b = barbers.get(o.barberId);
        return obj("id", o.id, "status", o.status, "created_at", o.createdAt, "time", o.time,
                "total_price", d.get("total_price"), "services", d.get("services"),
                "resend_order", o.status.equals("search"),
                "barber_mobile", b == null ? "" : b.mobile, "barber_name", b == null ? "" : b.name,
                "barber_id", b == null ? 0 : b.id, "barber_rate", b == null ? "" : String.valueOf(b.rate));
    }

    private double total(Order o) {
        return servicesPrice(o) * (1 - o.discountPercent / 100.0) + DELIVER_FEE + ORDER_FEES;
    }

    private static double servicesPrice(Order o) {
        double sum = 0;
        for (Line l : o.lines) sum += l.price * l.count;
        return sum;
    }

    // ------------------------------------------------------------------ addresses, notifications, contact

    private List<Map<String, Object>> addressList(User u) {
        return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Map<String, Object> addAddress(User u, Http r) {
        String address = trim(r.field("address")), lat = trim(r.field("lat")), lng = trim(r.field("lng"));
        if (address.isEmpty()) return fail(422, "write the address");
        if (lat.isEmpty() || lng.isEmpty()) return fail(422, "choose the place on the map");
        addressList(u).add(0, obj("id", nextId++, "address", address, "lat", lat, "lng", lng));
        return ok("address added", userJson(u, bearer(r)));
    }

    private Map<String, Object> deleteAddress(User u, String id) {
        if (!addressList(u).removeIf(a -> String.valueOf(a.get("id")).equals(id))) {
            return fail(404, "no address " + id + " of yours");
        }
        return page(addressList(u), 1, "my_addresses", "address deleted");
    }

    private List<Map<String, Object>> notificationList(User u) {
        return notifications.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private void addNotification(int userId, String title, String body) {
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, obj("id", nextId++, "title", title,
                "body", body, "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
    }

    private void notifyUser(Order o, String body) {
        addNotification(o.userId, "Order " + o.id, body);
    }

    private Map<String, Object> deleteNotification(User u, String id) {
        if (!notificationList(u).removeIf(n -> String.valueOf(n.get("id")).equals(id))) {
            return fail(404, "no notification " + id + " of yours");
        }
        return page(notificationList(u), 1, "notifications", "notification deleted");
    }

    private Map<String, Object> contact(User u, Http r) {
        String message = trim(r.field("message"));
        if (message.isEmpty()) return fail(422, "write your message");
        contactMessages.add(new String[]{String.valueOf(u.id), message});
        return ok("message received", "Your message was sent");
    }

    // ------------------------------------------------------------------ payment (billing stand-in)

    private List<Order> unpaid(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == u.id && o.status.equals("finish") && o.paymentType.equals("visa") && !o.paid) out.add(o);
        }
        return out;
    }

    /** data 0 = an amount is due (the app shows the payment popup), 1 = nothing due. */
    private Map<String, Object> checkPayment(User u) {
        double due = 0;
        for (Order o : unpaid(u)) due += total(o);
        Map<String, Object> m = ok(due > 0 ? "payment due" : "nothing to pay", due > 0 ? 0 : 1);
        m.put("amount", money(due));
        return m;
    }

    private Map<String, Object> payment(User u, Http r) {
        List<Order> due = unpaid(u);
        if (due.isEmpty()) return fail(422, "you have nothing to pay");
        try {
            if (Double.parseDouble(trim(r.field("amount"))) <= 0) return fail(422, "the amount must be more than 0");
        } catch (NumberFormatException e) {
            return fail(422, "the amount is not a number");
        }
        if (trim(r.field("mobile")).isEmpty() || trim(r.field("country_code")).isEmpty()) {
            return fail(422, "the mobile and its country code are needed");
        }
        int id = nextId++;
        List<Integer> ids = new ArrayList<>();
        for (Order o : due) ids.add(o.id);
        payments.put(id, ids);
        return ok("open the payment page", base + "pay/" + id);
    }

    private Reply payPage(int id) {
        List<Integer> ids = payments.get(id);
        if (ids == null) {
            return new Reply(404, "text/html; charset=utf-8", "<html><body>No such payment</body></html>"
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (paid) {
            for (Order o : orders) {
                if (ids.contains(o.id)) o.paid = true;
            }
        }
        String code = paid ? "0" : "1";
        String html = "<html><body><p>" + (paid ? "Paid" : "Not paid") + "</p><script>"
                + "if (window.WebPayInterface) { WebPayInterface.PaymentFinished(\"" + code + "\"); }"
                + "</script></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Object> userJson(User u, String token) {
        return obj("id", u.id, "name", u.name, "last_name", u.lastName, "email", u.email, "mobile", u.mobile,
                "image", u.image, "token", token == null ? "" : token, "status", "active", "lat", "", "lng", "",
                "id_image", "", "town_image", "", "code", 0, "type", "client", "accept_orders", "",
                "country", u.country, "notifications", u.notifications, "admin_accept", "",
                "orders_count", u.ordersCount, "total_rate", 0);
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        tokens.put(t, u);
        return t;
    }

    private static String bearer(Http r) {
        String a = r.authorization;
        if (a == null || !a.startsWith("Bearer ")) return null;
        return a.substring(7).trim();
    }

    private User userOf(Http r) {
        String t = bearer(r);
        return t == null ? null : tokens.get(t);
    }

    private User userByEmail(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User userByMobile(String mobile) {
        return users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private User userById(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private Order findOrder(int id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }

    private Order usersOrder(User u, String id) {
        Order o = findOrder(parseId(id));
        return o != null && o.userId == u.id ? o : null;
    }

    private Order orderInState(int id, String status) {
        Order o = findOrder(id);
        if (o == null) throw new IllegalArgumentException("no order " + id);
        if (!o.status.equals(status)) {
            throw new IllegalStateException("order " + id + " is " + o.status + ", not " + status);
        }
        return o;
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return obj("value", true, "msg", msg, "code", 200, "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return obj("value", false, "msg", msg, "code", code, "data", null);
    }

    private Map<String, Object> paged(List<Map<String, Object>> all, Http r, String path) {
        return page(all, r.page(), path, "page " + r.page());
    }

    private Map<String, Object> page(List<Map<String, Object>> all, int page, String path, String msg) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        Map<String, Object> m = ok(msg, new ArrayList<>(all.subList(from, to)));
        m.put("links", obj("next", to < all.size() ? base + path + "?page=" + (page + 1) : null));
        return m;
    }
}
