/*
 * BookServer: a stand-in for the reader app's book server (the host behind Api.Url.BASE_URL),
 * used by the tests and by the README's start command. Plain JDK 17, one file, default package,
 * no third-party libraries (it carries its own tiny JSON writer and parser).
 *
 *   java stubs/server/BookServer.java [port] [dataFile] [stateDir]
 *        defaults: 8765, stubs/server/books.json, <java.io.tmpdir>/bookserver
 *
 * In-process (tests): BookServer s = BookServer.start(0); ... s.port() / s.baseUrl() ... s.stop();
 *
 * Every answer is computed from the data file (books, chapters, categories, tags, rank tabs, report
 * types, app config): search, sorting, paging, catalog hashes, chapter text, shelf-change checks,
 * per-device marks and their recovery. The protocol follows the app code (utils/net/Api.java, the
 * beans in data/net, the ResultBody*Parser envelopes): every outcome is HTTP 200 with "code" in the
 * JSON (the catalog says "not modified" as JSON code 304), except unknown paths and covers of
 * unknown books (HTTP 404). Binds to 127.0.0.1 only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BookServer implements AutoCloseable {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String JSON = "application/json; charset=utf-8";

    /** One chapter; {@code hash} = md5(title + "\n" + text). */
    public static final class Chapter {
        public final String id, title, text, hash;
        Chapter(String id, String title, String text) {
            this.id = id; this.title = title; this.text = text; this.hash = md5(title + "\n" + text);
        }
    }

    /** One book as loaded from the data file, plus computed word count and catalog hash. */
    public static final class Book {
        public String id, name, author, intro, cateBig, cateSub, role, timeStart, timeUpdate, timeLast;
        public int score, finish, views, daily, ban, words;
        public boolean maintenance;
        public List<String> tags = new ArrayList<>();
        public final List<Chapter> chapters = new ArrayList<>();
        public String chaptersHash = "";
        int gender() { return "male".equals(role) ? 0 : 1; }
        String lastTitle() { return chapters.isEmpty() ? "" : chapters.get(chapters.size() - 1).title; }
        void recompute() {
            words = chapters.stream().mapToInt(c -> (int) c.text.codePoints().filter(ch -> !Character.isWhitespace(ch)).count()).sum();
            chaptersHash = md5(chapters.stream().map(c -> c.id + ":" + c.hash).collect(Collectors.joining(",")));
        }
    }

    private final Map<String, Object> config;
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, Map<String, Map<String, Object>>> marks = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final AtomicInteger tokenMismatches = new AtomicInteger();
    private final Path marksFile;
    private Path reportFile;
    private volatile boolean strictToken, log;
    private final AtomicBoolean stopped = new AtomicBoolean();
    private final HttpServer http;
    private final ExecutorService pool;

    // ------------------------------------------------------------------ lifecycle and test API

    private BookServer(int port, Path dataFile, Path stateDir) throws IOException {
        Map<String, Object> root = map(Json.parse(Files.readString(dataFile, StandardCharsets.UTF_8)));
        config = new LinkedHashMap<>(map(root.get("config")));
        for (Object o : list(root.get("books"))) {
            Map<String, Object> m = map(o);
            Book b = new Book();
            b.id = s(m, "_id"); b.name = s(m, "book_name"); b.author = s(m, "book_author"); b.intro = s(m, "book_intro");
            b.cateBig = s(m, "cate_big"); b.cateSub = s(m, "cate_sub"); b.role = s(m, "book_role");
            b.timeStart = s(m, "time_start"); b.timeUpdate = s(m, "time_update");
            b.timeLast = m.containsKey("time_last_update") ? s(m, "time_last_update") : b.timeUpdate;
            b.score = n(m.get("book_score")); b.finish = n(m.get("is_finish")); b.views = n(m.get("read_views"));
            b.daily = n(m.get("word_daily")); b.ban = n(m.get("ban")); b.maintenance = Boolean.TRUE.equals(m.get("maintenance"));
            for (Object t : list(m.get("book_tag"))) b.tags.add(String.valueOf(t));
            for (Object c : list(m.get("chapters"))) {
                Map<String, Object> cm = map(c);
                String text = cm.containsKey("paras")
                        ? list(cm.get("paras")).stream().map(String::valueOf).collect(Collectors.joining("\n")) : s(cm, "text");
                String id = cm.get("id") != null ? s(cm, "id") : String.valueOf(b.chapters.size() + 1);
                b.chapters.add(new Chapter(id, s(cm, "title"), text));
            }
            b.recompute();
            books.put(b.id, b);
        }
        Files.createDirectories(stateDir);
        reportFile = stateDir.resolve("reports.jsonl");
        marksFile = stateDir.resolve("marks.json");
        if (Files.exists(marksFile)) {
            map(Json.parse(Files.readString(marksFile, StandardCharsets.UTF_8))).forEach((dev, bm) -> {
                Map<String, Map<String, Object>> d = new LinkedHashMap<>();
                map(bm).forEach((k, v) -> d.put(k, map(v)));
                marks.put(dev, d);
            });
        }
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "book-server"); t.setDaemon(true); return t; });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on {@code port} (0 = any free port) with the default data file and a fresh state dir. */
    public static BookServer start(int port) throws IOException { return start(port, defaultData()); }

    public static BookServer start(int port, Path dataFile) throws IOException {
        return start(port, dataFile, Files.createTempDirectory("bookserver"));
    }

    /** stateDir holds reports.jsonl (appended) and marks.json (per-device shelf marks). */
    public static BookServer start(int port, Path dataFile, Path stateDir) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        return new BookServer(port, dataFile, stateDir);
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { if (stopped.compareAndSet(false, true)) { http.stop(0); pool.shutdownNow(); } }
    @Override public void close() { stop(); }

    /** Update info of pub/appinfo: app_vc above 210 makes the app offer an update. */
    public synchronized void setLatestVersion(int appVc, String appVn, int upType, boolean canClose) {
        Map<String, Object> ai = new LinkedHashMap<>(map(config.get("app_info")));
        ai.put("app_vc", appVc); ai.put("app_vn", appVn); ai.put("up_type", upType); ai.put("can_close", canClose);
        config.put("app_info", ai);
    }
    public void setLatestVersion(int appVc) { setLatestVersion(appVc, appVc / 100 + "." + appVc / 10 % 10 + "." + appVc % 10, 0, true); }
    /** Sets a top-level config value of pub/appinfo (insert_interval, switch_praise, switch_insert_page, share_app). */
    public synchronized void setConfig(String key, Object value) { config.put(key, value); }
    public synchronized void setReportFile(Path file) { reportFile = file; }
    public synchronized Path reportFile() { return reportFile; }
    /** Submitted feedback / bug reports, oldest first. */
    public synchronized List<Map<String, Object>> reports() { return List.copyOf(reports); }
    /** Marks stored by store/mark for a device: book_id to {book_id, chapter, type, time}. */
    public synchronized Map<String, Map<String, Object>> marks(String devId) { return Collections.unmodifiableMap(new LinkedHashMap<>(marks.getOrDefault(devId, Map.of()))); }
    /** Devices registered by pub/reg-up. */
    public synchronized Map<String, Map<String, Object>> devices() { return Collections.unmodifiableMap(new LinkedHashMap<>(devices)); }
    public synchronized Book book(String id) { return books.get(id); }
    /** Refuse chapter content whose token matches neither formula (default: only log and count). */
    public void setStrictToken(boolean strict) { strictToken = strict; }
    public int tokenMismatches() { return tokenMismatches.get(); }
    public void setLogging(boolean on) { log = on; }

    /** Simulates a server-side change: time_update and time_last_update become newer than any book's. */
    public synchronized String touchBook(String id) {
        Book b = need(id);
        LocalDateTime t = LocalDateTime.now().withNano(0);
        for (Book o : books.values()) {
            LocalDateTime l = parseTime(o.timeLast);
            if (l != null && !t.isAfter(l)) t = l.plusSeconds(1);
        }
        b.timeUpdate = b.timeLast = TIME.format(t);
        return b.timeLast;
    }
    /** Appends a chapter (new catalog hash) and touches the book; returns the new chapter id. */
    public synchronized String addChapter(String id, String title, String text) {
        Book b = need(id);
        int next = b.chapters.stream().mapToInt(c -> n(c.id)).max().orElse(0) + 1;
        b.chapters.add(new Chapter(String.valueOf(next), title, text));
        b.recompute();
        touchBook(id);
        return String.valueOf(next);
    }
    public synchronized void setMaintenance(String id, boolean on) { need(id).maintenance = on; }
    public synchronized void setBan(String id, int ban) { need(id).ban = ban; touchBook(id); }

    private Book need(String id) {
        Book b = books.get(id);
        if (b == null) throw new IllegalArgumentException("unknown book " + id);
        return b;
    }

    public static void main(String[] a) throws Exception {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 8765;
        Path data = a.length > 1 ? Path.of(a[1]) : defaultData();
        Path state = a.length > 2 ? Path.of(a[2]) : Path.of(System.getProperty("java.io.tmpdir"), "bookserver");
        BookServer s = start(port, data, state);
        s.log = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("BookServer " + s.baseUrl() + "  data=" + data + "  books=" + s.books.size() + "  state=" + state);
    }

    /** -Dbookserver.data, else stubs/server/books.json or books.json from the working dir or a parent of the class location. */
    static Path defaultData() {
        String prop = System.getProperty("bookserver.data");
        if (prop != null) return Path.of(prop);
        List<Path> roots = new ArrayList<>(List.of(Path.of("").toAbsolutePath()));
        try {
            var src = BookServer.class.getProtectionDomain().getCodeSource();
            if (src != null && src.getLocation() != null && "file".equals(src.getLocation().getProtocol()))
                roots.add(Path.of(src.getLocation().toURI()));
        } catch (Exception ignored) { }
        for (Path r : roots)
            for (Path p = r; p != null; p = p.getParent())
                for (Path c : List.of(p.resolve("stubs/server/books.json"), p.resolve("books.json")))
                    if (Files.isRegularFile(c)) return c;
        return Path.of("stubs/server/books.json");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    record Resp(int status, String type, byte[] body) { }

    static Resp json(Object o) { return new Resp(200, JSON, Json.write(o).getBytes(StandardCharsets.UTF_8)); }
    static Map<String, Object> env(int code, Object msg, Object data) { return obj("code", code, "msg", msg, "data", data); }
    static Map<String, Object> ok(Object data) { return env(0, "ok", data); }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            Map<String, Object> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p, false);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) p.putAll(map(Json.parse(body)));   // JSON whatever the Content-Type
            else if (!body.isEmpty()) parseForm(body, p, true);
            String devHeader = ex.getRequestHeaders().getFirst("devId");
            if (devHeader != null && !devHeader.isBlank()) p.putIfAbsent("dev_id", devHeader);
            String host = ex.getRequestHeaders().getFirst("Host");
            r = route(path, p, "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host));
        } catch (Exception e) {
            e.printStackTrace();
            r = json(env(500, "server error: " + e, null));
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status + " " + r.body.length + "B");
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    /** The client does not URL-encode queries: split on '&' and a stray '?', keep '+' literal (forms: '+' = space). */
    static void parseForm(String raw, Map<String, Object> out, boolean form) {
        if (raw == null) return;
        for (String part : raw.split("[&?]")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            out.put(decode(eq < 0 ? part : part.substring(0, eq), form), eq < 0 ? "" : decode(part.substring(eq + 1), form));
        }
    }

    static String decode(String s, boolean plusIsSpace) {
        try { return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { return s; }
    }

    private synchronized Resp route(String path, Map<String, Object> p, String base) throws IOException {
        int g = gender(p.getOrDefault("type", p.getOrDefault("gender", "0")));
        switch (path) {
            case "pub/appinfo": return json(ok(appInfo(base)));
            case "pub/reg-up": return json(regUp(p));
            case "pub/api": return json(ok(obj("list", "app-old".equals(str(p, "type")) ? config.getOrDefault("old_packages", List.of()) : List.of())));
            case "store/rec/home": return json(ok(home(g, base)));
            case "store/rec/daily": return json(ok(recs(daily(g), base)));
            case "store/rec/read-over":
                return json(ok(recs(recommend(g).sorted(order("sort_score")).filter(b -> !b.id.equals(str(p, "book_id"))).limit(6).toList(), base)));
            case "store/rec/search-words": return json(ok(searchWords(g)));
            case "store/new-user": return json(newUser(p, g, base));
            case "store/mark": return json(mark(p));
            case "v4/store/check": case "store/check": return json(check(p, base));
            case "store/search": return json(ok(recs(page(search(str(p, "book_name")), p, 20), base)));
            case "search/return": {
                List<Book> hits = page(search(str(p, "query")), p, 20);
                return json(env(0, hits.size(), recs(hits, base)));   // msg = count on this page (app: >= 20 -> more)
            }
            case "search/drop": return json(ok(suggest(str(p, "query"))));
            case "sort/min": return json(ok(obj("male", categories(0), "female", categories(1))));
            case "sort/index": return json(ok(classifications(g)));
            case "sort/list": {
                g = gender(p.getOrDefault("gender", "0"));
                String major = str(p, "major"), minor = str(p, "minor");
                Stream<Book> s = channel(g).filter(b -> major.isEmpty() || b.cateBig.equals(major))
                        .filter(b -> minor.isEmpty() || minor.equals("全部") || b.cateSub.equals(minor) || b.tags.contains(minor));
                return json(ok(recs(page(sorted(s, str(p, "type")), p, 20), base)));
            }
            case "tag/list": {
                g = gender(p.getOrDefault("gender", "0"));
                Set<String> want = Arrays.stream(str(p, "tags").split("[,，]")).map(String::trim).filter(t -> !t.isEmpty()).collect(Collectors.toSet());
                Stream<Book> s = channel(g).filter(b -> b.tags.stream().anyMatch(want::contains));
                return json(ok(recs(page(sorted(s, str(p, "type")), p, 20), base)));
            }
            case "top/index": return json(ok(obj("male", rankTabs(0), "female", rankTabs(1))));
            case "top/list": {
                g = gender(p.getOrDefault("gender", "0"));
                Map<String, Object> tab = rankTab(str(p, "rankid"));
                if (tab == null) return json(env(404, "unknown rankid: " + str(p, "rankid"), null));
                return json(ok(recs(page(sorted(channel(g), s(tab, "by")), p, 50), base)));
            }
            case "report/index/pub": return json(ok(reportTypes("report_types_pub")));
            case "report/index/read": return json(ok(reportTypes("report_types_read")));
            case "report/submit": return json(submit(p));
            case "tts/assets.zip": return new Resp(200, "application/zip", ttsZip());
            case "privacy": case "policy": case "privacy/policy":
                return new Resp(200, "text/html; charset=utf-8", privacyPage().getBytes(StandardCharsets.UTF_8));
            case "": return json(ok(obj("server", "BookServer", "books", books.size(), "base", base)));
            default: break;
        }
        String[] seg = path.split("/");
        if (path.matches("book/info/[^/]+")) return json(bookInfo(seg[2], base));
        if (path.matches("(v4/)?book/catalog/[^/]+")) return json(catalog(seg[seg.length - 1], p, base));
        if (path.matches("(v4/)?book/content/[^/]+(/[^/]+)?")) {
            int i = path.startsWith("v4/") ? 3 : 2;
            return json(content(seg[i], seg.length > i + 1 ? seg[i + 1] : str(p, "id"), p));
        }
        if (path.matches("(cover|banner)/[^/]+\\.png")) {
            Book b = books.get(seg[1].substring(0, seg[1].length() - 4));
            if (b != null) return new Resp(200, "image/png", png(b, seg[0].equals("cover") ? 90 : 360, seg[0].equals("cover") ? 120 : 150));
        }
        return new Resp(404, JSON, Json.write(env(404, "not found: /" + path, null)).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ endpoints

    private Map<String, Object> appInfo(String base) {
        return expand(obj("app_info", config.get("app_info"), "insert_interval", config.getOrDefault("insert_interval", 30),
                "share_app", config.get("share_app"), "sound_zip", base + "/tts/assets.zip",
                "switch_praise", config.getOrDefault("switch_praise", true),
                "switch_insert_page", config.getOrDefault("switch_insert_page", 50)), base);
    }

    private Map<String, Object> regUp(Map<String, Object> p) {
        String dev = str(p, "dev_id");
        if (dev.isEmpty()) return env(400, "dev_id missing", null);
        String now = TIME.format(LocalDateTime.now());
        Map<String, Object> d = devices.computeIfAbsent(dev, k -> obj("dev_id", k, "first_seen", now));
        for (String k : List.of("app_name", "dev_platform", "language", "timezone")) d.put(k, str(p, k));
        d.put("last_seen", now);
        return env(0, "ok", List.of());
    }

    private Map<String, Object> home(int g, String base) {
        List<Object> banners = new ArrayList<>();
        for (Object id : list(config.get("banners"))) {
            Book b = books.get(String.valueOf(id));
            if (b != null && b.gender() == g && !b.maintenance)
                banners.add(obj("banner_img", base + "/banner/" + b.id + ".png", "banner_type", 1, "banner_url", b.id));
        }
        List<Object> daily = daily(g).stream().map(b -> (Object) obj("_id", b.id, "book_cover", cover(b, base), "book_name", b.name)).toList();
        return obj("itemType", -1, "rv3Title", "", "rec_banner", banners, "rec_daily", daily,
                "rec_people", recs(recommend(g).sorted(order("sort_pop")).limit(10).toList(), base));
    }

    /** Today's rotation of the channel's books (changes each day, stable within a day). */
    private List<Book> daily(int g) {
        List<Book> l = new ArrayList<>(recommend(g).sorted(Comparator.comparing(b -> b.id)).toList());
        if (!l.isEmpty()) Collections.rotate(l, (int) (LocalDate.now().toEpochDay() % l.size()));
        return l.subList(0, Math.min(6, l.size()));
    }

    /** Hot words: the channel's book names by popularity, then its most used tags, then authors. */
    private List<String> searchWords(int g) {
        LinkedHashSet<String> w = new LinkedHashSet<>();
        List<Book> pop = recommend(g).sorted(order("sort_pop")).toList();
        pop.forEach(b -> w.add(b.name));
        w.addAll(countTags(pop.stream()));
        pop.forEach(b -> w.add(b.author));
        return w.stream().limit(20).toList();
    }

    private Map<String, Object> newUser(Map<String, Object> p, int g, String base) {
        List<Object> back = new ArrayList<>();
        for (Map<String, Object> m : marks.getOrDefault(str(p, "dev_id"), Map.of()).values()) {
            Book b = books.get(s(m, "book_id"));
            if (b != null && n(m.get("type")) == 0) back.add(rec(b, base, n(m.get("chapter"))));
        }
        if (!back.isEmpty()) return env(0, "recover", back);
        return env(0, "new", recs(recommend(g).filter(b -> b.ban == 0).sorted(order("sort_pop")).limit(3).toList(), base));
    }

    private Map<String, Object> mark(Map<String, Object> p) throws IOException {
        String dev = str(p, "dev_id");
        if (dev.isEmpty()) return env(400, "dev_id missing", null);
        Object d = p.get("data");
        if (d instanceof String s) d = s.isBlank() ? List.of() : Json.parse(s);      // a JSON string holding an array
        List<Object> items = d instanceof List<?> l ? new ArrayList<>(l) : d instanceof Map ? List.of(d) : List.of();
        Map<String, Map<String, Object>> mine = marks.computeIfAbsent(dev, k -> new LinkedHashMap<>());
        for (Object o : items) {
            Map<String, Object> m = map(o);
            String id = s(m, "book_id");
            if (id.isEmpty()) continue;
            mine.remove(id);   // re-insert: newest last
            mine.put(id, obj("book_id", id, "chapter", s(m, "chapter"), "type", n(m.get("type")), "time", TIME.format(LocalDateTime.now())));
        }
        Files.writeString(marksFile, Json.write(marks), StandardCharsets.UTF_8);
        return env(0, "ok", List.of());
    }

    /** Shelf check: books among book_id whose time_last_update is after the client's (all if none sent); 304 if none. */
    private Map<String, Object> check(Map<String, Object> p, String base) {
        Object raw = p.get("book_id");
        List<String> ids = raw instanceof List<?> l ? l.stream().map(String::valueOf).toList() : Arrays.asList(str(p, "book_id").split(","));
        LocalDateTime since = parseTime(str(p, "time_last_update"));
        List<Object> changed = new ArrayList<>();
        for (String id : ids) {
            Book b = books.get(id.trim());
            LocalDateTime t = b == null ? null : parseTime(b.timeLast);
            if (b != null && (since == null || t == null || t.isAfter(since)))
                changed.add(obj("_id", b.id, "book_cover", cover(b, base), "book_name", b.name, "chapter_last", b.lastTitle(),
                        "chapter_num", b.chapters.size(), "time_last_update", b.timeLast, "time_start", b.timeStart,
                        "time_update", b.timeUpdate, "ban", b.ban));
        }
        return changed.isEmpty() ? env(304, "no change", List.of()) : env(0, "ok", changed);
    }

    /** Case-insensitive: name hits first, then author, then category/tag, then intro; popularity within a group. */
    private List<Book> search(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return List.of();
        return books.values().stream().filter(b -> rank(b, q) >= 0)
                .sorted(Comparator.comparingInt((Book b) -> rank(b, q)).thenComparing(order("sort_pop"))).toList();
    }

    static int rank(Book b, String q) {
        if (lc(b.name).contains(q)) return 0;
        if (lc(b.author).contains(q)) return 1;
        if (lc(b.cateBig).contains(q) || lc(b.cateSub).contains(q) || b.tags.stream().anyMatch(t -> lc(t).contains(q))) return 2;
        return lc(b.intro).contains(q) ? 3 : -1;
    }

    private List<String> suggest(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return List.of();
        LinkedHashSet<String> out = new LinkedHashSet<>();
        List<Book> pop = books.values().stream().sorted(order("sort_pop")).toList();
        pop.stream().map(b -> b.name).filter(s -> lc(s).contains(q)).forEach(out::add);
        pop.stream().map(b -> b.author).filter(s -> lc(s).contains(q)).forEach(out::add);
        return out.stream().limit(10).toList();
    }

    private List<Object> categories(int g) {
        Map<String, LinkedHashSet<String>> tree = new LinkedHashMap<>();
        channel(g).forEach(b -> tree.computeIfAbsent(b.cateBig, k -> new LinkedHashSet<>()).add(b.cateSub));
        return tree.entrySet().stream().map(e -> (Object) obj("cate_big", e.getKey(), "cate_sub", List.copyOf(e.getValue()))).toList();
    }

    private List<Object> classifications(int g) {
        return categories(g).stream().map(o -> {
            Map<String, Object> c = map(o);
            List<String> tags = countTags(channel(g).filter(b -> b.cateBig.equals(c.get("cate_big")))).stream().limit(8).toList();
            // the app opens a chip as a big category (its sub-categories come from sort/min)
            return (Object) obj("group", c.get("cate_big"), "sorts", List.of(c.get("cate_big")), "marks", tags);
        }).toList();
    }

    /** Rank tabs whose list is not empty for the channel (e.g. no "finished" tab without finished books). */
    private List<Object> rankTabs(int g) {
        return list(config.get("rank_tabs")).stream().map(BookServer::map)
                .filter(t -> !sorted(channel(g), s(t, "by")).isEmpty())
                .map(t -> (Object) obj("rank_id", s(t, "rank_id"), "rank_name", s(t, "rank_name"))).toList();
    }

    private Map<String, Object> rankTab(String id) {
        return list(config.get("rank_tabs")).stream().map(BookServer::map).filter(t -> s(t, "rank_id").equals(id)).findFirst().orElse(null);
    }

    private List<Object> reportTypes(String key) {
        return list(config.get(key)).stream().map(BookServer::map)
                .map(t -> (Object) obj("report_id", s(t, "report_id"), "report_name", s(t, "report_name"))).toList();
    }

    private Map<String, Object> submit(Map<String, Object> p) throws IOException {
        String id = str(p, "report_id");
        String kind = null, name = null;
        for (String k : List.of("pub", "read"))
            for (Object o : list(config.get("report_types_" + k)))
                if (name == null && s(map(o), "report_id").equals(id)) { kind = k; name = s(map(o), "report_name"); }
        if (name == null) return env(400, "unknown report_id: " + id, null);
        Map<String, Object> r = obj("time", TIME.format(LocalDateTime.now()), "kind", kind, "report_id", id, "report_name", name);
        for (String k : List.of("book_id", "chapter_id", "report_content", "dev_id", "app_name", "app_vn")) r.put(k, str(p, k));
        reports.add(r);
        if (reportFile.getParent() != null) Files.createDirectories(reportFile.getParent());
        Files.writeString(reportFile, Json.write(r) + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return env(0, "ok", "ok");   // data must be a JSON string
    }

    private Map<String, Object> bookInfo(String id, String base) {
        Book b = books.get(id);
        if (b == null) return env(404, "book not found: " + id, null);
        if (b.maintenance) return env(1, "书籍维护中", null);   // the app shows its maintenance screen for code 1
        return ok(rec(b, base, null));
    }

    private Map<String, Object> catalog(String id, Map<String, Object> p, String base) {
        Book b = books.get(id);
        if (b == null) return env(404, "book not found: " + id, null);
        boolean same = b.chaptersHash.equals(str(p, "chapters_hash"));
        List<Object> list = same ? List.of() : b.chapters.stream().map(c -> (Object) obj("cp", c.title, "hash", c.hash, "id", c.id)).toList();
        Map<String, Object> d = obj("_id", b.id, "chapter_list", list, "chapter_num", b.chapters.size(),
                "chapter_url", base + "/v4/book/content/" + b.id + "/", "chapters_hash", b.chaptersHash,
                "time_start", b.timeStart, "time_update", b.timeUpdate);
        return same ? env(304, "not modified", d) : env(0, "ok", d);
    }

    private Map<String, Object> content(String bookId, String chapterId, Map<String, Object> p) {
        Book b = books.get(bookId);
        Chapter c = b == null ? null : b.chapters.stream().filter(x -> x.id.equals(chapterId)).findFirst().orElse(null);
        if (c == null) return contentResp(404, "chapter not found: " + bookId + "/" + chapterId, b == null ? "0" : b.chaptersHash, null);
        String token = str(p, "token");
        if (!token.isEmpty() || strictToken) {
            long ts = (long) num(p.get("ts"), -1);
            String salt = String.valueOf((int) (ts / 10000) + 5);
            // Two client variants: md5(remoteId + salt + bookId) and md5(chapterHash + salt + bookId).
            boolean good = ts >= 0 && Stream.of(c.id, c.hash, str(p, "hash")).filter(x -> !x.isEmpty())
                    .anyMatch(x -> md5(x + salt + b.id).equalsIgnoreCase(token));
            if (!good) {
                tokenMismatches.incrementAndGet();
                if (log || strictToken) System.out.println("token mismatch for " + bookId + "/" + chapterId + " ts=" + ts + " token=" + token);
                if (strictToken) return contentResp(403, "bad token", b.chaptersHash, null);
            }
        }
        return contentResp(0, "ok", b.chaptersHash, c);
    }

    static Map<String, Object> contentResp(int code, String msg, String chaptersHash, Chapter c) {
        return obj("code", code, "msg", msg, "ok", c != null, "data", obj("chapters_hash", chaptersHash,
                "cp", c == null ? "" : c.title, "data", c == null ? "" : c.text, "hash", c == null ? "" : c.hash));
    }

    // ------------------------------------------------------------------ book helpers

    private Stream<Book> channel(int g) { return books.values().stream().filter(b -> b.gender() == g); }
    private Stream<Book> recommend(int g) { return channel(g).filter(b -> !b.maintenance); }

    /** sort_pop: read_views; sort_score: book_score; sort_final: finished only, by read_views; sort_new: time_start; sort_update: time_update. */
    static Comparator<Book> order(String key) {
        Comparator<Book> c = switch (key == null ? "" : key) {
            case "sort_score" -> Comparator.comparingInt((Book b) -> -b.score);
            case "sort_new" -> Comparator.comparing((Book b) -> b.timeStart).reversed();
            case "sort_update" -> Comparator.comparing((Book b) -> b.timeUpdate).reversed();
            default -> Comparator.comparingInt((Book b) -> -b.views);
        };
        return c.thenComparing(b -> b.id);
    }

    static List<Book> sorted(Stream<Book> s, String key) {
        return ("sort_final".equals(key) ? s.filter(b -> b.finish == 1) : s).sorted(order(key)).toList();
    }

    static <T> List<T> page(List<T> l, Map<String, Object> p, int defLimit) {
        int start = Math.max(0, (int) num(p.get("start"), 0));
        int limit = (int) num(p.get("limit"), defLimit);
        if (limit <= 0) limit = defLimit;
        return l.subList(Math.min(start, l.size()), Math.min(start + Math.min(limit, 100), l.size()));
    }

    static List<String> countTags(Stream<Book> s) {
        Map<String, Integer> count = new LinkedHashMap<>();
        s.forEach(b -> b.tags.forEach(t -> count.merge(t, 1, Integer::sum)));
        return count.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(Map.Entry::getKey).toList();
    }

    static String cover(Book b, String base) { return base + "/cover/" + b.id + ".png"; }

    /** The RecPeople bean: every field, read_num null unless restoring a device's marks. */
    static Map<String, Object> rec(Book b, String base, Integer readNum) {
        return obj("_id", b.id, "book_name", b.name, "book_author", b.author, "book_cover", cover(b, base),
                "book_intro", b.intro, "book_score", b.score, "cate_big", b.cateBig, "cate_sub", b.cateSub,
                "is_finish", b.finish, "read_views", b.views, "word_size", b.words, "word_daily", b.daily,
                "chapter_num", b.chapters.size(), "read_num", readNum, "chapter_last", b.lastTitle(),
                "time_update", b.timeUpdate, "time_start", b.timeStart, "book_role", b.role, "book_tag", b.tags);
    }

    static List<Object> recs(List<Book> l, String base) { return l.stream().map(b -> (Object) rec(b, base, null)).toList(); }

    static int gender(Object v) {
        String s = String.valueOf(v).trim();
        if (s.equalsIgnoreCase("female")) return 1;
        if (s.equalsIgnoreCase("male")) return 0;
        return num(s, 0) != 0 ? 1 : 0;
    }

    static LocalDateTime parseTime(String s) {
        if (s == null || s.isBlank()) return null;
        try { return LocalDateTime.parse(s.trim().length() == 16 ? s.trim() + ":00" : s.trim(), TIME); }
        catch (Exception e) { return null; }
    }

    // ------------------------------------------------------------------ static files

    static byte[] png(Book b, int w, int h) throws IOException {
        byte[] d = md5Bytes(b.id);
        Color base = new Color(60 + (d[0] & 0xff) % 150, 60 + (d[1] & 0xff) % 150, 60 + (d[2] & 0xff) % 150);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = img.createGraphics();
        gr.setColor(base); gr.fillRect(0, 0, w, h);
        gr.setColor(base.brighter()); gr.fillRect(0, h * 2 / 3, w, h / 3);
        gr.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] ttsZip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("tts/README.txt"));
            z.write("Placeholder TTS package served by BookServer.\n".getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    private String privacyPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>"
                + "<h1>隐私政策</h1><p>本服务仅用于测试，共收录 " + books.size() + " 本书。</p>"
                + "<p>我们只保存设备标识（dev_id）、书架同步记录与您主动提交的反馈，不收集其他个人信息。</p></body></html>";
    }

    // ------------------------------------------------------------------ small utilities

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }
    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : List.of(); }
    static String s(Map<String, Object> m, String k) { return str(m, k); }

    /** A parameter as text ("" if absent); integral numbers without ".0". */
    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v == null) return "";
        if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return String.valueOf(v);
    }

    static double num(Object v, double def) {
        if (v instanceof Number x) return x.doubleValue();
        try { return v == null ? def : Double.parseDouble(String.valueOf(v).trim()); } catch (NumberFormatException e) { return def; }
    }
    static int n(Object v) { return (int) num(v, 0); }
    static String lc(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }

    @SuppressWarnings("unchecked")
    private static <T> T expand(T o, String base) {
        if (o instanceof String s) return (T) s.replace("{base}", base);
        if (o instanceof Map<?, ?> m) { Map<String, Object> c = new LinkedHashMap<>(); m.forEach((k, v) -> c.put((String) k, expand(v, base))); return (T) c; }
        if (o instanceof List<?> l) return (T) l.stream().map(v -> expand(v, base)).toList();
        return o;
    }

    static byte[] md5Bytes(String s) {
        try { return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
    static String md5(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte x : md5Bytes(s)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Minimal JSON: write Map/List/String/Number/Boolean/null; parse to LinkedHashMap/ArrayList/String/Long/Double/Boolean/null. */
    static final class Json {
        private final String s;
        private int i;
        private Json(String s) { this.s = s; }

        static String write(Object o) { StringBuilder sb = new StringBuilder(); write(sb, o); return sb.toString(); }

        private static void write(StringBuilder sb, Object o) {
            if (o == null) sb.append("null");
            else if (o instanceof String str) quote(sb, str);
            else if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) sb.append(d.longValue());
            else if (o instanceof Number || o instanceof Boolean) sb.append(o);
            else if (o instanceof Map<?, ?> m) {
                sb.append('{');
                int k = 0;
                for (Map.Entry<?, ?> e : m.entrySet()) { if (k++ > 0) sb.append(','); quote(sb, String.valueOf(e.getKey())); sb.append(':'); write(sb, e.getValue()); }
                sb.append('}');
            } else if (o instanceof Collection<?> c) {
                sb.append('[');
                int k = 0;
                for (Object e : c) { if (k++ > 0) sb.append(','); write(sb, e); }
                sb.append(']');
            } else quote(sb, o.toString());
        }

        private static void quote(StringBuilder sb, String str) {
            sb.append('"');
            for (char ch : str.toCharArray()) {
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    default -> { if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch)); else sb.append(ch); }
                }
            }
            sb.append('"');
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw j.error("trailing text");
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); } while (eat(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String lit : new String[]{"true", "false", "null"})
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw error("unexpected '" + c + "'");
            return num.matches("-?\\d+") && num.length() < 19 ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (i < s.length()) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> sb.append(e);
                }
            }
            throw error("unterminated string");
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        private boolean eat(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        private void expect(char c) { if (!eat(c)) throw error("expected '" + c + "'"); }
        private IllegalArgumentException error(String what) { return new IllegalArgumentException("JSON: " + what + " at " + i); }
    }
}
