// Stands in for the middleware, Tessitura and video-catalog servers, which can't be had here: a small
// HTTP server on this machine that answers the app's calls from the data file standin-data.json.
package org.selrabex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Paths: {@code client/...} is the middleware (at {@link #url}), {@code tessitura/...} the Tessitura
 * service, {@code catalog/...} the video catalog; {@code images/...} and {@code pages/...} serve the
 * pictures and link targets the data names, so nothing points at an outside host.
 */
public final class StandInServer {

    private static final String COOKIE = "tJwt";
    private static final String GUEST = "";
    /** How long before "now" the first item of a broadcast schedule started. */
    private static final long LIVE_LEAD_MS = 5 * 60 * 1000L;
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    /** Performance fields that a node gets in its own form rather than copied. */
    private static final Set<String> OWN_FIELDS = Set.of("cast", "badges", "image", "pages");

    public final String url;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;

    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final Map<String, List<String>> favorites = new HashMap<>();
    private final Map<String, Map<String, Long>> positions = new HashMap<>();
    private final List<Map<String, String>> tessituraPosts = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> generated = new ConcurrentHashMap<>();

    private volatile boolean maintenance;
    private volatile String maintenanceMessage;

    private StandInServer(HttpServer server, JsonObject data) {
        this.data = data;
        this.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (JsonElement u : data.getAsJsonArray("users")) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : u.getAsJsonObject().getAsJsonArray("favorites")) ids.add(id.getAsString());
            favorites.put(str(u.getAsJsonObject(), "email"), ids);
        }
    }

    /** Starts a server on a free loopback port. */
    public static StandInServer start() {
        try (InputStream in = StandInServer.class.getResourceAsStream("standin-data.json")) {
            if (in == null) throw new IllegalStateException("standin-data.json is not on the class path");
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            StandInServer s = new StandInServer(http, data);
            http.createContext("/", s::handle);
            http.setExecutor(executor);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app's middleware, Tessitura and catalog settings at this server. */
    public void pointAppAtMe() {
        System.setProperty("selrabex.middleware.url", url);
        System.setProperty("selrabex.tessitura.url", url + "tessitura/");
        System.setProperty("selrabex.catalog.url", url + "catalog/");
    }

    /** Every middleware call answers 503 with this message (null: no message) from now on. */
    public void setMaintenance(String message) {
        maintenanceMessage = message;
        maintenance = true;
    }

    /** Ends the maintenance answers. */
    public void clearMaintenance() {
        maintenance = false;
        maintenanceMessage = null;
    }

    public void setPaid(String email, boolean isPaid) {
        if (isPaid) paid.add(email); else paid.remove(email);
    }

    /** The Tessitura form posts received so far, each as its fields in order. */
    public List<Map<String, String>> getTessituraPosts() {
        return new ArrayList<>(tessituraPosts);
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    private static final class Reply extends RuntimeException {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static Reply error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", e);
        return new Reply(code, body);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            List<String> path = new ArrayList<>();
            for (String seg : raw.split("/")) if (!seg.isEmpty()) path.add(decode(seg));
            Map<String, List<String>> query = parseForm(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            String first = path.isEmpty() ? "" : path.get(0);
            List<String> rest = path.isEmpty() ? path : path.subList(1, path.size());
            switch (first) {
                case "client":
                    if (maintenance) {
                        JsonObject body = new JsonObject();
                        body.add("message", maintenanceMessage == null ? JsonNull.INSTANCE : gson.toJsonTree(maintenanceMessage));
                        send(ex, 503, "application/json; charset=utf-8",
                                new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    sendJson(ex, 200, middleware(ex, method, rest, query));
                    return;
                case "tessitura":
                    tessitura(ex, method, rest);
                    return;
                case "catalog":
                    catalog(ex, method, rest);
                    return;
                case "images":
                    if (rest.size() == 1 && rest.get(0).endsWith(".png")) {
                        send(ex, 200, "image/png", picture(rest.get(0)));
                        return;
                    }
                    throw error(404, "No such image");
                case "pages":
                    send(ex, 200, "text/html; charset=utf-8", page(rest).getBytes(StandardCharsets.UTF_8));
                    return;
                default:
                    throw error(404, "No such path: " + raw);
            }
        } catch (Reply r) {
            sendJson(ex, r.code, r.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, error(500, String.valueOf(e)).body);
        } finally {
            ex.close();
        }
    }

    private Object middleware(HttpExchange ex, String method, List<String> p, Map<String, List<String>> query) throws IOException {
        String user = sessions.get(cookie(ex));
        String route = method + " " + (p.isEmpty() ? "" : p.get(0)) + "/" + p.size();
        switch (route) {
            case "GET screen/2":
                return screenResponse(p.get(1), user);
            case "GET broadcast/2":
                return broadcastScreen(p.get(1), "BROADCAST", user);
            case "GET audio_broadcast/2":
                return broadcastScreen(p.get(1), "AUDIO_BROADCAST", user);
            case "GET person/2":
                return personScreen(p.get(1), user);
            case "GET performance/2":
                return performanceNode(byId("performances", p.get(1), "No such performance"), user);
            case "GET search/2":
                return search(p.get(1), user);
            case "GET mobile_filter/2":
                return filter(p.get(1), query, user);
            case "GET mobile_filter/3":
                if (!p.get(1).equals("performance")) throw error(404, "No such filter: " + p.get(1));
                List<JsonObject> groups = performanceGroups(perf -> str(perf, "opera").equals(p.get(2)), user);
                if (groups.isEmpty()) throw error(404, "No such performance: " + p.get(2));
                return groups;
            case "GET user/2":
                if (p.get(1).equals("favorite")) return favoriteList(loggedIn(user));
                if (p.get(1).equals("entitlements")) return entitlements(loggedIn(user));
                break;
            case "POST user/2":
                if (!p.get(1).equals("favorite")) break;
                return addFavorite(loggedIn(user), str(body(ex), "contentId"));
            case "DELETE user/3":
                if (!p.get(1).equals("favorite")) break;
                return removeFavorite(loggedIn(user), p.get(2));
            case "POST event/1":
                return event(body(ex), user);
            case "POST login/1":
                return login(ex, body(ex));
            case "GET logout/1":
                sessions.remove(cookie(ex));
                return new JsonObject();
            case "GET user_info/1":
                return userInfo(loggedIn(user));
            case "GET authorization/1":
                return authorization(first(query, "reference_id"), user);
            default:
                break;
        }
        throw error(404, "No such middleware call: " + method + " " + String.join("/", p));
    }

    // ---------------------------------------------------------------------------------------------
    // Users

    private Object login(HttpExchange ex, JsonObject body) {
        String name = str(body, "userName");
        String password = str(body, "password");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name != null && name.trim().equalsIgnoreCase(str(u, "email")) && str(u, "password").equals(password)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, str(u, "email"));
                // No Domain attribute: the app's cookie jar re-parses the cookie against each request URL.
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
                JsonObject ok = new JsonObject();
                ok.addProperty("email", str(u, "email"));
                return ok;
            }
        }
        throw error(401, "The email address or password is not correct.");
    }

    private static String loggedIn(String user) {
        if (user == null) throw error(401, "Not logged in");
        return user;
    }

    private JsonObject user(String email) {
        JsonObject u = find("users", "email", email);
        if (u == null) throw error(401, "Not logged in");
        return u;
    }

    private Object userInfo(String email) {
        JsonObject u = user(email);
        JsonObject loginInfo = new JsonObject();
        loginInfo.addProperty("ConstituentId", u.get("constituentId").getAsInt());
        loginInfo.addProperty("OriginalConstituentId", u.get("constituentId").getAsInt());
        loginInfo.addProperty("UserId", email);
        loginInfo.addProperty("Status", "P");
        loginInfo.addProperty("FailedAttempts", 0);
        loginInfo.addProperty("ElectronicAddress", email);
        JsonObject d = new JsonObject();
        d.addProperty("IsLoggedIn", true);
        d.add("LoginInfo", loginInfo);
        d.addProperty("IsGuest", false);
        d.addProperty("sessionKey", str(u, "sessionKey"));
        JsonObject info = new JsonObject();
        info.addProperty("email", email);
        info.addProperty("firstName", str(u, "firstName"));
        info.addProperty("lastName", str(u, "lastName"));
        info.add("data", d);
        return info;
    }

    private Object entitlements(String email) {
        boolean subscribed = paid.contains(email);
        JsonArray list = new JsonArray();
        if (subscribed) {
            JsonObject ent = new JsonObject();
            ent.addProperty("order_no", String.valueOf(user(email).get("constituentId").getAsInt()));
            ent.addProperty("offer", "SUBSCRIPTION");
            ent.addProperty("offer_desc", "Streaming subscription");
            ent.addProperty("Inactive", "N");
            list.add(ent);
        }
        JsonObject o = new JsonObject();
        o.addProperty("subscription", subscribed);
        o.add("entitlements", list);
        return o;
    }

    private Object authorization(String referenceId, String user) {
        if (referenceId == null) throw error(400, "reference_id is missing");
        video(referenceId, true);
        loggedIn(user);
        if (!paid.contains(user)) throw error(403, "Not entitled to " + referenceId);
        JsonObject o = new JsonObject();
        o.addProperty("reference_id", referenceId);
        o.addProperty("authorized", true);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Favourites and positions

    private Object favoriteList(String email) {
        List<JsonObject> nodes = new ArrayList<>();
        synchronized (favorites) {
            for (String id : favorites.computeIfAbsent(email, k -> new ArrayList<>())) {
                nodes.add(performanceNode(byId("performances", id, "No such performance"), email));
            }
        }
        return nodes;
    }

    private Object addFavorite(String email, String contentId) {
        byId("performances", contentId, "No such performance");
        synchronized (favorites) {
            List<String> ids = favorites.computeIfAbsent(email, k -> new ArrayList<>());
            if (!ids.contains(contentId)) ids.add(contentId);
        }
        return new JsonObject();
    }

    private Object removeFavorite(String email, String contentId) {
        synchronized (favorites) {
            if (!favorites.computeIfAbsent(email, k -> new ArrayList<>()).remove(contentId)) {
                throw error(404, contentId + " is not a favourite");
            }
        }
        return new JsonObject();
    }

    private boolean isFavorite(String user, String id) {
        if (user == null) return false;
        synchronized (favorites) {
            return favorites.getOrDefault(user, Collections.emptyList()).contains(id);
        }
    }

    private Object event(JsonObject body, String user) {
        String type = str(body, "eventType");
        JsonObject d = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        String contentId = str(d, "contentId");
        byId("performances", contentId, "No such performance");
        String key = user == null ? GUEST : user;
        synchronized (positions) {
            Map<String, Long> mine = positions.computeIfAbsent(key, k -> new HashMap<>());
            if ("update-video-position".equals(type)) {
                mine.put(contentId, d.has("position") ? d.get("position").getAsLong() : 0L);
            } else if ("delete-video-position".equals(type)) {
                mine.remove(contentId);
            } else {
                throw error(400, "Unknown eventType: " + type);
            }
        }
        return new JsonObject();
    }

    private long position(String user, String id) {
        synchronized (positions) {
            return positions.getOrDefault(user == null ? GUEST : user, Collections.emptyMap()).getOrDefault(id, 0L);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Nodes

    private JsonObject performanceNode(JsonObject perf, String user) {
        JsonObject n = new JsonObject();
        for (Map.Entry<String, JsonElement> e : perf.entrySet()) {
            if (!OWN_FIELDS.contains(e.getKey())) n.add(e.getKey(), e.getValue().deepCopy());
        }
        String id = str(perf, "id");
        n.addProperty("contentType", "MEDIA_PERFORMANCE");
        JsonObject video = video(str(perf, "extId"), false);
        if (video != null) {
            n.addProperty("runTime", video.get("duration").getAsLong());
            List<String> free = new ArrayList<>();
            JsonArray chapters = video.getAsJsonArray("chapters");
            int number = 0;
            for (JsonElement c : chapters) {
                String name = str(c.getAsJsonObject(), "name");
                if (name.contains("Pre-roll") || name.contains("Post-roll")) continue;
                number++;
                if (bool(c.getAsJsonObject(), "isFree")) free.add(String.valueOf(number));
            }
            if (!free.isEmpty()) n.addProperty("previewableChapters", String.join(",", free));
        }
        JsonArray cast = new JsonArray();
        List<String> composers = new ArrayList<>();
        List<String> shortCast = new ArrayList<>();
        for (JsonElement e : array(perf, "cast")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject person = byId("people", str(c, "person"), "No such person");
            JsonObject member = castMember(person);
            member.addProperty("role", str(c, "role"));
            member.addProperty("roleName", str(c, "roleName"));
            cast.add(member);
            String role = str(c, "role");
            if (role.equals("COMPOSER")) composers.add(str(person, "name"));
            else if (!role.equals("LIBRETTIST")) shortCast.add("<b>" + str(person, "name") + "</b> (" + role + ")");
        }
        n.add("cast", cast);
        if (!shortCast.isEmpty()) n.addProperty("shortCast", String.join(", ", shortCast));
        JsonObject tile = tile(str(perf, "name"), String.join(", ", composers), str(perf, "briefSynopsis"),
                str(perf, "image"), array(perf, "badges"));
        n.add("mobileTile", tile);
        n.add("slide", tile.deepCopy());
        n.add("tile", tile.deepCopy());
        for (JsonElement page : array(perf, "pages")) {
            String link = url + "pages/performance/" + id + "/" + page.getAsString();
            switch (page.getAsString()) {
                case "synopsis": n.addProperty("fullSynopsisUrl", link); break;
                case "seeIt": n.addProperty("seeAtMetURL", link); break;
                case "shop": n.addProperty("merchandiseURL", link); break;
                case "tickets": n.addProperty("ticketURL", link); n.addProperty("buyOnItunesURL", link); break;
                default: break;
            }
        }
        n.addProperty("isFavorite", isFavorite(user, id));
        n.addProperty("position", position(user, id));
        return n;
    }

    private JsonObject broadcastNode(JsonObject b) {
        JsonObject n = new JsonObject();
        n.addProperty("id", str(b, "id"));
        n.addProperty("name", str(b, "name"));
        n.addProperty("contentType", "BROADCAST");
        n.addProperty("broadcastType", str(b, "broadcastType"));
        n.addProperty("briefSynopsis", str(b, "briefSynopsis"));
        List<JsonObject> items = schedule(b, null);
        if (!items.isEmpty()) {
            n.addProperty("start", str(items.get(0), "start"));
            n.addProperty("end", str(items.get(items.size() - 1), "end"));
        }
        JsonObject tile = tile(str(b, "name"), str(b, "briefSynopsis"), str(b, "briefSynopsis"), str(b, "image"), null);
        n.add("mobileTile", tile);
        n.add("slide", tile.deepCopy());
        return n;
    }

    private JsonObject anyNode(String id, String user) {
        JsonObject perf = find("performances", "id", id);
        if (perf != null) return performanceNode(perf, user);
        JsonObject b = find("broadcasts", "id", id);
        if (b != null) return broadcastNode(b);
        throw new IllegalStateException("The data names an unknown node: " + id);
    }

    private JsonObject castMember(JsonObject person) {
        JsonObject p = new JsonObject();
        p.addProperty("name", str(person, "name"));
        p.addProperty("sort", str(person, "sort"));
        p.add("image", image(str(person, "image")));
        JsonObject m = new JsonObject();
        m.addProperty("id", str(person, "id"));
        m.addProperty("name", str(person, "name"));
        m.add("image", image(str(person, "image")));
        m.add("person", p);
        return m;
    }

    private JsonObject tile(String header, String subHeader, String description, String image, JsonArray badges) {
        JsonObject t = new JsonObject();
        t.addProperty("header", header);
        t.addProperty("subHeader", subHeader);
        t.addProperty("description", description);
        t.add("image", image(image));
        t.add("badges", badges == null ? new JsonArray() : badges.deepCopy());
        return t;
    }

    private JsonElement image(String key) {
        if (key == null) return JsonNull.INSTANCE;
        JsonObject i = new JsonObject();
        i.addProperty("id", key);
        i.addProperty("url", url + "images/" + key + ".png");
        i.addProperty("filename", key + ".png");
        i.addProperty("width", 480);
        i.addProperty("height", 270);
        return i;
    }

    /** A broadcast's items, laid out back to back from a few minutes before now (not before today's UTC midnight). */
    private List<JsonObject> schedule(JsonObject b, String user) {
        long now = System.currentTimeMillis();
        long start = Math.max(now - LIVE_LEAD_MS, now - now % DAY_MS) / 1000 * 1000;
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("schedule")) {
            JsonObject node = performanceNode(byId("performances", id.getAsString(), "No such performance"), user);
            long end = start + node.get("runTime").getAsLong();
            node.addProperty("start", utc.format(new Date(start)));
            node.addProperty("end", utc.format(new Date(end)));
            items.add(node);
            start = end;
        }
        return items;
    }

    // ---------------------------------------------------------------------------------------------
    // Screens

    private Object screenResponse(String id, String user) {
        JsonObject s = byId("screens", id, "No such screen");
        JsonObject screen = new JsonObject();
        screen.addProperty("id", id);
        screen.addProperty("name", str(s, "name"));
        screen.addProperty("header", str(s, "name"));
        screen.addProperty("backgroundColor", str(s, "backgroundColor"));
        JsonArray components = new JsonArray();
        int rank = 0;
        for (JsonElement e : s.getAsJsonArray("components")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject out;
            switch (str(c, "type")) {
                case "BIOGRAPHY":
                    out = biography(byId("people", str(c, "person"), "No such person"), user);
                    break;
                case "EDITORIAL":
                    out = new JsonObject();
                    out.addProperty("name", str(c, "header"));
                    out.addProperty("header", str(c, "header"));
                    out.addProperty("html", str(c, "html"));
                    JsonObject d = new JsonObject();
                    d.addProperty("header", str(c, "header"));
                    d.addProperty("html", str(c, "html"));
                    out.add("data", d);
                    break;
                default:
                    List<JsonObject> nodes = new ArrayList<>();
                    for (JsonElement n : c.getAsJsonArray("nodes")) nodes.add(anyNode(n.getAsString(), user));
                    out = collectionComponent(str(c, "id"), str(c, "name"), nodes);
                    break;
            }
            out.addProperty("id", str(c, "id"));
            out.addProperty("type", str(c, "type"));
            out.addProperty("rank", rank++);
            components.add(out);
        }
        screen.add("components", components);
        JsonObject response = new JsonObject();
        response.add("screen", screen);
        response.add("serviceMessages", data.getAsJsonArray("serviceMessages").deepCopy());
        return response;
    }

    private JsonObject collectionComponent(String id, String name, List<JsonObject> nodes) {
        JsonObject items = new JsonObject();
        JsonArray list = new JsonArray();
        nodes.forEach(list::add);
        items.add("nodes", list);
        items.addProperty("totalCount", nodes.size());
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("hasNextPage", false);
        pageInfo.addProperty("hasPreviousPage", false);
        items.add("pageInfo", pageInfo);
        JsonObject collection = new JsonObject();
        collection.addProperty("id", id + "-collection");
        collection.addProperty("name", name);
        collection.add("items", items);
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("header", name);
        c.add("collection", collection);
        return c;
    }

    private JsonObject biography(JsonObject person, String user) {
        JsonObject c = new JsonObject();
        c.addProperty("name", str(person, "name"));
        c.addProperty("header", str(person, "name"));
        c.addProperty("biography", str(person, "biography"));
        c.add("image", image(str(person, "image")));
        if (str(person, "externalLink") != null) c.addProperty("externalLink", url + str(person, "externalLink"));
        JsonArray roles = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("performances")) {
            JsonObject perf = e.getAsJsonObject();
            for (JsonElement m : array(perf, "cast")) {
                if (str(m.getAsJsonObject(), "person").equals(str(person, "id"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("role", str(m.getAsJsonObject(), "role"));
                    r.addProperty("roleName", str(m.getAsJsonObject(), "roleName"));
                    r.add("performance", performanceNode(perf, user));
                    roles.add(r);
                }
            }
        }
        c.add("roles", roles);
        return c;
    }

    private Object personScreen(String id, String user) {
        JsonObject person = byId("people", id, "No such person");
        JsonObject bio = biography(person, user);
        bio.addProperty("id", id + "-biography");
        bio.addProperty("type", "BIOGRAPHY");
        JsonArray components = new JsonArray();
        components.add(bio);
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonElement r : bio.getAsJsonArray("roles")) nodes.add(r.getAsJsonObject().getAsJsonObject("performance").deepCopy());
        if (!nodes.isEmpty()) {
            JsonObject carousel = collectionComponent(id + "-performances", "Performances with " + str(person, "name"), nodes);
            carousel.addProperty("id", id + "-performances");
            carousel.addProperty("type", "CAROUSEL");
            carousel.addProperty("rank", 1);
            components.add(carousel);
        }
        JsonObject screen = new JsonObject();
        screen.addProperty("id", id);
        screen.addProperty("name", str(person, "name"));
        screen.addProperty("header", str(person, "name"));
        screen.addProperty("body", str(person, "biography"));
        screen.add("components", components);
        return screen;
    }

    private Object broadcastScreen(String id, String type, String user) {
        JsonObject b = byId("broadcasts", id, "No such broadcast");
        if (!str(b, "broadcastType").equals(type)) throw error(404, id + " is not a " + type);
        boolean audio = type.equals("AUDIO_BROADCAST");
        JsonObject live = new JsonObject();
        live.addProperty("id", id + "-live");
        live.addProperty("type", audio ? "AUDIO_STREAM_LIVE" : "LIVE");
        live.addProperty("name", str(b, "name"));
        live.addProperty("rank", 0);
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", id + "-schedule");
        schedule.addProperty("type", audio ? "AUDIO_STREAM_SCHEDULE" : "SCHEDULE");
        schedule.addProperty("name", "Schedule");
        schedule.addProperty("header", "Schedule");
        schedule.addProperty("rank", 1);
        JsonArray items = new JsonArray();
        schedule(b, user).forEach(items::add);
        schedule.add("items", items);
        JsonArray components = new JsonArray();
        components.add(live);
        components.add(schedule);
        JsonObject screen = new JsonObject();
        screen.addProperty("id", id);
        screen.addProperty("name", str(b, "name"));
        screen.addProperty("header", str(b, "name"));
        screen.addProperty("body", str(b, "briefSynopsis"));
        screen.add("components", components);
        return screen;
    }

    // ---------------------------------------------------------------------------------------------
    // Search and filters

    private Object search(String q, String user) {
        String needle = q.trim().toLowerCase(Locale.ROOT);
        JsonArray video = new JsonArray();
        JsonArray audio = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("performances")) {
            JsonObject perf = e.getAsJsonObject();
            boolean hit = str(perf, "name").toLowerCase(Locale.ROOT).contains(needle)
                    || str(perf, "opera").toLowerCase(Locale.ROOT).contains(needle);
            for (JsonElement m : array(perf, "cast")) {
                hit |= str(byId("people", str(m.getAsJsonObject(), "person"), "No such person"), "name")
                        .toLowerCase(Locale.ROOT).contains(needle);
            }
            if (hit) ("AUDIO".equals(str(perf, "mediaType")) ? audio : video).add(performanceNode(perf, user));
        }
        JsonArray people = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("people")) {
            if (str(e.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(needle)) people.add(castMember(e.getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.add("video", results(video));
        result.add("audio", results(audio));
        result.add("people", results(people));
        return result;
    }

    private static JsonObject results(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("results", list);
        r.addProperty("total", list.size());
        return r;
    }

    private Object filter(String type, Map<String, List<String>> query, String user) {
        switch (type) {
            case "performance":
                Predicate<JsonObject> keep = perf -> true;
                for (String composer : query.getOrDefault("composer", List.of())) {
                    keep = keep.and(perf -> people(perf, true).contains(composer));
                }
                for (String artist : query.getOrDefault("artist", List.of())) {
                    keep = keep.and(perf -> people(perf, false).contains(artist));
                }
                for (String mediaType : query.getOrDefault("media_type", List.of())) {
                    keep = keep.and(perf -> hasMediaType(perf, mediaType));
                }
                return performanceGroups(keep, user);
            case "composer":
            case "artist":
                Map<String, JsonObject> byName = new LinkedHashMap<>();
                for (JsonElement e : data.getAsJsonArray("performances")) {
                    JsonObject perf = e.getAsJsonObject();
                    for (String name : people(perf, type.equals("composer"))) {
                        JsonObject person = personByName(name);
                        JsonObject item = byName.computeIfAbsent(name, k -> filterItem(name, str(person, "sort")));
                        count(item, perf);
                    }
                }
                List<JsonObject> items = new ArrayList<>(byName.values());
                items.sort(Comparator.comparing(i -> str(i, "sort")));
                return items;
            default:
                throw error(404, "No such filter: " + type);
        }
    }

    /** Performances grouped by their work, each group with its counts and nodes, sorted by name. */
    private List<JsonObject> performanceGroups(Predicate<JsonObject> keep, String user) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("performances")) {
            JsonObject perf = e.getAsJsonObject();
            if (!keep.test(perf)) continue;
            String work = str(perf, "opera");
            JsonObject group = groups.computeIfAbsent(work, k -> {
                JsonObject g = filterItem(work, work.replaceFirst("^(The|A|An) ", ""));
                g.add("performances", new JsonArray());
                return g;
            });
            count(group, perf);
            group.getAsJsonArray("performances").add(performanceNode(perf, user));
        }
        List<JsonObject> list = new ArrayList<>(groups.values());
        list.sort(Comparator.comparing(g -> str(g, "sort")));
        return list;
    }

    private static JsonObject filterItem(String name, String sort) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("sort", sort);
        item.addProperty("videoCount", 0);
        item.addProperty("audioCount", 0);
        return item;
    }

    private static void count(JsonObject item, JsonObject perf) {
        String key = "AUDIO".equals(str(perf, "mediaType")) ? "audioCount" : "videoCount";
        item.addProperty(key, item.get(key).getAsInt() + 1);
    }

    /** The names of a performance's composers, or of its artists (everyone but composers and librettists). */
    private List<String> people(JsonObject perf, boolean composers) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : array(perf, "cast")) {
            String role = str(e.getAsJsonObject(), "role");
            boolean composer = role.equals("COMPOSER");
            if (composers ? composer : !composer && !role.equals("LIBRETTIST")) {
                names.add(str(byId("people", str(e.getAsJsonObject(), "person"), "No such person"), "name"));
            }
        }
        return names;
    }

    /** The media-type filter's value is the app's "HD", "SD" or "Audio" text; an empty one keeps all. */
    private static boolean hasMediaType(JsonObject perf, String value) {
        String v = value.trim().toLowerCase(Locale.ROOT);
        boolean isAudio = "AUDIO".equals(str(perf, "mediaType"));
        if (v.isEmpty()) return true;
        if (v.contains("audio")) return isAudio;
        if (v.contains("hd")) return !isAudio && "HD".equals(str(perf, "resolutionType"));
        if (v.contains("sd")) return !isAudio && "SD".equals(str(perf, "resolutionType"));
        return false;
    }

    private JsonObject personByName(String name) {
        JsonObject person = find("people", "name", name);
        if (person == null) throw new IllegalStateException("No such person: " + name);
        return person;
    }

    // ---------------------------------------------------------------------------------------------
    // Tessitura

    private void tessitura(HttpExchange ex, String method, List<String> p) throws IOException {
        if (!(p.size() == 1 && p.get(0).equals("SubscriptionRecordPlayInformationChannel"))) throw error(404, "No such Tessitura call");
        if (!method.equals("POST")) throw error(405, "POST only");
        Map<String, String> fields = new LinkedHashMap<>();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parseForm(form).forEach((k, v) -> fields.put(k, v.get(v.size() - 1)));
        tessituraPosts.add(Collections.unmodifiableMap(fields));
        String answer = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<boolean>" + fields.containsKey("upc") + "</boolean>";
        send(ex, 200, "text/xml; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------------
    // Catalog

    private void catalog(HttpExchange ex, String method, List<String> p) throws IOException {
        if (p.size() == 2 && p.get(0).equals("videos") && method.equals("GET")) {
            String id = p.get(1);
            JsonObject v = id.startsWith("ref:") ? video(id.substring(4), true) : byId("videos", id, "No such video");
            sendJson(ex, 200, catalogVideo(v));
            return;
        }
        if (p.size() == 2 && p.get(0).equals("media") && p.get(1).endsWith(".mp4")) {
            String id = p.get(1).substring(0, p.get(1).length() - 4);
            byId("videos", id, "No such video");
            byte[] bytes = media(id);
            int from = 0;
            String range = ex.getRequestHeaders().getFirst("Range");
            // Only an open-ended "bytes=N-" Range is honoured. HTTP also defines closed ranges
            // such as "bytes=0-99" and suffix ranges such as "bytes=-500". This code ignores those
            // and sends the whole file with 200, which HTTP allows a server to do when it does not
            // act on a Range.
            if (range != null && range.matches("bytes=\\d+-")) from = Math.min(Integer.parseInt(range.substring(6, range.length() - 1)), bytes.length);
            ex.getResponseHeaders().add("Accept-Ranges", "bytes");
            if (from > 0) ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            if (method.equals("HEAD")) {
                ex.getResponseHeaders().add("Content-Type", "video/mp4");
                ex.getResponseHeaders().add("Content-Length", String.valueOf(bytes.length));
                ex.sendResponseHeaders(200, -1);
                return;
            }
            send(ex, from > 0 ? 206 : 200, "video/mp4", Arrays.copyOfRange(bytes, from, bytes.length));
            return;
        }
        throw error(404, "No such catalog call");
    }

    private JsonObject catalogVideo(JsonObject v) {
        String id = str(v, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("reference_id", str(v, "reference_id"));
        o.addProperty("name", str(v, "name"));
        o.addProperty("duration", v.get("duration").getAsLong());
        JsonObject perf = null;
        for (JsonElement e : data.getAsJsonArray("performances")) {
            String extId = str(e.getAsJsonObject(), "extId");
            if (id.equals(extId) || str(v, "reference_id").equals(extId)) perf = e.getAsJsonObject();
        }
        JsonElement poster = perf == null ? JsonNull.INSTANCE : image(str(perf, "image"));
        o.add("poster", poster.isJsonNull() ? poster : poster.getAsJsonObject().get("url"));
        JsonArray cues = new JsonArray();
        int n = 0;
        for (JsonElement e : v.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            List<String> meta = new ArrayList<>();
            if (str(c, "title") != null) meta.add("title=" + str(c, "title"));
            if (str(c, "artists") != null) meta.add("artists=" + str(c, "artists"));
            if (bool(c, "isFree")) meta.add("isFree=true");
            if (bool(c, "featured")) meta.add("featured=true");
            JsonObject cue = new JsonObject();
            cue.addProperty("id", id + "-cue-" + (++n));
            cue.addProperty("name", str(c, "name"));
            cue.addProperty("time", c.get("time").getAsLong());
            cue.addProperty("type", "CODE");
            cue.addProperty("metadata", String.join("|", meta));
            cue.addProperty("force_stop", false);
            cues.add(cue);
        }
        o.add("cue_points", cues);
        JsonObject source = new JsonObject();
        source.addProperty("src", url + "catalog/media/" + id + ".mp4");
        JsonArray sources = new JsonArray();
        sources.add(source);
        o.add("sources", sources);
        return o;
    }

    /** A video by reference id (the audio streams' videos have their id as reference id); null or 404 when unknown. */
    private JsonObject video(String extId, boolean required) {
        JsonObject v = find("videos", "reference_id", extId);
        if (v == null && required) throw error(404, "No such video: " + extId);
        return v;
    }

    /** Deterministic bytes standing for a video file: 200 to 300 KB, seeded by the id. */
    private byte[] media(String id) {
        return generated.computeIfAbsent("media:" + id, k -> {
            Random random = new Random(id.hashCode());
            byte[] bytes = new byte[200 * 1024 + Math.floorMod(id.hashCode(), 100 * 1024)];
            random.nextBytes(bytes);
            byte[] head = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
            System.arraycopy(head, 0, bytes, 0, head.length);
            return bytes;
        });
    }

    /** A plain gradient picture whose colours come from the key. */
    private byte[] picture(String file) {
        String key = file.substring(0, file.length() - 4);
        return generated.computeIfAbsent("image:" + key, k -> {
            int hash = key.hashCode();
            int w = 480, h = 270;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int r = 40 + Math.floorMod(hash, 160), g = 40 + Math.floorMod(hash >> 8, 160), b = 40 + Math.floorMod(hash >> 16, 160);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int shade = 255 * (x + y) / (w + h);
                    img.setRGB(x, y, ((r + shade) / 2) << 16 | ((g + shade) / 2) << 8 | ((b + shade) / 2));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    private String page(List<String> p) {
        if (p.size() == 3 && p.get(0).equals("performance")) {
            JsonObject perf = byId("performances", p.get(1), "No such performance");
            String text = p.get(2).equals("synopsis") ? str(perf, "fullSynopsis") : p.get(2) + ": " + str(perf, "name");
            return "<html><body><h1>" + str(perf, "name") + "</h1><p>" + text + "</p></body></html>";
        }
        if (p.size() == 2 && p.get(0).equals("person")) {
            JsonObject person = byId("people", p.get(1), "No such person");
            return "<html><body><h1>" + str(person, "name") + "</h1><p>" + str(person, "biography") + "</p></body></html>";
        }
        throw error(404, "No such page");
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    /** The first entry of a data list whose key has the value, or null. */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject byId(String list, String id, String notFound) {
        JsonObject o = id == null ? null : find(list, "id", id);
        if (o == null) throw error(404, notFound + ": " + id);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> v = query.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static String cookie(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return "";
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw error(400, "A JSON object body is expected");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
