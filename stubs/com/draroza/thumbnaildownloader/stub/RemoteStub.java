// A stand-in for the video API (YouTube Data API v3: videos, search) and the suggestion service
// (complete/search), since those cannot be reached here. One HTTP server on 127.0.0.1 serves both
// from the catalog /catalog.tsv (id, title, view count), plus the thumbnail images it generates.
package com.draroza.thumbnaildownloader.stub;

import com.draroza.thumbnaildownloader.data.source.remote.YoutubeRemoteSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class RemoteStub {

    /** Video API path prefix; suggestions live under /complete/, images under /thumbs/. */
    public static final String VIDEO_API_PATH = "/youtube/v3/";

    /** Thumbnail size keys, with their width and height below. */
    private static final String[] SIZES = {"default", "medium", "high"};
    private static final int[][] DIMENSIONS = {{120, 90}, {320, 180}, {480, 360}};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<Video> catalog;
    private final List<Video> popular;
    private final HttpServer server;
    private final ExecutorService executor;

    private static final class Video {
        final String id, title;
        final long views;

        Video(String id, String title, long views) {
            this.id = id;
            this.title = title;
            this.views = views;
        }
    }

    private RemoteStub(int port) throws IOException {
        catalog = readCatalog();
        popular = new ArrayList<>(catalog);
        popular.sort(Comparator.comparingLong((Video v) -> v.views).reversed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "remote-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 at the port, 0 for any free one. */
    public static RemoteStub start(int port) throws IOException {
        return new RemoteStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String videoApiUrl() {
        return "http://127.0.0.1:" + port() + VIDEO_API_PATH;
    }

    public String suggestUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's settings (YoutubeRemoteSource's system properties) at this server. */
    public void pointAppAtMe() {
        System.setProperty(YoutubeRemoteSource.VIDEO_API_URL_PROPERTY, videoApiUrl());
        System.setProperty(YoutubeRemoteSource.SUGGEST_URL_PROPERTY, suggestUrl());
        System.setProperty(YoutubeRemoteSource.API_KEY_PROPERTY, "stub-key");
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts it on its own at the port given (default 8080) and runs until killed. */
    public static void main(String[] args) throws Exception {
        RemoteStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("video API: " + stub.videoApiUrl() + "  suggestions: " + stub.suggestUrl());
        Thread.currentThread().join();
    }

    private static List<Video> readCatalog() throws IOException {
        InputStream in = RemoteStub.class.getResourceAsStream("/catalog.tsv");
        if (in == null) in = Files.newInputStream(Paths.get("stubs", "catalog.tsv"));
        List<Video> videos = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                videos.add(new Video(f[0].trim(), f[1].trim(), Long.parseLong(f[2].trim())));
            }
        }
        return videos;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals(VIDEO_API_PATH + "videos")) {
                // Serves every video by view count without reading the part, chart or key
                // parameters, which the YouTube Data API requires and rejects requests without.
                sendPage(exchange, popular, query);
            } else if (path.equals(VIDEO_API_PATH + "search")) {
                List<String> words = words(query.getOrDefault("q", ""));
                // A title matches only when it holds every query word, kept in catalogue order,
                // whereas the real search orders results by relevance by default.
                List<Video> found = catalog.stream()
                        .filter(v -> words(v.title).containsAll(words))
                        .collect(Collectors.toList());
                sendPage(exchange, found, query);
            } else if (path.equals("/complete/search")) {
                String q = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
                Set<String> phrases = new LinkedHashSet<>();
                for (Video v : popular) {
                    String title = v.title.toLowerCase(Locale.ROOT);
                    if (!q.isEmpty() && title.startsWith(q) && phrases.size() < 10) phrases.add(title);
                }
                JsonArray answer = new JsonArray();
                answer.add(query.getOrDefault("q", ""));
                answer.add(GSON.toJsonTree(phrases));
                send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(answer));
            } else if (path.startsWith("/thumbs/")) {
                sendImage(exchange, path.substring("/thumbs/".length()));
            } else {
                send(exchange, 404, "text/plain", "not found: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "bad request: " + e);
        } finally {
            exchange.close();
        }
    }

    /** Sends one page of the videos: from the offset in pageToken, maxResults of them (default 5). */
    private void sendPage(HttpExchange exchange, List<Video> videos, Map<String, String> query)
            throws IOException {
        // Page tokens here are decimal offsets, where the real API's are opaque strings; a
        // non-numeric token fails parseInt and gets a 400 from handle.
        int offset = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        int max = Math.max(1, Math.min(50, Integer.parseInt(query.getOrDefault("maxResults", "5"))));
        int end = Math.min(videos.size(), offset + max);
        JsonArray items = new JsonArray();
        for (Video v : videos.subList(Math.min(offset, end), end)) {
            JsonObject thumbnails = new JsonObject();
            for (String size : SIZES) {
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("url", "http://127.0.0.1:" + port() + "/thumbs/" + v.id + "/" + size + ".jpg");
                thumbnails.add(size, thumbnail);
            }
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", v.title);
            snippet.add("thumbnails", thumbnails);
            JsonObject item = new JsonObject();
            // The id is a plain string even for search results, whereas the real search endpoint
            // gives an object holding videoId.
            item.addProperty("id", v.id);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject page = new JsonObject();
        // Only nextPageToken and items are sent; the real responses also carry kind, etag and
        // pageInfo.
        if (end < videos.size()) page.addProperty("nextPageToken", String.valueOf(end));
        page.add("items", items);
        send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(page));
    }

    /** Serves "id/size.jpg": a solid JPEG in the video's own colour, at the size's dimensions. */
    private void sendImage(HttpExchange exchange, String name) throws IOException {
        String[] parts = name.split("/");
        int size = parts.length == 2 ? Arrays.asList(SIZES).indexOf(parts[1].replace(".jpg", "")) : -1;
        boolean known = catalog.stream().anyMatch(v -> v.id.equals(parts[0]));
        if (size < 0 || !known || !parts[1].endsWith(".jpg")) {
            send(exchange, 404, "text/plain", "no such image: " + name);
            return;
        }
        BufferedImage image = new BufferedImage(DIMENSIONS[size][0], DIMENSIONS[size][1], BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((parts[0].hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        send(exchange, 200, "image/jpeg", jpeg.toByteArray());
    }

    private static List<String> words(String text) {
        return Arrays.stream(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))
                .filter(w -> !w.isEmpty())
                .collect(Collectors.toList());
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
