// Stand-in for the company's server, which can't be had here: the company's data (from seed.json)
// and what the app sends, with the work each endpoint does on them. JSON shapes follow the app's DTOs.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import stubs.server.StubServer.HttpError;
import stubs.server.StubServer.Part;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubs.server.StubServer.FORMAT;
import static stubs.server.StubServer.ZONE;

/**
 * Keeps the company's seed data, plus everything the app sends, in memory and builds the JSON
 * answers for the server's endpoints. The constructor copies the plans and turns the seed reports
 * into Report objects. Later calls add reports, staged files, media, scans, bearings, SmartMerch
 * sends, exam attempts and certificates. Route answers are rebuilt on each call: todaysRoutes
 * picks the user's seed routes dated today, visit ties each stop to today's newest report, and
 * route, routePos and posReport shape the result. Methods that touch the shared maps and lists are
 * synchronized, new ids all come from one counter, and request errors leave as HttpError carrying
 * a status code.
 */
final class Company {
    /**
     * File bytes with their MIME type; every place that stores a Blob uses "image/jpeg" when the
     * part gives no type.
     */
    record Blob(byte[] bytes, String type) {
    }

    /** Something kept for one user. */
    private record Owned(long user, JsonObject json) {
    }

    /**
     * One stop of a route: the pos and contract ids, the seed's EasyMerch credentials (null on
     * revision routes), and the report that goes with it, or null when none was sent.
     */
    private record Visit(long pos, long contract, JsonElement em, Report report) {
    }

    /**
     * A mutable report. fixDate -1 means none, and posReport and serverReport print it only when
     * it is above zero. body holds the merged fields the app sent, and patches keeps each patch
     * object in the order it arrived.
     */
    private static final class Report {
        long id, user, pos, contract, date, fixDate = -1;
        String reviewStatus = "NotChecked", rateStatus = "NotChecked", reviewNotes, reason;
        JsonObject body = new JsonObject();
        final JsonArray patches = new JsonArray();
    }

    /**
     * Contract fields that posReport copies unchanged into each route report whenever the seed
     * contract has them.
     */
    private static final String[] CONTRACT_LISTS = {"hotlines", "actionHotlines", "cvHotlines", "services", "cvs",
            "actions", "planograms", "customerFiles", "taskRules", "tanderSignals"};
    /**
     * The only scanType values addScan accepts; any other value, or a missing scanType part,
     * answers 400.
     */
    private static final Set<String> SCAN_TYPES = Set.of("Photo", "Passport", "MedicalRecord", "MigrationCard",
            "WorkPermission", "Other", "Patent", "RefugeeCard", "BankCard");
    /**
     * deviceTasks answers every one of these flags, each false unless the user's seed deviceTasks
     * object sets it to true.
     */
    private static final String[] DEVICE_TASKS = {"removeAll", "removeExpired", "useBigReport", "useDebug",
            "useOldShit", "useRC", "useRelease"};
    /**
     * Group 1 is the signed day offset and group 2 the optional time. For example "today-1
     * 08:30:00" is yesterday at 08:30, and a plain "today" is today at 23:59:59 (see seedDate).
     */
    private static final Pattern SEED_DAY = Pattern.compile("today([+-]\\d+)?(?: (\\d\\d:\\d\\d:\\d\\d))?");

    private final JsonObject seed;
    /**
     * Shared by every kind of record; incrementAndGet makes the first id handed out 100001.
     */
    private final AtomicLong ids = new AtomicLong(100_000);
    /**
     * Insertion order puts seed reports first and new ones after them; visit depends on this order
     * to pick the newest matching report.
     */
    private final Map<Long, Report> reports = new LinkedHashMap<>();
    /**
     * Keyed by etag or by a generated SmartMerch key. Report files, stage uploads and SmartMerch
     * photos share this map, so a later put under the same key replaces the earlier file.
     */
    private final Map<String, Blob> staged = new HashMap<>();
    private final Map<Long, Owned> media = new HashMap<>();
    /**
     * A LinkedHashMap, so scans lists a user's scans in the order they were added.
     */
    private final Map<Long, Owned> scans = new LinkedHashMap<>();
    private final Map<Long, Blob> scanFiles = new HashMap<>();
    private final List<Owned> bearings = new ArrayList<>();
    private final List<Owned> smartMerch = new ArrayList<>();
    private final List<Owned> certificates = new ArrayList<>();
    /**
     * Attempts used, keyed "userId:examId"; an exam with no entry has used none.
     */
    private final Map<String, Integer> attempts = new HashMap<>();
    /**
     * A deep copy, so the "days" that updatePlan writes change this copy and not the seed's plans.
     */
    private final JsonArray plans;

    Company(JsonObject seed) {
        this.seed = seed;
        this.plans = list(seed, "plans").deepCopy();
        for (JsonElement e : list(seed, "reports")) {
            JsonObject s = e.getAsJsonObject();
            Report r = new Report();
            r.id = s.get("id").getAsLong();
            r.user = s.get("user").getAsLong();
            r.pos = s.get("pos").getAsLong();
            r.contract = s.get("contract").getAsLong();
            // Relative "today" dates are resolved once, here, so seeded reports keep the day the
            // Company was built even if the process runs past midnight.
            r.date = seedDate(s.get("date").getAsString());
            r.fixDate = s.has("fixDate") ? seedDate(s.get("fixDate").getAsString()) : -1;
            r.reviewStatus = str(s, "reviewStatus", "NotChecked");
            r.rateStatus = str(s, "rateStatus", "NotChecked");
            r.reviewNotes = str(s, "reviewNotes", null);
            r.reason = str(s, "reason", null);
            // Only notes is taken into body, so seeded reports show no techInfo, start or end in
            // serverReport.
            if (s.has("notes")) {
                r.body.add("notes", s.get("notes"));
            }
            reports.put(r.id, r);
        }
    }

    // ---- users -------------------------------------------------------------------------------

    /** The user whose Basic "login:base64(sha1(password))" this is, else null. */
    JsonObject authenticate(String header) {
        // A missing header, or any scheme other than Basic, counts as not logged in.
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String pair;
        try {
            // substring(6) drops "Basic ". Malformed Base64 yields null, the same as a wrong
            // password, and not an error.
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // colon > 0 requires a non-empty login, and a pair with no ':' gives -1, which matches no
        // user.
        int colon = pair.indexOf(':');
        for (JsonElement e : list(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            // The login is compared ignoring case. The password part must equal exactly what
            // StubServer.sha1Base64 gives for the seed's passwordSha1 value.
            if (colon > 0 && u.get("login").getAsString().equalsIgnoreCase(pair.substring(0, colon))
                    && StubServer.sha1Base64(u.get("passwordSha1").getAsString()).equals(pair.substring(colon + 1))) {
                return u;
            }
        }
        return null;
    }

    /**
     * Copies only id, login and employee, so the remaining seed fields of the user, passwordSha1
     * among them, stay out of the answer.
     */
    JsonObject login(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.add("login", user.get("login"));
        o.add("employee", user.get("employee"));
        return o;
    }

    JsonObject deviceTasks(JsonObject user) {
        JsonObject flags = user.has("deviceTasks") ? user.getAsJsonObject("deviceTasks") : new JsonObject();
        JsonObject o = new JsonObject();
        for (String f : DEVICE_TASKS) {
            o.addProperty(f, flags.has(f) && flags.get(f).getAsBoolean());
        }
        return o;
    }

    JsonObject version(String newestApk) {
        JsonObject o = new JsonObject();
        // With no newest APK name given, the seed's appVersion is sent, or "current" when the seed
        // has none.
        o.addProperty("fendavio", newestApk != null ? newestApk : str(seed, "appVersion", "current"));
        return o;
    }

    JsonArray news() {
        // Deep copies, so a caller can change the answer without touching the seed.
        return list(seed, "news").deepCopy();
    }

    JsonArray contacts() {
        return list(seed, "contacts").deepCopy();
    }

    JsonArray notifications(JsonObject user) {
        return ownedSeed("notifications", user, "date");
    }

    JsonArray payrolls(JsonObject user) {
        JsonArray out = ownedSeed("payrolls", user, "periodStart", "periodEnd", "created", "paymentDate");
        // Each payroll also carries the user's employee object.
        out.forEach(p -> p.getAsJsonObject().add("employee", user.get("employee")));
        return out;
    }

    // ---- routes ------------------------------------------------------------------------------

    synchronized JsonArray todayRoutes(JsonObject user) {
        // One route for each of the user's seed routes dated today. Every visit is listed, whether
        // or not a report was sent for it.
        JsonArray out = new JsonArray();
        for (JsonObject r : todaysRoutes(user)) {
            List<Visit> visits = new ArrayList<>();
            for (JsonElement v : list(r, "visits")) {
                visits.add(visit(uid(user), v.getAsJsonObject()));
            }
            out.add(route(r.get("id").getAsLong(), seedDate(r.get("date").getAsString()), uid(user), visits));
        }
        return out;
    }

    /** Today's visits that carry EasyMerch credentials, as one route (id 0 and no poses if none). */
    synchronized JsonObject emRoute(JsonObject user) {
        // Returns the first of today's routes that has at least one visit with emCredentials,
        // holding only those visits; routes after it are not looked at.
        for (JsonObject r : todaysRoutes(user)) {
            List<Visit> visits = new ArrayList<>();
            for (JsonElement v : list(r, "visits")) {
                if (v.getAsJsonObject().has("emCredentials")) {
                    visits.add(visit(uid(user), v.getAsJsonObject()));
                }
            }
            if (!visits.isEmpty()) {
                return route(r.get("id").getAsLong(), seedDate(r.get("date").getAsString()), uid(user), visits);
            }
        }
        // With no such visit, an empty route with id 0 dated today at 23:59:59.
        return route(0, endOfDay(LocalDate.now(ZONE)), uid(user), List.of());
    }

    /** The user's reports sent back for rework, one route (id 0) per report day. */
    synchronized JsonArray revisionRoutes(JsonObject user) {
        // TreeMap orders the routes by day, oldest first; each route is dated 23:59:59 of its day.
        Map<LocalDate, List<Visit>> byDay = new TreeMap<>();
        for (Report r : reports.values()) {
            if (r.user == uid(user) && needsRework(r)) {
                // No credentials here (em null); the report itself supplies the statuses, notes
                // and fixDate.
                byDay.computeIfAbsent(day(r.date), d -> new ArrayList<>()).add(new Visit(r.pos, r.contract, null, r));
            }
        }
        JsonArray out = new JsonArray();
        byDay.forEach((d, visits) -> out.add(route(0, endOfDay(d), uid(user), visits)));
        return out;
    }

    private List<JsonObject> todaysRoutes(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(seed, "routes")) {
            JsonObject r = e.getAsJsonObject();
            // Matches when the calendar day in ZONE of the seed date equals today's, whatever its
            // time.
            if (r.get("user").getAsLong() == uid(user)
                    && day(seedDate(r.get("date").getAsString())).equals(LocalDate.now(ZONE))) {
                out.add(r);
            }
        }
        return out;
    }

    private Visit visit(long user, JsonObject v) {
        long pos = v.get("pos").getAsLong(), contract = v.get("contract").getAsLong();
        Report latest = null;
        // Scans all reports and keeps the last match, so when several reports for this pos and
        // contract were sent today the one inserted last wins.
        for (Report r : reports.values()) {
            if (r.user == user && r.pos == pos && r.contract == contract && day(r.date).equals(LocalDate.now(ZONE))) {
                latest = r;
            }
        }
        return new Visit(pos, contract, v.get("emCredentials"), latest);
    }

    private JsonObject route(long id, long date, long user, List<Visit> visits) {
        Map<Long, JsonObject> poses = new LinkedHashMap<>();
        for (Visit v : visits) {
            // Visits at the same pos share one pos entry, and the LinkedHashMap keeps poses in the
            // order they first appear.
            poses.computeIfAbsent(v.pos, this::routePos).getAsJsonArray("reports").add(posReport(user, v));
        }
        JsonObject r = new JsonObject();
        // Ids go out in the {"id": n} shape; the project id comes from the seed's project object.
        r.add("id", id(id));
        r.add("project", id(seed.getAsJsonObject("project").get("id").getAsLong()));
        r.addProperty("date", fmt(date));
        JsonArray a = new JsonArray();
        poses.values().forEach(a::add);
        r.add("poses", a);
        return r;
    }

    private JsonObject routePos(long pos) {
        // store throws IllegalStateException when the seed has no such pos, which stops the whole
        // route answer.
        JsonObject s = store(pos);
        JsonObject p = new JsonObject();
        p.add("posId", posId(pos));
        p.add("clientId", s.get("clientId"));
        p.add("address", s.get("address"));
        p.add("chain", s.get("chain"));
        p.add("lat", s.get("lat"));
        p.add("lon", s.get("lon"));
        p.add("reports", new JsonArray());
        return p;
    }

    private JsonObject posReport(long user, Visit v) {
        JsonObject c = contract(v.contract);
        JsonObject o = new JsonObject();
        o.add("contractId", id(v.contract));
        o.add("contractName", c.get("name"));
        o.addProperty("tander", c.has("tander") && c.get("tander").getAsBoolean());
        o.addProperty("aiFullCheck", c.has("aiFullCheck") && c.get("aiFullCheck").getAsBoolean());
        for (String k : CONTRACT_LISTS) {
            if (c.has(k)) {
                o.add(k, c.get(k).deepCopy());
            }
        }
        JsonArray skus = new JsonArray();
        // SKUs are looked up by their "sku" field and copied whole from the seed.
        for (JsonElement id : list(c, "skus")) {
            skus.add(sku(id.getAsLong()));
        }
        o.add("skus", skus);
        // A copy of the seed tasks, so setting "completed" does not change the contract in the
        // seed.
        JsonArray tasks = list(c, "smartMerchTasks").deepCopy();
        for (JsonElement t : tasks) {
            long task = t.getAsJsonObject().get("taskId").getAsLong();
            // A task is completed once this user has sent any SmartMerch record for it at this
            // pos, at any date and under any contract.
            long sent = smartMerch.stream().filter(s -> s.user == user && idOf(s.json.get("taskId")) == task
                    && idOf(s.json.get("posId")) == v.pos).count();
            t.getAsJsonObject().addProperty("completed", sent > 0);
        }
        o.add("smartMerchTasks", tasks);
        o.add("posClientId", store(v.pos).get("clientId"));
        if (v.em != null) {
            o.add("emCredentials", v.em);
        }
        Report r = v.report;
        // With no report both statuses read NotChecked, and reportId, notes and fixDate are left
        // out.
        o.addProperty("reviewStatus", r == null ? "NotChecked" : r.reviewStatus);
        o.addProperty("rateStatus", r == null ? "NotChecked" : r.rateStatus);
        if (r != null) {
            o.add("reportId", id(r.id));
            if (r.reviewNotes != null) {
                o.addProperty("notes", r.reviewNotes);
            }
            if (r.fixDate > 0) {
                o.addProperty("fixDate", fmt(r.fixDate));
            }
        }
        return o;
    }

    // ---- route plan --------------------------------------------------------------------------

    synchronized JsonArray plan(JsonObject user) {
        Map<Long, JsonObject> byPos = new LinkedHashMap<>();
        // The Monday of the current week in ZONE, today itself when today is Monday.
        LocalDate monday = LocalDate.now(ZONE).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("user").getAsLong() != uid(user)) {
                continue;
            }
            long pos = p.get("pos").getAsLong(), contract = p.get("contract").getAsLong();
            JsonObject entry = byPos.computeIfAbsent(pos, k -> {
                JsonObject o = new JsonObject();
                o.add("pos", posId(k));
                o.add("routes", new JsonArray());
                return o;
            });
            JsonArray days = new JsonArray();
            // Each day name becomes an object mapping the name to itself, so ["MONDAY"] is sent as
            // [{"MONDAY":"MONDAY"}].
            for (JsonElement d : list(p, "days")) {
                JsonObject day = new JsonObject();
                day.add(d.getAsString(), d);
                days.add(day);
            }
            JsonObject r = new JsonObject();
            // The contract id object also carries the contract's name.
            JsonObject contractId = id(contract);
            contractId.add("name", contract(contract).get("name"));
            r.add("contract", contractId);
            r.add("days", days);
            r.add("visitsPerWeek", p.get("visitsPerWeek"));
            // Counts this user's reports for the pos and contract dated from this Monday up to,
            // but not including, next Monday; on a Wednesday that covers Monday through Sunday of
            // this week.
            r.addProperty("completedVisits", reports.values().stream().filter(x -> x.user == uid(user)
                    && x.pos == pos && x.contract == contract && !day(x.date).isBefore(monday)
                    && day(x.date).isBefore(monday.plusDays(7))).count());
            r.addProperty("noConsecutiveReports", p.has("noConsecutiveReports") && p.get("noConsecutiveReports").getAsBoolean());
            r.addProperty("visitScheduleLocked", p.has("visitScheduleLocked") && p.get("visitScheduleLocked").getAsBoolean());
            entry.getAsJsonArray("routes").add(r);
        }
        JsonArray out = new JsonArray();
        byPos.values().forEach(out::add);
        return out;
    }

    /** Sets the visit days of the user's plan entries; all or nothing. */
    synchronized JsonArray updatePlan(JsonObject user, JsonElement body) {
        if (!body.isJsonArray()) {
            throw new HttpError(400, "A list of plan updates expected");
        }
        // Changes are queued and run only after every row has passed its checks, so one bad row
        // leaves all plans as they were.
        List<Runnable> changes = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject u = object(e);
            long pos = idOf(u.get("pos")), contract = idOf(u.get("contract"));
            JsonArray days = new JsonArray();
            for (JsonElement d : list(u, "days")) {
                try {
                    // DayOfWeek.valueOf takes only upper-case English names such as "MONDAY";
                    // anything else, a number or a non-string included, answers 400.
                    days.add(DayOfWeek.valueOf(d.getAsString()).name());
                } catch (RuntimeException x) {
                    throw new HttpError(400, "Bad day: " + d);
                }
            }
            JsonObject entry = null;
            // Should several plan entries match, the last one is the one updated.
            for (JsonElement p : plans) {
                JsonObject o = p.getAsJsonObject();
                if (o.get("user").getAsLong() == uid(user) && o.get("pos").getAsLong() == pos
                        && o.get("contract").getAsLong() == contract) {
                    entry = o;
                }
            }
            if (entry == null) {
                throw new HttpError(400, "No plan for pos " + pos + " and contract " + contract);
            }
            // The app sends every row of its plan; a locked row may come back, unchanged.
            if (entry.has("visitScheduleLocked") && entry.get("visitScheduleLocked").getAsBoolean()
                    && !new HashSet<>(list(entry, "days").asList()).equals(new HashSet<>(days.asList()))) {
                throw new HttpError(409, "The visit schedule of pos " + pos + " is locked");
            }
            JsonObject target = entry;
            changes.add(() -> target.add("days", days));
        }
        changes.forEach(Runnable::run);
        // Answers the plan as it reads after the change, with completedVisits recounted.
        return plan(user);
    }

    // ---- reports and media -------------------------------------------------------------------

    synchronized long createReport(JsonObject user, List<Part> parts) {
        JsonObject b = reportPart(parts);
        Report r = new Report();
        r.pos = idOf(b.get("posId"));
        r.contract = idOf(b.get("contractId"));
        // An unknown pos or contract answers 400 before an id is taken, so a refused report uses
        // up no id.
        if (findById(list(seed, "stores"), r.pos) == null || findById(list(seed, "contracts"), r.contract) == null) {
            throw new HttpError(400, "Unknown pos " + r.pos + " or contract " + r.contract);
        }
        r.id = ids.incrementAndGet();
        r.user = uid(user);
        // The app's date when it sends one, otherwise the time of arrival.
        r.date = sentDate(b.get("date"));
        r.body = b;
        // Files sent beside the report are staged under their part names.
        keepFiles(parts);
        reports.put(r.id, r);
        return r.id;
    }

    /** Merges the sent fields into the kept report; a report under rework counts as fixed. */
    synchronized long patchReport(JsonObject user, List<Part> parts) {
        JsonObject b = reportPart(parts);
        long id = idOf(b.get("reportId"));
        Report r = reports.get(id);
        // Another user's report answers 404, the same as a missing one.
        if (r == null || r.user != uid(user)) {
            throw new HttpError(404, "No report " + id);
        }
        r.patches.add(b);
        // reportId and JSON-null values are skipped, so a null leaves the kept field as it was;
        // every other sent field overwrites it.
        b.entrySet().stream().filter(e -> !e.getKey().equals("reportId") && !e.getValue().isJsonNull())
                .forEach(e -> r.body.add(e.getKey(), e.getValue()));
        // Revision becomes Fixed, Claim becomes FixedRequest and Recommendation becomes
        // RecommendationFixedRequest; after a patch needsRework is false, so the report drops out
        // of the revision lists.
        if (r.reviewStatus.equals("Revision")) {
            r.reviewStatus = "Fixed";
        }
        r.rateStatus = switch (r.rateStatus) {
            case "Claim" -> "FixedRequest";
            case "Recommendation" -> "RecommendationFixedRequest";
            default -> r.rateStatus;
        };
        keepFiles(parts);
        return id;
    }

    private JsonObject reportPart(List<Part> parts) {
        Part p = part(parts, "report");
        if (p == null) {
            throw new HttpError(400, "Part 'report' expected");
        }
        try {
            // object() also answers 400 for valid JSON that is not an object.
            return object(JsonParser.parseString(p.text()));
        } catch (JsonParseException e) {
            throw new HttpError(400, "Bad report JSON: " + e.getMessage());
        }
    }

    /** Files sent beside a report (the part name is the media etag) count as staged. */
    private void keepFiles(List<Part> parts) {
        for (Part p : parts) {
            // Parts with no name, the report part itself and empty files are skipped.
            if (p.name() != null && !p.name().equals("report") && p.bytes().length > 0) {
                staged.put(p.name(), new Blob(p.bytes(), p.type() != null ? p.type() : "image/jpeg"));
            }
        }
    }

    synchronized void stage(String etag, List<Part> parts) {
        // The etag comes from the path argument, otherwise from an "etag" part.
        if (etag == null && part(parts, "etag") != null) {
            etag = part(parts, "etag").text().trim();
        }
        Part file = part(parts, "file");
        if (file == null) {
            // With no part named "file", the first part that carries a filename is used.
            file = parts.stream().filter(p -> p.filename() != null).findFirst().orElse(null);
        }
        if (etag == null || etag.isBlank() || file == null || file.bytes().length == 0) {
            throw new HttpError(400, "etag and a non-empty 'file' part expected");
        }
        staged.put(etag, new Blob(file.bytes(), file.type() != null ? file.type() : "image/jpeg"));
    }

    synchronized Blob stagedFile(String etag) {
        return staged.get(etag);
    }

    synchronized JsonObject addMedia(JsonObject user, long reportId, JsonElement body, String base) {
        Report r = reports.get(reportId);
        if (r == null || r.user != uid(user)) {
            throw new HttpError(404, "No report " + reportId);
        }
        // A copy of the sent object; a fresh id replaces any id it carried.
        JsonObject m = object(body).deepCopy();
        long id = ids.incrementAndGet();
        m.addProperty("id", id);
        // Owned by the report's user, which is also the caller, because of the check above.
        media.put(id, new Owned(r.user, m));
        return mediaView(m, base);
    }

    synchronized JsonObject media(JsonObject user, long id, String base) {
        Owned m = media.get(id);
        if (m == null || m.user != uid(user)) {
            throw new HttpError(404, "No media " + id);
        }
        return mediaView(m.json, base);
    }

    private JsonObject mediaView(JsonObject m, String base) {
        JsonObject v = m.deepCopy();
        String etag = str(m, "etag", null);
        // contentUploaded is true only when the media has an etag and a file is staged under it;
        // the upload URL is then base + "/img/media/" + etag.
        boolean uploaded = etag != null && staged.containsKey(etag);
        v.addProperty("contentUploaded", uploaded);
        if (uploaded) {
            v.addProperty("uploadUrl", base + "/img/media/" + etag);
        }
        return v;
    }

    synchronized void smartMerch(JsonObject user, List<Part> parts) {
        Part data = part(parts, "data");
        if (data == null) {
            throw new HttpError(400, "Part 'data' expected");
        }
        JsonObject d;
        try {
            d = object(JsonParser.parseString(data.text()));
        } catch (JsonParseException e) {
            throw new HttpError(400, "Bad data JSON: " + e.getMessage());
        }
        for (String k : new String[]{"posId", "contractId", "taskId"}) {
            // Only checks that posId, contractId and taskId are present and read as ids; a missing
            // or malformed one answers 400.
            idOf(d.get(k));
        }
        JsonArray files = new JsonArray();
        for (Part p : parts) {
            if (p.filename() != null && p.bytes().length > 0) {
                // For example, task 7 with counter value 100005 gives the key
                // "smartmerch-7-100005".
                String key = "smartmerch-" + idOf(d.get("taskId")) + "-" + ids.incrementAndGet();
                staged.put(key, new Blob(p.bytes(), p.type() != null ? p.type() : "image/jpeg"));
                files.add(key);
            }
        }
        // The generated keys are stored with the record, so each photo can later be found in
        // staged.
        d.add("files", files);
        smartMerch.add(new Owned(uid(user), d));
    }

    synchronized JsonObject stats(JsonObject user, long date) {
        JsonObject details = new JsonObject();
        for (Report r : reports.values()) {
            // Keeps the user's reports whose calendar day in ZONE equals that of the given date,
            // then groups them by store address.
            if (r.user != uid(user) || !day(r.date).equals(day(date))) {
                continue;
            }
            String address = store(r.pos).get("address").getAsString();
            if (!details.has(address)) {
                details.add(address, new JsonArray());
            }
            JsonObject p = new JsonObject();
            p.add("contract", contract(r.contract).get("name"));
            // statusLabels maps a review status to its label; a missing label, or a missing
            // statusLabels object, gives the raw status.
            p.addProperty("status", str(seed.getAsJsonObject("statusLabels"), r.reviewStatus, r.reviewStatus));
            p.addProperty("reason", r.reason);
            p.add("reportComment", r.body.get("notes"));
            p.addProperty("reviewComment", r.reviewNotes);
            p.addProperty("reportDate", fmt(r.date));
            details.getAsJsonArray(address).add(p);
        }
        JsonObject o = new JsonObject();
        // The requested date is sent back as the same millis value it arrived as.
        o.addProperty("date", date);
        o.add("details", details);
        return o;
    }

    // ---- older endpoints (ServerReport / Pos shapes) -----------------------------------------

    synchronized JsonArray legacyRoutes(JsonObject user) {
        Map<Long, JsonObject> poses = new LinkedHashMap<>();
        for (JsonObject route : todaysRoutes(user)) {
            for (JsonElement e : list(route, "visits")) {
                Visit v = visit(uid(user), e.getAsJsonObject());
                // With a report, its full serverReport form; without one, a minimal entry dated by
                // the route with NotChecked statuses.
                JsonObject sr = v.report != null ? serverReport(v.report) : new JsonObject();
                if (v.report == null) {
                    sr.addProperty("date", fmt(seedDate(route.get("date").getAsString())));
                    sr.add("pos", legacyPos(v.pos));
                    sr.add("contract", legacyContract(v.contract));
                    sr.addProperty("reviewStatus", "NotChecked");
                    sr.addProperty("rateStatus", "NotChecked");
                }
                // Both forms carry the seed route's id.
                sr.add("routeId", route.get("id"));
                // Visits at one pos are gathered under a single pos entry, even when they come
                // from different routes of the day.
                poses.computeIfAbsent(v.pos, p -> {
                    JsonObject o = legacyPos(p);
                    o.add("reports", new JsonArray());
                    return o;
                }).getAsJsonArray("reports").add(sr);
            }
        }
        JsonArray out = new JsonArray();
        poses.values().forEach(out::add);
        return out;
    }

    synchronized JsonArray revisionReports(JsonObject user) {
        JsonArray out = new JsonArray();
        reports.values().stream().filter(r -> r.user == uid(user) && needsRework(r))
                .forEach(r -> out.add(serverReport(r)));
        return out;
    }

    synchronized JsonArray declinedReports(JsonObject user) {
        JsonArray out = new JsonArray();
        // Declined means a review status of Rejected or PartiallyRejected, or a rate status of
        // Declined or PartiallyDeclined.
        reports.values().stream().filter(r -> r.user == uid(user) && (Set.of("Rejected", "PartiallyRejected")
                        .contains(r.reviewStatus) || Set.of("Declined", "PartiallyDeclined").contains(r.rateStatus)))
                .forEach(r -> out.add(serverReport(r)));
        return out;
    }

    private JsonObject serverReport(Report r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("date", fmt(r.date));
        o.add("pos", legacyPos(r.pos));
        o.add("contract", legacyContract(r.contract));
        o.addProperty("reviewStatus", r.reviewStatus);
        o.addProperty("rateStatus", r.rateStatus);
        // The review notes go out as rateNotes, and fixDate goes out as revisionDeclineDate.
        o.addProperty("rateNotes", r.reviewNotes);
        if (r.fixDate > 0) {
            o.addProperty("revisionDeclineDate", fmt(r.fixDate));
        }
        // A missing body field is written as a JSON null, since Gson's add stores null as
        // JsonNull.
        o.add("notes", r.body.get("notes"));
        o.add("techInfo", r.body.get("techInfo"));
        o.add("startTime", r.body.get("start"));
        o.add("endTime", r.body.get("end"));
        return o;
    }

    private JsonObject legacyPos(long pos) {
        JsonObject s = store(pos), o = new JsonObject(), chain = new JsonObject(), at = new JsonObject();
        chain.add("title", s.get("chain"));
        at.add("latitude", s.get("lat"));
        at.add("longitude", s.get("lon"));
        // A plain numeric id here, unlike the {"id": n} object that posId builds.
        o.addProperty("id", pos);
        o.add("address", s.get("address"));
        o.add("chain", chain);
        o.add("coordinates", at);
        return o;
    }

    private JsonObject legacyContract(long contract) {
        JsonObject o = new JsonObject();
        o.addProperty("id", contract);
        o.add("title", contract(contract).get("name"));
        return o;
    }

    private static boolean needsRework(Report r) {
        // The same statuses that patchReport moves on, so a patched report stops needing rework.
        return r.reviewStatus.equals("Revision") || r.rateStatus.equals("Claim") || r.rateStatus.equals("Recommendation");
    }

    // ---- employee scans and bearings ---------------------------------------------------------

    synchronized JsonArray scans(JsonObject user, String base) {
        JsonArray out = new JsonArray();
        // Only this user's scans, each with its file URL added.
        scans.values().stream().filter(s -> s.user == uid(user)).forEach(s -> out.add(scanView(s.json, base)));
        return out;
    }

    synchronized JsonObject addScan(JsonObject user, List<Part> parts, String base) {
        Part file = part(parts, "scan");
        if (file == null) {
            file = parts.stream().filter(p -> p.filename() != null).findFirst().orElse(null);
        }
        Part type = part(parts, "scanType");
        // Surrounding quotes are stripped, so both Photo and "Photo" are accepted.
        String t = type == null ? null : type.text().trim().replace("\"", "");
        if (file == null || file.bytes().length == 0 || !SCAN_TYPES.contains(t)) {
            throw new HttpError(400, "A non-empty scan file and a known scanType expected");
        }
        long id = ids.incrementAndGet();
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("type", t);
        scans.put(id, new Owned(uid(user), s));
        // The file is kept apart from the record, under the same id.
        scanFiles.put(id, new Blob(file.bytes(), file.type() != null ? file.type() : "image/jpeg"));
        return scanView(s, base);
    }

    synchronized void delScan(JsonObject user, long id) {
        Owned s = scans.get(id);
        // Another user's scan answers 404, the same as a missing one.
        if (s == null || s.user != uid(user)) {
            throw new HttpError(404, "No scan " + id);
        }
        scans.remove(id);
        scanFiles.remove(id);
    }

    synchronized Blob scanFile(long id) {
        return scanFiles.get(id);
    }

    private static JsonObject scanView(JsonObject s, String base) {
        JsonObject v = s.deepCopy();
        // The URL is built from base and the scan id, the same id under which scanFile finds the
        // bytes.
        v.addProperty("url", base + "/img/scans/" + s.get("id").getAsLong());
        return v;
    }

    synchronized JsonObject bearing(JsonObject user, JsonElement body) {
        JsonObject b = object(body).deepCopy();
        // geolocation must be a JSON object; a missing or non-object value answers 400.
        if (!b.has("geolocation") || !b.get("geolocation").isJsonObject()) {
            throw new HttpError(400, "geolocation expected");
        }
        // An id the app sent is kept; a missing or null id gets a new one from the counter.
        if (!b.has("id") || b.get("id").isJsonNull()) {
            b.addProperty("id", ids.incrementAndGet());
        }
        bearings.add(new Owned(uid(user), b));
        return b;
    }

    /** The bearings received so far, as sent (with their ids), for a run or test to read. */
    synchronized JsonArray bearings() {
        JsonArray out = new JsonArray();
        // Deep copies, so a reader cannot change the stored bearings.
        bearings.forEach(b -> out.add(b.json.deepCopy()));
        return out;
    }

    // ---- education ---------------------------------------------------------------------------

    JsonArray courses() {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(seed, "courses")) {
            JsonObject course = e.getAsJsonObject().deepCopy();
            if (course.has("deadLine")) {
                // The deadline is resolved with seedDate and reformatted, so a relative "today+N"
                // turns into a real date.
                course.addProperty("deadLine", fmt(seedDate(course.get("deadLine").getAsString())));
            }
            JsonObject ex = new JsonObject();
            ex.add("course", course);
            // String.hashCode of the course JSON after the deadline rewrite, so it changes with
            // the content and, for relative deadlines, from day to day.
            ex.addProperty("hash", course.toString().hashCode());
            out.add(ex);
        }
        return out;
    }

    /** {allowed attempts: attempts used}. */
    synchronized JsonObject attempts(JsonObject user, long examId) {
        JsonObject exam = exam(examId);
        JsonObject o = new JsonObject();
        // For example, maxAttempts 3 with one attempt used gives {"3": 1}.
        o.addProperty(String.valueOf(exam.get("maxAttempts").getAsInt()), attempts.getOrDefault(uid(user) + ":" + examId, 0));
        return o;
    }

    /** Grades {questionId: choiceId} against the seed's right answers; a pass earns a certificate. */
    synchronized JsonObject submitExam(JsonObject user, long examId, JsonElement body) {
        JsonObject exam = exam(examId);
        JsonElement answers = object(body).get("answers");
        if (answers == null || !answers.isJsonObject()) {
            throw new HttpError(400, "answers expected");
        }
        String key = uid(user) + ":" + examId;
        int used = attempts.getOrDefault(key, 0);
        // Checked before any grading; once all attempts are used, every further submission answers
        // 409.
        if (used >= exam.get("maxAttempts").getAsInt()) {
            throw new HttpError(409, "No attempts left for exam " + examId);
        }
        JsonArray questions = list(exam, "questions"), incorrect = new JsonArray();
        int right = 0;
        for (JsonElement q : questions) {
            // Answers are looked up by question id as a string; a missing or null answer counts as
            // choice -1.
            JsonElement chosen = answers.getAsJsonObject().get(q.getAsJsonObject().get("id").getAsString());
            long choice = chosen == null || chosen.isJsonNull() ? -1 : idOf(chosen);
            boolean ok = false;
            for (JsonElement a : list(q.getAsJsonObject(), "answers")) {
                // The question is right when the chosen id belongs to an answer marked correct.
                ok |= a.getAsJsonObject().get("id").getAsLong() == choice && a.getAsJsonObject().get("correct").getAsBoolean();
            }
            if (ok) {
                right++;
            } else {
                incorrect.add(q.getAsJsonObject().get("text"));
            }
        }
        // Counted for a pass or a fail alike, but not when a malformed answer id threw 400 above.
        attempts.put(key, used + 1);
        // For example, 3 right out of 4 gives 75.0, which fails against a requiredPercent of 80;
        // an exam without questions scores 0.
        double percent = questions.isEmpty() ? 0 : right * 100.0 / questions.size();
        boolean passed = percent >= exam.get("requiredPercent").getAsDouble();
        // The result id is taken even on a fail; on a pass the certificate reuses it, and the
        // certificate entry takes the next id.
        long id = ids.incrementAndGet();
        if (passed) {
            JsonObject cert = new JsonObject(), examRef = new JsonObject(), ec = new JsonObject();
            examRef.addProperty("id", examId);
            examRef.add("name", exam.get("name"));
            cert.addProperty("id", id);
            cert.addProperty("name", str(exam, "certificate", exam.get("name").getAsString()));
            cert.add("exam", examRef);
            ec.addProperty("id", ids.incrementAndGet());
            ec.add("certificate", cert);
            LocalDateTime now = LocalDateTime.now(ZONE);
            ec.addProperty("startDate", now.format(FORMAT));
            // Valid for certificateMonths months from now, or 12 when the exam does not set it.
            ec.addProperty("endDate", now.plusMonths(exam.has("certificateMonths")
                    ? exam.get("certificateMonths").getAsLong() : 12).format(FORMAT));
            certificates.add(new Owned(uid(user), ec));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("incorrectQuestions", incorrect);
        o.addProperty("passed", passed);
        o.addProperty("percentOfAnswer", percent);
        return o;
    }

    synchronized JsonArray certificates(JsonObject user) {
        JsonArray out = new JsonArray();
        certificates.stream().filter(c -> c.user == uid(user)).forEach(c -> out.add(c.json.deepCopy()));
        return out;
    }

    private JsonObject exam(long id) {
        // Searches each course's exams and the tests of its lessons, and returns the first match;
        // none answers 404.
        for (JsonElement c : list(seed, "courses")) {
            List<JsonElement> exams = new ArrayList<>();
            list(c.getAsJsonObject(), "exams").forEach(exams::add);
            list(c.getAsJsonObject(), "lessons").forEach(l -> list(l.getAsJsonObject(), "tests").forEach(exams::add));
            JsonObject found = findById(exams, id);
            if (found != null) {
                return found;
            }
        }
        throw new HttpError(404, "No exam " + id);
    }

    String contractTag(long contract) {
        JsonObject c = findById(list(seed, "contracts"), contract);
        // The seed tag when there is one, otherwise for example "contract-42" for contract 42.
        return c != null && c.has("tag") ? c.get("tag").getAsString() : "contract-" + contract;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private JsonObject store(long id) {
        return require(findById(list(seed, "stores"), id), "store", id);
    }

    private JsonObject contract(long id) {
        return require(findById(list(seed, "contracts"), id), "contract", id);
    }

    private JsonObject sku(long id) {
        for (JsonElement e : list(seed, "skus")) {
            if (idOf(e.getAsJsonObject().get("sku")) == id) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        // require with null always throws, so a SKU that is not in the seed stops the answer.
        return require(null, "sku", id);
    }

    private static JsonObject require(JsonObject o, String what, long id) {
        if (o == null) {
            // An IllegalStateException, not an HttpError, because the seed refers to something it
            // does not contain.
            throw new IllegalStateException("seed.json names " + what + " " + id + " but does not hold it");
        }
        return o;
    }

    private JsonObject posId(long pos) {
        JsonObject o = id(pos);
        o.add("name", store(pos).get("address"));
        return o;
    }

    /** Seed entries of this user, without the "user" field, their date fields in DATE_FORMAT. */
    private JsonArray ownedSeed(String key, JsonObject user, String... dateFields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(seed, key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            // "user" is removed from the copy before the comparison, so matching entries are sent
            // without it.
            if (o.remove("user").getAsLong() == uid(user)) {
                for (String f : dateFields) {
                    if (o.has(f)) {
                        o.addProperty(f, fmt(seedDate(o.get(f).getAsString())));
                    }
                }
                out.add(o);
            }
        }
        return out;
    }

    private static Part part(List<Part> parts, String name) {
        // The first part with that name, or null.
        return parts.stream().filter(p -> name.equals(p.name())).findFirst().orElse(null);
    }

    private static long uid(JsonObject user) {
        return user.get("id").getAsLong();
    }

    private static JsonObject findById(Iterable<JsonElement> items, long id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key or a non-array value reads as a new empty array, so absent seed sections
        // act as empty.
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key, String dflt) {
        JsonElement e = o == null ? null : o.get(key);
        // A null object, a missing key or a JSON null all give dflt.
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    private static JsonObject object(JsonElement e) {
        if (e == null || !e.isJsonObject()) {
            throw new HttpError(400, "JSON object expected");
        }
        return e.getAsJsonObject();
    }

    /** The app's id classes serialize as {"id": n}; a bare number is taken too. */
    static JsonObject id(long value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", value);
        return o;
    }

    static long idOf(JsonElement e) {
        try {
            // Takes {"id": n}, a number, or a numeric string, since Gson parses string primitives;
            // anything else, null included, answers 400.
            return e.isJsonObject() ? e.getAsJsonObject().get("id").getAsLong() : e.getAsLong();
        } catch (RuntimeException x) {
            throw new HttpError(400, "Id expected, got " + e);
        }
    }

    static String fmt(long millis) {
        return FORMAT.format(Instant.ofEpochMilli(millis).atZone(ZONE));
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    private static long endOfDay(LocalDate d) {
        // 23:59:59 of that day in ZONE, the time given to routes that carry only a day.
        return d.atTime(23, 59, 59).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** A DATE_FORMAT date, or "today[+-N][ HH:mm:ss]" (default time 23:59:59) from the current Moscow date. */
    static long seedDate(String s) {
        Matcher m = SEED_DAY.matcher(s);
        if (m.matches()) {
            // Long.parseLong accepts the leading '+', so "today+2" is the day after tomorrow.
            LocalDate d = LocalDate.now(ZONE).plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
            LocalTime t = m.group(2) == null ? LocalTime.of(23, 59, 59) : LocalTime.parse(m.group(2));
            return d.atTime(t).atZone(ZONE).toInstant().toEpochMilli();
        }
        // Any other text must match FORMAT; otherwise DateTimeParseException propagates to the
        // caller.
        return LocalDateTime.parse(s, FORMAT).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** A date the app sent: DATE_FORMAT (Moscow), an ISO date with offset, or epoch millis; absent = now. */
    private static long sentDate(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return System.currentTimeMillis();
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            // A JSON number is taken as epoch millis.
            return e.getAsLong();
        }
        // Non-primitive values are parsed from their JSON text, which then fails both formats and
        // answers 400.
        String s = e.isJsonPrimitive() ? e.getAsString() : String.valueOf(e);
        try {
            return LocalDateTime.parse(s, FORMAT).atZone(ZONE).toInstant().toEpochMilli();
        } catch (DateTimeParseException x) {
            try {
                // Tried only when FORMAT fails: ISO-8601 text with an offset.
                return OffsetDateTime.parse(s).toInstant().toEpochMilli();
            } catch (DateTimeParseException y) {
                throw new HttpError(400, "Bad date: " + s);
            }
        }
    }
}
