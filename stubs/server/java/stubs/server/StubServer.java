// Stand-in for the company's server, which can't be had here: a small HTTP server on 127.0.0.1
// serving the endpoints the app calls, working on seed.json and on what it is sent.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    /** Format of every JSON date the stub writes and reads (the app's DateMsk), in Moscow time. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    static final ZoneId ZONE = ZoneId.of("Europe/Moscow");
    static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern(DATE_FORMAT);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Pattern APK = Pattern.compile("[A-Za-z0-9._-]+\\.apk");
    private static final Pattern RELEASE_VERSION = Pattern.compile("-release-(\\d+)\\.(\\d+)\\.(\\d+)\\.apk$");
    private static final Pattern BUNDLE = Pattern.compile("(\\d+)-(\\d+)\\.zip");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Path dataDir;
    private final Company company;
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final HttpServer http;
    private volatile boolean log;

    /**
     * Starts serving on 127.0.0.1:port (0 = any free port). dataDir may be null; when given it may
     * hold seed.json (else ./stubs/server/seed.json is read), models/CONTRACT-VERSION.zip,
     * updates/*.apk and img/** (static images).
     */
    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Path seed = dataDir != null && Files.isRegularFile(dataDir.resolve("seed.json"))
                ? dataDir.resolve("seed.json") : Path.of("stubs", "server", "seed.json");
        this.company = new Company(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
        addRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The bearings the app has sent (POST /json/2.0/routes/bearings), oldest first. */
    public JsonArray bearings() {
        return company.bearings();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Path.of(args[1]) : null);
        server.log = true;
        System.out.println("Stub server: http://127.0.0.1:" + server.port() + "/");
    }

    // ---- routes ------------------------------------------------------------------------------

    private void addRoutes() {
        Company c = company;
        add("GET", "/json/auth/info", r -> json(c.login(r.user)));
        add("GET", "/json/2.0/projects/version", r -> json(c.version(apkVersion())));
        add("GET", "/json/2.0/devicetasks", r -> json(c.deviceTasks(r.user)));
        add("GET", "/json/projects/news", r -> json(c.news()));
        add("GET", "/json/employee/notifications/list", r -> json(c.notifications(r.user)));
        add("GET", "/json/projects/routes/today", r -> json(c.todayRoutes(r.user)));
        add("GET", "/json/projects/routes/revision", r -> json(c.revisionRoutes(r.user)));
        add("GET", "/json/em/route/today", r -> json(c.emRoute(r.user)));
        add("GET", "/json/projects/routes/contacts", r -> json(c.contacts()));
        add("GET", "/json/projects/routes/plan", r -> json(c.plan(r.user)));
        add("POST", "/json/projects/routes/plan", r -> json(c.updatePlan(r.user, r.json())));
        add("GET", "/json/2.0/routes", r -> json(c.legacyRoutes(r.user)));
        add("GET", "/json/2.0/reports/revision", r -> json(c.revisionReports(r.user)));
        add("GET", "/json/2.0/reports/declined", r -> json(c.declinedReports(r.user)));
        add("GET", "/json/2.0/reports/stats/(-?\\d+)", r -> json(c.stats(r.user, r.num(1))));
        add("POST", "/json/reports/create", r -> json(c.createReport(r.user, r.parts())));
        add("POST", "/json/reports/patch", r -> json(c.patchReport(r.user, r.parts())));
        add("PUT", "/json/reports/media/stage", r -> {
            String etag = r.query("etag") != null ? r.query("etag") : r.header("etag");
            c.stage(etag, r.parts());
            return empty();
        });
        add("GET", "/json/2.0/media/(\\d+)", r -> json(c.media(r.user, r.num(1), r.base())));
        add("POST", "/json/2.0/reports/(\\d+)/media", r -> json(c.addMedia(r.user, r.num(1), r.json(), r.base())));
        add("POST", "/json/2.0/smartmerch/upload", r -> {
            c.smartMerch(r.user, r.parts());
            return empty();
        });
        add("GET", "/json/2.0/employees/scans", r -> json(c.scans(r.user, r.base())));
        add("POST", "/json/2.0/employees/addScan", r -> json(c.addScan(r.user, r.parts(), r.base())));
        add("POST", "/json/2.0/employees/delScan/(\\d+)", r -> {
            c.delScan(r.user, r.num(1));
            return empty();
        });
        add("GET", "/json/2.0/payouts/self", r -> json(c.payrolls(r.user)));
        add("POST", "/json/2.0/routes/bearings", r -> json(c.bearing(r.user, r.json())));
        add("GET", "/json/2.0/sdo/courses", r -> json(c.courses()));
        add("GET", "/json/2.0/sdo/exam/(\\d+)/attempts", r -> json(c.attempts(r.user, r.num(1))));
        add("POST", "/json/2.0/sdo/exam/(\\d+)", r -> json(c.submitExam(r.user, r.num(1), r.json())));
        add("GET", "/json/2.0/sdo/certs", r -> json(c.certificates(r.user)));
        add("POST", "/json/contracts/mobile-models/manifest", r -> json(manifest(r.json())));
        add("GET", "/json/contracts/mobile-models/(\\d+)/(\\d+)", r -> bundle(r.num(1), r.num(2), r.header("Range")));
        add("GET", "/updates/?", r -> updateListing());
        add("GET", "/updates/([^/]+)\\.md5", r -> {
            Path apk = file("updates", APK, r.m.group(1));
            return new Reply(200, "text/plain; charset=utf-8",
                    (hex("MD5", Files.readAllBytes(apk)) + "  " + apk.getFileName() + "\n").getBytes(UTF_8), Map.of());
        });
        add("GET", "/updates/([^/]+)", r -> new Reply(200, "application/vnd.android.package-archive",
                Files.readAllBytes(file("updates", APK, r.m.group(1))), Map.of()));
        // Images are public: the app's image loaders fetch them without its auth interceptor.
        routes.add(new Route("GET", Pattern.compile("/img/(.+)"), false, r -> image(r.m.group(1))));
    }

    private void add(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), true, handler));
    }

    private void handle(HttpExchange ex) {
        try {
            Reply reply;
            try {
                reply = dispatch(ex);
            } catch (HttpError e) {
                reply = new Reply(e.status, "text/plain; charset=utf-8", e.getMessage().getBytes(UTF_8), Map.of());
            } catch (Exception e) {
                reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8), Map.of());
            }
            if (log) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
            }
            reply.headers.forEach(ex.getResponseHeaders()::set);
            if (reply.type != null) {
                ex.getResponseHeaders().set("Content-Type", reply.type);
            }
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(ex.getRequestMethod())) {
                continue;
            }
            JsonObject user = null;
            if (route.auth) {
                List<String> auth = ex.getRequestHeaders().get("Authorization");
                user = auth == null ? null : auth.stream().map(company::authenticate)
                        .filter(u -> u != null).findFirst().orElse(null);
                if (user == null) {
                    throw new HttpError(401, "Unauthorized");
                }
            }
            return route.handler.handle(new Req(ex, m, user));
        }
        throw pathKnown ? new HttpError(405, "Method not allowed") : new HttpError(404, "Not found: " + path);
    }

    // ---- files: updates, model bundles, images ------------------------------------------------

    private List<Path> files(String dir, Pattern name) throws IOException {
        Path d = dataDir == null ? null : dataDir.resolve(dir);
        if (d == null || !Files.isDirectory(d)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(d)) {
            return s.filter(Files::isRegularFile)
                    .filter(p -> name.matcher(p.getFileName().toString()).matches()).sorted().toList();
        }
    }

    private Path file(String dir, Pattern name, String fileName) throws IOException {
        return files(dir, name).stream().filter(p -> p.getFileName().toString().equals(fileName)).findFirst()
                .orElseThrow(() -> new HttpError(404, "No such file: " + fileName));
    }

    /** Highest version among the release APKs held, or null when there are none. */
    private String apkVersion() throws IOException {
        int[] best = null;
        for (Path p : files("updates", APK)) {
            Matcher m = RELEASE_VERSION.matcher(p.getFileName().toString());
            if (m.find()) {
                int[] v = {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))};
                if (best == null || Arrays.compare(v, best) > 0) {
                    best = v;
                }
            }
        }
        return best == null ? null : best[0] + "." + best[1] + "." + best[2];
    }

    private Reply updateListing() throws IOException {
        StringBuilder html = new StringBuilder("<html><head><title>Index of /updates/</title></head><body>\n"
                + "<h1>Index of /updates/</h1><pre>\n");
        for (Path p : files("updates", APK)) {
            String n = p.getFileName().toString();
            html.append("<a href=\"").append(n).append("\">").append(n).append("</a> ")
                    .append(Company.fmt(Files.getLastModifiedTime(p).toMillis())).append(' ')
                    .append(Files.size(p)).append('\n');
        }
        html.append("</pre></body></html>\n");
        return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(UTF_8), Map.of());
    }

    /** Newest bundle of each asked-for contract, from models/CONTRACT-VERSION.zip. */
    private JsonObject manifest(JsonElement body) throws IOException {
        JsonElement ids = body.isJsonObject() ? body.getAsJsonObject().get("contractIds") : null;
        if (ids == null || !ids.isJsonArray()) {
            throw new HttpError(400, "contractIds expected");
        }
        Map<Long, Path> newest = new LinkedHashMap<>();
        Map<Long, Long> versions = new LinkedHashMap<>();
        for (Path p : files("models", BUNDLE)) {
            Matcher m = BUNDLE.matcher(p.getFileName().toString());
            m.matches();
            long contract = Long.parseLong(m.group(1));
            long version = Long.parseLong(m.group(2));
            if (version > versions.getOrDefault(contract, -1L)) {
                versions.put(contract, version);
                newest.put(contract, p);
            }
        }
        JsonArray models = new JsonArray();
        for (JsonElement e : ids.getAsJsonArray()) {
            long contract = Company.idOf(e);
            Path p = newest.remove(contract);
            if (p == null) {
                continue;
            }
            byte[] bytes = Files.readAllBytes(p);
            JsonObject d = new JsonObject();
            d.addProperty("schemaVersion", 1);
            d.addProperty("contractId", contract);
            d.addProperty("contractTag", company.contractTag(contract));
            d.addProperty("version", versions.get(contract));
            d.addProperty("bytes", bytes.length);
            d.addProperty("sha256", hex("SHA-256", bytes));
            d.addProperty("publishedAt", Company.fmt(Files.getLastModifiedTime(p).toMillis()));
            d.addProperty("downloadPath", "/json/contracts/mobile-models/" + contract + "/" + versions.get(contract));
            models.add(d);
        }
        JsonObject manifest = new JsonObject();
        manifest.addProperty("schemaVersion", 1);
        manifest.add("models", models);
        return manifest;
    }

    private Reply bundle(long contract, long version, String range) throws IOException {
        byte[] bytes = Files.readAllBytes(file("models", BUNDLE, contract + "-" + version + ".zip"));
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches()) {
            return new Reply(200, "application/zip", bytes, Map.of("Accept-Ranges", "bytes"));
        }
        long start = Long.parseLong(m.group(1));
        if (start >= bytes.length) {
            return new Reply(416, null, new byte[0], Map.of("Content-Range", "bytes */" + bytes.length));
        }
        int end = m.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), bytes.length - 1);
        if (end < start) {
            throw new HttpError(400, "Bad range: " + range);
        }
        return new Reply(206, "application/zip", Arrays.copyOfRange(bytes, (int) start, end + 1),
                Map.of("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length, "Accept-Ranges", "bytes"));
    }

    /** img/media/ETAG (staged photos), img/scans/ID (employee scans), else a file under dataDir/img. */
    private Reply image(String rel) throws IOException {
        Company.Blob blob = null;
        if (rel.startsWith("media/")) {
            blob = company.stagedFile(URLDecoder.decode(rel.substring(6), UTF_8));
        } else if (rel.matches("scans/\\d+")) {
            blob = company.scanFile(Long.parseLong(rel.substring(6)));
        } else if (dataDir != null) {
            Path root = dataDir.resolve("img").toAbsolutePath().normalize();
            Path p = root.resolve(URLDecoder.decode(rel, UTF_8)).normalize();
            if (p.startsWith(root) && Files.isRegularFile(p)) {
                String type = Files.probeContentType(p);
                blob = new Company.Blob(Files.readAllBytes(p), type != null ? type : "application/octet-stream");
            }
        }
        if (blob == null) {
            throw new HttpError(404, "No such image: " + rel);
        }
        return new Reply(200, blob.type(), blob.bytes(), Map.of("ETag", "\"" + hex("MD5", blob.bytes()) + "\""));
    }

    static String hex(String algorithm, byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- plumbing ----------------------------------------------------------------------------

    static Reply json(Object value) {
        JsonElement e = value instanceof JsonElement je ? je : GSON.toJsonTree(value);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(UTF_8), Map.of());
    }

    static Reply empty() {
        return new Reply(200, null, new byte[0], Map.of());
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    record Route(String method, Pattern path, boolean auth, Handler handler) {
    }

    record Reply(int status, String type, byte[] body, Map<String, String> headers) {
    }

    /** Answered as this status with the message as a plain-text body. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final class Req {
        final HttpExchange ex;
        final Matcher m;
        final JsonObject user;
        private byte[] body;

        Req(HttpExchange ex, Matcher m, JsonObject user) {
            this.ex = ex;
            this.m = m;
            this.user = user;
        }

        long num(int group) {
            try {
                return Long.parseLong(m.group(group));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad number: " + m.group(group));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            String q = ex.getRequestURI().getRawQuery();
            for (String pair : q == null ? new String[0] : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), UTF_8).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), UTF_8);
                }
            }
            return null;
        }

        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + port());
        }

        byte[] body() throws IOException {
            if (body == null) {
                body = ex.getRequestBody().readAllBytes();
            }
            return body;
        }

        JsonElement json() throws IOException {
            try {
                JsonElement e = JsonParser.parseString(new String(body(), UTF_8));
                if (e.isJsonNull()) {
                    throw new HttpError(400, "JSON body expected");
                }
                return e;
            } catch (JsonParseException e) {
                throw new HttpError(400, "Bad JSON: " + e.getMessage());
            }
        }

        List<Part> parts() throws IOException {
            return multipart(header("Content-Type"), body());
        }
    }

    record Part(String name, String filename, String type, byte[] bytes) {
        String text() {
            return new String(bytes, UTF_8);
        }
    }

    static List<Part> multipart(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/") || !b.find()) {
            throw new HttpError(400, "Multipart body expected");
        }
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];   // a leading CRLF lets every delimiter look alike
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < data.length && data[pos] == '-' && data[pos + 1] == '-') {
                return parts;
            }
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(UTF_8), pos);
            int next = headEnd < 0 ? -1 : indexOf(data, delimiter, headEnd + 4);
            if (next < 0) {
                break;
            }
            String name = null, filename = null, type = null;
            for (String line : new String(data, pos, headEnd - pos, UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"").matcher(line.substring(20));
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    name = n.find() ? n.group(1) : null;
                    filename = f.find() ? f.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, type, Arrays.copyOfRange(data, headEnd + 4, next)));
            pos = next;
        }
        throw new HttpError(400, "Malformed multipart body");
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String sha1Base64(String hexSha1) {
        return Base64.getEncoder().encodeToString(HexFormat.of().parseHex(hexSha1));
    }
}
