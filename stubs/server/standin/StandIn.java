/*
 * Stand-in for the app's backend (the real one can't be had): a small HTTP server on the JDK alone.
 * It answers what the app's code asks for (FEMapResponse pages, elements and navigations, FEAuth,
 * the search index, web view pages, uploads, events, an OAuth PKCE token exchange), computing every
 * answer from the files in data/: accounts and their state, texts in sr and en, and page templates
 * filled from the account. A login issues a random token for a known number with its one-time code;
 * requests without a valid token get 401; submitted values change the state that later pages show.
 * Run: java stubs/server/standin/StandIn.java <port> [dataDir]  (port 0 = any; stops when stdin
 * closes). Tests: StandIn.start(port, dataDir), port(), requests(), token(msisdn), stop().
 * The chat's agents answer over a websocket beside it (the handshake and text frames on a plain socket).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

@SuppressWarnings("unchecked")
public final class StandIn {
    /** One request as received: method, raw path with query, headers (lower-case names), body, form fields, multipart part names. */
    public record Request(String method, String uri, Map<String, String> headers, String body, Map<String, String> form, List<String> parts) {}

    record Reply(int status, String type, byte[] body, String location) {}

    /** A logged-in user: the account and the number the login was made with. */
    record Session(Map<String, Object> account, String msisdn) {}

    /** One exchange being answered. */
    static final class C {
        String method, path, raw, lang, base, fileType;
        byte[] file;
        final Map<String, String> headers = new HashMap<>(), form = new LinkedHashMap<>(), q = new LinkedHashMap<>();
        final Map<String, Object> extra = new HashMap<>();
        Session session;
        Map<String, Object> line;
    }

    static final Set<String> URI_KEYS = Set.of("nextPageURI", "refreshPageUri", "uploadUri", "searchUri", "sendSMSCustomStatUri");
    static final Pattern VAR = Pattern.compile("\\{(\\$?[\\w.]+)}");
    static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";
    /** The app's own search folding (SearchTextWatcher): Serbian Cyrillic and Latin letters to plain Latin. */
    static final Map<Character, String> FOLD = new HashMap<>();

    static {
        String[] t = ("\u0430 a \u0431 b \u0432 v \u0433 g \u0434 d \u0452 dj \u0435 e \u0436 z \u0437 z \u0438 i \u0458 j \u043a k"
                + " \u043b l \u0459 lj \u043c m \u043d n \u045a nj \u043e o \u043f p \u0440 r \u0441 s \u0442 t \u045b c \u0443 u"
                + " \u0444 f \u0445 h \u0446 c \u0447 c \u045f dz \u0448 s \u010d c \u0107 c \u0111 dj \u0161 s \u017e z").split(" ");
        for (int i = 0; i < t.length; i += 2) FOLD.put(t[i].charAt(0), t[i + 1]);
    }

    final Path data;
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });
    final List<Request> log = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Object> db, pages, navs, elements, search, web;
    final Map<String, Map<String, Object>> texts = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Map<String, String>> codes = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    StandIn(int port, Path data) throws IOException {
        this.data = data;
        db = load("accounts.json");
        pages = load("pages.json");
        navs = load("navigations.json");
        elements = load("elements.json");
        search = load("search.json");
        web = load("web.json");
        widgets = load("widget.json");
        for (String l : List.of("sr", "en")) texts.put(l, load("texts." + l + ".json"));
        chatStart();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public static StandIn start(int port, Path data) throws IOException {
        return new StandIn(port, data == null ? Path.of("stubs/server/data") : data);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            agents.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdownNow();
    }

    /** A copy of the requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Logs a known number in, as the code login would, and returns its token. */
    public synchronized String token(String msisdn) {
        String m = msisdn(msisdn);
        if (account(m) == null) throw new IllegalArgumentException("unknown number " + msisdn);
        return newSession(m);
    }

    public static void main(String[] args) throws Exception {
        StandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("LISTENING " + s.port());
        System.out.flush();
        while (System.in.read() >= 0) {
            // runs until stdin closes
        }
        s.stop();
    }

    // ---------------------------------------------------------------- transport

    void exchange(HttpExchange x) throws IOException {
        Reply r;
        try {
            C c = new C();
            URI u = x.getRequestURI();
            c.method = x.getRequestMethod();
            c.path = u.getPath();
            c.raw = u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
            x.getRequestHeaders().forEach((k, v) -> c.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            byte[] body = x.getRequestBody().readAllBytes();
            String type = c.headers.getOrDefault("content-type", ""), text = new String(body, UTF_8);
            List<String> parts = new ArrayList<>();
            if (type.startsWith("multipart/")) {
                multipart(body, type, c, parts);
                text = "";
            } else if (text.trim().startsWith("{")) {
                ((Map<String, Object>) Json.parse(text)).forEach((k, v) -> c.form.put(k, v instanceof String s ? s : Json.write(v)));
            } else {
                form(text, c.form);
            }
            form(u.getRawQuery(), c.q);
            log.add(new Request(c.method, c.raw, Map.copyOf(c.headers), text, Map.copyOf(c.form), List.copyOf(parts)));
            c.lang = c.headers.getOrDefault("accept-language", "sr").toLowerCase(Locale.ROOT).startsWith("en") ? "en" : "sr";
            c.base = "http://" + c.headers.getOrDefault("host", "127.0.0.1:" + port());
            synchronized (this) {
                r = route(c);
            }
        } catch (Exception e) {
            r = json(500, Map.of("error", String.valueOf(e)));
        }
        if (r.location() != null) x.getResponseHeaders().set("Location", r.location());
        // the app's map page (a file:// page) reads the answers it fetches
        x.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        x.getResponseHeaders().set("Content-Type", r.type());
        x.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(r.body());
        }
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    static void multipart(byte[] body, String type, C c, List<String> parts) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (h < 0 || !name.find() || name.start() > h) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.add(name.group(1));
            if (head.contains("filename=")) {
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                c.file = content.getBytes(ISO_8859_1);
                c.fileType = ct.find() ? ct.group(1) : "application/octet-stream";
            } else {
                c.form.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    static Reply json(int status, Object o) {
        return new Reply(status, JSON, Json.write(norm(o)).getBytes(UTF_8), null);
    }

    static Reply html(int status, String s) {
        return new Reply(status, HTML, s.getBytes(UTF_8), null);
    }

    // ---------------------------------------------------------------- routes

    Reply route(C c) throws Exception {
        String p = c.path;
        String bearer = c.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
        c.session = sessions.get(bearer);
        if (c.session != null) c.line = selectedLine(c);
        if (p.matches("(/staging)?/nalog/api/auth")) return authorize(c);
        if (p.matches("(/staging)?/nalog/api/token")) return tokenExchange(c);
        if (p.startsWith("/web/")) return web(c, p.substring(5));
        if (p.startsWith("/media/photo/")) return photo(p.substring(13));
        if (p.startsWith("/media/")) return media(p.substring(7));
        if (p.startsWith("/api/login/")) return login(c, p.substring(11), bearer);
        if (p.startsWith("/api/element/")) return element(c, p.substring(13));
        if (p.startsWith("/api/page/") && pages.get(p.substring(10)) instanceof Map<?, ?> t && Boolean.FALSE.equals(t.get("auth")))
            return json(200, response(c, p.substring(10), p + "@" + p));
        if (p.startsWith("/api/chat/backend/")) return chatBackend(c, chats.get(p.substring(18)));
        if (c.session == null) return json(401, Map.of("error", "unauthorized"));
        if (c.line == null) return json(403, Map.of("error", "number not on this account"));
        if (p.startsWith("/api/page/")) return page(c, p.substring(10));
        if (p.startsWith("/api/deeplink") || p.startsWith("/api/push/")) return redirect(c);
        if (p.equals("/api/search")) return json(200, search(c));
        if (p.startsWith("/api/event/")) return event(c, p.substring(11));
        if (p.startsWith("/api/stat/")) return stat(c, p.substring(10));
        if (p.equals("/api/upload/photo")) return upload(c);
        if (p.startsWith("/app/api/widget/")) return widget(c, p.substring(16));
        if (p.startsWith("/api/chat")) return chat(c, p.substring(9));
        return json(404, Map.of("error", "not found"));
    }

    /** Onboarding: init (GET page; POST with an OAuth access token logs in), number, verify (code). */
    Reply login(C c, String step, String bearer) {
        String uri = c.base + c.path;
        if (step.equals("init")) {
            if (!c.method.equals("POST")) return json(200, response(c, "login", uri));
            String m = accessTokens.get(bearer);
            return m == null ? json(401, Map.of("error", "unauthorized")) : loggedIn(c, m, uri);
        }
        String m = msisdn(c.form.getOrDefault("msisdn", ""));
        c.extra.put("msisdn", m);
        Map<String, Object> line = account(m) == null ? null : line(account(m), m);
        if (step.equals("number")) return line == null ? loginError(c, "err.number", uri) : json(200, response(c, "code", uri));
        if (!step.equals("verify")) return json(404, Map.of("error", "not found"));
        boolean ok = line != null && line.get("code").equals(c.form.get("code"));
        return ok ? loggedIn(c, m, uri) : loginError(c, "err.code", uri);
    }

    Reply loginError(C c, String key, String uri) {
        c.extra.put("error", text(c.lang, key));
        return json(200, response(c, "loginError", uri));
    }

    Reply loggedIn(C c, String m, String uri) {
        String token = newSession(m);
        c.session = sessions.get(token);
        c.line = line(c.session.account(), m);
        Map<String, Object> r = response(c, "welcome", uri);
        Map<String, Object> home = map("feTransition", "main", "nextPageURI", "/api/page/home");
        r.put("FEAuth", map("baseUri", c.base, "token", token, "newSessionSubmit", map("submitAction", "composer", "params", home)));
        return json(200, r);
    }

    Reply page(C c, String name) {
        if (!(pages.get(name) instanceof Map)) return json(404, Map.of("error", "no page " + name));
        String result = c.method.equals("POST") ? action(c, name) : null;
        if (result != null) c.extra.put("result", result);
        Map<String, Object> r = response(c, name, "/api/page/" + name + "@/api/page/" + name);
        Map<String, Object> a = c.session.account();
        if (name.equals("notifications")) for (Object m : list(a.get("inbox"))) ((Map<String, Object>) m).put("read", true);
        if (name.equals("addons")) a.put("offersNew", 0);
        return json(200, r);
    }

    /** A page's element alone, for the app's second request of an element the page answer lacked. */
    Reply element(C c, String path) {
        String[] p = path.split("/", 2);
        Object t = pages.get(p[0]);
        if (!(t instanceof Map) || p.length < 2) return json(404, Map.of("error", "no element " + path));
        if (!Boolean.FALSE.equals(((Map<String, Object>) t).get("auth")) && (c.session == null || c.line == null))
            return json(401, Map.of("error", "unauthorized"));
        for (Object e : list(response(c, p[0], "").get("FEElements"))) {
            if (((String) ((Map<String, Object>) ((Map<String, Object>) e).get("header")).get("URI")).endsWith("/api/element/" + path))
                return json(200, map("mapVersion", "1", "FEElements", List.of(e)));
        }
        return json(404, Map.of("error", "no element " + path));
    }

    /** Deep links and pushes open in the onboard view: a page that redirects to the main page the link names. */
    Reply redirect(C c) {
        boolean push = c.path.startsWith("/api/push/");
        String name = c.path.substring(push ? 10 : 13).replaceFirst("^/+", "").split("/")[0];
        boolean main = pages.get(name) instanceof Map<?, ?> t && "main".equals(t.get("view"));
        c.extra.put("target", "/api/page/" + (main ? name : "home"));
        return json(200, response(c, "redirect", (push ? "/api/push/@" : "/api/deeplink/@") + c.raw));
    }

    Map<String, Object> search(C c) {
        Map<String, Object> s = (Map<String, Object>) fill(search, vars(c));
        for (Object group : list(s.get("search"))) {
            for (Object o : list(((Map<String, Object>) group).get("content"))) {
                Map<String, Object> e = (Map<String, Object>) o;
                e.put("s", fold(e.get("t") + " " + e.getOrDefault("k", "")));
                e.putIfAbsent("title", e.get("t"));
                e.remove("k");
            }
        }
        return s;
    }

    /**
     * A form posted to a page changes the state first (only when it carries the action's field, so a
     * post without it reads like a GET); the answer is the page with the result, or null for none.
     */
    String action(C c, String name) {
        Map<String, Object> a = c.session.account(), l = c.line;
        Map<String, String> f = c.form;
        String key = Map.of("topup", "amount", "addon", "addon", "offer", "addon", "account", "firstName", "gift", "giftTo").get(name);
        if (key == null || !f.containsKey(key)) return null;
        switch (name) {
            case "topup": {
                double amount = parse(f.get("amount"));
                if (amount <= 0 || amount > 20000) return text(c.lang, "err.amount");
                l.put("balance", num(l.get("balance")).doubleValue() + amount);
                return text(c.lang, "result.topup", map("amount", money(c.lang, amount)));
            }
            case "account": {
                String n = f.get("firstName").trim();
                if (n.isEmpty()) return text(c.lang, "err.name");
                a.put("name", n);
                return text(c.lang, "result.name");
            }
            case "gift": {
                String to = msisdn(f.get("giftTo"));
                if (to.length() < 8) return text(c.lang, "err.gift");
                a.computeIfAbsent("gifts", k -> new ArrayList<>());
                list(a.get("gifts")).add(to);
                return text(c.lang, "result.gift", map("to", to));
            }
            default: {
                Map<String, Object> d = byId("addons", f.get("addon"));
                if (d == null) return text(c.lang, "err.addon");
                List<Object> on = list(l.get("addons"));
                Map<String, Object> v = map("name", text(c.lang, "addon." + d.get("id")));
                if (!"on".equals(f.get("op"))) {
                    on.remove(d.get("id"));
                    return text(c.lang, "result.off", v);
                }
                if (!on.contains(d.get("id"))) {
                    double balance = num(l.get("balance")).doubleValue(), price = num(d.get("price")).doubleValue();
                    if (balance < price) return text(c.lang, "err.credit", v);
                    l.put("balance", balance - price);
                    on.add(d.get("id"));
                }
                return text(c.lang, "result.on", v);
            }
        }
    }

    /** Fire-and-forget posts (answers are ignored by the app; later pages show the change). */
    Reply event(C c, String name) {
        Map<String, Object> a = c.session.account();
        switch (name) {
            case "notifications", "marketing" -> a.put(name, "true".equalsIgnoreCase(c.form.get("status")));
            case "report" -> a.merge("reports", 1L, (x, y) -> num(x).longValue() + 1);
            default -> {
                return json(404, Map.of("error", "no event " + name));
            }
        }
        return json(200, Map.of("status", "ok"));
    }

    Reply stat(C c, String name) {
        Map<String, Object> a = c.session.account();
        switch (name) {
            case "sms" -> a.merge("smsStats", 1L, (x, y) -> num(x).longValue() + 1);
            case "rate" -> a.put("rating", c.q.getOrDefault("stars", ""));
            default -> {
                return json(404, Map.of("error", "no statistic " + name));
            }
        }
        return json(200, Map.of("status", "ok"));
    }

    Reply upload(C c) {
        if (c.file == null) return json(400, Map.of("error", "no file part"));
        Map<String, Object> a = c.session.account();
        a.put("photo", c.file);
        a.put("photoType", c.fileType);
        a.merge("photoVersion", 1L, (x, y) -> num(x).longValue() + 1);
        return json(200, Map.of("status", "ok", "size", c.file.length));
    }

    Reply photo(String id) {
        Map<String, Object> a = byId("accounts", id);
        if (a != null && a.get("photo") != null) return new Reply(200, (String) a.get("photoType"), (byte[]) a.get("photo"), null);
        return json(404, Map.of("error", "no photo"));
    }

    /** Web view pages (one layout filled from web.json) and the bill as a PDF. */
    Reply web(C c, String name) throws IOException {
        Map<String, Object> v = vars(c);
        if (name.equals("bill.pdf")) {
            List<String> lines = new ArrayList<>(List.of(text(c.lang, "bill.title")));
            if (c.line != null) for (String k : List.of("bill.name", "bill.number", "bill.balance")) lines.add(text(c.lang, k, v));
            return new Reply(200, "application/pdf", pdf(lines), null);
        }
        if (!(web.get(name) instanceof Map<?, ?> w)) return html(404, "<h1>404</h1>");
        if (Boolean.TRUE.equals(w.get("auth")) && c.line == null) return html(401, "<h1>401</h1>");
        StringBuilder fields = new StringBuilder();
        c.form.forEach((k, x) -> fields.append(k).append(" = ").append(x).append('\n'));
        v.put("fields", fields.toString().trim());
        v.put("param", c.q.getOrDefault("param", ""));
        v.putAll((Map<String, Object>) fill(w, v));
        return html(200, subst(Files.readString(data.resolve("web.html")), v, true));
    }

    /** OAuth authorize: a form asking for the number, then a redirect to the app with a one-time code. */
    Reply authorize(C c) throws IOException {
        Map<String, String> q = c.q;
        Map<String, Object> client = byKey(((Map<String, Object>) db.get("oauth")).get("clients"), "id", q.get("client_id"));
        if (client == null || !"code".equals(q.get("response_type")) || !client.get("redirect").equals(q.get("redirect_uri"))
                || !"S256".equals(q.get("code_challenge_method")) || q.getOrDefault("code_challenge", "").isEmpty())
            return html(400, "<h1>invalid_request</h1>");
        String lang = "en".equals(q.get("lang")) ? "en" : q.containsKey("lang") ? "sr" : c.lang;
        String m = msisdn(c.form.getOrDefault("msisdn", q.getOrDefault("msisdn", "")));
        if (account(m) != null) {
            String code = newToken();
            // The code is single-use, since the token exchange removes it, but it has no time
            // limit. RFC 6749 requires an authorization code to expire shortly after it is issued.
            codes.put(code, Map.of("msisdn", m, "challenge", q.get("code_challenge"), "client", q.get("client_id"), "redirect", q.get("redirect_uri")));
            String to = q.get("redirect_uri") + "?code=" + code + "&state=" + URLEncoder.encode(q.getOrDefault("state", ""), UTF_8)
                    + "&device_identifier=stand-in-device";
            return new Reply(302, HTML, new byte[0], to);
        }
        Map<String, Object> v = map("lang", lang, "action", c.raw, "error", m.isEmpty() ? "" : text(lang, "err.number"));
        return html(200, subst(Files.readString(data.resolve("oauth.html")), v, true));
    }

    /** OAuth token: checks the one-time code, client, redirect URI and the S256 challenge of the verifier. */
    Reply tokenExchange(C c) throws Exception {
        Map<String, String> f = c.form, e = codes.remove(f.getOrDefault("code", ""));
        if (!c.method.equals("POST") || e == null || !"authorization_code".equals(f.get("grant_type")))
            return json(400, Map.of("error", "invalid_grant"));
        if (!e.get("client").equals(f.get("client_id"))) return json(401, Map.of("error", "invalid_client"));
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(f.getOrDefault("code_verifier", "").getBytes(ISO_8859_1));
        // The token request here must also carry code_challenge_method=S256. In RFC 7636 the token
        // request sends only the code_verifier for the challenge check. The verifier's length and
        // characters are not checked either, unlike RFC 7636, which allows 43 to 128 unreserved
        // characters.
        if (!e.get("redirect").equals(f.get("redirect_uri")) || !"S256".equals(f.get("code_challenge_method"))
                || !e.get("challenge").equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash)))
            return json(400, Map.of("error", "invalid_grant"));
        String token = newToken();
        accessTokens.put(token, e.get("msisdn"));
        // expires_in is always 3600, but the token is stored with no time and is accepted by login
        // init for as long as the server runs. In OAuth 2.0, expires_in gives the token's lifetime
        // in seconds.
        return json(200, map("access_token", token, "token_type", "Bearer", "expires_in", 3600));
    }

    // ---------------------------------------------------------------- push

    /** An image a push message names (data/media/<name>.png), fetched without a token as the notification does. */
    Reply media(String name) throws IOException {
        Path file = data.resolve("media").resolve(name);
        if (!name.matches("[\\w-]+\\.png") || !Files.isRegularFile(file)) return json(404, Map.of("error", "no image " + name));
        return new Reply(200, "image/png", Files.readAllBytes(file), null);
    }

    // ---------------------------------------------------------------- home-screen widgets

    /** widget.json: each tariff's SMS, the digital services (GB) of tariffs and add-ons, each line's use this month. */
    final Map<String, Object> widgets;

    /**
     * The widgets' data (the app sends "/app/api/widget/<level>&manual=0|1", no "?"): the selected line's
     * balance and currency (level 1), the GB left (3), the minutes and SMS left (4) and each digital
     * service's GB left (5), as {label, val, maxVal}. Data comes from the tariff's GB and minutes plus the
     * GB of add-ons that are no digital service. A user refresh (manual=1) within a minute of the line's
     * last one gets {"error":{"code":"429"}}: the line's data is re-read at most once a minute.
     */
    Reply widget(C c, String path) {
        String[] p = path.split("&", 2);
        Map<String, String> q = new HashMap<>();
        form(p.length > 1 ? p[1] : "", q);
        if (!p[0].matches("\\d+")) return json(404, Map.of("error", "no widget " + p[0]));
        int level = Integer.parseInt(p[0]);
        Map<String, Object> l = c.line, tariff = byId("tariffs", l.get("tariff")), services = (Map<String, Object>) widgets.get("services");
        Map<String, Object> used = (Map<String, Object>) ((Map<String, Object>) widgets.get("used")).getOrDefault(l.get("msisdn"), Map.of());
        long now = System.currentTimeMillis();
        if ("1".equals(q.get("manual"))) {
            if (now - num(l.get("widgetManualAt")).longValue() < 60000) return json(200, map("error", map("code", "429")));
            l.put("widgetManualAt", now);
        }
        String[] balance = money(c.lang, num(l.get("balance")).doubleValue()).split(" ");
        Map<String, Object> r = map("balance", balance[0], "currency", balance[1]);
        if (level >= 3) {
            double gb = num(tariff.get("gb")).doubleValue();
            for (Object a : list(l.get("addons"))) if (!services.containsKey(a)) gb += num(byId("addons", a).get("gb")).doubleValue();
            Map<String, Object> traffic = map("mb", left(c.lang, "widget.mb", gb, used.get("gb")));
            if (level >= 4) {
                traffic.put("min", left(c.lang, "widget.min", tariff.get("min"), used.get("min")));
                traffic.put("sms", left(c.lang, "widget.sms", ((Map<String, Object>) widgets.get("sms")).get(tariff.get("id")), used.get("sms")));
            }
            r.put("traffic", traffic);
        }
        if (level >= 5) {
            Map<String, Object> ds = new LinkedHashMap<>();
            List<Object> from = new ArrayList<>(List.of(tariff.get("id")));
            from.addAll(list(l.get("addons")));
            for (Object id : from) {
                ((Map<String, Object>) services.getOrDefault(id, Map.of())).forEach((k, gb) -> ds.put("ds" + (ds.size() + 1), left(c.lang, "ds." + k, gb, used.get(k))));
            }
            r.put("digitalServices", ds);
        }
        return json(200, r);
    }

    /** One counter: what is left of the allowance (whole numbers without decimals, else one). */
    Map<String, Object> left(String lang, String label, Object allowance, Object used) {
        double max = num(allowance).doubleValue(), val = Math.max(0, max - num(used).doubleValue());
        Locale l = lang.equals("en") ? Locale.US : Locale.GERMANY;
        return map("label", text(lang, label), "val", String.format(l, val % 1 == 0 ? "%.0f" : "%.1f", val),
                "maxVal", String.format(l, max % 1 == 0 ? "%.0f" : "%.1f", max));
    }

    // ---------------------------------------------------------------- state

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String newSession(String m) {
        String t = newToken();
        sessions.put(t, new Session(account(m), m));
        return t;
    }

    /** The number the request acts for: the slave header's (if on the account), else the login number. */
    Map<String, Object> selectedLine(C c) {
        String slave = c.headers.getOrDefault("x-yettel-identifier-slave", "");
        return line(c.session.account(), slave.isEmpty() ? c.session.msisdn() : msisdn(slave));
    }

    /** Digits only, national 0... and 00... forms to 381...; "" for no digits. */
    static String msisdn(String s) {
        String d = s.replaceAll("\\D", "");
        return d.startsWith("00") ? d.substring(2) : d.startsWith("0") ? "381" + d.substring(1) : d;
    }

    Map<String, Object> account(String m) {
        for (Object a : list(db.get("accounts"))) if (line((Map<String, Object>) a, m) != null) return (Map<String, Object>) a;
        return null;
    }

    static Map<String, Object> line(Map<String, Object> account, String m) {
        return byKey(account.get("lines"), "msisdn", m);
    }

    Map<String, Object> byId(String table, Object id) {
        return byKey(db.get(table), "id", id);
    }

    static Map<String, Object> byKey(Object rows, String key, Object value) {
        for (Object o : list(rows)) if (((Map<String, Object>) o).get(key).equals(value)) return (Map<String, Object>) o;
        return null;
    }

    /** Everything a template may name: the request, the account, the selected line, lists to repeat. */
    Map<String, Object> vars(C c) {
        String lang = c.lang;
        Map<String, Object> v = map("base", c.base, "lang", lang, "unread", 0L, "hasUnread", false, "offersNew", 0L, "hasOffers", false);
        ((Map<String, Object>) db.get("support")).forEach((k, x) -> v.put("support." + k, x));
        List<Object> faq = new ArrayList<>();
        for (Object id : list(db.get("faq"))) faq.add(map("q", text(lang, "faq." + id + ".q"), "a", text(lang, "faq." + id + ".a")));
        v.put("shops", list(db.get("shops")));
        v.put("faq", faq);
        if (c.line != null) {
            Map<String, Object> a = c.session.account(), l = c.line;
            String m = (String) l.get("msisdn");
            v.put("name", a.get("name"));
            v.put("msisdn", m);
            v.put("slave", !m.equals(c.session.msisdn()));
            v.put("balance", money(lang, num(l.get("balance")).doubleValue()));
            v.put("puk", l.get("puk"));
            Map<String, Object> tariff = byId("tariffs", l.get("tariff"));
            v.put("tariff", tariff.get("name"));
            v.put("tariffInfo", text(lang, "tariff.info", tariff));
            List<Object> addons = new ArrayList<>(), lines = new ArrayList<>(), inbox = new ArrayList<>(), gifts = new ArrayList<>();
            List<String> active = new ArrayList<>();
            for (Object o : list(db.get("addons"))) {
                Map<String, Object> d = (Map<String, Object>) o;
                boolean on = list(l.get("addons")).contains(d.get("id")), pin = Boolean.TRUE.equals(d.get("pin"));
                String name = text(lang, "addon." + d.get("id")), price = money(lang, num(d.get("price")).doubleValue());
                addons.add(map("id", d.get("id"), "name", name, "price", price, "active", on, "viaPin", pin && !on,
                        "status", price + (on ? " \u00b7 " + text(lang, "active") : "")));
                if (on) active.add(name);
                if (!on && !pin && !v.containsKey("rec")) {
                    v.putAll(map("rec", d.get("id"), "recName", name, "recPrice", price, "recPriceNum", d.get("price"), "recGb", d.get("gb")));
                }
            }
            v.put("addons", addons);
            v.put("activeAddons", active.isEmpty() ? text(lang, "none") : String.join(", ", active));
            for (Object o : list(a.get("lines"))) if (!m.equals(((Map<String, Object>) o).get("msisdn"))) lines.add(o);
            v.put("lines", lines);
            long unread = 0;
            for (Object o : list(a.get("inbox"))) {
                Object id = ((Map<String, Object>) o).get("id");
                boolean read = Boolean.TRUE.equals(((Map<String, Object>) o).get("read"));
                unread += read ? 0 : 1;
                inbox.add(map("id", id, "title", text(lang, "msg." + id), "body", text(lang, "msg." + id + ".body"), "state", text(lang, read ? "read" : "new")));
            }
            v.putAll(map("inbox", inbox, "unread", unread, "hasUnread", unread > 0));
            long offers = num(a.getOrDefault("offersNew", 0L)).longValue();
            v.putAll(map("offersNew", offers, "hasOffers", offers > 0));
            for (String k : List.of("notifications", "marketing")) {
                boolean on = Boolean.TRUE.equals(a.get(k));
                v.put(k, String.valueOf(on));
                v.put(k + "State", text(lang, on ? "on" : "off"));
            }
            if (a.containsKey("pin")) v.putAll(map("hasPin", true, "pin", a.get("pin")));
            v.put("reports", String.valueOf(a.getOrDefault("reports", 0L)));
            v.put("rating", a.containsKey("rating") ? text(lang, "rate.value", map("stars", a.get("rating"))) : text(lang, "rate.none"));
            v.put("smsStats", String.valueOf(a.getOrDefault("smsStats", 0L)));
            if (a.get("photo") instanceof byte[] photo) {
                v.putAll(map("photo", true, "photoUrl", c.base + "/media/photo/" + a.get("id") + "?v=" + a.get("photoVersion"),
                        "photoInfo", text(lang, "photo.info", map("size", photo.length, "type", a.get("photoType")))));
            } else {
                v.put("photoInfo", text(lang, "photo.none"));
            }
            int n = 0;
            for (Object g : list(a.get("gifts"))) gifts.add(map("to", g, "n", n++));
            v.put("gifts", gifts);
            chatVars(c, chat(c), v);
        }
        v.putAll(c.extra);
        return v;
    }

    // ---------------------------------------------------------------- templates

    /** An FEMapResponse: the named page template filled for this request, its elements and the navigations. */
    Map<String, Object> response(C c, String name, String uri) {
        Map<String, Object> v = vars(c), t = (Map<String, Object>) fill(pages.get(name), v);
        boolean abs = Boolean.TRUE.equals(t.get("abs"));
        List<Object> els = new ArrayList<>(), uris = new ArrayList<>(), submits = new ArrayList<>(), nav = new ArrayList<>();
        for (Object o : list(t.get("elements"))) {
            Map<String, Object> e = element((Map<String, Object>) o, name, els.size(), c.base, abs);
            els.add(e);
            uris.add(((Map<String, Object>) e.get("header")).get("URI"));
        }
        ((Map<String, Object>) t.getOrDefault("submits", Map.of())).forEach((k, x) ->
                submits.add(map("key", k, "value", x instanceof String ? x : Json.write(x), "URI", "")));
        ((Map<String, Object>) fill(navs, v)).forEach((k, x) -> nav.add(map("header", map("URI", k), "content", x)));
        Map<String, Object> page = map("header", map("URI", uri, "type", "FEPage", "visible", true, "cache", map("type", "validUntil", "value", 0)),
                "content", map("elementsURI", uris, "backgroundColor", t.getOrDefault("bg", elements.get("_pageBackground"))),
                "submits", submits);
        return map("mapVersion", "1", "FENavigations", nav, "FEPages", List.of(page), "FEElements", els);
    }

    /**
     * One element from its short template: "type", optional "id", "text"/"text2"/"hint"/"param"/"icon"/
     * "keyboard" written at the paths elements.json gives for the type, "style" merged at its "_style",
     * and any other key merged into the content over the type's defaults.
     */
    Map<String, Object> element(Map<String, Object> t, String page, int index, String base, boolean abs) {
        String type = (String) t.remove("type");
        Object id = t.containsKey("id") ? t.remove("id") : index;
        Map<String, Object> def = (Map<String, Object>) elements.getOrDefault(type, Map.of());
        Map<String, Object> content = (Map<String, Object>) Json.parse(Json.write(elements.get("_base")));
        merge(content, (Map<String, Object>) Json.parse(Json.write(def)));
        t.forEach((k, x) -> {
            if (k.equals("style")) {
                merge(at(content, (String) def.get("_style")), (Map<String, Object>) ((Map<String, Object>) elements.get("styles")).get(x));
            } else if (def.get("_" + k) instanceof String path) {
                int dot = path.lastIndexOf('.');
                at(content, path.substring(0, Math.max(dot, 0))).put(path.substring(dot + 1), x);
            } else {
                merge(content, map(k, x));
            }
        });
        content.keySet().removeIf(k -> k.startsWith("_"));
        String path = "/api/element/" + page + "/" + id;
        long until = System.currentTimeMillis() / 1000 + 300;
        return map("header", map("URI", abs ? base + path : page + "." + id + "@" + path, "type", type, "cache", map("type", "validUntil", "value", until)),
                "content", content);
    }

    static Map<String, Object> at(Map<String, Object> m, String path) {
        for (String k : path.isEmpty() ? new String[0] : path.split("\\.")) m = (Map<String, Object>) m.computeIfAbsent(k, x -> new LinkedHashMap<>());
        return m;
    }

    static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((k, x) -> {
            if (x instanceof Map && into.get(k) instanceof Map) merge((Map<String, Object>) into.get(k), (Map<String, Object>) x);
            else into.put(k, x);
        });
    }

    /**
     * Fills a template: "{var}" and "{$text}" inside strings, "$text" as a whole string, "~/path" to an
     * absolute URL; {"each": list, "do": ...} repeats for each item (its fields as "it.x") and
     * {"if": var or "!var", "do": ..., "else": ...} picks a branch; both splice into lists.
     */
    Object fill(Object t, Map<String, Object> v) {
        if (t instanceof String s) return str(s, v);
        if (t instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object o : l) {
                Object r = fill(o, v);
                if (r instanceof List<?> rl && o instanceof Map<?, ?> m && (m.containsKey("each") || m.containsKey("if"))) out.addAll(rl);
                else if (r != null) out.add(r);
            }
            return out;
        }
        if (!(t instanceof Map<?, ?> m)) return t;
        if (m.containsKey("each")) {
            List<Object> out = new ArrayList<>();
            for (Object item : list(v.get(m.get("each")))) {
                Map<String, Object> w = new HashMap<>(v);
                ((Map<String, Object>) item).forEach((k, x) -> w.put("it." + k, x));
                Object r = fill(m.get("do"), w);
                if (r instanceof List<?> rl) out.addAll(rl);
                else out.add(r);
            }
            return out;
        }
        if (m.containsKey("if")) {
            String cond = (String) m.get("if");
            boolean yes = truthy(v.get(cond.replaceFirst("^!", ""))) != cond.startsWith("!");
            return fill(m.get(yes ? "do" : "else"), v);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        m.forEach((k, x) -> {
            Object r = fill(x, v);
            if (r != null) out.put((String) k, r);
        });
        return out;
    }

    Object str(String s, Map<String, Object> v) {
        Matcher whole = VAR.matcher(s);
        if (whole.matches() && (v.get(whole.group(1)) instanceof Number || v.get(whole.group(1)) instanceof Boolean)) return v.get(whole.group(1));
        s = subst(s, v, false);
        if (s.startsWith("$")) s = subst(text((String) v.get("lang"), s.substring(1)), v, false);
        return s.startsWith("~/") ? v.get("base") + s.substring(1) : s;
    }

    String subst(String s, Map<String, Object> v, boolean html) {
        return VAR.matcher(s).replaceAll(r -> {
            String k = r.group(1);
            String x = k.startsWith("$") ? subst(text((String) v.get("lang"), k.substring(1)), v, false) : String.valueOf(v.getOrDefault(k, ""));
            return Matcher.quoteReplacement(html ? x.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;") : x);
        });
    }

    String text(String lang, String key) {
        Object t = texts.get(lang).getOrDefault(key, texts.get("sr").get(key));
        return t == null ? key : (String) t;
    }

    String text(String lang, String key, Map<String, Object> v) {
        Map<String, Object> w = new HashMap<>(v);
        w.put("lang", lang);
        return subst(text(lang, key), w, false);
    }

    /**
     * Puts submits in the form the app reads: a "params" object becomes the [{key, value}] list, values
     * that are objects become JSON strings (a "postParams" object {pageKey: formField} becomes the
     * [{FEParamKey, requestKey}] list), URI params "/path" become "/path@/path", and composer and
     * changeMsisdn submits get feSubmitView, feComposerContext, postParams (empty: a GET) and, for the
     * left panel, footerVisibility unless given.
     */
    static Object norm(Object o) {
        if (o instanceof List<?> l) return l.stream().map(StandIn::norm).toList();
        if (!(o instanceof Map<?, ?> m)) return o;
        Map<String, Object> out = new LinkedHashMap<>();
        m.forEach((k, x) -> out.put((String) k, norm(x)));
        if (out.get("submitAction") instanceof String a && !(out.get("params") instanceof List)) {
            Map<String, Object> ps = new LinkedHashMap<>((Map<String, Object>) out.getOrDefault("params", Map.of()));
            if (a.equals("composer") || a.equals("changeMsisdn")) {
                ps.putIfAbsent("feSubmitView", "contentView");
                ps.putIfAbsent("feComposerContext", "nextPage");
                ps.putIfAbsent("postParams", "");
                if ("left".equals(ps.get("feTransition"))) ps.putIfAbsent("footerVisibility", "false");
            }
            List<Object> params = new ArrayList<>();
            for (Map.Entry<String, Object> p : ps.entrySet()) {
                Object x = p.getValue();
                if (p.getKey().equals("postParams") && x instanceof Map<?, ?> pp) {
                    List<Object> pairs = new ArrayList<>();
                    pp.forEach((f, r) -> pairs.add(map("FEParamKey", f, "requestKey", r)));
                    x = pairs;
                }
                if (!(x instanceof String)) x = Json.write(x);
                else if (URI_KEYS.contains(p.getKey()) && ((String) x).startsWith("/")) x = x + "@" + x;
                params.add(map("key", p.getKey(), "value", x));
            }
            out.put("params", params);
        }
        return out;
    }

    // ---------------------------------------------------------------- chat (data/chat.json)

    /** One account's chat: its messages, who answers (bot or agent), the question the bot still owes, the app's chat events. */
    static final class Chat {
        final String id;
        String op, lang = "sr", pending;
        boolean handover, closed;
        final List<Object> msgs = new ArrayList<>(), saved = new ArrayList<>();
        final Set<String> sessions = new HashSet<>();

        Chat(String id) {
            this.id = id;
        }
    }

    final Map<String, Chat> chats = new HashMap<>();
    Map<String, Object> chat;
    ServerSocket agents;

    /** Adds the chat page, its footer and texts, and opens the agents' websocket beside the HTTP server. */
    void chatStart() throws IOException {
        chat = load("chat.json");
        pages.put("chat", chat.get("page"));
        navs.put("chatFooter@chat", chat.get("footer"));
        for (String l : List.of("sr", "en")) texts.get(l).putAll((Map<String, Object>) ((Map<String, Object>) chat.get("texts")).get(l));
        agents = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> {
            while (!agents.isClosed()) {
                try {
                    Socket s = agents.accept();
                    pool.execute(() -> agentSocket(s));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    Chat chat(C c) {
        Chat ch = (Chat) c.session.account().computeIfAbsent("chat", k -> new Chat(newToken()));
        chats.put(ch.id, ch);
        ch.lang = c.lang;
        return ch;
    }

    void chatVars(C c, Chat ch, Map<String, Object> v) {
        v.put("chatId", ch.id);
        v.put("chatWs", c.base.replaceFirst("^http://([^:/]+).*", "ws://$1:") + agents.getLocalPort() + "/ws/chat/" + ch.id);
        v.put("chatSaved", String.valueOf(ch.saved.size()));
    }

    /**
     * "/bot" or "/agent" sets who answers, "/message" (text) adds the user's message (a question for the
     * bot, answered on the next ""), "/ff" keeps a chat event (action, value, source); each answers the chat page.
     */
    Reply chat(C c, String path) {
        Chat ch = chat(c);
        switch (path) {
            case "/ff" -> {
                ch.saved.add(map("action", c.form.get("action"), "value", c.form.get("value"), "source", c.form.get("source")));
                return json(200, Map.of("status", "ok"));
            }
            case "/message" -> {
                chatSay(ch, "user", c.form.getOrDefault("text", ""));
                if ("bot".equals(ch.op)) ch.pending = c.form.getOrDefault("text", "");
            }
            case "/bot", "/agent" -> {
                if (!path.substring(1).equals(ch.op) || ch.closed) {
                    ch.op = path.substring(1);
                    ch.closed = false;
                    chatSay(ch, ch.op, text(c.lang, "chat.hello." + ch.op, vars(c)));
                }
            }
            case "" -> {
                if (ch.pending != null) {
                    Map<String, Object> a = chatAnswer("bot", ch.pending);
                    chatSay(ch, "bot", text(c.lang, (String) a.get("text"), vars(c)));
                    ch.handover = "agent".equals(a.get("op"));
                    ch.pending = null;
                }
            }
            default -> {
                return json(404, Map.of("error", "not found"));
            }
        }
        return json(200, chatPage(c, ch));
    }

    /** chatBackendUri, posted by the map page with the chat params (JSON): the agent's text joins the chat, "agentdisconnect" closes it. */
    Reply chatBackend(C c, Chat ch) {
        if (ch == null) return json(404, Map.of("error", "no chat"));
        c.lang = ch.lang;
        String text = String.valueOf(((Map<String, Object>) Json.parse(c.form.getOrDefault("chatMessage", "{}"))).get("text"));
        chatSay(ch, text.equals("agentdisconnect") ? "notice" : "agent", text.equals("agentdisconnect") ? text(c.lang, "chat.agent.left") : text);
        ch.closed |= text.equals("agentdisconnect");
        return json(200, chatPage(c, ch));
    }

    static void chatSay(Chat ch, String from, String text) {
        ch.msgs.add(map("n", ch.msgs.size(), "text", text, "align", from.equals("user") ? "right" : from.equals("notice") ? "center" : "left"));
    }

    /** The bot's or agent's first answer whose keys the question holds. */
    Map<String, Object> chatAnswer(String who, String question) {
        for (Object o : list(chat.get(who))) {
            Map<String, Object> a = (Map<String, Object>) o;
            if (!a.containsKey("keys") || list(a.get("keys")).stream().anyMatch(k -> fold(question).contains((String) k))) return a;
        }
        return Map.of();
    }

    /** The chat page (URI chatbot@chat); its typing status has the URI the app looks for. */
    Map<String, Object> chatPage(C c, Chat ch) {
        chatVars(c, ch, c.extra);
        c.extra.putAll(map("chatMsgs", ch.msgs, "chatTyping", ch.pending != null, "chatHandover", ch.handover, "chatFooterMode", ch.closed ? "closed" : "enabled"));
        ch.handover = false;
        Map<String, Object> r = response(c, "chat", "chatbot@chat");
        String typing = "chat.typing@/api/element/chat/typing";
        for (Object e : list(r.get("FEElements"))) {
            Map<String, Object> h = (Map<String, Object>) ((Map<String, Object>) e).get("header");
            if (typing.equals(h.get("URI"))) h.put("URI", "chatTypingStatus@chat");
        }
        List<Object> uris = list(((Map<String, Object>) ((Map<String, Object>) list(r.get("FEPages")).get(0)).get("content")).get("elementsURI"));
        uris.set(uris.indexOf(typing), "chatTypingStatus@chat");
        return r;
    }

    /** One agent websocket (path /ws/chat/<chat id>): the handshake, then each text frame answered by agent(). */
    void agentSocket(Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) head.append((char) in.readUnsignedByte());
            Matcher key = Pattern.compile("(?i)sec-websocket-key:\\s*(\\S+)").matcher(head), path = Pattern.compile("^GET (\\S+)").matcher(head);
            Chat ch;
            synchronized (this) {
                ch = path.find() ? chats.get(path.group(1).replaceFirst(".*/", "")) : null;
            }
            // The handshake is checked only for a Sec-WebSocket-Key header and a known chat id.
            // The Upgrade, Connection and Sec-WebSocket-Version headers are not checked. A failed
            // handshake just closes the socket with no answer, where RFC 6455 has the server reply
            // to an invalid handshake with an HTTP error such as 400.
            if (!key.find() || ch == null) return;
            byte[] sha = MessageDigest.getInstance("SHA-1").digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(ISO_8859_1));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(ISO_8859_1));
            // Only single-frame messages are read here: the FIN bit is not checked and
            // continuation frames (opcode 0) are skipped by the opcode test below. RFC 6455 lets a
            // text message be split into a text frame followed by continuation frames, which a
            // WebSocket server joins into one message; here each text frame is parsed as a whole
            // message on its own.
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                long n = b1 & 0x7f;
                if (n == 126) n = in.readUnsignedShort();
                else if (n == 127) n = in.readLong();
                byte[] mask = new byte[4], payload = new byte[(int) n];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                if (op == 8) {
                    frame(out, 8, payload);
                    return;
                }
                if (op == 9) frame(out, 10, payload);
                if (op != 1) continue;
                String text = new String(payload, UTF_8);
                log.add(new Request("WS", path.group(1), Map.of(), text, Map.of(), List.of()));
                List<Object> replies;
                synchronized (this) {
                    replies = agent(ch, (Map<String, Object>) Json.parse(text));
                }
                for (Object r : replies) frame(out, 1, Json.write(r).getBytes(UTF_8));
            }
        } catch (Exception e) {
            // the app closed the socket
        }
    }

    /** One unmasked frame (payloads here stay under 64 KiB). */
    static void frame(OutputStream out, int op, byte[] p) throws IOException {
        out.write(0x80 | op);
        if (p.length < 126) {
            out.write(p.length);
        } else {
            out.write(126);
            out.write(p.length >> 8);
            out.write(p.length & 0xff);
        }
        out.write(p);
        out.flush();
    }

    /**
     * The agent's side of the messages of ChatWebSocketData.kt: configureSession answers a SessionResponse
     * (newSession for a token it has not seen); a Text gets a Typing event, then the answer, then, for a
     * goodbye, a Presence Disconnect; events such as the app's Presence Clear are only received.
     */
    List<Object> agent(Chat ch, Map<String, Object> m) {
        String token = String.valueOf(m.get("token"));
        if ("configureSession".equals(m.get("action")))
            return List.of(map("responseClass", "SessionResponse", "body", map("connected", true, "newSession", ch.sessions.add(token))));
        Map<String, Object> msg = (Map<String, Object>) m.getOrDefault("message", Map.of());
        if (!ch.sessions.contains(token) || !"Text".equals(msg.get("type"))) return List.of();
        Map<String, Object> a = chatAnswer("agent", String.valueOf(msg.get("text")));
        Map<String, Object> channel = map("time", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()));
        List<Object> out = new ArrayList<>(List.of(structured("Event", map("events", List.of(map("eventType", "Typing")))),
                structured("Text", map("text", text(ch.lang, (String) a.get("text")), "channel", channel))));
        if (Boolean.TRUE.equals(a.get("leave")))
            out.add(structured("Event", map("events", List.of(map("eventType", "Presence", "presence", map("type", "Disconnect"))), "channel", channel)));
        return out;
    }

    static Map<String, Object> structured(String type, Map<String, Object> body) {
        body.putAll(map("direction", "Outbound", "type", type));
        return map("responseClass", "StructuredMessage", "body", body);
    }

    // ---------------------------------------------------------------- small helpers

    Map<String, Object> load(String name) throws IOException {
        Map<String, Object> m = (Map<String, Object>) Json.parse(Files.readString(data.resolve(name)));
        m.remove("_about"); // each file's note to its reader
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static Number num(Object o) {
        return o instanceof Number n ? n : 0;
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean truthy(Object o) {
        if (o instanceof Boolean b) return b;
        if (o instanceof Number n) return n.doubleValue() != 0;
        if (o instanceof List<?> l) return !l.isEmpty();
        return o != null && !o.equals("") && !o.equals("false");
    }

    static String money(String lang, double d) {
        return String.format(lang.equals("en") ? Locale.US : Locale.GERMANY, "%,.2f RSD", d);
    }

    /** Serbian letters to plain Latin, keeping case. */
    static String translit(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            String r = FOLD.get(Character.toLowerCase(ch));
            b.append(r == null ? String.valueOf(ch) : Character.isUpperCase(ch) ? Character.toUpperCase(r.charAt(0)) + r.substring(1) : r);
        }
        return b.toString();
    }

    static String fold(String s) {
        return translit(s.toLowerCase(Locale.ROOT)).replaceAll("\\s+", " ").trim();
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder t = new StringBuilder("BT /F1 14 Tf 56 780 Td 20 TL");
        for (String l : lines) {
            String s = translit(l).replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            t.append(" (").append(s).append(") Tj T*");
        }
        t.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + t.length() + " >>\nstream\n" + t + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(ISO_8859_1);
    }
}

/** A small JSON reader (objects to LinkedHashMap, arrays to ArrayList, integers to Long) and writer. */
final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    static Object parse(String s) {
        return new Json(s).value();
    }

    private Object value() {
        ws();
        char ch = s.charAt(i);
        if (ch == '{') {
            i++;
            Map<String, Object> m = new LinkedHashMap<>();
            ws();
            if (s.charAt(i) == '}') {
                i++;
                return m;
            }
            do {
                ws();
                String k = string();
                ws();
                i++; // ':'
                m.put(k, value());
                ws();
            } while (s.charAt(i++) == ',');
            return m;
        }
        if (ch == '[') {
            i++;
            List<Object> l = new ArrayList<>();
            ws();
            if (s.charAt(i) == ']') {
                i++;
                return l;
            }
            do {
                l.add(value());
                ws();
            } while (s.charAt(i++) == ',');
            return l;
        }
        if (ch == '"') return string();
        for (String word : new String[]{"true", "false", "null"}) {
            if (s.startsWith(word, i)) {
                i += word.length();
                return word.equals("null") ? null : word.equals("true");
            }
        }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(start, i);
        if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
        return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
    }

    private String string() {
        StringBuilder b = new StringBuilder();
        i++; // '"'
        for (char ch; (ch = s.charAt(i++)) != '"'; ) {
            if (ch == '\\') {
                ch = s.charAt(i++);
                switch (ch) {
                    case 'n' -> ch = '\n';
                    case 't' -> ch = '\t';
                    case 'r' -> ch = '\r';
                    case 'b' -> ch = '\b';
                    case 'f' -> ch = '\f';
                    case 'u' -> {
                        ch = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    }
                    default -> { }
                }
            }
            b.append(ch);
        }
        return b.toString();
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    static String write(Object o) {
        StringBuilder b = new StringBuilder();
        write(o, b);
        return b.toString();
    }

    private static void write(Object o, StringBuilder b) {
        if (o == null || o instanceof Boolean) {
            b.append(o);
        } else if (o instanceof Number n) {
            double d = n.doubleValue();
            b.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d));
        } else if (o instanceof Map<?, ?> m) {
            b.append('{');
            int k = 0;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (k++ > 0) b.append(',');
                quote(String.valueOf(e.getKey()), b);
                b.append(':');
                write(e.getValue(), b);
            }
            b.append('}');
        } else if (o instanceof List<?> l) {
            b.append('[');
            for (int k = 0; k < l.size(); k++) {
                if (k > 0) b.append(',');
                write(l.get(k), b);
            }
            b.append(']');
        } else {
            quote(String.valueOf(o), b);
        }
    }

    private static void quote(String s, StringBuilder b) {
        b.append('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        b.append('"');
    }
}
