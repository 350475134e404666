package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the places web API and its site (neither can be reached here): a small HTTP
 * server on 127.0.0.1 that holds its own data (places.json beside this file) and computes each
 * answer from that data and the request, in the XML and JSON forms the app's parsers read.
 * API host: {@link #apiUrl()} (place.getbyarea, place.search, place.getbyid, api.getlanguages);
 * site host: {@link #siteUrl()} (category search, login, logout, save place, add comment, photos).
 */
public final class PlacesApiServer {

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, Long> sessions = new HashMap<>();
    private long nextPlaceId = 2001;
    /** When set, every request is answered with HTTP 500 (a failing server). */
    public volatile boolean failing;

    private PlacesApiServer(JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port with the data from stubs/server/places.json. */
    public static PlacesApiServer start() throws IOException, JSONException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/places.json")), StandardCharsets.UTF_8);
        return new PlacesApiServer(new JSONObject(json));
    }

    public void stop() {
        http.stop(0);
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String siteUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/site/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        Map<String, String> form = parseForm(body);
        String path = ex.getRequestURI().getPath();
        String answer;
        String type = "text/xml; charset=utf-8";
        try {
            synchronized (this) {
                if (failing) {
                    reply(ex, 500, "text/plain", "server error");
                    return;
                }
                if (path.startsWith("/site/") && path.endsWith(".png")) {
                    png(ex, path);
                    return;
                }
                if (path.equals("/")) {
                    answer = api(query);
                } else {
                    type = "application/json; charset=utf-8";
                    answer = site(ex, path, query, form, body);
                }
            }
        } catch (JSONException | RuntimeException e) {
            reply(ex, 400, "text/plain", String.valueOf(e));
            return;
        }
        reply(ex, 200, type, answer);
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Photos and site images: a small generated PNG of one colour taken from its address. */
    private static void png(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[16 * 16];
        Arrays.fill(pixels, path.hashCode());
        image.setRGB(0, 0, 16, 16, pixels, 0, 16);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---------------------------------------------------------------- API host (XML)

    private String api(Map<String, String> q) throws JSONException {
        String function = q.getOrDefault("function", "");
        String lang = q.getOrDefault("language", "en");
        switch (function) {
            case "place.getbyarea":
                return area(q, lang);
            case "place.search":
                return search(q, lang);
            case "place.getbyid":
                return placeInfo(q, lang);
            case "api.getlanguages":
                return "<response>" + languagesXml() + "</response>";
            default:
                return debug(1, "Unknown function: " + function);
        }
    }

    private static String debug(int code, String message) {
        return "<response><debug><code>" + code + "</code><message>" + esc(message) + "</message></debug></response>";
    }

    private String area(Map<String, String> q, String lang) throws JSONException {
        double lonMin = Double.parseDouble(q.get("lon_min"));
        double latMin = Double.parseDouble(q.get("lat_min"));
        double lonMax = Double.parseDouble(q.get("lon_max"));
        double latMax = Double.parseDouble(q.get("lat_max"));
        List<String> categories = new ArrayList<>();
        for (String c : q.getOrDefault("category", "").split("[, ]")) {
            if (!c.isEmpty()) categories.add(c);
        }
        List<JSONObject> found = new ArrayList<>();
        JSONArray places = data.getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            double[] box = box(place);
            boolean meets = box[1] >= latMin && box[0] <= latMax && box[3] >= lonMin && box[2] <= lonMax;
            if (meets && (categories.isEmpty() || hasTag(place, categories))) found.add(place);
        }
        return page(found, q, lang);
    }

    private String search(Map<String, String> q, String lang) throws JSONException {
        String text = q.getOrDefault("q", "");
        text = text.toLowerCase(Locale.ROOT);
        double lat = Double.parseDouble(q.get("lat"));
        double lon = Double.parseDouble(q.get("lon"));
        double distance = Double.parseDouble(q.getOrDefault("distance", "0"));
        List<JSONObject> found = new ArrayList<>();
        JSONArray places = data.getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            double[] box = box(place);
            double metres = metres(lat, lon, (box[0] + box[1]) / 2, (box[2] + box[3]) / 2);
            if (text(place, "title", lang).toLowerCase(Locale.ROOT).contains(text) && metres <= distance) {
                found.add(place);
            }
        }
        return page(found, q, lang);
    }

    /** One page of places (page from 1, count per page), numbered from places_0. */
    private String page(List<JSONObject> found, Map<String, String> q, String lang) throws JSONException {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int count = Integer.parseInt(q.getOrDefault("count", "50"));
        StringBuilder xml = new StringBuilder("<response><found>").append(found.size())
            .append("</found><page>").append(page).append("</page><places>");
        int from = (page - 1) * count;
        for (int i = from; i < Math.min(found.size(), from + count); i++) {
            JSONObject place = found.get(i);
            String tag = "places_" + (i - from);
            xml.append('<').append(tag).append('>')
                .append("<id>").append(place.getLong("id")).append("</id>")
                .append("<title>").append(esc(text(place, "title", lang))).append("</title>")
                .append("<url>").append(siteUrl()).append(place.getLong("id")).append("</url>")
                .append("<urlhtml>").append(esc("<a href=\"" + siteUrl() + place.getLong("id") + "\">"
                    + text(place, "title", lang) + "</a>")).append("</urlhtml>")
                .append(locationXml(place)).append("<polygon>");
            JSONArray polygon = place.getJSONArray("polygon");
            for (int p = 0; p < polygon.length(); p++) {
                xml.append("<polygon_").append(p).append("><x>").append(polygon.getJSONArray(p).getDouble(1))
                    .append("</x><y>").append(polygon.getJSONArray(p).getDouble(0))
                    .append("</y></polygon_").append(p).append('>');
            }
            xml.append("</polygon></").append(tag).append('>');
        }
        return xml.append("</places></response>").toString();
    }

    private String placeInfo(Map<String, String> q, String lang) throws JSONException {
        JSONObject place = findPlace(Long.parseLong(q.getOrDefault("id", "0")));
        if (place == null) return debug(404, "Place not found");
        JSONObject language = language(lang);
        StringBuilder xml = new StringBuilder("<response>")
            .append("<object_type>1</object_type>")
            .append("<id>").append(place.getLong("id")).append("</id>")
            .append("<language_id>").append(language.getInt("id")).append("</language_id>")
            .append("<language_iso>").append(language.getString("iso")).append("</language_iso>")
            .append("<language_name>").append(esc(language.getString("name"))).append("</language_name>")
            .append("<urlhtml>").append(esc(siteUrl() + place.getLong("id"))).append("</urlhtml>")
            .append("<title>").append(esc(text(place, "title", lang))).append("</title>")
            .append("<description>").append(esc(text(place, "description", lang))).append("</description>")
            .append("<wikipedia>").append(esc(place.optString("wikipedia"))).append("</wikipedia>")
            .append("<parent_id>0</parent_id>")
            .append("<is_building>0</is_building><is_region>0</is_region><is_deleted>0</is_deleted>")
            .append("<is_protected>0</is_protected>")
            .append("<edit_info><user_id>501</user_id><user_name>tester</user_name><date>1400000000</date>")
            .append("<is_unbindable>0</is_unbindable><deletion_state>0</deletion_state>")
            .append("<is_in_deletion_queue>0</is_in_deletion_queue><is_in_undeletion_queue>0</is_in_undeletion_queue>")
            .append("</edit_info><tags>");
        JSONArray tags = place.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            JSONObject category = category(tags.getLong(i));
            xml.append("<tags_").append(i).append("><id>").append(tags.getLong(i)).append("</id><title>")
                .append(esc(category == null ? "" : category.getString("name"))).append("</title></tags_")
                .append(i).append('>');
        }
        xml.append("</tags><photos>");
        JSONArray photos = place.getJSONArray("photos");
        for (int i = 0; i < photos.length(); i++) {
            JSONObject photo = photos.getJSONObject(i);
            String url = siteUrl() + "photo/" + photo.getLong("id");
            xml.append("<photos_").append(i).append("><id>").append(photo.getLong("id")).append("</id>")
                .append("<size>1</size><status>1</status>")
                .append("<object_id>").append(place.getLong("id")).append("</object_id>")
                .append("<user_name>").append(esc(photo.getString("user_name"))).append("</user_name>")
                .append("<time>").append(photo.getLong("time")).append("</time>")
                .append("<big_url>").append(url).append(".png</big_url>")
                .append("<thumbnail_url>").append(url).append("_t.png</thumbnail_url>")
                .append("</photos_").append(i).append('>');
        }
        xml.append("</photos><comments>");
        JSONArray comments = place.getJSONArray("comments");
        int shown = 0;
        for (int i = 0; i < comments.length(); i++) {
            JSONObject comment = comments.getJSONObject(i);
            if (!comment.getString("lang").equals(language.getString("iso"))) continue;
            xml.append("<comments_").append(shown).append("><id>").append(comment.getLong("id")).append("</id>")
                .append("<num>").append(shown + 1).append("</num>")
                .append("<lang_id>").append(language.getInt("id")).append("</lang_id>")
                .append("<user_id>").append(comment.getLong("user_id")).append("</user_id>")
                .append("<user_photo></user_photo>")
                .append("<name>").append(esc(comment.getString("name"))).append("</name>")
                .append("<message>").append(esc(comment.getString("message"))).append("</message>")
                .append("<date>").append(comment.getLong("date")).append("</date>")
                .append("</comments_").append(shown).append('>');
            shown++;
        }
        xml.append("</comments>").append(locationXml(place)).append("<availableLanguages>");
        JSONObject titles = place.getJSONObject("title");
        JSONArray languages = data.getJSONArray("languages");
        for (int i = 0; i < languages.length(); i++) {
            JSONObject l = languages.getJSONObject(i);
            if (titles.has(l.getString("iso"))) xml.append(languageXml(l));
        }
        return xml.append("</availableLanguages></response>").toString();
    }

    private String languagesXml() throws JSONException {
        StringBuilder xml = new StringBuilder();
        JSONArray languages = data.getJSONArray("languages");
        for (int i = 0; i < languages.length(); i++) {
            xml.append(languageXml(languages.getJSONObject(i)));
        }
        return xml.toString();
    }

    private static String languageXml(JSONObject l) throws JSONException {
        String iso = l.getString("iso");
        return "<" + iso + "><lang_id>" + l.getInt("id") + "</lang_id><lang_name>" + esc(l.getString("name"))
            + "</lang_name><native_name>" + esc(l.getString("native")) + "</native_name></" + iso + ">";
    }

    private static String locationXml(JSONObject place) throws JSONException {
        double[] box = box(place);
        return "<location><north>" + box[1] + "</north><south>" + box[0] + "</south><east>" + box[3]
            + "</east><west>" + box[2] + "</west><lon>" + (box[2] + box[3]) / 2 + "</lon><lat>"
            + (box[0] + box[1]) / 2 + "</lat><zoom>17</zoom></location>";
    }

    // ---------------------------------------------------------------- site host (JSON)

    private String site(HttpExchange ex, String path, Map<String, String> q, Map<String, String> form, String body)
            throws JSONException {
        switch (path) {
            case "/site/ajax/get_category/":
                return categories(q.getOrDefault("search_tcat", ""));
            case "/site/user/login/":
                return login(ex, form, body);
            case "/site/user/logout/":
                sessions.remove(session(ex));
                return new JSONObject().put("code", "200").toString();
            case "/site/object/edit/":
                return save(ex, form, body);
            case "/site/comment/add/":
                return addComment(ex, form, body);
            default:
                return error("404", "Unknown page: " + path);
        }
    }

    private static String error(String code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("error", new JSONObject().put("message", message)).toString();
    }

    private String categories(String search) throws JSONException {
        JSONObject found = new JSONObject();
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            if (c.getString("name").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                found.put(String.valueOf(c.getLong("category_id")), c);
            }
        }
        return new JSONObject().put("categories", found).toString();
    }

    /** The app's "_time" field: sum of (char | 10) over the encoded body that precedes it. */
    private static boolean checksumValid(String body, Map<String, String> form) {
        int at = body.lastIndexOf("&_time=");
        if (at < 0) return false;
        int sum = 0;
        for (char c : body.substring(0, at).toCharArray()) sum += c | 10;
        return String.valueOf(sum).equals(form.get("_time"));
    }

    private String login(HttpExchange ex, Map<String, String> form, String body) throws JSONException {
        if (!checksumValid(body, form)) return error("400", "Bad request");
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("login").equals(form.get("username")) && user.getString("password").equals(form.get("pw1"))) {
                String session = UUID.randomUUID().toString();
                sessions.put(session, user.getLong("uid"));
                ex.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
                return new JSONObject().put("code", "200").put("uid", String.valueOf(user.getLong("uid"))).toString();
            }
        }
        return error("403", "Wrong login or password");
    }

    private static String session(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";\\s*")) {
            if (part.startsWith("session=")) return part.substring("session=".length());
        }
        return null;
    }

    private String save(HttpExchange ex, Map<String, String> form, String body) throws JSONException {
        if (!sessions.containsKey(session(ex))) {
            return new JSONObject().put("code", 403).put("message", "Log in to edit places").toString();
        }
        if (!checksumValid(body, form)) {
            return new JSONObject().put("code", 400).put("message", "Bad checksum").toString();
        }
        long id = Long.parseLong(form.getOrDefault("id", "0").isEmpty() ? "0" : form.get("id"));
        JSONObject place = id == 0 ? null : findPlace(id);
        String[] poly = form.getOrDefault("poly", "").split(";");
        if (place == null && poly.length < 2) {
            return new JSONObject().put("code", 400).put("message", "A new place needs its outline").toString();
        }
        if (place == null) {
            place = new JSONObject().put("id", id = nextPlaceId++).put("title", new JSONObject())
                .put("description", new JSONObject()).put("photos", new JSONArray()).put("comments", new JSONArray());
            data.getJSONArray("places").put(place);
        }
        String lang = form.getOrDefault("langid", "en");
        place.getJSONObject("title").put(lang, form.getOrDefault("title", ""));
        place.getJSONObject("description").put(lang, form.getOrDefault("description", ""));
        place.put("wikipedia", form.getOrDefault("wikipedia", ""));
        JSONArray tags = new JSONArray();
        for (String c : form.getOrDefault("tcats_curr", "").split(" ")) {
            if (!c.isEmpty()) tags.put(Long.parseLong(c));
        }
        place.put("tags", tags);
        // poly holds "x;y;..." offsets from the corner (x, y), all in 1e-7 degrees.
        if (poly.length >= 2) {
            double x = Long.parseLong(form.get("x")), y = Long.parseLong(form.get("y"));
            JSONArray polygon = new JSONArray();
            for (int i = 0; i + 1 < poly.length; i += 2) {
                polygon.put(new JSONArray().put((y + Long.parseLong(poly[i + 1])) / 1e7).put((x + Long.parseLong(poly[i])) / 1e7));
            }
            place.put("polygon", polygon);
        }
        return new JSONObject().put("code", 20).put("message", "Saved")
            .put("action", new JSONObject().put("objectId", id).put("message", "Place " + id + " saved")).toString();
    }

    /** A comment (id, lang, message) on a place, by the logged-in user or a guest; getbyid lists it. */
    private String addComment(HttpExchange ex, Map<String, String> form, String body) throws JSONException {
        JSONObject place = findPlace(Long.parseLong(form.getOrDefault("id", "0")));
        String message = form.getOrDefault("message", "").trim();
        if (!checksumValid(body, form) || place == null || message.isEmpty()) {
            return new JSONObject().put("code", 400).put("message", message.isEmpty() ? "Empty comment" : "Bad request").toString();
        }
        Long uid = sessions.get(session(ex));
        String name = "guest";
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (uid != null && users.getJSONObject(i).getLong("uid") == uid) name = users.getJSONObject(i).getString("login");
        }
        JSONArray comments = place.getJSONArray("comments");
        comments.put(new JSONObject().put("id", place.getLong("id") * 1000 + comments.length() + 1)
            .put("lang", form.getOrDefault("lang", "en")).put("user_id", uid == null ? 0 : uid).put("name", name)
            .put("message", message).put("date", System.currentTimeMillis() / 1000));
        return new JSONObject().put("code", 200).put("message", "Comment added").toString();
    }

    // ---------------------------------------------------------------- data helpers

    private JSONObject findPlace(long id) throws JSONException {
        JSONArray places = data.getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            if (places.getJSONObject(i).getLong("id") == id) return places.getJSONObject(i);
        }
        return null;
    }

    private JSONObject category(long categoryId) throws JSONException {
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            if (categories.getJSONObject(i).getLong("category_id") == categoryId) return categories.getJSONObject(i);
        }
        return null;
    }

    private JSONObject language(String iso) throws JSONException {
        JSONArray languages = data.getJSONArray("languages");
        for (int i = 0; i < languages.length(); i++) {
            if (languages.getJSONObject(i).getString("iso").equals(iso)) return languages.getJSONObject(i);
        }
        return languages.getJSONObject(0);
    }

    private static boolean hasTag(JSONObject place, List<String> categories) throws JSONException {
        JSONArray tags = place.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            if (categories.contains(String.valueOf(tags.getLong(i)))) return true;
        }
        return false;
    }

    /** The text in the asked language, else the first one the place has. */
    private static String text(JSONObject place, String field, String lang) throws JSONException {
        JSONObject texts = place.getJSONObject(field);
        if (texts.has(lang)) return texts.getString(lang);
        return texts.length() == 0 ? "" : texts.getString(texts.keys().next());
    }

    /** {south, north, west, east} of the place's polygon. */
    private static double[] box(JSONObject place) throws JSONException {
        JSONArray polygon = place.getJSONArray("polygon");
        double[] box = {90, -90, 180, -180};
        for (int i = 0; i < polygon.length(); i++) {
            double lat = polygon.getJSONArray(i).getDouble(0), lon = polygon.getJSONArray(i).getDouble(1);
            box[0] = Math.min(box[0], lat);
            box[1] = Math.max(box[1], lat);
            box[2] = Math.min(box[2], lon);
            box[3] = Math.max(box[3], lon);
        }
        return box;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
            * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
