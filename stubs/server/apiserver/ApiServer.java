// Stand-in for the app's PHP web API (api.example, videoapi.example, videostatus.example, videostatus-api.example), serving data.tsv.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {
    static final String DATA = "stubs/server/apiserver/data.tsv";
    static final String API = "/admin_new/videostatus/api/";
    static final String MEDIA = "http://videostatus.example/admin_new/videostatus/media/";
    static final Pattern MEDIA_PATH = Pattern.compile("/admin_new/videostatus/media/(?:img/(\\d{1,9})\\.png|video/(\\d{1,9})\\.mp4)");

    private static ApiServer instance;
    private static int limit = Integer.MAX_VALUE;

    record Category(int pkid, String name, String alias) {}

    static class Video {
        int pkid;
        String title;
        Category category;
        String language;
        boolean portrait;
        String date;
        int like;
    }

    private final List<Category> categories = new ArrayList<>();
    private final List<Video> videos = new ArrayList<>();
    private final HttpServer http;

    private ApiServer(Path data) throws IOException {
        Map<String, Category> byAlias = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            if (f[0].equals("category")) {
                Category c = new Category(Integer.parseInt(f[1]), f[2], f[3]);
                categories.add(c);
                byAlias.put(c.alias(), c);
            } else {
                Video v = new Video();
                v.pkid = Integer.parseInt(f[1]);
                v.title = f[2];
                v.category = byAlias.get(f[3]);
                v.language = f[4];
                v.portrait = f[5].equals("portrait");
                v.date = f[6];
                v.like = Integer.parseInt(f[7]);
                videos.add(v);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server once per class loader (data read from stubs/server/apiserver/data.tsv) and points
     * http.proxyHost/Port at it. Each Robolectric sandbox loads its own copy of this class, so the proxy is set again on
     * every call: the copy whose limit a test sets is the one that answers.
     */
    public static synchronized ApiServer start() {
        if (instance == null) {
            try {
                instance = new ApiServer(Path.of(DATA));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
        return instance;
    }

    /** For tests: list answers carry at most this many entries, as a server with little data would; reset with MAX_VALUE. */
    public static void limit(int entries) {
        limit = entries;
    }

    public void stop() {
        synchronized (ApiServer.class) {
            http.stop(0);
            if (instance == this) instance = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String name = path.startsWith(API) ? path.substring(API.length()) : "";
            switch (name) {
                case "getcategory.php" -> json(ex, categoriesJson());
                case "getvideoes.php" -> json(ex, videosJson("videoes",
                        v -> !v.portrait && v.category.alias().equals(query.get("aliasname")), false));
                case "getvideoes_language.php" -> json(ex, videosJson("videoes_language",
                        v -> !v.portrait && v.language.equalsIgnoreCase(query.get("language")), false));
                case "gethindi_language.php" -> json(ex, videosJson("videoes_language",
                        v -> !v.portrait && v.language.equalsIgnoreCase("Hindi"), false));
                case "getallvideo_language.php" -> json(ex, languagesJson());
                case "getlatest_video.php" -> json(ex, videosJson("videoes", v -> !v.portrait, true));
                case "getfullscreen_portrait_video.php" -> json(ex, videosJson("videoes", v -> v.portrait, true));
                case "getorientation_portrait.php" -> json(ex, videosJson("videoes", v -> v.portrait, false));
                case "get_category_alias_portrait_videos.php" -> json(ex, videosJson("videoes",
                        v -> v.portrait && v.category.alias().equals(query.get("aliasname")), false));
                case "likenews.php" -> json(ex, like(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
                default -> media(ex, MEDIA_PATH.matcher(path));
            }
        }
    }

    /** Thumbnails (of categories and videos) and video files named by id. */
    private void media(HttpExchange ex, Matcher m) throws IOException {
        boolean found = m.matches();
        boolean image = found && m.group(1) != null;
        int id = found ? Integer.parseInt(image ? m.group(1) : m.group(2)) : -1;
        if (videos.stream().anyMatch(v -> v.pkid == id) || image && categories.stream().anyMatch(c -> c.pkid() == id)) {
            send(ex, 200, image ? "image/png" : "video/mp4", image ? png(id) : video(id));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String categoriesJson() {
        StringBuilder b = new StringBuilder("{\"status\":1,\"category\":[");
        for (Category c : categories.subList(0, Math.min(limit, categories.size()))) {
            if (b.charAt(b.length() - 1) == '}') b.append(',');
            b.append("{\"pkid\":").append(c.pkid()).append(",\"name\":").append(quote(c.name()))
                    .append(",\"aliasname\":").append(quote(c.alias()))
                    .append(",\"imagefilename\":").append(quote(MEDIA + "img/" + c.pkid() + ".png")).append('}');
        }
        return b.append("]}").toString();
    }

    private synchronized String videosJson(String key, Predicate<Video> filter, boolean newestFirst) {
        List<Video> list = new ArrayList<>(videos.stream().filter(filter).toList());
        if (newestFirst) list.sort(Comparator.comparing((Video v) -> v.date).thenComparingInt(v -> v.pkid).reversed());
        StringBuilder b = new StringBuilder("{\"status\":1,").append(quote(key)).append(":[");
        for (Video v : list.subList(0, Math.min(limit, list.size()))) {
            if (b.charAt(b.length() - 1) == '}') b.append(',');
            b.append("{\"pkid\":").append(v.pkid).append(",\"title\":").append(quote(v.title))
                    .append(",\"category\":").append(quote(v.category.name()))
                    .append(",\"language\":").append(quote(v.language))
                    .append(",\"aliasname\":").append(quote(v.category.alias()))
                    .append(",\"videofilename\":").append(quote(MEDIA + "video/" + v.pkid + ".mp4"))
                    .append(",\"imagefilename\":").append(quote(MEDIA + "img/" + v.pkid + ".png"))
                    .append(",\"like\":").append(quote(String.valueOf(v.like))).append('}');
        }
        return b.append("]}").toString();
    }

    private String languagesJson() {
        Set<String> languages = new LinkedHashSet<>();
        for (Video v : videos) languages.add(v.language);
        StringBuilder b = new StringBuilder("{\"status\":1,\"videoes_language\":[");
        for (String l : languages) {
            if (b.charAt(b.length() - 1) == '}') b.append(',');
            b.append("{\"language\":").append(quote(l)).append('}');
        }
        return b.append("]}").toString();
    }

    /** likenews.php: id plus like (liked) or likevideo (unliked) = the video's new like count. */
    private synchronized String like(Map<String, String> params) {
        String count = params.containsKey("like") ? params.get("like") : params.get("likevideo");
        try {
            int id = Integer.parseInt(params.get("id"));
            for (Video v : videos) {
                if (v.pkid == id) {
                    v.like = Integer.parseInt(count);
                    return "{\"status\":1,\"like\":\"" + v.like + "\"}";
                }
            }
        } catch (NumberFormatException e) {
            // fall through: not a known id or not a number
        }
        return "{\"status\":0}";
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < ' ') b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    /** A 32x32 PNG of one colour computed from the id. */
    static byte[] png(int id) throws IOException {
        int size = 32;
        byte[] rgb = {(byte) (60 + id * 73 % 160), (byte) (60 + id * 151 % 160), (byte) (60 + id * 37 % 160)};
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) System.arraycopy(rgb, 0, raw, y * (1 + size * 3) + 1 + x * 3, 3);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] packed = new byte[raw.length + 64];
        int n = deflater.deflate(packed);
        deflater.end();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", Arrays.copyOf(packed, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A 4 KB stand-in for a video file (not a playable MP4). */
    static byte[] video(int id) {
        byte[] b = new byte[4096];
        byte[] text = ("stand-in video " + id + "\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < b.length; i++) b[i] = i < text.length ? text[i] : (byte) (id + i);
        return b;
    }
}
