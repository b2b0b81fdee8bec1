/*
 * Stand-in for the app's backend (not to be had): a small HTTP server on a loopback port that
 * answers every call of com.jaltenor.indonesia.retrofit.ApiInterface from the data file
 * stubs/server/data.json, computing each answer from the request, and serves the placeholder
 * media files that the data names. Download counts and reports live while it runs.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    public static final int PAGE_SIZE = 10;
    /** The data the answers are computed from (tests may edit it). */
    public final JsonObject data;
    private final HttpServer http;
    private final String base;
    /** Downloads counted since start, by video id. */
    public final Map<Integer, Integer> downloads = new ConcurrentHashMap<>();
    /** Reports received since start: the form fields of each. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private int adCounter;

    public StubServer(int port) throws IOException {
        String file = System.getProperty("indonesia.server.data", "stubs/server/data.json");
        try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts the server and points the nativesecure stand-in at it. */
    public StubServer start() {
        http.start();
        System.setProperty("indonesia.server", base);
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String base() {
        return base;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        try {
            if (path.startsWith("/media/")) {
                media(ex, path);
                return;
            }
            switch (path) {
                case "/apsid": json(ex, adConfig()); break;
                case "/nativemyads": json(ex, data.get("promo")); break;
                case "/myads": json(ex, myAd()); break;
                case "/categorynew": json(ex, sections()); break;
                case "/videos": json(ex, videoList(form)); break;
                case "/uservideos": json(ex, page(filter(v -> str(v, "u_id").equals(form.get("u_id")), newest()), form)); break;
                case "/downloadcount":
                    downloads.merge(Integer.parseInt(form.get("id")), 1, Integer::sum);
                    send(ex, 200, "application/json", new byte[0]);
                    break;
                case "/report":
                    reports.add(form);
                    send(ex, 200, "application/json", new byte[0]);
                    break;
                default: send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject adConfig() {
        JsonObject ads = data.getAsJsonObject("ads").deepCopy();
        for (JsonElement e : ads.getAsJsonArray("items_custom")) {
            JsonObject ad = e.getAsJsonObject();
            for (String key : new String[]{"icon", "iconbig", "iconmid"}) {
                ad.addProperty(key, base + "/media/icon/" + ad.get(key).getAsString() + ".png");
            }
        }
        return ads;
    }

    /** The in-house ads in turn, one a call. */
    private synchronized JsonObject myAd() {
        JsonArray all = data.getAsJsonArray("myads");
        JsonObject ad = all.get(adCounter++ % all.size()).getAsJsonObject().deepCopy();
        ad.addProperty("adsicon", base + "/media/icon/" + ad.get("adsicon").getAsString() + ".png");
        return ad;
    }

    private JsonObject sections() {
        JsonArray mycat = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject().deepCopy();
            cat.addProperty("cat_image", base + "/media/icon/" + cat.get("cat_image").getAsString() + ".png");
            List<JsonObject> first = filter(v -> hasTag(v, cat.get("cat_tags").getAsString()), newest());
            cat.add("items", items(first.subList(0, Math.min(PAGE_SIZE, first.size()))));
            mycat.add(cat);
        }
        JsonObject out = new JsonObject();
        out.add("mycat", mycat);
        return out;
    }

    private JsonObject videoList(Map<String, String> form) {
        String type = form.getOrDefault("type", "latest");
        List<JsonObject> list;
        switch (type) {
            case "popular":
                list = newest();
                list.sort(Comparator.comparingInt(this::downloadCount).reversed());
                break;
            case "category":
                list = filter(v -> hasTag(v, form.get("tags")), newest());
                String sort = form.getOrDefault("filter", "new");
                if ("old".equals(sort)) Collections.reverse(list);
                else if ("high".equals(sort)) list.sort(Comparator.comparingInt(this::downloadCount).reversed());
                else if ("low".equals(sort)) list.sort(Comparator.comparingInt(this::downloadCount));
                break;
            case "search":
                String s = form.getOrDefault("s", "").toLowerCase(Locale.ROOT);
                list = filter(v -> !s.isEmpty() && str(v, "title").toLowerCase(Locale.ROOT).contains(s), newest());
                break;
            default:
                list = newest();
                Collections.shuffle(list, new Random(Long.parseLong(form.getOrDefault("seed", "0"))));
        }
        return page(list, form);
    }

    private JsonObject page(List<JsonObject> list, Map<String, String> form) {
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(list.size(), from + PAGE_SIZE);
        JsonObject out = new JsonObject();
        out.addProperty("success", from < to ? "true" : "false");
        out.addProperty("nextPageToken", to < list.size() ? Integer.toString(page + 1) : "0");
        out.add("items", items(list.subList(from, to)));
        return out;
    }

    private JsonArray items(List<JsonObject> videos) {
        JsonArray out = new JsonArray();
        for (JsonObject v : videos) {
            int id = v.get("id").getAsInt();
            JsonObject user = user(str(v, "u_id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("title", str(v, "title"));
            item.addProperty("video_url", base + "/media/video/" + id + ".mp4");
            item.addProperty("video_thumb", base + "/media/thumb/" + id + ".png");
            item.addProperty("download", downloadCount(v));
            item.addProperty("u_id", str(v, "u_id"));
            item.addProperty("firstname", str(user, "firstname"));
            item.addProperty("lastname", str(user, "lastname"));
            item.addProperty("pic", base + "/media/icon/" + str(user, "pic") + ".png");
            out.add(item);
        }
        return out;
    }

    /** Every video, newest upload first. */
    private List<JsonObject> newest() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("videos")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt((JsonObject v) -> v.get("uploaded").getAsInt()).reversed());
        return list;
    }

    private static List<JsonObject> filter(java.util.function.Predicate<JsonObject> keep, List<JsonObject> list) {
        list.removeIf(keep.negate());
        return list;
    }

    private static boolean hasTag(JsonObject video, String tags) {
        if (tags == null) return false;
        for (String tag : tags.split(",")) {
            for (JsonElement t : video.getAsJsonArray("tags")) {
                if (t.getAsString().equalsIgnoreCase(tag.trim())) return true;
            }
        }
        return false;
    }

    private int downloadCount(JsonObject video) {
        return video.get("download").getAsInt() + downloads.getOrDefault(video.get("id").getAsInt(), 0);
    }

    private JsonObject user(String id) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "u_id").equals(id)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** Placeholder media: a solid-colour PNG drawn from the name, or the bytes of a video file. */
    private void media(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/media/video/")) {
            // The body is random bytes seeded by the name's hash, so a name always gets the same
            // bytes, but they are no playable MP4.
            byte[] body = new byte[64 * 1024];
            new Random(name.hashCode()).nextBytes(body);
            send(ex, 200, "video/mp4", body);
        } else if (path.startsWith("/media/")) {
            send(ex, 200, "image/png", png(0xFF000000 | name.hashCode() & 0xFFFFFF));
        }
    }

    private static byte[] png(int rgb) throws IOException {
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[4096];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on the port given (default 8765) until the process ends. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
        System.out.println("stand-in server at " + server.base());
    }
}
